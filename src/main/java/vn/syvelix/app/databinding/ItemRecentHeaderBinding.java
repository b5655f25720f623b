/*
 * Wraps an inflated item_recent_header layout. It exposes a title, a check-list image button with
 * its FrameLayout container, a RadioGroup and three AppCompatRadioButton fields. The inflate
 * overloads build the tree and pass its root to bind. bind looks up all seven views by id in a
 * fixed order and returns a complete holder, or throws naming the first id not found. The root
 * must be a ConstraintLayout for the final cast to succeed.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;

public final class ItemRecentHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCheckList;

  @NonNull
  public final AppCompatRadioButton btnLast14Day;

  @NonNull
  public final AppCompatRadioButton btnLast30Day;

  @NonNull
  public final AppCompatRadioButton btnLast7Day;

  /**
   * Found by id like the buttons; bind does not check which views are children of this group.
   */
  @NonNull
  public final RadioGroup group;

  @NonNull
  public final FrameLayout llCheckList;

  @NonNull
  public final AppCompatTextView title;

  private ItemRecentHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCheckList, @NonNull AppCompatRadioButton btnLast14Day,
      @NonNull AppCompatRadioButton btnLast30Day, @NonNull AppCompatRadioButton btnLast7Day,
      @NonNull RadioGroup group, @NonNull FrameLayout llCheckList, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnCheckList = btnCheckList;
    this.btnLast14Day = btnLast14Day;
    this.btnLast30Day = btnLast30Day;
    this.btnLast7Day = btnLast7Day;
    this.group = group;
    this.llCheckList = llCheckList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never passed to the inflater, because with attachment the inflater would
    // return the parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_recent_header, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it holds the first missing id in this
    // order. For example, if both btnLast14Day and btnLast7Day are missing, only btnLast14Day is
    // reported, because it is checked two steps earlier.
    missingId: {
      id = R.id.btnCheckList;
      AppCompatImageView btnCheckList = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckList == null) {
        break missingId;
      }

      id = R.id.btnLast14Day;
      AppCompatRadioButton btnLast14Day = ViewBindings.findChildViewById(rootView, id);
      if (btnLast14Day == null) {
        break missingId;
      }

      id = R.id.btnLast30Day;
      AppCompatRadioButton btnLast30Day = ViewBindings.findChildViewById(rootView, id);
      if (btnLast30Day == null) {
        break missingId;
      }

      id = R.id.btnLast7Day;
      AppCompatRadioButton btnLast7Day = ViewBindings.findChildViewById(rootView, id);
      if (btnLast7Day == null) {
        break missingId;
      }

      id = R.id.group;
      RadioGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.llCheckList;
      FrameLayout llCheckList = ViewBindings.findChildViewById(rootView, id);
      if (llCheckList == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemRecentHeaderBinding((ConstraintLayout) rootView, btnCheckList, btnLast14Day,
          btnLast30Day, btnLast7Day, group, llCheckList, title);
    }
    // getResourceName maps the numeric id to its package:type/entry name so the exception
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
