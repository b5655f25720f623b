/*
 * Binds the smart_detail_dialog layout, exposing ten required child views, among them a Guideline
 * and a LinearLayoutCompat, alongside its ConstraintLayout root. Callers get an instance from
 * inflate, which inflates the layout and forwards its root to bind, or call bind directly on an
 * existing view. bind checks each ID in field order and constructs the binding only when all ten
 * are present. Otherwise it throws, naming the first missing ID. The fields are final and are set
 * once by the private constructor.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;

public final class SmartDetailDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView contains;

  @NonNull
  public final AppCompatTextView folderName;

  /**
   * A Guideline is looked up like any other view, so the layout must give it this ID or bind
   * fails.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final LinearLayoutCompat llInfoDetail;

  @NonNull
  public final AppCompatTextView modifiedFile;

  @NonNull
  public final AppCompatTextView numberFile;

  @NonNull
  public final AppCompatTextView pathFile;

  @NonNull
  public final AppCompatTextView sizeFile;

  @NonNull
  public final AppCompatTextView titleFolder;

  @NonNull
  public final AppCompatTextView tvTitle;

  private SmartDetailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView contains, @NonNull AppCompatTextView folderName,
      @NonNull Guideline guideLine, @NonNull LinearLayoutCompat llInfoDetail,
      @NonNull AppCompatTextView modifiedFile, @NonNull AppCompatTextView numberFile,
      @NonNull AppCompatTextView pathFile, @NonNull AppCompatTextView sizeFile,
      @NonNull AppCompatTextView titleFolder, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.contains = contains;
    this.folderName = folderName;
    this.guideLine = guideLine;
    this.llInfoDetail = llInfoDetail;
    this.modifiedFile = modifiedFile;
    this.numberFile = numberFile;
    this.pathFile = pathFile;
    this.sizeFile = sizeFile;
    this.titleFolder = titleFolder;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches false even when asked to attach, so the returned root is the layout's own root and
    // not the parent, while layout params still come from parent. The manual addView then attaches
    // it, and needs a non-null parent.
    View root = inflater.inflate(R.layout.smart_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartDetailDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block to the throw below, leaving id on the failed
    // lookup. If both guideLine and sizeFile are absent, the exception names guideLine because it
    // is checked first.
    missingId: {
      id = R.id.contains;
      AppCompatTextView contains = ViewBindings.findChildViewById(rootView, id);
      if (contains == null) {
        break missingId;
      }

      id = R.id.folderName;
      AppCompatTextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.guideLine;
      // The found view is cast to the declared type on assignment. A view of another class under
      // this ID raises ClassCastException, not the missing-view error.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.llInfoDetail;
      LinearLayoutCompat llInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (llInfoDetail == null) {
        break missingId;
      }

      id = R.id.modifiedFile;
      AppCompatTextView modifiedFile = ViewBindings.findChildViewById(rootView, id);
      if (modifiedFile == null) {
        break missingId;
      }

      id = R.id.numberFile;
      AppCompatTextView numberFile = ViewBindings.findChildViewById(rootView, id);
      if (numberFile == null) {
        break missingId;
      }

      id = R.id.pathFile;
      AppCompatTextView pathFile = ViewBindings.findChildViewById(rootView, id);
      if (pathFile == null) {
        break missingId;
      }

      id = R.id.sizeFile;
      AppCompatTextView sizeFile = ViewBindings.findChildViewById(rootView, id);
      if (sizeFile == null) {
        break missingId;
      }

      id = R.id.titleFolder;
      AppCompatTextView titleFolder = ViewBindings.findChildViewById(rootView, id);
      if (titleFolder == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root is cast here, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new SmartDetailDialogBinding((ConstraintLayout) rootView, contains, folderName,
          guideLine, llInfoDetail, modifiedFile, numberFile, pathFile, sizeFile, titleFolder,
          tvTitle);
    }
    // For example, if tvTitle is absent the message reads "Missing required view with ID:
    // vn.syvelix.app:id/tvTitle", thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown after any attachment inflate already made, so in that case the root stays inside
    // parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
