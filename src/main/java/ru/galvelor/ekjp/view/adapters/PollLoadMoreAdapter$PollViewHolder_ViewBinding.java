/*
 * Fills the five child-view fields of a PollViewHolder from a poll row, and clears them again.
 * Each view is looked up by id under the row and checked against its expected class. A layout
 * missing one of them therefore fails while the holder is being created, not on first use.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class PollLoadMoreAdapter$PollViewHolder_ViewBinding implements Unbinder {
  private PollLoadMoreAdapter.PollViewHolder target;

  public PollLoadMoreAdapter$PollViewHolder_ViewBinding(PollLoadMoreAdapter.PollViewHolder target,
      View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.iVotedImage = Utils.findRequiredViewAsType(source, R.id.iVotedImage, "field 'iVotedImage'", ImageView.class);
    target.titlePollTextView = Utils.findRequiredViewAsType(source, R.id.titlePollTextView, "field 'titlePollTextView'", TextView.class);
    target.deadlineTextView = Utils.findRequiredViewAsType(source, R.id.deadlineTextView, "field 'deadlineTextView'", TextView.class);
    target.votesCountTextView = Utils.findRequiredViewAsType(source, R.id.votesCountTextView, "field 'votesCountTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local so the field can be dropped before the views are cleared. A
    // second unbind then throws.
    PollLoadMoreAdapter.PollViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.iVotedImage = null;
    target.titlePollTextView = null;
    target.deadlineTextView = null;
    target.votesCountTextView = null;
  }
}
