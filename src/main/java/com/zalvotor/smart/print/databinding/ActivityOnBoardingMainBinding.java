/*
 * Binds the views of the onboarding activity layout to typed final fields, so callers reach them
 * without repeated lookups. The inflate methods always inflate without attaching, optionally add
 * the root to the parent, and then hand the root to bind. bind looks up each required child by id
 * in a fixed order and builds the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id. The root view is exposed both through getRoot
 * and as the field main.
 */
package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvotor.smart.print.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityOnBoardingMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline begin3;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final AppCompatButton startBtn;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityOnBoardingMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline begin3, @NonNull DotsIndicator dotsIndicator,
      @NonNull ImageView imageView2, @NonNull ConstraintLayout main,
      @NonNull AppCompatButton nextBtn, @NonNull AppCompatButton startBtn,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.begin3 = begin3;
    this.dotsIndicator = dotsIndicator;
    this.imageView2 = imageView2;
    this.main = main;
    this.nextBtn = nextBtn;
    this.startBtn = startBtn;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, so the caller decides where the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's own root; with true,
    // inflate would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_on_boarding_main, parent, false);
    if (attachToParent) {
      // parent is nullable, so a null parent with attachToParent true throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.begin3;
      Guideline begin3 = ViewBindings.findChildViewById(rootView, id);
      if (begin3 == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // main needs no lookup because it is the root itself; a root of another view type fails this
      // cast with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nextBtn;
      AppCompatButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.startBtn;
      AppCompatButton startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new ActivityOnBoardingMainBinding((ConstraintLayout) rootView, begin3, dotsIndicator,
          imageView2, main, nextBtn, startBtn, viewPager2);
    }
    // getResourceName turns the int id into its readable resource name. For example, if begin3 and
    // dots_indicator are found but imageView2 is missing, id still holds R.id.imageView2, and that
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
