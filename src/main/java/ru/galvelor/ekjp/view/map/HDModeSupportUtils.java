/*
 * Decides whether the map's HD tiles are loading and tells a listener when they are not. A week
 * after the last recorded failure the stored failure counter is reset. Once more than five
 * failures are stored, unsupported is reported at once; otherwise the loaded tiles are inspected
 * on an IO thread. A high share of failed tiles while both ping targets answer is stored as a
 * failure, a good result clears the counter, and having no tiles yet triggers up to five retries a
 * second apart.
 */
package ru.galvelor.ekjp.view.map;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.map.Tile;
import ru.yandex.yandexmapkit.map.TiledSurface;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Helper for check HD map mode support
 */
public class HDModeSupportUtils {

    private static final int MAX_REPEAT_COUNT = 5;
    private OnMapHDModeSupportListener mMapHDModeSupportListener;
    private MapController mapController;
    /**
     * Retries used by the current check; reset by each checkHDModeSupporting call.
     */
    private int repeatCount = 0;

    public void checkHDModeSupporting(MapController mapController,
                                      OnMapHDModeSupportListener listener) {
        this.mapController = mapController;
        this.mMapHDModeSupportListener = listener;
        repeatCount = 0;
        if (System.currentTimeMillis() -
                Settings.getInstance().getLong("MAP_CHECK_SUPPORT_HD_MODE_LAST_DATE")
                > TimeUnit.DAYS.toMillis(7)) {
            Settings.getInstance().putInt("MAP_NOT_SUPPORT_HD_MODE_DETECTED_COUNT", 0);
        }
        // Strictly greater, so the check is skipped only once six failures are stored.
        if (Settings.getInstance().getInt("MAP_NOT_SUPPORT_HD_MODE_DETECTED_COUNT", 0) > MAX_REPEAT_COUNT) {
            if (mMapHDModeSupportListener != null) {
                mMapHDModeSupportListener.hdModeNotSupport();
            }
        } else {
            checkAsync();
        }
    }

    public void removeListener() {
        mMapHDModeSupportListener = null;
    }

    private void checkAsync() {
        // A retry can fire after removeListener, and with no listener left the check is dropped.
        if (mapController == null || mMapHDModeSupportListener == null) {
            return;
        }
        Observable.unsafeCreate(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    TiledSurface ts = mapController.getTiledSurface();
                    // The map kit keeps its loaded tiles in a private field
                    Field fieldP = ts.getClass().getDeclaredField("p");
                    fieldP.setAccessible(true);
                    // If the field is absent or of another type, the exception is caught below and
                    // the check completes without a result.
                    Tile tiles[] = (Tile[]) fieldP.get(ts);
                    if (tiles != null) {
                        long errorCount = 0;
                        long totalCount = 0;
                        // Empty slots are skipped; a tile whose k() returns null counts as an
                        // error.
                        for (Tile tile : tiles) {
                            if (tile != null) {
                                totalCount++;
                                if (tile.k() == null) errorCount++;
                            }
                        }
                        // Without both hosts answering nothing is emitted, so missing tiles while
                        // offline are not stored as a failure.
                        if (isConnected()) {
                            // Reduces to totalCount > 0 and an error share below 0.9: 10 tiles
                            // with 8 errors emit true, 9 errors emit false, and no tiles schedule
                            // a retry.
                            if (!(totalCount <= 0) && (!(totalCount > 0) || !((float) errorCount / totalCount >= 0.9f))) {
                                subscriber.onNext(true);
                            } else if (totalCount > 0) {
                                    subscriber.onNext(false);
                            } else {
                                postponeAndRepeat();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached even after an exception, ending the stream without a value.
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isSupport) {
                // Each failure raises the stored counter and stamps its time, which feed the
                // weekly reset and skip threshold in checkHDModeSupporting.
                if (!isSupport) {
                    int count = Settings.getInstance().getInt("MAP_NOT_SUPPORT_HD_MODE_DETECTED_COUNT", 0);
                    count++;
                    Settings.getInstance().putInt("MAP_NOT_SUPPORT_HD_MODE_DETECTED_COUNT", count);
                    Settings.getInstance().putLong("MAP_CHECK_SUPPORT_HD_MODE_LAST_DATE", System.currentTimeMillis());
                    if (mMapHDModeSupportListener != null) {
                        mMapHDModeSupportListener.hdModeNotSupport();
                    }
                } else {
                    Settings.getInstance().putInt("MAP_NOT_SUPPORT_HD_MODE_DETECTED_COUNT", 0);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
    }

    private boolean isConnected() throws InterruptedException, IOException {
        String command1 = "ping -c 1 google.com";
        String command2 = "ping -c 1 yandex.ru";
        // Each ping is a blocking process call, run on the IO thread of checkAsync.
        return ping(command1) && ping(command2);
    }

    private static boolean ping(String command) throws InterruptedException, IOException {
        Process process = Runtime.getRuntime().exec(command);
        try {
            // Exit code 0 means a reply came back; the process and its three streams are released
            // in finally either way.
            return process.waitFor() == 0;
        } finally {
            process.destroy();
            process.getInputStream().close();
            process.getErrorStream().close();
            process.getOutputStream().close();
        }
    }

    private void postponeAndRepeat() {
        // After five retries, a map that still has no tiles produces no result.
        if (repeatCount < MAX_REPEAT_COUNT) {
            repeatCount++;
            Observable.timer(1, TimeUnit.SECONDS).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    checkAsync();
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {

                }
            });
        }
    }

    public interface OnMapHDModeSupportListener {
        void hdModeNotSupport();
    }
}
