/*
 * Binds the activity_notes layout into typed fields. These cover a text editor, a row of
 * formatting buttons, several containers and two included layouts, each wrapped in its own binding
 * class. inflate builds the view tree and passes its root to bind, and bind can also be called on
 * a tree the caller already holds. bind resolves each required child by id in a fixed order and
 * throws with the resource name of the first one absent. A returned object therefore has no null
 * field, and because the fields are final it never changes. The private root and the public main
 * field are the same view.
 */
package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;

public final class ActivityNotesBinding implements ViewBinding {
    /**
     * Returned by getRoot and equal to main. It is typed as ConstraintLayout because bind casts
     * the root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView adView;

    @NonNull
    public final ImageButton alignCenter;

    @NonNull
    public final ImageButton alignLeft;

    @NonNull
    public final ImageButton alignRight;

    @NonNull
    public final ConstraintLayout backIV;

    @NonNull
    public final ImageButton boldItem;

    @NonNull
    public final ImageButton bulletList;

    @NonNull
    public final FrameLayout flBanner;

    @NonNull
    public final FrameLayout flNative;

    @NonNull
    public final LinearLayout formattingContainer;

    /**
     * This included layout is wrapped in ShimmerSmallBinding, while shimer below uses
     * LoadingBannerAdShimmerBinding. The two nested bindings are different classes with different
     * children.
     */
    @NonNull
    public final ShimmerSmallBinding includeShimmer;

    @NonNull
    public final ImageView ivPrinter;

    /**
     * Refers to the root view itself rather than to a child found by id.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ConstraintLayout notesContainer;

    /**
     * The EditText from the layout, exposed as is. This class neither reads nor sets its contents.
     */
    @NonNull
    public final EditText notesEditText;

    @NonNull
    public final ImageButton numberedList;

    @NonNull
    public final ConstraintLayout printWebBtn;

    @NonNull
    public final ConstraintLayout relativeLayout2;

    @NonNull
    public final LoadingBannerAdShimmerBinding shimer;

    @NonNull
    public final TextView textView3;

    private ActivityNotesBinding(@NonNull ConstraintLayout rootView, @NonNull CardView adView,
            @NonNull ImageButton alignCenter, @NonNull ImageButton alignLeft,
            @NonNull ImageButton alignRight, @NonNull ConstraintLayout backIV,
            @NonNull ImageButton boldItem, @NonNull ImageButton bulletList,
            @NonNull FrameLayout flBanner, @NonNull FrameLayout flNative,
            @NonNull LinearLayout formattingContainer, @NonNull ShimmerSmallBinding includeShimmer,
            @NonNull ImageView ivPrinter, @NonNull ConstraintLayout main,
            @NonNull ConstraintLayout notesContainer, @NonNull EditText notesEditText,
            @NonNull ImageButton numberedList, @NonNull ConstraintLayout printWebBtn,
            @NonNull ConstraintLayout relativeLayout2,
            @NonNull LoadingBannerAdShimmerBinding shimer, @NonNull TextView textView3) {
        this.rootView = rootView;
        this.adView = adView;
        this.alignCenter = alignCenter;
        this.alignLeft = alignLeft;
        this.alignRight = alignRight;
        this.backIV = backIV;
        this.boldItem = boldItem;
        this.bulletList = bulletList;
        this.flBanner = flBanner;
        this.flNative = flNative;
        this.formattingContainer = formattingContainer;
        this.includeShimmer = includeShimmer;
        this.ivPrinter = ivPrinter;
        this.main = main;
        this.notesContainer = notesContainer;
        this.notesEditText = notesEditText;
        this.numberedList = numberedList;
        this.printWebBtn = printWebBtn;
        this.relativeLayout2 = relativeLayout2;
        this.shimer = shimer;
        this.textView3 = textView3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here. A non-null parent only lends layout parameters, and the
        // addView below attaches the view. attachToParent true with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_notes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attachment, so a missing child throws after the root has already been
        // added to the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityNotesBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        // Before each lookup, id is set to the id being checked, so a break carries the failing
        // one to the message. Checks follow field order: if both ad_view and textView3 are absent,
        // ad_view is reported.
        missingId: {
            id = R.id.ad_view;
            CardView adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.align_center;
            ImageButton alignCenter = ViewBindings.findChildViewById(rootView, id);
            if (alignCenter == null) {
                break missingId;
            }

            id = R.id.align_left;
            ImageButton alignLeft = ViewBindings.findChildViewById(rootView, id);
            if (alignLeft == null) {
                break missingId;
            }

            id = R.id.align_right;
            ImageButton alignRight = ViewBindings.findChildViewById(rootView, id);
            if (alignRight == null) {
                break missingId;
            }

            id = R.id.backIV;
            ConstraintLayout backIV = ViewBindings.findChildViewById(rootView, id);
            if (backIV == null) {
                break missingId;
            }

            id = R.id.bold_item;
            ImageButton boldItem = ViewBindings.findChildViewById(rootView, id);
            if (boldItem == null) {
                break missingId;
            }

            id = R.id.bullet_list;
            ImageButton bulletList = ViewBindings.findChildViewById(rootView, id);
            if (bulletList == null) {
                break missingId;
            }

            // The layout ids mix snake_case, such as fl_banner, and camelCase, such as flNative.
            // The lookup uses the resource id as written, so a field name does not have to match
            // its id.
            id = R.id.fl_banner;
            FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
            if (flBanner == null) {
                break missingId;
            }

            id = R.id.flNative;
            FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
            if (flNative == null) {
                break missingId;
            }

            id = R.id.formatting_container;
            LinearLayout formattingContainer = ViewBindings.findChildViewById(rootView, id);
            if (formattingContainer == null) {
                break missingId;
            }

            id = R.id.includeShimmer;
            View includeShimmer = ViewBindings.findChildViewById(rootView, id);
            if (includeShimmer == null) {
                break missingId;
            }
            // The included view is bound by its own binding class, which can throw for its own
            // missing children before the later lookups here run.
            ShimmerSmallBinding binding_includeShimmer = ShimmerSmallBinding.bind(includeShimmer);

            id = R.id.ivPrinter;
            ImageView ivPrinter = ViewBindings.findChildViewById(rootView, id);
            if (ivPrinter == null) {
                break missingId;
            }

            // Taken by casting rather than by lookup, because findChildViewById searches the
            // root's children and would not match the root itself. It throws ClassCastException if
            // the root is another type.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.notesContainer;
            ConstraintLayout notesContainer = ViewBindings.findChildViewById(rootView, id);
            if (notesContainer == null) {
                break missingId;
            }

            id = R.id.notes_edit_text;
            EditText notesEditText = ViewBindings.findChildViewById(rootView, id);
            if (notesEditText == null) {
                break missingId;
            }

            id = R.id.numbered_list;
            ImageButton numberedList = ViewBindings.findChildViewById(rootView, id);
            if (numberedList == null) {
                break missingId;
            }

            id = R.id.printWebBtn;
            ConstraintLayout printWebBtn = ViewBindings.findChildViewById(rootView, id);
            if (printWebBtn == null) {
                break missingId;
            }

            id = R.id.relativeLayout2;
            ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }

            id = R.id.shimer;
            View shimer = ViewBindings.findChildViewById(rootView, id);
            if (shimer == null) {
                break missingId;
            }
            // The second nested binding, built from the view found under the shimer id.
            LoadingBannerAdShimmerBinding binding_shimer = LoadingBannerAdShimmerBinding.bind(shimer);

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            // The 21 arguments must follow the constructor's parameter order. Six ImageButtons,
            // five ConstraintLayouts and two FrameLayouts share types, so swapping two of the same
            // type compiles but stores the wrong view in each field. rootView and main are passed
            // as the same object.
            return new ActivityNotesBinding((ConstraintLayout) rootView, adView, alignCenter,
                    alignLeft, alignRight, backIV, boldItem, bulletList, flBanner, flNative,
                    formattingContainer, binding_includeShimmer, ivPrinter, main, notesContainer,
                    notesEditText, numberedList, printWebBtn, relativeLayout2, binding_shimer,
                    textView3);
        }
        // Reached only by a break out of the labeled block. getResourceName converts the failed
        // numeric id into a package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
