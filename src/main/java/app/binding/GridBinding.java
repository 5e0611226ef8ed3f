/*
 * Binds the activity_image_list layout: inflate creates the view tree with no parent and passes
 * its root to bind, which finds eight children by id and gives them with the root to the
 * constructor. Callers either inflate and then attach getRoot() themselves, or call bind on a tree
 * inflated elsewhere. flNative is an alias of frameContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrenex.toonface.R;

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

  @NonNull
  public final FrameLayout flNative;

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
    // flNative and frameContainer hold the same FrameLayout; there is only one container,
    // reachable under two names.
    this.flNative = frameContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static GridBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, LayoutInflater returns the detached tree and
    // drops the root's XML layout params, so the caller must add getRoot() to a window or parent.
    return bind(inflater.inflate(R.layout.activity_image_list, null, false));
  }

  @NonNull
  public static GridBinding bind(@NonNull View root) {
    // Argument order must match the constructor: image_first and image_second are both ImageViews,
    // and frame_back_camera and button_row are both LinearLayouts, so swapping either pair
    // compiles and binds the wrong view.
    return new GridBinding((ConstraintLayout) root, Views.req(root, R.id.frame_container),
        Views.req(root, R.id.image_first), Views.req(root, R.id.image_second),
        Views.req(root, R.id.frame_back_camera), Views.req(root, R.id.button_row),
        Views.req(root, R.id.recycler_list), Views.req(root, R.id.second_test_logo),
        Views.req(root, R.id.text_label));
  }

}
