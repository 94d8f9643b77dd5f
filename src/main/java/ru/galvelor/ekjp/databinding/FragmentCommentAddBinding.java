/*
 * Gives typed, non-null access to the fragment_comment_add layout: a ConstraintLayout root holding
 * an EditText, a Button, a TextView, two plain Views and a Toolbar. inflate loads the layout and
 * hands its root to bind. bind finds all six children by ID and builds the instance through the
 * private constructor only when none is missing; otherwise it throws NullPointerException naming
 * the first missing ID.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

@SuppressWarnings("dereference of possibly-null reference parent")
public final class FragmentCommentAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addCommentButton;

  @NonNull
  public final EditText addCommentTextView;

  @NonNull
  public final View marginView;

  @NonNull
  public final TextView maxLengthTextView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentCommentAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addCommentButton, @NonNull EditText addCommentTextView,
      @NonNull View marginView, @NonNull TextView maxLengthTextView, @NonNull View separatorView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addCommentButton = addCommentButton;
    this.addCommentTextView = addCommentTextView;
    this.marginView = marginView;
    this.maxLengthTextView = maxLengthTextView;
    this.separatorView = separatorView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the method always gets back the layout root. A parent only
    // supplies layout params, and attaching happens by hand just below.
    View root = inflater.inflate(R.layout.fragment_comment_add, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out of this block to the error path, with id still set
    // to the ID just searched.
    missingId: {
      // Lookups run in this order and stop at the first miss; if addCommentButton is absent, id
      // equals R.id.addCommentButton when the break lands.
      id = R.id.addCommentButton;
      Button addCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (addCommentButton == null) {
        break missingId;
      }

      id = R.id.addCommentTextView;
      EditText addCommentTextView = ViewBindings.findChildViewById(rootView, id);
      if (addCommentTextView == null) {
        break missingId;
      }

      id = R.id.marginView;
      View marginView = ViewBindings.findChildViewById(rootView, id);
      if (marginView == null) {
        break missingId;
      }

      id = R.id.maxLengthTextView;
      TextView maxLengthTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxLengthTextView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentCommentAddBinding((ConstraintLayout) rootView, addCommentButton,
          addCommentTextView, marginView, maxLengthTextView, separatorView, toolbar);
    }
    // Turns the ID left by the break into its full resource name for the message, for example one
    // ending in id/marginView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
