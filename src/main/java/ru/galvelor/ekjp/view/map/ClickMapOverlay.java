/*
 * Recenters the map on each single tap by converting the tapped screen point to a geographic point
 * and animating there, then lets the base overlay handle the tap as well.
 */
package ru.galvelor.ekjp.view.map;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.overlay.Overlay;
import ru.yandex.yandexmapkit.utils.ScreenPoint;

public class ClickMapOverlay extends Overlay {

    @SuppressWarnings("WeakerAccess")
    public ClickMapOverlay(MapController mapController) {
        super(mapController);
    }

    @Override
    public boolean onSingleTapUp(float x, float y) {
        getMapController().setPositionAnimationTo(getMapController().getGeoPoint(new ScreenPoint(x, y)));
        return super.onSingleTapUp(x, y);
    }
}
