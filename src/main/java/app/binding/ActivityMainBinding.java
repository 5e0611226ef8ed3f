/*
 * View binding for the home layout. bind looks up every listed view under the root once and keeps
 * it in a final field. Each lookup goes through Views.req, so a layout missing any of these ids
 * makes bind throw a NullPointerException naming that id, rather than leaving a field null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.valrenex.toonface.R;

/**
 * Home screen: the effect buttons, the live image, the native ad slot and the drawer menu.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final ImageView ivAuthorize, ivGuide, ivImageOption, ivPreview, ivGuideAd, ivCamera,
      ivConfirm, ivPopup, ivVip, ivHome, ivLiveImage;

  @NonNull
  public final FrameLayout flMercs;

  @NonNull
  public final DrawerMenuBinding drawerMenu;

  private ActivityMainBinding(@NonNull View root) {
    // The layout's root must itself be the DrawerLayout; any other root type fails this cast.
    this.drawer = (DrawerLayout) root;
    this.ivAuthorize = Views.req(root, R.id.iv_authorize);
    this.ivGuide = Views.req(root, R.id.iv_guide);
    this.ivImageOption = Views.req(root, R.id.iv_image_option);
    this.ivPreview = Views.req(root, R.id.iv_preview);
    this.ivGuideAd = Views.req(root, R.id.iv_guide_ad);
    this.ivCamera = Views.req(root, R.id.iv_camera);
    this.ivConfirm = Views.req(root, R.id.iv_confirm);
    this.ivPopup = Views.req(root, R.id.iv_popup);
    this.ivVip = Views.req(root, R.id.iv_vip);
    this.ivHome = Views.req(root, R.id.iv_home);
    this.ivLiveImage = Views.req(root, R.id.iv_live_image);
    this.flMercs = Views.req(root, R.id.fl_mercs);
    // The menu is found by its include id and bound by DrawerMenuBinding, whose own views must all
    // exist as well.
    this.drawerMenu = DrawerMenuBinding.bind(Views.req(root, R.id.drawer_menu));
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root returned is the drawer, the view the layout was inflated to.
    return drawer;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must attach the root, typically via
    // setContentView.
    return bind(inflater.inflate(R.layout.activity_home, null, false));
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View root) {
    return new ActivityMainBinding(root);
  }
}
