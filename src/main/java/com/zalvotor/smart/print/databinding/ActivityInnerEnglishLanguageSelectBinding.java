/*
 * Gives typed, final references to the views of the activity_inner_english_language_select layout,
 * with one included layout exposed as its own binding object. inflate builds the tree and passes
 * the root to bind. bind looks up each required view in a fixed order and constructs the binding
 * only when all are found; the first missing id ends binding with a NullPointerException naming
 * it. getRoot returns the root bind received, cast to ConstraintLayout.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;

/**
 * The root is held only in this private field, so callers reach it through getRoot.
 */
public final class ActivityInnerEnglishLanguageSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final FrameLayout flNative;

  /**
   * A binding of the included layout rather than a View; bind creates it from the view found under
   * the includeShimmer id.
   */
  @NonNull
  public final LoadingCustomNativeAdmobMediaLarge2Binding includeShimmer;

  @NonNull
  public final CardView nativeAdOnLanguage;

  @NonNull
  public final RecyclerView recyclerViewLanguage;

  @NonNull
  public final ImageView selectLanguageBtn;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout topLanguageLayout;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check; the
   * order must match bind's call, since the two ConstraintLayouts could be swapped without a
   * compile error.
   */
  private ActivityInnerEnglishLanguageSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout10, @NonNull FrameLayout flNative,
      @NonNull LoadingCustomNativeAdmobMediaLarge2Binding includeShimmer,
      @NonNull CardView nativeAdOnLanguage, @NonNull RecyclerView recyclerViewLanguage,
      @NonNull ImageView selectLanguageBtn, @NonNull TextView textView,
      @NonNull ConstraintLayout topLanguageLayout) {
    this.rootView = rootView;
    this.constraintLayout10 = constraintLayout10;
    this.flNative = flNative;
    this.includeShimmer = includeShimmer;
    this.nativeAdOnLanguage = nativeAdOnLanguage;
    this.recyclerViewLanguage = recyclerViewLanguage;
    this.selectLanguageBtn = selectLanguageBtn;
    this.textView = textView;
    this.topLanguageLayout = topLanguageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInnerEnglishLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInnerEnglishLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root, not parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_inner_english_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's inflated root and a ConstraintLayout, since the return casts
   * it.
   */
  @NonNull
  public static ActivityInnerEnglishLanguageSelectBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from any check skips the return and reaches the throw below, with id still set to
    // the view that was not found.
    missingId: {
      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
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
      // The included view is handed to its binding class's bind, and that result is stored instead
      // of the raw view.
      LoadingCustomNativeAdmobMediaLarge2Binding binding_includeShimmer = LoadingCustomNativeAdmobMediaLarge2Binding.bind(includeShimmer);

      id = R.id.nativeAdOnLanguage;
      CardView nativeAdOnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdOnLanguage == null) {
        break missingId;
      }

      id = R.id.recyclerViewLanguage;
      RecyclerView recyclerViewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLanguage == null) {
        break missingId;
      }

      id = R.id.selectLanguageBtn;
      ImageView selectLanguageBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectLanguageBtn == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.topLanguageLayout;
      ConstraintLayout topLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLanguageLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast here fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityInnerEnglishLanguageSelectBinding((ConstraintLayout) rootView,
          constraintLayout10, flNative, binding_includeShimmer, nativeAdOnLanguage,
          recyclerViewLanguage, selectLanguageBtn, textView, topLanguageLayout);
    }
    // Example: if recyclerViewLanguage is absent, id is R.id.recyclerViewLanguage when the break
    // fires, and getResourceName turns it into a package:type/entry name ending in
    // id/recyclerViewLanguage for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
