/*
 * Binds the upgrade button of the view upgrade layout, which is inflated into an existing parent.
 * inflate requires a parent, adds the layout's views to it and binds that parent, so the parent is
 * returned as the root and btnUpgradePro is looked up beneath it.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;

public final class ViewUpgradeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView btnUpgradePro;

  private ViewUpgradeBinding(@NonNull View rootView,
      @NonNull AppCompatTextView btnUpgradePro) {
    this.rootView = rootView;
    this.btnUpgradePro = btnUpgradePro;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null, since it receives the inflated views and becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_upgrade, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewUpgradeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required view; if it is absent, bind throws a NullPointerException whose
      // message ends with id/btnUpgradePro.
      id = R.id.btnUpgradePro;
      AppCompatTextView btnUpgradePro = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradePro == null) {
        break missingId;
      }

      // rootView is not cast, so any View holding btnUpgradePro under this id is accepted as the
      // root.
      return new ViewUpgradeBinding(rootView, btnUpgradePro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
