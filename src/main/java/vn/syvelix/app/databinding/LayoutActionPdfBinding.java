/*
 * Wraps the views of R.layout.layout_action_pdf in one object, so callers reach its five child
 * views through typed fields instead of repeated lookups. The inflate methods build the view tree
 * and pass it to bind, and bind can also be called on a tree that already exists. bind looks up
 * every child by id and creates the instance only when all are found; the first missing one ends
 * the lookup with an exception that names it.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;

public final class LayoutActionPdfBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout bgFrame;

    @NonNull
    public final AppCompatImageView btnActionImage;

    @NonNull
    public final AppCompatImageView iconAds;

    @NonNull
    public final AppCompatTextView tvActionName;

    @NonNull
    public final AppCompatTextView tvDes;

    private LayoutActionPdfBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bgFrame,
            @NonNull AppCompatImageView btnActionImage, @NonNull AppCompatImageView iconAds,
            @NonNull AppCompatTextView tvActionName, @NonNull AppCompatTextView tvDes) {
        this.rootView = rootView;
        this.bgFrame = bgFrame;
        this.btnActionImage = btnActionImage;
        this.iconAds = iconAds;
        this.tvActionName = tvActionName;
        this.tvDes = tvDes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutActionPdfBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attach gives a detached tree, so the root's layout attributes from
        // the XML are not applied until the caller places it in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutActionPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attach set to false lets parent supply the root's layout
        // params while the add is done separately below; passing true with a null parent fails at
        // parent.addView.
        View root = inflater.inflate(R.layout.layout_action_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutActionPdfBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so when a lookup returns null and the block
        // is left, id still names the missing view; lookups run in field order, so only the first
        // absent view is reported.
        missingId: {
            id = R.id.bgFrame;
            FrameLayout bgFrame = ViewBindings.findChildViewById(rootView, id);
            if (bgFrame == null) {
                break missingId;
            }

            id = R.id.btnActionImage;
            AppCompatImageView btnActionImage = ViewBindings.findChildViewById(rootView, id);
            if (btnActionImage == null) {
                break missingId;
            }

            id = R.id.iconAds;
            AppCompatImageView iconAds = ViewBindings.findChildViewById(rootView, id);
            if (iconAds == null) {
                break missingId;
            }

            id = R.id.tvActionName;
            AppCompatTextView tvActionName = ViewBindings.findChildViewById(rootView, id);
            if (tvActionName == null) {
                break missingId;
            }

            id = R.id.tvDes;
            AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a ConstraintLayout; any other root type
            // makes bind throw ClassCastException rather than the missing-view error.
            return new LayoutActionPdfBinding((ConstraintLayout) rootView, bgFrame, btnActionImage, iconAds,
                    tvActionName, tvDes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
