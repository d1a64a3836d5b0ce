/*
 * Collects the views of the activity_contacts layout into typed final fields. inflate builds the
 * tree and optionally adds it to a parent, then calls bind. bind looks up each required id in
 * order, binds one included sub-layout and throws NullPointerException naming the first id it
 * cannot find. The root is obtained by a cast rather than a lookup and is stored twice, privately
 * for getRoot and publicly as main.
 */
package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;

public final class ActivityContactsBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final CardView adView;

    public final ConstraintLayout backIV;

    public final RecyclerView contactsRv;

    public final FrameLayout flNative;

    public final LoadingCustomNewMediaCustomizedBinding includeShimmer;

    public final ImageView ivPrinter;

    /**
     * The same object as the private rootView field, exposed publicly. It is not found by id
     * lookup.
     */
    public final ConstraintLayout main;

    public final ConstraintLayout printWebBtn;

    public final ConstraintLayout relativeLayout2;

    public final TextView textView3;

    private ActivityContactsBinding(ConstraintLayout rootView, CardView adView, ConstraintLayout backIV, RecyclerView contactsRv, FrameLayout flNative, LoadingCustomNewMediaCustomizedBinding includeShimmer, ImageView ivPrinter, ConstraintLayout main, ConstraintLayout printWebBtn, ConstraintLayout relativeLayout2, TextView textView3) {
        this.rootView = rootView;
        this.adView = adView;
        this.backIV = backIV;
        this.contactsRv = contactsRv;
        this.flNative = flNative;
        this.includeShimmer = includeShimmer;
        this.ivPrinter = ivPrinter;
        this.main = main;
        this.printWebBtn = printWebBtn;
        this.relativeLayout2 = relativeLayout2;
        this.textView3 = textView3;
    }

    public static ActivityContactsBinding bind(View rootView) {
        // The id is R.id.ad_view, while the field is named adView. Renaming the resource changes
        // this constant, not the field.
        int id = R.id.ad_view;
        CardView adView = ViewBindings.findChildViewById(rootView, id);
        if (adView != null) {
            id = R.id.backIV;
            ConstraintLayout backIV = ViewBindings.findChildViewById(rootView, id);
            if (backIV != null) {
                id = R.id.contactsRv;
                RecyclerView contactsRv = ViewBindings.findChildViewById(rootView, id);
                if (contactsRv != null) {
                    id = R.id.flNative;
                    FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
                    if (flNative != null) {
                        id = R.id.includeShimmer;
                        // Fetched as an untyped View. Its inner views are typed by
                        // LoadingCustomNewMediaCustomizedBinding.bind on the next line.
                        View includeShimmerView = ViewBindings.findChildViewById(rootView, id);
                        if (includeShimmerView != null) {
                            LoadingCustomNewMediaCustomizedBinding includeShimmer = LoadingCustomNewMediaCustomizedBinding.bind(includeShimmerView);
                            id = R.id.ivPrinter;
                            ImageView ivPrinter = ViewBindings.findChildViewById(rootView, id);
                            if (ivPrinter != null) {
                                // The root itself is cast instead of looked up, so nothing checks
                                // its presence. A root that is not a ConstraintLayout throws
                                // ClassCastException here, before printWebBtn is checked.
                                ConstraintLayout main = (ConstraintLayout)rootView;
                                id = R.id.printWebBtn;
                                ConstraintLayout printWebBtn = ViewBindings.findChildViewById(rootView, id);
                                if (printWebBtn != null) {
                                    id = R.id.relativeLayout2;
                                    ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
                                    if (relativeLayout2 != null) {
                                        id = R.id.textView3;
                                        TextView textView3 = ViewBindings.findChildViewById(rootView, id);
                                        if (textView3 != null) {
                                            // main is passed twice, as rootView and as main, so
                                            // getRoot and the public main field return the same
                                            // object.
                                            return new ActivityContactsBinding(main, adView, backIV, contactsRv, flNative, includeShimmer, ivPrinter, main, printWebBtn, relativeLayout2, textView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // id still holds the failing lookup's id. If contactsRv is missing, for example, the
        // message ends in id/contactsRv.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ActivityContactsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. The root is added before bind runs, so
     * it stays attached even if bind throws.
     */
    public static ActivityContactsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the returned view is the layout's root rather than
        // parent.
        View root = inflater.inflate(R.layout.activity_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
