/*
 * Binds R.layout.layout_native_ad_view_home by inflating it straight into a required parent and
 * binding that parent, so getRoot returns the caller's view. Its only field wraps the subtree with
 * id adView in a nested NativeAdVideoBinding.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;

public final class LayoutNativeAdViewHomeBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final NativeAdVideoBinding adView;

    private LayoutNativeAdViewHomeBinding(@NonNull View rootView, @NonNull NativeAdVideoBinding adView) {
        this.rootView = rootView;
        this.adView = adView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNativeAdViewHomeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaching happens inside this inflate call, so no addView is needed and parent itself is
        // bound.
        inflater.inflate(R.layout.layout_native_ad_view_home, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutNativeAdViewHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.adView;
            // The plain view is looked up first, so a missing adView produces the resource-name
            // exception; only then is it handed to NativeAdVideoBinding.bind.
            View adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }
            NativeAdVideoBinding binding_adView = NativeAdVideoBinding.bind(adView);

            return new LayoutNativeAdViewHomeBinding(rootView, binding_adView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
