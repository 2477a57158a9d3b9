/*
 * Inflates or binds the equalizer screen's layout and holds its eighteen required child views as
 * public final fields. Callers either inflate, which builds the hierarchy and then calls bind, or
 * call bind directly on a hierarchy they already have. bind resolves the views one by one in a
 * fixed order and passes them all to the private constructor. If any view is absent, bind throws
 * instead, naming the id of the first one it failed to find. Here the root ScrollView is reachable
 * only through getRoot, not through a public field.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;
import evbetra.app.speakerlouder90.ui.BoostSeekBar;
import evbetra.app.speakerlouder90.ui.EqSeekBar;

/**
 * An instance exists only after bind found every required view, so its fields can be used without
 * null checks.
 */
public final class FragmentEqBinding implements ViewBinding {
  /**
   * Cast from the view handed to bind; a root that is not a ScrollView fails only after all
   * eighteen lookups have succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BoostSeekBar boostBass;

  @NonNull
  public final BoostSeekBar boostVirtualizer;

  @NonNull
  public final ShapeableImageView btnSave;

  @NonNull
  public final ConstraintLayout clEq;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final FrameLayout flAdMob;

  @NonNull
  public final ShapeableImageView ivLeft;

  @NonNull
  public final ShapeableImageView ivLeftGif;

  @NonNull
  public final ShapeableImageView ivRight;

  @NonNull
  public final ShapeableImageView ivRightGif;

  /**
   * The five equalizer bars are kept as separate fields numbered 1 to 5, matching ids seek_eq_1 to
   * seek_eq_5.
   */
  @NonNull
  public final EqSeekBar seekEq1;

  @NonNull
  public final EqSeekBar seekEq2;

  @NonNull
  public final EqSeekBar seekEq3;

  @NonNull
  public final EqSeekBar seekEq4;

  @NonNull
  public final EqSeekBar seekEq5;

  @NonNull
  public final MaterialTextView spinnerTitle;

  @NonNull
  public final SwitchCompat switchEq;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Takes already-resolved views from bind and assigns them unchanged.
   */
  private FragmentEqBinding(@NonNull ScrollView rootView, @NonNull BoostSeekBar boostBass,
      @NonNull BoostSeekBar boostVirtualizer, @NonNull ShapeableImageView btnSave,
      @NonNull ConstraintLayout clEq, @NonNull ConstraintLayout clMain,
      @NonNull FrameLayout flAdMob, @NonNull ShapeableImageView ivLeft,
      @NonNull ShapeableImageView ivLeftGif, @NonNull ShapeableImageView ivRight,
      @NonNull ShapeableImageView ivRightGif, @NonNull EqSeekBar seekEq1,
      @NonNull EqSeekBar seekEq2, @NonNull EqSeekBar seekEq3, @NonNull EqSeekBar seekEq4,
      @NonNull EqSeekBar seekEq5, @NonNull MaterialTextView spinnerTitle,
      @NonNull SwitchCompat switchEq, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.boostBass = boostBass;
    this.boostVirtualizer = boostVirtualizer;
    this.btnSave = btnSave;
    this.clEq = clEq;
    this.clMain = clMain;
    this.flAdMob = flAdMob;
    this.ivLeft = ivLeft;
    this.ivLeftGif = ivLeftGif;
    this.ivRight = ivRight;
    this.ivRightGif = ivRightGif;
    this.seekEq1 = seekEq1;
    this.seekEq2 = seekEq2;
    this.seekEq3 = seekEq3;
    this.seekEq4 = seekEq4;
    this.seekEq5 = seekEq5;
    this.spinnerTitle = spinnerTitle;
    this.switchEq = switchEq;
    this.topLayout = topLayout;
  }

  /**
   * Gives back the same ScrollView bind was given, typed more narrowly than ViewBinding requires.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root has no container layout
   * params.
   */
  @NonNull
  public static FragmentEqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since attaching happens through
   * parent.addView.
   */
  @NonNull
  public static FragmentEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching, if wanted, is done by the next
    // step.
    View root = inflater.inflate(R.layout.fragment_eq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attaching means a failed lookup throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Searches beneath rootView for each id in the order written; the first miss decides which id
   * the exception names.
   */
  @NonNull
  public static FragmentEqBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // A break leaves this block without reaching the return, so control falls through to the throw
    // with the failing id.
    missingId: {
      // Updated before each lookup, so id matches the view whose result is checked next.
      id = R.id.boost_bass;
      BoostSeekBar boostBass = ViewBindings.findChildViewById(rootView, id);
      if (boostBass == null) {
        break missingId;
      }

      id = R.id.boost_virtualizer;
      BoostSeekBar boostVirtualizer = ViewBindings.findChildViewById(rootView, id);
      if (boostVirtualizer == null) {
        break missingId;
      }

      id = R.id.btn_save;
      ShapeableImageView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_eq;
      ConstraintLayout clEq = ViewBindings.findChildViewById(rootView, id);
      if (clEq == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.fl_ad_mob;
      FrameLayout flAdMob = ViewBindings.findChildViewById(rootView, id);
      if (flAdMob == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ShapeableImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_left_gif;
      ShapeableImageView ivLeftGif = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftGif == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ShapeableImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_right_gif;
      ShapeableImageView ivRightGif = ViewBindings.findChildViewById(rootView, id);
      if (ivRightGif == null) {
        break missingId;
      }

      id = R.id.seek_eq_1;
      EqSeekBar seekEq1 = ViewBindings.findChildViewById(rootView, id);
      if (seekEq1 == null) {
        break missingId;
      }

      id = R.id.seek_eq_2;
      EqSeekBar seekEq2 = ViewBindings.findChildViewById(rootView, id);
      if (seekEq2 == null) {
        break missingId;
      }

      id = R.id.seek_eq_3;
      EqSeekBar seekEq3 = ViewBindings.findChildViewById(rootView, id);
      if (seekEq3 == null) {
        break missingId;
      }

      id = R.id.seek_eq_4;
      EqSeekBar seekEq4 = ViewBindings.findChildViewById(rootView, id);
      if (seekEq4 == null) {
        break missingId;
      }

      id = R.id.seek_eq_5;
      EqSeekBar seekEq5 = ViewBindings.findChildViewById(rootView, id);
      if (seekEq5 == null) {
        break missingId;
      }

      id = R.id.spinner_title;
      MaterialTextView spinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTitle == null) {
        break missingId;
      }

      id = R.id.switch_eq;
      SwitchCompat switchEq = ViewBindings.findChildViewById(rootView, id);
      if (switchEq == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast is the last step that can fail.
      return new FragmentEqBinding((ScrollView) rootView, boostBass, boostVirtualizer, btnSave,
          clEq, clMain, flAdMob, ivLeft, ivLeftGif, ivRight, ivRightGif, seekEq1, seekEq2, seekEq3,
          seekEq4, seekEq5, spinnerTitle, switchEq, topLayout);
    }
    // Resolves the integer id to its package:type/entry form, such as id/switch_eq when the switch
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException whose message ends with that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
