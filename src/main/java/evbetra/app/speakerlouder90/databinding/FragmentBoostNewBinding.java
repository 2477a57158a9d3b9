/*
 * Inflates or binds the boost screen's layout and exposes its child views as final fields, each
 * typed to its widget. Both inflate overloads end in bind, which looks up each required child by
 * id in a fixed order. bind then either builds the holder through the private constructor or
 * throws, naming the first id it could not find. The root is held twice, as the private rootView
 * returned by getRoot and as the public scrollView field, and both point to the same ScrollView
 * instance.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.reloudly.custom.BoostSeekBarNew;
import evbetra.app.speakerlouder90.R;

/**
 * Instances come only from bind, so every field is non-null once a caller holds one.
 */
public final class FragmentBoostNewBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts it to ScrollView, so a layout with another root type
   * fails with ClassCastException when bind reaches that cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialTextView btnStop;

  @NonNull
  public final FrameLayout flAdMobBanner;

  @NonNull
  public final ShapeableImageView ivLeft;

  @NonNull
  public final ShapeableImageView ivRight;

  @NonNull
  public final RecyclerView rvBoostPresets;

  @NonNull
  public final RecyclerView rvSoundPresets;

  /**
   * Same object as rootView, taken from the cast in bind rather than found by id.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final BoostSeekBarNew seekBoostNew;

  @NonNull
  public final AppCompatSeekBar seekVolume;

  @NonNull
  public final ConstraintLayout seekVolumeLayout;

  @NonNull
  public final MaterialTextView tvBoostPresets;

  @NonNull
  public final MaterialTextView tvSoundBoost;

  @NonNull
  public final MaterialTextView tvVolume;

  @NonNull
  public final MaterialTextView tvVolumePresets;

  @NonNull
  public final View viewMax;

  @NonNull
  public final View viewMin;

  /**
   * Only stores the views bind has already resolved; it does no lookups or checks of its own.
   */
  private FragmentBoostNewBinding(@NonNull ScrollView rootView, @NonNull MaterialTextView btnStop,
      @NonNull FrameLayout flAdMobBanner, @NonNull ShapeableImageView ivLeft,
      @NonNull ShapeableImageView ivRight, @NonNull RecyclerView rvBoostPresets,
      @NonNull RecyclerView rvSoundPresets, @NonNull ScrollView scrollView,
      @NonNull BoostSeekBarNew seekBoostNew, @NonNull AppCompatSeekBar seekVolume,
      @NonNull ConstraintLayout seekVolumeLayout, @NonNull MaterialTextView tvBoostPresets,
      @NonNull MaterialTextView tvSoundBoost, @NonNull MaterialTextView tvVolume,
      @NonNull MaterialTextView tvVolumePresets, @NonNull View viewMax, @NonNull View viewMin) {
    this.rootView = rootView;
    this.btnStop = btnStop;
    this.flAdMobBanner = flAdMobBanner;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.rvBoostPresets = rvBoostPresets;
    this.rvSoundPresets = rvSoundPresets;
    this.scrollView = scrollView;
    this.seekBoostNew = seekBoostNew;
    this.seekVolume = seekVolume;
    this.seekVolumeLayout = seekVolumeLayout;
    this.tvBoostPresets = tvBoostPresets;
    this.tvSoundBoost = tvSoundBoost;
    this.tvVolume = tvVolume;
    this.tvVolumePresets = tvVolumePresets;
    this.viewMax = viewMax;
    this.viewMin = viewMin;
  }

  /**
   * Returns the ScrollView that bind received, meeting ViewBinding with a narrower return type.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * for the caller to place.
   */
  @NonNull
  public static FragmentBoostNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the view is added by parent.addView and
   * not by the inflater.
   */
  @NonNull
  public static FragmentBoostNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to that parent
    // without attaching, which keeps attaching as a separate step below.
    View root = inflater.inflate(R.layout.fragment_boost_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required view makes bind throw, so inflate fails the same way.
    return bind(root);
  }

  /**
   * Each lookup searches beneath rootView, and the first null result stops the scan, so when
   * several views are missing only the earliest in this order is reported.
   */
  @NonNull
  public static FragmentBoostNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Leaving the block by break skips the return and reaches the throw with id still set to the
    // view that failed.
    missingId: {
      // id is assigned before every lookup so that it always names the view last searched for.
      id = R.id.btn_stop;
      MaterialTextView btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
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

      id = R.id.ivRight;
      ShapeableImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rv_boost_presets;
      RecyclerView rvBoostPresets = ViewBindings.findChildViewById(rootView, id);
      if (rvBoostPresets == null) {
        break missingId;
      }

      id = R.id.rv_sound_presets;
      RecyclerView rvSoundPresets = ViewBindings.findChildViewById(rootView, id);
      if (rvSoundPresets == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast here, so there is no id to report for it.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.seek_boost_new;
      BoostSeekBarNew seekBoostNew = ViewBindings.findChildViewById(rootView, id);
      if (seekBoostNew == null) {
        break missingId;
      }

      id = R.id.seek_volume;
      AppCompatSeekBar seekVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekVolume == null) {
        break missingId;
      }

      id = R.id.seek_volume_layout;
      ConstraintLayout seekVolumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekVolumeLayout == null) {
        break missingId;
      }

      id = R.id.tv_boost_presets;
      MaterialTextView tvBoostPresets = ViewBindings.findChildViewById(rootView, id);
      if (tvBoostPresets == null) {
        break missingId;
      }

      id = R.id.tv_sound_boost;
      MaterialTextView tvSoundBoost = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundBoost == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      MaterialTextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tv_volume_presets;
      MaterialTextView tvVolumePresets = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumePresets == null) {
        break missingId;
      }

      id = R.id.view_max;
      View viewMax = ViewBindings.findChildViewById(rootView, id);
      if (viewMax == null) {
        break missingId;
      }

      id = R.id.view_min;
      View viewMin = ViewBindings.findChildViewById(rootView, id);
      if (viewMin == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is passed twice, once as
      // rootView and once as scrollView.
      return new FragmentBoostNewBinding((ScrollView) rootView, btnStop, flAdMobBanner, ivLeft,
          ivRight, rvBoostPresets, rvSoundPresets, scrollView, seekBoostNew, seekVolume,
          seekVolumeLayout, tvBoostPresets, tvSoundBoost, tvVolume, tvVolumePresets, viewMax,
          viewMin);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a failure on the
    // seek_volume lookup reads as id/seek_volume rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to a fixed prefix, giving for example "Missing required view
    // with ID: " followed by the tv_volume entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
