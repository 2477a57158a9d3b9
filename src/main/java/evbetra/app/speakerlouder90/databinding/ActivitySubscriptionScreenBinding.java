/*
 * Binds the subscription screen layout to typed fields, so callers reach its 25 child views
 * without their own findViewById calls. Either inflate overload builds the view tree and hands it
 * to bind. Bind looks up every required child by id and passes them all to the private constructor
 * in one step. Each field is final and set once, so a binding never changes after it is built. If
 * any child is missing, no binding is created and bind throws instead, so callers never receive a
 * partly filled object.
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

public final class ActivitySubscriptionScreenBinding implements ViewBinding {
  /**
   * This is the layout's top-level view, kept private and exposed only through getRoot. Bind casts
   * the view it receives to ConstraintLayout, so a root of any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public child views are final and filled only by bind, which has already checked each one
   * for null, so callers can use them without null checks.
   */
  @NonNull
  public final MaterialTextView afterFreeTrial;

  @NonNull
  public final MaterialButton btnSubscribe;

  @NonNull
  public final MaterialButton btnWatchAd;

  @NonNull
  public final ConstraintLayout constraintBody;

  @NonNull
  public final ConstraintLayout constraintHead;

  /**
   * Guideline is a ConstraintLayout helper view, yet bind treats both guideline fields as required
   * like every other field. Removing one from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guidelineBegin;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ShapeableImageView icCancel;

  @NonNull
  public final ShapeableImageView icCrown;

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
  public final MaterialTextView txtOr;

  @NonNull
  public final MaterialTextView txtPremiumPlan;

  @NonNull
  public final MaterialTextView txtSubscriptionAutoRenew;

  @NonNull
  public final MaterialTextView txtVipCustomerSupport;

  /**
   * view1 and view2 are typed only as View, so widget-specific methods on them need a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already ensured every argument is non-null. The parameter order must match the call in bind
   * exactly: many parameters share a type, and a swap would still compile while assigning the
   * wrong view.
   */
  private ActivitySubscriptionScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView afterFreeTrial, @NonNull MaterialButton btnSubscribe,
      @NonNull MaterialButton btnWatchAd, @NonNull ConstraintLayout constraintBody,
      @NonNull ConstraintLayout constraintHead, @NonNull Guideline guidelineBegin,
      @NonNull Guideline guidelineEnd, @NonNull ShapeableImageView icCancel,
      @NonNull ShapeableImageView icCrown, @NonNull ShapeableImageView icTick1,
      @NonNull ShapeableImageView icTick2, @NonNull ShapeableImageView icTick3,
      @NonNull ShapeableImageView icTick4, @NonNull ShapeableImageView premiumNotch,
      @NonNull MaterialTextView pricePerWeek, @NonNull MaterialTextView subscriptionDescription,
      @NonNull MaterialTextView txtBannerAds, @NonNull MaterialTextView txtInterstitialAds,
      @NonNull MaterialTextView txtNativeAds, @NonNull MaterialTextView txtOr,
      @NonNull MaterialTextView txtPremiumPlan,
      @NonNull MaterialTextView txtSubscriptionAutoRenew,
      @NonNull MaterialTextView txtVipCustomerSupport, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.afterFreeTrial = afterFreeTrial;
    this.btnSubscribe = btnSubscribe;
    this.btnWatchAd = btnWatchAd;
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
    this.txtOr = txtOr;
    this.txtPremiumPlan = txtPremiumPlan;
    this.txtSubscriptionAutoRenew = txtSubscriptionAutoRenew;
    this.txtVipCustomerSupport = txtVipCustomerSupport;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Returns the same view bind received, narrowed to ConstraintLayout because the constructor
   * accepts only that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to resolve the layout's top-level layout
   * parameters against, and nothing is attached.
   */
  @NonNull
  public static ActivitySubscriptionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build the right LayoutParams
    // for the root. Attaching is done by hand below, so the inflated view is always the layout
    // root, never the parent.
    View root = inflater.inflate(R.layout.activity_subscription_screen, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one that is absent. The
   * labeled block lets all 25 lookups share one failure path instead of each repeating the throw.
   */
  @NonNull
  public static ActivitySubscriptionScreenBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on break, it names exactly the view that was
      // not found. For example, if after_free_trial is present but btn_subscribe is absent, the
      // second check breaks with id equal to R.id.btn_subscribe, and later views are never
      // searched.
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

      id = R.id.btn_watch_ad;
      MaterialButton btnWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAd == null) {
        break missingId;
      }

      id = R.id.constraint_body;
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

      id = R.id.txt_or;
      MaterialTextView txtOr = ViewBindings.findChildViewById(rootView, id);
      if (txtOr == null) {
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

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // This is reached only when all 25 lookups succeeded. The root is cast after the lookups, so
      // a missing child is reported before a wrong root type would be.
      return new ActivitySubscriptionScreenBinding((ConstraintLayout) rootView, afterFreeTrial,
          btnSubscribe, btnWatchAd, constraintBody, constraintHead, guidelineBegin, guidelineEnd,
          icCancel, icCrown, icTick1, icTick2, icTick3, icTick4, premiumNotch, pricePerWeek,
          subscriptionDescription, txtBannerAds, txtInterstitialAds, txtNativeAds, txtOr,
          txtPremiumPlan, txtSubscriptionAutoRenew, txtVipCustomerSupport, view1, view2);
    }
    // getResourceName turns the integer id into its full package, type and entry name, so the
    // message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no try block; nothing is returned and no partial
    // binding exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
