/*
 * Binds the rating bottom sheet layout under a LinearLayoutCompat root. It exposes a cancel image,
 * a go-to-rate text, a confirmation label, a RadioGroup and five radio buttons as typed fields.
 * inflate creates the views and passes the root to bind, which looks up all nine ids in
 * alphabetical order and constructs the binding only if none is missing. bind checks presence
 * only: it does not confirm that the radio buttons sit inside groupRate, since each lookup
 * searches the whole tree below the root.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;

public final class BottomsheetDialogRateBinding implements ViewBinding {
  /**
   * Set from bind's cast of its argument, so bind fails with ClassCastException unless the root is
   * a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnCancel;

  @NonNull
  public final AppCompatTextView btnGotoRate;

  @NonNull
  public final RadioGroup groupRate;

  @NonNull
  public final AppCompatTextView lblRateConfirm;

  @NonNull
  public final AppCompatRadioButton rabAngry;

  @NonNull
  public final AppCompatRadioButton rabLike;

  @NonNull
  public final AppCompatRadioButton rabLove;

  @NonNull
  public final AppCompatRadioButton rabNormal;

  @NonNull
  public final AppCompatRadioButton rabVeryAngry;

  private BottomsheetDialogRateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnCancel, @NonNull AppCompatTextView btnGotoRate,
      @NonNull RadioGroup groupRate, @NonNull AppCompatTextView lblRateConfirm,
      @NonNull AppCompatRadioButton rabAngry, @NonNull AppCompatRadioButton rabLike,
      @NonNull AppCompatRadioButton rabLove, @NonNull AppCompatRadioButton rabNormal,
      @NonNull AppCompatRadioButton rabVeryAngry) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnGotoRate = btnGotoRate;
    this.groupRate = groupRate;
    this.lblRateConfirm = lblRateConfirm;
    this.rabAngry = rabAngry;
    this.rabLike = rabLike;
    this.rabLove = rabLove;
    this.rabNormal = rabNormal;
    this.rabVeryAngry = rabVeryAngry;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetDialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetDialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps root as the inflated view, since inflate
    // returns the parent when it attaches itself. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetDialogRateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so a null lookup breaks out with the right name for the
    // message. Example: with btnCancel through rabAngry present but rabLike absent, the checks
    // stop at rabLike, rabLove onward are never searched, and the exception reports rabLike's
    // resource name.
    missingId: {
      id = R.id.btnCancel;
      AppCompatImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnGotoRate;
      AppCompatTextView btnGotoRate = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoRate == null) {
        break missingId;
      }

      id = R.id.groupRate;
      RadioGroup groupRate = ViewBindings.findChildViewById(rootView, id);
      if (groupRate == null) {
        break missingId;
      }

      id = R.id.lblRateConfirm;
      AppCompatTextView lblRateConfirm = ViewBindings.findChildViewById(rootView, id);
      if (lblRateConfirm == null) {
        break missingId;
      }

      id = R.id.rabAngry;
      AppCompatRadioButton rabAngry = ViewBindings.findChildViewById(rootView, id);
      if (rabAngry == null) {
        break missingId;
      }

      id = R.id.rabLike;
      AppCompatRadioButton rabLike = ViewBindings.findChildViewById(rootView, id);
      if (rabLike == null) {
        break missingId;
      }

      id = R.id.rabLove;
      AppCompatRadioButton rabLove = ViewBindings.findChildViewById(rootView, id);
      if (rabLove == null) {
        break missingId;
      }

      id = R.id.rabNormal;
      AppCompatRadioButton rabNormal = ViewBindings.findChildViewById(rootView, id);
      if (rabNormal == null) {
        break missingId;
      }

      id = R.id.rabVeryAngry;
      AppCompatRadioButton rabVeryAngry = ViewBindings.findChildViewById(rootView, id);
      if (rabVeryAngry == null) {
        break missingId;
      }

      // Every field is non-null here because each of the nine lookups above has passed.
      return new BottomsheetDialogRateBinding((LinearLayoutCompat) rootView, btnCancel, btnGotoRate,
          groupRate, lblRateConfirm, rabAngry, rabLike, rabLove, rabNormal, rabVeryAngry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
