/*
 * Binds the dialog_all_music layout, rooted in a CardView, to a RecyclerView and a title text
 * view. inflate creates the tree, optionally attaches it to a parent, and passes the root to bind.
 * bind looks up the two children by id and throws a NullPointerException naming whichever is
 * missing first, checking the RecyclerView before the title.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

public final class DialogAllMusicBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView recyclerAllAudio;

  @NonNull
  public final MaterialTextView txtAllSongs;

  private DialogAllMusicBinding(@NonNull CardView rootView,
      @NonNull RecyclerView recyclerAllAudio, @NonNull MaterialTextView txtAllSongs) {
    this.rootView = rootView;
    this.recyclerAllAudio = recyclerAllAudio;
    this.txtAllSongs = txtAllSongs;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; any attachment is done by the addView call below so that bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_all_music, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllMusicBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup for the error message if that lookup fails.
    int id;
    missingId: {
      id = R.id.recyclerAllAudio;
      RecyclerView recyclerAllAudio = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAllAudio == null) {
        break missingId;
      }

      id = R.id.txtAllSongs;
      MaterialTextView txtAllSongs = ViewBindings.findChildViewById(rootView, id);
      if (txtAllSongs == null) {
        break missingId;
      }

      // Both children were found; the root is cast to CardView, which fails if the layout's root
      // has another type.
      return new DialogAllMusicBinding((CardView) rootView, recyclerAllAudio, txtAllSongs);
    }
    // Translates the failing id into a resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
