/*
 * Binds the views of R.layout.layout_collapsible_banner, whose children are inflated straight into
 * a parent the caller supplies rather than under a root of their own. The only inflate method
 * therefore requires a parent, adds the layout's children to it and then binds that parent, so
 * getRoot returns the caller's view. bind looks up six child views by id, including a
 * ShimmerFrameLayout, and throws with the name of the first one it cannot find.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.syvelix.app.R;

public final class LayoutCollapsibleBannerBinding implements ViewBinding {
    /**
     * Holds whatever view bind received; after inflate this is the caller's parent, not a view
     * created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout adManagerAdView;

    @NonNull
    public final TextView lblAds;

    @NonNull
    public final FrameLayout llAdManagerAdView;

    @NonNull
    public final ShimmerFrameLayout loadingBannerAds;

    @NonNull
    public final View shimmer1;

    @NonNull
    public final View viewPaddingAd;

    private LayoutCollapsibleBannerBinding(@NonNull View rootView, @NonNull FrameLayout adManagerAdView,
            @NonNull TextView lblAds, @NonNull FrameLayout llAdManagerAdView,
            @NonNull ShimmerFrameLayout loadingBannerAds, @NonNull View shimmer1, @NonNull View viewPaddingAd) {
        this.rootView = rootView;
        this.adManagerAdView = adManagerAdView;
        this.lblAds = lblAds;
        this.llAdManagerAdView = llAdManagerAdView;
        this.loadingBannerAds = loadingBannerAds;
        this.shimmer1 = shimmer1;
        this.viewPaddingAd = viewPaddingAd;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCollapsibleBannerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Checks the @NonNull contract at run time, because the layout needs a real parent to
        // receive its children.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated children to parent, which is why no
        // addView call follows and bind is given parent.
        inflater.inflate(R.layout.layout_collapsible_banner, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutCollapsibleBannerBinding bind(@NonNull View rootView) {
        int id;
        // Ids are set before each lookup, so a break leaves id pointing at the missing view, and
        // its resource name goes into the exception message.
        missingId: {
            id = R.id.adManagerAdView;
            FrameLayout adManagerAdView = ViewBindings.findChildViewById(rootView, id);
            if (adManagerAdView == null) {
                break missingId;
            }

            id = R.id.lblAds;
            TextView lblAds = ViewBindings.findChildViewById(rootView, id);
            if (lblAds == null) {
                break missingId;
            }

            id = R.id.llAdManagerAdView;
            FrameLayout llAdManagerAdView = ViewBindings.findChildViewById(rootView, id);
            if (llAdManagerAdView == null) {
                break missingId;
            }

            id = R.id.loadingBannerAds;
            ShimmerFrameLayout loadingBannerAds = ViewBindings.findChildViewById(rootView, id);
            if (loadingBannerAds == null) {
                break missingId;
            }

            id = R.id.shimmer1;
            View shimmer1 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer1 == null) {
                break missingId;
            }

            id = R.id.viewPaddingAd;
            View viewPaddingAd = ViewBindings.findChildViewById(rootView, id);
            if (viewPaddingAd == null) {
                break missingId;
            }

            // No cast is made, so bind accepts any view that contains all six ids, such as a
            // parent that holds these views among others.
            return new LayoutCollapsibleBannerBinding(rootView, adManagerAdView, lblAds, llAdManagerAdView,
                    loadingBannerAds, shimmer1, viewPaddingAd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
