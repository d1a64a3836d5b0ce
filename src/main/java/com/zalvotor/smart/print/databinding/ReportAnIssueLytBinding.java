/*
 * Gives typed access to the views of layout report_an_issue_lyt. Inflate builds the tree from that
 * resource and passes its root to bind. Bind looks up thirteen child views by id in a fixed order
 * and uses the root itself as main, then hands everything to the private constructor. A missing id
 * ends bind with a NullPointerException that names that id, and no instance is created.
 */
package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;

public final class ReportAnIssueLytBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backIV;

  @NonNull
  public final EditText emailText;

  @NonNull
  public final ImageView ivPrinter;

  /**
   * Not a child view: bind assigns the cast root here, so main and getRoot reach the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final EditText nameText;

  /**
   * Filled from the underscored id notes_edit_text, not from an id spelled like the field.
   */
  @NonNull
  public final EditText notesEditText;

  @NonNull
  public final ConstraintLayout printWebBtn;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final AppCompatButton sendBtn;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView202;

  @NonNull
  public final TextView textView2102;

  /**
   * Filled from id textView_2102. It is a different view from textView2102, which comes from id
   * textView2102, so the two fields must not be swapped.
   */
  @NonNull
  public final TextView textView21021;

  @NonNull
  public final TextView textView3;

  /**
   * Private, so bind is the only way to get an instance. It takes the fourteen views plus the root
   * and stores them unchecked.
   */
  private ReportAnIssueLytBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backIV, @NonNull EditText emailText, @NonNull ImageView ivPrinter,
      @NonNull ConstraintLayout main, @NonNull EditText nameText, @NonNull EditText notesEditText,
      @NonNull ConstraintLayout printWebBtn, @NonNull ConstraintLayout relativeLayout2,
      @NonNull AppCompatButton sendBtn, @NonNull TextView textView20, @NonNull TextView textView202,
      @NonNull TextView textView2102, @NonNull TextView textView21021, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.emailText = emailText;
    this.ivPrinter = ivPrinter;
    this.main = main;
    this.nameText = nameText;
    this.notesEditText = notesEditText;
    this.printWebBtn = printWebBtn;
    this.relativeLayout2 = relativeLayout2;
    this.sendBtn = sendBtn;
    this.textView20 = textView20;
    this.textView202 = textView202;
    this.textView2102 = textView2102;
    this.textView21021 = textView21021;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportAnIssueLytBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportAnIssueLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is left to addView below, so bind always
    // gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.report_an_issue_lyt, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportAnIssueLytBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this block to the error code after it. Id keeps the last id
    // tried, so the message names exactly the first view not found in the order below.
    missingId: {
      id = R.id.backIV;
      // findChildViewById searches below the root only, so these ids must sit on views inside the
      // layout.
      ConstraintLayout backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.emailText;
      EditText emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.ivPrinter;
      ImageView ivPrinter = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinter == null) {
        break missingId;
      }

      // Needs no lookup or null check, because it is the root view itself. The cast happens here,
      // before the remaining lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException even when later views are missing.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nameText;
      EditText nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // This lookup uses the underscored id, so renaming it in the layout means changing this
      // line.
      id = R.id.notes_edit_text;
      EditText notesEditText = ViewBindings.findChildViewById(rootView, id);
      if (notesEditText == null) {
        break missingId;
      }

      id = R.id.printWebBtn;
      ConstraintLayout printWebBtn = ViewBindings.findChildViewById(rootView, id);
      if (printWebBtn == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      AppCompatButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView202;
      TextView textView202 = ViewBindings.findChildViewById(rootView, id);
      if (textView202 == null) {
        break missingId;
      }

      id = R.id.textView2102;
      TextView textView2102 = ViewBindings.findChildViewById(rootView, id);
      if (textView2102 == null) {
        break missingId;
      }

      // The underscored id textView_2102 is distinct from textView2102 above; each fills its own
      // field.
      id = R.id.textView_2102;
      TextView textView21021 = ViewBindings.findChildViewById(rootView, id);
      if (textView21021 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Casts rootView again although main already holds it, so the first and fifth arguments are
      // the same object.
      return new ReportAnIssueLytBinding((ConstraintLayout) rootView, backIV, emailText, ivPrinter,
          main, nameText, notesEditText, printWebBtn, relativeLayout2, sendBtn, textView20,
          textView202, textView2102, textView21021, textView3);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
