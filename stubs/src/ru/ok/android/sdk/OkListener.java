// Stand-in for the OK SDK's OkListener (ru.ok.android.sdk).
package ru.ok.android.sdk;

import org.json.JSONObject;

public interface OkListener {
    void onSuccess(JSONObject json);

    void onError(String error);
}
