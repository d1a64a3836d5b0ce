/*
 * Binds the subscription_lyt layout to forty typed, public view fields under a ConstraintLayout
 * root. Both inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * child id in a fixed sequence and stops at the first one that is absent. It calls the private
 * constructor only when all forty are found. A missing view surfaces as a NullPointerException
 * naming that id's resource, while a view of the wrong type fails at its assignment with
 * ClassCastException.
 */
package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;

/**
 * Holds view references only and keeps no other state. Each successful bind creates a fresh
 * instance, so binding the same root twice yields two objects pointing at the same views.
 */
public final class SubscriptionLytBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; it is not one of the forty id lookups, so no
   * missing-id check guards it, only the cast at construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and non-null once constructed, because bind leaves its block
   * before construction whenever a lookup yields null.
   */
  @NonNull
  public final TextView acessAll;

  @NonNull
  public final TextView bestOfferhf1;

  @NonNull
  public final TextView bestOffermf1;

  @NonNull
  public final TextView bill1Tv;

  @NonNull
  public final TextView bill1Tvhf;

  @NonNull
  public final TextView bill2Tvhf;

  @NonNull
  public final ConstraintLayout botcalenderCard;

  /**
   * buyPlanBtn and continueWithAdsBtn are typed AppCompatButton, so bind demands a view of that
   * type or a subclass under those ids; a plain View with the same id fails on assignment.
   */
  @NonNull
  public final AppCompatButton buyPlanBtn;

  @NonNull
  public final ConstraintLayout constraint1Container;

  @NonNull
  public final AppCompatButton continueWithAdsBtn;

  @NonNull
  public final ImageView goBackIm;

  @NonNull
  public final TextView halfYearPriceTv1;

  @NonNull
  public final HorizontalScrollView hrView;

  @NonNull
  public final ImageView imTv1;

  @NonNull
  public final ImageView imTv2;

  @NonNull
  public final ImageView imTv3;

  @NonNull
  public final ImageView imTv4;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final TextView lf1;

  @NonNull
  public final TextView lfhf1;

  @NonNull
  public final TextView lfhfmf1;

  @NonNull
  public final TextView lifeTimePriceTv1;

  @NonNull
  public final TextView monthlyPriceTv1;

  /**
   * outerConstraint is a descendant found by its id, distinct from the root held in rootView even
   * though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout outerConstraint;

  /**
   * privacyPolicyBtn and termOfUseBtn are typed TextView, so any TextView subclass under those ids
   * binds, while a non-TextView view there breaks bind.
   */
  @NonNull
  public final TextView privacyPolicyBtn;

  @NonNull
  public final ConstraintLayout rightcalenderCard;

  @NonNull
  public final TextView termOfUseBtn;

  @NonNull
  public final TextView topTv1;

  @NonNull
  public final ImageView topView1;

  @NonNull
  public final ImageView topView1hf;

  @NonNull
  public final ImageView topView1mf;

  @NonNull
  public final ConstraintLayout topcalenderCard;

  @NonNull
  public final ConstraintLayout tv1Constraint;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final ConstraintLayout tv2Constraint;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  /**
   * viewDivider is the last id looked up in bind; its absence is reported only if all thirty-nine
   * earlier lookups succeeded.
   */
  @NonNull
  public final ImageView viewDivider;

  /**
   * Private, so instances come only from bind. The parameters mirror the field order, and with
   * many neighbours of the same type, a swapped pair such as tv3 and tv4 would still compile but
   * wire the wrong views.
   */
  private SubscriptionLytBinding(@NonNull ConstraintLayout rootView, @NonNull TextView acessAll,
      @NonNull TextView bestOfferhf1, @NonNull TextView bestOffermf1, @NonNull TextView bill1Tv,
      @NonNull TextView bill1Tvhf, @NonNull TextView bill2Tvhf,
      @NonNull ConstraintLayout botcalenderCard, @NonNull AppCompatButton buyPlanBtn,
      @NonNull ConstraintLayout constraint1Container, @NonNull AppCompatButton continueWithAdsBtn,
      @NonNull ImageView goBackIm, @NonNull TextView halfYearPriceTv1,
      @NonNull HorizontalScrollView hrView, @NonNull ImageView imTv1, @NonNull ImageView imTv2,
      @NonNull ImageView imTv3, @NonNull ImageView imTv4, @NonNull ImageView imageView13,
      @NonNull TextView lf1, @NonNull TextView lfhf1, @NonNull TextView lfhfmf1,
      @NonNull TextView lifeTimePriceTv1, @NonNull TextView monthlyPriceTv1,
      @NonNull ConstraintLayout outerConstraint, @NonNull TextView privacyPolicyBtn,
      @NonNull ConstraintLayout rightcalenderCard, @NonNull TextView termOfUseBtn,
      @NonNull TextView topTv1, @NonNull ImageView topView1, @NonNull ImageView topView1hf,
      @NonNull ImageView topView1mf, @NonNull ConstraintLayout topcalenderCard,
      @NonNull ConstraintLayout tv1Constraint, @NonNull TextView tv2,
      @NonNull ConstraintLayout tv2Constraint, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv6, @NonNull TextView tv7, @NonNull ImageView viewDivider) {
    this.rootView = rootView;
    this.acessAll = acessAll;
    this.bestOfferhf1 = bestOfferhf1;
    this.bestOffermf1 = bestOffermf1;
    this.bill1Tv = bill1Tv;
    this.bill1Tvhf = bill1Tvhf;
    this.bill2Tvhf = bill2Tvhf;
    this.botcalenderCard = botcalenderCard;
    this.buyPlanBtn = buyPlanBtn;
    this.constraint1Container = constraint1Container;
    this.continueWithAdsBtn = continueWithAdsBtn;
    this.goBackIm = goBackIm;
    this.halfYearPriceTv1 = halfYearPriceTv1;
    this.hrView = hrView;
    this.imTv1 = imTv1;
    this.imTv2 = imTv2;
    this.imTv3 = imTv3;
    this.imTv4 = imTv4;
    this.imageView13 = imageView13;
    this.lf1 = lf1;
    this.lfhf1 = lfhf1;
    this.lfhfmf1 = lfhfmf1;
    this.lifeTimePriceTv1 = lifeTimePriceTv1;
    this.monthlyPriceTv1 = monthlyPriceTv1;
    this.outerConstraint = outerConstraint;
    this.privacyPolicyBtn = privacyPolicyBtn;
    this.rightcalenderCard = rightcalenderCard;
    this.termOfUseBtn = termOfUseBtn;
    this.topTv1 = topTv1;
    this.topView1 = topView1;
    this.topView1hf = topView1hf;
    this.topView1mf = topView1mf;
    this.topcalenderCard = topcalenderCard;
    this.tv1Constraint = tv1Constraint;
    this.tv2 = tv2;
    this.tv2Constraint = tv2Constraint;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind, which after inflate is the layout's top-level
    // view.
    return rootView;
  }

  @NonNull
  public static SubscriptionLytBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root from its layout
    // attributes, so a caller that adds the view later must supply params or accept defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here. Attaching is done by addView below,
    // so bind always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.subscription_lyt, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after attaching, so if a required id is missing the exception is thrown with the
    // inflated view already added to the parent.
    return bind(root);
  }

  @NonNull
  public static SubscriptionLytBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed sequence and the first break wins. If both acessAll and tv3 were
      // absent, the message would name acessAll because it is checked first.
      TextView acessAll = ViewBindings.findChildViewById(rootView, R.id.acessAll);
      if (acessAll == null) {
        id = R.id.acessAll;
        break missingId;
      }

      TextView bestOfferhf1 = ViewBindings.findChildViewById(rootView, R.id.bestOfferhf1);
      if (bestOfferhf1 == null) {
        id = R.id.bestOfferhf1;
        break missingId;
      }

      TextView bestOffermf1 = ViewBindings.findChildViewById(rootView, R.id.bestOffermf1);
      if (bestOffermf1 == null) {
        id = R.id.bestOffermf1;
        break missingId;
      }

      TextView bill1Tv = ViewBindings.findChildViewById(rootView, R.id.bill1Tv);
      if (bill1Tv == null) {
        id = R.id.bill1Tv;
        break missingId;
      }

      TextView bill1Tvhf = ViewBindings.findChildViewById(rootView, R.id.bill1Tvhf);
      if (bill1Tvhf == null) {
        id = R.id.bill1Tvhf;
        break missingId;
      }

      TextView bill2Tvhf = ViewBindings.findChildViewById(rootView, R.id.bill2Tvhf);
      if (bill2Tvhf == null) {
        id = R.id.bill2Tvhf;
        break missingId;
      }

      // findChildViewById is generic, so the expected type comes from this local variable. A view
      // of another type under this id throws ClassCastException here instead of reaching the
      // missing-id path.
      ConstraintLayout botcalenderCard = ViewBindings.findChildViewById(rootView, R.id.botcalenderCard);
      if (botcalenderCard == null) {
        id = R.id.botcalenderCard;
        break missingId;
      }

      AppCompatButton buyPlanBtn = ViewBindings.findChildViewById(rootView, R.id.buyPlanBtn);
      if (buyPlanBtn == null) {
        id = R.id.buyPlanBtn;
        break missingId;
      }

      ConstraintLayout constraint1Container = ViewBindings.findChildViewById(rootView, R.id.constraint1Container);
      if (constraint1Container == null) {
        id = R.id.constraint1Container;
        break missingId;
      }

      AppCompatButton continueWithAdsBtn = ViewBindings.findChildViewById(rootView, R.id.continueWithAdsBtn);
      if (continueWithAdsBtn == null) {
        id = R.id.continueWithAdsBtn;
        break missingId;
      }

      ImageView goBackIm = ViewBindings.findChildViewById(rootView, R.id.goBackIm);
      if (goBackIm == null) {
        id = R.id.goBackIm;
        break missingId;
      }

      TextView halfYearPriceTv1 = ViewBindings.findChildViewById(rootView, R.id.halfYearPriceTv1);
      if (halfYearPriceTv1 == null) {
        id = R.id.halfYearPriceTv1;
        break missingId;
      }

      HorizontalScrollView hrView = ViewBindings.findChildViewById(rootView, R.id.hrView);
      if (hrView == null) {
        id = R.id.hrView;
        break missingId;
      }

      ImageView imTv1 = ViewBindings.findChildViewById(rootView, R.id.imTv1);
      if (imTv1 == null) {
        id = R.id.imTv1;
        break missingId;
      }

      ImageView imTv2 = ViewBindings.findChildViewById(rootView, R.id.imTv2);
      if (imTv2 == null) {
        id = R.id.imTv2;
        break missingId;
      }

      ImageView imTv3 = ViewBindings.findChildViewById(rootView, R.id.imTv3);
      if (imTv3 == null) {
        id = R.id.imTv3;
        break missingId;
      }

      ImageView imTv4 = ViewBindings.findChildViewById(rootView, R.id.imTv4);
      if (imTv4 == null) {
        id = R.id.imTv4;
        break missingId;
      }

      ImageView imageView13 = ViewBindings.findChildViewById(rootView, R.id.imageView13);
      if (imageView13 == null) {
        id = R.id.imageView13;
        break missingId;
      }

      TextView lf1 = ViewBindings.findChildViewById(rootView, R.id.lf1);
      if (lf1 == null) {
        id = R.id.lf1;
        break missingId;
      }

      TextView lfhf1 = ViewBindings.findChildViewById(rootView, R.id.lfhf1);
      if (lfhf1 == null) {
        id = R.id.lfhf1;
        break missingId;
      }

      TextView lfhfmf1 = ViewBindings.findChildViewById(rootView, R.id.lfhfmf1);
      if (lfhfmf1 == null) {
        id = R.id.lfhfmf1;
        break missingId;
      }

      TextView lifeTimePriceTv1 = ViewBindings.findChildViewById(rootView, R.id.lifeTimePriceTv1);
      if (lifeTimePriceTv1 == null) {
        id = R.id.lifeTimePriceTv1;
        break missingId;
      }

      TextView monthlyPriceTv1 = ViewBindings.findChildViewById(rootView, R.id.monthlyPriceTv1);
      if (monthlyPriceTv1 == null) {
        id = R.id.monthlyPriceTv1;
        break missingId;
      }

      // Found by id like every other child. Its ConstraintLayout type is checked at this
      // assignment, independently of the root's cast at construction.
      ConstraintLayout outerConstraint = ViewBindings.findChildViewById(rootView, R.id.outerConstraint);
      if (outerConstraint == null) {
        id = R.id.outerConstraint;
        break missingId;
      }

      TextView privacyPolicyBtn = ViewBindings.findChildViewById(rootView, R.id.privacyPolicyBtn);
      if (privacyPolicyBtn == null) {
        id = R.id.privacyPolicyBtn;
        break missingId;
      }

      ConstraintLayout rightcalenderCard = ViewBindings.findChildViewById(rootView, R.id.rightcalenderCard);
      if (rightcalenderCard == null) {
        id = R.id.rightcalenderCard;
        break missingId;
      }

      TextView termOfUseBtn = ViewBindings.findChildViewById(rootView, R.id.termOfUseBtn);
      if (termOfUseBtn == null) {
        id = R.id.termOfUseBtn;
        break missingId;
      }

      TextView topTv1 = ViewBindings.findChildViewById(rootView, R.id.topTv1);
      if (topTv1 == null) {
        id = R.id.topTv1;
        break missingId;
      }

      ImageView topView1 = ViewBindings.findChildViewById(rootView, R.id.topView1);
      if (topView1 == null) {
        id = R.id.topView1;
        break missingId;
      }

      ImageView topView1hf = ViewBindings.findChildViewById(rootView, R.id.topView1hf);
      if (topView1hf == null) {
        id = R.id.topView1hf;
        break missingId;
      }

      ImageView topView1mf = ViewBindings.findChildViewById(rootView, R.id.topView1mf);
      if (topView1mf == null) {
        id = R.id.topView1mf;
        break missingId;
      }

      ConstraintLayout topcalenderCard = ViewBindings.findChildViewById(rootView, R.id.topcalenderCard);
      if (topcalenderCard == null) {
        id = R.id.topcalenderCard;
        break missingId;
      }

      ConstraintLayout tv1Constraint = ViewBindings.findChildViewById(rootView, R.id.tv1Constraint);
      if (tv1Constraint == null) {
        id = R.id.tv1Constraint;
        break missingId;
      }

      TextView tv2 = ViewBindings.findChildViewById(rootView, R.id.tv2);
      if (tv2 == null) {
        id = R.id.tv2;
        break missingId;
      }

      ConstraintLayout tv2Constraint = ViewBindings.findChildViewById(rootView, R.id.tv2Constraint);
      if (tv2Constraint == null) {
        id = R.id.tv2Constraint;
        break missingId;
      }

      TextView tv3 = ViewBindings.findChildViewById(rootView, R.id.tv3);
      if (tv3 == null) {
        id = R.id.tv3;
        break missingId;
      }

      TextView tv4 = ViewBindings.findChildViewById(rootView, R.id.tv4);
      if (tv4 == null) {
        id = R.id.tv4;
        break missingId;
      }

      TextView tv6 = ViewBindings.findChildViewById(rootView, R.id.tv6);
      if (tv6 == null) {
        id = R.id.tv6;
        break missingId;
      }

      TextView tv7 = ViewBindings.findChildViewById(rootView, R.id.tv7);
      if (tv7 == null) {
        id = R.id.tv7;
        break missingId;
      }

      // Reaching this lookup means the thirty-nine before it all returned non-null views.
      ImageView viewDivider = ViewBindings.findChildViewById(rootView, R.id.viewDivider);
      if (viewDivider == null) {
        id = R.id.viewDivider;
        break missingId;
      }

      // The root cast happens only after all forty lookups. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException rather than the missing-view exception, and only
      // when every child was found.
      return new SubscriptionLytBinding((ConstraintLayout) rootView, acessAll, bestOfferhf1,
          bestOffermf1, bill1Tv, bill1Tvhf, bill2Tvhf, botcalenderCard, buyPlanBtn,
          constraint1Container, continueWithAdsBtn, goBackIm, halfYearPriceTv1, hrView, imTv1, imTv2,
          imTv3, imTv4, imageView13, lf1, lfhf1, lfhfmf1, lifeTimePriceTv1, monthlyPriceTv1,
          outerConstraint, privacyPolicyBtn, rightcalenderCard, termOfUseBtn, topTv1, topView1,
          topView1hf, topView1mf, topcalenderCard, tv1Constraint, tv2, tv2Constraint, tv3, tv4, tv6,
          tv7, viewDivider);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing tv7 yields a
    // message naming tv7's resource instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
