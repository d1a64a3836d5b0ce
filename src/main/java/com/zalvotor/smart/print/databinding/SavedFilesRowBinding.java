/*
 * Gives typed access to layout saved_files_row. Inflate builds the tree and passes its root to
 * bind. Bind finds a nested ConstraintLayout, an ImageView and a TextView by id, in that order,
 * and wraps them with the root. The first id that cannot be found ends bind with a
 * NullPointerException naming it.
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

public final class SavedFilesRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout inside the root, found by id. Because the lookup skips the root itself,
   * filesItem and getRoot are different views.
   */
  @NonNull
  public final ConstraintLayout filesItem;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView nameTv;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private SavedFilesRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout filesItem, @NonNull ImageView imageView8,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.filesItem = filesItem;
    this.imageView8 = imageView8;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedFilesRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedFilesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is left to addView so bind always gets the
    // row root.
    View root = inflater.inflate(R.layout.saved_files_row, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedFilesRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out to the error code after the block, and id keeps the failing
    // id.
    missingId: {
      id = R.id.filesItem;
      ConstraintLayout filesItem = ViewBindings.findChildViewById(rootView, id);
      if (filesItem == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, and it must be a ConstraintLayout.
      return new SavedFilesRowBinding((ConstraintLayout) rootView, filesItem, imageView8, nameTv);
    }
    // getResourceName gives the package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
