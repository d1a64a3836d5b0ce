/*
 * Holds typed references to the views of the activity_preview_multiple_photos layout. The inflate
 * overloads inflate that layout and pass its root to bind. bind looks up each required child by ID
 * and then calls the private constructor, so a returned binding always has every field set. If any
 * ID is absent, bind throws and no binding is created.
 */
package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;

public final class ActivityPreviewMultiplePhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backIV;

  @NonNull
  public final ImageView ivPrinter;

  @NonNull
  public final ConstraintLayout nextBtn;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final GridLayout stickerGrid;

  @NonNull
  public final TextView textView3;

  /**
   * Only bind calls this, after checking each view argument for null.
   */
  private ActivityPreviewMultiplePhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backIV, @NonNull ImageView ivPrinter,
      @NonNull ConstraintLayout nextBtn, @NonNull ConstraintLayout relativeLayout2,
      @NonNull GridLayout stickerGrid, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.ivPrinter = ivPrinter;
    this.nextBtn = nextBtn;
    this.relativeLayout2 = relativeLayout2;
    this.stickerGrid = stickerGrid;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewMultiplePhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewMultiplePhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the root. It is added below only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_preview_multiple_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewMultiplePhotosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break leaves it holding the ID that was not found.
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

      id = R.id.nextBtn;
      ConstraintLayout nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.stickerGrid;
      GridLayout stickerGrid = ViewBindings.findChildViewById(rootView, id);
      if (stickerGrid == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout here, or the cast throws ClassCastException.
      return new ActivityPreviewMultiplePhotosBinding((ConstraintLayout) rootView, backIV, ivPrinter,
          nextBtn, relativeLayout2, stickerGrid, textView3);
    }
    // Example: with backIV and ivPrinter present but nextBtn absent, the break happens at nextBtn,
    // and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
