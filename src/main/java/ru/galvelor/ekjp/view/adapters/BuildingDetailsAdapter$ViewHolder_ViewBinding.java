/*
 * Wires the views of one building details row into the fields of BuildingDetailsAdapter.ViewHolder
 * and later clears them. The constructor looks up each view by id in source and stores it, cast to
 * its type, in the holder's matching field. unbind nulls the same fields and forgets the holder,
 * so the two methods must cover the same set of fields. A binding object is used for one bind
 * followed by at most one successful unbind.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class BuildingDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null once unbind has run, which is how a repeated unbind
   * is detected.
   */
  private BuildingDetailsAdapter.ViewHolder target;

  @UiThread
  public BuildingDetailsAdapter$ViewHolder_ViewBinding(BuildingDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. If source has no view with the id, or the view is of another
    // class, the call throws and the quoted field description appears in the message. The row
    // layout must therefore contain all thirteen ids.
    target.buildingTitle = Utils.findRequiredViewAsType(source, R.id.buildingTitle, "field 'buildingTitle'", TextView.class);
    target.buildingAddress = Utils.findRequiredViewAsType(source, R.id.buildingAddress, "field 'buildingAddress'", TextView.class);
    target.buildingGalleryViewPager = Utils.findRequiredViewAsType(source, R.id.buildingGalleryViewPager, "field 'buildingGalleryViewPager'", ViewPager.class);
    target.buildingPurposeHeader = Utils.findRequiredViewAsType(source, R.id.buildingPurposeHeader, "field 'buildingPurposeHeader'", TextView.class);
    target.buildingPurpose = Utils.findRequiredViewAsType(source, R.id.buildingPurpose, "field 'buildingPurpose'", TextView.class);
    target.buildingStatusHeader = Utils.findRequiredViewAsType(source, R.id.buildingStatusHeader, "field 'buildingStatusHeader'", TextView.class);
    target.buildingStatus = Utils.findRequiredViewAsType(source, R.id.buildingStatus, "field 'buildingStatus'", TextView.class);
    target.buildingDeadlineHeader = Utils.findRequiredViewAsType(source, R.id.buildingDeadlineHeader, "field 'buildingDeadlineHeader'", TextView.class);
    target.buildingDeadline = Utils.findRequiredViewAsType(source, R.id.buildingDeadline, "field 'buildingDeadline'", TextView.class);
    target.buildingLastCheckingDateHeader = Utils.findRequiredViewAsType(source, R.id.buildingLastCheckingDateHeader, "field 'buildingLastCheckingDateHeader'", TextView.class);
    target.buildingLastCheckingDate = Utils.findRequiredViewAsType(source, R.id.buildingLastCheckingDate, "field 'buildingLastCheckingDate'", TextView.class);
    target.buildingRealEstateNameHeader = Utils.findRequiredViewAsType(source, R.id.buildingRealEstateNameHeader, "field 'buildingRealEstateNameHeader'", TextView.class);
    target.buildingRealEstateName = Utils.findRequiredViewAsType(source, R.id.buildingRealEstateName, "field 'buildingRealEstateName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read and then nulled before any fields are cleared. A second call then finds
    // null and throws IllegalStateException instead of clearing again.
    BuildingDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to the row's views so they are no longer reachable through it.
    target.buildingTitle = null;
    target.buildingAddress = null;
    target.buildingGalleryViewPager = null;
    target.buildingPurposeHeader = null;
    target.buildingPurpose = null;
    target.buildingStatusHeader = null;
    target.buildingStatus = null;
    target.buildingDeadlineHeader = null;
    target.buildingDeadline = null;
    target.buildingLastCheckingDateHeader = null;
    target.buildingLastCheckingDate = null;
    target.buildingRealEstateNameHeader = null;
    target.buildingRealEstateName = null;
  }
}
