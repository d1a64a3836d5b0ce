/*
 * Binds the views of the activity_add_printer layout for code that drives an add-printer screen.
 * Both inflate overloads lead to bind, which finds each required child by id and passes them all
 * to the private constructor. The layout root must be a ConstraintLayout, and it serves as both
 * rootView and main. The shimer child is wrapped in its own nested binding. If any required id is
 * not found, bind throws a NullPointerException naming that resource.
 */
package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvotor.smart.print.R;

public final class ActivityAddPrinterBinding implements ViewBinding {
  /**
   * This is the inflated layout root that getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backIV;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final ImageView imageNoFound;

  @NonNull
  public final ImageView ivPrinter;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * This is the same object as rootView, because the layout root carries this id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout noFilesFoundLayout;

  @NonNull
  public final ImageView printerImView;

  @NonNull
  public final RecyclerView printersRecyclerView;

  @NonNull
  public final ConstraintLayout refreshListBtn;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  /**
   * This is a nested binding over an included layout, not a plain view.
   */
  @NonNull
  public final LoadingBannerAdShimmerBinding shimer;

  @NonNull
  public final TextView textView3;

  private ActivityAddPrinterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backIV, @NonNull FrameLayout flBanner,
      @NonNull ImageView imageNoFound, @NonNull ImageView ivPrinter,
      @NonNull LinearLayout linearLayout3, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull ConstraintLayout main, @NonNull ConstraintLayout noFilesFoundLayout,
      @NonNull ImageView printerImView, @NonNull RecyclerView printersRecyclerView,
      @NonNull ConstraintLayout refreshListBtn, @NonNull ConstraintLayout relativeLayout2,
      @NonNull LoadingBannerAdShimmerBinding shimer, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.flBanner = flBanner;
    this.imageNoFound = imageNoFound;
    this.ivPrinter = ivPrinter;
    this.linearLayout3 = linearLayout3;
    this.lottieAnimationView = lottieAnimationView;
    this.main = main;
    this.noFilesFoundLayout = noFilesFoundLayout;
    this.printerImView = printerImView;
    this.printersRecyclerView = printersRecyclerView;
    this.refreshListBtn = refreshListBtn;
    this.relativeLayout2 = relativeLayout2;
    this.shimer = shimer;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, then added by hand. This way the returned binding
   * wraps the layout's own root rather than the parent that inflate would return when attaching.
   * When attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ActivityAddPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPrinterBinding bind(@NonNull View rootView) {
    // This holds the id of the most recent lookup, so the error after the block can name the view
    // that was missing.
    int id;
    // This is a labelled block. Any break skips the return and falls through to the throw below.
    missingId: {
      id = R.id.backIV;
      ConstraintLayout backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.fl_banner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.imageNoFound;
      ImageView imageNoFound = ViewBindings.findChildViewById(rootView, id);
      if (imageNoFound == null) {
        break missingId;
      }

      id = R.id.ivPrinter;
      ImageView ivPrinter = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinter == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, so it cannot be missing. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.noFilesFoundLayout;
      ConstraintLayout noFilesFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (noFilesFoundLayout == null) {
        break missingId;
      }

      id = R.id.printerImView;
      ImageView printerImView = ViewBindings.findChildViewById(rootView, id);
      if (printerImView == null) {
        break missingId;
      }

      id = R.id.printersRecyclerView;
      RecyclerView printersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (printersRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshListBtn;
      ConstraintLayout refreshListBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshListBtn == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.shimer;
      // This is looked up as a plain View because it is an included layout, which is then handed
      // to its own binding's bind.
      View shimer = ViewBindings.findChildViewById(rootView, id);
      if (shimer == null) {
        break missingId;
      }
      LoadingBannerAdShimmerBinding binding_shimer = LoadingBannerAdShimmerBinding.bind(shimer);

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The same root cast appears here as for main, so rootView and main refer to one view.
      return new ActivityAddPrinterBinding((ConstraintLayout) rootView, backIV, flBanner,
          imageNoFound, ivPrinter, linearLayout3, lottieAnimationView, main, noFilesFoundLayout,
          printerImView, printersRecyclerView, refreshListBtn, relativeLayout2, binding_shimer,
          textView3);
    }
    // getResourceName returns the full form "package:type/entry", so a missing text view reads as
    // "com.zalvotor.smart.print:id/textView3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
