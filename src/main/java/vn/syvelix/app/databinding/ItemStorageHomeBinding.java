/*
 * Binds the item_storage_home layout, whose root is a LinearLayoutCompat rather than a
 * FrameLayout. inflate creates the tree from the resource and defers to bind. bind resolves eight
 * children, among them a Material LinearProgressIndicator, and keeps them in final fields. The
 * first child it cannot find aborts binding with a NullPointerException carrying that child's
 * resource name.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import vn.syvelix.app.R;

/**
 * Each field is fixed at construction, so callers update views through these references for as
 * long as the tree lives.
 */
public final class ItemStorageHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout btnHistory;

  @NonNull
  public final ConstraintLayout btnInternalStorage;

  @NonNull
  public final AppCompatImageView iconNext;

  @NonNull
  public final AppCompatImageView iconStorage;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final AppCompatTextView spaceStorage;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView textPercent;

  private ItemStorageHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout btnHistory, @NonNull ConstraintLayout btnInternalStorage,
      @NonNull AppCompatImageView iconNext, @NonNull AppCompatImageView iconStorage,
      @NonNull LinearProgressIndicator progress, @NonNull AppCompatTextView spaceStorage,
      @NonNull AppCompatTextView text, @NonNull AppCompatTextView textPercent) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.btnInternalStorage = btnInternalStorage;
    this.iconNext = iconNext;
    this.iconStorage = iconStorage;
    this.progress = progress;
    this.spaceStorage = spaceStorage;
    this.text = text;
    this.textPercent = textPercent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorageHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container, so the root's layout attributes are not turned into container layout
    // params, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorageHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call. The explicit addView below is the only attach
    // step, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_storage_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorageHomeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that is reported.
    int id;
    // Lookups go from btnHistory to textPercent, setting id before each one. The first null result
    // leaves the block with id pointing at that view. A found view of the wrong class throws a
    // ClassCastException at its assignment.
    missingId: {
      id = R.id.btnHistory;
      FrameLayout btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnInternalStorage;
      ConstraintLayout btnInternalStorage = ViewBindings.findChildViewById(rootView, id);
      if (btnInternalStorage == null) {
        break missingId;
      }

      id = R.id.iconNext;
      AppCompatImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.iconStorage;
      AppCompatImageView iconStorage = ViewBindings.findChildViewById(rootView, id);
      if (iconStorage == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.spaceStorage;
      AppCompatTextView spaceStorage = ViewBindings.findChildViewById(rootView, id);
      if (spaceStorage == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textPercent;
      AppCompatTextView textPercent = ViewBindings.findChildViewById(rootView, id);
      if (textPercent == null) {
        break missingId;
      }

      // All eight children were found. This cast throws a ClassCastException if the root is not a
      // LinearLayoutCompat.
      return new ItemStorageHomeBinding((LinearLayoutCompat) rootView, btnHistory,
          btnInternalStorage, iconNext, iconStorage, progress, spaceStorage, text, textPercent);
    }
    // For example, a missing progress view produces "Missing required view with ID:
    // <package>:id/progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
