/*
 * Holds typed references to the views of the activity_select_multiple_images layout, among them a
 * RecyclerView and a PdfRendererView. The inflate overloads build the hierarchy and pass its root
 * to bind. bind resolves each required child by id in a fixed order, stops at the first absent
 * view and names it in a NullPointerException, so a returned binding never holds a null field. The
 * root has no field of its own here and is reachable only through getRoot.
 */
package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;
import com.rajat.pdfviewer.PdfRendererView;

public final class ActivitySelectMultipleImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backIV;

  @NonNull
  public final ImageView ivPrinter;

  @NonNull
  public final PdfRendererView pdfView;

  /**
   * Declared as AppCompatButton here, so the layout's printWebBtn must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatButton printWebBtn;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final ConstraintLayout selectAllBtn;

  @NonNull
  public final RecyclerView selectImagesRecyclerView;

  @NonNull
  public final TextView textView3;

  /**
   * Private; bind is the only caller, and it calls only after every lookup has succeeded.
   */
  private ActivitySelectMultipleImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backIV, @NonNull ImageView ivPrinter,
      @NonNull PdfRendererView pdfView, @NonNull AppCompatButton printWebBtn,
      @NonNull ConstraintLayout relativeLayout2, @NonNull ConstraintLayout selectAllBtn,
      @NonNull RecyclerView selectImagesRecyclerView, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.ivPrinter = ivPrinter;
    this.pdfView = pdfView;
    this.printWebBtn = printWebBtn;
    this.relativeLayout2 = relativeLayout2;
    this.selectAllBtn = selectAllBtn;
    this.selectImagesRecyclerView = selectImagesRecyclerView;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMultipleImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller attaches
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMultipleImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is left to addView so that bind gets the
    // inflated root in both cases.
    View root = inflater.inflate(R.layout.activity_select_multiple_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMultipleImagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so after a break it names exactly the view that came
    // back null.
    missingId: {
      id = R.id.backIV;
      ConstraintLayout backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.ivPrinter;
      ImageView ivPrinter = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinter == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PdfRendererView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.printWebBtn;
      AppCompatButton printWebBtn = ViewBindings.findChildViewById(rootView, id);
      if (printWebBtn == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.selectAllBtn;
      ConstraintLayout selectAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectAllBtn == null) {
        break missingId;
      }

      id = R.id.selectImagesRecyclerView;
      RecyclerView selectImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectImagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all lookups have succeeded.
      return new ActivitySelectMultipleImagesBinding((ConstraintLayout) rootView, backIV, ivPrinter,
          pdfView, printWebBtn, relativeLayout2, selectAllBtn, selectImagesRecyclerView, textView3);
    }
    // Reached only through a break, so id is the first missing view in lookup order; with backIV
    // through relativeLayout2 present and selectAllBtn absent, the message ends in
    // ":id/selectAllBtn" and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
