/*
 * Shows a short toast of a string resource through the application context.
 */
package toast

import android.widget.Toast
import util.AppHolder

object ToastUtil {
    fun show(res: Int) = Toast.makeText(AppHolder.getApp(), res, Toast.LENGTH_SHORT).show()
}
