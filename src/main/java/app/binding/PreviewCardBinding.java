/*
 * Exposes the root, title and subtitle of a ConstraintLayout-rooted preview card. There is no
 * factory here, so callers find the children themselves and pass them in the constructor's
 * parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PreviewCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * titleView and subtitleView share the TextView type, so passing them in the wrong order
   * compiles and swaps which text each field controls.
   */
  public PreviewCardBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconView,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull ImageView imageTitle,
      @NonNull ConstraintLayout credit, @NonNull TextView creditName,
      @NonNull TextView creditLabel) {
    this.root = root;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
