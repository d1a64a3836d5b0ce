package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;
import com.canhub.cropper.CropImageView;

/**
 * Typed references to the views of crop_to_image_lyt, the label crop screen. shimer is a nested
 * binding of the banner shimmer include, not a view.
 */
public final class CropToImageLytBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backIV;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final LoadingBannerAdShimmerBinding shimer;

  private CropToImageLytBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backIV, @NonNull CropImageView cropImageView,
      @NonNull FrameLayout flBanner, @NonNull AppCompatButton nextBtn,
      @NonNull LoadingBannerAdShimmerBinding shimer) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.cropImageView = cropImageView;
    this.flBanner = flBanner;
    this.nextBtn = nextBtn;
    this.shimer = shimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropToImageLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropToImageLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind receives the layout's own root and parent only supplies its
    // layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.crop_to_image_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropToImageLytBinding bind(@NonNull View rootView) {
    // The first view not found ends the lookups, and id keeps its id for the message below.
    int id;
    missingId: {
      id = R.id.backIV;
      ConstraintLayout backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      // The layout id is fl_banner while the field is flBanner, as in the other banner screens.
      id = R.id.fl_banner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      AppCompatButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // The include is found as a plain View and bound by its own binding. A child missing there
      // fails inside that call, not through this block.
      id = R.id.shimer;
      View shimer = ViewBindings.findChildViewById(rootView, id);
      if (shimer == null) {
        break missingId;
      }
      LoadingBannerAdShimmerBinding binding_shimer = LoadingBannerAdShimmerBinding.bind(shimer);

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // throws ClassCastException.
      return new CropToImageLytBinding((ConstraintLayout) rootView, backIV, cropImageView, flBanner,
          nextBtn, binding_shimer);
    }
    // Reached only by a break, so id is the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
