/*
 * Holds typed references to the views of the activity_settings layout: a CardView, a set of row
 * containers, ImageViews sharing the imvrateus prefix and many TextViews. inflate builds the
 * hierarchy and calls bind. bind resolves every child field by id in the order the fields are
 * declared and stops at the first absent view with a NullPointerException naming it. Only main is
 * not searched, because it is the root itself cast to ConstraintLayout. Each view appears in four
 * places that must stay in step: the field, the constructor parameter, the lookup and the
 * constructor call.
 */
package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as CardView; a view with id ad_view of another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final CardView adView;

  @NonNull
  public final ConstraintLayout backIV;

  @NonNull
  public final TextView general;

  /**
   * First of six ImageViews named imvrateus plus a number; each is a separate required lookup, so
   * any one of them missing aborts bind.
   */
  @NonNull
  public final ImageView imvrateus112;

  @NonNull
  public final ImageView imvrateus12;

  @NonNull
  public final ImageView imvrateus120;

  @NonNull
  public final ImageView imvrateus123;

  @NonNull
  public final ImageView imvrateus127;

  @NonNull
  public final ImageView imvrateus2;

  @NonNull
  public final ImageView ivPrinter;

  @NonNull
  public final ConstraintLayout languageConstraintBtn;

  /**
   * Same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout printWebBtn;

  @NonNull
  public final ConstraintLayout privacyPolicyBtn;

  @NonNull
  public final ConstraintLayout rateConstraintBtn;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final ConstraintLayout reportIssueConstraintBtn;

  @NonNull
  public final ConstraintLayout shareBtn;

  /**
   * An ImageView, while most fields ending in Btn in this binding are ConstraintLayouts.
   */
  @NonNull
  public final ImageView subScriptionImBtn;

  @NonNull
  public final ConstraintLayout subtv2;

  @NonNull
  public final ConstraintLayout technicalSupportBtn;

  @NonNull
  public final TextView textV1;

  /**
   * First of six TextViews named textView plus digits; like every other field, each must exist in
   * the layout for bind to succeed.
   */
  @NonNull
  public final TextView textView0012;

  @NonNull
  public final TextView textView00120;

  @NonNull
  public final TextView textView00123;

  @NonNull
  public final TextView textView00127;

  @NonNull
  public final TextView textView012;

  @NonNull
  public final TextView textView10012;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView3;

  /**
   * Private, taking the root followed by every field in declaration order; long runs of same-typed
   * parameters, such as the six imvrateus ImageViews and the textView TextViews, mean swapped
   * arguments still compile, so the call in bind must keep this order.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView adView,
      @NonNull ConstraintLayout backIV, @NonNull TextView general, @NonNull ImageView imvrateus112,
      @NonNull ImageView imvrateus12, @NonNull ImageView imvrateus120,
      @NonNull ImageView imvrateus123, @NonNull ImageView imvrateus127,
      @NonNull ImageView imvrateus2, @NonNull ImageView ivPrinter,
      @NonNull ConstraintLayout languageConstraintBtn, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout printWebBtn, @NonNull ConstraintLayout privacyPolicyBtn,
      @NonNull ConstraintLayout rateConstraintBtn, @NonNull ConstraintLayout relativeLayout2,
      @NonNull ConstraintLayout reportIssueConstraintBtn, @NonNull ConstraintLayout shareBtn,
      @NonNull ImageView subScriptionImBtn, @NonNull ConstraintLayout subtv2,
      @NonNull ConstraintLayout technicalSupportBtn, @NonNull TextView textV1,
      @NonNull TextView textView0012, @NonNull TextView textView00120, @NonNull TextView textView00123,
      @NonNull TextView textView00127, @NonNull TextView textView012, @NonNull TextView textView10012,
      @NonNull TextView textView20, @NonNull TextView textView3) {
    // Plain reference stores with no further checks, since bind has already rejected every null.
    this.rootView = rootView;
    this.adView = adView;
    this.backIV = backIV;
    this.general = general;
    this.imvrateus112 = imvrateus112;
    this.imvrateus12 = imvrateus12;
    this.imvrateus120 = imvrateus120;
    this.imvrateus123 = imvrateus123;
    this.imvrateus127 = imvrateus127;
    this.imvrateus2 = imvrateus2;
    this.ivPrinter = ivPrinter;
    this.languageConstraintBtn = languageConstraintBtn;
    this.main = main;
    this.printWebBtn = printWebBtn;
    this.privacyPolicyBtn = privacyPolicyBtn;
    this.rateConstraintBtn = rateConstraintBtn;
    this.relativeLayout2 = relativeLayout2;
    this.reportIssueConstraintBtn = reportIssueConstraintBtn;
    this.shareBtn = shareBtn;
    this.subScriptionImBtn = subScriptionImBtn;
    this.subtv2 = subtv2;
    this.technicalSupportBtn = technicalSupportBtn;
    this.textV1 = textV1;
    this.textView0012 = textView0012;
    this.textView00120 = textView00120;
    this.textView00123 = textView00123;
    this.textView00127 = textView00127;
    this.textView012 = textView012;
    this.textView10012 = textView10012;
    this.textView20 = textView20;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind, the same instance stored in main.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached and without parent-specific layout
    // params, ready for setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that layout attributes match its type; attaching happens in addView
    // afterwards, keeping bind's input the inflated root either way.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field declaration order, and id is overwritten before each search; after a
    // break it holds the first id that came back null, so only that one view is reported even if
    // several are absent.
    missingId: {
      id = R.id.ad_view;
      // The class is taken from the assignment, so a view with this id that is not a CardView
      // throws ClassCastException here rather than the missing-view NullPointerException.
      CardView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.backIV;
      ConstraintLayout backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.general;
      TextView general = ViewBindings.findChildViewById(rootView, id);
      if (general == null) {
        break missingId;
      }

      id = R.id.imvrateus112;
      ImageView imvrateus112 = ViewBindings.findChildViewById(rootView, id);
      if (imvrateus112 == null) {
        break missingId;
      }

      id = R.id.imvrateus12;
      ImageView imvrateus12 = ViewBindings.findChildViewById(rootView, id);
      if (imvrateus12 == null) {
        break missingId;
      }

      id = R.id.imvrateus120;
      ImageView imvrateus120 = ViewBindings.findChildViewById(rootView, id);
      if (imvrateus120 == null) {
        break missingId;
      }

      id = R.id.imvrateus123;
      ImageView imvrateus123 = ViewBindings.findChildViewById(rootView, id);
      if (imvrateus123 == null) {
        break missingId;
      }

      id = R.id.imvrateus127;
      ImageView imvrateus127 = ViewBindings.findChildViewById(rootView, id);
      if (imvrateus127 == null) {
        break missingId;
      }

      // Last of the imvrateus lookups: comparing character by character, "2" sorts after "127", so
      // it follows imvrateus127 in declaration order.
      id = R.id.imvrateus2;
      ImageView imvrateus2 = ViewBindings.findChildViewById(rootView, id);
      if (imvrateus2 == null) {
        break missingId;
      }

      id = R.id.ivPrinter;
      ImageView ivPrinter = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinter == null) {
        break missingId;
      }

      id = R.id.languageConstraintBtn;
      ConstraintLayout languageConstraintBtn = ViewBindings.findChildViewById(rootView, id);
      if (languageConstraintBtn == null) {
        break missingId;
      }

      // The root, not a child: findChildViewById searches beneath rootView, so main is cast here
      // and throws ClassCastException if the root is another ViewGroup.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.printWebBtn;
      ConstraintLayout printWebBtn = ViewBindings.findChildViewById(rootView, id);
      if (printWebBtn == null) {
        break missingId;
      }

      id = R.id.privacyPolicyBtn;
      ConstraintLayout privacyPolicyBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyBtn == null) {
        break missingId;
      }

      id = R.id.rateConstraintBtn;
      ConstraintLayout rateConstraintBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateConstraintBtn == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.reportIssueConstraintBtn;
      ConstraintLayout reportIssueConstraintBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueConstraintBtn == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ConstraintLayout shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.subScriptionImBtn;
      ImageView subScriptionImBtn = ViewBindings.findChildViewById(rootView, id);
      if (subScriptionImBtn == null) {
        break missingId;
      }

      id = R.id.subtv2;
      ConstraintLayout subtv2 = ViewBindings.findChildViewById(rootView, id);
      if (subtv2 == null) {
        break missingId;
      }

      id = R.id.technicalSupportBtn;
      ConstraintLayout technicalSupportBtn = ViewBindings.findChildViewById(rootView, id);
      if (technicalSupportBtn == null) {
        break missingId;
      }

      id = R.id.textV1;
      TextView textV1 = ViewBindings.findChildViewById(rootView, id);
      if (textV1 == null) {
        break missingId;
      }

      id = R.id.textView0012;
      TextView textView0012 = ViewBindings.findChildViewById(rootView, id);
      if (textView0012 == null) {
        break missingId;
      }

      id = R.id.textView00120;
      TextView textView00120 = ViewBindings.findChildViewById(rootView, id);
      if (textView00120 == null) {
        break missingId;
      }

      id = R.id.textView00123;
      TextView textView00123 = ViewBindings.findChildViewById(rootView, id);
      if (textView00123 == null) {
        break missingId;
      }

      id = R.id.textView00127;
      TextView textView00127 = ViewBindings.findChildViewById(rootView, id);
      if (textView00127 == null) {
        break missingId;
      }

      // Checked after the textView0012 to textView00127 group, because the order compares digits
      // as characters and textView00127 precedes textView012.
      id = R.id.textView012;
      TextView textView012 = ViewBindings.findChildViewById(rootView, id);
      if (textView012 == null) {
        break missingId;
      }

      id = R.id.textView10012;
      TextView textView10012 = ViewBindings.findChildViewById(rootView, id);
      if (textView10012 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the root is passed twice, once cast here and
      // once as main from the earlier cast.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, adView, backIV, general,
          imvrateus112, imvrateus12, imvrateus120, imvrateus123, imvrateus127, imvrateus2,
          ivPrinter, languageConstraintBtn, main, printWebBtn, privacyPolicyBtn, rateConstraintBtn,
          relativeLayout2, reportIssueConstraintBtn, shareBtn, subScriptionImBtn, subtv2,
          technicalSupportBtn, textV1, textView0012, textView00120, textView00123, textView00127,
          textView012, textView10012, textView20, textView3);
    }
    // Reached only by break, so id names the missing view. getResourceName returns the full form,
    // e.g. "com.zalvotor.smart.print:id/ad_view", using the layout id rather than the field
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Views after the missing one were never checked, so a second absent view is reported only
    // once this one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
