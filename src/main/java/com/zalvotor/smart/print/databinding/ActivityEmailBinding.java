/*
 * Gives typed, final references to the views of the activity_email layout, including two included
 * sub-layouts exposed as their own binding objects rather than raw views. inflate creates the tree
 * and hands its root to bind. bind looks up each view by id, binds the included layouts through
 * their classes' bind methods, and builds the object only if nothing is missing; otherwise it
 * throws naming the first missing id. The root appears both as the private rootView used by
 * getRoot and as the public main field.
 */
package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;

public final class ActivityEmailBinding implements ViewBinding {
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
   * Holds the binding of the included layout, not a View; that layout's views are reached through
   * this object.
   */
  @NonNull
  public final ShimmerSmallBinding includeShimmer;

  @NonNull
  public final ImageView ivPrinter;

  /**
   * Same object as the root returned by getRoot; bind assigns it without a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout printWebBtn;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LoadingBannerAdShimmerBinding shimer;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final WebView webView;

  /**
   * Private, so only bind builds instances; the order must match bind's call, since several
   * parameters share a type, such as the four ConstraintLayouts, and a swap would still compile.
   */
  private ActivityEmailBinding(@NonNull ConstraintLayout rootView, @NonNull CardView adView,
      @NonNull ConstraintLayout backIV, @NonNull FrameLayout flBanner, @NonNull FrameLayout flNative,
      @NonNull ShimmerSmallBinding includeShimmer, @NonNull ImageView ivPrinter,
      @NonNull ConstraintLayout main, @NonNull ConstraintLayout printWebBtn,
      @NonNull ConstraintLayout relativeLayout2, @NonNull SearchView searchView,
      @NonNull LoadingBannerAdShimmerBinding shimer, @NonNull TextView textView3,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.adView = adView;
    this.backIV = backIV;
    this.flBanner = flBanner;
    this.flNative = flNative;
    this.includeShimmer = includeShimmer;
    this.ivPrinter = ivPrinter;
    this.main = main;
    this.printWebBtn = printWebBtn;
    this.relativeLayout2 = relativeLayout2;
    this.searchView = searchView;
    this.shimer = shimer;
    this.textView3 = textView3;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the new root; with attachToRoot true the
    // inflater would return parent instead. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The layout id is ad_view while the field is adView, so a search of the layout for the
      // field name finds nothing.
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
      // Taken as a plain View because it is the root of an included layout; the next step wraps
      // it.
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      // The include's own bind resolves that layout's views, and its result is what the field
      // stores.
      ShimmerSmallBinding binding_includeShimmer = ShimmerSmallBinding.bind(includeShimmer);

      id = R.id.ivPrinter;
      ImageView ivPrinter = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinter == null) {
        break missingId;
      }

      // The root itself fills main, so this step has no missing-id check, and this cast is where a
      // root of another type fails.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.printWebBtn;
      ConstraintLayout printWebBtn = ViewBindings.findChildViewById(rootView, id);
      if (printWebBtn == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.shimer;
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

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView for getRoot and as main.
      return new ActivityEmailBinding((ConstraintLayout) rootView, adView, backIV, flBanner, flNative,
          binding_includeShimmer, ivPrinter, main, printWebBtn, relativeLayout2, searchView,
          binding_shimer, textView3, webView);
    }
    // id is the last one stored, which is the lookup that failed, e.g. the shimer include;
    // getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
