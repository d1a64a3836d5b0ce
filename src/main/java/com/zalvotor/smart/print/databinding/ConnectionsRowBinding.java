package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;

/**
 * Holds the views of R.layout.connections_row, one discovered printer. connectionsItem is the
 * clickable ConstraintLayout child, a separate view from the root.
 */
public final class ConnectionsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addresTv;

  @NonNull
  public final ConstraintLayout connectionsItem;

  @NonNull
  public final TextView nameTv;

  private ConnectionsRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addresTv,
      @NonNull ConstraintLayout connectionsItem, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.addresTv = addresTv;
    this.connectionsItem = connectionsItem;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectionsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind receives the layout's own root and parent only supplies its
    // layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.connections_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectionsRowBinding bind(@NonNull View rootView) {
    // The first view not found ends the lookups, and id keeps its id for the message below.
    int id;
    missingId: {
      id = R.id.addresTv;
      TextView addresTv = ViewBindings.findChildViewById(rootView, id);
      if (addresTv == null) {
        break missingId;
      }

      id = R.id.connectionsItem;
      ConstraintLayout connectionsItem = ViewBindings.findChildViewById(rootView, id);
      if (connectionsItem == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // throws ClassCastException.
      return new ConnectionsRowBinding((ConstraintLayout) rootView, addresTv, connectionsItem,
          nameTv);
    }
    // Reached only by a break, so id is the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
