/*
 * Binds the fragment_audio_player layout, giving typed access to two RecyclerViews,
 * recyclerAudioPlayer and recyclerPlayList, and the txtCreatePlaylist text view under a
 * ConstraintLayout root. inflate creates the tree and delegates to bind. bind checks the three
 * children in that order and builds the unchangeable binding only when every one is present.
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

public final class FragmentAudioPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerAudioPlayer;

  @NonNull
  public final RecyclerView recyclerPlayList;

  @NonNull
  public final MaterialTextView txtCreatePlaylist;

  private FragmentAudioPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerAudioPlayer, @NonNull RecyclerView recyclerPlayList,
      @NonNull MaterialTextView txtCreatePlaylist) {
    this.rootView = rootView;
    this.recyclerAudioPlayer = recyclerAudioPlayer;
    this.recyclerPlayList = recyclerPlayList;
    this.txtCreatePlaylist = txtCreatePlaylist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and without layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so after a break id names the view that was
    // not found. For example, if recyclerPlayList is absent, recyclerAudioPlayer is found, the
    // second lookup returns null, and the message names recyclerPlayList.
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

      // This is reached only when all lookups succeeded; the root must be a ConstraintLayout for
      // this cast to work.
      return new FragmentAudioPlayerBinding((ConstraintLayout) rootView, recyclerAudioPlayer,
          recyclerPlayList, txtCreatePlaylist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
