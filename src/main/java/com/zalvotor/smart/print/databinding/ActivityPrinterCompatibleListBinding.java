/*
 * Holds typed references to the views of the activity_printer_compatible_list layout, including a
 * RecyclerView. inflate produces the layout and forwards its root to bind. bind looks up each
 * required child in turn and builds the binding through the private constructor. A missing ID ends
 * the lookups and becomes an exception naming that ID. main and getRoot return the same
 * ConstraintLayout object, because main is taken from the root rather than looked up.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;

public final class ActivityPrinterCompatibleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backIV;

  @NonNull
  public final RecyclerView compatibleListRecyclerView;

  @NonNull
  public final ImageView ivPrinter;

  /**
   * Refers to the root itself, not to a child, so changes made through main and through getRoot
   * affect the same view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout printWebBtn;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final TextView textView3;

  private ActivityPrinterCompatibleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backIV, @NonNull RecyclerView compatibleListRecyclerView,
      @NonNull ImageView ivPrinter, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout printWebBtn, @NonNull ConstraintLayout relativeLayout2,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.compatibleListRecyclerView = compatibleListRecyclerView;
    this.ivPrinter = ivPrinter;
    this.main = main;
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
  public static ActivityPrinterCompatibleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrinterCompatibleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_printer_compatible_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrinterCompatibleListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first failed lookup breaks out with id still set to that view's ID, skipping the rest.
    missingId: {
      id = R.id.backIV;
      ConstraintLayout backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.compatibleListRecyclerView;
      RecyclerView compatibleListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (compatibleListRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivPrinter;
      ImageView ivPrinter = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinter == null) {
        break missingId;
      }

      // No lookup and no null check here. main is the root cast to ConstraintLayout, so it can
      // never be the missing view and id is left unchanged.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      // rootView and main are both the cast root, so the constructor receives the same object
      // twice.
      return new ActivityPrinterCompatibleListBinding((ConstraintLayout) rootView, backIV,
          compatibleListRecyclerView, ivPrinter, main, printWebBtn, relativeLayout2, textView3);
    }
    // Example: if compatibleListRecyclerView is absent, id is R.id.compatibleListRecyclerView
    // here. getResourceName turns it into the full package:id/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
