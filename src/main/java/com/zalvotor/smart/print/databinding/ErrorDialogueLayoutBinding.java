/*
 * Wraps the error-dialogue layout and gives callers direct references to its close button, image,
 * message text and two answer buttons. Both inflate overloads inflate the layout and then call
 * bind, and callers that already hold an inflated view call bind themselves. bind looks up every
 * view by ID before the private constructor stores them. After that the object holds no other
 * state, and each field keeps pointing at the same view.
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

public final class ErrorDialogueLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton dialogCancelBtn;

  @NonNull
  public final ImageView drawableContainerIm;

  @NonNull
  public final TextView errorMessageTv;

  @NonNull
  public final AppCompatButton noDialogueBtn;

  @NonNull
  public final AppCompatButton yesDialogueBtn;

  private ErrorDialogueLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton dialogCancelBtn, @NonNull ImageView drawableContainerIm,
      @NonNull TextView errorMessageTv, @NonNull AppCompatButton noDialogueBtn,
      @NonNull AppCompatButton yesDialogueBtn) {
    this.rootView = rootView;
    this.dialogCancelBtn = dialogCancelBtn;
    this.drawableContainerIm = drawableContainerIm;
    this.errorMessageTv = errorMessageTv;
    this.noDialogueBtn = noDialogueBtn;
    this.yesDialogueBtn = yesDialogueBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorDialogueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated view gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorDialogueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root pointing at the layout's own top view. With true, the inflater
    // would return the parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.error_dialogue_layout, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorDialogueLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that failed. For
    // example, if errorMessageTv is absent, the first two lookups succeed, id stays
    // R.id.errorMessageTv, and control falls to the throw below.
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

      id = R.id.errorMessageTv;
      TextView errorMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTv == null) {
        break missingId;
      }

      id = R.id.noDialogueBtn;
      AppCompatButton noDialogueBtn = ViewBindings.findChildViewById(rootView, id);
      if (noDialogueBtn == null) {
        break missingId;
      }

      id = R.id.yesDialogueBtn;
      AppCompatButton yesDialogueBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesDialogueBtn == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is what backs the non-null
      // marking on every public field.
      return new ErrorDialogueLayoutBinding((ConstraintLayout) rootView, dialogCancelBtn,
          drawableContainerIm, errorMessageTv, noDialogueBtn, yesDialogueBtn);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
