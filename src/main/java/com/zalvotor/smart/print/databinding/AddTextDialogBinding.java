/*
 * Binds the three child views of the add_text_dialog layout, plus its root exposed as mainDialog,
 * into final fields. inflate builds the layout and passes its root to bind, which looks up each id
 * in order and throws, naming the first one it cannot find.
 */
package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;

public final class AddTextDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView addTextColorPickerRecyclerView;

    @NonNull
    public final TextView addTextDoneTv;

    @NonNull
    public final EditText addTextEditText;

    /**
     * The same object as rootView; bind takes it from the cast root rather than from a search.
     */
    @NonNull
    public final ConstraintLayout mainDialog;

    private AddTextDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView addTextColorPickerRecyclerView, @NonNull TextView addTextDoneTv,
            @NonNull EditText addTextEditText, @NonNull ConstraintLayout mainDialog) {
        this.rootView = rootView;
        this.addTextColorPickerRecyclerView = addTextColorPickerRecyclerView;
        this.addTextDoneTv = addTextDoneTv;
        this.addTextEditText = addTextEditText;
        this.mainDialog = mainDialog;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddTextDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view itself, and the manual attach below needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.add_text_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddTextDialogBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with its id when the required view is missing.
        int id;
        // id is set before each search so it names the missing view at the throw. Example: if
        // add_text_done_tv is absent, the message names it and add_text_edit_text is never
        // searched.
        missingId: {
            id = R.id.add_text_color_picker_recycler_view;
            RecyclerView addTextColorPickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (addTextColorPickerRecyclerView == null) {
                break missingId;
            }

            id = R.id.add_text_done_tv;
            TextView addTextDoneTv = ViewBindings.findChildViewById(rootView, id);
            if (addTextDoneTv == null) {
                break missingId;
            }

            id = R.id.add_text_edit_text;
            EditText addTextEditText = ViewBindings.findChildViewById(rootView, id);
            if (addTextEditText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout; the same cast feeds
            // both rootView and mainDialog.
            ConstraintLayout mainDialog = (ConstraintLayout) rootView;

            return new AddTextDialogBinding((ConstraintLayout) rootView, addTextColorPickerRecyclerView,
                    addTextDoneTv, addTextEditText, mainDialog);
        }
        // Turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
