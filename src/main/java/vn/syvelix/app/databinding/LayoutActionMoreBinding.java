/*
 * Wraps the layout_action_more layout, a FrameLayout root with three AppCompatTextViews:
 * btnDelete, btnInfo and btnRename. inflate creates the tree and passes it to bind. bind resolves
 * each id in turn and constructs the binding only if all three are present, throwing a
 * NullPointerException for the first absent one.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;

public final class LayoutActionMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnDelete;

  @NonNull
  public final AppCompatTextView btnInfo;

  @NonNull
  public final AppCompatTextView btnRename;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private LayoutActionMoreBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnDelete, @NonNull AppCompatTextView btnInfo,
      @NonNull AppCompatTextView btnRename) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnInfo = btnInfo;
    this.btnRename = btnRename;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted only for layout params. The attach happens through addView below, which
    // fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_action_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionMoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btnDelete;
      AppCompatTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      AppCompatTextView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnRename;
      AppCompatTextView btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      // Casting to FrameLayout ties this binding to a layout whose root element is a FrameLayout.
      return new LayoutActionMoreBinding((FrameLayout) rootView, btnDelete, btnInfo, btnRename);
    }
    // getResourceName converts the int id into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
