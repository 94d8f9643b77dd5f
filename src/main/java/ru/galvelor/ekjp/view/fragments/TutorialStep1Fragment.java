/*
 * Inflates the first tutorial page, binds its text view through ButterKnife and fills it with the
 * page's string resource. The returned Unbinder is kept in the inherited field, which BaseFragment
 * uses to release the binding when the view is destroyed.
 */
package ru.galvelor.ekjp.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

/**
 * First tutorial page. It has no presenter or parent view, so both hooks return null.
 */
public class TutorialStep1Fragment extends BaseFragment {

    @BindView(R.id.contentTextView) TextView contentTextView;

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
        View view = inflater.inflate(R.layout.fragment_tutorial_step1, container, false);
        // The binding must come before setText, because contentTextView stays null until
        // ButterKnife fills it; without the stored unbinder, onDestroyView would not clear the
        // field.
        unbinder = ButterKnife.bind(this, view);
        contentTextView.setText(R.string.tutorial_content_page_1);
        return view;
    }
}
