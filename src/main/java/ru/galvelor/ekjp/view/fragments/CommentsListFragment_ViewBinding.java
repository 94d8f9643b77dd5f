package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

/**
 * Wires CommentsListFragment to its layout. The constructor finds the toolbar, the RecyclerView
 * and the empty-list label and assigns them to the fragment's fields. It also puts a debounced
 * click listener on the add-comment button that calls onAddCommentButton. unbind clears those
 * fields and the listener. A second unbind throws IllegalStateException, because target is already
 * null.
 */
public class CommentsListFragment_ViewBinding implements Unbinder {
  private CommentsListFragment target;

  private View addCommentButton;

  public CommentsListFragment_ViewBinding(final CommentsListFragment target, View source) {
    this.target = target;

    // Fails with an exception if the id is missing from the layout or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.commentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.commentsRecyclerView, "field 'commentsRecyclerView'", RecyclerView.class);
    target.emptyListTextView = Utils.findRequiredViewAsType(source, R.id.emptyListTextView, "field 'emptyListTextView'", TextView.class);
    // Kept in a field only so unbind can remove its click listener.
    addCommentButton = Utils.findRequiredView(source, R.id.addCommentButton, "method 'onAddCommentButton'");
    addCommentButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCommentButton();
      }
    });
  }

  @Override
  public void unbind() {
    CommentsListFragment target = this.target;
    // Reading target into a local and nulling the field first makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.commentsRecyclerView = null;
    target.emptyListTextView = null;

    addCommentButton.setOnClickListener(null);
    addCommentButton = null;
  }
}
