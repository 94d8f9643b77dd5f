/*
 * Supplies rows for a list or spinner of year entries. The closed view and the drop-down share one
 * builder that shows each year's number, but a leading entry with a year of zero or below shows a
 * hint string instead. Rows are created by the ArrayAdapter base and reused through a holder kept
 * in the view's tag. getPosition maps a year number back to its index.
 */
package ru.galvelor.ekjp.view.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.YearWithMonths;

public class PeriodYearAdapter extends ArrayAdapter<YearWithMonths> {

    public PeriodYearAdapter(@NonNull Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    /**
     * Linear search that returns the index of the first entry whose year matches, skipping null
     * entries, or -1 if none matches. For example, with entries hint, 2021 and 2022, year 2022
     * gives 2 and year 1999 gives -1.
     */
    public int getPosition(int year) {
        int position = -1;
        for(int i = 0; i < getCount(); i++) {
            YearWithMonths item = getItem(i) ;
            if (item != null && item.getYear() == year) {
                position = i;
                break;
            }
        }
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return createItemView(position, convertView, parent, false);
    }

    @NonNull
    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return createItemView(position, convertView, parent, true);
    }

    @NonNull
    private View createItemView(int position, View convertView, @NonNull ViewGroup parent, boolean isDropDown) {
        YearWithMonths item = getItem(position);
        // A null item leaves the row text empty.
        String itemText = "";
        if (item != null) {
            // Only position 0 can show the hint, so a non-positive year at any other position is
            // shown as its number, such as "0".
            if (position == 0 && item.getYear() <= 0) {
                itemText = getContext().getString(R.string.housing_services_period_year_hint);
            } else {
                itemText = String.valueOf(item.getYear());
            }
        }

        ViewHolder holder;
        // A new row is built by the base class, and its holder is saved as the tag. A recycled
        // view must already carry this holder in its tag, or the cast fails.
        if (convertView == null) {
            convertView = (isDropDown) ? super.getDropDownView(position, convertView, parent) : super.getView(position, convertView, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Replaces any text left by the base class or by a previous use of the recycled view.
        holder.text.setText(itemText);

        return convertView;
    }

    /**
     * Bound with ButterKnife, which looks up itemTextView when the holder is created.
     */
    class ViewHolder {
        @BindView(R.id.itemTextView)
        TextView text;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
