/*
 * Wraps one inflated activity_new_home layout and holds direct references to thirteen of its child
 * views, so callers read fields instead of repeating id lookups. Either inflate overload creates
 * the view tree and hands it to bind, or a caller passes an existing tree straight to bind. bind
 * resolves every listed id in a fixed order and only then calls the private constructor, so an
 * instance exists only when all thirteen views were found. A missing view stops binding with a
 * NullPointerException naming the first absent id.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

public final class ActivityNewHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private and reached only through getRoot, with its type fixed
   * by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like each public field below, set once by the constructor and non-null for any instance bind
   * returns, since bind stops before construction if a lookup returns null.
   */
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final AppCompatToggleButton btnFloatingBubble;

  @NonNull
  public final MaterialButton btnRecordAudio;

  @NonNull
  public final MaterialButton btnRemoveAds;

  @NonNull
  public final MaterialButton btnSetting;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final FrameLayout flFullScreenNative;

  @NonNull
  public final ShapeableImageView ivClose;

  @NonNull
  public final ImageView ivCrossPromo;

  @NonNull
  public final ConstraintLayout ivPromoLayout;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final RelativeLayout rlAds;

  @NonNull
  public final MaterialTextView tvAdsTitle;

  /**
   * Private so that bind is the only way in; it stores the arguments as given and checks nothing
   * itself.
   */
  private ActivityNewHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull AppCompatToggleButton btnFloatingBubble, @NonNull MaterialButton btnRecordAudio,
      @NonNull MaterialButton btnRemoveAds, @NonNull MaterialButton btnSetting,
      @NonNull ConstraintLayout clToolbar, @NonNull FrameLayout flFullScreenNative,
      @NonNull ShapeableImageView ivClose, @NonNull ImageView ivCrossPromo,
      @NonNull ConstraintLayout ivPromoLayout, @NonNull FragmentContainerView navHostFragment,
      @NonNull RelativeLayout rlAds, @NonNull MaterialTextView tvAdsTitle) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.btnFloatingBubble = btnFloatingBubble;
    this.btnRecordAudio = btnRecordAudio;
    this.btnRemoveAds = btnRemoveAds;
    this.btnSetting = btnSetting;
    this.clToolbar = clToolbar;
    this.flFullScreenNative = flFullScreenNative;
    this.ivClose = ivClose;
    this.ivCrossPromo = ivCrossPromo;
    this.ivPromoLayout = ivPromoLayout;
    this.navHostFragment = navHostFragment;
    this.rlAds = rlAds;
    this.tvAdsTitle = tvAdsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was inflated or passed to bind, so the installed content and the
    // fields belong to one tree.
    return rootView;
  }

  @NonNull
  public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no ViewGroup to build LayoutParams from, so layout
    // attributes on the root element are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent only supplies LayoutParams, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_new_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every lookup one shared failure exit: a break skips the return and
    // reaches the error path with id still holding the failed id.
    missingId: {
      // id is set before each lookup, so it names the view being searched for when the null check
      // breaks out.
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btn_floating_bubble;
      AppCompatToggleButton btnFloatingBubble = ViewBindings.findChildViewById(rootView, id);
      if (btnFloatingBubble == null) {
        break missingId;
      }

      id = R.id.btn_record_audio;
      MaterialButton btnRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordAudio == null) {
        break missingId;
      }

      id = R.id.btn_remove_ads;
      MaterialButton btnRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAds == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      MaterialButton btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.fl_full_screen_native;
      FrameLayout flFullScreenNative = ViewBindings.findChildViewById(rootView, id);
      if (flFullScreenNative == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ShapeableImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cross_promo;
      ImageView ivCrossPromo = ViewBindings.findChildViewById(rootView, id);
      if (ivCrossPromo == null) {
        break missingId;
      }

      id = R.id.iv_promo_layout;
      ConstraintLayout ivPromoLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivPromoLayout == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.rlAds;
      RelativeLayout rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }

      id = R.id.tv_ads_title;
      MaterialTextView tvAdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityNewHomeBinding((ConstraintLayout) rootView, bottomNavigation,
          btnFloatingBubble, btnRecordAudio, btnRemoveAds, btnSetting, clToolbar,
          flFullScreenNative, ivClose, ivCrossPromo, ivPromoLayout, navHostFragment, rlAds,
          tvAdsTitle);
    }
    // Example: if every view up to btn_remove_ads is found but btn_setting is absent, id still
    // equals R.id.btn_setting and the resource name ends in id/btn_setting; the views after it are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
