/*
 * Gives typed, final references to the views of the activity_edit_image layout, so callers need no
 * repeated id lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up each required view by id in a fixed order and calls the private constructor only
 * when every lookup succeeds. A single missing view stops binding with a NullPointerException
 * naming that view's resource. The root is kept twice, as the private rootLayout returned by
 * getRoot and as the public rootView field, and both hold the same object.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * An instance is immutable once built and stays tied to the one view tree it was created from;
 * inflating again always goes through bind and yields a new binding.
 */
public final class ActivityEditImageBinding implements ViewBinding {
  /**
   * Backs getRoot; bind sets it from the view it was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout backIV;

  @NonNull
  public final TextView customCancelBtn;

  @NonNull
  public final ImageView emojiTolIcon;

  @NonNull
  public final TextView emojiTolTxt;

  @NonNull
  public final ImageView eraserTolIcon;

  @NonNull
  public final TextView eraserTolTxt;

  @NonNull
  public final TextView filterTolTxt;

  @NonNull
  public final ImageView filterTolicon;

  /**
   * A ConstraintLayout helper rather than a visible widget, yet bind still treats it as required,
   * like every other view here.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgGallery;

  @NonNull
  public final ImageView imgRedo;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgToolIcon;

  @NonNull
  public final ImageView imgUndo;

  @NonNull
  public final ImageView ivPrinter;

  @NonNull
  public final LinearLayout linearEmojiBtn;

  @NonNull
  public final LinearLayout linearEraserBtn;

  @NonNull
  public final LinearLayout linearFilterBtn;

  @NonNull
  public final LinearLayout linearShapeBtn;

  @NonNull
  public final LinearLayout linearTextBtn;

  @NonNull
  public final ConstraintLayout nextBtn;

  @NonNull
  public final ConstraintLayout parentfilterRv;

  /**
   * Editor surface from the ja.burhanrashid52.photoeditor library; bind only locates it and does
   * no setup of the library.
   */
  @NonNull
  public final PhotoEditorView photoEditorView;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  /**
   * Same object as rootLayout: bind fills it with the root view itself, not a looked-up child, so
   * it gives public access to the root that getRoot also returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvConstraintTools;

  @NonNull
  public final RecyclerView rvFilterView;

  @NonNull
  public final TextView shapeToolTxt;

  @NonNull
  public final ImageView textTolIcon;

  @NonNull
  public final TextView textTolTxt;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final LinearLayout toolsContainer;

  @NonNull
  public final TextView txtCurrentTool;

  /**
   * Private, so bind is the only way to build one, and every argument has already passed its null
   * check. Many parameters share a type (thirteen are ImageViews), so swapping two in the call
   * would compile yet wire the wrong views; the order must match bind's call exactly.
   */
  private ActivityEditImageBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout backIV, @NonNull TextView customCancelBtn,
      @NonNull ImageView emojiTolIcon, @NonNull TextView emojiTolTxt,
      @NonNull ImageView eraserTolIcon, @NonNull TextView eraserTolTxt,
      @NonNull TextView filterTolTxt, @NonNull ImageView filterTolicon, @NonNull Guideline guideline,
      @NonNull ImageView imgCamera, @NonNull ImageView imgClose, @NonNull ImageView imgGallery,
      @NonNull ImageView imgRedo, @NonNull ImageView imgSave, @NonNull ImageView imgShare,
      @NonNull ImageView imgToolIcon, @NonNull ImageView imgUndo, @NonNull ImageView ivPrinter,
      @NonNull LinearLayout linearEmojiBtn, @NonNull LinearLayout linearEraserBtn,
      @NonNull LinearLayout linearFilterBtn, @NonNull LinearLayout linearShapeBtn,
      @NonNull LinearLayout linearTextBtn, @NonNull ConstraintLayout nextBtn,
      @NonNull ConstraintLayout parentfilterRv, @NonNull PhotoEditorView photoEditorView,
      @NonNull ConstraintLayout relativeLayout2, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvConstraintTools, @NonNull RecyclerView rvFilterView,
      @NonNull TextView shapeToolTxt, @NonNull ImageView textTolIcon, @NonNull TextView textTolTxt,
      @NonNull TextView textView3, @NonNull LinearLayout toolsContainer,
      @NonNull TextView txtCurrentTool) {
    // Plain assignments with no checks; the non-null rule is kept by bind, which calls this only
    // after every lookup returned a view.
    this.rootLayout = rootLayout;
    this.backIV = backIV;
    this.customCancelBtn = customCancelBtn;
    this.emojiTolIcon = emojiTolIcon;
    this.emojiTolTxt = emojiTolTxt;
    this.eraserTolIcon = eraserTolIcon;
    this.eraserTolTxt = eraserTolTxt;
    this.filterTolTxt = filterTolTxt;
    this.filterTolicon = filterTolicon;
    this.guideline = guideline;
    this.imgCamera = imgCamera;
    this.imgClose = imgClose;
    this.imgGallery = imgGallery;
    this.imgRedo = imgRedo;
    this.imgSave = imgSave;
    this.imgShare = imgShare;
    this.imgToolIcon = imgToolIcon;
    this.imgUndo = imgUndo;
    this.ivPrinter = ivPrinter;
    this.linearEmojiBtn = linearEmojiBtn;
    this.linearEraserBtn = linearEraserBtn;
    this.linearFilterBtn = linearFilterBtn;
    this.linearShapeBtn = linearShapeBtn;
    this.linearTextBtn = linearTextBtn;
    this.nextBtn = nextBtn;
    this.parentfilterRv = parentfilterRv;
    this.photoEditorView = photoEditorView;
    this.relativeLayout2 = relativeLayout2;
    this.rootView = rootView;
    this.rvConstraintTools = rvConstraintTools;
    this.rvFilterView = rvFilterView;
    this.shapeToolTxt = shapeToolTxt;
    this.textTolIcon = textTolIcon;
    this.textTolTxt = textTolTxt;
    this.textView3 = textView3;
    this.toolsContainer = toolsContainer;
    this.txtCurrentTool = txtCurrentTool;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, the type bind cast the root to, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's own
   * layout_ attributes are not applied, and nothing is attached.
   */
  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false, since the true branch
   * calls parent.addView.
   */
  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true: with true the inflater would
    // return parent instead of the new root, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.activity_edit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a layout missing a view throws only once its root is
    // already inside parent.
    return bind(root);
  }

  /**
   * rootView must be the inflated root of activity_edit_image; every view is searched under it,
   * and the first id that finds nothing ends binding.
   */
  @NonNull
  public static ActivityEditImageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block: any break skips the return and falls to the error path below, with id still
    // holding the failed id, because each id is stored before its lookup.
    missingId: {
      id = R.id.backIV;
      // findChildViewById returns null instead of throwing when the id is absent, which is what
      // every null check in this block relies on.
      ConstraintLayout backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.customCancelBtn;
      TextView customCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (customCancelBtn == null) {
        break missingId;
      }

      id = R.id.emojiTolIcon;
      ImageView emojiTolIcon = ViewBindings.findChildViewById(rootView, id);
      if (emojiTolIcon == null) {
        break missingId;
      }

      id = R.id.emojiTolTxt;
      TextView emojiTolTxt = ViewBindings.findChildViewById(rootView, id);
      if (emojiTolTxt == null) {
        break missingId;
      }

      id = R.id.eraserTolIcon;
      ImageView eraserTolIcon = ViewBindings.findChildViewById(rootView, id);
      if (eraserTolIcon == null) {
        break missingId;
      }

      id = R.id.eraserTolTxt;
      TextView eraserTolTxt = ViewBindings.findChildViewById(rootView, id);
      if (eraserTolTxt == null) {
        break missingId;
      }

      id = R.id.filterTolTxt;
      TextView filterTolTxt = ViewBindings.findChildViewById(rootView, id);
      if (filterTolTxt == null) {
        break missingId;
      }

      id = R.id.filterTolicon;
      ImageView filterTolicon = ViewBindings.findChildViewById(rootView, id);
      if (filterTolicon == null) {
        break missingId;
      }

      // Worked trace: if the layout has backIV through filterTolicon but no guideline, id ends as
      // R.id.guideline, the break fires here, and the message names the guideline resource.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgCamera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgGallery;
      ImageView imgGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery == null) {
        break missingId;
      }

      id = R.id.imgRedo;
      ImageView imgRedo = ViewBindings.findChildViewById(rootView, id);
      if (imgRedo == null) {
        break missingId;
      }

      id = R.id.imgSave;
      ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgToolIcon;
      ImageView imgToolIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgToolIcon == null) {
        break missingId;
      }

      id = R.id.imgUndo;
      ImageView imgUndo = ViewBindings.findChildViewById(rootView, id);
      if (imgUndo == null) {
        break missingId;
      }

      id = R.id.ivPrinter;
      ImageView ivPrinter = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinter == null) {
        break missingId;
      }

      id = R.id.linearEmojiBtn;
      LinearLayout linearEmojiBtn = ViewBindings.findChildViewById(rootView, id);
      if (linearEmojiBtn == null) {
        break missingId;
      }

      id = R.id.linearEraserBtn;
      LinearLayout linearEraserBtn = ViewBindings.findChildViewById(rootView, id);
      if (linearEraserBtn == null) {
        break missingId;
      }

      id = R.id.linearFilterBtn;
      LinearLayout linearFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (linearFilterBtn == null) {
        break missingId;
      }

      id = R.id.linearShapeBtn;
      LinearLayout linearShapeBtn = ViewBindings.findChildViewById(rootView, id);
      if (linearShapeBtn == null) {
        break missingId;
      }

      id = R.id.linearTextBtn;
      LinearLayout linearTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (linearTextBtn == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      ConstraintLayout nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.parentfilterRv;
      ConstraintLayout parentfilterRv = ViewBindings.findChildViewById(rootView, id);
      if (parentfilterRv == null) {
        break missingId;
      }

      // The generic result is cast at this assignment, so a view of another class under this id
      // fails with ClassCastException rather than the missing-view message.
      id = R.id.photoEditorView;
      PhotoEditorView photoEditorView = ViewBindings.findChildViewById(rootView, id);
      if (photoEditorView == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      // No lookup here: the root itself fills the rootView field, so this step cannot break out,
      // and this cast is where a root that is not a ConstraintLayout fails.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.rvConstraintTools;
      RecyclerView rvConstraintTools = ViewBindings.findChildViewById(rootView, id);
      if (rvConstraintTools == null) {
        break missingId;
      }

      id = R.id.rvFilterView;
      RecyclerView rvFilterView = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterView == null) {
        break missingId;
      }

      id = R.id.shapeToolTxt;
      TextView shapeToolTxt = ViewBindings.findChildViewById(rootView, id);
      if (shapeToolTxt == null) {
        break missingId;
      }

      id = R.id.textTolIcon;
      ImageView textTolIcon = ViewBindings.findChildViewById(rootView, id);
      if (textTolIcon == null) {
        break missingId;
      }

      id = R.id.textTolTxt;
      TextView textTolTxt = ViewBindings.findChildViewById(rootView, id);
      if (textTolTxt == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolsContainer;
      LinearLayout toolsContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolsContainer == null) {
        break missingId;
      }

      // Last required view; reaching the return below means all lookups succeeded, so no field of
      // the new binding is null.
      id = R.id.txtCurrentTool;
      TextView txtCurrentTool = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentTool == null) {
        break missingId;
      }

      // The root goes in twice: cast here for rootLayout, and as rootView2 for the public rootView
      // field.
      return new ActivityEditImageBinding((ConstraintLayout) rootView, backIV, customCancelBtn,
          emojiTolIcon, emojiTolTxt, eraserTolIcon, eraserTolTxt, filterTolTxt, filterTolicon,
          guideline, imgCamera, imgClose, imgGallery, imgRedo, imgSave, imgShare, imgToolIcon,
          imgUndo, ivPrinter, linearEmojiBtn, linearEraserBtn, linearFilterBtn, linearShapeBtn,
          linearTextBtn, nextBtn, parentfilterRv, photoEditorView, relativeLayout2, rootView2,
          rvConstraintTools, rvFilterView, shapeToolTxt, textTolIcon, textTolTxt, textView3,
          toolsContainer, txtCurrentTool);
    }
    // id is the failed lookup's id; getResourceName turns it into a package:type/entry name, e.g.
    // one ending in id/imgSave when imgSave was missing, so the message names the view rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no partly built binding; the exception replaces the whole result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
