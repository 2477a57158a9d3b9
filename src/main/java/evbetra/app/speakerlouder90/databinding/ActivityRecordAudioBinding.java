/*
 * Binds the activity_record_audio layout: bind finds four child views by id, checks each for null
 * in a fixed order, and only then builds an instance holding them with the root. Both inflate
 * overloads end in bind, and a missing view ends it with a NullPointerException naming that view's
 * id.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

public final class ActivityRecordAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final AppCompatToggleButton tbPlayStop;

  @NonNull
  public final MaterialTextView txtTimer;

  /**
   * Private; bind calls it only after all four lookups succeed.
   */
  private ActivityRecordAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull ConstraintLayout clTop,
      @NonNull AppCompatToggleButton tbPlayStop, @NonNull MaterialTextView txtTimer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clTop = clTop;
    this.tbPlayStop = tbPlayStop;
    this.txtTimer = txtTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater attaching; attachment, if asked for, happens on the next lines and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_record_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordAudioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block skips the return and reaches the error path with id set to the
    // failed lookup.
    missingId: {
      // Example: if clTop is missing, btnBack is found, id becomes R.id.clTop, the lookup returns
      // null, and the message names clTop; tbPlayStop and txtTimer are never looked up.
      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.tbPlayStop;
      AppCompatToggleButton tbPlayStop = ViewBindings.findChildViewById(rootView, id);
      if (tbPlayStop == null) {
        break missingId;
      }

      id = R.id.txtTimer;
      MaterialTextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityRecordAudioBinding((ConstraintLayout) rootView, btnBack, clTop, tbPlayStop,
          txtTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
