/*
 * Binds R.layout.layout_native_ad_view_super, inflating its views directly into a parent that the
 * caller must supply and that becomes the binding's root. It exposes placeholder views, a
 * ShimmerFrameLayout, an ApplovinNativeNormalView and a nested NativeAdViewSuperBinding for the
 * subtree with id adView. inflate adds the layout to the parent and then calls bind on that
 * parent. bind resolves each entry in field order and throws with the resource name of the first
 * missing id. Its structure matches LayoutNativeAdView1Binding, except for the native view type
 * and a second call-to-action placeholder in place of the media placeholder.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.syvelix.app.R;
import vn.syvelix.app.features.google.applovin.ApplovinNativeNormalView;

public final class LayoutNativeAdViewSuperBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView adNotificationViewPlaceholder;

    @NonNull
    public final NativeAdViewSuperBinding adView;

    @NonNull
    public final ApplovinNativeNormalView applovinAdView;

    @NonNull
    public final View callToActionPlaceholder;

    /**
     * A separate view from callToActionPlaceholder, looked up by its own id,
     * R.id.call_to_action_placeholder1; both must be present for bind to succeed.
     */
    @NonNull
    public final View callToActionPlaceholder1;

    @NonNull
    public final TextView primaryViewPlaceholder;

    @NonNull
    public final TextView tertiaryViewPlaceholder;

    @NonNull
    public final ShimmerFrameLayout viewPlaceholder;

    private LayoutNativeAdViewSuperBinding(@NonNull View rootView, @NonNull TextView adNotificationViewPlaceholder,
            @NonNull NativeAdViewSuperBinding adView, @NonNull ApplovinNativeNormalView applovinAdView,
            @NonNull View callToActionPlaceholder, @NonNull View callToActionPlaceholder1,
            @NonNull TextView primaryViewPlaceholder, @NonNull TextView tertiaryViewPlaceholder,
            @NonNull ShimmerFrameLayout viewPlaceholder) {
        this.rootView = rootView;
        this.adNotificationViewPlaceholder = adNotificationViewPlaceholder;
        this.adView = adView;
        this.applovinAdView = applovinAdView;
        this.callToActionPlaceholder = callToActionPlaceholder;
        this.callToActionPlaceholder1 = callToActionPlaceholder1;
        this.primaryViewPlaceholder = primaryViewPlaceholder;
        this.tertiaryViewPlaceholder = tertiaryViewPlaceholder;
        this.viewPlaceholder = viewPlaceholder;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNativeAdViewSuperBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails fast on a null parent, since the layout's children have no other place to attach.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_native_ad_view_super, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutNativeAdViewSuperBinding bind(@NonNull View rootView) {
        int id;
        // Each id is written before its lookup, so the exception after the block names exactly the
        // first view that was not found.
        missingId: {
            id = R.id.ad_notification_view_placeholder;
            TextView adNotificationViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (adNotificationViewPlaceholder == null) {
                break missingId;
            }

            id = R.id.adView;
            View adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }
            // adView is only checked for presence here; building its nested binding is left to
            // NativeAdViewSuperBinding.bind, which runs before the later lookups.
            NativeAdViewSuperBinding binding_adView = NativeAdViewSuperBinding.bind(adView);

            id = R.id.applovinAdView;
            ApplovinNativeNormalView applovinAdView = ViewBindings.findChildViewById(rootView, id);
            if (applovinAdView == null) {
                break missingId;
            }

            id = R.id.call_to_action_placeholder;
            View callToActionPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (callToActionPlaceholder == null) {
                break missingId;
            }

            id = R.id.call_to_action_placeholder1;
            View callToActionPlaceholder1 = ViewBindings.findChildViewById(rootView, id);
            if (callToActionPlaceholder1 == null) {
                break missingId;
            }

            id = R.id.primary_view_placeholder;
            TextView primaryViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (primaryViewPlaceholder == null) {
                break missingId;
            }

            id = R.id.tertiary_view_placeholder;
            TextView tertiaryViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryViewPlaceholder == null) {
                break missingId;
            }

            id = R.id.viewPlaceholder;
            ShimmerFrameLayout viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (viewPlaceholder == null) {
                break missingId;
            }

            return new LayoutNativeAdViewSuperBinding(rootView, adNotificationViewPlaceholder, binding_adView,
                    applovinAdView, callToActionPlaceholder, callToActionPlaceholder1, primaryViewPlaceholder,
                    tertiaryViewPlaceholder, viewPlaceholder);
        }
        // getResourceName gives the id in its full package:type/name form, which the message
        // appends to show which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
