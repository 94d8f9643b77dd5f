/*
 * Looks up each view of a building profile card by resource id inside a root view and stores it in
 * the matching field of BuildingProfileCardAdapter.ViewHolder, then clears those same fields on
 * unbind. The constructor does all lookups at once. Each view must exist with the stated type, or
 * Utils.findRequiredViewAsType throws with the quoted field name in its message. unbind works
 * once; a second call finds target null and throws.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public class BuildingProfileCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is non-null from construction until unbind, which uses null to mark
   * the bindings as already cleared.
   */
  private BuildingProfileCardAdapter.ViewHolder target;

  /**
   * Any layout passed as source must contain all fourteen ids below with compatible view types,
   * since one missing or mistyped view aborts the whole binding.
   */
  public BuildingProfileCardAdapter$ViewHolder_ViewBinding(BuildingProfileCardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageFrameLayout = Utils.findRequiredViewAsType(source, R.id.imageFrameLayout, "field 'imageFrameLayout'", FrameLayout.class);
    target.buildingImage = Utils.findRequiredViewAsType(source, R.id.buildingImage, "field 'buildingImage'", SimpleDraweeView.class);
    target.shapeBackgroundForImageCounter = Utils.findRequiredViewAsType(source, R.id.shapeBackgroundForImageCounter, "field 'shapeBackgroundForImageCounter'", ConstraintLayout.class);
    target.buildingImagesCountTextView = Utils.findRequiredViewAsType(source, R.id.buildingImagesCountTextView, "field 'buildingImagesCountTextView'", TextView.class);
    target.buildingNameTextView = Utils.findRequiredViewAsType(source, R.id.buildingNameTextView, "field 'buildingNameTextView'", TextView.class);
    target.buildingAddressTextView = Utils.findRequiredViewAsType(source, R.id.buildingAddressTextView, "field 'buildingAddressTextView'", TextView.class);
    target.buildingStatusTextView = Utils.findRequiredViewAsType(source, R.id.buildingStatusTextView, "field 'buildingStatusTextView'", TextView.class);
    target.dduLinearLayout = Utils.findRequiredViewAsType(source, R.id.dduLinearLayout, "field 'dduLinearLayout'", LinearLayout.class);
    target.escrowLinearLayout = Utils.findRequiredViewAsType(source, R.id.escrowLinearLayout, "field 'escrowLinearLayout'", LinearLayout.class);
    target.nationalProjectIcon = Utils.findRequiredViewAsType(source, R.id.nationalProjectIcon, "field 'nationalProjectIcon'", ImageView.class);
    target.buildingWarningStatusImage = Utils.findRequiredViewAsType(source, R.id.buildingWarningStatusImage, "field 'buildingWarningStatusImage'", ImageView.class);
    target.covidRatingConstraintLayout = Utils.findRequiredViewAsType(source, R.id.covidRatingConstraintLayout, "field 'covidRatingConstraintLayout'", ConstraintLayout.class);
    target.buildingCovidRatingImageView = Utils.findRequiredViewAsType(source, R.id.buildingCovidRatingImageView, "field 'buildingCovidRatingImageView'", ImageView.class);
    target.buildingCovidRatingTextView = Utils.findRequiredViewAsType(source, R.id.buildingCovidRatingTextView, "field 'buildingCovidRatingTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BuildingProfileCardAdapter.ViewHolder target = this.target;
    // This guard makes unbind one-shot: a repeated call fails loudly instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on any later call.
    this.target = null;

    // Nulling every field drops the holder's references to the views, so the holder no longer
    // keeps the card's view tree reachable.
    target.imageFrameLayout = null;
    target.buildingImage = null;
    target.shapeBackgroundForImageCounter = null;
    target.buildingImagesCountTextView = null;
    target.buildingNameTextView = null;
    target.buildingAddressTextView = null;
    target.buildingStatusTextView = null;
    target.dduLinearLayout = null;
    target.escrowLinearLayout = null;
    target.nationalProjectIcon = null;
    target.buildingWarningStatusImage = null;
    target.covidRatingConstraintLayout = null;
    target.buildingCovidRatingImageView = null;
    target.buildingCovidRatingTextView = null;
  }
}
