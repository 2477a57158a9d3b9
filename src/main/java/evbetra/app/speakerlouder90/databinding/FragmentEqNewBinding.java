/*
 * Builds a typed holder for the views of the fragment_eq_new layout, so callers reach each view
 * through a field instead of looking it up by id. Callers start at either inflate method, which
 * turns the layout into a view tree and passes its root to bind, or they call bind directly on a
 * tree they already have. bind finds all 22 required child views in a fixed order and stops at the
 * first one that is absent. Only when every lookup succeeds does it call the private constructor.
 * The returned object then holds fixed references that never change.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.reloudly.custom.BoostSeekBarNew;
import evbetra.app.speakerlouder90.R;
import evbetra.app.speakerlouder90.ui.EqSeekBar;

public final class FragmentEqNewBinding implements ViewBinding {
    /**
     * The same object that bind received, cast to ConstraintLayout; bind fails with
     * ClassCastException first if the layout root is any other type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BoostSeekBarNew boostBass;

    @NonNull
    public final BoostSeekBarNew boostVirtualizer;

    @NonNull
    public final ShapeableImageView btnSave;

    @NonNull
    public final View centerView;

    @NonNull
    public final ConstraintLayout clEq;

    @NonNull
    public final ConstraintLayout eqLayout;

    @NonNull
    public final FrameLayout flAdMobBanner;

    @NonNull
    public final ShapeableImageView ivLeft;

    @NonNull
    public final ShapeableImageView ivRight;

    /**
     * The five EqSeekBar fields are looked up in numeric order, so when several are missing the
     * error names the lowest-numbered id.
     */
    @NonNull
    public final EqSeekBar seekEq1;

    @NonNull
    public final EqSeekBar seekEq2;

    @NonNull
    public final EqSeekBar seekEq3;

    @NonNull
    public final EqSeekBar seekEq4;

    @NonNull
    public final EqSeekBar seekEq5;

    @NonNull
    public final MaterialTextView spinnerTitle;

    @NonNull
    public final SwitchCompat switchEq;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final MaterialTextView tvControls;

    @NonNull
    public final View viewMaxBass;

    @NonNull
    public final View viewMaxVirtualizer;

    @NonNull
    public final View viewMinBass;

    @NonNull
    public final View viewMinVirtualizer;

    private FragmentEqNewBinding(@NonNull ConstraintLayout rootView, @NonNull BoostSeekBarNew boostBass,
            @NonNull BoostSeekBarNew boostVirtualizer, @NonNull ShapeableImageView btnSave,
            @NonNull View centerView, @NonNull ConstraintLayout clEq, @NonNull ConstraintLayout eqLayout,
            @NonNull FrameLayout flAdMobBanner, @NonNull ShapeableImageView ivLeft,
            @NonNull ShapeableImageView ivRight, @NonNull EqSeekBar seekEq1, @NonNull EqSeekBar seekEq2,
            @NonNull EqSeekBar seekEq3, @NonNull EqSeekBar seekEq4, @NonNull EqSeekBar seekEq5,
            @NonNull MaterialTextView spinnerTitle, @NonNull SwitchCompat switchEq,
            @NonNull ConstraintLayout topLayout, @NonNull MaterialTextView tvControls,
            @NonNull View viewMaxBass, @NonNull View viewMaxVirtualizer, @NonNull View viewMinBass,
            @NonNull View viewMinVirtualizer) {
        this.rootView = rootView;
        this.boostBass = boostBass;
        this.boostVirtualizer = boostVirtualizer;
        this.btnSave = btnSave;
        this.centerView = centerView;
        this.clEq = clEq;
        this.eqLayout = eqLayout;
        this.flAdMobBanner = flAdMobBanner;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.seekEq1 = seekEq1;
        this.seekEq2 = seekEq2;
        this.seekEq3 = seekEq3;
        this.seekEq4 = seekEq4;
        this.seekEq5 = seekEq5;
        this.spinnerTitle = spinnerTitle;
        this.switchEq = switchEq;
        this.topLayout = topLayout;
        this.tvControls = tvControls;
        this.viewMaxBass = viewMaxBass;
        this.viewMaxVirtualizer = viewMaxVirtualizer;
        this.viewMinBass = viewMinBass;
        this.viewMinVirtualizer = viewMinVirtualizer;
    }

    /**
     * Returns the narrowed ConstraintLayout type rather than plain View, so callers can use the
     * root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root gets no layout params from a parent, and the
     * caller must add getRoot() to a container itself.
     */
    @NonNull
    public static FragmentEqNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, the
     * addView call throws NullPointerException.
     */
    @NonNull
    public static FragmentEqNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so even with a parent the returned view is the layout
        // root rather than the parent, which is what bind needs; the parent is only used to build
        // layout params.
        View root = inflater.inflate(R.layout.fragment_eq_new, parent, false);
        if (attachToParent) {
            // Attaching happens before bind runs, so if bind throws, the inflated tree is still
            // left inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree whose root matches this layout's shape, whether it came from inflate or
     * was already on screen.
     */
    @NonNull
    public static FragmentEqNewBinding bind(@NonNull View rootView) {
        // Leaves the block with id holding the first view that is missing.
        int id;
        missingId: {
            id = R.id.boost_bass;
            // The assignment's type fixes the generic result, so a view that has the right id but
            // the wrong class throws ClassCastException here instead of taking the missing-id
            // path.
            BoostSeekBarNew boostBass = ViewBindings.findChildViewById(rootView, id);
            if (boostBass == null) {
                break missingId;
            }

            id = R.id.boost_virtualizer;
            BoostSeekBarNew boostVirtualizer = ViewBindings.findChildViewById(rootView, id);
            if (boostVirtualizer == null) {
                break missingId;
            }

            id = R.id.btn_save;
            ShapeableImageView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.centerView;
            View centerView = ViewBindings.findChildViewById(rootView, id);
            if (centerView == null) {
                break missingId;
            }

            id = R.id.cl_eq;
            ConstraintLayout clEq = ViewBindings.findChildViewById(rootView, id);
            if (clEq == null) {
                break missingId;
            }

            id = R.id.eq_layout;
            ConstraintLayout eqLayout = ViewBindings.findChildViewById(rootView, id);
            if (eqLayout == null) {
                break missingId;
            }

            id = R.id.fl_ad_mob_banner;
            FrameLayout flAdMobBanner = ViewBindings.findChildViewById(rootView, id);
            if (flAdMobBanner == null) {
                break missingId;
            }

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

            id = R.id.seek_eq_1;
            EqSeekBar seekEq1 = ViewBindings.findChildViewById(rootView, id);
            if (seekEq1 == null) {
                break missingId;
            }

            id = R.id.seek_eq_2;
            EqSeekBar seekEq2 = ViewBindings.findChildViewById(rootView, id);
            if (seekEq2 == null) {
                break missingId;
            }

            id = R.id.seek_eq_3;
            EqSeekBar seekEq3 = ViewBindings.findChildViewById(rootView, id);
            if (seekEq3 == null) {
                break missingId;
            }

            id = R.id.seek_eq_4;
            EqSeekBar seekEq4 = ViewBindings.findChildViewById(rootView, id);
            if (seekEq4 == null) {
                break missingId;
            }

            id = R.id.seek_eq_5;
            EqSeekBar seekEq5 = ViewBindings.findChildViewById(rootView, id);
            if (seekEq5 == null) {
                break missingId;
            }

            id = R.id.spinner_title;
            MaterialTextView spinnerTitle = ViewBindings.findChildViewById(rootView, id);
            if (spinnerTitle == null) {
                break missingId;
            }

            id = R.id.switch_eq;
            SwitchCompat switchEq = ViewBindings.findChildViewById(rootView, id);
            if (switchEq == null) {
                break missingId;
            }

            id = R.id.top_layout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.tv_controls;
            MaterialTextView tvControls = ViewBindings.findChildViewById(rootView, id);
            if (tvControls == null) {
                break missingId;
            }

            id = R.id.view_max_bass;
            View viewMaxBass = ViewBindings.findChildViewById(rootView, id);
            if (viewMaxBass == null) {
                break missingId;
            }

            id = R.id.view_max_virtualizer;
            View viewMaxVirtualizer = ViewBindings.findChildViewById(rootView, id);
            if (viewMaxVirtualizer == null) {
                break missingId;
            }

            id = R.id.view_min_bass;
            View viewMinBass = ViewBindings.findChildViewById(rootView, id);
            if (viewMinBass == null) {
                break missingId;
            }

            id = R.id.view_min_virtualizer;
            View viewMinVirtualizer = ViewBindings.findChildViewById(rootView, id);
            if (viewMinVirtualizer == null) {
                break missingId;
            }

            // Reached only after all 22 lookups succeeded; the cast of rootView happens only at
            // this point, after the lookups.
            return new FragmentEqNewBinding((ConstraintLayout) rootView, boostBass, boostVirtualizer, btnSave,
                    centerView, clEq, eqLayout, flAdMobBanner, ivLeft, ivRight, seekEq1, seekEq2, seekEq3,
                    seekEq4, seekEq5, spinnerTitle, switchEq, topLayout, tvControls, viewMaxBass,
                    viewMaxVirtualizer, viewMinBass, viewMinVirtualizer);
        }
        // For example, if seek_eq_3 is absent, id still holds R.id.seek_eq_3, and getResourceName
        // turns it into a readable name of the form package:id/seek_eq_3.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that resource name, so the exception points
        // at the first view that could not be found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
