/*
 * Shows the last tutorial page, which has the same header image shift and styled text as the
 * earlier pages but a single styled range. A continue button records that the tutorial is done,
 * opens SplashActivity and finishes the hosting activity. The image is bottom-aligned once, after
 * the first layout pass, through a self-removing global layout listener.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Intent;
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
import butterknife.OnClick;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.CustomTypefaceSpan;
import ru.galvelor.ekjp.view.activities.SplashActivity;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class TutorialStep4Fragment extends BaseFragment {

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
        View view = inflater.inflate(R.layout.fragment_tutorial_step4, container, false);
        // The binding also attaches the continue button's click handler; the Unbinder is kept for
        // clearing it later.
        unbinder = ButterKnife.bind(this, view);

        // Fires once layout has measured the view and removes itself immediately, so the
        // translation is applied once and not on every later layout.
        headerBackgroundImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // удаляем слушатель
                try {
                    // Uses the removal method available on the running API level; a failure is
                    // printed and the shift still runs.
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
                // Needs a drawable on the view. A width of 1080 and a drawable width of 900 give
                // dx = 90, centring it.
                float dx = (headerBackgroundImage.getMeasuredWidth() - originalDrawableBound.width()) / 2.0f;
                // Using the whole free height puts the drawable's bottom at the view's bottom:
                // heights 500 and 300 give dy = 200.
                float dy = (headerBackgroundImage.getMeasuredHeight() - originalDrawableBound.height());
                // The offset is added after the current matrix's scale, then applied and redrawn.
                Matrix matrix = headerBackgroundImage.getImageMatrix();
                matrix.postTranslate(dx, dy);
                headerBackgroundImage.setImageMatrix(matrix);
                headerBackgroundImage.invalidate();
            }
        });

        contentTextView.setText(getTutorialPage4Spannable());

        return view;
    }

    /**
     * Offsets 32 to 52 are fixed positions in tutorial_content_page_4, so the resolved string
     * needs at least 53 characters or setSpan throws IndexOutOfBoundsException. Edits to the text
     * require recounting.
     */
    private SpannableStringBuilder getTutorialPage4Spannable() {

        Typeface robotoRegular = ResourcesCompat.getFont(getContext(), R.font.roboto_regular);

        String fullText = getString(R.string.tutorial_content_page_4);

        SpannableStringBuilder fullTextSpannable = new SpannableStringBuilder(fullText);

        CustomTypefaceSpan robotoBoldSpan = new CustomTypefaceSpan("", robotoRegular);
        fullTextSpannable.setSpan(robotoBoldSpan, 32, 53, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The colour needs its own span object; reusing the typeface span would move it instead of
        // adding one.
        ForegroundColorSpan blackColor1 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_black));
        fullTextSpannable.setSpan(blackColor1, 32, 53, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return fullTextSpannable;
    }

    /**
     * Writes the TUTORIAL flag as true before leaving, then starts SplashActivity and finishes
     * this activity, so Back does not return to the tutorial.
     */
    @OnClick(R.id.continueButton) void onContinueButtonClick() {
        Settings.getInstance().putBoolean("TUTORIAL", true);
        startActivity(new Intent(getActivity(), SplashActivity.class));
        getActivity().finish();
    }
}
