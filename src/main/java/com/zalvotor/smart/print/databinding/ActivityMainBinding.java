/*
 * Binds the activity_main layout into typed fields. These include a bottom navigation bar, a
 * project-specific view pager and an included layout wrapped in its own binding. inflate builds
 * the view tree from the layout and passes its root to bind, and bind can also be called on an
 * existing tree. bind checks each required child by id in a fixed order and throws with the
 * resource name of the first absent one, so a returned object never holds a null field. The
 * private root and the public main field refer to the same view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;
import com.zalvotor.smart.print.utils.NonSwipeableViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind stores the same object in main.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNav;

    @NonNull
    public final ConstraintLayout constraintLayout4;

    @NonNull
    public final ImageView drawerBtn;

    @NonNull
    public final FrameLayout flBanner;

    @NonNull
    public final ConstraintLayout homeSettingsBtn;

    /**
     * Typed as the project's NonSwipeableViewPager, so the view under homeViewPager in the layout
     * must be that class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final NonSwipeableViewPager homeViewPager;

    @NonNull
    public final ImageView imageView16;

    /**
     * Unlike the other public fields, this is the root view itself, not a child found by id.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ConstraintLayout mainAppBar;

    @NonNull
    public final ImageView scanBNavFloatingBtn;

    /**
     * A nested binding for an included layout. Its children are reached through this object rather
     * than through lookups on the root.
     */
    @NonNull
    public final LoadingBannerAdShimmerBinding shimer;

    @NonNull
    public final ImageView subScriptionBtn;

    @NonNull
    public final TextView topTitle;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull BottomNavigationView bottomNav,
            @NonNull ConstraintLayout constraintLayout4, @NonNull ImageView drawerBtn,
            @NonNull FrameLayout flBanner, @NonNull ConstraintLayout homeSettingsBtn,
            @NonNull NonSwipeableViewPager homeViewPager, @NonNull ImageView imageView16,
            @NonNull ConstraintLayout main, @NonNull ConstraintLayout mainAppBar,
            @NonNull ImageView scanBNavFloatingBtn, @NonNull LoadingBannerAdShimmerBinding shimer,
            @NonNull ImageView subScriptionBtn, @NonNull TextView topTitle) {
        this.rootView = rootView;
        this.bottomNav = bottomNav;
        this.constraintLayout4 = constraintLayout4;
        this.drawerBtn = drawerBtn;
        this.flBanner = flBanner;
        this.homeSettingsBtn = homeSettingsBtn;
        this.homeViewPager = homeViewPager;
        this.imageView16 = imageView16;
        this.main = main;
        this.mainAppBar = mainAppBar;
        this.scanBNavFloatingBtn = scanBNavFloatingBtn;
        this.shimer = shimer;
        this.subScriptionBtn = subScriptionBtn;
        this.topTitle = topTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and stays
     * detached.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. A non-null parent only supplies layout
        // parameters, and the addView below does the attaching. Passing true with a null parent
        // fails with a NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root is already attached, so a missing child throws with the view
        // left in the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        // id always holds the id of the current lookup, so a break carries it to the error
        // message. With several views absent, the first one in this order is named, for example
        // bottomNav before topTitle.
        missingId: {
            id = R.id.bottomNav;
            BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
            if (bottomNav == null) {
                break missingId;
            }

            id = R.id.constraintLayout4;
            ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout4 == null) {
                break missingId;
            }

            id = R.id.drawerBtn;
            ImageView drawerBtn = ViewBindings.findChildViewById(rootView, id);
            if (drawerBtn == null) {
                break missingId;
            }

            // Lookups use the layout id fl_banner, not the field name, so renaming the field does
            // not change which view is found.
            id = R.id.fl_banner;
            FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
            if (flBanner == null) {
                break missingId;
            }

            id = R.id.homeSettingsBtn;
            ConstraintLayout homeSettingsBtn = ViewBindings.findChildViewById(rootView, id);
            if (homeSettingsBtn == null) {
                break missingId;
            }

            id = R.id.homeViewPager;
            NonSwipeableViewPager homeViewPager = ViewBindings.findChildViewById(rootView, id);
            if (homeViewPager == null) {
                break missingId;
            }

            id = R.id.imageView16;
            ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
            if (imageView16 == null) {
                break missingId;
            }

            // The root is taken by casting rather than by id lookup, because findChildViewById
            // searches the root's children and does not match the root itself.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.mainAppBar;
            ConstraintLayout mainAppBar = ViewBindings.findChildViewById(rootView, id);
            if (mainAppBar == null) {
                break missingId;
            }

            id = R.id.scanBNavFloatingBtn;
            ImageView scanBNavFloatingBtn = ViewBindings.findChildViewById(rootView, id);
            if (scanBNavFloatingBtn == null) {
                break missingId;
            }

            id = R.id.shimer;
            View shimer = ViewBindings.findChildViewById(rootView, id);
            if (shimer == null) {
                break missingId;
            }
            // The included view is bound by its own class, which may throw for its own missing
            // children before the later lookups here run.
            LoadingBannerAdShimmerBinding binding_shimer = LoadingBannerAdShimmerBinding.bind(shimer);

            id = R.id.subScriptionBtn;
            ImageView subScriptionBtn = ViewBindings.findChildViewById(rootView, id);
            if (subScriptionBtn == null) {
                break missingId;
            }

            id = R.id.topTitle;
            TextView topTitle = ViewBindings.findChildViewById(rootView, id);
            if (topTitle == null) {
                break missingId;
            }

            // The order of arguments must match the constructor. Several share a type, such as the
            // four ConstraintLayouts and four ImageViews, so a swap compiles but puts the wrong
            // view in a field. main and the cast root are the same object.
            return new ActivityMainBinding((ConstraintLayout) rootView, bottomNav,
                    constraintLayout4, drawerBtn, flBanner, homeSettingsBtn, homeViewPager,
                    imageView16, main, mainAppBar, scanBNavFloatingBtn, binding_shimer,
                    subScriptionBtn, topTitle);
        }
        // Reached only by a break. getResourceName turns the failed numeric id into a readable
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
