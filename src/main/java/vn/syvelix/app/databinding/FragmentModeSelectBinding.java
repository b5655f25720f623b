/*
 * Gives typed access to the views of the fragment_mode_select layout: a radio group, three radio
 * buttons, a checkbox and a note label. Each inflate builds the view tree and passes it to bind.
 * bind looks up each child by id in a fixed order and stops at the first one absent. The private
 * constructor only stores what bind found, so every field of an instance is set and never
 * reassigned.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;

/**
 * Binding for fragment_mode_select: a LinearLayout root holding ragMode, rabLightMode,
 * rabNightMode, rabFollowSystem, chkAskMode, lblNote.
 */
public final class FragmentModeSelectBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by searching from the root, like the buttons below, so bind does not check whether the
   * buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup ragMode;

  @NonNull
  public final RadioButton rabLightMode;

  @NonNull
  public final RadioButton rabNightMode;

  @NonNull
  public final RadioButton rabFollowSystem;

  @NonNull
  public final CheckBox chkAskMode;

  @NonNull
  public final AppCompatTextView lblNote;

  private FragmentModeSelectBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup ragMode,
      @NonNull RadioButton rabLightMode, @NonNull RadioButton rabNightMode,
      @NonNull RadioButton rabFollowSystem, @NonNull CheckBox chkAskMode,
      @NonNull AppCompatTextView lblNote) {
    this.rootView = rootView;
    this.ragMode = ragMode;
    this.rabLightMode = rabLightMode;
    this.rabNightMode = rabNightMode;
    this.rabFollowSystem = rabFollowSystem;
    this.chkAskMode = chkAskMode;
    this.lblNote = lblNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is this layout's own view; parent, when given, only supplies
    // layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mode_select, parent, false);
    // The view is added before bind runs, so if bind throws, root stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModeSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if rabNightMode and lblNote are both missing,
      // the message names rabNightMode.
      id = R.id.ragMode;
      RadioGroup ragMode = ViewBindings.findChildViewById(rootView, id);
      if (ragMode == null) {
        break missingId;
      }

      id = R.id.rabLightMode;
      RadioButton rabLightMode = ViewBindings.findChildViewById(rootView, id);
      if (rabLightMode == null) {
        break missingId;
      }

      id = R.id.rabNightMode;
      RadioButton rabNightMode = ViewBindings.findChildViewById(rootView, id);
      if (rabNightMode == null) {
        break missingId;
      }

      id = R.id.rabFollowSystem;
      RadioButton rabFollowSystem = ViewBindings.findChildViewById(rootView, id);
      if (rabFollowSystem == null) {
        break missingId;
      }

      id = R.id.chkAskMode;
      CheckBox chkAskMode = ViewBindings.findChildViewById(rootView, id);
      if (chkAskMode == null) {
        break missingId;
      }

      id = R.id.lblNote;
      AppCompatTextView lblNote = ViewBindings.findChildViewById(rootView, id);
      if (lblNote == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is this layout's LinearLayout root.
      return new FragmentModeSelectBinding((LinearLayout) rootView, ragMode, rabLightMode,
          rabNightMode, rabFollowSystem, chkAskMode, lblNote);
    }
    // getResourceName returns the full "package:id/entry" form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers catch that type rather than a
    // lookup-specific one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
