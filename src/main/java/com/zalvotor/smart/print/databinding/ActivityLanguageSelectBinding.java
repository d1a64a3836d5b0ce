/*
 * Binds the views of the activity_language_select layout into typed fields, so callers can reach
 * each child without repeated lookups. Callers either inflate the layout, which builds the view
 * tree and hands its root to bind, or call bind on a tree they already have. bind looks up each
 * required child by id in a fixed order and stops at the first one that is absent, reporting its
 * resource name. On success every field holds a non-null view, and the fields are final, so the
 * object never changes afterwards.
 */
package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;

public final class ActivityLanguageSelectBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which the ViewBinding interface requires. It is
     * typed as ConstraintLayout because bind casts the root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flNative;

    /**
     * Holds a nested binding object for an included layout rather than a plain view, so that
     * layout's children are reached through this object's own fields.
     */
    @NonNull
    public final LoadingCustomNativeAdmobMediaLarge2Binding includeShimmer;

    @NonNull
    public final CardView nativeAdOnLanguage;

    @NonNull
    public final RecyclerView recyclerViewLanguage;

    @NonNull
    public final TextView selectLanguageBtn;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ConstraintLayout topLanguageLayout;

    private ActivityLanguageSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flNative,
            @NonNull LoadingCustomNativeAdmobMediaLarge2Binding includeShimmer,
            @NonNull CardView nativeAdOnLanguage, @NonNull RecyclerView recyclerViewLanguage,
            @NonNull TextView selectLanguageBtn, @NonNull TextView textView,
            @NonNull ConstraintLayout topLanguageLayout) {
        this.rootView = rootView;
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

    /**
     * This form inflates with no parent, so the root takes no layout parameters from a container
     * and is not attached to anything.
     */
    @NonNull
    public static ActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attach even when attachToParent is true. A non-null parent still
        // supplies layout parameters, and the addView below does the attaching. Passing true with
        // a null parent ends in a NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_language_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a child is missing the exception is thrown while the
        // root is already in the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageSelectBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        // id is set before each lookup, so when a break leaves the labeled block it holds the id
        // that failed. Checks run in field order: if both flNative and textView are absent, the
        // error names flNative.
        missingId: {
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
            // The included view is bound by its own binding class, which can throw on its own
            // missing children before the remaining lookups here run.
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
            TextView selectLanguageBtn = ViewBindings.findChildViewById(rootView, id);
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

            // The arguments must follow the constructor's parameter order. selectLanguageBtn and
            // textView are both TextViews, so swapping them would still compile but would put the
            // wrong view in each field. The cast throws ClassCastException if the root is not a
            // ConstraintLayout.
            return new ActivityLanguageSelectBinding((ConstraintLayout) rootView, flNative,
                    binding_includeShimmer, nativeAdOnLanguage, recyclerViewLanguage,
                    selectLanguageBtn, textView, topLanguageLayout);
        }
        // Reached only through a break. getResourceName turns the numeric id into a
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
