package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * iconView, iconRow, recyclerList and titleView are stored. imageRotate, imageCrop, textRotate and
 * textCrop are accepted but not kept.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout iconRow;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView titleView;

  /**
   * Three ImageView parameters come first and three TextView parameters come last. Misordered
   * arguments of the same type still compile but point fields at the wrong views.
   */
  public ToolbarBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconView,
      @NonNull ImageView imageRotate, @NonNull ImageView imageCrop,
      @NonNull LinearLayout iconRow, @NonNull RecyclerView recyclerList,
      @NonNull TextView textRotate, @NonNull TextView textCrop, @NonNull TextView titleView) {
    this.root = root;
    this.iconView = iconView;
    this.iconRow = iconRow;
    this.recyclerList = recyclerList;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
