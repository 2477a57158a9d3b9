/*
 * Binds the fragment_boost layout and exposes twenty-four child views under a ConstraintLayout
 * root. They include radio buttons, a stop button, nested containers, image views, a BoostSeekBar,
 * an AppCompatSeekBar, RelativeLayout rows, text views and a FrameLayout. inflate builds the tree
 * and delegates to bind, which resolves every child by id in a fixed order and builds the binding
 * only when all are found. A single missing id stops the chain and throws a NullPointerException
 * naming it, so the views after it are never looked up.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;
import evbetra.app.speakerlouder90.ui.BoostSeekBar;

public final class FragmentBoostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Two groups of four radio buttons are bound. One group has ids prefixed b_rb_ (0, 30, 60, 100)
   * and the other has ids prefixed rb_ (mute, 30, 60, 100). Each field name is its id with the
   * underscores dropped and camel-cased.
   */
  @NonNull
  public final RadioButton bRb0;

  @NonNull
  public final RadioButton bRb100;

  @NonNull
  public final RadioButton bRb30;

  @NonNull
  public final RadioButton bRb60;

  @NonNull
  public final MaterialButton btnStop;

  @NonNull
  public final ConstraintLayout clBoost;

  @NonNull
  public final ConstraintLayout clCheckBooster;

  @NonNull
  public final ConstraintLayout clCheckVolume;

  @NonNull
  public final FrameLayout flAdMobBanner;

  @NonNull
  public final ShapeableImageView ivLeft;

  @NonNull
  public final ShapeableImageView ivLeftGif;

  @NonNull
  public final ShapeableImageView ivRight;

  @NonNull
  public final ShapeableImageView ivRightGif;

  @NonNull
  public final ShapeableImageView ivVolume;

  @NonNull
  public final RadioButton rb100;

  @NonNull
  public final RadioButton rb30;

  @NonNull
  public final RadioButton rb60;

  @NonNull
  public final RadioButton rbMute;

  /**
   * seekBoost has the app's BoostSeekBar type rather than a framework widget type, so the view
   * with id seek_boost must be an instance of it, or bind fails with ClassCastException.
   */
  @NonNull
  public final BoostSeekBar seekBoost;

  @NonNull
  public final AppCompatSeekBar seekVolume;

  /**
   * Declared as RelativeLayout, so callers get a container here, not a text view; the same holds
   * for tvVolume.
   */
  @NonNull
  public final RelativeLayout tvBoost;

  @NonNull
  public final MaterialTextView tvMax;

  @NonNull
  public final RelativeLayout tvVolume;

  @NonNull
  public final MaterialTextView tvWarning;

  /**
   * The private constructor only stores its arguments, and bind is the sole place it is called, so
   * every field is non-null once an instance exists.
   */
  private FragmentBoostBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton bRb0,
      @NonNull RadioButton bRb100, @NonNull RadioButton bRb30, @NonNull RadioButton bRb60,
      @NonNull MaterialButton btnStop, @NonNull ConstraintLayout clBoost,
      @NonNull ConstraintLayout clCheckBooster, @NonNull ConstraintLayout clCheckVolume,
      @NonNull FrameLayout flAdMobBanner, @NonNull ShapeableImageView ivLeft,
      @NonNull ShapeableImageView ivLeftGif, @NonNull ShapeableImageView ivRight,
      @NonNull ShapeableImageView ivRightGif, @NonNull ShapeableImageView ivVolume,
      @NonNull RadioButton rb100, @NonNull RadioButton rb30, @NonNull RadioButton rb60,
      @NonNull RadioButton rbMute, @NonNull BoostSeekBar seekBoost,
      @NonNull AppCompatSeekBar seekVolume, @NonNull RelativeLayout tvBoost,
      @NonNull MaterialTextView tvMax, @NonNull RelativeLayout tvVolume,
      @NonNull MaterialTextView tvWarning) {
    this.rootView = rootView;
    this.bRb0 = bRb0;
    this.bRb100 = bRb100;
    this.bRb30 = bRb30;
    this.bRb60 = bRb60;
    this.btnStop = btnStop;
    this.clBoost = clBoost;
    this.clCheckBooster = clCheckBooster;
    this.clCheckVolume = clCheckVolume;
    this.flAdMobBanner = flAdMobBanner;
    this.ivLeft = ivLeft;
    this.ivLeftGif = ivLeftGif;
    this.ivRight = ivRight;
    this.ivRightGif = ivRightGif;
    this.ivVolume = ivVolume;
    this.rb100 = rb100;
    this.rb30 = rb30;
    this.rb60 = rb60;
    this.rbMute = rbMute;
    this.seekBoost = seekBoost;
    this.seekVolume = seekVolume;
    this.tvBoost = tvBoost;
    this.tvMax = tvMax;
    this.tvVolume = tvVolume;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root comes back. When attachToParent is true,
    // the root is then appended to parent as its last child.
    View root = inflater.inflate(R.layout.fragment_boost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoostBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break straight to the error path after it. id is
    // reassigned before every lookup, so it always holds the id that came back null.
    missingId: {
      id = R.id.b_rb_0;
      RadioButton bRb0 = ViewBindings.findChildViewById(rootView, id);
      if (bRb0 == null) {
        break missingId;
      }

      id = R.id.b_rb_100;
      RadioButton bRb100 = ViewBindings.findChildViewById(rootView, id);
      if (bRb100 == null) {
        break missingId;
      }

      id = R.id.b_rb_30;
      RadioButton bRb30 = ViewBindings.findChildViewById(rootView, id);
      if (bRb30 == null) {
        break missingId;
      }

      id = R.id.b_rb_60;
      RadioButton bRb60 = ViewBindings.findChildViewById(rootView, id);
      if (bRb60 == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      MaterialButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      // clBoost, clCheckBooster and clCheckVolume are found by id like the leaf widgets. Their
      // contents are not bound through them, because every lookup starts from rootView.
      id = R.id.cl_boost;
      ConstraintLayout clBoost = ViewBindings.findChildViewById(rootView, id);
      if (clBoost == null) {
        break missingId;
      }

      id = R.id.cl_check_booster;
      ConstraintLayout clCheckBooster = ViewBindings.findChildViewById(rootView, id);
      if (clCheckBooster == null) {
        break missingId;
      }

      id = R.id.cl_check_volume;
      ConstraintLayout clCheckVolume = ViewBindings.findChildViewById(rootView, id);
      if (clCheckVolume == null) {
        break missingId;
      }

      // flAdMobBanner is required like every other child, so a layout variant without
      // fl_ad_mob_banner makes bind throw.
      id = R.id.fl_ad_mob_banner;
      FrameLayout flAdMobBanner = ViewBindings.findChildViewById(rootView, id);
      if (flAdMobBanner == null) {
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

      id = R.id.iv_volume;
      ShapeableImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.rb_100;
      RadioButton rb100 = ViewBindings.findChildViewById(rootView, id);
      if (rb100 == null) {
        break missingId;
      }

      id = R.id.rb_30;
      RadioButton rb30 = ViewBindings.findChildViewById(rootView, id);
      if (rb30 == null) {
        break missingId;
      }

      id = R.id.rb_60;
      RadioButton rb60 = ViewBindings.findChildViewById(rootView, id);
      if (rb60 == null) {
        break missingId;
      }

      id = R.id.rb_mute;
      RadioButton rbMute = ViewBindings.findChildViewById(rootView, id);
      if (rbMute == null) {
        break missingId;
      }

      id = R.id.seek_boost;
      BoostSeekBar seekBoost = ViewBindings.findChildViewById(rootView, id);
      if (seekBoost == null) {
        break missingId;
      }

      id = R.id.seek_volume;
      AppCompatSeekBar seekVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekVolume == null) {
        break missingId;
      }

      id = R.id.tv_boost;
      RelativeLayout tvBoost = ViewBindings.findChildViewById(rootView, id);
      if (tvBoost == null) {
        break missingId;
      }

      id = R.id.tv_max;
      MaterialTextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      RelativeLayout tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      MaterialTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Several parameters share a
      // type: eight RadioButtons, five ShapeableImageViews and three child ConstraintLayouts.
      // Swapping two arguments of the same type would still compile but would bind the wrong
      // views.
      return new FragmentBoostBinding((ConstraintLayout) rootView, bRb0, bRb100, bRb30, bRb60,
          btnStop, clBoost, clCheckBooster, clCheckVolume, flAdMobBanner, ivLeft, ivLeftGif,
          ivRight, ivRightGif, ivVolume, rb100, rb30, rb60, rbMute, seekBoost, seekVolume, tvBoost,
          tvMax, tvVolume, tvWarning);
    }
    // For example, if seek_volume is missing, the lookups up to seek_boost succeed and id is set
    // to R.id.seek_volume. That lookup then returns null, and the exception message ends with the
    // resource name id/seek_volume.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
