/*
 * Binds the subscription popup layout to typed references for its 21 child views: two nested
 * containers, two guidelines, one button, seven images and nine text views. inflate expands the
 * layout and passes its root to bind. bind looks each view up by id in a fixed order and builds
 * the binding only if all of them are present; otherwise it throws an error that names the first
 * missing id. The constructor is private, so callers get an instance only through inflate or bind,
 * and every field is final once set.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

public final class ItemSubscriptionPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView afterFreeTrial;

  /**
   * The only button in the binding; no listener is set in this class, so click handling is left to
   * whoever holds the binding.
   */
  @NonNull
  public final MaterialButton btnSubscribe;

  /**
   * Nested container. Views inside it are still reached by the root-level lookups in bind, not
   * through this field.
   */
  @NonNull
  public final ConstraintLayout constraintBody;

  @NonNull
  public final ConstraintLayout constraintHead;

  /**
   * Guidelines are bound like any other view, so removing either one from the layout makes bind
   * fail.
   */
  @NonNull
  public final Guideline guidelineBegin;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ShapeableImageView icCancel;

  @NonNull
  public final ShapeableImageView icCrown;

  /**
   * The four tick images are separate fields bound from ids ic_tick1 to ic_tick4; they are not
   * gathered into an array or list.
   */
  @NonNull
  public final ShapeableImageView icTick1;

  @NonNull
  public final ShapeableImageView icTick2;

  @NonNull
  public final ShapeableImageView icTick3;

  @NonNull
  public final ShapeableImageView icTick4;

  @NonNull
  public final ShapeableImageView premiumNotch;

  @NonNull
  public final MaterialTextView pricePerWeek;

  @NonNull
  public final MaterialTextView subscriptionDescription;

  @NonNull
  public final MaterialTextView txtBannerAds;

  @NonNull
  public final MaterialTextView txtInterstitialAds;

  @NonNull
  public final MaterialTextView txtNativeAds;

  @NonNull
  public final MaterialTextView txtPremiumPlan;

  @NonNull
  public final MaterialTextView txtSubscriptionAutoRenew;

  @NonNull
  public final MaterialTextView txtVipCustomerSupport;

  /**
   * Called only from bind, after each lookup has returned non-null, so a constructed binding holds
   * a reference for all 21 views.
   */
  private ItemSubscriptionPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView afterFreeTrial, @NonNull MaterialButton btnSubscribe,
      @NonNull ConstraintLayout constraintBody, @NonNull ConstraintLayout constraintHead,
      @NonNull Guideline guidelineBegin, @NonNull Guideline guidelineEnd,
      @NonNull ShapeableImageView icCancel, @NonNull ShapeableImageView icCrown,
      @NonNull ShapeableImageView icTick1, @NonNull ShapeableImageView icTick2,
      @NonNull ShapeableImageView icTick3, @NonNull ShapeableImageView icTick4,
      @NonNull ShapeableImageView premiumNotch, @NonNull MaterialTextView pricePerWeek,
      @NonNull MaterialTextView subscriptionDescription, @NonNull MaterialTextView txtBannerAds,
      @NonNull MaterialTextView txtInterstitialAds, @NonNull MaterialTextView txtNativeAds,
      @NonNull MaterialTextView txtPremiumPlan, @NonNull MaterialTextView txtSubscriptionAutoRenew,
      @NonNull MaterialTextView txtVipCustomerSupport) {
    this.rootView = rootView;
    this.afterFreeTrial = afterFreeTrial;
    this.btnSubscribe = btnSubscribe;
    this.constraintBody = constraintBody;
    this.constraintHead = constraintHead;
    this.guidelineBegin = guidelineBegin;
    this.guidelineEnd = guidelineEnd;
    this.icCancel = icCancel;
    this.icCrown = icCrown;
    this.icTick1 = icTick1;
    this.icTick2 = icTick2;
    this.icTick3 = icTick3;
    this.icTick4 = icTick4;
    this.premiumNotch = premiumNotch;
    this.pricePerWeek = pricePerWeek;
    this.subscriptionDescription = subscriptionDescription;
    this.txtBannerAds = txtBannerAds;
    this.txtInterstitialAds = txtInterstitialAds;
    this.txtNativeAds = txtNativeAds;
    this.txtPremiumPlan = txtPremiumPlan;
    this.txtSubscriptionAutoRenew = txtSubscriptionAutoRenew;
    this.txtVipCustomerSupport = txtVipCustomerSupport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view while the parent still lends layout params.
    // attachToParent true then adds the view by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_subscription_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in declaration order and stop at the first null, so views after a missing one
    // are never searched.
    missingId: {
      id = R.id.after_free_trial;
      MaterialTextView afterFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (afterFreeTrial == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      MaterialButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.constraint_body;
      // This ConstraintLayout is a nested container found by id, unlike the root, which is taken
      // by cast at the end.
      ConstraintLayout constraintBody = ViewBindings.findChildViewById(rootView, id);
      if (constraintBody == null) {
        break missingId;
      }

      id = R.id.constraint_head;
      ConstraintLayout constraintHead = ViewBindings.findChildViewById(rootView, id);
      if (constraintHead == null) {
        break missingId;
      }

      id = R.id.guideline_begin;
      // findChildViewById is generic, and its result type is taken from the variable. A view with
      // this id but of another type therefore fails at this assignment with ClassCastException,
      // not with the missing-view error.
      Guideline guidelineBegin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBegin == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.ic_cancel;
      ShapeableImageView icCancel = ViewBindings.findChildViewById(rootView, id);
      if (icCancel == null) {
        break missingId;
      }

      id = R.id.ic_crown;
      ShapeableImageView icCrown = ViewBindings.findChildViewById(rootView, id);
      if (icCrown == null) {
        break missingId;
      }

      id = R.id.ic_tick1;
      ShapeableImageView icTick1 = ViewBindings.findChildViewById(rootView, id);
      if (icTick1 == null) {
        break missingId;
      }

      id = R.id.ic_tick2;
      ShapeableImageView icTick2 = ViewBindings.findChildViewById(rootView, id);
      if (icTick2 == null) {
        break missingId;
      }

      id = R.id.ic_tick3;
      ShapeableImageView icTick3 = ViewBindings.findChildViewById(rootView, id);
      if (icTick3 == null) {
        break missingId;
      }

      id = R.id.ic_tick4;
      ShapeableImageView icTick4 = ViewBindings.findChildViewById(rootView, id);
      if (icTick4 == null) {
        break missingId;
      }

      id = R.id.premium_notch;
      ShapeableImageView premiumNotch = ViewBindings.findChildViewById(rootView, id);
      if (premiumNotch == null) {
        break missingId;
      }

      id = R.id.price_per_week;
      MaterialTextView pricePerWeek = ViewBindings.findChildViewById(rootView, id);
      if (pricePerWeek == null) {
        break missingId;
      }

      id = R.id.subscription_description;
      MaterialTextView subscriptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDescription == null) {
        break missingId;
      }

      id = R.id.txt_banner_ads;
      MaterialTextView txtBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (txtBannerAds == null) {
        break missingId;
      }

      id = R.id.txt_interstitial_ads;
      MaterialTextView txtInterstitialAds = ViewBindings.findChildViewById(rootView, id);
      if (txtInterstitialAds == null) {
        break missingId;
      }

      id = R.id.txt_native_ads;
      MaterialTextView txtNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (txtNativeAds == null) {
        break missingId;
      }

      id = R.id.txt_premium_plan;
      MaterialTextView txtPremiumPlan = ViewBindings.findChildViewById(rootView, id);
      if (txtPremiumPlan == null) {
        break missingId;
      }

      id = R.id.txt_subscription_auto_renew;
      MaterialTextView txtSubscriptionAutoRenew = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscriptionAutoRenew == null) {
        break missingId;
      }

      id = R.id.txt_vip_customer_support;
      MaterialTextView txtVipCustomerSupport = ViewBindings.findChildViewById(rootView, id);
      if (txtVipCustomerSupport == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A layout whose root is not a ConstraintLayout
      // throws ClassCastException here, even after all 21 lookups have succeeded.
      return new ItemSubscriptionPopupBinding((ConstraintLayout) rootView, afterFreeTrial,
          btnSubscribe, constraintBody, constraintHead, guidelineBegin, guidelineEnd, icCancel,
          icCrown, icTick1, icTick2, icTick3, icTick4, premiumNotch, pricePerWeek,
          subscriptionDescription, txtBannerAds, txtInterstitialAds, txtNativeAds, txtPremiumPlan,
          txtSubscriptionAutoRenew, txtVipCustomerSupport);
    }
    // If ic_tick3 and txt_native_ads are both absent, the checks stop at ic_tick3, so only that
    // name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
