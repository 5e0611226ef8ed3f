/*
 * Wraps a list panel layout rooted in a ConstraintLayout with a frame container and a
 * RecyclerView. bind resolves five children by id under the root and the constructor stores the
 * container and the list, with flNative as a second name for the container. MainBinding binds its
 * list_panel include through this class.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrenex.toonface.R;

public final class ListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final FrameLayout flNative;

  public ListBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout frameContainer,
      @NonNull LinearLayout frameBackCamera, @NonNull RecyclerView recyclerList,
      @NonNull TextView secondTestLogo, @NonNull TextView title) {
    this.root = root;
    this.frameContainer = frameContainer;
    this.recyclerList = recyclerList;
    // flNative references the same FrameLayout as frameContainer, so either field reaches the one
    // container.
    this.flNative = frameContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ListBinding bind(@NonNull View root) {
    // The lookups follow the constructor's parameter order; second_test_logo and title are both
    // TextViews, so swapping them compiles unnoticed.
    return new ListBinding((ConstraintLayout) root, Views.req(root, R.id.frame_container),
        Views.req(root, R.id.frame_back_camera), Views.req(root, R.id.recycler_list),
        Views.req(root, R.id.second_test_logo), Views.req(root, R.id.title));
  }

}
