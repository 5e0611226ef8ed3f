/*
 * Binds the same child ids as DetailBinding but adds two alias fields, so callers can reach the
 * container and the list under either name. bind resolves seven children under the root and the
 * constructor stores them; MainBinding uses this class for its detail_panel include.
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

public final class DetailPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final FrameLayout flNative;

  @NonNull
  public final RecyclerView recyclerFaces;

  public DetailPanelBinding(@NonNull ConstraintLayout root, @NonNull TextView titleView,
      @NonNull FrameLayout frameContainer, @NonNull LinearLayout frameBackCamera,
      @NonNull RecyclerView recyclerList, @NonNull TextView secondTestLogo,
      @NonNull TextView summaryView, @NonNull TextView title) {
    this.root = root;
    this.titleView = titleView;
    this.frameContainer = frameContainer;
    this.recyclerList = recyclerList;
    this.summaryView = summaryView;
    // flNative is the same FrameLayout object as frameContainer, not a copy, so views added
    // through either name land in one container.
    this.flNative = frameContainer;
    // recyclerFaces and recyclerList refer to one RecyclerView, so setting an adapter through one
    // name replaces the adapter seen through the other.
    this.recyclerFaces = recyclerList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DetailPanelBinding bind(@NonNull View root) {
    // The id set matches DetailBinding.bind exactly, so either class can bind a layout that has
    // these children; the cast needs a ConstraintLayout root.
    return new DetailPanelBinding((ConstraintLayout) root, Views.req(root, R.id.title_view),
        Views.req(root, R.id.frame_container), Views.req(root, R.id.frame_back_camera),
        Views.req(root, R.id.recycler_list), Views.req(root, R.id.second_test_logo),
        Views.req(root, R.id.summary_view), Views.req(root, R.id.title));
  }

}
