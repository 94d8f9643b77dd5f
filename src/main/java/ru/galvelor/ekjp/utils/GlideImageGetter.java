/*
 * Supplies images for HTML shown in a TextView. Each img source gets an empty placeholder drawable
 * at once, and Glide later loads the bitmap into that same placeholder. The placeholder then sizes
 * itself to the TextView width and makes the view lay out again. Every requested URL is collected,
 * and once an image is set, a click on the TextView passes the full list to the presenter for
 * preview when it is an InstructionPresenter.
 */
package ru.galvelor.ekjp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;

import ru.galvelor.ekjp.presenter.InstructionPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;

/**
 * Загрузка изображений из html через Glide
 */

public class GlideImageGetter implements Html.ImageGetter {

    private Context context;
    private TextView textView;
    private BasePresenter presenter;
    private String imageUrl;
    /**
     * Grows by one entry per img tag, duplicates included, for as long as this getter is reused.
     */
    private final ArrayList<String> imageUrls = new ArrayList<>();


    public GlideImageGetter(Context context, BasePresenter presenter, TextView textView) {
        this.context = context;
        this.textView = textView;
        this.presenter = presenter;
    }

    @Override
    public Drawable getDrawable(String source) {

        this.imageUrl = source;
        imageUrls.add(source);

        // Returned before the load finishes; the text keeps this object, which draws nothing until
        // a drawable is set.
        BitmapDrawablePlaceholder drawable = new BitmapDrawablePlaceholder();

        RequestOptions options = new RequestOptions().centerInside();

        Glide.with(context)
                .asBitmap()
                .load(source)
                .apply(options)
                .into(drawable);
        return drawable;
    }

    private class BitmapDrawablePlaceholder extends BitmapDrawable implements Target<Bitmap> {

        protected Drawable drawable;

        BitmapDrawablePlaceholder() {
            // The 1x1 bitmap only satisfies the BitmapDrawable constructor; draw paints the inner
            // drawable instead.
            super(context.getResources(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void draw(final Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        private void setDrawable(@NonNull Drawable drawable) {
            this.drawable = drawable;

            int drawableWidth = drawable.getIntrinsicWidth();
            int drawableHeight = drawable.getIntrinsicHeight();

            int measuredWidth = textView.getMeasuredWidth();

            // A wider image is scaled to the view width keeping its ratio, e.g. 1200x800 in a 600
            // px view becomes 600x400; narrower images keep their own size.
            if (drawableWidth > measuredWidth) {

                int height = (drawableHeight * measuredWidth) / drawableWidth;

                drawable.setBounds( 0, 0, measuredWidth, height);

                // The placeholder's own bounds set the space the text layout reserves, so they
                // must match the inner drawable.
                setBounds(0, 0, measuredWidth, height);

            }
            else {
                drawable.setBounds(0, 0, drawableWidth, drawableHeight);
                setBounds(0, 0, drawableWidth, drawableHeight);
            }

            // Setting the same text again forces a new layout so the new bounds take effect.
            textView.setText(textView.getText());

            // Replaced on each image load; the list is copied at click time, so it includes images
            // requested after this load.
            textView.setOnClickListener(view -> {

                if (presenter instanceof InstructionPresenter) {

                    ArrayList<String> itemsPreview = new ArrayList<>();

                    itemsPreview.addAll(imageUrls);

                    ((InstructionPresenter) presenter).startImagePreview(itemsPreview);

                }

            });


        }

        @Override
        public void onLoadStarted(@Nullable Drawable placeholder) {
            if (placeholder != null) {
                setDrawable(placeholder);
            }
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            if (errorDrawable != null) {
                setDrawable(errorDrawable);
            }
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            setDrawable(new BitmapDrawable(context.getResources(), resource));
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
            if (placeholder != null) {
                setDrawable(placeholder);
            }
        }

        /**
         * Reports the TextView's size to Glide only after queued layout work has run.
         */
        @Override
        public void getSize(@NonNull SizeReadyCallback cb) {
            textView.post(new Runnable() {

                @Override
                public void run() {
                    cb.onSizeReady(textView.getWidth(), textView.getHeight());
                }

            });
        }

        /**
         * No request is kept, so getRequest always returns null, and the lifecycle callbacks do
         * nothing.
         */
        @Override public void setRequest(@Nullable Request request) {}

        @Nullable @Override public Request getRequest() { return null; }

        @Override public void onStart() {}

        @Override public void onStop() {}

        @Override public void onDestroy() {}

        @Override public void removeCallback(@NonNull SizeReadyCallback cb) {}


    }
}
