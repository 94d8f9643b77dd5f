/*
 * Singleton that shows toasts and cancels earlier ones by priority. Low-priority toasts share one
 * slot, so each new one cancels the previous one. Base toasts are keyed by message and tag in a
 * table, independent toasts by message alone, and a repeat of the same key cancels the older toast
 * before the new one shows. A super-priority toast first cancels every tracked toast and is not
 * tracked itself. Toasts are held through weak references, and nothing is shown while
 * UIVisibilityManager reports the app in background; that manager also calls cancelAll when the
 * app goes to background.
 */
package ru.galvelor.ekjp.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ToastsManager {

    public static final String TAG = "TOASTS_MANAGER";

    public static final int PRIORITY_LOW = 0;
    public static final int PRIORITY_BASE = 1;
    public static final int PRIORITY_INDEPENDENT = 2;
    public static final int PRIORITY_SUPER = 3;

    public static final int LENGTH_SHORT = 0;
    public static final int LENGTH_LONG = 1;

    /**
     * volatile is required by the double-checked locking in getInstance so no thread sees a partly
     * built instance.
     */
    private static volatile ToastsManager sInstance = null;

    private WeakReference<Toast> simpleToast = null;
    /**
     * Rows are message keys and columns are tag keys, so cancelByTag can clear one whole column.
     */
    private Table<String, String, WeakReference<Toast>> baseToasts = HashBasedTable.create();
    private HashMap<String, WeakReference<Toast>> independentToasts = new HashMap<>();

    private ToastsManager() {
    }

    public static ToastsManager getInstance() {
        try {
            if (sInstance == null) { // первая проверка без блокировки
                synchronized (ToastsManager.class) {
                    if (sInstance == null) { // вторая проверка после блокировки
                        sInstance = new ToastsManager();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            sInstance = new ToastsManager();
        }
        return sInstance;
    }

    public void showToast(Context c, int id, int duration, String tag, int priority) {
        if (c != null) {
            String message = c.getString(id);
            showToast(c, message, duration, tag, priority);
        }
    }

    public void showToast(Context c, String message, int duration, String tag, int priority) {
        if (UIVisibilityManager.instance.isAppInBG() || c == null || message == null) {
            return;
        }

        // Any duration at or below LENGTH_SHORT, negatives included, maps to the short toast;
        // every other value maps to the long one.
        duration = duration <= LENGTH_SHORT ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG;
        Toast toast = Toast.makeText(c, message, duration);

        switch (priority) {
            case PRIORITY_BASE: {
                if (baseToasts == null) {
                    baseToasts = HashBasedTable.create();
                }

                String messageKey = generateKey(message);
                // An empty or null tag falls back to TAG, so untagged base toasts all share one
                // column.
                String tagKey = generateKey((TextUtils.isEmpty(tag)) ? TAG : tag);

                if (baseToasts.contains(messageKey, tagKey)) {
                    WeakReference<Toast> toast_obj = baseToasts.remove(messageKey, tagKey);
                    if (toast_obj != null) {
                        Toast toast1 = toast_obj.get();
                        if (toast1 != null) {
                            toast1.cancel();
                        }
                    }
                }
                baseToasts.put(messageKey, tagKey, new WeakReference<>(toast));
                break;
            }
            case PRIORITY_INDEPENDENT: {
                if (independentToasts == null) {
                    independentToasts = new HashMap<>();
                }

                String messageKey = generateKey(message);
                if (independentToasts.containsKey(messageKey)) {
                    WeakReference<Toast> remove = independentToasts.remove(messageKey);
                    if (remove != null) {
                        Toast toast_obj = remove.get();
                        if (toast_obj != null) {
                            toast_obj.cancel();
                        }
                    }
                }
                independentToasts.put(messageKey, new WeakReference<>(toast));
                break;
            }
            // cancelAll runs before show below, so this toast survives the cancelling and is kept
            // in no collection.
            case PRIORITY_SUPER: {
                cancelAll();
                break;
            }
            // Unknown priority values fall through to the low-priority single slot.
            case PRIORITY_LOW:
            default: {
                if (simpleToast != null) {
                    Toast toast1 = simpleToast.get();
                    if (toast1 != null) {
                        toast1.cancel();
                    }
                }
                simpleToast = new WeakReference<>(toast);
                break;
            }
        }
        toast.show();
    }

    public void cancelByTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }

        if (baseToasts == null) {
            return;
        }

        // Cancelling runs on a separate thread under the monitor of this instance, the same
        // monitor cancelAll holds while emptying the collections.
        Thread myThready = new Thread(() -> {
            String tagKey = generateKey((TextUtils.isEmpty(tag)) ? TAG : tag);

            synchronized (this) {
                if (baseToasts.containsColumn(tagKey)) {
                    Map<String, WeakReference<Toast>> column = baseToasts.column(tagKey);
                    for (WeakReference<Toast> wrt : column.values()) {
                        if (wrt.get() != null) {
                            wrt.get().cancel();
                        }
                    }
                    // Table.column returns a live view, so clearing it removes those cells from
                    // baseToasts itself.
                    column.clear();
                }
            }
        });
        myThready.start();
    }

    public void cancelAll() {
        // Holders are gathered and the collections emptied under the lock, then cancelled on a
        // separate thread, so toasts tracked after this call are not touched.
        final List<WeakReference<Toast>> pending = new ArrayList<>();
        synchronized (this) {
            if (simpleToast != null) {
                pending.add(simpleToast);
                simpleToast = null;
            }

            if (baseToasts != null) {
                pending.addAll(baseToasts.values());
                baseToasts.clear();
            }

            if (independentToasts != null) {
                pending.addAll(independentToasts.values());
                independentToasts.clear();
            }
        }

        Thread myThready = new Thread(() -> {
            for (WeakReference<Toast> wrt : pending) {
                Toast toast1 = wrt.get();
                if (toast1 != null) {
                    toast1.cancel();
                }
            }
        });
        myThready.start();
    }

    private String generateKey(String source) {
        // Builds a name-based UUID from the string's default-charset bytes, so equal strings
        // always give the same key.
        return UUID.nameUUIDFromBytes(source.getBytes()).toString();
    }
}
