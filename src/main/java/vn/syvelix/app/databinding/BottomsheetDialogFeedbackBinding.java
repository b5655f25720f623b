/*
 * Binds the feedback bottom sheet layout: a LinearLayoutCompat root holding a text view exposed as
 * btnFeedback and an edit text exposed as txtFeedback. inflate builds the tree and hands it to
 * bind, which requires both children and throws naming the first one it cannot find.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;

public final class BottomsheetDialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnFeedback;

  @NonNull
  public final AppCompatEditText txtFeedback;

  private BottomsheetDialogFeedbackBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnFeedback, @NonNull AppCompatEditText txtFeedback) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.txtFeedback = txtFeedback;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation so the binding wraps the new root; pass a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetDialogFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btnFeedback is checked before txtFeedback, so if both are missing the exception names
    // btnFeedback. The root is cast to LinearLayoutCompat only once both are found.
    missingId: {
      id = R.id.btnFeedback;
      AppCompatTextView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.txtFeedback;
      AppCompatEditText txtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (txtFeedback == null) {
        break missingId;
      }

      return new BottomsheetDialogFeedbackBinding((LinearLayoutCompat) rootView, btnFeedback,
          txtFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
