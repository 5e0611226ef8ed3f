/*
 * Wraps a ConstraintLayout-rooted detail screen with a title, a frame container, a RecyclerView
 * and a summary text. bind looks up seven child ids under the given root and hands them with the
 * root to the constructor, which stores five of the views as final fields. MainBinding uses this
 * class for its header_panel include.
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

public final class DetailBinding implements ViewBinding {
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

  public DetailBinding(@NonNull ConstraintLayout root, @NonNull TextView titleView,
      @NonNull FrameLayout frameContainer, @NonNull LinearLayout frameBackCamera,
      @NonNull RecyclerView recyclerList, @NonNull TextView secondTestLogo,
      @NonNull TextView summaryView, @NonNull TextView title) {
    this.root = root;
    this.titleView = titleView;
    this.frameContainer = frameContainer;
    this.recyclerList = recyclerList;
    this.summaryView = summaryView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DetailBinding bind(@NonNull View root) {
    // The order of lookups must match the constructor's parameters. title_view and title both feed
    // TextView slots, and so do second_test_logo and summary_view, so a reordering compiles and
    // only shows up as the wrong text being changed.
    return new DetailBinding((ConstraintLayout) root, Views.req(root, R.id.title_view),
        Views.req(root, R.id.frame_container), Views.req(root, R.id.frame_back_camera),
        Views.req(root, R.id.recycler_list), Views.req(root, R.id.second_test_logo),
        Views.req(root, R.id.summary_view), Views.req(root, R.id.title));
  }

}
