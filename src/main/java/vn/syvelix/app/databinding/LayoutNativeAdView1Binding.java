/*
 * Binds R.layout.layout_native_ad_view_1, whose views are inflated directly into a caller's
 * parent, so the binding's root is that parent. Besides plain placeholder views and a
 * ShimmerFrameLayout, it holds an ApplovinHomeNativeView found by id and a nested
 * NativeAdView1Binding built from the subtree with id adView. inflate requires a parent, inflates
 * into it and binds the parent. bind looks up all eight entries in order and throws with the
 * resource name of the first one absent. The instance only keeps these references and adds no
 * behaviour of its own.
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
import vn.syvelix.app.features.google.applovin.ApplovinHomeNativeView;

public final class LayoutNativeAdView1Binding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView adNotificationViewPlaceholder;

    /**
     * Holds the binding that NativeAdView1Binding.bind returned for the view with id adView, not
     * that view itself.
     */
    @NonNull
    public final NativeAdView1Binding adView;

    @NonNull
    public final ApplovinHomeNativeView applovinAdView;

    @NonNull
    public final View callToActionPlaceholder;

    @NonNull
    public final View mediaViewPlaceholder;

    @NonNull
    public final TextView primaryViewPlaceholder;

    @NonNull
    public final TextView tertiaryViewPlaceholder;

    @NonNull
    public final ShimmerFrameLayout viewPlaceholder;

    private LayoutNativeAdView1Binding(@NonNull View rootView, @NonNull TextView adNotificationViewPlaceholder,
            @NonNull NativeAdView1Binding adView, @NonNull ApplovinHomeNativeView applovinAdView,
            @NonNull View callToActionPlaceholder, @NonNull View mediaViewPlaceholder,
            @NonNull TextView primaryViewPlaceholder, @NonNull TextView tertiaryViewPlaceholder,
            @NonNull ShimmerFrameLayout viewPlaceholder) {
        this.rootView = rootView;
        this.adNotificationViewPlaceholder = adNotificationViewPlaceholder;
        this.adView = adView;
        this.applovinAdView = applovinAdView;
        this.callToActionPlaceholder = callToActionPlaceholder;
        this.mediaViewPlaceholder = mediaViewPlaceholder;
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
    public static LayoutNativeAdView1Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Checks the non-null contract at run time; the two-argument inflate below attaches to
        // parent, and the parent is what gets bound.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_native_ad_view_1, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutNativeAdView1Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Ids are assigned before each lookup so that, on a break, id names the view that was
            // not found; lookups stop at the first absence.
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
            // The nested bind runs only after R.id.adView was found and before the remaining
            // lookups, so any exception it throws surfaces before a later missing id would be
            // reported.
            NativeAdView1Binding binding_adView = NativeAdView1Binding.bind(adView);

            id = R.id.applovinAdView;
            ApplovinHomeNativeView applovinAdView = ViewBindings.findChildViewById(rootView, id);
            if (applovinAdView == null) {
                break missingId;
            }

            id = R.id.call_to_action_placeholder;
            View callToActionPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (callToActionPlaceholder == null) {
                break missingId;
            }

            id = R.id.media_view_placeholder;
            View mediaViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (mediaViewPlaceholder == null) {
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

            // rootView is passed without a cast, so any view that contains all these ids can be
            // bound, including the parent given to inflate.
            return new LayoutNativeAdView1Binding(rootView, adNotificationViewPlaceholder, binding_adView,
                    applovinAdView, callToActionPlaceholder, mediaViewPlaceholder, primaryViewPlaceholder,
                    tertiaryViewPlaceholder, viewPlaceholder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
