/*
 * Holds direct, typed references to the views of the smart_extract_dialog layout, so callers can
 * reach them without repeated lookups. Callers get an instance from an inflate method, which
 * builds the view tree and passes its root to bind, or they call bind directly on a tree that is
 * already inflated. bind resolves all sixteen child ids before it calls the constructor, so an
 * instance exists only when every field can be set. Otherwise it throws rather than return a
 * partial binding. The references are fixed once built and stay tied to the one view tree they
 * came from.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;

public final class SmartExtractDialogBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed as RelativeLayout because bind casts the
   * layout root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnExtract;

  @NonNull
  public final AppCompatEditText edtPassword;

  @NonNull
  public final AppCompatTextView errorMessage;

  @NonNull
  public final AppCompatEditText fileName;

  @NonNull
  public final AppCompatImageView iconCancel;

  @NonNull
  public final AppCompatImageView iconEye;

  @NonNull
  public final AppCompatImageView iconFolder;

  /**
   * Declared as a plain View, so bind accepts whatever widget carries this id; code that needs a
   * specific subtype must cast it itself.
   */
  @NonNull
  public final View llChangeFolder;

  @NonNull
  public final AppCompatTextView output;

  @NonNull
  public final AppCompatTextView outputPath;

  @NonNull
  public final RecyclerView recyclerHint;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatEditText selectOutput;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvTitleFileName;

  @NonNull
  public final AppCompatTextView tvTitlePassword;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private SmartExtractDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnExtract, @NonNull AppCompatEditText edtPassword,
      @NonNull AppCompatTextView errorMessage, @NonNull AppCompatEditText fileName,
      @NonNull AppCompatImageView iconCancel, @NonNull AppCompatImageView iconEye,
      @NonNull AppCompatImageView iconFolder, @NonNull View llChangeFolder,
      @NonNull AppCompatTextView output, @NonNull AppCompatTextView outputPath,
      @NonNull RecyclerView recyclerHint, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatEditText selectOutput, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvTitleFileName, @NonNull AppCompatTextView tvTitlePassword) {
    this.rootView = rootView;
    this.btnExtract = btnExtract;
    this.edtPassword = edtPassword;
    this.errorMessage = errorMessage;
    this.fileName = fileName;
    this.iconCancel = iconCancel;
    this.iconEye = iconEye;
    this.iconFolder = iconFolder;
    this.llChangeFolder = llChangeFolder;
    this.output = output;
    this.outputPath = outputPath;
    this.recyclerHint = recyclerHint;
    this.scrollView = scrollView;
    this.selectOutput = selectOutput;
    this.title = title;
    this.tvTitleFileName = tvTitleFileName;
    this.tvTitlePassword = tvTitlePassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere;
   * the caller must place getRoot into a window or hierarchy itself.
   */
  @NonNull
  public static SmartExtractDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartExtractDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the layout's own root rather
    // than parent, which is what bind needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.smart_extract_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartExtractDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported below.
    int id;
    // The labelled block lets any failed lookup skip the constructor call while id still holds the
    // failing id. For example, if fileName is absent, the lookups for btnExtract, edtPassword and
    // errorMessage succeed, id becomes R.id.fileName, and the break leads to an exception naming
    // fileName.
    missingId: {
      id = R.id.btnExtract;
      // findChildViewById returns a generic type, so a view that has this id but is not an
      // AppCompatTextView fails at this assignment with ClassCastException, not with the
      // missing-view error.
      AppCompatTextView btnExtract = ViewBindings.findChildViewById(rootView, id);
      if (btnExtract == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      AppCompatEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      AppCompatTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.fileName;
      AppCompatEditText fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.iconCancel;
      AppCompatImageView iconCancel = ViewBindings.findChildViewById(rootView, id);
      if (iconCancel == null) {
        break missingId;
      }

      id = R.id.iconEye;
      AppCompatImageView iconEye = ViewBindings.findChildViewById(rootView, id);
      if (iconEye == null) {
        break missingId;
      }

      id = R.id.iconFolder;
      AppCompatImageView iconFolder = ViewBindings.findChildViewById(rootView, id);
      if (iconFolder == null) {
        break missingId;
      }

      id = R.id.llChangeFolder;
      View llChangeFolder = ViewBindings.findChildViewById(rootView, id);
      if (llChangeFolder == null) {
        break missingId;
      }

      id = R.id.output;
      AppCompatTextView output = ViewBindings.findChildViewById(rootView, id);
      if (output == null) {
        break missingId;
      }

      id = R.id.outputPath;
      AppCompatTextView outputPath = ViewBindings.findChildViewById(rootView, id);
      if (outputPath == null) {
        break missingId;
      }

      id = R.id.recyclerHint;
      RecyclerView recyclerHint = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHint == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectOutput;
      AppCompatEditText selectOutput = ViewBindings.findChildViewById(rootView, id);
      if (selectOutput == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvTitleFileName;
      AppCompatTextView tvTitleFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFileName == null) {
        break missingId;
      }

      id = R.id.tvTitlePassword;
      AppCompatTextView tvTitlePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePassword == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; if the passed root is not a
      // RelativeLayout, this cast throws ClassCastException.
      return new SmartExtractDialogBinding((RelativeLayout) rootView, btnExtract, edtPassword,
          errorMessage, fileName, iconCancel, iconEye, iconFolder, llChangeFolder, output,
          outputPath, recyclerHint, scrollView, selectOutput, title, tvTitleFileName,
          tvTitlePassword);
    }
    // getResourceName gives the full package:type/entry form, such as vn.syvelix.app:id/btnExtract,
    // which is clearer in a crash report than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
