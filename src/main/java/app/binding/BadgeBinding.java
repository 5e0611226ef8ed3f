/*
 * Groups a badge layout's ConstraintLayout root and its title text behind the ViewBinding
 * interface. There is no bind factory, so callers must find every child themselves and pass them
 * to the constructor in parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BadgeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleView;

  public BadgeBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconView,
      @NonNull TextView titleView, @NonNull ConstraintLayout credit,
      @NonNull TextView creditName) {
    this.root = root;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
