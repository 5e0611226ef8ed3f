/*
 * Binds a ConstraintLayout screen built from four included sub-layouts, each wrapped in its own
 * binding class. bind finds each include's root by id and delegates to that class's bind, so every
 * nested binding is complete before the constructor runs. page1 and page4 are second names for two
 * of the panels.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrenex.toonface.R;

public final class MainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ListBinding listPanel;

  @NonNull
  public final SeekBarBinding seekPanel;

  @NonNull
  public final DetailPanelBinding detailPanel;

  @NonNull
  public final DetailBinding headerPanel;

  @NonNull
  public final ListBinding page1;

  @NonNull
  public final DetailPanelBinding page4;

  public MainBinding(@NonNull ConstraintLayout root, @NonNull ListBinding listPanel,
      @NonNull SeekBarBinding seekPanel, @NonNull DetailPanelBinding detailPanel,
      @NonNull DetailBinding headerPanel) {
    this.root = root;
    this.listPanel = listPanel;
    this.seekPanel = seekPanel;
    this.detailPanel = detailPanel;
    this.headerPanel = headerPanel;
    // page1 and page4 are the same binding objects as listPanel and detailPanel, so no extra
    // lookup happens and changes through either name affect the same views.
    this.page1 = listPanel;
    this.page4 = detailPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MainBinding bind(@NonNull View root) {
    // Java evaluates these arguments left to right, so list_panel is resolved first and
    // header_panel last. headerPanel is wrapped by DetailBinding and detailPanel by
    // DetailPanelBinding, even though both classes read the same child ids.
    return new MainBinding((ConstraintLayout) root,
        ListBinding.bind(Views.req(root, R.id.list_panel)),
        SeekBarBinding.bind(Views.req(root, R.id.seek_panel)),
        DetailPanelBinding.bind(Views.req(root, R.id.detail_panel)),
        DetailBinding.bind(Views.req(root, R.id.header_panel)));
  }

}
