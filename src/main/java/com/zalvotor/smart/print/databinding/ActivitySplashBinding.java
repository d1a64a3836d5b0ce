/*
 * Holds typed references to the views of the activity_splash layout, filled once by bind and read
 * through public final fields. The inflate overloads create the layout and pass its root to bind.
 * bind searches for seven child ids in order, takes main from the root itself, and throws on the
 * first id it cannot find.
 */
package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvotor.smart.print.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView actionMay;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final AppCompatButton goNext;

    @NonNull
    public final LinearProgressIndicator linearProgressIndicator;

    @NonNull
    public final TextView loadingTvText;

    @NonNull
    public final LottieAnimationView lottieAnimationView;

    /**
     * Same object as rootView: bind assigns the cast root here instead of searching for it, so
     * main and getRoot return the same view.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView textView2;

    /**
     * Called only from bind, once each lookup has succeeded; rootView and main receive the same
     * reference.
     */
    private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionMay,
            @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatButton goNext,
            @NonNull LinearProgressIndicator linearProgressIndicator, @NonNull TextView loadingTvText,
            @NonNull LottieAnimationView lottieAnimationView, @NonNull ConstraintLayout main,
            @NonNull TextView textView2) {
        this.rootView = rootView;
        this.actionMay = actionMay;
        this.constraintLayout = constraintLayout;
        this.goNext = goNext;
        this.linearProgressIndicator = linearProgressIndicator;
        this.loadingTvText = loadingTvText;
        this.lottieAnimationView = lottieAnimationView;
        this.main = main;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view; a non-null parent only lends
        // layout params. The attach below needs parent to be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only the root's descendants are searched, so the root's own id cannot be found this way;
     * that is why main comes from a cast further down.
     */
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with its id when the required view is missing.
        int id;
        // id is written before each search, so the throw below reports the first missing view.
        // Example: if goNext is absent, id holds R.id.goNext, and linearProgressIndicator and
        // every later id are never looked up.
        missingId: {
            id = R.id.actionMay;
            TextView actionMay = ViewBindings.findChildViewById(rootView, id);
            if (actionMay == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.goNext;
            AppCompatButton goNext = ViewBindings.findChildViewById(rootView, id);
            if (goNext == null) {
                break missingId;
            }

            id = R.id.linearProgressIndicator;
            LinearProgressIndicator linearProgressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (linearProgressIndicator == null) {
                break missingId;
            }

            id = R.id.loadingTvText;
            TextView loadingTvText = ViewBindings.findChildViewById(rootView, id);
            if (loadingTvText == null) {
                break missingId;
            }

            id = R.id.lottieAnimationView;
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException, before
            // textView2 is searched.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            return new ActivitySplashBinding((ConstraintLayout) rootView, actionMay, constraintLayout, goNext,
                    linearProgressIndicator, loadingTvText, lottieAnimationView, main, textView2);
        }
        // Converts the id that failed into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
