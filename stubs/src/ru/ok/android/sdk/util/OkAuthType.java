// Stand-in for the OK SDK's OkAuthType (ru.ok.android.sdk.util).
package ru.ok.android.sdk.util;

public enum OkAuthType {
    ANY
}
