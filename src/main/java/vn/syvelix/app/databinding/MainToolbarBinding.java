/*
 * Wraps an inflated main_toolbar layout so callers reach its four child views as typed, non-null
 * fields. Both inflate overloads go through the three-argument inflate, which passes the new view
 * to bind. bind looks up each child by id and calls the private constructor only when all four are
 * found, so a binding never has an empty field. When a child is absent, bind throws a
 * NullPointerException that names its resource id.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;
import vn.syvelix.app.features.view.CMAUpgradeView;

/**
 * Binding for main_toolbar: a LinearLayout root holding title, btnUpgradePro, btnSearch,
 * btnSetting.
 */
public final class MainToolbarBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, typed as the LinearLayout that bind casts the root
   * to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final CMAUpgradeView btnUpgradePro;

  @NonNull
  public final AppCompatImageView btnSearch;

  @NonNull
  public final AppCompatImageView btnSetting;

  private MainToolbarBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView title,
      @NonNull CMAUpgradeView btnUpgradePro, @NonNull AppCompatImageView btnSearch,
      @NonNull AppCompatImageView btnSetting) {
    this.rootView = rootView;
    this.title = title;
    this.btnUpgradePro = btnUpgradePro;
    this.btnSearch = btnSearch;
    this.btnSetting = btnSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the view comes back detached, and the caller adds it
   * to a container.
   */
  @NonNull
  public static MainToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is this layout's own view; parent, when given, only supplies
    // layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_toolbar, parent, false);
    // The view is already in parent before bind runs, so if bind throws for a missing child the
    // view stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order title, btnUpgradePro, btnSearch, btnSetting, and id always holds
      // the one just tried. For example, if only btnSearch is absent, id is R.id.btnSearch at the
      // break, and the message names btnSearch.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.btnUpgradePro;
      CMAUpgradeView btnUpgradePro = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradePro == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      AppCompatImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      AppCompatImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is this layout's LinearLayout root.
      return new MainToolbarBinding((LinearLayout) rootView, title, btnUpgradePro, btnSearch,
          btnSetting);
    }
    // getResourceName gives the full name in the form package:id/entry, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it returns a complete binding or throws this unchecked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
