/*
 * Shows the third tutorial page by inflating its layout and binding the header image and content
 * text. Once the first layout pass has measured the view, the header drawable is centred
 * horizontally and pushed to the bottom of the view. The content text comes from a string
 * resource, and two fixed character ranges get the roboto_regular typeface and black colour.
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

public class TutorialStep3Fragment extends BaseFragment {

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
        View view = inflater.inflate(R.layout.fragment_tutorial_step3, container, false);
        // The Unbinder is stored in the inherited field for clearing the views later.
        unbinder = ButterKnife.bind(this, view);

        // Runs only after layout, when measured sizes are known. It removes itself at once so the
        // matrix is translated a single time; otherwise each layout pass would add another offset.
        headerBackgroundImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // удаляем слушатель
                try {
                    // Picks the removal method that exists on the running API level. Exceptions
                    // are printed, and the shift continues.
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
                // Horizontal centring needs a drawable set on the view. A width of 720 and a
                // drawable width of 800 give dx = -40, shifting it left.
                float dx = (headerBackgroundImage.getMeasuredWidth() - originalDrawableBound.width()) / 2.0f;
                // The full free height aligns the drawable's bottom with the view's bottom:
                // heights 600 and 450 give dy = 150.
                float dy = (headerBackgroundImage.getMeasuredHeight() - originalDrawableBound.height());
                // The offset is appended after any existing scale in the view's matrix and applied
                // with a redraw.
                Matrix matrix = headerBackgroundImage.getImageMatrix();
                matrix.postTranslate(dx, dy);
                headerBackgroundImage.setImageMatrix(matrix);
                headerBackgroundImage.invalidate();
            }
        });

        contentTextView.setText(getTutorialPage3Spannable());

        return view;
    }

    /**
     * The span offsets are fixed positions in tutorial_content_page_3, so the resolved string must
     * hold at least 111 characters or setSpan throws IndexOutOfBoundsException. Changing the text
     * means recounting them.
     */
    private SpannableStringBuilder getTutorialPage3Spannable() {

        Typeface robotoRegular = ResourcesCompat.getFont(getContext(), R.font.roboto_regular);

        String fullText = getString(R.string.tutorial_content_page_3);

        SpannableStringBuilder fullTextSpannable = new SpannableStringBuilder(fullText);

        CustomTypefaceSpan robotoBoldSpan = new CustomTypefaceSpan("", robotoRegular);
        // Characters 5 to 17 get the typeface. With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the
        // range's end joins the span, and text inserted at its start does not.
        fullTextSpannable.setSpan(robotoBoldSpan, 5, 18, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The colour uses a separate span object, since reattaching an existing span would only
        // move it.
        ForegroundColorSpan blackColor1 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_black));
        fullTextSpannable.setSpan(blackColor1, 5, 18, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        CustomTypefaceSpan robotoBoldSpan2 = new CustomTypefaceSpan("", robotoRegular);
        // The second range, characters 95 to 110, is styled the same way.
        fullTextSpannable.setSpan(robotoBoldSpan2, 95, 111, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan blackColor2 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_black));
        fullTextSpannable.setSpan(blackColor2, 95, 111, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return fullTextSpannable;
    }

}
