/*
 * Binds a rating layout whose ConstraintLayout root contains the app's RatingView. The constructor
 * receives six views found by the caller and stores the root and the rating view as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrenex.toonface.ui.rate.RatingView;

public final class RatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RatingView ratingView;

  /**
   * Two parameters are ConstraintLayouts: root becomes the binding's root, and rootRot must be a
   * separate view passed second to last.
   */
  public RatingBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageCamera,
      @NonNull ImageView imageMargin, @NonNull RatingView ratingView,
      @NonNull ConstraintLayout rootRot, @NonNull TextView textRefresh) {
    this.root = root;
    this.ratingView = ratingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
