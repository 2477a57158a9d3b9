/*
 * Gives typed access to the twelve required views of the activity_current_music_player layout.
 * Either inflate overload inflates the layout, optionally adds it to a parent, and passes the root
 * to bind. bind looks up every view by ID in declaration order, then builds the instance or throws
 * a NullPointerException naming the first ID not found. getRoot hands back the root that bind cast
 * to ConstraintLayout.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

public final class ActivityCurrentMusicPlayerBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot. Its type follows from the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ShapeableImageView imgFullScreen;

  @NonNull
  public final MaterialButton imgNext;

  @NonNull
  public final MaterialButton imgPrevious;

  @NonNull
  public final ShapeableImageView imgSmallCoverImage;

  @NonNull
  public final AppCompatSeekBar progress;

  @NonNull
  public final AppCompatToggleButton tbPlayPause;

  @NonNull
  public final MaterialTextView txtArtistName;

  @NonNull
  public final MaterialTextView txtCurrentTime;

  @NonNull
  public final MaterialTextView txtMaxTime;

  @NonNull
  public final MaterialTextView txtSongName;

  /**
   * Only bind calls this constructor, and only after all twelve lookups returned non-null views,
   * so every public field is set.
   */
  private ActivityCurrentMusicPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull ConstraintLayout clTop,
      @NonNull ShapeableImageView imgFullScreen, @NonNull MaterialButton imgNext,
      @NonNull MaterialButton imgPrevious, @NonNull ShapeableImageView imgSmallCoverImage,
      @NonNull AppCompatSeekBar progress, @NonNull AppCompatToggleButton tbPlayPause,
      @NonNull MaterialTextView txtArtistName, @NonNull MaterialTextView txtCurrentTime,
      @NonNull MaterialTextView txtMaxTime, @NonNull MaterialTextView txtSongName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clTop = clTop;
    this.imgFullScreen = imgFullScreen;
    this.imgNext = imgNext;
    this.imgPrevious = imgPrevious;
    this.imgSmallCoverImage = imgSmallCoverImage;
    this.progress = progress;
    this.tbPlayPause = tbPlayPause;
    this.txtArtistName = txtArtistName;
    this.txtCurrentTime = txtCurrentTime;
    this.txtMaxTime = txtMaxTime;
    this.txtSongName = txtSongName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrentMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrentMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, and attaching happens on the next lines instead. Passing
    // parent here still lets the root take its layout params from it.
    View root = inflater.inflate(R.layout.activity_current_music_player, parent, false);
    // A true attachToParent with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrentMusicPlayerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Breaking out of this labelled block leaves id set to the ID whose lookup just failed. Only a
    // full run of all twelve lookups reaches the return inside it. Example: if txtMaxTime is
    // missing, the ten lookups before it succeed, and id is R.id.txtMaxTime when the block exits.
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

      id = R.id.imgFullScreen;
      ShapeableImageView imgFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgFullScreen == null) {
        break missingId;
      }

      id = R.id.imgNext;
      MaterialButton imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.imgPrevious;
      MaterialButton imgPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgPrevious == null) {
        break missingId;
      }

      id = R.id.imgSmallCoverImage;
      ShapeableImageView imgSmallCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (imgSmallCoverImage == null) {
        break missingId;
      }

      id = R.id.progress;
      AppCompatSeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tbPlayPause;
      AppCompatToggleButton tbPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (tbPlayPause == null) {
        break missingId;
      }

      id = R.id.txtArtistName;
      MaterialTextView txtArtistName = ViewBindings.findChildViewById(rootView, id);
      if (txtArtistName == null) {
        break missingId;
      }

      id = R.id.txtCurrentTime;
      MaterialTextView txtCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentTime == null) {
        break missingId;
      }

      id = R.id.txtMaxTime;
      MaterialTextView txtMaxTime = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxTime == null) {
        break missingId;
      }

      id = R.id.txtSongName;
      MaterialTextView txtSongName = ViewBindings.findChildViewById(rootView, id);
      if (txtSongName == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if a view of another type
      // was passed to bind.
      return new ActivityCurrentMusicPlayerBinding((ConstraintLayout) rootView, btnBack, clTop,
          imgFullScreen, imgNext, imgPrevious, imgSmallCoverImage, progress, tbPlayPause,
          txtArtistName, txtCurrentTime, txtMaxTime, txtSongName);
    }
    // These resource names match the field names exactly. So in the example above, the resource
    // name from getResourceName ends in id/txtMaxTime, and the exception message ends the same
    // way.
    String missingId = rootView.getResources().getResourceName(id);
    // The local variable shares the label's name, which Java allows because labels have a
    // namespace of their own.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
