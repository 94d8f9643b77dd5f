/*
 * Shows a list of FeedbackTheme items, one row per theme with its name, and forwards a tap on a
 * row to the presenter. onCreateViewHolder inflates item_feedback_theme, and the ViewHolder binds
 * its text view through ButterKnife. onBindViewHolder then fills that holder from the inherited
 * items list at the same position.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.FeedbackTheme;
import ru.galvelor.ekjp.presenter.FeedbackPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.adapters.base.BaseRecyclerAdapter;

public class FeedbackThemesAdapter extends BaseRecyclerAdapter<FeedbackTheme> {

    public FeedbackThemesAdapter(BasePresenter presenter) {
        super(presenter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_feedback_theme, parent, false);
        return new FeedbackThemesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FeedbackThemesAdapter.ViewHolder viewHolder = (FeedbackThemesAdapter.ViewHolder) holder;

        final FeedbackTheme theme = items.get(position);

        // Rows get a click listener only when the presenter is a FeedbackPresenter; with any other
        // presenter no listener is set here, but the name is still shown.
        if (presenter instanceof FeedbackPresenter) {

            // The lambda captures this position's theme, so rebinding a recycled holder replaces
            // the listener with one for the new theme.
            viewHolder.view.setOnClickListener(v -> ((FeedbackPresenter) presenter).onSelectFeedbackTheme(theme));
        }
        viewHolder.themeNameTextView.setText(theme.getName());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The whole row view is kept so the click listener covers the entire item rather than only
         * the text.
         */
        View view;
        @BindView(R.id.themeNameTextView)
        TextView themeNameTextView;

        ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
        }

    }


}
