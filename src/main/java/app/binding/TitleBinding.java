/*
 * Binds a title bar layout: bind finds title and setting_icon under a ConstraintLayout root and
 * constructs the binding, which keeps the root and the title text. ResultBinding binds its
 * include_right include through this class.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrenex.toonface.R;

public final class TitleBinding implements ViewBinding {
  /**
   * The root field is named rootView here, unlike root in the sibling bindings; getRoot() returns
   * it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  public TitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull ImageView settingIcon) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBinding bind(@NonNull View root) {
    return new TitleBinding((ConstraintLayout) root, Views.req(root, R.id.title),
        Views.req(root, R.id.setting_icon));
  }

}
