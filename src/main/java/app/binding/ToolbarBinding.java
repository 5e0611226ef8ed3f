/*
 * Binds the activity_iap layout, with an icon, rotate and crop controls, an icon row, a
 * RecyclerView and a title. inflate creates the detached tree and bind resolves eight ids under
 * the root; the constructor keeps the root, icon, icon row, list and title as final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrenex.toonface.R;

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

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and not attached, so the root's XML layout params are
    // dropped and the caller must attach getRoot() itself.
    return bind(inflater.inflate(R.layout.activity_iap, null, false));
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View root) {
    // The arguments follow the constructor's order. icon_view, image_rotate and image_crop are
    // consecutive ImageViews, and text_rotate, text_crop and title_view are consecutive TextViews,
    // so swaps within either group compile unnoticed.
    return new ToolbarBinding((ConstraintLayout) root, Views.req(root, R.id.icon_view),
        Views.req(root, R.id.image_rotate), Views.req(root, R.id.image_crop),
        Views.req(root, R.id.icon_row), Views.req(root, R.id.recycler_list),
        Views.req(root, R.id.text_rotate), Views.req(root, R.id.text_crop),
        Views.req(root, R.id.title_view));
  }

}
