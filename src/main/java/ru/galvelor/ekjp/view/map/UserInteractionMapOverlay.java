package ru.galvelor.ekjp.view.map;

import android.view.MotionEvent;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.overlay.Overlay;

/**
 * Позволяет обрабатывать взаимодействие пользователя с картой
 */
public class UserInteractionMapOverlay extends Overlay {

	/**
	 * Основной конструктор, который следует всегда вызывать при создании Overlay.
	 * @param mapController Controller to handle events requests.
	 */
	public UserInteractionMapOverlay(MapController mapController, OnUserInteractionWithMapListener onUserInteractionWithMapListener) {
		super(mapController);
		this.onUserInteractionWithMapListener = onUserInteractionWithMapListener;
	}

	public void clearAllListeners() {
		// After this call every handler only passes events on to the map.
		onUserInteractionWithMapListener = null;
	}

	private OnUserInteractionWithMapListener onUserInteractionWithMapListener;
	private MotionEvent lastMotionEvent;

	/**
	 * Отслеживаем касание карты, за которым следует не отпускание пальца
	 *
	 * @param event MotionEvent
	 * @return <b>true</b> если событие обработано, иначе <b>false</b>.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Fires on press-then-drag: the previous event was DOWN and this one is not UP. A plain
		// tap (DOWN then UP) does not fire.
		if (lastMotionEvent != null && lastMotionEvent.getAction() == MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_UP) {
			if (onUserInteractionWithMapListener != null) {
				onUserInteractionWithMapListener.onUserInteractionWithMap();
			}
		}

		if (lastMotionEvent != null) {
			lastMotionEvent.recycle();
		}
		lastMotionEvent = MotionEvent.obtain(event);

		return super.onTouchEvent(event);
	}

	@Override
	public boolean onScroll(float p1, float p2, float p3, float p4) {
		// Called for every scroll step, so the listener can fire many times per gesture.
		if (onUserInteractionWithMapListener != null) {
			onUserInteractionWithMapListener.onUserInteractionWithMap();
		}

		return super.onScroll(p1, p2, p3, p4);
	}

	@Override
	public boolean onDoubleTap(float x, float y) {
		if (onUserInteractionWithMapListener != null) {
			onUserInteractionWithMapListener.onUserInteractionWithMap();
		}
		return super.onDoubleTap(x, y);
	}

	public interface OnUserInteractionWithMapListener {
		void onUserInteractionWithMap();
	}
}
