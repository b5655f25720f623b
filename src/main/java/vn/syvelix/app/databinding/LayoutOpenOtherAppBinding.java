/*
 * Binds the layout_open_other_app layout, whose root is a LinearLayout, to typed fields: three
 * nested LayoutActionPdfBinding sections, a thumbnail and three text views. inflate builds the
 * view tree, optionally adds it to a parent, and passes the new root to bind. bind resolves each
 * id in a fixed order and stops at the first one missing, reporting its resource name in a
 * NullPointerException.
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

public final class LayoutOpenOtherAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutActionPdfBinding llMoreOtherApp;

  @NonNull
  public final LayoutActionPdfBinding llMyApp;

  @NonNull
  public final LayoutActionPdfBinding llShare;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView tvInfoFile;

  @NonNull
  public final AppCompatTextView tvPdfPath;

  @NonNull
  public final AppCompatTextView tvTitleName;

  private LayoutOpenOtherAppBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutActionPdfBinding llMoreOtherApp, @NonNull LayoutActionPdfBinding llMyApp,
      @NonNull LayoutActionPdfBinding llShare, @NonNull AppCompatImageView thumbnail,
      @NonNull AppCompatTextView tvInfoFile, @NonNull AppCompatTextView tvPdfPath,
      @NonNull AppCompatTextView tvTitleName) {
    this.rootView = rootView;
    this.llMoreOtherApp = llMoreOtherApp;
    this.llMyApp = llMyApp;
    this.llShare = llShare;
    this.thumbnail = thumbnail;
    this.tvInfoFile = tvInfoFile;
    this.tvPdfPath = tvPdfPath;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenOtherAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the inflater then has no container from
    // which to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenOtherAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so a given parent only supplies layout params; attaching
    // happens below, and only under the caller's flag.
    View root = inflater.inflate(R.layout.layout_open_other_app, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenOtherAppBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on failure, it holds the id that was not found.
    int id;
    // A missing view breaks out of this block; finding all seven returns from inside it.
    missingId: {
      id = R.id.llMoreOtherApp;
      View llMoreOtherApp = ViewBindings.findChildViewById(rootView, id);
      if (llMoreOtherApp == null) {
        break missingId;
      }
      // Each included section becomes its own binding as soon as it is found, so a section is
      // bound before the lookups that follow it run.
      LayoutActionPdfBinding binding_llMoreOtherApp = LayoutActionPdfBinding.bind(llMoreOtherApp);

      id = R.id.llMyApp;
      View llMyApp = ViewBindings.findChildViewById(rootView, id);
      if (llMyApp == null) {
        break missingId;
      }
      LayoutActionPdfBinding binding_llMyApp = LayoutActionPdfBinding.bind(llMyApp);

      id = R.id.llShare;
      View llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }
      LayoutActionPdfBinding binding_llShare = LayoutActionPdfBinding.bind(llShare);

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tvInfoFile;
      AppCompatTextView tvInfoFile = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoFile == null) {
        break missingId;
      }

      id = R.id.tvPdfPath;
      AppCompatTextView tvPdfPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfPath == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      AppCompatTextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type fails here with
      // ClassCastException, but only after every lookup has succeeded.
      return new LayoutOpenOtherAppBinding((LinearLayout) rootView, binding_llMoreOtherApp,
          binding_llMyApp, binding_llShare, thumbnail, tvInfoFile, tvPdfPath, tvTitleName);
    }
    // Converts the numeric id left by the failing lookup into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
