/*
 * Binds the layout_running_extract_files layout, a RelativeLayout root holding a ProgressBar and
 * two text views, to typed fields. inflate creates the tree, optionally attaches it to a parent
 * and hands the root to bind. bind requires all three children and throws a NullPointerException
 * naming the first id it cannot find.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;

public final class LayoutRunningExtractFilesBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot returns the concrete class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar prgProcessing;

  @NonNull
  public final AppCompatTextView titleRunning;

  @NonNull
  public final AppCompatTextView txtProgressExtractFiles;

  private LayoutRunningExtractFilesBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar prgProcessing, @NonNull AppCompatTextView titleRunning,
      @NonNull AppCompatTextView txtProgressExtractFiles) {
    this.rootView = rootView;
    this.prgProcessing = prgProcessing;
    this.titleRunning = titleRunning;
    this.txtProgressExtractFiles = txtProgressExtractFiles;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRunningExtractFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRunningExtractFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a non-null parent only provides layout params for the root.
    View root = inflater.inflate(R.layout.layout_running_extract_files, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRunningExtractFilesBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that a failure can be reported by name.
    int id;
    // Reaching the end of this block means all three views exist; any break skips to the throw.
    missingId: {
      id = R.id.prgProcessing;
      ProgressBar prgProcessing = ViewBindings.findChildViewById(rootView, id);
      if (prgProcessing == null) {
        break missingId;
      }

      id = R.id.titleRunning;
      AppCompatTextView titleRunning = ViewBindings.findChildViewById(rootView, id);
      if (titleRunning == null) {
        break missingId;
      }

      id = R.id.txtProgressExtractFiles;
      // Checked last, so when several views are missing the reported id is the first missing one
      // in the order prgProcessing, titleRunning, txtProgressExtractFiles.
      AppCompatTextView txtProgressExtractFiles = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressExtractFiles == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all lookups succeed and throws
      // ClassCastException for any other root type.
      return new LayoutRunningExtractFilesBinding((RelativeLayout) rootView, prgProcessing,
          titleRunning, txtProgressExtractFiles);
    }
    // Resolves the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
