/*
 * Binds the fragment_audio_player_new layout: the same two RecyclerViews and txtCreatePlaylist
 * text view as fragment_audio_player, plus the txtCreatePlaylistLayout container, all under a
 * ConstraintLayout root. The inflate overloads build the tree and pass its root to bind. bind
 * resolves the four children in order and creates the binding only when none is missing; otherwise
 * it throws a NullPointerException naming the first absent id.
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

public final class FragmentAudioPlayerNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerAudioPlayer;

  @NonNull
  public final RecyclerView recyclerPlayList;

  @NonNull
  public final MaterialTextView txtCreatePlaylist;

  /**
   * Typed as ConstraintLayout, so the view with this id must be that class or a subclass;
   * otherwise the assignment of the generic lookup result in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout txtCreatePlaylistLayout;

  private FragmentAudioPlayerNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerAudioPlayer, @NonNull RecyclerView recyclerPlayList,
      @NonNull MaterialTextView txtCreatePlaylist,
      @NonNull ConstraintLayout txtCreatePlaylistLayout) {
    this.rootView = rootView;
    this.recyclerAudioPlayer = recyclerAudioPlayer;
    this.recyclerPlayList = recyclerPlayList;
    this.txtCreatePlaylist = txtCreatePlaylist;
    this.txtCreatePlaylistLayout = txtCreatePlaylistLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioPlayerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioPlayerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_audio_player_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated layout root, not the parent, because inflate was told not to
    // attach.
    return bind(root);
  }

  @NonNull
  public static FragmentAudioPlayerNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerAudioPlayer;
      RecyclerView recyclerAudioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAudioPlayer == null) {
        break missingId;
      }

      id = R.id.recyclerPlayList;
      RecyclerView recyclerPlayList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlayList == null) {
        break missingId;
      }

      id = R.id.txtCreatePlaylist;
      MaterialTextView txtCreatePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatePlaylist == null) {
        break missingId;
      }

      // The fragment_audio_player binding does not perform this fourth lookup. A layout that lacks
      // this id fails here even if the other three views exist.
      id = R.id.txtCreatePlaylistLayout;
      ConstraintLayout txtCreatePlaylistLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatePlaylistLayout == null) {
        break missingId;
      }

      return new FragmentAudioPlayerNewBinding((ConstraintLayout) rootView, recyclerAudioPlayer,
          recyclerPlayList, txtCreatePlaylist, txtCreatePlaylistLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
