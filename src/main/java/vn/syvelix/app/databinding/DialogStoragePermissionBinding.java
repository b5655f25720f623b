/*
 * Binds the dialog_storage_permission layout: a LinearLayoutCompat root with a cancel image and an
 * included item laid out by ItemPermissionBinding. inflate creates the root and passes it to bind.
 * bind finds the cancel image, then finds the included item's root and binds it as a nested
 * ItemPermissionBinding. The nested binding lets callers reach the item's own views through the
 * itemPermission field.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;

public final class DialogStoragePermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnCancel;

  /**
   * A nested binding, not a view. Its root is the child that has the itemPermission id.
   */
  @NonNull
  public final ItemPermissionBinding itemPermission;

  private DialogStoragePermissionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnCancel, @NonNull ItemPermissionBinding itemPermission) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.itemPermission = itemPermission;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoragePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoragePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so any parent only provides layout params. Attaching happens in
    // the next step.
    View root = inflater.inflate(R.layout.dialog_storage_permission, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoragePermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      AppCompatImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.itemPermission;
      // Fetched as a plain View because it is used only as the root for the nested binding.
      View itemPermission = ViewBindings.findChildViewById(rootView, id);
      if (itemPermission == null) {
        break missingId;
      }
      // Runs only once the child with this id exists. Any views the nested bind needs are resolved
      // inside ItemPermissionBinding.bind.
      ItemPermissionBinding binditemPermission = ItemPermissionBinding.bind(itemPermission);

      // The cast to LinearLayoutCompat happens after both lookups. A root of another type throws
      // ClassCastException here.
      return new DialogStoragePermissionBinding((LinearLayoutCompat) rootView, btnCancel,
          binditemPermission);
    }
    // Reached only through a break, with id holding either btnCancel or itemPermission, whichever
    // was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
