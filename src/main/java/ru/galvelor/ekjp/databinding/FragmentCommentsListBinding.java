/*
 * Gives typed, non-null access to the fragment_comments_list layout: a ConstraintLayout root with
 * a Button, a RecyclerView, a TextView, a plain separator View and a Toolbar. inflate loads the
 * layout and passes its root to bind. bind resolves all five children by ID and constructs the
 * instance only if each is found; otherwise it throws NullPointerException with the resource name
 * of the first missing one.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

@SuppressWarnings("dereference of possibly-null reference parent")
public final class FragmentCommentsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addCommentButton;

  @NonNull
  public final RecyclerView commentsRecyclerView;

  @NonNull
  public final TextView emptyListTextView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only caller and every field it receives is already non-null.
   */
  private FragmentCommentsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addCommentButton, @NonNull RecyclerView commentsRecyclerView,
      @NonNull TextView emptyListTextView, @NonNull View separatorView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addCommentButton = addCommentButton;
    this.commentsRecyclerView = commentsRecyclerView;
    this.emptyListTextView = emptyListTextView;
    this.separatorView = separatorView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; passing false makes inflate return the layout root
    // itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_comments_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before the lookup so that a break leaves it naming this view; a missing
      // addCommentButton stops the search before the RecyclerView is checked.
      id = R.id.addCommentButton;
      Button addCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (addCommentButton == null) {
        break missingId;
      }

      id = R.id.commentsRecyclerView;
      RecyclerView commentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyListTextView;
      TextView emptyListTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListTextView == null) {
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

      // Reached only after all five lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentCommentsListBinding((ConstraintLayout) rootView, addCommentButton,
          commentsRecyclerView, emptyListTextView, separatorView, toolbar);
    }
    // getResourceName converts the ID from the failed lookup into a readable name for the
    // exception, such as one ending in id/emptyListTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
