package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;

/**
 * Typed references to the views of fragment_files, the saved-files tab. optionsMenuBtn is the fixed
 * anchor of the file popup menu.
 */
public final class FragmentFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filesRecyclerView;

  @NonNull
  public final ConstraintLayout noFilesFoundLayout;

  @NonNull
  public final ImageView optionsMenuBtn;

  @NonNull
  public final LinearLayout selectImageBtn;

  @NonNull
  public final LinearLayout selectPdfBtn;

  private FragmentFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView filesRecyclerView, @NonNull ConstraintLayout noFilesFoundLayout,
      @NonNull ImageView optionsMenuBtn, @NonNull LinearLayout selectImageBtn,
      @NonNull LinearLayout selectPdfBtn) {
    this.rootView = rootView;
    this.filesRecyclerView = filesRecyclerView;
    this.noFilesFoundLayout = noFilesFoundLayout;
    this.optionsMenuBtn = optionsMenuBtn;
    this.selectImageBtn = selectImageBtn;
    this.selectPdfBtn = selectPdfBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind receives the layout's own root and parent only supplies its
    // layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilesBinding bind(@NonNull View rootView) {
    // The first view not found ends the lookups, and id keeps its id for the message below.
    int id;
    missingId: {
      id = R.id.filesRecyclerView;
      RecyclerView filesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filesRecyclerView == null) {
        break missingId;
      }

      id = R.id.noFilesFoundLayout;
      ConstraintLayout noFilesFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (noFilesFoundLayout == null) {
        break missingId;
      }

      id = R.id.optionsMenuBtn;
      ImageView optionsMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (optionsMenuBtn == null) {
        break missingId;
      }

      id = R.id.selectImageBtn;
      LinearLayout selectImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectImageBtn == null) {
        break missingId;
      }

      id = R.id.selectPdfBtn;
      LinearLayout selectPdfBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectPdfBtn == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // throws ClassCastException.
      return new FragmentFilesBinding((ConstraintLayout) rootView, filesRecyclerView,
          noFilesFoundLayout, optionsMenuBtn, selectImageBtn, selectPdfBtn);
    }
    // Reached only by a break, so id is the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
