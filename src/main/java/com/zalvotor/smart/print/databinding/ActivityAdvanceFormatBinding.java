/*
 * Collects the views of the activity_advance_format layout into typed final fields, so callers use
 * each child directly instead of looking it up by id. The inflate overloads build the view tree
 * from that layout, optionally add it to a parent, and pass the root to bind. bind looks up every
 * required id under that root in a fixed order and wraps three included sub-layouts in their own
 * binding classes. It then hands everything to the private constructor. bind either returns an
 * instance whose looked-up views are all non-null or throws NullPointerException naming the first
 * id it could not find. The root itself is reachable only through getRoot.
 */
package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;

/**
 * Holds one reference per bound view. All fields are final and the constructor is private, so an
 * instance is built only through bind (directly or via inflate) and never changes afterwards.
 */
public final class ActivityAdvanceFormatBinding implements ViewBinding {

    /**
     * The root passed to bind, cast to ConstraintLayout at the very end of bind. It is private and
     * reached through getRoot. Unlike the other views it is not found by id lookup, so its
     * presence is never checked, only its type.
     */
    private final ConstraintLayout rootView;

    /**
     * Looked up under R.id.adView. adView2 has the same CardView type, so the two are told apart
     * only by their id and their position in the constructor call.
     */
    public final CardView adView;

    public final CardView adView2;

    /**
     * Typed as ConstraintLayout, so only ViewGroup and ConstraintLayout methods are available on
     * it, not ImageView ones.
     */
    public final ConstraintLayout backIV;

    /**
     * Looked up under R.id.fl_banner. This is the only id in this class whose spelling differs
     * from its field name, so renaming that resource changes the constant in bind, not this field.
     */
    public final FrameLayout flBanner;

    /**
     * flNative and flNative2 are both FrameLayouts found under ids that match their names.
     */
    public final FrameLayout flNative;

    public final FrameLayout flNative2;

    /**
     * One of two ScrollViews in the layout. The other is mulScrolView, and each is found under an
     * id spelled exactly like its field.
     */
    public final ScrollView frameScrolview;

    /**
     * Binding of an included sub-layout rather than a plain view. Views inside that sub-layout are
     * reached through this object's own fields, not through fields of this class.
     */
    public final LoadingCustomNewMediaCustomizedBinding includeShimmer;

    /**
     * Same binding type as includeShimmer but created from a different id. The two objects wrap
     * separate subtrees, so changing one does not affect the other.
     */
    public final LoadingCustomNewMediaCustomizedBinding includeShimmer2;

    /**
     * ImageView found under R.id.ivPrinter.
     */
    public final ImageView ivPrinter;

    /**
     * First of four LinearLayouts with ids linearFrame1 to linearFrame4. bind looks them up
     * consecutively in that order.
     */
    public final LinearLayout linearFrame1;

    public final LinearLayout linearFrame2;

    public final LinearLayout linearFrame3;

    public final LinearLayout linearFrame4;

    /**
     * LinearLayout under R.id.lineartop. The lowercase "top" is part of the id spelling and must
     * match the layout exactly.
     */
    public final LinearLayout lineartop;

    /**
     * First of four LinearLayouts with ids mulLinear1 to mulLinear4, looked up in numeric order.
     */
    public final LinearLayout mulLinear1;

    public final LinearLayout mulLinear2;

    public final LinearLayout mulLinear3;

    public final LinearLayout mulLinear4;

    /**
     * First of four ImageViews with ids mulLinearRadio1 to mulLinearRadio4. They share a type with
     * printFrameRadio1 to printFrameRadio4, so only the id and constructor position keep the eight
     * apart.
     */
    public final ImageView mulLinearRadio1;

    public final ImageView mulLinearRadio2;

    public final ImageView mulLinearRadio3;

    public final ImageView mulLinearRadio4;

    /**
     * Second ScrollView of the layout, found under R.id.mulScrolView.
     */
    public final ScrollView mulScrolView;

    /**
     * LinearLayout under R.id.multipleImagesLayout.
     */
    public final LinearLayout multipleImagesLayout;

    /**
     * nextBtn, printMultiplePhotoBtn and printWithFrameBtn are the three AppCompatButton fields.
     */
    public final AppCompatButton nextBtn;

    /**
     * LinearLayout under R.id.printFrameLayout.
     */
    public final LinearLayout printFrameLayout;

    /**
     * First of four ImageViews with ids printFrameRadio1 to printFrameRadio4, looked up in numeric
     * order after printFrameLayout.
     */
    public final ImageView printFrameRadio1;

    public final ImageView printFrameRadio2;

    public final ImageView printFrameRadio3;

    public final ImageView printFrameRadio4;

    public final AppCompatButton printMultiplePhotoBtn;

    /**
     * Typed as ConstraintLayout, unlike the AppCompatButton fields whose names also end in Btn.
     * Button-specific methods are therefore not available here without a cast that would fail.
     */
    public final ConstraintLayout printWebBtn;

    public final AppCompatButton printWithFrameBtn;

    /**
     * ConstraintLayout under R.id.relativeLayout2. The type comes from this declaration and the
     * lookup in bind, not from the name.
     */
    public final ConstraintLayout relativeLayout2;

    /**
     * Binding of a second kind of included sub-layout, of type LoadingBannerAdShimmerBinding. It
     * is built from the view under R.id.shimer in the same way as the two includeShimmer bindings.
     */
    public final LoadingBannerAdShimmerBinding shimer;

    /**
     * First of three TextViews with ids text1 to text3. textView3 is a separate, fourth TextView.
     */
    public final TextView text1;

    public final TextView text2;

    public final TextView text3;

    public final TextView textView3;

    /**
     * Stores already-resolved views without checking them, so it relies on bind having rejected
     * every null lookup. Many neighbouring parameters share a type, such as the eight ImageViews
     * and the four-item LinearLayout groups. Passing two of them in swapped order still compiles,
     * so adding a view means keeping the field, the parameter, the assignment and the argument in
     * bind in the same order.
     */
    private ActivityAdvanceFormatBinding(ConstraintLayout rootView, CardView adView, CardView adView2, ConstraintLayout backIV, FrameLayout flBanner, FrameLayout flNative, FrameLayout flNative2, ScrollView frameScrolview, LoadingCustomNewMediaCustomizedBinding includeShimmer, LoadingCustomNewMediaCustomizedBinding includeShimmer2, ImageView ivPrinter, LinearLayout linearFrame1, LinearLayout linearFrame2, LinearLayout linearFrame3, LinearLayout linearFrame4, LinearLayout lineartop, LinearLayout mulLinear1, LinearLayout mulLinear2, LinearLayout mulLinear3, LinearLayout mulLinear4, ImageView mulLinearRadio1, ImageView mulLinearRadio2, ImageView mulLinearRadio3, ImageView mulLinearRadio4, ScrollView mulScrolView, LinearLayout multipleImagesLayout, AppCompatButton nextBtn, LinearLayout printFrameLayout, ImageView printFrameRadio1, ImageView printFrameRadio2, ImageView printFrameRadio3, ImageView printFrameRadio4, AppCompatButton printMultiplePhotoBtn, ConstraintLayout printWebBtn, AppCompatButton printWithFrameBtn, ConstraintLayout relativeLayout2, LoadingBannerAdShimmerBinding shimer, TextView text1, TextView text2, TextView text3, TextView textView3) {
        // The root is kept apart from the public fields. This is why getRoot can return it with
        // the narrower ConstraintLayout type.
        this.rootView = rootView;
        this.adView = adView;
        this.adView2 = adView2;
        this.backIV = backIV;
        this.flBanner = flBanner;
        this.flNative = flNative;
        this.flNative2 = flNative2;
        this.frameScrolview = frameScrolview;
        // Stores the nested binding object, not the raw include view. That raw view is not kept by
        // this class.
        this.includeShimmer = includeShimmer;
        this.includeShimmer2 = includeShimmer2;
        this.ivPrinter = ivPrinter;
        this.linearFrame1 = linearFrame1;
        this.linearFrame2 = linearFrame2;
        this.linearFrame3 = linearFrame3;
        this.linearFrame4 = linearFrame4;
        this.lineartop = lineartop;
        this.mulLinear1 = mulLinear1;
        this.mulLinear2 = mulLinear2;
        this.mulLinear3 = mulLinear3;
        this.mulLinear4 = mulLinear4;
        this.mulLinearRadio1 = mulLinearRadio1;
        this.mulLinearRadio2 = mulLinearRadio2;
        this.mulLinearRadio3 = mulLinearRadio3;
        this.mulLinearRadio4 = mulLinearRadio4;
        this.mulScrolView = mulScrolView;
        this.multipleImagesLayout = multipleImagesLayout;
        this.nextBtn = nextBtn;
        this.printFrameLayout = printFrameLayout;
        this.printFrameRadio1 = printFrameRadio1;
        this.printFrameRadio2 = printFrameRadio2;
        this.printFrameRadio3 = printFrameRadio3;
        this.printFrameRadio4 = printFrameRadio4;
        this.printMultiplePhotoBtn = printMultiplePhotoBtn;
        this.printWebBtn = printWebBtn;
        this.printWithFrameBtn = printWithFrameBtn;
        this.relativeLayout2 = relativeLayout2;
        this.shimer = shimer;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.textView3 = textView3;
    }

    /**
     * Looks up each required id with ViewBindings.findChildViewById, which searches beneath
     * rootView. Before each lookup the shared id variable is set to the id about to be looked up.
     * When a lookup returns null, control falls out of every nested if and reaches the throw with
     * id still holding the failing id. For example, if adView and adView2 are found but backIV is
     * not, id equals R.id.backIV at the throw. Lookups after a failure never run.
     */
    public static ActivityAdvanceFormatBinding bind(View rootView) {
        // Seeds id with the first lookup's id. Even a failure on the very first view therefore
        // reports a real resource name.
        int id = R.id.adView;
        // The type is checked only at runtime. If the layout gives this id to a view of another
        // class, this line throws ClassCastException rather than the missing-view exception.
        CardView adView = ViewBindings.findChildViewById(rootView, id);
        // Each non-null check nests the rest of the method. Returning is possible only from the
        // innermost block, after all views have been found.
        if (adView != null) {
            id = R.id.adView2;
            CardView adView2 = ViewBindings.findChildViewById(rootView, id);
            if (adView2 != null) {
                id = R.id.backIV;
                ConstraintLayout backIV = ViewBindings.findChildViewById(rootView, id);
                if (backIV != null) {
                    // The lookup id differs from the field name flBanner. A layout whose
                    // FrameLayout is named flBanner would fail here with fl_banner in the message.
                    id = R.id.fl_banner;
                    FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
                    if (flBanner != null) {
                        id = R.id.flNative;
                        FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
                        if (flNative != null) {
                            id = R.id.flNative2;
                            FrameLayout flNative2 = ViewBindings.findChildViewById(rootView, id);
                            if (flNative2 != null) {
                                id = R.id.frameScrolview;
                                ScrollView frameScrolview = ViewBindings.findChildViewById(rootView, id);
                                if (frameScrolview != null) {
                                    id = R.id.includeShimmer;
                                    // Fetched as a plain View because only the include's presence
                                    // is checked at this level. Typing its inner views is left to
                                    // LoadingCustomNewMediaCustomizedBinding.bind.
                                    View includeShimmerView = ViewBindings.findChildViewById(rootView, id);
                                    if (includeShimmerView != null) {
                                        // Bound immediately, before the next outer lookup.
                                        // Anything that call throws surfaces before ivPrinter and
                                        // the later ids are checked.
                                        LoadingCustomNewMediaCustomizedBinding includeShimmer = LoadingCustomNewMediaCustomizedBinding.bind(includeShimmerView);
                                        id = R.id.includeShimmer2;
                                        View includeShimmer2View = ViewBindings.findChildViewById(rootView, id);
                                        if (includeShimmer2View != null) {
                                            // The same binding type is applied to a second,
                                            // separate include root. includeShimmer2 never shares
                                            // views with includeShimmer.
                                            LoadingCustomNewMediaCustomizedBinding includeShimmer2 = LoadingCustomNewMediaCustomizedBinding.bind(includeShimmer2View);
                                            id = R.id.ivPrinter;
                                            ImageView ivPrinter = ViewBindings.findChildViewById(rootView, id);
                                            if (ivPrinter != null) {
                                                id = R.id.linearFrame1;
                                                LinearLayout linearFrame1 = ViewBindings.findChildViewById(rootView, id);
                                                if (linearFrame1 != null) {
                                                    id = R.id.linearFrame2;
                                                    LinearLayout linearFrame2 = ViewBindings.findChildViewById(rootView, id);
                                                    if (linearFrame2 != null) {
                                                        id = R.id.linearFrame3;
                                                        LinearLayout linearFrame3 = ViewBindings.findChildViewById(rootView, id);
                                                        if (linearFrame3 != null) {
                                                            id = R.id.linearFrame4;
                                                            LinearLayout linearFrame4 = ViewBindings.findChildViewById(rootView, id);
                                                            if (linearFrame4 != null) {
                                                                id = R.id.lineartop;
                                                                LinearLayout lineartop = ViewBindings.findChildViewById(rootView, id);
                                                                if (lineartop != null) {
                                                                    // The four mulLinear lookups run in numeric order.
                                                                    // When several of them are missing, the message
                                                                    // names the lowest-numbered one.
                                                                    id = R.id.mulLinear1;
                                                                    LinearLayout mulLinear1 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (mulLinear1 != null) {
                                                                        id = R.id.mulLinear2;
                                                                        LinearLayout mulLinear2 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (mulLinear2 != null) {
                                                                            id = R.id.mulLinear3;
                                                                            LinearLayout mulLinear3 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (mulLinear3 != null) {
                                                                                id = R.id.mulLinear4;
                                                                                LinearLayout mulLinear4 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (mulLinear4 != null) {
                                                                                    // The mulLinearRadio ids follow the mulLinear ones.
                                                                                    // A missing radio is reported only when all four
                                                                                    // mulLinear views exist.
                                                                                    id = R.id.mulLinearRadio1;
                                                                                    ImageView mulLinearRadio1 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (mulLinearRadio1 != null) {
                                                                                        id = R.id.mulLinearRadio2;
                                                                                        ImageView mulLinearRadio2 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (mulLinearRadio2 != null) {
                                                                                            id = R.id.mulLinearRadio3;
                                                                                            ImageView mulLinearRadio3 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (mulLinearRadio3 != null) {
                                                                                                id = R.id.mulLinearRadio4;
                                                                                                ImageView mulLinearRadio4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (mulLinearRadio4 != null) {
                                                                                                    id = R.id.mulScrolView;
                                                                                                    ScrollView mulScrolView = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (mulScrolView != null) {
                                                                                                        id = R.id.multipleImagesLayout;
                                                                                                        LinearLayout multipleImagesLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (multipleImagesLayout != null) {
                                                                                                            id = R.id.nextBtn;
                                                                                                            AppCompatButton nextBtn = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (nextBtn != null) {
                                                                                                                id = R.id.printFrameLayout;
                                                                                                                LinearLayout printFrameLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (printFrameLayout != null) {
                                                                                                                    // printFrameRadio1 to printFrameRadio4 are checked
                                                                                                                    // only after printFrameLayout is found, because
                                                                                                                    // every lookup lives inside the previous one's
                                                                                                                    // success branch.
                                                                                                                    id = R.id.printFrameRadio1;
                                                                                                                    ImageView printFrameRadio1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (printFrameRadio1 != null) {
                                                                                                                        id = R.id.printFrameRadio2;
                                                                                                                        ImageView printFrameRadio2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (printFrameRadio2 != null) {
                                                                                                                            id = R.id.printFrameRadio3;
                                                                                                                            ImageView printFrameRadio3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (printFrameRadio3 != null) {
                                                                                                                                id = R.id.printFrameRadio4;
                                                                                                                                ImageView printFrameRadio4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (printFrameRadio4 != null) {
                                                                                                                                    id = R.id.printMultiplePhotoBtn;
                                                                                                                                    AppCompatButton printMultiplePhotoBtn = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (printMultiplePhotoBtn != null) {
                                                                                                                                        id = R.id.printWebBtn;
                                                                                                                                        // Looked up with the ConstraintLayout type, so the
                                                                                                                                        // layout's view under this id must be a
                                                                                                                                        // ConstraintLayout or a subclass.
                                                                                                                                        ConstraintLayout printWebBtn = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (printWebBtn != null) {
                                                                                                                                            id = R.id.printWithFrameBtn;
                                                                                                                                            AppCompatButton printWithFrameBtn = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (printWithFrameBtn != null) {
                                                                                                                                                id = R.id.relativeLayout2;
                                                                                                                                                ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (relativeLayout2 != null) {
                                                                                                                                                    id = R.id.shimer;
                                                                                                                                                    // Third include root, also fetched untyped and
                                                                                                                                                    // passed to its own binding class rather than cast
                                                                                                                                                    // here.
                                                                                                                                                    View shimerView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (shimerView != null) {
                                                                                                                                                        // Bound before the text lookups, so a failure inside
                                                                                                                                                        // the LoadingBannerAdShimmerBinding.bind call is
                                                                                                                                                        // raised before text1 to text3 and textView3 are
                                                                                                                                                        // checked.
                                                                                                                                                        LoadingBannerAdShimmerBinding shimer = LoadingBannerAdShimmerBinding.bind(shimerView);
                                                                                                                                                        id = R.id.text1;
                                                                                                                                                        TextView text1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (text1 != null) {
                                                                                                                                                            id = R.id.text2;
                                                                                                                                                            TextView text2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (text2 != null) {
                                                                                                                                                                id = R.id.text3;
                                                                                                                                                                TextView text3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (text3 != null) {
                                                                                                                                                                    id = R.id.textView3;
                                                                                                                                                                    // Last lookup. Once it succeeds, every view this
                                                                                                                                                                    // class exposes has been found.
                                                                                                                                                                    TextView textView3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (textView3 != null) {
                                                                                                                                                                        // The root is cast to ConstraintLayout only here,
                                                                                                                                                                        // after all lookups passed. A root of another type
                                                                                                                                                                        // causes ClassCastException, not the missing-view
                                                                                                                                                                        // exception.
                                                                                                                                                                        return new ActivityAdvanceFormatBinding(
                                                                                                                                                                                (ConstraintLayout)rootView,
                                                                                                                                                                                adView,
                                                                                                                                                                                adView2,
                                                                                                                                                                                backIV,
                                                                                                                                                                                flBanner,
                                                                                                                                                                                flNative,
                                                                                                                                                                                flNative2,
                                                                                                                                                                                frameScrolview,
                                                                                                                                                                                includeShimmer,
                                                                                                                                                                                includeShimmer2,
                                                                                                                                                                                ivPrinter,
                                                                                                                                                                                linearFrame1,
                                                                                                                                                                                linearFrame2,
                                                                                                                                                                                linearFrame3,
                                                                                                                                                                                linearFrame4,
                                                                                                                                                                                lineartop,
                                                                                                                                                                                mulLinear1,
                                                                                                                                                                                mulLinear2,
                                                                                                                                                                                mulLinear3,
                                                                                                                                                                                mulLinear4,
                                                                                                                                                                                mulLinearRadio1,
                                                                                                                                                                                mulLinearRadio2,
                                                                                                                                                                                mulLinearRadio3,
                                                                                                                                                                                mulLinearRadio4,
                                                                                                                                                                                mulScrolView,
                                                                                                                                                                                multipleImagesLayout,
                                                                                                                                                                                nextBtn,
                                                                                                                                                                                printFrameLayout,
                                                                                                                                                                                printFrameRadio1,
                                                                                                                                                                                printFrameRadio2,
                                                                                                                                                                                printFrameRadio3,
                                                                                                                                                                                printFrameRadio4,
                                                                                                                                                                                printMultiplePhotoBtn,
                                                                                                                                                                                printWebBtn,
                                                                                                                                                                                printWithFrameBtn,
                                                                                                                                                                                relativeLayout2,
                                                                                                                                                                                shimer,
                                                                                                                                                                                text1,
                                                                                                                                                                                text2,
                                                                                                                                                                                text3,
                                                                                                                                                                                textView3);
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null, and id names that lookup. getResourceName
        // returns the package:type/entry form, so a missing backIV yields a message ending in
        // id/backIV. The exception type is NullPointerException, so the message, not the type,
        // identifies which view was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Passes no parent. LayoutInflater then has no parent to resolve the root element's layout_
     * attributes against, and the returned root is attached nowhere.
     */
    public static ActivityAdvanceFormatBinding inflate(LayoutInflater inflater) {
        // Delegates with attachToParent false. With a null parent, true would fail at
        // parent.addView.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws
     * NullPointerException. Adding to the parent happens before bind. If bind then throws, the
     * root has already been added to parent.
     */
    public static ActivityAdvanceFormatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false. parent is used only to build the root's layout
        // params, and the inflated root itself is returned rather than the parent.
        View root = inflater.inflate(R.layout.activity_advance_format, parent, false);
        // Attaching is done here instead of through the inflater. This way root stays the layout's
        // own root and can be passed to bind.
        if (attachToParent) {
            parent.addView(root);
        }

        // bind performs every lookup on the freshly inflated root, so a layout missing any
        // required id throws here.
        return bind(root);
    }

    /**
     * Narrows ViewBinding.getRoot's return type from View to ConstraintLayout, so callers need no
     * cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same object on every call, the root stored by the constructor.
        return this.rootView;
    }
}
