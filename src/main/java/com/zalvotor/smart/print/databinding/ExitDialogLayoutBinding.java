/*
 * Wraps the exit-dialog layout and exposes its close button, image, two text views and yes/no
 * buttons as final fields. Either inflate overload inflates the layout and then hands the result
 * to bind, and bind also accepts a view inflated elsewhere. bind resolves all six views by ID in a
 * fixed order before the private constructor stores them. Building the object either succeeds with
 * every reference filled in or throws, so callers never see a partly filled object.
 */
package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;

public final class ExitDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton dialogCancelBtn;

  @NonNull
  public final ImageView drawableContainerIm;

  @NonNull
  public final AppCompatButton noDialogueBtn;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final AppCompatButton yesDialogueBtn;

  private ExitDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton dialogCancelBtn, @NonNull ImageView drawableContainerIm,
      @NonNull AppCompatButton noDialogueBtn, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull AppCompatButton yesDialogueBtn) {
    this.rootView = rootView;
    this.dialogCancelBtn = dialogCancelBtn;
    this.drawableContainerIm = drawableContainerIm;
    this.noDialogueBtn = noDialogueBtn;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.yesDialogueBtn = yesDialogueBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The result has no container layout
    // params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root is the layout's own top view rather than
    // the parent. Attaching, when requested, is done separately on the next lines.
    View root = inflater.inflate(R.layout.exit_dialog_layout, parent, false);
    // When this flag is true, parent must not be null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The lookups run in the same order as the constructor's parameters, and the first null exits
    // the block with id left on it. For example, if textView12 is missing, the close button, image
    // and no-button are already found, id is R.id.textView12, and textView13 and yesDialogueBtn
    // are never looked up.
    missingId: {
      id = R.id.dialogCancelBtn;
      ImageButton dialogCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.drawableContainerIm;
      ImageView drawableContainerIm = ViewBindings.findChildViewById(rootView, id);
      if (drawableContainerIm == null) {
        break missingId;
      }

      id = R.id.noDialogueBtn;
      AppCompatButton noDialogueBtn = ViewBindings.findChildViewById(rootView, id);
      if (noDialogueBtn == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.yesDialogueBtn;
      AppCompatButton yesDialogueBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesDialogueBtn == null) {
        break missingId;
      }

      // Only reached once all six lookups found their views.
      return new ExitDialogLayoutBinding((ConstraintLayout) rootView, dialogCancelBtn,
          drawableContainerIm, noDialogueBtn, textView12, textView13, yesDialogueBtn);
    }
    // Turns the stored ID into its resource name, so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
