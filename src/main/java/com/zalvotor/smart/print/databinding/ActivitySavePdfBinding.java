/*
 * Holds typed references to the views of the activity_save_pdf layout, so an activity can reach
 * them without doing its own lookups. Both inflate overloads build the hierarchy and pass its root
 * to bind, and bind can also take a root inflated elsewhere. bind finds each required child by id
 * in a fixed order and throws a NullPointerException naming the first one absent, so a returned
 * binding has every field set. The root must be a ConstraintLayout, since getRoot and main both
 * return it cast.
 */
package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;
import com.rajat.pdfviewer.PdfRendererView;

public final class ActivitySavePdfBinding implements ViewBinding {
  /**
   * Root given to bind; getRoot returns it, and it is the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backIV;

  @NonNull
  public final ImageView delShareOptionsBtn;

  @NonNull
  public final ImageView ivPrinter;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final PdfRendererView pdfView;

  @NonNull
  public final ConstraintLayout printWebBtn;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivitySavePdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backIV, @NonNull ImageView delShareOptionsBtn,
      @NonNull ImageView ivPrinter, @NonNull ConstraintLayout main,
      @NonNull PdfRendererView pdfView, @NonNull ConstraintLayout printWebBtn,
      @NonNull ConstraintLayout relativeLayout2, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.delShareOptionsBtn = delShareOptionsBtn;
    this.ivPrinter = ivPrinter;
    this.main = main;
    this.pdfView = pdfView;
    this.printWebBtn = printWebBtn;
    this.relativeLayout2 = relativeLayout2;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavePdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller must attach it, for
    // example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes be read for that container type, while
    // attach stays false so that addView below does any attaching and bind always receives the
    // inflated root.
    View root = inflater.inflate(R.layout.activity_save_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavePdfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a break leaves this block, id still holds
    // the view that was not found.
    missingId: {
      id = R.id.backIV;
      // The result type is inferred from the assignment, so a view with this id but a different
      // class fails here with ClassCastException instead of reaching the missing-id path.
      ConstraintLayout backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.delShareOptionsBtn;
      ImageView delShareOptionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (delShareOptionsBtn == null) {
        break missingId;
      }

      id = R.id.ivPrinter;
      ImageView ivPrinter = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinter == null) {
        break missingId;
      }

      // main is the root itself, not a child, so it is cast rather than searched; a root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.pdfView;
      PdfRendererView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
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

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivitySavePdfBinding((ConstraintLayout) rootView, backIV, delShareOptionsBtn,
          ivPrinter, main, pdfView, printWebBtn, relativeLayout2, titleText);
    }
    // Reached only by break, so id is the missing view's id. getResourceName gives the full form,
    // e.g. "com.zalvotor.smart.print:id/pdfView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
