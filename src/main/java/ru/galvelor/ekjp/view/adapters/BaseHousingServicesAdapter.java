/*
 * ArrayAdapter that shows each ItemHousingServices by its name, both in the closed view and in the
 * drop-down list. Both overrides go through one helper. The helper lets ArrayAdapter inflate a
 * fresh row from the constructor's resource, then caches a ButterKnife holder in the view's tag
 * for reuse.
 */
package ru.galvelor.ekjp.view.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.ItemHousingServices;

public class BaseHousingServicesAdapter extends ArrayAdapter<ItemHousingServices> {

    /**
     * resource is the row layout that ArrayAdapter inflates. It must contain itemTextView for the
     * holder to bind.
     */
    public BaseHousingServicesAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent, false);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent, true);
    }

    private View createItemView(int position, View convertView, ViewGroup parent, boolean isDropDownView) {
        ItemHousingServices item = getItem(position);
        // A null item is shown as an empty string rather than causing a crash.
        String itemText = item != null ? item.getName() : "";

        View view;
        ViewHolder holder;

        if (convertView == null) {
            // ArrayAdapter is asked to inflate only a fresh row. It also writes the item's
            // toString into its own text field, and the name set below goes into itemTextView.
            view = isDropDownView ? super.getDropDownView(position, convertView, parent) : super.getView(position, convertView, parent);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            // A recycled row is expected to carry the holder stored in its tag when it was first
            // created by this method.
            holder = (ViewHolder) view.getTag();
        }

        holder.text.setText(itemText);

        return view;
    }

    class ViewHolder {
        @BindView(R.id.itemTextView) TextView text;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
