/*
 * Gives typed access to the seven required views of the activity_apps_list layout. Both inflate
 * overloads inflate the layout and hand its root to bind. bind finds each view by ID and builds
 * the instance, or throws a NullPointerException naming the first ID it could not find. getRoot
 * returns the root as the ConstraintLayout that bind cast it to.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

public final class ActivityAppsListBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialCheckBox checkBoxAll;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvAppsList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final MaterialTextView tvToolbarTitle;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind has already
   * checked every field for null.
   */
  private ActivityAppsListBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnBack,
      @NonNull MaterialCheckBox checkBoxAll, @NonNull ConstraintLayout clToolbar,
      @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView rvAppsList,
      @NonNull SearchView searchView, @NonNull MaterialTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.checkBoxAll = checkBoxAll;
    this.clToolbar = clToolbar;
    this.progressBar = progressBar;
    this.rvAppsList = rvAppsList;
    this.searchView = searchView;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the root from the XML, and
    // the root is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, but passing parent still
    // gives the root layout params from it. When attachToParent is true, parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_apps_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppsListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Each miss breaks out of this block with id still holding the failing ID. The success path
    // returns inside the block, so the lines after it run only on a miss. Example: if
    // check_box_all is absent, btn_back is found first and id is R.id.check_box_all at the break.
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.check_box_all;
      MaterialCheckBox checkBoxAll = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAll == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_apps_list;
      RecyclerView rvAppsList = ViewBindings.findChildViewById(rootView, id);
      if (rvAppsList == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      MaterialTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityAppsListBinding((ConstraintLayout) rootView, btnBack, checkBoxAll,
          clToolbar, progressBar, rvAppsList, searchView, tvToolbarTitle);
    }
    // getResourceName returns the package:type/entry form, so in the example above the message
    // ends in id/check_box_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
