/*
 * Binds a progress layout's ConstraintLayout root, a message text and a ProgressBar, so callers
 * can update the message and progress together. Instances come from the constructor with views the
 * caller has already found.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final ProgressBar progressBar;

  public ProgressBinding(@NonNull ConstraintLayout root, @NonNull TextView messageView,
      @NonNull ProgressBar progressBar) {
    this.root = root;
    this.messageView = messageView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
