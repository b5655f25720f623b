/*
 * Holds typed references to the views of the item_video layout: a LinearLayoutCompat root with a
 * checkbox icon, a SquaredImageView and two text views. inflate creates the layout and delegates
 * to bind, and bind may also be used on an existing view from that layout. bind looks the children
 * up in a fixed order and either returns a fully populated binding or throws, so a caller never
 * receives one with a null field.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;
import vn.syvelix.app.features.view.SquaredImageView;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView iconCheckbox;

  /**
   * Found through a generic lookup, so the assignment in bind fails with ClassCastException unless
   * the layout declares this view as SquaredImageView.
   */
  @NonNull
  public final SquaredImageView imgPhoto;

  @NonNull
  public final AppCompatTextView tvFileName;

  @NonNull
  public final AppCompatTextView tvTimeVideo;

  private ItemVideoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView iconCheckbox, @NonNull SquaredImageView imgPhoto,
      @NonNull AppCompatTextView tvFileName, @NonNull AppCompatTextView tvTimeVideo) {
    this.rootView = rootView;
    this.iconCheckbox = iconCheckbox;
    this.imgPhoto = imgPhoto;
    this.tvFileName = tvFileName;
    this.tvTimeVideo = tvTimeVideo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to derive layout params for the
    // root, and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iconCheckbox;
      AppCompatImageView iconCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckbox == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      SquaredImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      AppCompatTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvTimeVideo;
      AppCompatTextView tvTimeVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeVideo == null) {
        break missingId;
      }

      return new ItemVideoBinding((LinearLayoutCompat) rootView, iconCheckbox, imgPhoto, tvFileName,
          tvTimeVideo);
    }
    // id keeps the value from the last assignment before the break. If the first two views are
    // found but tvFileName is not, id equals R.id.tvFileName and that resource name ends up in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
