/*
 * Turns the fragment_home layout into one object that holds a typed field for each view the code
 * reads. The two inflate methods build the view tree and then hand its root to bind. bind looks up
 * each child id in a fixed order and fills the private constructor, which only bind calls. The
 * first id it cannot find stops the work, and bind throws with that id's resource name, so a
 * caller never gets a binding with a missing field. The shimmer include gets its own nested
 * binding, and the fields are final, so a binding always points at the one tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;
import com.rajat.pdfviewer.PdfRendererView;

/**
 * Typed references to the views of fragment_home: the connect card, the tool tiles, the native ad
 * card and a hidden PdfRendererView used only to check that a picked PDF opens.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The layout root that bind cast; callers reach it only through getRoot, and every public field
   * is a descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout advanceFormatConstraintBtn;

  @NonNull
  public final ConstraintLayout calenderConstraintBtn;

  @NonNull
  public final TextView connectBtn;

  @NonNull
  public final ConstraintLayout connectBtnConstraint;

  @NonNull
  public final TextView connectTv;

  @NonNull
  public final TextView connectedTv;

  @NonNull
  public final ConstraintLayout contactsConstraintBtn;

  @NonNull
  public final ConstraintLayout deletePagesConstraintBtn;

  @NonNull
  public final ConstraintLayout documentsConstraintBtn;

  @NonNull
  public final ConstraintLayout emailConstraintBtn;

  @NonNull
  public final FrameLayout flNative;

  /**
   * Holds a nested binding rather than a view: its root is the view found under the id
   * includeShimmer, and the include's own children are reached through it.
   */
  @NonNull
  public final LoadingCustomNewMediaCustomizedBinding includeShimmer;

  @NonNull
  public final ConstraintLayout labelsConstraintBtn;

  @NonNull
  public final CardView nativeAdOnHome;

  @NonNull
  public final ConstraintLayout notesConstraintBtn;

  @NonNull
  public final ConstraintLayout ocrConstraintBtn;

  /**
   * A class from an outside library; bind assigns the found view to this type, so a layout that
   * puts another view class under pdfView fails there with ClassCastException.
   */
  @NonNull
  public final PdfRendererView pdfView;

  @NonNull
  public final ConstraintLayout photoToPdfConstraintBtn;

  @NonNull
  public final ConstraintLayout photosConstraintBtn;

  @NonNull
  public final ImageView roundBulletIm;

  @NonNull
  public final ConstraintLayout webPagesConstraintBtn;

  /**
   * Private so that bind is the only way in; bind calls it only after every lookup has succeeded,
   * which is what backs the NonNull marks on the fields.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout advanceFormatConstraintBtn,
      @NonNull ConstraintLayout calenderConstraintBtn, @NonNull TextView connectBtn,
      @NonNull ConstraintLayout connectBtnConstraint, @NonNull TextView connectTv,
      @NonNull TextView connectedTv, @NonNull ConstraintLayout contactsConstraintBtn,
      @NonNull ConstraintLayout deletePagesConstraintBtn,
      @NonNull ConstraintLayout documentsConstraintBtn,
      @NonNull ConstraintLayout emailConstraintBtn, @NonNull FrameLayout flNative,
      @NonNull LoadingCustomNewMediaCustomizedBinding includeShimmer,
      @NonNull ConstraintLayout labelsConstraintBtn, @NonNull CardView nativeAdOnHome,
      @NonNull ConstraintLayout notesConstraintBtn, @NonNull ConstraintLayout ocrConstraintBtn,
      @NonNull PdfRendererView pdfView, @NonNull ConstraintLayout photoToPdfConstraintBtn,
      @NonNull ConstraintLayout photosConstraintBtn, @NonNull ImageView roundBulletIm,
      @NonNull ConstraintLayout webPagesConstraintBtn) {
    this.rootView = rootView;
    this.advanceFormatConstraintBtn = advanceFormatConstraintBtn;
    this.calenderConstraintBtn = calenderConstraintBtn;
    this.connectBtn = connectBtn;
    this.connectBtnConstraint = connectBtnConstraint;
    this.connectTv = connectTv;
    this.connectedTv = connectedTv;
    this.contactsConstraintBtn = contactsConstraintBtn;
    this.deletePagesConstraintBtn = deletePagesConstraintBtn;
    this.documentsConstraintBtn = documentsConstraintBtn;
    this.emailConstraintBtn = emailConstraintBtn;
    this.flNative = flNative;
    this.includeShimmer = includeShimmer;
    this.labelsConstraintBtn = labelsConstraintBtn;
    this.nativeAdOnHome = nativeAdOnHome;
    this.notesConstraintBtn = notesConstraintBtn;
    this.ocrConstraintBtn = ocrConstraintBtn;
    this.pdfView = pdfView;
    this.photoToPdfConstraintBtn = photoToPdfConstraintBtn;
    this.photosConstraintBtn = photosConstraintBtn;
    this.roundBulletIm = roundBulletIm;
    this.webPagesConstraintBtn = webPagesConstraintBtn;
  }

  /**
   * The return type is narrowed from View to ConstraintLayout, so callers can use ConstraintLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout_ attributes do not apply until something attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind receives the layout's own root and parent only supplies its
    // layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // The root is added to parent before bind runs, but bind searches only below root, so the
    // parent's other children never match an id.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree that was inflated elsewhere, as long as its root is this layout's
   * root; each lookup searches only the descendants of rootView.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The first view not found ends the lookups, and id keeps its id for the message below.
    int id;
    // A labeled block used as a goto: any break skips the return at its end and lands on the throw
    // after it.
    missingId: {
      // The lookups run in the same order as the constructor parameters, and this order decides
      // which id is reported; if connectTv and pdfView were both missing, the message would name
      // connectTv.
      id = R.id.advanceFormatConstraintBtn;
      ConstraintLayout advanceFormatConstraintBtn = ViewBindings.findChildViewById(rootView, id);
      if (advanceFormatConstraintBtn == null) {
        break missingId;
      }

      id = R.id.calenderConstraintBtn;
      ConstraintLayout calenderConstraintBtn = ViewBindings.findChildViewById(rootView, id);
      if (calenderConstraintBtn == null) {
        break missingId;
      }

      id = R.id.connectBtn;
      TextView connectBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectBtn == null) {
        break missingId;
      }

      id = R.id.connectBtnConstraint;
      ConstraintLayout connectBtnConstraint = ViewBindings.findChildViewById(rootView, id);
      if (connectBtnConstraint == null) {
        break missingId;
      }

      id = R.id.connectTv;
      TextView connectTv = ViewBindings.findChildViewById(rootView, id);
      if (connectTv == null) {
        break missingId;
      }

      id = R.id.connectedTv;
      TextView connectedTv = ViewBindings.findChildViewById(rootView, id);
      if (connectedTv == null) {
        break missingId;
      }

      id = R.id.contactsConstraintBtn;
      ConstraintLayout contactsConstraintBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactsConstraintBtn == null) {
        break missingId;
      }

      id = R.id.deletePagesConstraintBtn;
      ConstraintLayout deletePagesConstraintBtn = ViewBindings.findChildViewById(rootView, id);
      if (deletePagesConstraintBtn == null) {
        break missingId;
      }

      id = R.id.documentsConstraintBtn;
      ConstraintLayout documentsConstraintBtn = ViewBindings.findChildViewById(rootView, id);
      if (documentsConstraintBtn == null) {
        break missingId;
      }

      id = R.id.emailConstraintBtn;
      ConstraintLayout emailConstraintBtn = ViewBindings.findChildViewById(rootView, id);
      if (emailConstraintBtn == null) {
        break missingId;
      }

      id = R.id.flNative;
      FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      // The shimmer include is bound by its own binding; a child missing there fails inside that
      // call with an id of the included layout.
      id = R.id.includeShimmer;
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      // The nested bind runs right after the include is found, before labelsConstraintBtn and the
      // later lookups, so a fault inside the include is reported ahead of any later missing view
      // in this layout.
      LoadingCustomNewMediaCustomizedBinding binding_includeShimmer = LoadingCustomNewMediaCustomizedBinding.bind(includeShimmer);

      id = R.id.labelsConstraintBtn;
      ConstraintLayout labelsConstraintBtn = ViewBindings.findChildViewById(rootView, id);
      if (labelsConstraintBtn == null) {
        break missingId;
      }

      id = R.id.nativeAdOnHome;
      CardView nativeAdOnHome = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdOnHome == null) {
        break missingId;
      }

      id = R.id.notesConstraintBtn;
      ConstraintLayout notesConstraintBtn = ViewBindings.findChildViewById(rootView, id);
      if (notesConstraintBtn == null) {
        break missingId;
      }

      id = R.id.ocrConstraintBtn;
      ConstraintLayout ocrConstraintBtn = ViewBindings.findChildViewById(rootView, id);
      if (ocrConstraintBtn == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PdfRendererView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.photoToPdfConstraintBtn;
      ConstraintLayout photoToPdfConstraintBtn = ViewBindings.findChildViewById(rootView, id);
      if (photoToPdfConstraintBtn == null) {
        break missingId;
      }

      id = R.id.photosConstraintBtn;
      ConstraintLayout photosConstraintBtn = ViewBindings.findChildViewById(rootView, id);
      if (photosConstraintBtn == null) {
        break missingId;
      }

      id = R.id.roundBulletIm;
      ImageView roundBulletIm = ViewBindings.findChildViewById(rootView, id);
      if (roundBulletIm == null) {
        break missingId;
      }

      id = R.id.webPagesConstraintBtn;
      ConstraintLayout webPagesConstraintBtn = ViewBindings.findChildViewById(rootView, id);
      if (webPagesConstraintBtn == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // throws ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, advanceFormatConstraintBtn,
          calenderConstraintBtn, connectBtn, connectBtnConstraint, connectTv, connectedTv,
          contactsConstraintBtn, deletePagesConstraintBtn, documentsConstraintBtn,
          emailConstraintBtn, flNative, binding_includeShimmer, labelsConstraintBtn, nativeAdOnHome,
          notesConstraintBtn, ocrConstraintBtn, pdfView, photoToPdfConstraintBtn,
          photosConstraintBtn, roundBulletIm, webPagesConstraintBtn);
    }
    // Reached only by a break, so id is the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name in package:type/entry form, so a missing pdfView would
    // give the message "Missing required view with ID: com.zalvotor.smart.print:id/pdfView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
