/*
 * Gives typed access to the views of the fragment_speaker_clean_new layout. It has the same nine
 * ids as the plain speaker-clean holder, but pbClean is a BorderProgress instead of a Material
 * progress indicator. The inflate overloads turn the layout into a tree and pass its root to bind.
 * bind searches for each child by id and only constructs the holder once all of them are present.
 * The root view must be a ScrollView, and all fields are final once assigned.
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
import com.google.android.material.radiobutton.MaterialRadioButton;

import evbetra.app.reloudly.custom.BorderProgress;
import evbetra.app.speakerlouder90.R;

public final class FragmentSpeakerCleanNewBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the exact view given to bind, cast to ScrollView.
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

  /**
   * Typed as BorderProgress, so the pb_clean view in this layout must be that class; any other
   * class fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final BorderProgress pbClean;

  @NonNull
  public final MaterialRadioButton rbEar;

  @NonNull
  public final MaterialRadioButton rbSpeaker;

  @NonNull
  public final RadioGroup rgSpeaker;

  /**
   * Callable only from bind, which passes it nothing but non-null views.
   */
  private FragmentSpeakerCleanNewBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnProgress, @NonNull MaterialButton btnStart,
      @NonNull MaterialButton btnStop, @NonNull ConstraintLayout clRound,
      @NonNull FrameLayout flAdMob, @NonNull BorderProgress pbClean,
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
  public static FragmentSpeakerCleanNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent and no attaching, so the root is created without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeakerCleanNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent only shapes the root's layout params,
    // and the optional attach follows as a separate step.
    View root = inflater.inflate(R.layout.fragment_speaker_clean_new, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attaching, so on a missing view the root stays added to parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentSpeakerCleanNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Each id is written to id before its lookup. If rb_ear were missing, id would hold
      // R.id.rb_ear, and rb_speaker and rg_speaker would be skipped.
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
      BorderProgress pbClean = ViewBindings.findChildViewById(rootView, id);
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

      // Throws ClassCastException if rootView is not a ScrollView, regardless of the children.
      return new FragmentSpeakerCleanNewBinding((ScrollView) rootView, btnProgress, btnStart,
          btnStop, clRound, flAdMob, pbClean, rbEar, rbSpeaker, rgSpeaker);
    }
    // Only reached by a break. The last id tried is turned into its package:type/name resource
    // string to name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
