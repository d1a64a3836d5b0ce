/*
 * Binds layout row_emoji, whose root must be a LinearLayout holding a TextView with id txtEmoji.
 * Inflate creates the tree and passes it to bind. Bind finds that one view and wraps it with the
 * root, and it also accepts a view inflated from the same layout by other means.
 */
package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;

public final class RowEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtEmoji;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private RowEmojiBinding(@NonNull LinearLayout rootView, @NonNull TextView txtEmoji) {
    this.rootView = rootView;
    this.txtEmoji = txtEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by addView below, so bind gets the
    // row root itself.
    View root = inflater.inflate(R.layout.row_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEmojiBinding bind(@NonNull View rootView) {
    // With only one view to find, bind needs no labeled block and throws inline.
    int id;
    id = R.id.txtEmoji;
    // Searches below the root only, so txtEmoji must be a descendant, not the root.
    TextView txtEmoji = ViewBindings.findChildViewById(rootView, id);
    if (txtEmoji == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a missing txtEmoji is reported even when the root is not
    // a LinearLayout.
    return new RowEmojiBinding((LinearLayout) rootView, txtEmoji);
  }
}
