/*
 * Binds the dailog_finger_pointer layout, rooted in a ConstraintLayout, to sixteen public fields:
 * an animation view, image views, two guidelines, nested constraint layouts, text views and three
 * switches. Callers either inflate a new tree, optionally adding it to a parent, or call bind on
 * an existing root. bind resolves each child by id in declaration order and stops at the first one
 * that is absent, throwing a NullPointerException that names it. One field, parent, is not looked
 * up at all but is the root itself.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

public final class DailogFingerPointerBinding implements ViewBinding {
  /**
   * rootView and parent refer to the same object, because bind fills parent by casting rootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Declared as ShapeableImageView, unlike the other two image fields; the layout's view with this
   * id must be of that type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  /**
   * begin and end are ConstraintLayout Guideline objects resolved by id like any other child.
   */
  @NonNull
  public final Guideline begin;

  @NonNull
  public final Guideline end;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final MaterialTextView materialTextView;

  @NonNull
  public final MaterialTextView materialTextView2;

  @NonNull
  public final MaterialTextView materialTextView3;

  /**
   * Not a separate child: bind sets it to the root, so it exposes the same ConstraintLayout as
   * getRoot under another name.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final SwitchMaterial switchMaterial;

  @NonNull
  public final SwitchMaterial switchMaterial2;

  @NonNull
  public final SwitchMaterial switchMaterial3;

  @NonNull
  public final MaterialTextView tvMsg;

  /**
   * Private, so bind is the only way to create an instance, and it passes only non-null lookups,
   * keeping every field non-null.
   */
  private DailogFingerPointerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ShapeableImageView appCompatImageView,
      @NonNull AppCompatImageView appCompatImageView2,
      @NonNull AppCompatImageView appCompatImageView3, @NonNull Guideline begin,
      @NonNull Guideline end, @NonNull ConstraintLayout layout1,
      @NonNull ConstraintLayout layout2, @NonNull MaterialTextView materialTextView,
      @NonNull MaterialTextView materialTextView2, @NonNull MaterialTextView materialTextView3,
      @NonNull ConstraintLayout parent, @NonNull SwitchMaterial switchMaterial,
      @NonNull SwitchMaterial switchMaterial2, @NonNull SwitchMaterial switchMaterial3,
      @NonNull MaterialTextView tvMsg) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.appCompatImageView = appCompatImageView;
    this.appCompatImageView2 = appCompatImageView2;
    this.appCompatImageView3 = appCompatImageView3;
    this.begin = begin;
    this.end = end;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.materialTextView = materialTextView;
    this.materialTextView2 = materialTextView2;
    this.materialTextView3 = materialTextView3;
    this.parent = parent;
    this.switchMaterial = switchMaterial;
    this.switchMaterial2 = switchMaterial2;
    this.switchMaterial3 = switchMaterial3;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogFingerPointerBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree; the caller is responsible for placing getRoot wherever it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogFingerPointerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that addView below is the only place the root gets
    // attached.
    View root = inflater.inflate(R.layout.dailog_finger_pointer, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogFingerPointerBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on a break, it identifies exactly which required view
    // was not found.
    int id;
    missingId: {
      // Lookups follow field order; if two views are missing, only the earlier one in this
      // sequence is reported.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView;
      ShapeableImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView3;
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.begin;
      // findChildViewById is generic, so the result is cast to Guideline at this assignment and a
      // view of another type fails with ClassCastException.
      Guideline begin = ViewBindings.findChildViewById(rootView, id);
      if (begin == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.layout1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.materialTextView;
      MaterialTextView materialTextView = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView == null) {
        break missingId;
      }

      id = R.id.materialTextView2;
      MaterialTextView materialTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView2 == null) {
        break missingId;
      }

      id = R.id.materialTextView3;
      MaterialTextView materialTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView3 == null) {
        break missingId;
      }

      // Taken from the root instead of by id, so it can never be missing and does not change id.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.switchMaterial;
      SwitchMaterial switchMaterial = ViewBindings.findChildViewById(rootView, id);
      if (switchMaterial == null) {
        break missingId;
      }

      id = R.id.switchMaterial2;
      SwitchMaterial switchMaterial2 = ViewBindings.findChildViewById(rootView, id);
      if (switchMaterial2 == null) {
        break missingId;
      }

      id = R.id.switchMaterial3;
      SwitchMaterial switchMaterial3 = ViewBindings.findChildViewById(rootView, id);
      if (switchMaterial3 == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      MaterialTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reached only after all fifteen id lookups succeed; the root cast requires the layout's
      // root to be a ConstraintLayout.
      return new DailogFingerPointerBinding((ConstraintLayout) rootView, animationView,
          appCompatImageView, appCompatImageView2, appCompatImageView3, begin, end, layout1, layout2,
          materialTextView, materialTextView2, materialTextView3, parent, switchMaterial,
          switchMaterial2, switchMaterial3, tvMsg);
    }
    // getResourceName maps the numeric id to its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
