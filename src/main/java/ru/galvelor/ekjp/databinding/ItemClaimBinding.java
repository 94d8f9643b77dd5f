/*
 * Holds typed references to the fourteen child views of the item_claim layout, whose root is a
 * CardView. Either inflate overload builds the view tree and hands it to bind. bind resolves each
 * id in a fixed order and constructs the binding only when all fourteen are present. Lookups stop
 * at the first absent view and the exception names only that id, so a layout missing several views
 * reports one per failure. All fields are final and set once in the private constructor, so a
 * binding always refers to the tree it was built from.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

@SuppressWarnings("unused")
public final class ItemClaimBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView addressTextView;

  /**
   * A ConstraintLayout helper rather than a visible widget, but it is still a required lookup, so
   * bind fails if the layout omits it.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * bottomView, marginView and separatorView are bound as plain View, so callers get only base
   * View methods on them without a cast.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView categoryNameTextView;

  @NonNull
  public final TextView dateClaimTextView;

  @NonNull
  public final TextView imageCountTextView;

  /**
   * imagesCategory and imagesClaim are Fresco SimpleDraweeView instances from com.facebook.drawee,
   * not plain ImageViews.
   */
  @NonNull
  public final SimpleDraweeView imagesCategory;

  @NonNull
  public final SimpleDraweeView imagesClaim;

  /**
   * bind finds imagesClaim by id under the root, not through this FrameLayout, so both are looked
   * up independently.
   */
  @NonNull
  public final FrameLayout imagesClaimLayout;

  @NonNull
  public final View marginView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView statusClaimTextView;

  @NonNull
  public final TextView subcategoryNameTextView;

  @NonNull
  public final TextView videoTextView;

  private ItemClaimBinding(@NonNull CardView rootView, @NonNull TextView addressTextView,
      @NonNull Barrier barrier, @NonNull View bottomView, @NonNull TextView categoryNameTextView,
      @NonNull TextView dateClaimTextView, @NonNull TextView imageCountTextView,
      @NonNull SimpleDraweeView imagesCategory, @NonNull SimpleDraweeView imagesClaim,
      @NonNull FrameLayout imagesClaimLayout, @NonNull View marginView, @NonNull View separatorView,
      @NonNull TextView statusClaimTextView, @NonNull TextView subcategoryNameTextView,
      @NonNull TextView videoTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.barrier = barrier;
    this.bottomView = bottomView;
    this.categoryNameTextView = categoryNameTextView;
    this.dateClaimTextView = dateClaimTextView;
    this.imageCountTextView = imageCountTextView;
    this.imagesCategory = imagesCategory;
    this.imagesClaim = imagesClaim;
    this.imagesClaimLayout = imagesClaimLayout;
    this.marginView = marginView;
    this.separatorView = separatorView;
    this.statusClaimTextView = statusClaimTextView;
    this.subcategoryNameTextView = subcategoryNameTextView;
    this.videoTextView = videoTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClaimBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false only derives layout params; the addView below attaches,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClaimBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported; e.g. if addressTextView and videoTextView are
    // both missing, the break happens at the first check and the message names addressTextView
    // only.
    missingId: {
      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.categoryNameTextView;
      TextView categoryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTextView == null) {
        break missingId;
      }

      id = R.id.dateClaimTextView;
      TextView dateClaimTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateClaimTextView == null) {
        break missingId;
      }

      id = R.id.imageCountTextView;
      TextView imageCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (imageCountTextView == null) {
        break missingId;
      }

      id = R.id.imagesCategory;
      SimpleDraweeView imagesCategory = ViewBindings.findChildViewById(rootView, id);
      if (imagesCategory == null) {
        break missingId;
      }

      id = R.id.imagesClaim;
      SimpleDraweeView imagesClaim = ViewBindings.findChildViewById(rootView, id);
      if (imagesClaim == null) {
        break missingId;
      }

      id = R.id.imagesClaimLayout;
      FrameLayout imagesClaimLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagesClaimLayout == null) {
        break missingId;
      }

      id = R.id.marginView;
      View marginView = ViewBindings.findChildViewById(rootView, id);
      if (marginView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.statusClaimTextView;
      TextView statusClaimTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusClaimTextView == null) {
        break missingId;
      }

      id = R.id.subcategoryNameTextView;
      TextView subcategoryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryNameTextView == null) {
        break missingId;
      }

      id = R.id.videoTextView;
      TextView videoTextView = ViewBindings.findChildViewById(rootView, id);
      if (videoTextView == null) {
        break missingId;
      }

      // Reached only after all fourteen checks pass; the cast throws ClassCastException if the
      // root is not a CardView, which is separate from the missing-view error.
      return new ItemClaimBinding((CardView) rootView, addressTextView, barrier, bottomView,
          categoryNameTextView, dateClaimTextView, imageCountTextView, imagesCategory, imagesClaim,
          imagesClaimLayout, marginView, separatorView, statusClaimTextView, subcategoryNameTextView,
          videoTextView);
    }
    // id still holds the failed lookup, and getResourceName converts it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
