package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The constructor has the same signature and stored fields as DetailBinding. frameBackCamera,
 * secondTestLogo and title are accepted but not kept.
 */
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

  /**
   * titleView, secondTestLogo, summaryView and title are all TextView parameters. Passing them in
   * the wrong order binds the wrong text views with no compile error.
   */
  public DetailPanelBinding(@NonNull ConstraintLayout root, @NonNull TextView titleView,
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

}
