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
 * Only root, frameContainer and recyclerList are kept. frameBackCamera, secondTestLogo and title
 * are passed in but discarded by the constructor.
 */
public final class ListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * Argument positions matter because two TextView parameters sit next to other views. A swapped
   * call still compiles without error.
   */
  public ListBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout frameContainer,
      @NonNull LinearLayout frameBackCamera, @NonNull RecyclerView recyclerList,
      @NonNull TextView secondTestLogo, @NonNull TextView title) {
    this.root = root;
    this.frameContainer = frameContainer;
    this.recyclerList = recyclerList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
