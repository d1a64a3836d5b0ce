package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvotor.smart.print.R;
import you.thiago.materialcalendarview.MaterialCalendarView;

/**
 * Binding for R.layout.common_cal_view2, the narrower calendar of the left and right cards
 * (calView3, calView4). As in CommonCalViewBinding, the root is the calendar.
 */
public final class CommonCalView2Binding implements ViewBinding {
  @NonNull
  private final MaterialCalendarView rootView;

  @NonNull
  public final MaterialCalendarView calView;

  private CommonCalView2Binding(@NonNull MaterialCalendarView rootView,
      @NonNull MaterialCalendarView calView) {
    this.rootView = rootView;
    this.calView = calView;
  }

  @Override
  @NonNull
  public MaterialCalendarView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCalView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCalView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind receives the layout's own root and parent only supplies its
    // layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.common_cal_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCalView2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast, not looked up: the include in activity_create_calender gives the root its own id.
    MaterialCalendarView calView = (MaterialCalendarView) rootView;

    return new CommonCalView2Binding((MaterialCalendarView) rootView, calView);
  }
}
