/*
 * Map marker that groups several points at one position and keeps a tally per claim status as
 * points are added, so a renderer can size pie sectors without rescanning the list. addItem
 * appends the point and bumps exactly one counter, so while points enter only through it the three
 * counters sum to getSize().
 */
package ru.galvelor.ekjp.view.map;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.Point;
import ru.galvelor.ekjp.utils.ClaimConstants;
import ru.yandex.yandexmapkit.overlay.OverlayItem;
import ru.yandex.yandexmapkit.utils.GeoPoint;

public class ClusterItem extends OverlayItem {

    private ArrayList<Point> items;
    private int statusInProcess;
    private int statusInvitedSolution;
    private int statusResolved;

    @SuppressWarnings("WeakerAccess")
    public ArrayList<Point> getItems() {
        return items;
    }

    @SuppressWarnings("WeakerAccess")
    public int getStatusInProcess() {
        return statusInProcess;
    }

    @SuppressWarnings("WeakerAccess")
    public int getStatusInvitedSolution() {
        return statusInvitedSolution;
    }

    @SuppressWarnings("WeakerAccess")
    public int getStatusResolved() {
        return statusResolved;
    }

    public ClusterItem(GeoPoint geo, Drawable d) {
        super(geo, d);
        items = new ArrayList<>();
        statusInProcess = 0;
        statusInvitedSolution = 0;
        statusResolved = 0;
    }

    public void addItem(Point newItem){
        items.add(newItem);
        switch (newItem.getStatusId()){
            case ClaimConstants.STATUS_INVITE_SOLUTION:
                statusInvitedSolution++;
                break;
            case ClaimConstants.STATUS_RESOLVED:
                statusResolved++;
                break;
            // Any other status id, unknown ones included, counts as in process; adding one
            // resolved point and two other points gives inProcess 2, invitedSolution 0, resolved
            // 1.
            default:
                statusInProcess++;
                break;
        }
    }

    public int getSize(){
        return items.size();
    }
}
