/*
 * Binds the activity_image_preview layout, with a title, a frame container, left and right images,
 * a control row and a SeekBar. inflate creates the detached tree and passes it to bind, which
 * resolves eight ids under the root and builds the binding. ivImg is a second name for imageRight.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrenex.toonface.R;

public final class SliderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final LinearLayout controlRow;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView ivImg;

  public SliderBinding(@NonNull ConstraintLayout root, @NonNull TextView titleView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView imageLeft,
      @NonNull ImageView imageRight, @NonNull LinearLayout frameBackCamera,
      @NonNull LinearLayout controlRow, @NonNull LinearLayout secondTestLogo,
      @NonNull SeekBar seekBar) {
    this.root = root;
    this.titleView = titleView;
    this.frameContainer = frameContainer;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.controlRow = controlRow;
    this.seekBar = seekBar;
    // ivImg and imageRight are the same ImageView, so setting a bitmap through either name changes
    // the one view.
    this.ivImg = imageRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and attachToRoot false returns an unattached tree whose root layout
    // params are dropped; the caller must attach getRoot().
    return bind(inflater.inflate(R.layout.activity_image_preview, null, false));
  }

  @NonNull
  public static SliderBinding bind(@NonNull View root) {
    // frame_back_camera, control_row and second_test_logo all fill LinearLayout slots, so their
    // order must match the constructor exactly. In this layout second_test_logo is a LinearLayout,
    // while the other bindings treat that id as a TextView, so its type depends on the layout.
    return new SliderBinding((ConstraintLayout) root, Views.req(root, R.id.title_view),
        Views.req(root, R.id.frame_container), Views.req(root, R.id.image_left),
        Views.req(root, R.id.image_right), Views.req(root, R.id.frame_back_camera),
        Views.req(root, R.id.control_row), Views.req(root, R.id.second_test_logo),
        Views.req(root, R.id.seek_bar));
  }

}
