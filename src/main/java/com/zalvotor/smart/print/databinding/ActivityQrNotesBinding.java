/*
 * Holds typed references to the views of the activity_qr_notes layout: an EditText, a
 * LinearLayout, six ImageButtons, two ImageViews, a TextView and several ConstraintLayouts.
 * Callers get it through inflate, which inflates the layout and forwards the root to bind, or by
 * calling bind directly on a root inflated elsewhere. bind checks each required ID in a fixed
 * sequence and throws with the resource name of the first one it cannot find. Otherwise it passes
 * the views to the private constructor. The root is stored twice, as rootView and as main, both
 * the same object.
 */
package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;

public final class ActivityQrNotesBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton alignCenter;

  @NonNull
  public final ImageButton alignLeft;

  @NonNull
  public final ImageButton alignRight;

  @NonNull
  public final ConstraintLayout backIV;

  @NonNull
  public final ImageButton boldItem;

  @NonNull
  public final ImageButton bulletList;

  @NonNull
  public final ImageView copyTextBtn;

  @NonNull
  public final LinearLayout formattingContainer;

  @NonNull
  public final ImageView ivPrinter;

  /**
   * Same object as rootView, taken from the root without a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout notesContainer;

  @NonNull
  public final EditText notesEditText;

  @NonNull
  public final ImageButton numberedList;

  @NonNull
  public final ConstraintLayout printWebBtn;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final TextView textView3;

  /**
   * Private; bind has already null-checked every view argument before it gets here.
   */
  private ActivityQrNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton alignCenter, @NonNull ImageButton alignLeft,
      @NonNull ImageButton alignRight, @NonNull ConstraintLayout backIV,
      @NonNull ImageButton boldItem, @NonNull ImageButton bulletList,
      @NonNull ImageView copyTextBtn, @NonNull LinearLayout formattingContainer,
      @NonNull ImageView ivPrinter, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout notesContainer, @NonNull EditText notesEditText,
      @NonNull ImageButton numberedList, @NonNull ConstraintLayout printWebBtn,
      @NonNull ConstraintLayout relativeLayout2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.alignCenter = alignCenter;
    this.alignLeft = alignLeft;
    this.alignRight = alignRight;
    this.backIV = backIV;
    this.boldItem = boldItem;
    this.bulletList = bulletList;
    this.copyTextBtn = copyTextBtn;
    this.formattingContainer = formattingContainer;
    this.ivPrinter = ivPrinter;
    this.main = main;
    this.notesContainer = notesContainer;
    this.notesEditText = notesEditText;
    this.numberedList = numberedList;
    this.printWebBtn = printWebBtn;
    this.relativeLayout2 = relativeLayout2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added afterwards instead, and
    // that requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_qr_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrNotesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the same order as the fields, and id is assigned before each one. A break
    // therefore leaves id equal to the first absent ID and skips every later check.
    missingId: {
      // The resource IDs use underscores while the fields use camel case, so align_center maps to
      // alignCenter. Search by the ID form when changing the layout.
      id = R.id.align_center;
      ImageButton alignCenter = ViewBindings.findChildViewById(rootView, id);
      if (alignCenter == null) {
        break missingId;
      }

      id = R.id.align_left;
      ImageButton alignLeft = ViewBindings.findChildViewById(rootView, id);
      if (alignLeft == null) {
        break missingId;
      }

      id = R.id.align_right;
      ImageButton alignRight = ViewBindings.findChildViewById(rootView, id);
      if (alignRight == null) {
        break missingId;
      }

      id = R.id.backIV;
      ConstraintLayout backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.bold_item;
      ImageButton boldItem = ViewBindings.findChildViewById(rootView, id);
      if (boldItem == null) {
        break missingId;
      }

      id = R.id.bullet_list;
      ImageButton bulletList = ViewBindings.findChildViewById(rootView, id);
      if (bulletList == null) {
        break missingId;
      }

      id = R.id.copyTextBtn;
      ImageView copyTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyTextBtn == null) {
        break missingId;
      }

      id = R.id.formatting_container;
      LinearLayout formattingContainer = ViewBindings.findChildViewById(rootView, id);
      if (formattingContainer == null) {
        break missingId;
      }

      id = R.id.ivPrinter;
      ImageView ivPrinter = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinter == null) {
        break missingId;
      }

      // main is not looked up: it is the root cast to ConstraintLayout, so it cannot trigger the
      // missing-view branch and id is not touched.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.notesContainer;
      ConstraintLayout notesContainer = ViewBindings.findChildViewById(rootView, id);
      if (notesContainer == null) {
        break missingId;
      }

      id = R.id.notes_edit_text;
      // The result of findChildViewById is assigned straight to EditText, so a view of an
      // unrelated type carrying this ID fails with ClassCastException rather than reaching the
      // null check.
      EditText notesEditText = ViewBindings.findChildViewById(rootView, id);
      if (notesEditText == null) {
        break missingId;
      }

      id = R.id.numbered_list;
      ImageButton numberedList = ViewBindings.findChildViewById(rootView, id);
      if (numberedList == null) {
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

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Argument order must match the constructor. Six ImageButtons and five ConstraintLayouts
      // share types, so swapping two of them compiles and silently binds the wrong view.
      return new ActivityQrNotesBinding((ConstraintLayout) rootView, alignCenter, alignLeft,
          alignRight, backIV, boldItem, bulletList, copyTextBtn, formattingContainer, ivPrinter,
          main, notesContainer, notesEditText, numberedList, printWebBtn, relativeLayout2,
          textView3);
    }
    // Example: if the first eight views are found but ivPrinter is not, id is still R.id.ivPrinter
    // and the exception text ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
