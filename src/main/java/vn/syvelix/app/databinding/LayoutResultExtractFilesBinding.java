/*
 * Binds the layout_result_extract_files layout, whose LinearLayoutCompat root holds a single
 * required text view, outputFolderFiles.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;

public final class LayoutResultExtractFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView outputFolderFiles;

  private LayoutResultExtractFilesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView outputFolderFiles) {
    this.rootView = rootView;
    this.outputFolderFiles = outputFolderFiles;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResultExtractFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResultExtractFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching is left to the flag below.
    View root = inflater.inflate(R.layout.layout_result_extract_files, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultExtractFilesBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block means the one required child was absent.
    missingId: {
      id = R.id.outputFolderFiles;
      AppCompatTextView outputFolderFiles = ViewBindings.findChildViewById(rootView, id);
      if (outputFolderFiles == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayoutCompat.
      return new LayoutResultExtractFilesBinding((LinearLayoutCompat) rootView, outputFolderFiles);
    }
    // Names the missing id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
