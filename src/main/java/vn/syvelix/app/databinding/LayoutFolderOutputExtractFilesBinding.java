/*
 * Binds R.layout.layout_folder_output_extract_files, giving callers its LinearLayoutCompat root
 * and its single AppCompatEditText field, edtInput. inflate builds the tree, optionally adds it to
 * a parent, and hands it to bind. bind finds the edit text by id or throws with the missing id's
 * resource name.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;

public final class LayoutFolderOutputExtractFilesBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatEditText edtInput;

    private LayoutFolderOutputExtractFilesBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatEditText edtInput) {
        this.rootView = rootView;
        this.edtInput = edtInput;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFolderOutputExtractFilesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFolderOutputExtractFilesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are resolved; attaching is done by
        // addView, and attachToParent true with a null parent throws there.
        View root = inflater.inflate(R.layout.layout_folder_output_extract_files, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFolderOutputExtractFilesBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, the labelled block exits only when edtInput is absent, and id then
        // holds R.id.edtInput for the message.
        missingId: {
            id = R.id.edtInput;
            AppCompatEditText edtInput = ViewBindings.findChildViewById(rootView, id);
            if (edtInput == null) {
                break missingId;
            }

            return new LayoutFolderOutputExtractFilesBinding((LinearLayoutCompat) rootView, edtInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
