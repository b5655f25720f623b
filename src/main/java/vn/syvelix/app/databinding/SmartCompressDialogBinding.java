/*
 * Holds typed references to the views of the smart_compress_dialog layout, so callers reach them
 * as fields instead of repeated lookups. Both inflate overloads build the view tree from
 * R.layout.smart_compress_dialog and hand its root to bind. bind looks up each required ID inside
 * that root, casts the root itself to RelativeLayout and passes everything to the private
 * constructor. bind is the only path to an instance, so every public field is non-null once a
 * binding exists. A layout lacking any listed ID makes bind throw rather than return a partial
 * binding.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;

public final class SmartCompressDialogBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. contentDialog refers to this same object because bind
   * takes both from the root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatRadioButton btn7Zip;

  @NonNull
  public final AppCompatTextView btnCompress;

  @NonNull
  public final AppCompatRadioButton btnTar;

  @NonNull
  public final AppCompatRadioButton btnZip;

  @NonNull
  public final AppCompatTextView compressLevelTitle;

  /**
   * Filled by casting the root to RelativeLayout, not by an ID lookup, so it is the same instance
   * as rootView.
   */
  @NonNull
  public final RelativeLayout contentDialog;

  @NonNull
  public final AppCompatEditText edtPassword;

  @NonNull
  public final AppCompatEditText fileName;

  @NonNull
  public final RadioGroup groupTypeFormat;

  @NonNull
  public final RadioGroup groupTypeLevel;

  @NonNull
  public final AppCompatImageView icProFast;

  @NonNull
  public final AppCompatImageView icProMax;

  @NonNull
  public final AppCompatImageView iconCancel;

  @NonNull
  public final AppCompatImageView iconEye;

  @NonNull
  public final AppCompatImageView iconFolder;

  @NonNull
  public final View llChangeFolder;

  @NonNull
  public final ConstraintLayout llFast;

  @NonNull
  public final ConstraintLayout llMaximum;

  @NonNull
  public final ConstraintLayout llTar;

  @NonNull
  public final AppCompatTextView output;

  @NonNull
  public final AppCompatTextView outputPath;

  @NonNull
  public final AppCompatRadioButton radFast;

  @NonNull
  public final AppCompatRadioButton radMax;

  @NonNull
  public final AppCompatRadioButton radNormal;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerHint;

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

  @NonNull
  public final View viewClickFast;

  @NonNull
  public final View viewClickMaximum;

  /**
   * Private, so an instance can only be built by bind after every lookup has passed its null
   * check. It stores the references as given and creates no views.
   */
  private SmartCompressDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatRadioButton btn7Zip, @NonNull AppCompatTextView btnCompress,
      @NonNull AppCompatRadioButton btnTar, @NonNull AppCompatRadioButton btnZip,
      @NonNull AppCompatTextView compressLevelTitle, @NonNull RelativeLayout contentDialog,
      @NonNull AppCompatEditText edtPassword, @NonNull AppCompatEditText fileName,
      @NonNull RadioGroup groupTypeFormat, @NonNull RadioGroup groupTypeLevel,
      @NonNull AppCompatImageView icProFast, @NonNull AppCompatImageView icProMax,
      @NonNull AppCompatImageView iconCancel, @NonNull AppCompatImageView iconEye,
      @NonNull AppCompatImageView iconFolder, @NonNull View llChangeFolder,
      @NonNull ConstraintLayout llFast, @NonNull ConstraintLayout llMaximum,
      @NonNull ConstraintLayout llTar, @NonNull AppCompatTextView output,
      @NonNull AppCompatTextView outputPath, @NonNull AppCompatRadioButton radFast,
      @NonNull AppCompatRadioButton radMax, @NonNull AppCompatRadioButton radNormal,
      @NonNull androidx.recyclerview.widget.RecyclerView recyclerHint,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatEditText selectOutput,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvTitleFileName,
      @NonNull AppCompatTextView tvTitlePassword, @NonNull View viewClickFast,
      @NonNull View viewClickMaximum) {
    this.rootView = rootView;
    this.btn7Zip = btn7Zip;
    this.btnCompress = btnCompress;
    this.btnTar = btnTar;
    this.btnZip = btnZip;
    this.compressLevelTitle = compressLevelTitle;
    this.contentDialog = contentDialog;
    this.edtPassword = edtPassword;
    this.fileName = fileName;
    this.groupTypeFormat = groupTypeFormat;
    this.groupTypeLevel = groupTypeLevel;
    this.icProFast = icProFast;
    this.icProMax = icProMax;
    this.iconCancel = iconCancel;
    this.iconEye = iconEye;
    this.iconFolder = iconFolder;
    this.llChangeFolder = llChangeFolder;
    this.llFast = llFast;
    this.llMaximum = llMaximum;
    this.llTar = llTar;
    this.output = output;
    this.outputPath = outputPath;
    this.radFast = radFast;
    this.radMax = radMax;
    this.radNormal = radNormal;
    this.recyclerHint = recyclerHint;
    this.scrollView = scrollView;
    this.selectOutput = selectOutput;
    this.title = title;
    this.tvTitleFileName = tvTitleFileName;
    this.tvTitlePassword = tvTitlePassword;
    this.viewClickFast = viewClickFast;
    this.viewClickMaximum = viewClickMaximum;
  }

  /**
   * Implements ViewBinding with the return type narrowed to RelativeLayout, which matches the cast
   * bind applies to the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container from which to build layout params
   * for the root.
   */
  @NonNull
  public static SmartCompressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartCompressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always attaches false. The inflater can still create layout params from
    // the parent, and the explicit addView below does the attaching, so inflate returns the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.smart_compress_dialog, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartCompressDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails it still names the view that was not
    // found.
    int id;
    // Any break leaves this labeled block, skips the return and falls through to the throw at the
    // end. Checks run in the order written, so only the first missing ID is reported. For example,
    // if both btnTar and radMax are absent, the error names btnTar.
    missingId: {
      id = R.id.btn7Zip;
      // findChildViewById returns null when no view inside rootView has the ID. The result is cast
      // to the declared type on assignment, so a view of an incompatible class under that ID fails
      // with ClassCastException instead of the missing-view error.
      AppCompatRadioButton btn7Zip = ViewBindings.findChildViewById(rootView, id);
      if (btn7Zip == null) {
        break missingId;
      }

      id = R.id.btnCompress;
      AppCompatTextView btnCompress = ViewBindings.findChildViewById(rootView, id);
      if (btnCompress == null) {
        break missingId;
      }

      id = R.id.btnTar;
      AppCompatRadioButton btnTar = ViewBindings.findChildViewById(rootView, id);
      if (btnTar == null) {
        break missingId;
      }

      id = R.id.btnZip;
      AppCompatRadioButton btnZip = ViewBindings.findChildViewById(rootView, id);
      if (btnZip == null) {
        break missingId;
      }

      id = R.id.compressLevelTitle;
      AppCompatTextView compressLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (compressLevelTitle == null) {
        break missingId;
      }

      // No lookup is made here. The cast throws ClassCastException if the layout's root is not a
      // RelativeLayout, and that happens before edtPassword or any later ID is checked.
      RelativeLayout contentDialog = (RelativeLayout) rootView;

      id = R.id.edtPassword;
      AppCompatEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.fileName;
      AppCompatEditText fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.groupTypeFormat;
      RadioGroup groupTypeFormat = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeFormat == null) {
        break missingId;
      }

      id = R.id.groupTypeLevel;
      RadioGroup groupTypeLevel = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeLevel == null) {
        break missingId;
      }

      id = R.id.icProFast;
      AppCompatImageView icProFast = ViewBindings.findChildViewById(rootView, id);
      if (icProFast == null) {
        break missingId;
      }

      id = R.id.icProMax;
      AppCompatImageView icProMax = ViewBindings.findChildViewById(rootView, id);
      if (icProMax == null) {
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

      id = R.id.llFast;
      ConstraintLayout llFast = ViewBindings.findChildViewById(rootView, id);
      if (llFast == null) {
        break missingId;
      }

      id = R.id.llMaximum;
      ConstraintLayout llMaximum = ViewBindings.findChildViewById(rootView, id);
      if (llMaximum == null) {
        break missingId;
      }

      id = R.id.llTar;
      ConstraintLayout llTar = ViewBindings.findChildViewById(rootView, id);
      if (llTar == null) {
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

      id = R.id.radFast;
      AppCompatRadioButton radFast = ViewBindings.findChildViewById(rootView, id);
      if (radFast == null) {
        break missingId;
      }

      id = R.id.radMax;
      AppCompatRadioButton radMax = ViewBindings.findChildViewById(rootView, id);
      if (radMax == null) {
        break missingId;
      }

      id = R.id.radNormal;
      AppCompatRadioButton radNormal = ViewBindings.findChildViewById(rootView, id);
      if (radNormal == null) {
        break missingId;
      }

      id = R.id.recyclerHint;
      androidx.recyclerview.widget.RecyclerView recyclerHint = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.viewClickFast;
      View viewClickFast = ViewBindings.findChildViewById(rootView, id);
      if (viewClickFast == null) {
        break missingId;
      }

      id = R.id.viewClickMaximum;
      View viewClickMaximum = ViewBindings.findChildViewById(rootView, id);
      if (viewClickMaximum == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded. The root is cast again for the rootView
      // argument, so getRoot() and contentDialog return the same object.
      return new SmartCompressDialogBinding((RelativeLayout) rootView, btn7Zip, btnCompress, btnTar,
          btnZip, compressLevelTitle, contentDialog, edtPassword, fileName, groupTypeFormat,
          groupTypeLevel, icProFast, icProMax, iconCancel, iconEye, iconFolder, llChangeFolder,
          llFast, llMaximum, llTar, output, outputPath, radFast, radMax, radNormal, recyclerHint,
          scrollView, selectOutput, title, tvTitleFileName, tvTitlePassword, viewClickFast,
          viewClickMaximum);
    }
    // Turns the numeric ID into its full resource name of the form package:type/entry, for example
    // ending in id/btnTar, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is undone before throwing. With attachToParent true, inflate has already added the
    // root to parent when this exception propagates.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
