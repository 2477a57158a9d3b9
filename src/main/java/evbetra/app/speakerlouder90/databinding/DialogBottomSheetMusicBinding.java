/*
 * Binds the dialog_bottom_sheet_music layout, rooted in a ConstraintLayout, to a RecyclerView and
 * a text view. Both inflate overloads build the view tree and end in bind, which resolves each
 * child by id under the root. The RecyclerView is checked before the text view, and the first one
 * not found stops binding with a NullPointerException that names its resource. A returned binding
 * always holds both views.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

public final class DialogBottomSheetMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerPlayList;

  @NonNull
  public final MaterialTextView txtAddToPlaylist;

  private DialogBottomSheetMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerPlayList, @NonNull MaterialTextView txtAddToPlaylist) {
    this.rootView = rootView;
    this.recyclerPlayList = recyclerPlayList;
    this.txtAddToPlaylist = txtAddToPlaylist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params keeps the root returned by the inflater, so bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_music, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetMusicBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on failure it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.recyclerPlayList;
      RecyclerView recyclerPlayList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlayList == null) {
        break missingId;
      }

      id = R.id.txtAddToPlaylist;
      MaterialTextView txtAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (txtAddToPlaylist == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown.
      return new DialogBottomSheetMusicBinding((ConstraintLayout) rootView, recyclerPlayList,
          txtAddToPlaylist);
    }
    // Only a break reaches this point; the resource name makes the missing id readable in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
