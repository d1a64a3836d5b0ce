/*
 * Binds the views of the activity_permission layout to typed final fields, so callers reach them
 * without repeated id lookups. A caller either inflates the layout through one of the two inflate
 * methods or hands an already inflated root to bind. Both paths end in bind, the only place an
 * instance is built. bind looks up each required view by id under the root and fails fast with the
 * resource name of the first one that is absent, so a returned binding has every field set. The
 * root doubles as the main field, and the includeShimmer subtree is wrapped in its own nested
 * binding.
 */
package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;

/**
 * Instances are immutable once built: every field is final and assigned exactly once by the
 * private constructor.
 */
public final class ActivityPermissionBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind passes the same object in for main as
   * well, so both fields refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adView;

  @NonNull
  public final ConstraintLayout allowAccessBtn;

  @NonNull
  public final ConstraintLayout allowAccessBtn2;

  @NonNull
  public final ConstraintLayout allowAccessBtn3;

  @NonNull
  public final ConstraintLayout allowAccessBtn4;

  @NonNull
  public final AppCompatRadioButton bluetothScanA12Switch;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout contactsAccessBtn;

  @NonNull
  public final AppCompatRadioButton contactsSwitch;

  @NonNull
  public final FrameLayout flNative;

  @NonNull
  public final AppCompatButton goNext;

  @NonNull
  public final ImageView imageView6;

  /**
   * Holds a nested binding rather than a raw view. bind builds it from the view with id
   * includeShimmer, so that subtree's children are reached through this object.
   */
  @NonNull
  public final LoadingCustomNativeAdmobMediaLarge2Binding includeShimmer;

  /**
   * Not looked up by id: bind takes it straight from the root view, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatRadioButton nearbyRelativeLocSwitch;

  @NonNull
  public final AppCompatRadioButton notificationPermSwitch;

  @NonNull
  public final ConstraintLayout outerConstraint;

  @NonNull
  public final ScrollView outerScroll;

  @NonNull
  public final AppCompatRadioButton recordAudioPermSwitch;

  @NonNull
  public final TextView textView0;

  @NonNull
  public final TextView textView00;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView141;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView texti;

  private ActivityPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull CardView adView,
      @NonNull ConstraintLayout allowAccessBtn, @NonNull ConstraintLayout allowAccessBtn2,
      @NonNull ConstraintLayout allowAccessBtn3, @NonNull ConstraintLayout allowAccessBtn4,
      @NonNull AppCompatRadioButton bluetothScanA12Switch,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout contactsAccessBtn,
      @NonNull AppCompatRadioButton contactsSwitch, @NonNull FrameLayout flNative,
      @NonNull AppCompatButton goNext, @NonNull ImageView imageView6,
      @NonNull LoadingCustomNativeAdmobMediaLarge2Binding includeShimmer,
      @NonNull ConstraintLayout main, @NonNull AppCompatRadioButton nearbyRelativeLocSwitch,
      @NonNull AppCompatRadioButton notificationPermSwitch,
      @NonNull ConstraintLayout outerConstraint, @NonNull ScrollView outerScroll,
      @NonNull AppCompatRadioButton recordAudioPermSwitch, @NonNull TextView textView0,
      @NonNull TextView textView00, @NonNull TextView textView1, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView141,
      @NonNull TextView textView17, @NonNull TextView textView18, @NonNull TextView textView19,
      @NonNull TextView textView8, @NonNull TextView texti) {
    this.rootView = rootView;
    this.adView = adView;
    this.allowAccessBtn = allowAccessBtn;
    this.allowAccessBtn2 = allowAccessBtn2;
    this.allowAccessBtn3 = allowAccessBtn3;
    this.allowAccessBtn4 = allowAccessBtn4;
    this.bluetothScanA12Switch = bluetothScanA12Switch;
    this.constraintLayout5 = constraintLayout5;
    this.contactsAccessBtn = contactsAccessBtn;
    this.contactsSwitch = contactsSwitch;
    this.flNative = flNative;
    this.goNext = goNext;
    this.imageView6 = imageView6;
    this.includeShimmer = includeShimmer;
    this.main = main;
    this.nearbyRelativeLocSwitch = nearbyRelativeLocSwitch;
    this.notificationPermSwitch = notificationPermSwitch;
    this.outerConstraint = outerConstraint;
    this.outerScroll = outerScroll;
    this.recordAudioPermSwitch = recordAudioPermSwitch;
    this.textView0 = textView0;
    this.textView00 = textView00;
    this.textView1 = textView1;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView141 = textView141;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView8 = textView8;
    this.texti = texti;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view handed to bind, which is the top of the inflated layout and not any parent
    // it was added to.
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params reach the root and the result is
    // detached. The caller must add getRoot() to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root instead of
    // parent, while a non-null parent still supplies layout params for that root. Attaching is
    // then done by hand, so bind below receives the root it expects.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    // Precondition: attachToParent true needs a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labelled block: any break skips the constructor call at its end and falls through to the
    // error path after the block, with id still holding the id that failed.
    missingId: {
      // id is assigned before every lookup, not after, so a break leaves it set to the view just
      // found missing. Lookups run in this fixed order, so if both ad_view and goNext are absent,
      // only ad_view is reported.
      id = R.id.ad_view;
      // findChildViewById searches the children of rootView and their descendants for the id and
      // returns null when none matches. Null is the only failure checked at each step.
      CardView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.allowAccessBtn;
      ConstraintLayout allowAccessBtn = ViewBindings.findChildViewById(rootView, id);
      if (allowAccessBtn == null) {
        break missingId;
      }

      id = R.id.allowAccessBtn2;
      ConstraintLayout allowAccessBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (allowAccessBtn2 == null) {
        break missingId;
      }

      id = R.id.allowAccessBtn3;
      ConstraintLayout allowAccessBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (allowAccessBtn3 == null) {
        break missingId;
      }

      id = R.id.allowAccessBtn4;
      ConstraintLayout allowAccessBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (allowAccessBtn4 == null) {
        break missingId;
      }

      id = R.id.bluetothScanA12Switch;
      AppCompatRadioButton bluetothScanA12Switch = ViewBindings.findChildViewById(rootView, id);
      if (bluetothScanA12Switch == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.contactsAccessBtn;
      ConstraintLayout contactsAccessBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactsAccessBtn == null) {
        break missingId;
      }

      id = R.id.contactsSwitch;
      AppCompatRadioButton contactsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (contactsSwitch == null) {
        break missingId;
      }

      id = R.id.flNative;
      FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      id = R.id.goNext;
      AppCompatButton goNext = ViewBindings.findChildViewById(rootView, id);
      if (goNext == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.includeShimmer;
      // Looked up as a plain View because the field keeps the nested binding built from it, not
      // the view itself.
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      // Built right after the null check, so a missing include still reports includeShimmer.
      // Anything thrown by the nested bind propagates out of this method unchanged.
      LoadingCustomNativeAdmobMediaLarge2Binding binding_includeShimmer = LoadingCustomNativeAdmobMediaLarge2Binding.bind(includeShimmer);

      // The root itself serves as main. If the layout root is not a ConstraintLayout, the cast
      // throws ClassCastException instead of the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nearbyRelativeLocSwitch;
      AppCompatRadioButton nearbyRelativeLocSwitch = ViewBindings.findChildViewById(rootView, id);
      if (nearbyRelativeLocSwitch == null) {
        break missingId;
      }

      id = R.id.notificationPermSwitch;
      AppCompatRadioButton notificationPermSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationPermSwitch == null) {
        break missingId;
      }

      id = R.id.outerConstraint;
      ConstraintLayout outerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (outerConstraint == null) {
        break missingId;
      }

      id = R.id.outerScroll;
      ScrollView outerScroll = ViewBindings.findChildViewById(rootView, id);
      if (outerScroll == null) {
        break missingId;
      }

      id = R.id.recordAudioPermSwitch;
      AppCompatRadioButton recordAudioPermSwitch = ViewBindings.findChildViewById(rootView, id);
      if (recordAudioPermSwitch == null) {
        break missingId;
      }

      id = R.id.textView0;
      TextView textView0 = ViewBindings.findChildViewById(rootView, id);
      if (textView0 == null) {
        break missingId;
      }

      id = R.id.textView00;
      TextView textView00 = ViewBindings.findChildViewById(rootView, id);
      if (textView00 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView141;
      TextView textView141 = ViewBindings.findChildViewById(rootView, id);
      if (textView141 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.texti;
      TextView texti = ViewBindings.findChildViewById(rootView, id);
      if (texti == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // argument, so rootView and main end up holding the same object.
      return new ActivityPermissionBinding((ConstraintLayout) rootView, adView, allowAccessBtn,
          allowAccessBtn2, allowAccessBtn3, allowAccessBtn4, bluetothScanA12Switch,
          constraintLayout5, contactsAccessBtn, contactsSwitch, flNative, goNext, imageView6,
          binding_includeShimmer, main, nearbyRelativeLocSwitch, notificationPermSwitch,
          outerConstraint, outerScroll, recordAudioPermSwitch, textView0, textView00, textView1,
          textView12, textView13, textView14, textView141, textView17, textView18, textView19,
          textView8, texti);
    }
    // getResourceName turns the numeric id into its full package:type/name form, for example one
    // ending in id/goNext. The message therefore names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never get a partly bound object. This
    // exception is the binding's only failure signal for a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
