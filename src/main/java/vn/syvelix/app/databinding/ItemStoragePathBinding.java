/*
 * Binds the item_storage_path layout, which has a FrameLayout root and one required text view,
 * tvPathName. A missing tvPathName makes bind throw a NullPointerException.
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

public final class ItemStoragePathBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvPathName;

  private ItemStoragePathBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvPathName) {
    this.rootView = rootView;
    this.tvPathName = tvPathName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoragePathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoragePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching happens through addView when
    // requested, and it throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_storage_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoragePathBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that is reported.
    int id;
    // With a single lookup, any break means tvPathName was not found, and id still holds
    // R.id.tvPathName for the message.
    missingId: {
      id = R.id.tvPathName;
      AppCompatTextView tvPathName = ViewBindings.findChildViewById(rootView, id);
      if (tvPathName == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a FrameLayout.
      return new ItemStoragePathBinding((FrameLayout) rootView, tvPathName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
