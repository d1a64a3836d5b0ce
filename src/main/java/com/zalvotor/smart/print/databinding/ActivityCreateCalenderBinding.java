/*
 * Binds the views of the activity_create_calender layout to typed final fields, so callers can
 * reach them without their own findViewById calls. A caller either starts at inflate, which
 * inflates the layout and passes its root to bind, or calls bind directly on a root it already
 * holds. bind looks up each required id in turn under that root, stops and throws at the first one
 * that is absent, and otherwise passes every view to the private constructor in a single call. The
 * includes calView to calView4, includeShimmer and shimer are exposed as nested binding objects
 * rather than raw views. Once built, the object only holds fixed references and does no further
 * lookups.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;

/**
 * Instances can only come from bind, because the constructor is private. A caller holding one
 * therefore knows that every field was found under the root when bind ran. The fields point at
 * live views, so holding the binding keeps those views reachable.
 */
public final class ActivityCreateCalenderBinding implements ViewBinding {
  /**
   * This is the same object as main; it is kept as its own field so that getRoot can return it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is looked up under R.id.ad_view, not under an id spelled adView. flBanner likewise
   * uses R.id.fl_banner, so search the layout for the snake_case id when tracing one of these.
   */
  @NonNull
  public final CardView adView;

  @NonNull
  public final ConstraintLayout backIV;

  @NonNull
  public final ConstraintLayout botImInnerConstraint;

  @NonNull
  public final ConstraintLayout botcalenderCard;

  @NonNull
  public final ImageView cC1;

  @NonNull
  public final ImageView cC2;

  @NonNull
  public final ImageView cC3;

  @NonNull
  public final ImageView cC4;

  /**
   * This holds the binding object that CommonCalViewBinding.bind returned for the view found under
   * R.id.calView, not the included View itself.
   */
  @NonNull
  public final CommonCalViewBinding calView;

  @NonNull
  public final CommonCalViewBinding calView2;

  /**
   * calView3 and calView4 use CommonCalView2Binding, while calView and calView2 use
   * CommonCalViewBinding. The two pairs are distinct types and cannot be swapped.
   */
  @NonNull
  public final CommonCalView2Binding calView3;

  @NonNull
  public final CommonCalView2Binding calView4;

  @NonNull
  public final ConstraintLayout constraint1Container;

  @NonNull
  public final ConstraintLayout constraint2Container;

  @NonNull
  public final ConstraintLayout elementsImInnerConstraint;

  @NonNull
  public final ConstraintLayout elementsImleftInnerConstraint;

  @NonNull
  public final ConstraintLayout elementsImrightInnerConstraint;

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

  @NonNull
  public final ImageView ims3;

  @NonNull
  public final ImageView ims4;

  @NonNull
  public final ImageView ims5;

  @NonNull
  public final ImageView ims6;

  /**
   * This is a ShimmerSmallBinding, unlike shimer, which is a LoadingBannerAdShimmerBinding, so the
   * two shimmer fields are not interchangeable.
   */
  @NonNull
  public final ShimmerSmallBinding includeShimmer;

  @NonNull
  public final ConstraintLayout leftcalenderCard;

  /**
   * main is not looked up by id. bind casts the root itself into it, so main == getRoot() always
   * holds.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView monthsRecyclerView;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final ConstraintLayout outerConstraint;

  @NonNull
  public final ConstraintLayout relativeLayout2;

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

  @NonNull
  public final LoadingBannerAdShimmerBinding shimer;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final ConstraintLayout topcalenderCard;

  @NonNull
  public final RecyclerView yearsRecyclerView;

  /**
   * Arguments are positional, and long runs of them share a type, such as the ImageView and
   * TextView groups. Swapping two of them in the call inside bind would still compile, but it
   * would wire fields to the wrong views.
   */
  private ActivityCreateCalenderBinding(@NonNull ConstraintLayout rootView, @NonNull CardView adView,
      @NonNull ConstraintLayout backIV, @NonNull ConstraintLayout botImInnerConstraint,
      @NonNull ConstraintLayout botcalenderCard, @NonNull ImageView cC1, @NonNull ImageView cC2,
      @NonNull ImageView cC3, @NonNull ImageView cC4, @NonNull CommonCalViewBinding calView,
      @NonNull CommonCalViewBinding calView2, @NonNull CommonCalView2Binding calView3,
      @NonNull CommonCalView2Binding calView4, @NonNull ConstraintLayout constraint1Container,
      @NonNull ConstraintLayout constraint2Container,
      @NonNull ConstraintLayout elementsImInnerConstraint,
      @NonNull ConstraintLayout elementsImleftInnerConstraint,
      @NonNull ConstraintLayout elementsImrightInnerConstraint, @NonNull FrameLayout flBanner,
      @NonNull FrameLayout flNative, @NonNull ImageView im1, @NonNull ImageView im11,
      @NonNull ImageView im12, @NonNull ImageView im14, @NonNull ImageView im15,
      @NonNull ImageView im17, @NonNull ImageView im18, @NonNull ImageView im2,
      @NonNull ImageView ims3, @NonNull ImageView ims4, @NonNull ImageView ims5,
      @NonNull ImageView ims6, @NonNull ShimmerSmallBinding includeShimmer,
      @NonNull ConstraintLayout leftcalenderCard, @NonNull ConstraintLayout main,
      @NonNull RecyclerView monthsRecyclerView, @NonNull AppCompatButton nextBtn,
      @NonNull ConstraintLayout outerConstraint, @NonNull ConstraintLayout relativeLayout2,
      @NonNull ConstraintLayout rightcalenderCard, @NonNull TextView selectedMonthTv,
      @NonNull TextView selectedMonthTv1, @NonNull TextView selectedMonthTv3,
      @NonNull TextView selectedMonthTv4, @NonNull TextView selectedYearTv,
      @NonNull TextView selectedYearTv1, @NonNull TextView selectedYearTv3,
      @NonNull TextView selectedYearTv4, @NonNull LoadingBannerAdShimmerBinding shimer,
      @NonNull TextView textView13, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView33, @NonNull ConstraintLayout topcalenderCard,
      @NonNull RecyclerView yearsRecyclerView) {
    // These are plain assignments with no checks; the non-null guarantee rests entirely on bind
    // having tested each value first.
    this.rootView = rootView;
    this.adView = adView;
    this.backIV = backIV;
    this.botImInnerConstraint = botImInnerConstraint;
    this.botcalenderCard = botcalenderCard;
    this.cC1 = cC1;
    this.cC2 = cC2;
    this.cC3 = cC3;
    this.cC4 = cC4;
    this.calView = calView;
    this.calView2 = calView2;
    this.calView3 = calView3;
    this.calView4 = calView4;
    this.constraint1Container = constraint1Container;
    this.constraint2Container = constraint2Container;
    this.elementsImInnerConstraint = elementsImInnerConstraint;
    this.elementsImleftInnerConstraint = elementsImleftInnerConstraint;
    this.elementsImrightInnerConstraint = elementsImrightInnerConstraint;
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
    this.ims3 = ims3;
    this.ims4 = ims4;
    this.ims5 = ims5;
    this.ims6 = ims6;
    this.includeShimmer = includeShimmer;
    this.leftcalenderCard = leftcalenderCard;
    this.main = main;
    this.monthsRecyclerView = monthsRecyclerView;
    this.nextBtn = nextBtn;
    this.outerConstraint = outerConstraint;
    this.relativeLayout2 = relativeLayout2;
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
    this.textView13 = textView13;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView33 = textView33;
    this.topcalenderCard = topcalenderCard;
    this.yearsRecyclerView = yearsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the layout's outer ConstraintLayout, the view to hand to setContentView or to
    // add to a container.
    return rootView;
  }

  /**
   * This is the same as inflate(inflater, null, false). With no parent, the inflater generates no
   * layout params for the root, so the layout attributes on the root element are not applied at
   * this point.
   */
  @NonNull
  public static ActivityCreateCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, the addView call below throws NullPointerException.
   */
  @NonNull
  public static ActivityCreateCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root, which is
    // the view bind must receive. With true it would return parent instead. When a parent is
    // given, the root still gets layout params generated from it.
    View root = inflater.inflate(R.layout.activity_create_calender, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs. If bind then throws for a missing id, the view has
      // already been added to parent.
      parent.addView(root);
    }
    // Any failure to find a required view surfaces from here as an exception; this method never
    // returns a partly bound result.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose subtree holds every required id. A missing id throws
   * NullPointerException naming that id, and a root of another type that holds the earlier ids
   * throws ClassCastException where main is cast.
   */
  @NonNull
  public static ActivityCreateCalenderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below, with id set to it.
    int id;
    missingId: {
      id = R.id.ad_view;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself, and it returns null when rootView is not a ViewGroup. For example, passing a lone
      // TextView makes this first lookup fail, so the exception names ad_view. A view found under
      // the id but of another class fails the assignment's cast with ClassCastException instead of
      // reaching the null check.
      CardView adView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.botcalenderCard;
      ConstraintLayout botcalenderCard = ViewBindings.findChildViewById(rootView, id);
      if (botcalenderCard == null) {
        break missingId;
      }

      id = R.id.cC1;
      ImageView cC1 = ViewBindings.findChildViewById(rootView, id);
      if (cC1 == null) {
        break missingId;
      }

      id = R.id.cC2;
      ImageView cC2 = ViewBindings.findChildViewById(rootView, id);
      if (cC2 == null) {
        break missingId;
      }

      id = R.id.cC3;
      ImageView cC3 = ViewBindings.findChildViewById(rootView, id);
      if (cC3 == null) {
        break missingId;
      }

      id = R.id.cC4;
      ImageView cC4 = ViewBindings.findChildViewById(rootView, id);
      if (cC4 == null) {
        break missingId;
      }

      id = R.id.calView;
      // Includes are fetched as a plain View. The null check here covers only the include's root;
      // its inner views are left to CommonCalViewBinding.bind.
      View calView = ViewBindings.findChildViewById(rootView, id);
      if (calView == null) {
        break missingId;
      }
      // The nested binding is built immediately, before the next id is checked. So anything thrown
      // by the nested bind surfaces before the later ids in this block are tried.
      CommonCalViewBinding binding_calView = CommonCalViewBinding.bind(calView);

      id = R.id.calView2;
      View calView2 = ViewBindings.findChildViewById(rootView, id);
      if (calView2 == null) {
        break missingId;
      }
      // calView2 uses the same binding class as calView; the two differ only in the id they were
      // found under.
      CommonCalViewBinding binding_calView2 = CommonCalViewBinding.bind(calView2);

      id = R.id.calView3;
      View calView3 = ViewBindings.findChildViewById(rootView, id);
      if (calView3 == null) {
        break missingId;
      }
      // From here on, calView3 and calView4 are bound with CommonCalView2Binding rather than
      // CommonCalViewBinding.
      CommonCalView2Binding binding_calView3 = CommonCalView2Binding.bind(calView3);

      id = R.id.calView4;
      View calView4 = ViewBindings.findChildViewById(rootView, id);
      if (calView4 == null) {
        break missingId;
      }
      CommonCalView2Binding binding_calView4 = CommonCalView2Binding.bind(calView4);

      id = R.id.constraint1Container;
      ConstraintLayout constraint1Container = ViewBindings.findChildViewById(rootView, id);
      if (constraint1Container == null) {
        break missingId;
      }

      id = R.id.constraint2Container;
      ConstraintLayout constraint2Container = ViewBindings.findChildViewById(rootView, id);
      if (constraint2Container == null) {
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

      id = R.id.ims3;
      ImageView ims3 = ViewBindings.findChildViewById(rootView, id);
      if (ims3 == null) {
        break missingId;
      }

      id = R.id.ims4;
      ImageView ims4 = ViewBindings.findChildViewById(rootView, id);
      if (ims4 == null) {
        break missingId;
      }

      id = R.id.ims5;
      ImageView ims5 = ViewBindings.findChildViewById(rootView, id);
      if (ims5 == null) {
        break missingId;
      }

      id = R.id.ims6;
      ImageView ims6 = ViewBindings.findChildViewById(rootView, id);
      if (ims6 == null) {
        break missingId;
      }

      id = R.id.includeShimmer;
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      // includeShimmer is bound with ShimmerSmallBinding, found the same way as the calendar
      // includes: first as a plain View, then wrapped.
      ShimmerSmallBinding binding_includeShimmer = ShimmerSmallBinding.bind(includeShimmer);

      id = R.id.leftcalenderCard;
      ConstraintLayout leftcalenderCard = ViewBindings.findChildViewById(rootView, id);
      if (leftcalenderCard == null) {
        break missingId;
      }

      // There is no lookup or null check here, because main is the root itself, cast once. This
      // line runs only after every earlier id was found. So a root that is not a ConstraintLayout
      // but holds those ids fails here with ClassCastException, while one missing an earlier id
      // fails with NullPointerException first.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.monthsRecyclerView;
      RecyclerView monthsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (monthsRecyclerView == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      AppCompatButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.outerConstraint;
      ConstraintLayout outerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (outerConstraint == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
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
      View shimer = ViewBindings.findChildViewById(rootView, id);
      if (shimer == null) {
        break missingId;
      }
      // shimer is wrapped in LoadingBannerAdShimmerBinding, a different type from the
      // ShimmerSmallBinding used for includeShimmer.
      LoadingBannerAdShimmerBinding binding_shimer = LoadingBannerAdShimmerBinding.bind(shimer);

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.topcalenderCard;
      ConstraintLayout topcalenderCard = ViewBindings.findChildViewById(rootView, id);
      if (topcalenderCard == null) {
        break missingId;
      }

      // This is the last check in the block. Reaching the constructor call means every lookup
      // above returned a non-null view.
      id = R.id.yearsRecyclerView;
      RecyclerView yearsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (yearsRecyclerView == null) {
        break missingId;
      }

      // rootView is cast again here for the root field. It is the same object already cast into
      // main, so both fields refer to one view.
      return new ActivityCreateCalenderBinding((ConstraintLayout) rootView, adView, backIV,
          botImInnerConstraint, botcalenderCard, cC1, cC2, cC3, cC4, binding_calView,
          binding_calView2, binding_calView3, binding_calView4, constraint1Container,
          constraint2Container, elementsImInnerConstraint, elementsImleftInnerConstraint,
          elementsImrightInnerConstraint, flBanner, flNative, im1, im11, im12, im14, im15, im17,
          im18, im2, ims3, ims4, ims5, ims6, binding_includeShimmer, leftcalenderCard, main,
          monthsRecyclerView, nextBtn, outerConstraint, relativeLayout2, rightcalenderCard,
          selectedMonthTv, selectedMonthTv1, selectedMonthTv3, selectedMonthTv4, selectedYearTv,
          selectedYearTv1, selectedYearTv3, selectedYearTv4, binding_shimer, textView13, textView2,
          textView3, textView33, topcalenderCard, yearsRecyclerView);
    }
    // id always holds the last id tried, so the message names the first view that was absent. For
    // example, a layout without nextBtn would report "Missing required view with ID:
    // com.zalvotor.smart.print:id/nextBtn". Ids checked later are not tried, so a layout missing
    // several views reports only one per run.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers never receive a partly filled
    // binding. The message uses the full resource name from getResourceName, not the bare integer
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
