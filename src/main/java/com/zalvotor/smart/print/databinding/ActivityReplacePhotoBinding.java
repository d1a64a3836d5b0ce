/*
 * Wraps an inflated replace-photo screen in an object that holds a typed, non-null reference to
 * each view the screen's code works with, so callers avoid repeated lookups and casts. Both
 * inflate overloads funnel into bind, which looks up each required view by id under the root, one
 * after another. If every lookup succeeds, the private constructor stores them all in final
 * fields. The first lookup that fails stops the search, and bind throws a NullPointerException
 * naming that id's resource. Two entries are not plain views but nested bindings built from
 * included sub-layouts.
 */
package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvotor.smart.print.R;
import com.canhub.cropper.CropImageView;

import you.thiago.materialcalendarview.MaterialCalendarView;

/**
 * Each public field is final and set exactly once by the private constructor, so a binding never
 * changes which views it points to. Callers get an instance only from inflate or bind.
 */
public final class ActivityReplacePhotoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as the public main field,
   * because bind passes the same root into both constructor parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adView;

  @NonNull
  public final ConstraintLayout backIV;

  @NonNull
  public final ConstraintLayout botImInnerConstraint;

  @NonNull
  public final ConstraintLayout botReplaceImBtn;

  @NonNull
  public final ConstraintLayout botcalenderCard;

  @NonNull
  public final MaterialCalendarView calView;

  @NonNull
  public final MaterialCalendarView calView2;

  @NonNull
  public final MaterialCalendarView calView3;

  @NonNull
  public final MaterialCalendarView calView4;

  @NonNull
  public final AppCompatButton cropImageBtn;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ConstraintLayout elementsImInnerConstraint;

  @NonNull
  public final ConstraintLayout elementsImleftInnerConstraint;

  @NonNull
  public final ConstraintLayout elementsImrightInnerConstraint;

  @NonNull
  public final ImageView emptyAreaBottom;

  @NonNull
  public final ImageView emptyAreaLeft;

  @NonNull
  public final ImageView emptyAreaTop;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final FrameLayout flNative;

  @NonNull
  public final ImageView im1;

  @NonNull
  public final ImageView im11;

  @NonNull
  public final ImageView im12;

  @NonNull
  public final ImageView im14;

  @NonNull
  public final ImageView im15;

  @NonNull
  public final ImageView im17;

  @NonNull
  public final ImageView im18;

  @NonNull
  public final ImageView im2;

  /**
   * A nested binding rather than a view. bind wraps the view found under the includeShimmer id
   * with ShimmerSmallBinding.bind, so that layout's own views are reached through this object.
   */
  @NonNull
  public final ShimmerSmallBinding includeShimmer;

  @NonNull
  public final ConstraintLayout leftReplaceImBtn;

  @NonNull
  public final ConstraintLayout leftcalenderCard;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final LottieAnimationView lottieAnimationView1;

  @NonNull
  public final LottieAnimationView lottieAnimationView3;

  @NonNull
  public final LottieAnimationView lottieAnimationView4;

  /**
   * Not looked up by id: bind casts the root itself to ConstraintLayout and stores it here, so
   * main and getRoot() return one instance.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final AppCompatButton replacePhotoBtn;

  @NonNull
  public final ImageView rightEmptyArea;

  @NonNull
  public final ConstraintLayout rightReplaceImBtn;

  @NonNull
  public final ConstraintLayout rightcalenderCard;

  @NonNull
  public final TextView selectedMonthTv;

  @NonNull
  public final TextView selectedMonthTv1;

  @NonNull
  public final TextView selectedMonthTv3;

  @NonNull
  public final TextView selectedMonthTv4;

  @NonNull
  public final TextView selectedYearTv;

  @NonNull
  public final TextView selectedYearTv1;

  @NonNull
  public final TextView selectedYearTv3;

  @NonNull
  public final TextView selectedYearTv4;

  /**
   * Built the same way as includeShimmer: the view found under the shimer id is handed to
   * LoadingBannerAdShimmerBinding.bind, and this field holds the result.
   */
  @NonNull
  public final LoadingBannerAdShimmerBinding shimer;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ConstraintLayout topReplaceImBtn;

  @NonNull
  public final ConstraintLayout topcalenderCard;

  private ActivityReplacePhotoBinding(@NonNull ConstraintLayout rootView, @NonNull CardView adView,
      @NonNull ConstraintLayout backIV, @NonNull ConstraintLayout botImInnerConstraint,
      @NonNull ConstraintLayout botReplaceImBtn, @NonNull ConstraintLayout botcalenderCard,
      @NonNull MaterialCalendarView calView, @NonNull MaterialCalendarView calView2,
      @NonNull MaterialCalendarView calView3, @NonNull MaterialCalendarView calView4,
      @NonNull AppCompatButton cropImageBtn, @NonNull CropImageView cropImageView,
      @NonNull ConstraintLayout elementsImInnerConstraint,
      @NonNull ConstraintLayout elementsImleftInnerConstraint,
      @NonNull ConstraintLayout elementsImrightInnerConstraint, @NonNull ImageView emptyAreaBottom,
      @NonNull ImageView emptyAreaLeft, @NonNull ImageView emptyAreaTop,
      @NonNull FrameLayout flBanner, @NonNull FrameLayout flNative, @NonNull ImageView im1,
      @NonNull ImageView im11, @NonNull ImageView im12, @NonNull ImageView im14,
      @NonNull ImageView im15, @NonNull ImageView im17, @NonNull ImageView im18,
      @NonNull ImageView im2, @NonNull ShimmerSmallBinding includeShimmer,
      @NonNull ConstraintLayout leftReplaceImBtn, @NonNull ConstraintLayout leftcalenderCard,
      @NonNull LottieAnimationView lottieAnimationView,
      @NonNull LottieAnimationView lottieAnimationView1,
      @NonNull LottieAnimationView lottieAnimationView3,
      @NonNull LottieAnimationView lottieAnimationView4, @NonNull ConstraintLayout main,
      @NonNull AppCompatButton nextBtn, @NonNull ConstraintLayout relativeLayout2,
      @NonNull AppCompatButton replacePhotoBtn, @NonNull ImageView rightEmptyArea,
      @NonNull ConstraintLayout rightReplaceImBtn, @NonNull ConstraintLayout rightcalenderCard,
      @NonNull TextView selectedMonthTv, @NonNull TextView selectedMonthTv1,
      @NonNull TextView selectedMonthTv3, @NonNull TextView selectedMonthTv4,
      @NonNull TextView selectedYearTv, @NonNull TextView selectedYearTv1,
      @NonNull TextView selectedYearTv3, @NonNull TextView selectedYearTv4,
      @NonNull LoadingBannerAdShimmerBinding shimer, @NonNull TextView textView3,
      @NonNull ConstraintLayout topReplaceImBtn, @NonNull ConstraintLayout topcalenderCard) {
    // Plain field assignments with no checks or copies. The views stay owned by the view hierarchy
    // they were inflated into.
    this.rootView = rootView;
    this.adView = adView;
    this.backIV = backIV;
    this.botImInnerConstraint = botImInnerConstraint;
    this.botReplaceImBtn = botReplaceImBtn;
    this.botcalenderCard = botcalenderCard;
    this.calView = calView;
    this.calView2 = calView2;
    this.calView3 = calView3;
    this.calView4 = calView4;
    this.cropImageBtn = cropImageBtn;
    this.cropImageView = cropImageView;
    this.elementsImInnerConstraint = elementsImInnerConstraint;
    this.elementsImleftInnerConstraint = elementsImleftInnerConstraint;
    this.elementsImrightInnerConstraint = elementsImrightInnerConstraint;
    this.emptyAreaBottom = emptyAreaBottom;
    this.emptyAreaLeft = emptyAreaLeft;
    this.emptyAreaTop = emptyAreaTop;
    this.flBanner = flBanner;
    this.flNative = flNative;
    this.im1 = im1;
    this.im11 = im11;
    this.im12 = im12;
    this.im14 = im14;
    this.im15 = im15;
    this.im17 = im17;
    this.im18 = im18;
    this.im2 = im2;
    this.includeShimmer = includeShimmer;
    this.leftReplaceImBtn = leftReplaceImBtn;
    this.leftcalenderCard = leftcalenderCard;
    this.lottieAnimationView = lottieAnimationView;
    this.lottieAnimationView1 = lottieAnimationView1;
    this.lottieAnimationView3 = lottieAnimationView3;
    this.lottieAnimationView4 = lottieAnimationView4;
    this.main = main;
    this.nextBtn = nextBtn;
    this.relativeLayout2 = relativeLayout2;
    this.replacePhotoBtn = replacePhotoBtn;
    this.rightEmptyArea = rightEmptyArea;
    this.rightReplaceImBtn = rightReplaceImBtn;
    this.rightcalenderCard = rightcalenderCard;
    this.selectedMonthTv = selectedMonthTv;
    this.selectedMonthTv1 = selectedMonthTv1;
    this.selectedMonthTv3 = selectedMonthTv3;
    this.selectedMonthTv4 = selectedMonthTv4;
    this.selectedYearTv = selectedYearTv;
    this.selectedYearTv1 = selectedYearTv1;
    this.selectedYearTv3 = selectedYearTv3;
    this.selectedYearTv4 = selectedYearTv4;
    this.shimer = shimer;
    this.textView3 = textView3;
    this.topReplaceImBtn = topReplaceImBtn;
    this.topcalenderCard = topcalenderCard;
  }

  /**
   * Satisfies the ViewBinding contract. It returns the ConstraintLayout that bind received, which
   * is what an activity would pass to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. Because the parent is null, layout
   * parameters on the root element are not resolved against any container.
   */
  @NonNull
  public static ActivityReplacePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is handed to the inflater so the root's layout parameters are built
   * for that container type. Attaching is still left to this method.
   */
  @NonNull
  public static ActivityReplacePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand below makes inflate always return the layout's own
    // root. With true, the framework returns the parent instead, and bind would then search from
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_replace_photo, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. Attachment happens before bind, so if bind then throws, the root is already in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the inflated layout surfaces here as bind's NullPointerException,
    // after inflation and any attachment.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required ids, not only one just inflated. The
   * root must itself be a ConstraintLayout, or the casts near the end throw ClassCastException.
   */
  @NonNull
  public static ActivityReplacePhotoBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it still holds the id that was not found.
    // The error path after the block reads it for its message.
    int id;
    // A labeled block used as a single exit. Each failed lookup breaks out of it and lands on the
    // throw below. The only normal way out is the return at its end.
    missingId: {
      id = R.id.ad_view;
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself. The
      // result is assigned straight to the declared type, so a view of another class under this id
      // fails with ClassCastException, not with the missing-id error.
      CardView adView = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order and stop at the first null. If two views are missing, only
      // the one checked earlier is reported.
      if (adView == null) {
        break missingId;
      }

      id = R.id.backIV;
      ConstraintLayout backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.botImInnerConstraint;
      ConstraintLayout botImInnerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (botImInnerConstraint == null) {
        break missingId;
      }

      id = R.id.botReplaceImBtn;
      ConstraintLayout botReplaceImBtn = ViewBindings.findChildViewById(rootView, id);
      if (botReplaceImBtn == null) {
        break missingId;
      }

      id = R.id.botcalenderCard;
      ConstraintLayout botcalenderCard = ViewBindings.findChildViewById(rootView, id);
      if (botcalenderCard == null) {
        break missingId;
      }

      id = R.id.calView;
      MaterialCalendarView calView = ViewBindings.findChildViewById(rootView, id);
      if (calView == null) {
        break missingId;
      }

      id = R.id.calView2;
      MaterialCalendarView calView2 = ViewBindings.findChildViewById(rootView, id);
      if (calView2 == null) {
        break missingId;
      }

      id = R.id.calView3;
      MaterialCalendarView calView3 = ViewBindings.findChildViewById(rootView, id);
      if (calView3 == null) {
        break missingId;
      }

      id = R.id.calView4;
      MaterialCalendarView calView4 = ViewBindings.findChildViewById(rootView, id);
      if (calView4 == null) {
        break missingId;
      }

      id = R.id.cropImageBtn;
      AppCompatButton cropImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (cropImageBtn == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.elementsImInnerConstraint;
      ConstraintLayout elementsImInnerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (elementsImInnerConstraint == null) {
        break missingId;
      }

      id = R.id.elementsImleftInnerConstraint;
      ConstraintLayout elementsImleftInnerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (elementsImleftInnerConstraint == null) {
        break missingId;
      }

      id = R.id.elementsImrightInnerConstraint;
      ConstraintLayout elementsImrightInnerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (elementsImrightInnerConstraint == null) {
        break missingId;
      }

      id = R.id.emptyAreaBottom;
      ImageView emptyAreaBottom = ViewBindings.findChildViewById(rootView, id);
      if (emptyAreaBottom == null) {
        break missingId;
      }

      id = R.id.emptyAreaLeft;
      ImageView emptyAreaLeft = ViewBindings.findChildViewById(rootView, id);
      if (emptyAreaLeft == null) {
        break missingId;
      }

      id = R.id.emptyAreaTop;
      ImageView emptyAreaTop = ViewBindings.findChildViewById(rootView, id);
      if (emptyAreaTop == null) {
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

      id = R.id.im1;
      ImageView im1 = ViewBindings.findChildViewById(rootView, id);
      if (im1 == null) {
        break missingId;
      }

      id = R.id.im11;
      ImageView im11 = ViewBindings.findChildViewById(rootView, id);
      if (im11 == null) {
        break missingId;
      }

      id = R.id.im12;
      ImageView im12 = ViewBindings.findChildViewById(rootView, id);
      if (im12 == null) {
        break missingId;
      }

      id = R.id.im14;
      ImageView im14 = ViewBindings.findChildViewById(rootView, id);
      if (im14 == null) {
        break missingId;
      }

      id = R.id.im15;
      ImageView im15 = ViewBindings.findChildViewById(rootView, id);
      if (im15 == null) {
        break missingId;
      }

      id = R.id.im17;
      ImageView im17 = ViewBindings.findChildViewById(rootView, id);
      if (im17 == null) {
        break missingId;
      }

      id = R.id.im18;
      ImageView im18 = ViewBindings.findChildViewById(rootView, id);
      if (im18 == null) {
        break missingId;
      }

      id = R.id.im2;
      ImageView im2 = ViewBindings.findChildViewById(rootView, id);
      if (im2 == null) {
        break missingId;
      }

      id = R.id.includeShimmer;
      // Held as a plain View, not a concrete class, because it only serves as the root passed to
      // the nested binding below.
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the included layout and can throw its own
      // missing-view error. That error happens before the lookups that follow here are tried.
      ShimmerSmallBinding binding_includeShimmer = ShimmerSmallBinding.bind(includeShimmer);

      id = R.id.leftReplaceImBtn;
      ConstraintLayout leftReplaceImBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftReplaceImBtn == null) {
        break missingId;
      }

      id = R.id.leftcalenderCard;
      ConstraintLayout leftcalenderCard = ViewBindings.findChildViewById(rootView, id);
      if (leftcalenderCard == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView1;
      LottieAnimationView lottieAnimationView1 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView1 == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView3;
      LottieAnimationView lottieAnimationView3 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView3 == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView4;
      LottieAnimationView lottieAnimationView4 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView4 == null) {
        break missingId;
      }

      // Needs no null check. It is the root that was passed in, and a child-only search would
      // never return the root itself.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nextBtn;
      AppCompatButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.replacePhotoBtn;
      AppCompatButton replacePhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (replacePhotoBtn == null) {
        break missingId;
      }

      id = R.id.rightEmptyArea;
      ImageView rightEmptyArea = ViewBindings.findChildViewById(rootView, id);
      if (rightEmptyArea == null) {
        break missingId;
      }

      id = R.id.rightReplaceImBtn;
      ConstraintLayout rightReplaceImBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightReplaceImBtn == null) {
        break missingId;
      }

      id = R.id.rightcalenderCard;
      ConstraintLayout rightcalenderCard = ViewBindings.findChildViewById(rootView, id);
      if (rightcalenderCard == null) {
        break missingId;
      }

      id = R.id.selectedMonthTv;
      TextView selectedMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedMonthTv == null) {
        break missingId;
      }

      id = R.id.selectedMonthTv1;
      TextView selectedMonthTv1 = ViewBindings.findChildViewById(rootView, id);
      if (selectedMonthTv1 == null) {
        break missingId;
      }

      id = R.id.selectedMonthTv3;
      TextView selectedMonthTv3 = ViewBindings.findChildViewById(rootView, id);
      if (selectedMonthTv3 == null) {
        break missingId;
      }

      id = R.id.selectedMonthTv4;
      TextView selectedMonthTv4 = ViewBindings.findChildViewById(rootView, id);
      if (selectedMonthTv4 == null) {
        break missingId;
      }

      id = R.id.selectedYearTv;
      TextView selectedYearTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedYearTv == null) {
        break missingId;
      }

      id = R.id.selectedYearTv1;
      TextView selectedYearTv1 = ViewBindings.findChildViewById(rootView, id);
      if (selectedYearTv1 == null) {
        break missingId;
      }

      id = R.id.selectedYearTv3;
      TextView selectedYearTv3 = ViewBindings.findChildViewById(rootView, id);
      if (selectedYearTv3 == null) {
        break missingId;
      }

      id = R.id.selectedYearTv4;
      TextView selectedYearTv4 = ViewBindings.findChildViewById(rootView, id);
      if (selectedYearTv4 == null) {
        break missingId;
      }

      id = R.id.shimer;
      // Like includeShimmer, kept as a plain View until it is wrapped in its own binding.
      View shimer = ViewBindings.findChildViewById(rootView, id);
      if (shimer == null) {
        break missingId;
      }
      // Any failure inside LoadingBannerAdShimmerBinding.bind propagates out of this method
      // unchanged, so the caller sees that binding's error, not one naming an id from this layout.
      LoadingBannerAdShimmerBinding binding_shimer = LoadingBannerAdShimmerBinding.bind(shimer);

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.topReplaceImBtn;
      ConstraintLayout topReplaceImBtn = ViewBindings.findChildViewById(rootView, id);
      if (topReplaceImBtn == null) {
        break missingId;
      }

      id = R.id.topcalenderCard;
      ConstraintLayout topcalenderCard = ViewBindings.findChildViewById(rootView, id);
      if (topcalenderCard == null) {
        break missingId;
      }

      // Reached only after every lookup in the block has returned non-null. The root is cast once
      // more for the rootView parameter and passed again as main through the earlier cast, so both
      // refer to the same object.
      return new ActivityReplacePhotoBinding((ConstraintLayout) rootView, adView, backIV,
          botImInnerConstraint, botReplaceImBtn, botcalenderCard, calView, calView2, calView3,
          calView4, cropImageBtn, cropImageView, elementsImInnerConstraint,
          elementsImleftInnerConstraint, elementsImrightInnerConstraint, emptyAreaBottom,
          emptyAreaLeft, emptyAreaTop, flBanner, flNative, im1, im11, im12, im14, im15, im17, im18,
          im2, binding_includeShimmer, leftReplaceImBtn, leftcalenderCard, lottieAnimationView,
          lottieAnimationView1, lottieAnimationView3, lottieAnimationView4, main, nextBtn,
          relativeLayout2, replacePhotoBtn, rightEmptyArea, rightReplaceImBtn, rightcalenderCard,
          selectedMonthTv, selectedMonthTv1, selectedMonthTv3, selectedMonthTv4, selectedYearTv,
          selectedYearTv1, selectedYearTv3, selectedYearTv4, binding_shimer, textView3,
          topReplaceImBtn, topcalenderCard);
    }
    // Runs only after a break, so id is the last id tried. For example, if the view under
    // R.id.calView3 is absent, the lookups for adView through calView2 succeed, the calView3 check
    // breaks, and getResourceName turns that id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, so the failing id can be read
    // from a crash log without mapping raw numbers back to names.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
