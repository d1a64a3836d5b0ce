/*
 * Holds typed references to the views of the activity_preview_label layout. Both inflate overloads
 * inflate that layout and hand its root to bind. bind looks up each required child by ID, wraps
 * the two included layouts in their own binding classes and passes everything to the private
 * constructor. A binding therefore exists only after every lookup has succeeded, so its fields are
 * never null. A layout lacking any of these IDs makes bind throw instead.
 */
package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;

public final class ActivityPreviewLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adView;

  @NonNull
  public final ConstraintLayout backIV;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final FrameLayout flNative;

  /**
   * Exposes the included layout through its own binding class rather than as a plain View, so its
   * inner views are reached as fields of includeShimmer.
   */
  @NonNull
  public final ShimmerSmallBinding includeShimmer;

  @NonNull
  public final ImageView ivPrinter;

  @NonNull
  public final ConstraintLayout nextBtn;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final LoadingBannerAdShimmerBinding shimer;

  @NonNull
  public final GridLayout stickerGrid;

  @NonNull
  public final TextView textView3;

  /**
   * Private, so bind is the only caller; it stores what bind found without checking it again.
   */
  private ActivityPreviewLabelBinding(@NonNull ConstraintLayout rootView, @NonNull CardView adView,
      @NonNull ConstraintLayout backIV, @NonNull FrameLayout flBanner,
      @NonNull FrameLayout flNative, @NonNull ShimmerSmallBinding includeShimmer,
      @NonNull ImageView ivPrinter, @NonNull ConstraintLayout nextBtn,
      @NonNull ConstraintLayout relativeLayout2, @NonNull LoadingBannerAdShimmerBinding shimer,
      @NonNull GridLayout stickerGrid, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.adView = adView;
    this.backIV = backIV;
    this.flBanner = flBanner;
    this.flNative = flNative;
    this.includeShimmer = includeShimmer;
    this.ivPrinter = ivPrinter;
    this.nextBtn = nextBtn;
    this.relativeLayout2 = relativeLayout2;
    this.shimer = shimer;
    this.stickerGrid = stickerGrid;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root by hand below, while parent
    // still supplies the layout parameters. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_preview_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before its lookup. Breaking out of this labeled block
    // therefore leaves id naming the first view that was not found, and every later lookup is
    // skipped.
    missingId: {
      id = R.id.ad_view;
      CardView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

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

      id = R.id.flNative;
      FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      id = R.id.includeShimmer;
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      // The included root becomes its nested binding only after the null check, so a missing
      // include is reported under its own ID.
      ShimmerSmallBinding binding_includeShimmer = ShimmerSmallBinding.bind(includeShimmer);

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

      id = R.id.shimer;
      View shimer = ViewBindings.findChildViewById(rootView, id);
      if (shimer == null) {
        break missingId;
      }
      LoadingBannerAdShimmerBinding binding_shimer = LoadingBannerAdShimmerBinding.bind(shimer);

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

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails with
      // ClassCastException after all lookups have passed.
      return new ActivityPreviewLabelBinding((ConstraintLayout) rootView, adView, backIV, flBanner,
          flNative, binding_includeShimmer, ivPrinter, nextBtn, relativeLayout2, binding_shimer,
          stickerGrid, textView3);
    }
    // Reached only through a break. Example: if ad_view is found but backIV is not, id still holds
    // R.id.backIV and the message ends with its full resource name in package:id/backIV form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
