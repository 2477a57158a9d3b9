/*
 * Binds the fragment_music layout, whose root is a ScrollView, to a holder with one field per
 * required child view. Both inflate methods turn the layout into a view tree and hand its root to
 * bind. bind looks up the seven child ids in a fixed order, and if any is absent it throws, naming
 * the first missing id. When all are found it builds an immutable instance whose getRoot returns
 * the ScrollView.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

public final class FragmentMusicBinding implements ViewBinding {
    /**
     * The root is a ScrollView here, unlike the ConstraintLayout root in the other bindings, so
     * bind casts the passed view to ScrollView and throws ClassCastException for any other root.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final MaterialButton btnPrevious;

    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final ConstraintLayout clMusic;

    @NonNull
    public final FrameLayout flAdMob;

    @NonNull
    public final AppCompatToggleButton togglePlay;

    @NonNull
    public final MaterialTextView tvMusicName;

    /**
     * Private. It runs only from bind, after all seven lookups returned non-null views.
     */
    private FragmentMusicBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnNext,
            @NonNull MaterialButton btnPrevious, @NonNull ConstraintLayout clMain,
            @NonNull ConstraintLayout clMusic, @NonNull FrameLayout flAdMob,
            @NonNull AppCompatToggleButton togglePlay, @NonNull MaterialTextView tvMusicName) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.clMain = clMain;
        this.clMusic = clMusic;
        this.flAdMob = flAdMob;
        this.togglePlay = togglePlay;
        this.tvMusicName = tvMusicName;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the caller is responsible for putting
        // getRoot() into a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is never attached during inflation, so the result is always the ScrollView
        // root; attaching is a separate step. That step needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups search below rootView, so the root itself is never matched against these ids.
     */
    @NonNull
    public static FragmentMusicBinding bind(@NonNull View rootView) {
        // Leaves the block with id holding the first view that is missing.
        int id;
        missingId: {
            id = R.id.btn_next;
            // The variable's type sets the generic result of findChildViewById, so a view of
            // another class under this id fails with ClassCastException.
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btn_previous;
            MaterialButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
            if (btnPrevious == null) {
                break missingId;
            }

            id = R.id.cl_main;
            ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
            if (clMain == null) {
                break missingId;
            }

            id = R.id.cl_music;
            ConstraintLayout clMusic = ViewBindings.findChildViewById(rootView, id);
            if (clMusic == null) {
                break missingId;
            }

            id = R.id.fl_ad_mob;
            FrameLayout flAdMob = ViewBindings.findChildViewById(rootView, id);
            if (flAdMob == null) {
                break missingId;
            }

            id = R.id.toggle_play;
            AppCompatToggleButton togglePlay = ViewBindings.findChildViewById(rootView, id);
            if (togglePlay == null) {
                break missingId;
            }

            id = R.id.tv_music_name;
            MaterialTextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicName == null) {
                break missingId;
            }

            // The rootView cast happens only after all seven views were found.
            return new FragmentMusicBinding((ScrollView) rootView, btnNext, btnPrevious, clMain, clMusic,
                    flAdMob, togglePlay, tvMusicName);
        }
        // If, say, toggle_play is absent, id is still R.id.toggle_play and the message ends with
        // its resource name in the form package:id/toggle_play.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
