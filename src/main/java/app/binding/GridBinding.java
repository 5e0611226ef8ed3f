package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Seven views are stored. frameBackCamera and secondTestLogo are accepted only to fill the
 * signature.
 */
public final class GridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView textLabel;

  /**
   * Two ImageView and two LinearLayout parameters sit side by side. imageFirst must precede
   * imageSecond, and buttonRow comes after frameBackCamera. A swap goes unnoticed by the compiler.
   */
  public GridBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout frameContainer,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
      @NonNull LinearLayout frameBackCamera, @NonNull LinearLayout buttonRow,
      @NonNull RecyclerView recyclerList, @NonNull TextView secondTestLogo,
      @NonNull TextView textLabel) {
    this.root = root;
    this.frameContainer = frameContainer;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.buttonRow = buttonRow;
    this.recyclerList = recyclerList;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
