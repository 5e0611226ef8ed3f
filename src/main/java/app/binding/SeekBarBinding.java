/*
 * Binds a seek-bar panel rooted in a ConstraintLayout, with a label, a frame container and the
 * app's NumberSeekBar widget. bind resolves seven children by id under the root and passes them to
 * the constructor, which stores the label and the container. MainBinding builds one for its
 * seek_panel include.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrenex.toonface.R;

import com.valrenex.toonface.ui.widget.NumberSeekBar;

public final class SeekBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final FrameLayout frameContainer;

  public SeekBarBinding(@NonNull ConstraintLayout root, @NonNull TextView labelView,
      @NonNull FrameLayout frameContainer, @NonNull LinearLayout frameBackCamera,
      @NonNull NumberSeekBar seekBar, @NonNull TextView secondTestLogo,
      @NonNull TextView summaryView, @NonNull TextView title) {
    this.root = root;
    this.labelView = labelView;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SeekBarBinding bind(@NonNull View root) {
    // The constructor takes seek_bar as a NumberSeekBar, so the view at that id must be that
    // widget type. second_test_logo, summary_view and title are consecutive TextView slots, so
    // reordering them compiles without warning.
    return new SeekBarBinding((ConstraintLayout) root, Views.req(root, R.id.label_view),
        Views.req(root, R.id.frame_container), Views.req(root, R.id.frame_back_camera),
        Views.req(root, R.id.seek_bar), Views.req(root, R.id.second_test_logo),
        Views.req(root, R.id.summary_view), Views.req(root, R.id.title));
  }

}
