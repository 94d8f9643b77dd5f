// Stand-in for cocosw's ActivityLifecycleCallbacksCompat (com.cocosw.lifecycle): the platform's own
// callbacks, so an implementation registers with Application.registerActivityLifecycleCallbacks.
package com.cocosw.lifecycle;

import android.app.Application;

public interface ActivityLifecycleCallbacksCompat extends Application.ActivityLifecycleCallbacks {
}
