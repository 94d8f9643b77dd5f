/*
 * Connects a StatisticHorizontalAdapter.ViewHolder to its item layout. The constructor looks up
 * the card and the three text views in the source view by id and type and writes them into the
 * holder, and unbind sets those four fields back to null.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class StatisticHorizontalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StatisticHorizontalAdapter.ViewHolder target;

  public StatisticHorizontalAdapter$ViewHolder_ViewBinding(StatisticHorizontalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, so the item layout
    // must contain all four views.
    target.statisticCardView = Utils.findRequiredViewAsType(source, R.id.statisticCardView, "field 'statisticCardView'", CardView.class);
    target.subcategoryNameTextView = Utils.findRequiredViewAsType(source, R.id.subcategoryNameTextView, "field 'subcategoryNameTextView'", TextView.class);
    target.countClaimsTextView = Utils.findRequiredViewAsType(source, R.id.countClaimsTextView, "field 'countClaimsTextView'", TextView.class);
    target.countCloseClaimsTextView = Utils.findRequiredViewAsType(source, R.id.countCloseClaimsTextView, "field 'countCloseClaimsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticHorizontalAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statisticCardView = null;
    target.subcategoryNameTextView = null;
    target.countClaimsTextView = null;
    target.countCloseClaimsTextView = null;
  }
}
