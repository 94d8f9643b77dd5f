// Stand-in for Sceneform's ViewRenderable: an android view shown in the AR scene; the builder inflates the layout
// and returns an already completed future.
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.concurrent.CompletableFuture;

public class ViewRenderable {
    private final View view;

    private ViewRenderable(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Context context;
        private int layoutResId;

        public Builder setView(Context context, int layoutResId) {
            this.context = context;
            this.layoutResId = layoutResId;
            return this;
        }

        /**
         * Inflation runs on the calling thread before build returns, so chained callbacks run at
         * once, unlike Sceneform, which completes the future later.
         */
        public CompletableFuture<ViewRenderable> build() {
            CompletableFuture<ViewRenderable> future = new CompletableFuture<>();
            try {
                future.complete(new ViewRenderable(LayoutInflater.from(context).inflate(layoutResId, null)));
            } catch (RuntimeException e) {
                future.completeExceptionally(e);
            }
            return future;
        }
    }
}
