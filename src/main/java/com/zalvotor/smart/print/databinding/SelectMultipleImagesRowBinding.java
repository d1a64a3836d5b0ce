/*
 * Gives typed access to layout select_multiple_images_row, whose root is a LinearLayout. Inflate
 * builds the tree and passes the root to bind. Bind finds five child views by id in a fixed order:
 * two ImageViews, a TextView and two ConstraintLayouts. It then passes them with the root to the
 * private constructor. It shares the ids imageTv, radioSelectionIm and selectedImagesItem with
 * SelectMultiplePhotoRowBinding, but differs in root type and adds numberCountTv and topLayerView.
 * A missing id produces a NullPointerException naming it.
 */
package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;

public final class SelectMultipleImagesRowBinding implements ViewBinding {
  /**
   * A LinearLayout, not a ConstraintLayout like most bindings here, so getRoot returns a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageTv;

  @NonNull
  public final TextView numberCountTv;

  @NonNull
  public final ImageView radioSelectionIm;

  /**
   * Found by id below the root, so it is a separate view from the LinearLayout root.
   */
  @NonNull
  public final ConstraintLayout selectedImagesItem;

  /**
   * A second nested ConstraintLayout, found last. If both it and an earlier view are missing, only
   * the earlier one is reported.
   */
  @NonNull
  public final ConstraintLayout topLayerView;

  /**
   * Private and unchecked. It relies on bind having rejected any null view.
   */
  private SelectMultipleImagesRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageTv, @NonNull TextView numberCountTv,
      @NonNull ImageView radioSelectionIm, @NonNull ConstraintLayout selectedImagesItem,
      @NonNull ConstraintLayout topLayerView) {
    this.rootView = rootView;
    this.imageTv = imageTv;
    this.numberCountTv = numberCountTv;
    this.radioSelectionIm = radioSelectionIm;
    this.selectedImagesItem = selectedImagesItem;
    this.topLayerView = topLayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectMultipleImagesRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectMultipleImagesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the row's own root. Attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.select_multiple_images_row, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectMultipleImagesRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Failed lookups break to the code after this block, where id still holds the id that failed.
    missingId: {
      id = R.id.imageTv;
      ImageView imageTv = ViewBindings.findChildViewById(rootView, id);
      if (imageTv == null) {
        break missingId;
      }

      id = R.id.numberCountTv;
      TextView numberCountTv = ViewBindings.findChildViewById(rootView, id);
      if (numberCountTv == null) {
        break missingId;
      }

      id = R.id.radioSelectionIm;
      ImageView radioSelectionIm = ViewBindings.findChildViewById(rootView, id);
      if (radioSelectionIm == null) {
        break missingId;
      }

      id = R.id.selectedImagesItem;
      ConstraintLayout selectedImagesItem = ViewBindings.findChildViewById(rootView, id);
      if (selectedImagesItem == null) {
        break missingId;
      }

      id = R.id.topLayerView;
      ConstraintLayout topLayerView = ViewBindings.findChildViewById(rootView, id);
      if (topLayerView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the layout's top element to
      // be a LinearLayout.
      return new SelectMultipleImagesRowBinding((LinearLayout) rootView, imageTv, numberCountTv,
          radioSelectionIm, selectedImagesItem, topLayerView);
    }
    // Converts the failing id to its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
