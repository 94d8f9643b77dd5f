package ru.galvelor.ekjp.utils.leaksfix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * Works around the InputMethodManager leak: the manager keeps the last focused view (and so its
 * destroyed activity) in mServedView/mNextServedView. When an activity is destroyed, those fields
 * are cleared if they still point into it.
 */
public class IMMLeaks {

    private static boolean installed;

    public static void fixFocusedViewLeak(Application application) {
        if (installed) return;
        installed = true;
        final InputMethodManager imm = (InputMethodManager) application.getSystemService(Context.INPUT_METHOD_SERVICE);
        final Field servedView;
        final Field nextServedView;
        try {
            servedView = InputMethodManager.class.getDeclaredField("mServedView");
            servedView.setAccessible(true);
            nextServedView = InputMethodManager.class.getDeclaredField("mNextServedView");
            nextServedView.setAccessible(true);
        } catch (Throwable e) {
            // Another platform version: nothing to fix.
            return;
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                clearIfFrom(imm, servedView, activity);
                clearIfFrom(imm, nextServedView, activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    private static void clearIfFrom(InputMethodManager imm, Field field, Activity activity) {
        try {
            Object view = field.get(imm);
            if (view instanceof android.view.View && ((android.view.View) view).getContext() == activity) {
                field.set(imm, null);
            }
        } catch (Throwable ignored) {
        }
    }
}
