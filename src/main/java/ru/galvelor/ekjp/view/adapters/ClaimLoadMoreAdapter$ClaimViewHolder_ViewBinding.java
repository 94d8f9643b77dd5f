/*
 * Looks up the ten child views of one claim row and stores them in the matching fields of a
 * ClaimLoadMoreAdapter.ClaimViewHolder, and clears those fields again on unbind. The constructor
 * does every lookup at once. Utils.findRequiredViewAsType fails with an exception if an id is
 * absent from the row or its view has another type, so the row layout must contain all ten ids.
 * unbind may run only once: it drops the held target first, so a second call throws
 * IllegalStateException.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public class ClaimLoadMoreAdapter$ClaimViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. It becomes null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private ClaimLoadMoreAdapter.ClaimViewHolder target;

  @UiThread
  public ClaimLoadMoreAdapter$ClaimViewHolder_ViewBinding(ClaimLoadMoreAdapter.ClaimViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the row's root view, source, by id. The quoted field name only appears
    // in the error raised when the view is missing or of the wrong class.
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
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled. A
    // second call then sees null and throws instead of clearing twice.
    ClaimLoadMoreAdapter.ClaimViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder keeps no references to the row's views, so any later use of these
    // fields before a new bind gets null.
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
