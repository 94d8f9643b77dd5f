// Stand-in for the OK SDK's OkAuthListener (ru.ok.android.sdk).
package ru.ok.android.sdk;

public interface OkAuthListener extends OkListener {
    void onCancel(String error);
}
