/*
 * Gives typed access to the views of the activity_extract layout, whose root is a LinearLayout.
 * The inflate methods create the tree and hand its root to bind. bind resolves nineteen ids in
 * order and fails on the first absent one. It also wraps the included tool bar in its own
 * LayoutToolBarBinding, so the tool bar's views are reached through a nested holder rather than as
 * plain fields here. Callers use getRoot for the content view and the public fields to read and
 * update the form.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;
import vn.syvelix.app.features.google.admob.ActionLineView;
import vn.syvelix.app.features.google.admob.NewNativeAdProLayout;
import vn.syvelix.app.features.google.admob.TextLineView;

/**
 * Every field is final and filled only by bind after all lookups succeed, so none is null on a
 * constructed holder.
 */
public final class ActivityExtractBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout, so it fails with ClassCastException if the
   * layout's top view is another class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionLineView actionView;

  @NonNull
  public final AppCompatButton btnExtract;

  @NonNull
  public final AppCompatEditText edtPassword;

  @NonNull
  public final AppCompatTextView errorMessage;

  /**
   * Unlike the download screen's fileName, this one is an editable AppCompatEditText; a view of
   * any other class under this id throws in bind.
   */
  @NonNull
  public final AppCompatEditText fileName;

  @NonNull
  public final AppCompatImageView iconCancel;

  @NonNull
  public final AppCompatImageView iconEye;

  @NonNull
  public final AppCompatImageView iconFolder;

  @NonNull
  public final TextLineView lineView;

  /**
   * Typed as plain View, so only View methods are available without a cast; any view class under
   * this id is accepted.
   */
  @NonNull
  public final View llChangeFolder;

  @NonNull
  public final NewNativeAdProLayout myAdView;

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

  /**
   * Holds the binding returned by LayoutToolBarBinding.bind for the included view, not the View
   * itself.
   */
  @NonNull
  public final LayoutToolBarBinding toolBar;

  @NonNull
  public final AppCompatTextView tvTitleFileName;

  @NonNull
  public final AppCompatTextView tvTitlePassword;

  /**
   * Private; arguments arrive in field order from bind, with the tool bar already wrapped in its
   * binding.
   */
  private ActivityExtractBinding(@NonNull LinearLayout rootView,
      @NonNull ActionLineView actionView, @NonNull AppCompatButton btnExtract,
      @NonNull AppCompatEditText edtPassword, @NonNull AppCompatTextView errorMessage,
      @NonNull AppCompatEditText fileName, @NonNull AppCompatImageView iconCancel,
      @NonNull AppCompatImageView iconEye, @NonNull AppCompatImageView iconFolder,
      @NonNull TextLineView lineView, @NonNull View llChangeFolder,
      @NonNull NewNativeAdProLayout myAdView, @NonNull AppCompatTextView output,
      @NonNull AppCompatTextView outputPath, @NonNull RecyclerView recyclerHint,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatEditText selectOutput,
      @NonNull LayoutToolBarBinding toolBar, @NonNull AppCompatTextView tvTitleFileName,
      @NonNull AppCompatTextView tvTitlePassword) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.btnExtract = btnExtract;
    this.edtPassword = edtPassword;
    this.errorMessage = errorMessage;
    this.fileName = fileName;
    this.iconCancel = iconCancel;
    this.iconEye = iconEye;
    this.iconFolder = iconFolder;
    this.lineView = lineView;
    this.llChangeFolder = llChangeFolder;
    this.myAdView = myAdView;
    this.output = output;
    this.outputPath = outputPath;
    this.recyclerHint = recyclerHint;
    this.scrollView = scrollView;
    this.selectOutput = selectOutput;
    this.toolBar = toolBar;
    this.tvTitleFileName = tvTitleFileName;
    this.tvTitlePassword = tvTitlePassword;
  }

  /**
   * Returns the LinearLayout root so callers need no cast when setting it as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; layout params for the root are then left to
   * whoever adds it.
   */
  @NonNull
  public static ActivityExtractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent set to true throws at parent.addView, so the two arguments
   * must agree.
   */
  @NonNull
  public static ActivityExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root; attachment is decided
    // by the explicit addView that follows.
    View root = inflater.inflate(R.layout.activity_extract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with root already inside parent.
    return bind(root);
  }

  /**
   * Checks nineteen ids in a fixed order. The first null ends the search, and a view of the wrong
   * class throws ClassCastException at its typed local.
   */
  @NonNull
  public static ActivityExtractBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // id always holds the most recent id tried. For example, if every view up to lineView is found
    // but llChangeFolder is not, the error names llChangeFolder.
    missingId: {
      id = R.id.actionView;
      ActionLineView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.btnExtract;
      AppCompatButton btnExtract = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.lineView;
      TextLineView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.llChangeFolder;
      // Lookups return null rather than throwing when nothing under rootView carries this id,
      // hence the check after each one.
      View llChangeFolder = ViewBindings.findChildViewById(rootView, id);
      if (llChangeFolder == null) {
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
      // The included tool bar is found as a plain View first, so a missing include is reported
      // under this id like any other view.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Wrapping happens before the remaining lookups; the nested binding is stored in place of
      // the raw view.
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

      // Reached only when all nineteen lookups succeeded, so the constructor never receives null.
      return new ActivityExtractBinding((LinearLayout) rootView, actionView, btnExtract,
          edtPassword, errorMessage, fileName, iconCancel, iconEye, iconFolder, lineView,
          llChangeFolder, myAdView, output, outputPath, recyclerHint, scrollView, selectOutput,
          binding_toolBar, tvTitleFileName, tvTitlePassword);
    }
    // getResourceName turns the numeric id into its full package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
