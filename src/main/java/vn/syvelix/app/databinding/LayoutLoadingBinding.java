/*
 * Binds R.layout.layout_loading, a FrameLayout root that holds a ProgressBar. inflate builds the
 * tree and optionally attaches it, then bind finds the progress bar by id and returns the binding.
 * If the progress bar is missing, bind throws with its resource name.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;

public final class LayoutLoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Refers to the same object as rootView: bind fills both from the root view, so container is
     * the layout's root FrameLayout rather than a child of it.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ProgressBar loading;

    private LayoutLoadingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
            @NonNull ProgressBar loading) {
        this.rootView = rootView;
        this.container = container;
        this.loading = loading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a FrameLayout fails with
            // ClassCastException before the missing-view check can run.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            return new LayoutLoadingBinding((FrameLayout) rootView, container, loading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
