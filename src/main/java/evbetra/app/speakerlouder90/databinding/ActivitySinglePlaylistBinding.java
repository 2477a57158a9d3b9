/*
 * Binds activity_single_playlist: bind resolves seven child views by id under the root, including
 * a RecyclerView and a ProgressBar, and returns an instance holding them only when every lookup
 * succeeds. The inflate overloads create the tree and delegate to bind, so all paths share its
 * checks and its NullPointerException that names the first missing id.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

public final class ActivitySinglePlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FloatingActionButton fabAddMusic;

  @NonNull
  public final FrameLayout flAdMob;

  @NonNull
  public final ProgressBar progress;

  /**
   * Only the view is bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerAudioPlayer;

  @NonNull
  public final MaterialTextView txtNoSong;

  /**
   * Private, so every instance comes from bind with all seven views already checked.
   */
  private ActivitySinglePlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull ConstraintLayout clTop,
      @NonNull FloatingActionButton fabAddMusic, @NonNull FrameLayout flAdMob,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerAudioPlayer,
      @NonNull MaterialTextView txtNoSong) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clTop = clTop;
    this.fabAddMusic = fabAddMusic;
    this.flAdMob = flAdMob;
    this.progress = progress;
    this.recyclerAudioPlayer = recyclerAudioPlayer;
    this.txtNoSong = txtNoSong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySinglePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySinglePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent is applied by the addView call below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_single_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySinglePlaylistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips construction and lands on the error path.
    missingId: {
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

      id = R.id.fabAddMusic;
      FloatingActionButton fabAddMusic = ViewBindings.findChildViewById(rootView, id);
      if (fabAddMusic == null) {
        break missingId;
      }

      // fl_ad_mob comes before progress in the check order, so if both were missing only fl_ad_mob
      // would be named in the exception.
      id = R.id.fl_ad_mob;
      FrameLayout flAdMob = ViewBindings.findChildViewById(rootView, id);
      if (flAdMob == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerAudioPlayer;
      RecyclerView recyclerAudioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAudioPlayer == null) {
        break missingId;
      }

      id = R.id.txtNoSong;
      MaterialTextView txtNoSong = ViewBindings.findChildViewById(rootView, id);
      if (txtNoSong == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivitySinglePlaylistBinding((ConstraintLayout) rootView, btnBack, clTop,
          fabAddMusic, flAdMob, progress, recyclerAudioPlayer, txtNoSong);
    }
    // Converts the failing id to its package:id/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
