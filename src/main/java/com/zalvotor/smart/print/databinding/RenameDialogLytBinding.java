/*
 * Gives typed access to the views of layout rename_dialog_lyt. Inflate builds the view tree from
 * that resource and hands its root to bind. Bind looks up six child views by id and passes them,
 * with the root, to the private constructor. All fields are final and set only there, so an
 * instance holds the views of one inflated tree. If any required id is not found, bind throws a
 * NullPointerException that names it, and no instance is made.
 */
package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class RenameDialogLytBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton dialogCancelBtn;

  @NonNull
  public final ImageView drawableContainerIm;

  @NonNull
  public final AppCompatButton noDialogueBtn;

  /**
   * Typed as EditText, so its text can be edited, unlike textView122, which is a plain TextView.
   */
  @NonNull
  public final EditText textView12;

  @NonNull
  public final TextView textView122;

  @NonNull
  public final AppCompatButton yesDialogueBtn;

  /**
   * Private, so bind is the only way to get an instance. It stores the references as given and
   * relies on bind's null checks.
   */
  private RenameDialogLytBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton dialogCancelBtn, @NonNull ImageView drawableContainerIm,
      @NonNull AppCompatButton noDialogueBtn, @NonNull EditText textView12,
      @NonNull TextView textView122, @NonNull AppCompatButton yesDialogueBtn) {
    this.rootView = rootView;
    this.dialogCancelBtn = dialogCancelBtn;
    this.drawableContainerIm = drawableContainerIm;
    this.noDialogueBtn = noDialogueBtn;
    this.textView12 = textView12;
    this.textView122 = textView122;
    this.yesDialogueBtn = yesDialogueBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenameDialogLytBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes have no parent to build layout
    // params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenameDialogLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so its layout params apply to the root, but the inflater never attaches.
    // Attaching is done below with addView, so bind always gets the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.rename_dialog_lyt, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenameDialogLytBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Any failed lookup jumps to the code after this labeled block. Id always holds the last id
    // tried, so the message names the view that was missing. The label and the String below share
    // a name without clashing, because labels have their own namespace.
    missingId: {
      id = R.id.dialogCancelBtn;
      // findChildViewById searches the root's descendants, not the root itself, so every id here
      // must belong to a view inside the layout.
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
      EditText textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView122;
      TextView textView122 = ViewBindings.findChildViewById(rootView, id);
      if (textView122 == null) {
        break missingId;
      }

      id = R.id.yesDialogueBtn;
      AppCompatButton yesDialogueBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesDialogueBtn == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root is cast only at this point,
      // so a missing view is reported before a wrong root type.
      return new RenameDialogLytBinding((ConstraintLayout) rootView, dialogCancelBtn,
          drawableContainerIm, noDialogueBtn, textView12, textView122, yesDialogueBtn);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message shows the
    // id as declared in resources rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
