package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;

/**
 * Holds the views of R.layout.delete_images_row, one PDF page. selectedImagesItem is the clickable
 * ConstraintLayout child; radioSelectionIm shows whether the page is marked for deletion.
 */
public final class DeleteImagesRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageTv;

  @NonNull
  public final ImageView radioSelectionIm;

  @NonNull
  public final ConstraintLayout selectedImagesItem;

  private DeleteImagesRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageTv,
      @NonNull ImageView radioSelectionIm, @NonNull ConstraintLayout selectedImagesItem) {
    this.rootView = rootView;
    this.imageTv = imageTv;
    this.radioSelectionIm = radioSelectionIm;
    this.selectedImagesItem = selectedImagesItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteImagesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteImagesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind receives the layout's own root and parent only supplies its
    // layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.delete_images_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteImagesRowBinding bind(@NonNull View rootView) {
    // The first view not found ends the lookups, and id keeps its id for the message below.
    int id;
    missingId: {
      id = R.id.imageTv;
      ImageView imageTv = ViewBindings.findChildViewById(rootView, id);
      if (imageTv == null) {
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

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // throws ClassCastException.
      return new DeleteImagesRowBinding((ConstraintLayout) rootView, imageTv, radioSelectionIm,
          selectedImagesItem);
    }
    // Reached only by a break, so id is the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
