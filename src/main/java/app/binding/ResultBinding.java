/*
 * Binds the activity_image_process layout, which has left and right frames and images plus two
 * included sub-layouts. inflate builds the detached tree and passes it to bind, which resolves
 * eleven ids, wraps include_left in AnimationBinding and include_right in TitleBinding, then
 * constructs the binding. ivImg and flNative are second names for imageRight and frameRight.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrenex.toonface.R;

public final class ResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout frameLeft;

  @NonNull
  public final FrameLayout frameRight;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final AnimationBinding includeLeft;

  @NonNull
  public final TitleBinding includeRight;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final FrameLayout flNative;

  public ResultBinding(@NonNull ConstraintLayout root, @NonNull TextView backCamera,
      @NonNull FrameLayout frameLeft, @NonNull FrameLayout frameRight,
      @NonNull ImageView imageLeft, @NonNull ImageView imageRight,
      @NonNull LinearLayout topTestEmpty, @NonNull LinearLayout logoTest,
      @NonNull LinearLayout frameBackCamera, @NonNull AnimationBinding includeLeft,
      @NonNull TitleBinding includeRight, @NonNull TextView secondTestLogo) {
    this.root = root;
    this.frameLeft = frameLeft;
    this.frameRight = frameRight;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.includeLeft = includeLeft;
    this.includeRight = includeRight;
    // ivImg and imageRight are one ImageView, and flNative and frameRight are one FrameLayout, so
    // an image or child view set through either name appears in the same place.
    this.ivImg = imageRight;
    this.flNative = frameRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated with no parent and not attached, so the root's XML layout params are
    // dropped and the caller must attach getRoot() itself.
    return bind(inflater.inflate(R.layout.activity_image_process, null, false));
  }

  @NonNull
  public static ResultBinding bind(@NonNull View root) {
    // include_left must be rooted in a ConstraintLayout holding lottie_animation, progress_process
    // and test_process_hint for AnimationBinding.bind, and include_right must hold title and
    // setting_icon for TitleBinding.bind. The three LinearLayout ids come in a row, so their order
    // must match the constructor's parameters.
    return new ResultBinding((ConstraintLayout) root, Views.req(root, R.id.back_camera),
        Views.req(root, R.id.frame_left), Views.req(root, R.id.frame_right),
        Views.req(root, R.id.image_left), Views.req(root, R.id.image_right),
        Views.req(root, R.id.top_test_empty), Views.req(root, R.id.logo_test),
        Views.req(root, R.id.frame_back_camera),
        AnimationBinding.bind(Views.req(root, R.id.include_left)),
        TitleBinding.bind(Views.req(root, R.id.include_right)),
        Views.req(root, R.id.second_test_logo));
  }

}
