/*
 * Wraps the root of R.layout.layout_error_extract_files, which has no child views to bind, so the
 * binding gives typed access to the root only. inflate builds the tree detached or adds it to a
 * parent, and bind checks and casts the root.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import vn.syvelix.app.R;

public final class LayoutErrorExtractFilesBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    private LayoutErrorExtractFilesBinding(@NonNull LinearLayoutCompat rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutErrorExtractFilesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutErrorExtractFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_error_extract_files, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutErrorExtractFilesBinding bind(@NonNull View rootView) {
        // With no child lookups, this null check and the cast below are the only validation; a
        // root that is not a LinearLayoutCompat throws ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutErrorExtractFilesBinding((LinearLayoutCompat) rootView);
    }
}
