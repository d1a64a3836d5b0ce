/*
 * Holds direct references to the views of the activity_shape_label2 layout, so callers reach them
 * as fields instead of repeating findViewById lookups. Each inflate method builds that layout and
 * passes its root to bind. bind looks up each id under that root, wraps two included sub-layouts
 * in their own binding classes, and hands all results to the private constructor. Because bind is
 * the only caller of that constructor, a caller either gets a fully filled binding or an
 * exception, never a partial one. getRoot returns the top ConstraintLayout, ready to be set as
 * content or added to another group.
 */
package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;

/**
 * Every public field is final and set once from bind's lookups, so the references stay tied to the
 * one view tree this object was built from; a re-inflated layout needs a new binding.
 */
public final class ActivityShapeLabel2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding contract's View
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adView;

  @NonNull
  public final ConstraintLayout backIV;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final AppCompatButton chosePhotoBtn;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final FrameLayout flNative;

  /**
   * Not a view but the binding of an included sub-layout, so its children are reached one level
   * down, for example includeShimmer.getRoot().
   */
  @NonNull
  public final LoadingCustomNewMediaCustomizedBinding includeShimmer;

  @NonNull
  public final ScrollView innerScroll;

  @NonNull
  public final ImageView ivPrinter;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * The six mainImageLabel, mainLabel and text fields come in parallel sets numbered 1 to 6; code
   * that loops over them must keep the same index across the three sets.
   */
  @NonNull
  public final ImageView mainImageLabel1;

  @NonNull
  public final ImageView mainImageLabel2;

  @NonNull
  public final ImageView mainImageLabel3;

  @NonNull
  public final ImageView mainImageLabel4;

  @NonNull
  public final ImageView mainImageLabel5;

  @NonNull
  public final ImageView mainImageLabel6;

  @NonNull
  public final LinearLayout mainLabel1;

  @NonNull
  public final LinearLayout mainLabel2;

  @NonNull
  public final LinearLayout mainLabel3;

  @NonNull
  public final LinearLayout mainLabel4;

  @NonNull
  public final LinearLayout mainLabel5;

  @NonNull
  public final LinearLayout mainLabel6;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final ImageView ovalRadioIm;

  @NonNull
  public final ConstraintLayout printWebBtn;

  @NonNull
  public final ImageView radioIm5;

  @NonNull
  public final ImageView radioIm6;

  @NonNull
  public final ImageView rectangleRadioIm;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final ImageView roundRadioIm;

  /**
   * Like includeShimmer, this wraps an included sub-layout in its own binding rather than holding
   * a single view.
   */
  @NonNull
  public final LoadingBannerAdShimmerBinding shimer;

  @NonNull
  public final ImageView squareRadioIm;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView titleTxtView;

  /**
   * Private so that bind, after checking every lookup, is the only way to create an instance; the
   * parameter order must match the argument list in bind exactly, since many parameters share a
   * type and a swap would still compile.
   */
  private ActivityShapeLabel2Binding(@NonNull ConstraintLayout rootView, @NonNull CardView adView,
      @NonNull ConstraintLayout backIV, @NonNull ImageView cancelBtn,
      @NonNull AppCompatButton chosePhotoBtn, @NonNull FrameLayout flBanner,
      @NonNull FrameLayout flNative, @NonNull LoadingCustomNewMediaCustomizedBinding includeShimmer,
      @NonNull ScrollView innerScroll, @NonNull ImageView ivPrinter,
      @NonNull LinearLayout linearLayout4, @NonNull ImageView mainImageLabel1,
      @NonNull ImageView mainImageLabel2, @NonNull ImageView mainImageLabel3,
      @NonNull ImageView mainImageLabel4, @NonNull ImageView mainImageLabel5,
      @NonNull ImageView mainImageLabel6, @NonNull LinearLayout mainLabel1,
      @NonNull LinearLayout mainLabel2, @NonNull LinearLayout mainLabel3,
      @NonNull LinearLayout mainLabel4, @NonNull LinearLayout mainLabel5,
      @NonNull LinearLayout mainLabel6, @NonNull AppCompatButton nextBtn,
      @NonNull ImageView ovalRadioIm, @NonNull ConstraintLayout printWebBtn,
      @NonNull ImageView radioIm5, @NonNull ImageView radioIm6, @NonNull ImageView rectangleRadioIm,
      @NonNull ConstraintLayout relativeLayout2, @NonNull ImageView roundRadioIm,
      @NonNull LoadingBannerAdShimmerBinding shimer, @NonNull ImageView squareRadioIm,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull TextView text5, @NonNull TextView text6,
      @NonNull TextView textView3, @NonNull TextView titleTxtView) {
    // Plain field assignments; no view is touched here, so the constructor cannot fail once bind
    // has found everything.
    this.rootView = rootView;
    this.adView = adView;
    this.backIV = backIV;
    this.cancelBtn = cancelBtn;
    this.chosePhotoBtn = chosePhotoBtn;
    this.flBanner = flBanner;
    this.flNative = flNative;
    this.includeShimmer = includeShimmer;
    this.innerScroll = innerScroll;
    this.ivPrinter = ivPrinter;
    this.linearLayout4 = linearLayout4;
    this.mainImageLabel1 = mainImageLabel1;
    this.mainImageLabel2 = mainImageLabel2;
    this.mainImageLabel3 = mainImageLabel3;
    this.mainImageLabel4 = mainImageLabel4;
    this.mainImageLabel5 = mainImageLabel5;
    this.mainImageLabel6 = mainImageLabel6;
    this.mainLabel1 = mainLabel1;
    this.mainLabel2 = mainLabel2;
    this.mainLabel3 = mainLabel3;
    this.mainLabel4 = mainLabel4;
    this.mainLabel5 = mainLabel5;
    this.mainLabel6 = mainLabel6;
    this.nextBtn = nextBtn;
    this.ovalRadioIm = ovalRadioIm;
    this.printWebBtn = printWebBtn;
    this.radioIm5 = radioIm5;
    this.radioIm6 = radioIm6;
    this.rectangleRadioIm = rectangleRadioIm;
    this.relativeLayout2 = relativeLayout2;
    this.roundRadioIm = roundRadioIm;
    this.shimer = shimer;
    this.squareRadioIm = squareRadioIm;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.textView3 = textView3;
    this.titleTxtView = titleTxtView;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, letting callers use ConstraintLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching, so the root gets no
   * layout params from a parent until something adds it to one.
   */
  @NonNull
  public static ActivityShapeLabel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent supplied with attachToParent false still matters: the inflater uses it to build
   * layout params for the root, which are kept when the caller adds the view later.
   */
  @NonNull
  public static ActivityShapeLabel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so the inflated root itself is returned; passing true would
    // return the parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_shape_label2, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached to the parent before binding, so if bind throws for a missing id the
    // view has already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts a view built elsewhere, for example by setContentView or another inflater, as long as
   * it is a ConstraintLayout containing all the required ids.
   */
  @NonNull
  public static ActivityShapeLabel2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order and stop at the first absent id, so only that one id is
    // reported even when several are missing; id always holds the last id tried.
    missingId: {
      // findChildViewById searches the descendants of rootView for this id and returns null when
      // no view has it, which is what each check below relies on.
      id = R.id.adView;
      CardView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.backIV;
      ConstraintLayout backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.chosePhotoBtn;
      AppCompatButton chosePhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (chosePhotoBtn == null) {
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
      // Looked up as a plain View because it is the root of an included layout; its own binding
      // class decides the concrete type.
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      // The nested bind performs its own required-view checks, so a missing view inside the
      // included layout throws from there, not from the missingId block here.
      LoadingCustomNewMediaCustomizedBinding binding_includeShimmer = LoadingCustomNewMediaCustomizedBinding.bind(includeShimmer);

      id = R.id.innerScroll;
      ScrollView innerScroll = ViewBindings.findChildViewById(rootView, id);
      if (innerScroll == null) {
        break missingId;
      }

      id = R.id.ivPrinter;
      ImageView ivPrinter = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinter == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.mainImageLabel1;
      ImageView mainImageLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (mainImageLabel1 == null) {
        break missingId;
      }

      id = R.id.mainImageLabel2;
      ImageView mainImageLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (mainImageLabel2 == null) {
        break missingId;
      }

      id = R.id.mainImageLabel3;
      ImageView mainImageLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (mainImageLabel3 == null) {
        break missingId;
      }

      id = R.id.mainImageLabel4;
      ImageView mainImageLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (mainImageLabel4 == null) {
        break missingId;
      }

      id = R.id.mainImageLabel5;
      ImageView mainImageLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (mainImageLabel5 == null) {
        break missingId;
      }

      id = R.id.mainImageLabel6;
      ImageView mainImageLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (mainImageLabel6 == null) {
        break missingId;
      }

      id = R.id.mainLabel1;
      LinearLayout mainLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (mainLabel1 == null) {
        break missingId;
      }

      id = R.id.mainLabel2;
      LinearLayout mainLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (mainLabel2 == null) {
        break missingId;
      }

      id = R.id.mainLabel3;
      LinearLayout mainLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (mainLabel3 == null) {
        break missingId;
      }

      id = R.id.mainLabel4;
      LinearLayout mainLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (mainLabel4 == null) {
        break missingId;
      }

      id = R.id.mainLabel5;
      LinearLayout mainLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (mainLabel5 == null) {
        break missingId;
      }

      id = R.id.mainLabel6;
      LinearLayout mainLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (mainLabel6 == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      AppCompatButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.ovalRadioIm;
      ImageView ovalRadioIm = ViewBindings.findChildViewById(rootView, id);
      if (ovalRadioIm == null) {
        break missingId;
      }

      id = R.id.printWebBtn;
      ConstraintLayout printWebBtn = ViewBindings.findChildViewById(rootView, id);
      if (printWebBtn == null) {
        break missingId;
      }

      id = R.id.radioIm5;
      ImageView radioIm5 = ViewBindings.findChildViewById(rootView, id);
      if (radioIm5 == null) {
        break missingId;
      }

      id = R.id.radioIm6;
      ImageView radioIm6 = ViewBindings.findChildViewById(rootView, id);
      if (radioIm6 == null) {
        break missingId;
      }

      id = R.id.rectangleRadioIm;
      ImageView rectangleRadioIm = ViewBindings.findChildViewById(rootView, id);
      if (rectangleRadioIm == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.roundRadioIm;
      ImageView roundRadioIm = ViewBindings.findChildViewById(rootView, id);
      if (roundRadioIm == null) {
        break missingId;
      }

      // Same pattern as includeShimmer: find the include root first, so a missing include is
      // reported under this layout's id.
      id = R.id.shimer;
      View shimer = ViewBindings.findChildViewById(rootView, id);
      if (shimer == null) {
        break missingId;
      }
      // Created only after the include root was found; if a child of that include is missing, the
      // nested bind throws before any later id here is checked.
      LoadingBannerAdShimmerBinding binding_shimer = LoadingBannerAdShimmerBinding.bind(shimer);

      id = R.id.squareRadioIm;
      ImageView squareRadioIm = ViewBindings.findChildViewById(rootView, id);
      if (squareRadioIm == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every id above was found.
      id = R.id.titleTxtView;
      TextView titleTxtView = ViewBindings.findChildViewById(rootView, id);
      if (titleTxtView == null) {
        break missingId;
      }

      // The cast is checked only after all lookups pass, so a root of another type fails with
      // ClassCastException rather than a missing-view message.
      return new ActivityShapeLabel2Binding((ConstraintLayout) rootView, adView, backIV, cancelBtn,
          chosePhotoBtn, flBanner, flNative, binding_includeShimmer, innerScroll, ivPrinter,
          linearLayout4, mainImageLabel1, mainImageLabel2, mainImageLabel3, mainImageLabel4,
          mainImageLabel5, mainImageLabel6, mainLabel1, mainLabel2, mainLabel3, mainLabel4,
          mainLabel5, mainLabel6, nextBtn, ovalRadioIm, printWebBtn, radioIm5, radioIm6,
          rectangleRadioIm, relativeLayout2, roundRadioIm, binding_shimer, squareRadioIm, text1,
          text2, text3, text4, text5, text6, textView3, titleTxtView);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package, type and
    // entry name so the message names the layout id and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here instead of returning null, keeping bind's result
    // non-null for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
