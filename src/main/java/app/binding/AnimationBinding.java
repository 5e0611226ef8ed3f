/*
 * Gives typed access to the children of a ConstraintLayout-rooted layout that holds a Lottie
 * animation, so callers skip repeated id lookups. bind finds each child by id under the given root
 * and passes them to the constructor, which keeps the root and the animation view as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrenex.toonface.R;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView animationView;

  public AnimationBinding(@NonNull ConstraintLayout root,
      @NonNull LottieAnimationView lottieAnimation, @NonNull TextView progressProcess,
      @NonNull TextView testProcessHint) {
    this.root = root;
    this.animationView = lottieAnimation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static AnimationBinding bind(@NonNull View root) {
    // The root is cast directly, so passing a view that is not a ConstraintLayout throws
    // ClassCastException before any child lookup runs.
    return new AnimationBinding((ConstraintLayout) root, Views.req(root, R.id.lottie_animation),
        Views.req(root, R.id.progress_process), Views.req(root, R.id.test_process_hint));
  }

}
