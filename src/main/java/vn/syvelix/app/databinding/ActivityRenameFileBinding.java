/*
 * Inflates or wraps the activity_rename_file layout, a LinearLayout root holding a TabLayout, a
 * ViewPager and a toolbar. The toolbar is wrapped in its own nested binding. Both inflate
 * overloads end in bind. bind looks the three children up by id and hands the toolbar view to
 * LayoutToolbarCompressNowBinding.bind before building this object.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import vn.syvelix.app.R;

public final class ActivityRenameFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Holds a nested binding rather than a View; the toolbar's own root view can be reached through
   * it.
   */
  @NonNull
  public final LayoutToolbarCompressNowBinding toolBar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityRenameFileBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull LayoutToolbarCompressNowBinding toolBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenameFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenameFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below. If
    // attachToParent is true and parent is null, that call throws.
    View root = inflater.inflate(R.layout.activity_rename_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenameFileBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Looked up as a plain View because only the nested binding below needs its concrete type.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Runs before viewPager is looked up, so an exception thrown inside the nested bind escapes
      // here and the viewPager check never runs.
      LayoutToolbarCompressNowBinding binding_toolBar = LayoutToolbarCompressNowBinding.bind(toolBar);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, this cast throws ClassCastException instead of
      // the missing-view error.
      return new ActivityRenameFileBinding((LinearLayout) rootView, tabLayout, binding_toolBar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
