/*
 * Binds the four child views of the action_line_view layout (leftView, rightView, textActionView
 * and txtOr) to typed final fields. Unlike the other bindings here, inflate adds the layout's
 * views straight into the caller's parent and binds that parent, so the parent itself becomes the
 * root that getRoot returns.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import vn.syvelix.app.R;

public final class ActionLineViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; when the binding comes from inflate, this is the caller's
   * parent ViewGroup, not a view inflated from the layout.
   */
  private final View rootView;

  public final View leftView;

  public final View rightView;

  public final AppCompatTextView textActionView;

  public final AppCompatTextView txtOr;

  private ActionLineViewBinding(View rootView, View leftView, View rightView,
      AppCompatTextView textActionView, AppCompatTextView txtOr) {
    this.rootView = rootView;
    this.leftView = leftView;
    this.rightView = rightView;
    this.textActionView = textActionView;
    this.txtOr = txtOr;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActionLineViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The parent is required because the inflated views have nowhere else to go; a null parent
    // fails here with a NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent, so nothing else has to add it before bind searches parent for the ids.
    inflater.inflate(R.layout.action_line_view, parent);
    return bind(parent);
  }

  public static ActionLineViewBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.leftView;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.rightView;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.textActionView;
      AppCompatTextView textActionView = ViewBindings.findChildViewById(rootView, id);
      if (textActionView == null) {
        break missingId;
      }

      id = R.id.txtOr;
      AppCompatTextView txtOr = ViewBindings.findChildViewById(rootView, id);
      if (txtOr == null) {
        break missingId;
      }

      return new ActionLineViewBinding(rootView, leftView, rightView, textActionView, txtOr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
