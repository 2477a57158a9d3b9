/*
 * Gives typed access to the eleven required views of the activity_home layout. inflate builds the
 * layout from the inflater, optionally adds it to a parent, and passes the root to bind. bind
 * resolves each view by ID in field order and returns a new instance, or throws a
 * NullPointerException carrying the resource name of the first ID it could not resolve. getRoot
 * returns that same root as a ConstraintLayout.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Private and exposed only by getRoot. It holds the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFloatingBubble;

  @NonNull
  public final MaterialButton btnRecordAudio;

  @NonNull
  public final MaterialButton btnRemoveAds;

  @NonNull
  public final MaterialButton btnSetting;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView ivCrossPromo;

  @NonNull
  public final ConstraintLayout ivPromoLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialTextView tvAdsTitle;

  @NonNull
  public final MaterialTextView tvToolbarTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, after each of the eleven views has been found.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFloatingBubble, @NonNull MaterialButton btnRecordAudio,
      @NonNull MaterialButton btnRemoveAds, @NonNull MaterialButton btnSetting,
      @NonNull ConstraintLayout clToolbar, @NonNull ImageView ivCrossPromo,
      @NonNull ConstraintLayout ivPromoLayout, @NonNull TabLayout tabLayout,
      @NonNull MaterialTextView tvAdsTitle, @NonNull MaterialTextView tvToolbarTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnFloatingBubble = btnFloatingBubble;
    this.btnRecordAudio = btnRecordAudio;
    this.btnRemoveAds = btnRemoveAds;
    this.btnSetting = btnSetting;
    this.clToolbar = clToolbar;
    this.ivCrossPromo = ivCrossPromo;
    this.ivPromoLayout = ivPromoLayout;
    this.tabLayout = tabLayout;
    this.tvAdsTitle = tvAdsTitle;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false. No layout params are
    // generated for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, but the parent still supplies layout params. The optional addView
    // below then attaches the root.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // If this is true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still naming the view just searched, skipping the
    // remaining lookups. Example: if iv_promo_layout is absent, the six views before it are found,
    // and id equals R.id.iv_promo_layout after the break.
    missingId: {
      id = R.id.btn_floating_bubble;
      MaterialButton btnFloatingBubble = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_ads_title;
      MaterialTextView tvAdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      MaterialTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a
      // ConstraintLayout.
      return new ActivityHomeBinding((ConstraintLayout) rootView, btnFloatingBubble, btnRecordAudio,
          btnRemoveAds, btnSetting, clToolbar, ivCrossPromo, ivPromoLayout, tabLayout, tvAdsTitle,
          tvToolbarTitle, viewPager);
    }
    // Reached only through a break. getResourceName turns id into package:type/entry form, so the
    // example above yields a message ending in id/iv_promo_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
