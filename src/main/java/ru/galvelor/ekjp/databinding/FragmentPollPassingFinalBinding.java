/*
 * Binds the fragment_poll_passing_final layout, exposing its eleven child views as typed final
 * fields on top of a ConstraintLayout root. Either inflate overload builds the tree from the
 * layout resource and forwards its top view to bind. bind looks up each child by id in a fixed
 * order, throws naming the first absent id, and otherwise constructs the binding. The fields are
 * assigned once in the private constructor and stay non-null for the instance's life; getRoot
 * returns the same root that bind received.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class FragmentPollPassingFinalBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot, which is declared to return ConstraintLayout so
   * callers get the concrete root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateResultPublicationTextView;

  /**
   * A nested ConstraintLayout found by its own id, separate from rootView; the child search never
   * matches the root view itself.
   */
  @NonNull
  public final ConstraintLayout descriptionLayout;

  @NonNull
  public final TextView descriptionSocialNetworksTextView;

  @NonNull
  public final Button goToCatalogButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final View separatorView1;

  @NonNull
  public final View separatorView2;

  @NonNull
  public final LinearLayout socialNetworksLayout;

  @NonNull
  public final ImageButton socialOkButton;

  @NonNull
  public final ImageButton socialVkButton;

  @NonNull
  public final TextView thankYouTextView;

  /**
   * Reachable only from bind, so each parameter is a view that was actually found in the tree.
   */
  private FragmentPollPassingFinalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateResultPublicationTextView,
      @NonNull ConstraintLayout descriptionLayout,
      @NonNull TextView descriptionSocialNetworksTextView, @NonNull Button goToCatalogButton,
      @NonNull ImageView logoImage, @NonNull View separatorView1, @NonNull View separatorView2,
      @NonNull LinearLayout socialNetworksLayout, @NonNull ImageButton socialOkButton,
      @NonNull ImageButton socialVkButton, @NonNull TextView thankYouTextView) {
    this.rootView = rootView;
    this.dateResultPublicationTextView = dateResultPublicationTextView;
    this.descriptionLayout = descriptionLayout;
    this.descriptionSocialNetworksTextView = descriptionSocialNetworksTextView;
    this.goToCatalogButton = goToCatalogButton;
    this.logoImage = logoImage;
    this.separatorView1 = separatorView1;
    this.separatorView2 = separatorView2;
    this.socialNetworksLayout = socialNetworksLayout;
    this.socialOkButton = socialOkButton;
    this.socialVkButton = socialVkButton;
    this.thankYouTextView = thankYouTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller must add the returned
   * root to a container itself.
   */
  @NonNull
  public static FragmentPollPassingFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPollPassingFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is always the layout's own root and not the
    // parent. The optional parent is used only to build the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_poll_passing_final, parent, false);
    // Adding the view manually keeps the result of inflate pointing at the layout root. This
    // branch requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPollPassingFinalBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so that, after a failed lookup breaks out, it still
    // identifies the view that was missing.
    int id;
    // The lookups stop at the first null. If dateResultPublicationTextView is present but
    // descriptionLayout is not, id ends as R.id.descriptionLayout, and the nine remaining lookups
    // are skipped.
    missingId: {
      id = R.id.dateResultPublicationTextView;
      TextView dateResultPublicationTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateResultPublicationTextView == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      ConstraintLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.descriptionSocialNetworksTextView;
      TextView descriptionSocialNetworksTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSocialNetworksTextView == null) {
        break missingId;
      }

      id = R.id.goToCatalogButton;
      Button goToCatalogButton = ViewBindings.findChildViewById(rootView, id);
      if (goToCatalogButton == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.separatorView1;
      View separatorView1 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView1 == null) {
        break missingId;
      }

      id = R.id.separatorView2;
      View separatorView2 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView2 == null) {
        break missingId;
      }

      id = R.id.socialNetworksLayout;
      LinearLayout socialNetworksLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworksLayout == null) {
        break missingId;
      }

      id = R.id.socialOkButton;
      ImageButton socialOkButton = ViewBindings.findChildViewById(rootView, id);
      if (socialOkButton == null) {
        break missingId;
      }

      id = R.id.socialVkButton;
      ImageButton socialVkButton = ViewBindings.findChildViewById(rootView, id);
      if (socialVkButton == null) {
        break missingId;
      }

      id = R.id.thankYouTextView;
      TextView thankYouTextView = ViewBindings.findChildViewById(rootView, id);
      if (thankYouTextView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast expects the view passed to bind
      // to be the ConstraintLayout root of this layout; any other root type throws
      // ClassCastException.
      return new FragmentPollPassingFinalBinding((ConstraintLayout) rootView,
          dateResultPublicationTextView, descriptionLayout, descriptionSocialNetworksTextView,
          goToCatalogButton, logoImage, separatorView1, separatorView2, socialNetworksLayout,
          socialOkButton, socialVkButton, thankYouTextView);
    }
    // Converts the failing integer id into its package:type/entry resource name so the exception
    // text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with null fields, which keeps the non-null guarantee
    // on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
