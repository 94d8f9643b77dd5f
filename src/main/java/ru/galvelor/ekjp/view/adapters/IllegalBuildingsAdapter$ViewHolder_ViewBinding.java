/*
 * Looks up the seven views of an IllegalBuildingsAdapter card by id and stores them in the holder,
 * checking each view's class; unbind then nulls all seven and the stored target. Unbinding twice
 * throws IllegalStateException because the target is cleared first.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public class IllegalBuildingsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IllegalBuildingsAdapter.ViewHolder target;

  @UiThread
  public IllegalBuildingsAdapter$ViewHolder_ViewBinding(IllegalBuildingsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another class such as a counter
    // background that is not a ConstraintLayout, throws during construction before the holder can
    // be used.
    target.buildingNameTextView = Utils.findRequiredViewAsType(source, R.id.buildingNameTextView, "field 'buildingNameTextView'", TextView.class);
    target.buildingAddressTextView = Utils.findRequiredViewAsType(source, R.id.buildingAddressTextView, "field 'buildingAddressTextView'", TextView.class);
    target.distanceToIllegalBuildingInKm = Utils.findRequiredViewAsType(source, R.id.distanceToIllegalBuildingInKm, "field 'distanceToIllegalBuildingInKm'", TextView.class);
    target.imageFrameLayout = Utils.findRequiredViewAsType(source, R.id.imageFrameLayout, "field 'imageFrameLayout'", FrameLayout.class);
    target.buildingImage = Utils.findRequiredViewAsType(source, R.id.buildingImage, "field 'buildingImage'", SimpleDraweeView.class);
    target.shapeBackgroundForImageCounter = Utils.findRequiredViewAsType(source, R.id.shapeBackgroundForImageCounter, "field 'shapeBackgroundForImageCounter'", ConstraintLayout.class);
    target.buildingImagesCountTextView = Utils.findRequiredViewAsType(source, R.id.buildingImagesCountTextView, "field 'buildingImagesCountTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before clearing the views is what makes the
    // double-unbind check work.
    IllegalBuildingsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buildingNameTextView = null;
    target.buildingAddressTextView = null;
    target.distanceToIllegalBuildingInKm = null;
    target.imageFrameLayout = null;
    target.buildingImage = null;
    target.shapeBackgroundForImageCounter = null;
    target.buildingImagesCountTextView = null;
  }
}
