package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Two nested bindings are stored: includeLeft is an AnimationBinding and includeRight is a
 * TitleBinding. They are different types, so they cannot be swapped.
 */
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

  /**
   * This constructor has twelve parameters but stores only seven. backCamera, topTestEmpty,
   * logoTest, frameBackCamera and secondTestLogo are discarded. frameLeft must precede frameRight,
   * and imageLeft must precede imageRight.
   */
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
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
