/*
 * Shows the second tutorial page by inflating its layout and binding the header image and content
 * text through ButterKnife. It then shifts the header drawable once, after the first layout pass,
 * and fills the text from a string resource in which two fixed character ranges get the
 * roboto_regular typeface and black colour. The image shift has to wait on a global layout
 * listener, because measured sizes are zero until layout has run. The text is built directly in
 * onCreateView.
 */
package ru.galvelor.ekjp.view.fragments;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.CustomTypefaceSpan;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class TutorialStep2Fragment extends BaseFragment {

    @BindView(R.id.headerBackgroundImage) ImageView headerBackgroundImage;
    @BindView(R.id.contentTextView) TextView contentTextView;

    /**
     * Supplies no parent view, and below no presenter, to the base fragment.
     */
    @Override
    protected View getParentView() {
        return null;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial_step2, container, false);
        // The returned Unbinder is kept in the inherited field so the bound views can be cleared
        // later.
        unbinder = ButterKnife.bind(this, view);

        // The listener removes itself on its first call, so the translation below is applied once.
        // If it stayed registered, each later layout pass would post another translation onto the
        // same matrix and push the image further.
        headerBackgroundImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // удаляем слушатель
                try {
                    // removeOnGlobalLayoutListener exists from API 16; older releases only have
                    // removeGlobalOnLayoutListener. A failure here is only printed, and the shift
                    // still runs.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        headerBackgroundImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        headerBackgroundImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // сдвигаем изображение
                Rect originalDrawableBound = headerBackgroundImage.getDrawable().getBounds();
                // Centres the drawable horizontally from its bounds, so the view needs a drawable
                // set. A width of 1080 and a drawable width of 1000 give dx = 40; a wider drawable
                // gives a negative dx.
                float dx = (headerBackgroundImage.getMeasuredWidth() - originalDrawableBound.width()) / 2.0f;
                // Moves the drawable down by two thirds of the free height; the int difference is
                // divided as a float, so heights 600 and 300 give (300 / 3.0f) * 2 = 200.
                float dy = ((headerBackgroundImage.getMeasuredHeight() - originalDrawableBound.height()) / 3.0f) * 2;
                // postTranslate adds the offset after any scale already in the view's matrix;
                // setImageMatrix and invalidate then apply it and redraw.
                Matrix matrix = headerBackgroundImage.getImageMatrix();
                matrix.postTranslate(dx, dy);
                headerBackgroundImage.setImageMatrix(matrix);
                headerBackgroundImage.invalidate();
            }
        });

        contentTextView.setText(getTutorialPage2Spannable());

        return view;
    }

    /**
     * The offsets below are fixed character positions in the resolved tutorial_content_page_2
     * text. The string must be at least 152 characters or setSpan throws
     * IndexOutOfBoundsException, and any edit to the text means recounting them.
     */
    private SpannableStringBuilder getTutorialPage2Spannable() {

        Typeface robotoRegular = ResourcesCompat.getFont(getContext(), R.font.roboto_regular);

        String fullText = getString(R.string.tutorial_content_page_2);

        SpannableStringBuilder fullTextSpannable = new SpannableStringBuilder(fullText);

        CustomTypefaceSpan robotoBoldSpan = new CustomTypefaceSpan("", robotoRegular);
        // Characters 104 to 123 get the typeface. SPAN_EXCLUSIVE_INCLUSIVE means text inserted at
        // the range's end would join it, but text inserted at its start would not.
        fullTextSpannable.setSpan(robotoBoldSpan, 104, 124, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan blackColor1 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_black));
        // The colour needs its own span object, because setting an already attached span again
        // moves it instead of adding a second.
        fullTextSpannable.setSpan(blackColor1, 104, 124, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        CustomTypefaceSpan robotoBoldSpan2 = new CustomTypefaceSpan("", robotoRegular);
        // The second range, characters 129 to 151, is styled the same way.
        fullTextSpannable.setSpan(robotoBoldSpan2, 129, 152, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan blackColor2 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_black));
        fullTextSpannable.setSpan(blackColor2, 129, 152, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return fullTextSpannable;
    }
}
