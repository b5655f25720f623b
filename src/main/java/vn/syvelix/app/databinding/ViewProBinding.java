/*
 * Wraps the view pro layout, whose root is itself the only bound view. The inflate overloads
 * inflate the layout, optionally attach it to a parent, then call bind. bind performs no id lookup
 * and simply casts the root to LinearLayout.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import vn.syvelix.app.R;

public final class ViewProBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewPro;

  private ViewProBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout viewPro) {
    this.rootView = rootView;
    this.viewPro = viewPro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProBinding bind(@NonNull View rootView) {
    // The explicit check throws with the parameter name, instead of a failure at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // viewPro is the root itself, so viewPro and getRoot refer to the same LinearLayout object; a
    // root of any other class throws ClassCastException here.
    LinearLayout viewPro = (LinearLayout) rootView;

    return new ViewProBinding((LinearLayout) rootView, viewPro);
  }
}
