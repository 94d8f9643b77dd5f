/*
 * Binds view_video_stream, whose root is a WebView, without any child lookups. bind casts the root
 * and stores it both as the root and as webViewTest, so the two fields hold the same object.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.galvelor.ekjp.R;

public final class ViewVideoStreamBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webViewTest;

  private ViewVideoStreamBinding(@NonNull WebView rootView, @NonNull WebView webViewTest) {
    this.rootView = rootView;
    this.webViewTest = webViewTest;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the WebView itself; attaching happens by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_video_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoStreamBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, while a root that is not a WebView fails
    // on the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    WebView webViewTest = (WebView) rootView;

    return new ViewVideoStreamBinding((WebView) rootView, webViewTest);
  }
}
