/*
 * Holds typed references to the views of the fragment_speaker_clean layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. A caller can also pass an already inflated root straight to bind. bind finds each of the
 * nine required child views by id and only then builds the holder through the private constructor.
 * The root must be a ScrollView, and every field is set once and is final after that.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.radiobutton.MaterialRadioButton;

import evbetra.app.speakerlouder90.R;

public final class FragmentSpeakerCleanBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same view bind received, cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnProgress;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final MaterialButton btnStop;

  @NonNull
  public final ConstraintLayout clRound;

  @NonNull
  public final FrameLayout flAdMob;

  @NonNull
  public final CircularProgressIndicator pbClean;

  @NonNull
  public final MaterialRadioButton rbEar;

  @NonNull
  public final MaterialRadioButton rbSpeaker;

  @NonNull
  public final RadioGroup rgSpeaker;

  /**
   * Private, so an instance exists only after bind has found every view non-null.
   */
  private FragmentSpeakerCleanBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnProgress, @NonNull MaterialButton btnStart,
      @NonNull MaterialButton btnStop, @NonNull ConstraintLayout clRound,
      @NonNull FrameLayout flAdMob, @NonNull CircularProgressIndicator pbClean,
      @NonNull MaterialRadioButton rbEar, @NonNull MaterialRadioButton rbSpeaker,
      @NonNull RadioGroup rgSpeaker) {
    this.rootView = rootView;
    this.btnProgress = btnProgress;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.clRound = clRound;
    this.flAdMob = flAdMob;
    this.pbClean = pbClean;
    this.rbEar = rbEar;
    this.rbSpeaker = rbSpeaker;
    this.rgSpeaker = rgSpeaker;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeakerCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from any parent and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeakerCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so the root receives
    // layout params generated by that parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_speaker_clean, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching comes before bind, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSpeakerCleanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view. For example, if
      // btn_progress is found but btn_start is not, id still holds R.id.btn_start and btn_stop
      // onward is never searched.
      id = R.id.btn_progress;
      MaterialButton btnProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnProgress == null) {
        break missingId;
      }

      id = R.id.btn_start;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      MaterialButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.cl_round;
      ConstraintLayout clRound = ViewBindings.findChildViewById(rootView, id);
      if (clRound == null) {
        break missingId;
      }

      id = R.id.fl_ad_mob;
      FrameLayout flAdMob = ViewBindings.findChildViewById(rootView, id);
      if (flAdMob == null) {
        break missingId;
      }

      id = R.id.pb_clean;
      CircularProgressIndicator pbClean = ViewBindings.findChildViewById(rootView, id);
      if (pbClean == null) {
        break missingId;
      }

      id = R.id.rb_ear;
      MaterialRadioButton rbEar = ViewBindings.findChildViewById(rootView, id);
      if (rbEar == null) {
        break missingId;
      }

      id = R.id.rb_speaker;
      MaterialRadioButton rbSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeaker == null) {
        break missingId;
      }

      id = R.id.rg_speaker;
      RadioGroup rgSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (rgSpeaker == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView, even when all nine
      // children were found.
      return new FragmentSpeakerCleanBinding((ScrollView) rootView, btnProgress, btnStart, btnStop,
          clRound, flAdMob, pbClean, rbEar, rbSpeaker, rgSpeaker);
    }
    // Reached only through a break. getResourceName turns the stored integer id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
