/*
 * Gives typed access to the snackbar_content layout: its root LinearLayout, a child LinearLayout
 * with id container, and an AutoCompleteTextView with id edit. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up the two children in order and either builds the
 * binding or throws, naming the first missing id. The content field is the root itself, so content
 * and getRoot() return the same view.
 */
package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;

public final class SnackbarContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AutoCompleteTextView edit;

  private SnackbarContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull LinearLayout content, @NonNull AutoCompleteTextView edit) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.edit = edit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout's root; when attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.snackbar_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }

      // content needs no id lookup and cannot be missing; it is simply the root cast to
      // LinearLayout, so a root of another type fails here with ClassCastException.
      LinearLayout content = (LinearLayout) rootView;

      AutoCompleteTextView edit = ViewBindings.findChildViewById(rootView, R.id.edit);
      if (edit == null) {
        id = R.id.edit;
        break missingId;
      }

      // Reached only when both container and edit were found, so every field of the new binding is
      // non-null.
      return new SnackbarContentBinding((LinearLayout) rootView, container, content, edit);
    }
    // getResourceName turns the numeric id into its full resource name, so a layout lacking edit
    // produces a message naming edit's resource rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
