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
 * Binding for R.layout.common_cal_view. The layout's root is itself the calendar, so calView and
 * the root are the same view. It is included four times over in activity_create_calender (calView,
 * calView2), where the include id replaces the root id.
 */
public final class CommonCalViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCalendarView rootView;

  @NonNull
  public final MaterialCalendarView calView;

  private CommonCalViewBinding(@NonNull MaterialCalendarView rootView,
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
  public static CommonCalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind receives the layout's own root and parent only supplies its
    // layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.common_cal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCalViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than looked up, because an include id replaces the root's own id. A
    // root of another class fails here with ClassCastException.
    MaterialCalendarView calView = (MaterialCalendarView) rootView;

    return new CommonCalViewBinding((MaterialCalendarView) rootView, calView);
  }
}
