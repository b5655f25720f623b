/*
 * Gives typed access to the three required text views of the smart_delete_dialog layout, whose
 * root must be a ConstraintLayout. The inflate overloads build the layout and pass its root to
 * bind. bind looks up btnDelete, errorMessage and title in that order, then either constructs the
 * binding or throws, naming the first ID it did not find.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;

public final class SmartDeleteDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnDelete;

  @NonNull
  public final AppCompatTextView errorMessage;

  @NonNull
  public final AppCompatTextView title;

  private SmartDeleteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnDelete, @NonNull AppCompatTextView errorMessage,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.errorMessage = errorMessage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smart_delete_dialog, parent, false);
    // Needs a non-null parent when attachToParent is true. The view is added before bind runs, so
    // it stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartDeleteDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw, with id still set to the failed lookup. For
    // example, if errorMessage is absent, btnDelete is found, id becomes R.id.errorMessage, and
    // the message names errorMessage even if title is also missing.
    missingId: {
      id = R.id.btnDelete;
      AppCompatTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      AppCompatTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException only when every ID was found.
      return new SmartDeleteDialogBinding((ConstraintLayout) rootView, btnDelete, errorMessage,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
