/*
 * Binds the fragment_music_new layout to a holder whose root is a ConstraintLayout, with one field
 * for each of nine required child views. Besides the playback controls found in fragment_music, it
 * also requires cl_eq, iv_left and iv_right. Callers either inflate the layout through one of the
 * inflate methods or pass an existing tree to bind. bind checks the ids in a fixed order, throws
 * on the first one it cannot find, and otherwise builds an instance whose fields stay fixed.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

public final class FragmentMusicNewBinding implements ViewBinding {
    /**
     * The object passed to bind, cast to ConstraintLayout; a root of any other type makes bind
     * throw ClassCastException after the lookups.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final MaterialButton btnPrevious;

    @NonNull
    public final ConstraintLayout clEq;

    @NonNull
    public final ConstraintLayout clMusic;

    @NonNull
    public final FrameLayout flAdMob;

    @NonNull
    public final ShapeableImageView ivLeft;

    @NonNull
    public final ShapeableImageView ivRight;

    @NonNull
    public final AppCompatToggleButton togglePlay;

    @NonNull
    public final MaterialTextView tvMusicName;

    /**
     * Private. Only bind calls it, and only after every one of the nine lookups found a view, so
     * no field is ever null.
     */
    private FragmentMusicNewBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnNext,
            @NonNull MaterialButton btnPrevious, @NonNull ConstraintLayout clEq,
            @NonNull ConstraintLayout clMusic, @NonNull FrameLayout flAdMob,
            @NonNull ShapeableImageView ivLeft, @NonNull ShapeableImageView ivRight,
            @NonNull AppCompatToggleButton togglePlay, @NonNull MaterialTextView tvMusicName) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.clEq = clEq;
        this.clMusic = clMusic;
        this.flAdMob = flAdMob;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.togglePlay = togglePlay;
        this.tvMusicName = tvMusicName;
    }

    /**
     * Returns the narrowed ConstraintLayout type, so callers need no cast to use layout-specific
     * methods on the root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMusicNewBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned unattached and without parent-derived layout params, so the caller
        // must add it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMusicNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is never attached during inflation, so bind always receives the layout root.
        // Attaching is done by hand below, and that requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_music_new, parent, false);
        if (attachToParent) {
            // This runs before bind, so a bind failure leaves the inflated tree inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches below rootView, so a matching id on the root view itself does not
     * count.
     */
    @NonNull
    public static FragmentMusicNewBinding bind(@NonNull View rootView) {
        // Leaves the block with id holding the first view that is missing.
        int id;
        missingId: {
            id = R.id.btn_next;
            // The declared type fixes the generic result, so a view with this id but another class
            // throws ClassCastException rather than reaching the missing-id message.
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btn_previous;
            MaterialButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
            if (btnPrevious == null) {
                break missingId;
            }

            id = R.id.cl_eq;
            ConstraintLayout clEq = ViewBindings.findChildViewById(rootView, id);
            if (clEq == null) {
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

            // iv_left and iv_right are checked after fl_ad_mob, so when fl_ad_mob and one of them
            // are both absent, fl_ad_mob is the one reported.
            id = R.id.iv_left;
            ShapeableImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ShapeableImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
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

            // Reached only when all nine views were found.
            return new FragmentMusicNewBinding((ConstraintLayout) rootView, btnNext, btnPrevious, clEq,
                    clMusic, flAdMob, ivLeft, ivRight, togglePlay, tvMusicName);
        }
        // For example, a layout without cl_eq gets through btn_next and btn_previous, breaks with
        // id equal to R.id.cl_eq, and the message ends with a name of the form package:id/cl_eq.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
