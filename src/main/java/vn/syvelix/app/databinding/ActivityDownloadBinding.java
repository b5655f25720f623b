/*
 * Holds typed references to the views of the activity_download layout, so callers reach them as
 * fields instead of looking each one up. The two inflate methods build the view tree from that
 * layout and pass its root to bind. bind finds each required view by id and constructs the holder
 * only once every one is present; otherwise it throws, naming the first absent id. getRoot then
 * hands back the ConstraintLayout at the top of the tree, to be used as the screen's content.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;
import vn.syvelix.app.features.google.admob.ActionLineView;
import vn.syvelix.app.features.google.admob.MyAdView;
import vn.syvelix.app.features.google.admob.TextLineView;
import vn.syvelix.app.features.view.state.StateFrameLayout;

/**
 * Instances come only from bind, so every field below refers to a view found under the same root,
 * and each is final and set once.
 */
public final class ActivityDownloadBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so a layout whose top view is another class fails
   * with a ClassCastException before any holder exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionLineView actionLineView;

  @NonNull
  public final AppCompatButton btnOpen;

  @NonNull
  public final AppCompatButton btnRunBackground;

  @NonNull
  public final StateFrameLayout containerState;

  @NonNull
  public final AppCompatTextView currentProgress;

  @NonNull
  public final AppCompatTextView fileName;

  @NonNull
  public final AppCompatImageView iconSuccess;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final ConstraintLayout llCompleted;

  @NonNull
  public final ConstraintLayout llProcessing;

  @NonNull
  public final MyAdView myAdView;

  @NonNull
  public final ProgressBar prgProcessing;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleCompleted;

  @NonNull
  public final AppCompatTextView txtContentCompleted;

  @NonNull
  public final TextLineView txtLineView;

  /**
   * Private so no holder can be built with a missing view; bind is the only caller.
   */
  private ActivityDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionLineView actionLineView, @NonNull AppCompatButton btnOpen,
      @NonNull AppCompatButton btnRunBackground, @NonNull StateFrameLayout containerState,
      @NonNull AppCompatTextView currentProgress, @NonNull AppCompatTextView fileName,
      @NonNull AppCompatImageView iconSuccess, @NonNull AppCompatImageView image,
      @NonNull LinearLayoutCompat llBottom, @NonNull ConstraintLayout llCompleted,
      @NonNull ConstraintLayout llProcessing, @NonNull MyAdView myAdView,
      @NonNull ProgressBar prgProcessing, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView titleCompleted, @NonNull AppCompatTextView txtContentCompleted,
      @NonNull TextLineView txtLineView) {
    this.rootView = rootView;
    this.actionLineView = actionLineView;
    this.btnOpen = btnOpen;
    this.btnRunBackground = btnRunBackground;
    this.containerState = containerState;
    this.currentProgress = currentProgress;
    this.fileName = fileName;
    this.iconSuccess = iconSuccess;
    this.image = image;
    this.llBottom = llBottom;
    this.llCompleted = llCompleted;
    this.llProcessing = llProcessing;
    this.myAdView = myAdView;
    this.prgProcessing = prgProcessing;
    this.title = title;
    this.titleCompleted = titleCompleted;
    this.txtContentCompleted = txtContentCompleted;
    this.txtLineView = txtLineView;
  }

  /**
   * Narrows the ViewBinding return type so callers get the ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from a parent
   * until it is added somewhere.
   */
  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent only lets the inflater build matching
    // layout params, and the return value is the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a lookup fails the view has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Looks up seventeen required views under rootView in a fixed order and stops at the first that
   * is absent. Each result is assigned to a typed local, so a view of a different class throws
   * ClassCastException there instead of giving null.
   */
  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // id is reassigned before each lookup, so after an early break it still holds the failing id.
    // For example, if btnOpen is found but btnRunBackground is not, the message names
    // btnRunBackground.
    missingId: {
      id = R.id.actionLineView;
      // findChildViewById searches the views below rootView for this id and gives null when none
      // matches.
      ActionLineView actionLineView = ViewBindings.findChildViewById(rootView, id);
      if (actionLineView == null) {
        break missingId;
      }

      id = R.id.btnOpen;
      AppCompatButton btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btnRunBackground;
      AppCompatButton btnRunBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnRunBackground == null) {
        break missingId;
      }

      id = R.id.containerState;
      StateFrameLayout containerState = ViewBindings.findChildViewById(rootView, id);
      if (containerState == null) {
        break missingId;
      }

      id = R.id.currentProgress;
      AppCompatTextView currentProgress = ViewBindings.findChildViewById(rootView, id);
      if (currentProgress == null) {
        break missingId;
      }

      id = R.id.fileName;
      AppCompatTextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.iconSuccess;
      AppCompatImageView iconSuccess = ViewBindings.findChildViewById(rootView, id);
      if (iconSuccess == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llCompleted;
      ConstraintLayout llCompleted = ViewBindings.findChildViewById(rootView, id);
      if (llCompleted == null) {
        break missingId;
      }

      id = R.id.llProcessing;
      ConstraintLayout llProcessing = ViewBindings.findChildViewById(rootView, id);
      if (llProcessing == null) {
        break missingId;
      }

      id = R.id.myAdView;
      MyAdView myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.prgProcessing;
      ProgressBar prgProcessing = ViewBindings.findChildViewById(rootView, id);
      if (prgProcessing == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleCompleted;
      AppCompatTextView titleCompleted = ViewBindings.findChildViewById(rootView, id);
      if (titleCompleted == null) {
        break missingId;
      }

      id = R.id.txtContentCompleted;
      AppCompatTextView txtContentCompleted = ViewBindings.findChildViewById(rootView, id);
      if (txtContentCompleted == null) {
        break missingId;
      }

      id = R.id.txtLineView;
      TextLineView txtLineView = ViewBindings.findChildViewById(rootView, id);
      if (txtLineView == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeeded, so the constructor never receives
      // null.
      return new ActivityDownloadBinding((ConstraintLayout) rootView, actionLineView, btnOpen,
          btnRunBackground, containerState, currentProgress, fileName, iconSuccess, image,
          llBottom, llCompleted, llProcessing, myAdView, prgProcessing, title, titleCompleted,
          txtContentCompleted, txtLineView);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A caller that wants to survive a mismatched layout has to catch NullPointerException, not a
    // resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
