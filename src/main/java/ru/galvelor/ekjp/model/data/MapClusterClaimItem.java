/*
 * Totals claim statuses across the PointCluster items of one map cluster and gives centred icon
 * anchors for markers and clusters.
 */
package ru.galvelor.ekjp.model.data;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.IconStyle;

public class MapClusterClaimItem extends MapClusterItem {

    private int statusInProcess = 0;
    private int statusInvitedSolution = 0;
    private int statusResolved = 0;

    public int getStatusInProcess() {
        return statusInProcess;
    }

    public int getStatusInvitedSolution() {
        return statusInvitedSolution;
    }

    public int getStatusResolved() {
        return statusResolved;
    }

    public MapClusterClaimItem(Point point, Bitmap bitmap) {
        super(point, bitmap);
    }

    /**
     * Each non-null item must be a PointCluster, since the cast throws ClassCastException for any
     * other type; null is skipped.
     */
    @Override
    protected void reCalculateTypeCount(SourceMapItem mapItem) {
        if (mapItem == null) {
            return;
        }
        PointCluster pointCluster = (PointCluster) mapItem;
        // Claims counted as neither proposed nor solved are in process. Example: an item with
        // total 10, proposed 3 and solved 2 adds 5, 3 and 2, so getTotalCount grows by exactly
        // that item's total of 10.
        statusInProcess += pointCluster.getTotalCount() -
                pointCluster.getProposedSolutionCount() - pointCluster.getSolvedCount();
        statusInvitedSolution += pointCluster.getProposedSolutionCount();
        statusResolved += pointCluster.getSolvedCount();
    }

    @Override
    public int getTotalCount() {
        return statusInProcess + statusInvitedSolution + statusResolved;
    }

    @Override
    public IconStyle getMarkerIconStyle() {
        return new IconStyle()
                .setAnchor(new PointF(0.5f, 0.5f)); // center of the icon
    }

    @Override
    public IconStyle getClusterIconStyle() {
        return new IconStyle()
                .setAnchor(new PointF(0.5f, 0.5f)); // center of the icon
    }
}
