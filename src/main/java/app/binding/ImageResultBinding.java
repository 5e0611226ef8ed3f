/*
 * View binding for the result screen. inflate inflates the layout without a parent and finds each
 * view by id through Views.req. It then passes them to the public constructor. Calling the
 * constructor directly skips those lookups, so that caller must supply the matching views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrenex.toonface.R;

/** The result screen: the image or video, back, and the four actions. */
public final class ImageResultBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final ImageView ivImg;
  @NonNull public final VideoView videoView;
  @NonNull public final ImageView ivBack;
  @NonNull public final TextView tvAgain;
  @NonNull public final TextView tvDownload;
  @NonNull public final TextView tvHome;
  @NonNull public final TextView tvShare;

  public ImageResultBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivImg,
      @NonNull VideoView videoView, @NonNull ImageView ivBack, @NonNull TextView tvAgain,
      @NonNull TextView tvDownload, @NonNull TextView tvHome, @NonNull TextView tvShare) {
    this.root = root;
    this.ivImg = ivImg;
    this.videoView = videoView;
    this.ivBack = ivBack;
    this.tvAgain = tvAgain;
    this.tvDownload = tvDownload;
    this.tvHome = tvHome;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ImageResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with attachToRoot false: the returned root is detached and must be attached by
    // the caller.
    View root = inflater.inflate(R.layout.activity_image_result, null, false);
    // The root must be a ConstraintLayout and every id must exist. Otherwise this throws a
    // ClassCastException for the root, or a NullPointerException naming the missing id.
    return new ImageResultBinding((ConstraintLayout) root, Views.req(root, R.id.iv_img),
        Views.req(root, R.id.video_view), Views.req(root, R.id.iv_back), Views.req(root, R.id.tv_again),
        Views.req(root, R.id.tv_download), Views.req(root, R.id.tv_home), Views.req(root, R.id.tv_share));
  }
}
