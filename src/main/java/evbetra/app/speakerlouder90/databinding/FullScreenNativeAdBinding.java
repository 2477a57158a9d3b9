/*
 * Holds typed references to the eleven required child views of the full_screen_native_ad layout,
 * whose root is a Google Mobile Ads NativeAdView. Inflating goes through either inflate overload,
 * which hands the inflated root to bind. bind looks up each child by id in a fixed order, gives up
 * at the first one that is absent, and builds the holder only when all are found. Callers then
 * reach the root through getRoot and the children through the public final fields.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.imageview.ShapeableImageView;

import evbetra.app.speakerlouder90.R;

public final class FullScreenNativeAdBinding implements ViewBinding {
  /**
   * Stays private behind getRoot; it is the view given to bind, cast to NativeAdView.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ConstraintLayout clInstallContainer;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ShapeableImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  /**
   * A Mobile Ads MediaView rather than a plain ImageView, so the layout must declare that class
   * under media_view.
   */
  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvAdvertiser;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final TextView tvStore;

  /**
   * Private, so the only way to obtain an instance is a successful bind.
   */
  private FullScreenNativeAdBinding(@NonNull NativeAdView rootView, @NonNull Button btnAction,
      @NonNull ConstraintLayout clInstallContainer, @NonNull ConstraintLayout clMain,
      @NonNull ShapeableImageView ivClose, @NonNull ImageView ivIcon,
      @NonNull MediaView mediaView, @NonNull TextView tvAd, @NonNull TextView tvAdvertiser,
      @NonNull TextView tvBody, @NonNull TextView tvHeadline, @NonNull TextView tvStore) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.clInstallContainer = clInstallContainer;
    this.clMain = clMain;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.mediaView = mediaView;
    this.tvAd = tvAd;
    this.tvAdvertiser = tvAdvertiser;
    this.tvBody = tvBody;
    this.tvHeadline = tvHeadline;
    this.tvStore = tvStore;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and leaves the root detached, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Passing parent only lets it give the root layout params
    // suited to that parent, while attaching waits for the flag below.
    View root = inflater.inflate(R.layout.full_screen_native_ad, parent, false);
    // Attaching with a null parent fails at addView, so a parent is required whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FullScreenNativeAdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The order here decides which id the error reports. If btn_action and cl_install_container
      // are found but cl_main is not, id holds R.id.cl_main and the eight later views are not
      // searched.
      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.cl_install_container;
      ConstraintLayout clInstallContainer = ViewBindings.findChildViewById(rootView, id);
      if (clInstallContainer == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // Declared as ShapeableImageView while iv_icon is a plain ImageView. Each id must resolve to
      // a view of its declared class, or the assignment throws ClassCastException.
      ShapeableImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_advertiser;
      TextView tvAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertiser == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_headline;
      TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      // The cast requires the root itself to be a NativeAdView; otherwise ClassCastException is
      // thrown after all eleven lookups succeed.
      return new FullScreenNativeAdBinding((NativeAdView) rootView, btnAction, clInstallContainer,
          clMain, ivClose, ivIcon, mediaView, tvAd, tvAdvertiser, tvBody, tvHeadline, tvStore);
    }
    // Only reached by breaking out. The stored id becomes its package:type/name resource string in
    // the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
