/*
 * Binds the fragment_primis layout, whose ConstraintLayout root holds one required ScrollView, to
 * a small holder. The inflate methods produce the tree and pass it to bind. bind uses the root
 * itself for one field and looks up only the ScrollView, throwing with its resource name if it is
 * absent.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evbetra.app.speakerlouder90.R;

public final class FragmentPrimisBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout ctlPrimis;

    @NonNull
    public final ScrollView slvPrimis;

    private FragmentPrimisBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout ctlPrimis, @NonNull ScrollView slvPrimis) {
        this.rootView = rootView;
        this.ctlPrimis = ctlPrimis;
        this.slvPrimis = slvPrimis;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPrimisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPrimisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_primis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrimisBinding bind(@NonNull View rootView) {
        // The root itself carries this field's view, so it is cast rather than looked up; child
        // lookups only search below the root and would never match it. As a result, ctlPrimis and
        // rootView refer to the same object.
        ConstraintLayout ctlPrimis = (ConstraintLayout) rootView;

        // This is the only child lookup. With a single required view, no labeled block is needed,
        // and the throw happens inline.
        int id = R.id.slv_primis;
        ScrollView slvPrimis = ViewBindings.findChildViewById(rootView, id);
        if (slvPrimis == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is passed twice, once as rootView for getRoot and once as ctlPrimis.
        return new FragmentPrimisBinding((ConstraintLayout) rootView, ctlPrimis, slvPrimis);
    }
}
