/*
 * Binds the item_zip_file_selected layout, the widest here: a LinearLayoutCompat root with a
 * FrameLayout, three AppCompatImageViews, a SquaredImageView, a CardView, a Material
 * CircularProgressIndicator and two text views. inflate builds the layout and routes its root
 * through bind, which callers may also invoke directly on such a view. bind looks up all nine
 * children in alphabetical id order, throwing a NullPointerException at the first one absent, and
 * passes them positionally to the private constructor. Every field is final and non-null once an
 * instance exists.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import vn.syvelix.app.R;
import vn.syvelix.app.features.view.SquaredImageView;

public final class ItemZipFileSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout btnOpenFile;

  @NonNull
  public final AppCompatImageView iconCheckboxFake;

  @NonNull
  public final AppCompatImageView iconDelete;

  @NonNull
  public final AppCompatImageView iconError;

  @NonNull
  public final SquaredImageView iconFile;

  @NonNull
  public final CardView llIconFile;

  /**
   * Comes from the Material Components library, so the layout must declare this exact class for
   * bind's assignment to succeed.
   */
  @NonNull
  public final CircularProgressIndicator prgProcessing;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvNameFile;

  /**
   * Parameters are positional and several share the type AppCompatImageView, so swapping
   * iconCheckboxFake, iconDelete and iconError in a call would compile but wire the wrong views.
   */
  private ItemZipFileSelectedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout btnOpenFile, @NonNull AppCompatImageView iconCheckboxFake,
      @NonNull AppCompatImageView iconDelete, @NonNull AppCompatImageView iconError,
      @NonNull SquaredImageView iconFile, @NonNull CardView llIconFile,
      @NonNull CircularProgressIndicator prgProcessing, @NonNull AppCompatTextView tvInfo,
      @NonNull AppCompatTextView tvNameFile) {
    this.rootView = rootView;
    this.btnOpenFile = btnOpenFile;
    this.iconCheckboxFake = iconCheckboxFake;
    this.iconDelete = iconDelete;
    this.iconError = iconError;
    this.iconFile = iconFile;
    this.llIconFile = llIconFile;
    this.prgProcessing = prgProcessing;
    this.tvInfo = tvInfo;
    this.tvNameFile = tvNameFile;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZipFileSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZipFileSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; parent only supplies layout params. The
    // addView below performs the attach, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_zip_file_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZipFileSelectedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btnOpenFile;
      FrameLayout btnOpenFile = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenFile == null) {
        break missingId;
      }

      id = R.id.iconCheckboxFake;
      AppCompatImageView iconCheckboxFake = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckboxFake == null) {
        break missingId;
      }

      id = R.id.iconDelete;
      AppCompatImageView iconDelete = ViewBindings.findChildViewById(rootView, id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.iconError;
      AppCompatImageView iconError = ViewBindings.findChildViewById(rootView, id);
      if (iconError == null) {
        break missingId;
      }

      id = R.id.iconFile;
      SquaredImageView iconFile = ViewBindings.findChildViewById(rootView, id);
      if (iconFile == null) {
        break missingId;
      }

      id = R.id.llIconFile;
      CardView llIconFile = ViewBindings.findChildViewById(rootView, id);
      if (llIconFile == null) {
        break missingId;
      }

      id = R.id.prgProcessing;
      CircularProgressIndicator prgProcessing = ViewBindings.findChildViewById(rootView, id);
      if (prgProcessing == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvNameFile;
      AppCompatTextView tvNameFile = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFile == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, and the cast to
      // LinearLayoutCompat throws ClassCastException if the root is another type.
      return new ItemZipFileSelectedBinding((LinearLayoutCompat) rootView, btnOpenFile,
          iconCheckboxFake, iconDelete, iconError, iconFile, llIconFile, prgProcessing, tvInfo,
          tvNameFile);
    }
    // Example: with btnOpenFile, iconCheckboxFake and iconDelete found but iconError absent, id is
    // R.id.iconError here and the exception message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
