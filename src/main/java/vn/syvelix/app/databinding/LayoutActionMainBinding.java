/*
 * Gives typed access to the layout_action_main layout: a FrameLayout root with four
 * AppCompatImageViews and one AppCompatTextView. inflate creates the tree and passes it to bind,
 * and bind may also wrap a view already inflated from that layout. bind fetches the five children
 * in declaration order, returns a binding only when all exist, and otherwise throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;

public final class LayoutActionMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView actionCompress;

  /**
   * The only text view among the five children; bind's assignment throws ClassCastException if the
   * layout gives actionCount a class other than AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView actionCount;

  @NonNull
  public final AppCompatImageView actionExtract;

  @NonNull
  public final AppCompatImageView actionMore;

  @NonNull
  public final AppCompatImageView actionShare;

  private LayoutActionMainBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView actionCompress, @NonNull AppCompatTextView actionCount,
      @NonNull AppCompatImageView actionExtract, @NonNull AppCompatImageView actionMore,
      @NonNull AppCompatImageView actionShare) {
    this.rootView = rootView;
    this.actionCompress = actionCompress;
    this.actionCount = actionCount;
    this.actionExtract = actionExtract;
    this.actionMore = actionMore;
    this.actionShare = actionShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever the caller asks for, because attaching is done by
    // addView below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_action_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.actionCompress;
      AppCompatImageView actionCompress = ViewBindings.findChildViewById(rootView, id);
      if (actionCompress == null) {
        break missingId;
      }

      id = R.id.actionCount;
      AppCompatTextView actionCount = ViewBindings.findChildViewById(rootView, id);
      if (actionCount == null) {
        break missingId;
      }

      id = R.id.actionExtract;
      AppCompatImageView actionExtract = ViewBindings.findChildViewById(rootView, id);
      if (actionExtract == null) {
        break missingId;
      }

      id = R.id.actionMore;
      AppCompatImageView actionMore = ViewBindings.findChildViewById(rootView, id);
      if (actionMore == null) {
        break missingId;
      }

      id = R.id.actionShare;
      AppCompatImageView actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new LayoutActionMainBinding((FrameLayout) rootView, actionCompress, actionCount,
          actionExtract, actionMore, actionShare);
    }
    // Reached only through a break, so id holds the lookup that failed: if actionCompress and
    // actionCount exist but actionExtract does not, the message names actionExtract.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
