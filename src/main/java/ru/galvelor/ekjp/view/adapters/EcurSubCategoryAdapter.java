/*
 * Lists EcurSubCategory items as rows of a single type, each showing the item's name. When the
 * adapter's presenter is a CreateViolationPresenter, tapping a row passes that row's item to
 * onSelectCategory. With any other presenter, this adapter makes the rows clickable to nothing.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.EcurSubCategory;
import ru.galvelor.ekjp.presenter.CreateViolationPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.adapters.base.BaseRecyclerAdapter;

public class EcurSubCategoryAdapter extends BaseRecyclerAdapter<EcurSubCategory> {

	public EcurSubCategoryAdapter(BasePresenter presenter) {
		super(presenter);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
		return new ViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Every holder comes from onCreateViewHolder, which only creates ViewHolder, so this cast
		// always succeeds.
		ViewHolder viewHolder = (ViewHolder) holder;
		EcurSubCategory item = items.get(position);
		viewHolder.categoryTitleTextView.setText(item.getName());

		if (presenter instanceof CreateViolationPresenter) {
			// The listener is replaced on every bind. The lambda captures the current item, so a
			// recycled row reports the item it now shows.
			viewHolder.view.setOnClickListener(view -> ((CreateViolationPresenter) presenter).onSelectCategory(item));
		}
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.categoryTitleTextView)
		TextView categoryTitleTextView;
		@BindView(R.id.categoryIconView)
		SimpleDraweeView categoryIconView;

		/**
		 * Row root, used as the click target.
		 */
		View view;

		ViewHolder(View itemView) {
			super(itemView);
			view = itemView;
			ButterKnife.bind(this, itemView);
		}
	}
}
