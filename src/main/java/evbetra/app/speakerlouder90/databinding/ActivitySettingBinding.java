/*
 * Binds the activity_setting layout, keeping its ConstraintLayout root and nine child views as
 * final fields. inflate creates the tree and passes it to bind; bind looks up each id in the order
 * listed, and if any lookup returns null it throws a NullPointerException naming that first
 * missing id instead of returning a partly filled binding.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field holds a view found under the root by bind and is non-null for any instance
   * bind returns.
   */
  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final FrameLayout flAdMob;

  @NonNull
  public final SwitchCompat switchFloating;

  @NonNull
  public final MaterialTextView tvExclude;

  @NonNull
  public final MaterialTextView tvMaxBoost;

  @NonNull
  public final MaterialTextView tvRestore;

  @NonNull
  public final MaterialTextView tvSupport;

  @NonNull
  public final MaterialTextView tvToolbarTitle;

  /**
   * Assigns fields one for one; no lookup or validation happens here.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull ConstraintLayout clToolbar,
      @NonNull FrameLayout flAdMob, @NonNull SwitchCompat switchFloating,
      @NonNull MaterialTextView tvExclude, @NonNull MaterialTextView tvMaxBoost,
      @NonNull MaterialTextView tvRestore, @NonNull MaterialTextView tvSupport,
      @NonNull MaterialTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clToolbar = clToolbar;
    this.flAdMob = flAdMob;
    this.switchFloating = switchFloating;
    this.tvExclude = tvExclude;
    this.tvMaxBoost = tvMaxBoost;
    this.tvRestore = tvRestore;
    this.tvSupport = tvSupport;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the tree root; all the fields point into this same tree.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root can get LayoutParams from it, while attachment is left to
    // the check below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // One labeled exit for nine lookups keeps a single error path at the end of the method.
    missingId: {
      // Setting id before the lookup lets the error path report exactly which lookup failed.
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.fl_ad_mob;
      FrameLayout flAdMob = ViewBindings.findChildViewById(rootView, id);
      if (flAdMob == null) {
        break missingId;
      }

      id = R.id.switch_floating;
      SwitchCompat switchFloating = ViewBindings.findChildViewById(rootView, id);
      if (switchFloating == null) {
        break missingId;
      }

      id = R.id.tv_exclude;
      MaterialTextView tvExclude = ViewBindings.findChildViewById(rootView, id);
      if (tvExclude == null) {
        break missingId;
      }

      id = R.id.tv_max_boost;
      MaterialTextView tvMaxBoost = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxBoost == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      MaterialTextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tv_support;
      MaterialTextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      MaterialTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Only reached with all nine views non-null; the cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, btnBack, clToolbar, flAdMob,
          switchFloating, tvExclude, tvMaxBoost, tvRestore, tvSupport, tvToolbarTitle);
    }
    // getResourceName gives a package:id/entry string; if tv_restore were missing, the message
    // would end with id/tv_restore, and tv_support and tv_toolbar_title would not be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
