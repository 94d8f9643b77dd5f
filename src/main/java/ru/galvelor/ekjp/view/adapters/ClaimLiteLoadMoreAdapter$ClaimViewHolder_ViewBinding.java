/*
 * Copies ten views from an inflated claim row into the matching fields of a claim holder, and
 * clears them again on unbind. All lookups happen in the constructor, so the holder is usable as
 * soon as this object exists. unbind returns every field to null and may run only once.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public class ClaimLiteLoadMoreAdapter$ClaimViewHolder_ViewBinding implements Unbinder {
  private ClaimLiteLoadMoreAdapter.ClaimViewHolder target;

  /**
   * Each lookup throws an exception naming the field if the layout lacks the id or the view has
   * another type. A layout change that drops or retypes one of these views therefore fails when
   * the row is created, not later when it is bound.
   */
  public ClaimLiteLoadMoreAdapter$ClaimViewHolder_ViewBinding(ClaimLiteLoadMoreAdapter.ClaimViewHolder target,
                                                              View source) {
    this.target = target;

    target.imagesClaimLayout = Utils.findRequiredViewAsType(source, R.id.imagesClaimLayout, "field 'imagesClaimLayout'", FrameLayout.class);
    target.imagesClaim = Utils.findRequiredViewAsType(source, R.id.imagesClaim, "field 'imagesClaim'", SimpleDraweeView.class);
    target.imageCountTextView = Utils.findRequiredViewAsType(source, R.id.imageCountTextView, "field 'imageCountTextView'", TextView.class);
    target.imagesCategory = Utils.findRequiredViewAsType(source, R.id.imagesCategory, "field 'imagesCategory'", SimpleDraweeView.class);
    target.categoryNameTextView = Utils.findRequiredViewAsType(source, R.id.categoryNameTextView, "field 'categoryNameTextView'", TextView.class);
    target.subcategoryNameTextView = Utils.findRequiredViewAsType(source, R.id.subcategoryNameTextView, "field 'subcategoryNameTextView'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.addressTextView, "field 'addressTextView'", TextView.class);
    target.dateClaimTextView = Utils.findRequiredViewAsType(source, R.id.dateClaimTextView, "field 'dateClaimTextView'", TextView.class);
    target.statusClaimTextView = Utils.findRequiredViewAsType(source, R.id.statusClaimTextView, "field 'statusClaimTextView'", TextView.class);
    target.videoTextView = Utils.findRequiredViewAsType(source, R.id.videoTextView, "field 'videoTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ClaimLiteLoadMoreAdapter.ClaimViewHolder target = this.target;
    // A second unbind call throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views, even while the holder
    // object itself is still held elsewhere.
    target.imagesClaimLayout = null;
    target.imagesClaim = null;
    target.imageCountTextView = null;
    target.imagesCategory = null;
    target.categoryNameTextView = null;
    target.subcategoryNameTextView = null;
    target.addressTextView = null;
    target.dateClaimTextView = null;
    target.statusClaimTextView = null;
    target.videoTextView = null;
  }
}
