package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The constructor stores seven views. frameBackCamera and secondTestLogo are dropped; here
 * secondTestLogo is a LinearLayout, not a TextView as in the other bindings.
 */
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

  /**
   * Three LinearLayout parameters are adjacent, and controlRow is the middle one. imageLeft must
   * precede imageRight.
   */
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
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
