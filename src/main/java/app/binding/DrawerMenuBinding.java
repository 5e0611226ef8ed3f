/*
 * Binds the drawer menu's four views under a given root. There is no inflate, so the root comes
 * from an enclosing binding such as the home screen's. Each view goes through Views.req, so a
 * missing id throws as soon as bind is called.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valrenex.toonface.R;

/**
 * The home drawer's menu.
 */
public final class DrawerMenuBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final ImageView ivDownload, ivAuthorize;

  @NonNull
  public final TextView tvShare, tvAgain;

  private DrawerMenuBinding(@NonNull View root) {
    // The root may be any View type; it is not cast.
    this.root = root;
    this.ivDownload = Views.req(root, R.id.iv_download);
    this.ivAuthorize = Views.req(root, R.id.iv_authorize);
    this.tvShare = Views.req(root, R.id.tv_share);
    this.tvAgain = Views.req(root, R.id.tv_again);
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DrawerMenuBinding bind(@NonNull View root) {
    return new DrawerMenuBinding(root);
  }
}
