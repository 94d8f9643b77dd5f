/*
 * Spinner adapter over plain strings that shows a hint in place of an empty first entry. Both the
 * closed view and the dropdown go through createItemView. That method lets ArrayAdapter inflate
 * the row from the resource ids given to the constructor, caches a ViewHolder in the row's tag,
 * and writes the display text into it.
 */
package ru.galvelor.ekjp.view.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.galvelor.ekjp.R;

public class BuildingFilterAdapter extends ArrayAdapter<String> {
    public BuildingFilterAdapter(@NonNull Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    /**
     * Linear, case-insensitive search that skips empty entries. For entries "", "abc" and the text
     * "ABC" it returns 1; it returns -1 when nothing matches.
     */
    public int getPositionBytext(String text) {
        for (int i = 0; i < getCount(); i++) {
            String item = getItem(i);
            if (!TextUtils.isEmpty(item) && item.equalsIgnoreCase(text)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent, false);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent, true);
    }

    private View createItemView(int position, View convertView, ViewGroup parent, boolean isDropDown) {
        String item = getItem(position);
        if (item != null) {
            // Only an empty entry at position 0 is replaced with the hint. An empty entry anywhere
            // else shows as blank, and a null entry shows as "".
            if (position == 0 && TextUtils.isEmpty(item)) {
                item = getContext().getString(R.string.filter_building_spinner_hint);
            }
        } else {
            item = "";
        }

        View view = convertView;
        ViewHolder holder;
        if (view == null) {
            // The superclass inflates the row and sets its text. That text is overwritten below
            // with item, so the hint substitution takes effect.
            view = isDropDown ? super.getDropDownView(position, view, parent) : super.getView(position, view, parent);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            // A recycled row is expected to carry the ViewHolder stored in its tag when it was
            // first created.
            holder = (ViewHolder) view.getTag();
        }

        holder.text.setText(item);
        return view;
    }

    class ViewHolder {
        @BindView(R.id.itemTextView)
        TextView text;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
