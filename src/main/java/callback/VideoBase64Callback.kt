package callback

import com.valrenex.toonface.ui.process.ImageProcessActivity

/** Same as ImageBase64Callback; the path ends in .mp4. */
class VideoBase64Callback(activity: ImageProcessActivity) : ImageBase64Callback(activity)
