/*
 * Binds the layout_floating_expanded_temp tree to typed fields. It covers the same card, boost
 * seek bar and text views as the expanded binding, plus a guideline, four radio buttons, a
 * vertical volume seek bar and a volume text view. inflate builds the tree and always passes it to
 * bind. bind resolves each id below the root in the order written and only then calls the private
 * constructor, so a returned binding has every field set. The first id not found ends binding with
 * a NullPointerException that carries that id's resource name.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;
import evbetra.app.speakerlouder90.ui.BoostSeekBar;
import evbetra.app.speakerlouder90.ui.VerticalSeekBar;

public final class LayoutFloatingExpandedTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvExpanded;

  /**
   * A Guideline is a ConstraintLayout helper with no visible content, yet bind still requires it,
   * so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineVol;

  @NonNull
  public final RadioButton rb125;

  @NonNull
  public final RadioButton rb150;

  @NonNull
  public final RadioButton rb175;

  @NonNull
  public final RadioButton rbMax;

  @NonNull
  public final BoostSeekBar seekBarBoost;

  @NonNull
  public final VerticalSeekBar seekBarVolume;

  @NonNull
  public final MaterialTextView tvBoost;

  @NonNull
  public final MaterialTextView tvOpen;

  @NonNull
  public final MaterialTextView tvVolume;

  private LayoutFloatingExpandedTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvExpanded, @NonNull Guideline guidelineVol, @NonNull RadioButton rb125,
      @NonNull RadioButton rb150, @NonNull RadioButton rb175, @NonNull RadioButton rbMax,
      @NonNull BoostSeekBar seekBarBoost, @NonNull VerticalSeekBar seekBarVolume,
      @NonNull MaterialTextView tvBoost, @NonNull MaterialTextView tvOpen,
      @NonNull MaterialTextView tvVolume) {
    this.rootView = rootView;
    this.cvExpanded = cvExpanded;
    this.guidelineVol = guidelineVol;
    this.rb125 = rb125;
    this.rb150 = rb150;
    this.rb175 = rb175;
    this.rbMax = rbMax;
    this.seekBarBoost = seekBarBoost;
    this.seekBarVolume = seekBarVolume;
    this.tvBoost = tvBoost;
    this.tvOpen = tvOpen;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingExpandedTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingExpandedTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToParent is handled by the addView call,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_floating_expanded_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingExpandedTempBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cv_expanded;
      CardView cvExpanded = ViewBindings.findChildViewById(rootView, id);
      if (cvExpanded == null) {
        break missingId;
      }

      id = R.id.guideline_vol;
      Guideline guidelineVol = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVol == null) {
        break missingId;
      }

      id = R.id.rb_125;
      RadioButton rb125 = ViewBindings.findChildViewById(rootView, id);
      if (rb125 == null) {
        break missingId;
      }

      // If rb_150 is absent, the four earlier lookups have already succeeded and the error reports
      // rb_150. The views after it are never searched.
      id = R.id.rb_150;
      RadioButton rb150 = ViewBindings.findChildViewById(rootView, id);
      if (rb150 == null) {
        break missingId;
      }

      id = R.id.rb_175;
      RadioButton rb175 = ViewBindings.findChildViewById(rootView, id);
      if (rb175 == null) {
        break missingId;
      }

      id = R.id.rb_max;
      RadioButton rbMax = ViewBindings.findChildViewById(rootView, id);
      if (rbMax == null) {
        break missingId;
      }

      id = R.id.seek_bar_boost;
      BoostSeekBar seekBarBoost = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBoost == null) {
        break missingId;
      }

      id = R.id.seek_bar_volume;
      VerticalSeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = R.id.tv_boost;
      MaterialTextView tvBoost = ViewBindings.findChildViewById(rootView, id);
      if (tvBoost == null) {
        break missingId;
      }

      id = R.id.tv_open;
      MaterialTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      MaterialTextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The cast to ConstraintLayout comes
      // last, so a layout with another root type throws ClassCastException only after every id was
      // found.
      return new LayoutFloatingExpandedTempBinding((ConstraintLayout) rootView, cvExpanded,
          guidelineVol, rb125, rb150, rb175, rbMax, seekBarBoost, seekBarVolume, tvBoost, tvOpen,
          tvVolume);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
