package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;

/**
 * Binds R.layout.fragment_on_boarding1. Only the native ad card, its frame and the shimmer include
 * are read; the page's picture and text are fixed in the layout.
 */
public final class FragmentOnBoarding1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flNative;

  @NonNull
  public final LoadingCustomNativeAdmobMediaLarge2Binding includeShimmer;

  @NonNull
  public final CardView nativeAdOn1Container;

  private FragmentOnBoarding1Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flNative,
      @NonNull LoadingCustomNativeAdmobMediaLarge2Binding includeShimmer,
      @NonNull CardView nativeAdOn1Container) {
    this.rootView = rootView;
    this.flNative = flNative;
    this.includeShimmer = includeShimmer;
    this.nativeAdOn1Container = nativeAdOn1Container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoarding1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoarding1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind receives the layout's own root and parent only supplies its
    // layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_on_boarding1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoarding1Binding bind(@NonNull View rootView) {
    // The first view not found ends the lookups, and id keeps its id for the message below.
    int id;
    missingId: {
      id = R.id.flNative;
      FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      // Bound by the include's own binding, which checks its own children.
      id = R.id.includeShimmer;
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      LoadingCustomNativeAdmobMediaLarge2Binding binding_includeShimmer = LoadingCustomNativeAdmobMediaLarge2Binding.bind(includeShimmer);

      id = R.id.nativeAdOn1Container;
      CardView nativeAdOn1Container = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdOn1Container == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // throws ClassCastException.
      return new FragmentOnBoarding1Binding((ConstraintLayout) rootView, flNative,
          binding_includeShimmer, nativeAdOn1Container);
    }
    // Reached only by a break, so id is the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
