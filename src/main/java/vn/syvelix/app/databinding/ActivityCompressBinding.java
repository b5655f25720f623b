/*
 * Binds the activity_compress layout to a LinearLayout root and 34 public final references, one
 * per required child id, covering radio groups and buttons, text inputs, image icons, a
 * RecyclerView, several project-specific views and a nested toolbar binding. inflate builds the
 * tree and hands its root to bind; bind looks up every id in turn, converts the toolBar view into
 * a LayoutToolBarBinding and passes all results to the private constructor. Binding is
 * all-or-nothing: one missing id throws and no instance is returned.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;
import vn.syvelix.app.features.google.admob.ActionLineView;
import vn.syvelix.app.features.google.admob.NewNativeAdProLayout;
import vn.syvelix.app.features.google.admob.TextLineView;

public final class ActivityCompressBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows the interface's View
   * to LinearLayout because bind casts the root to that class.
   */
  private final LinearLayout rootView;

  /**
   * Like every other field, its type comes from the local variable that receives the generic
   * findChildViewById result, so a view of a different class under this id fails with a
   * ClassCastException at that assignment, not with the missing-view NullPointerException.
   */
  public final ActionLineView actionView;

  public final AppCompatRadioButton btn7Zip;

  public final AppCompatButton btnCompress;

  public final AppCompatRadioButton btnTar;

  public final AppCompatRadioButton btnZip;

  public final AppCompatTextView compressLevelTitle;

  public final AppCompatEditText edtPassword;

  public final AppCompatEditText fileName;

  public final RadioGroup groupTypeFormat;

  public final RadioGroup groupTypeLevel;

  public final AppCompatImageView icProFast;

  public final AppCompatImageView icProMax;

  public final AppCompatImageView iconCancel;

  public final AppCompatImageView iconEye;

  public final AppCompatImageView iconFolder;

  public final TextLineView lineView;

  /**
   * Typed as plain View, as are viewClickFast and viewClickMaximum, so only View methods such as
   * click listeners and visibility are available on them without a cast.
   */
  public final View llChangeFolder;

  public final ConstraintLayout llFast;

  public final ConstraintLayout llMaximum;

  public final ConstraintLayout llTar;

  public final NewNativeAdProLayout myAdView;

  public final AppCompatTextView output;

  public final AppCompatTextView outputPath;

  public final AppCompatRadioButton radFast;

  public final AppCompatRadioButton radMax;

  public final AppCompatRadioButton radNormal;

  public final RecyclerView recyclerHint;

  public final NestedScrollView scrollView;

  public final AppCompatEditText selectOutput;

  /**
   * Holds the nested LayoutToolBarBinding built from the toolBar view rather than the view itself,
   * so toolbar contents are reached through that binding's members.
   */
  public final LayoutToolBarBinding toolBar;

  public final AppCompatTextView tvTitleFileName;

  public final AppCompatTextView tvTitlePassword;

  public final View viewClickFast;

  public final View viewClickMaximum;

  /**
   * Private, so only bind creates instances; each view argument has already passed its null check,
   * while toolBar is taken exactly as LayoutToolBarBinding.bind returned it.
   */
  private ActivityCompressBinding(LinearLayout rootView, ActionLineView actionView,
      AppCompatRadioButton btn7Zip, AppCompatButton btnCompress, AppCompatRadioButton btnTar,
      AppCompatRadioButton btnZip, AppCompatTextView compressLevelTitle,
      AppCompatEditText edtPassword, AppCompatEditText fileName, RadioGroup groupTypeFormat,
      RadioGroup groupTypeLevel, AppCompatImageView icProFast, AppCompatImageView icProMax,
      AppCompatImageView iconCancel, AppCompatImageView iconEye, AppCompatImageView iconFolder,
      TextLineView lineView, View llChangeFolder, ConstraintLayout llFast,
      ConstraintLayout llMaximum, ConstraintLayout llTar, NewNativeAdProLayout myAdView,
      AppCompatTextView output, AppCompatTextView outputPath, AppCompatRadioButton radFast,
      AppCompatRadioButton radMax, AppCompatRadioButton radNormal, RecyclerView recyclerHint,
      NestedScrollView scrollView, AppCompatEditText selectOutput, LayoutToolBarBinding toolBar,
      AppCompatTextView tvTitleFileName, AppCompatTextView tvTitlePassword, View viewClickFast,
      View viewClickMaximum) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.btn7Zip = btn7Zip;
    this.btnCompress = btnCompress;
    this.btnTar = btnTar;
    this.btnZip = btnZip;
    this.compressLevelTitle = compressLevelTitle;
    this.edtPassword = edtPassword;
    this.fileName = fileName;
    this.groupTypeFormat = groupTypeFormat;
    this.groupTypeLevel = groupTypeLevel;
    this.icProFast = icProFast;
    this.icProMax = icProMax;
    this.iconCancel = iconCancel;
    this.iconEye = iconEye;
    this.iconFolder = iconFolder;
    this.lineView = lineView;
    this.llChangeFolder = llChangeFolder;
    this.llFast = llFast;
    this.llMaximum = llMaximum;
    this.llTar = llTar;
    this.myAdView = myAdView;
    this.output = output;
    this.outputPath = outputPath;
    this.radFast = radFast;
    this.radMax = radMax;
    this.radNormal = radNormal;
    this.recyclerHint = recyclerHint;
    this.scrollView = scrollView;
    this.selectOutput = selectOutput;
    this.toolBar = toolBar;
    this.tvTitleFileName = tvTitleFileName;
    this.tvTitlePassword = tvTitlePassword;
    this.viewClickFast = viewClickFast;
    this.viewClickMaximum = viewClickMaximum;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCompressBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the layout root comes back detached and the
    // caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static ActivityCompressBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only lets the inflater generate layout params for the root; attachToRoot stays false
    // so the inflater returns the layout's own root rather than parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.activity_compress, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCompressBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names and the first miss ends the search, so
      // with both fileName and output absent the error names fileName and output is never looked
      // up; each step sets id before searching so the exception path knows which id failed.
      id = R.id.actionView;
      ActionLineView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.btn7Zip;
      AppCompatRadioButton btn7Zip = ViewBindings.findChildViewById(rootView, id);
      if (btn7Zip == null) {
        break missingId;
      }

      id = R.id.btnCompress;
      AppCompatButton btnCompress = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.lineView;
      TextLineView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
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

      id = R.id.myAdView;
      NewNativeAdProLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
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

      id = R.id.toolBar;
      // Found as a plain View since only LayoutToolBarBinding.bind needs it.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so an exception from this nested bind propagates out
      // before tvTitleFileName, tvTitlePassword, viewClickFast and viewClickMaximum are looked up.
      LayoutToolBarBinding binding_toolBar = LayoutToolBarBinding.bind(toolBar);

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

      // The cast to LinearLayout happens only after all 34 lookups succeed, so a missing child
      // always reports as a NullPointerException even when the root is also of the wrong class,
      // which would otherwise fail here with a ClassCastException.
      return new ActivityCompressBinding((LinearLayout) rootView, actionView, btn7Zip, btnCompress,
          btnTar, btnZip, compressLevelTitle, edtPassword, fileName, groupTypeFormat,
          groupTypeLevel, icProFast, icProMax, iconCancel, iconEye, iconFolder, lineView,
          llChangeFolder, llFast, llMaximum, llTar, myAdView, output, outputPath, radFast, radMax,
          radNormal, recyclerHint, scrollView, selectOutput, binding_toolBar, tvTitleFileName,
          tvTitlePassword, viewClickFast, viewClickMaximum);
    }
    // getResourceName turns the numeric id into its fully qualified package:type/entry name, so
    // the message shows a readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle it, and any code that wants to
    // recover from a mismatched layout must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
