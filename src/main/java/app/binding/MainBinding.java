package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root layout and four nested panel bindings. The constructor does no checks, so every
 * argument must already be bound from the same inflated root before this object is built.
 */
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

  public MainBinding(@NonNull ConstraintLayout root, @NonNull ListBinding listPanel,
      @NonNull SeekBarBinding seekPanel, @NonNull DetailPanelBinding detailPanel,
      @NonNull DetailBinding headerPanel) {
    this.root = root;
    this.listPanel = listPanel;
    this.seekPanel = seekPanel;
    this.detailPanel = detailPanel;
    this.headerPanel = headerPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
