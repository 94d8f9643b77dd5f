/*
 * Spinner adapter over month numbers that shows each one as its capitalised full month name in the
 * default locale. A first entry of zero or less shows a hint string instead. The closed spinner
 * and the dropdown rows both go through createItemView. It lets ArrayAdapter inflate a new row and
 * caches the row's text view in a ViewHolder kept in the view's tag.
 */
package ru.galvelor.ekjp.view.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.joda.time.LocalDate;

import ru.galvelor.ekjp.R;

public class PeriodMonthAdapter extends ArrayAdapter<Integer> {

    private SimpleDateFormat dateFormat;

    public PeriodMonthAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);

        // "LLLL" gives the standalone full month name in the device locale.
        dateFormat = new SimpleDateFormat("LLLL", Locale.getDefault());
    }

    /**
     * Searches by int value; e.g. for items [0, 3, 7], getPosition(7) returns 2 and getPosition(5)
     * returns -1.
     */
    public int getPosition(int item) {
        for (int i = 0; i < getCount(); i++) {
            Integer detectItem = getItem(i);
            if (detectItem != null && detectItem.intValue() == item) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        return createItemView(position, view, viewGroup, false);
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup viewGroup) {
        return createItemView(position, view, viewGroup, true);
    }

    private View createItemView(int position, View view, ViewGroup viewGroup, boolean isDropDown) {
        Integer item = getItem(position);
        String text;
        if (item != null) {
            // Only position 0 can show the hint; any other number must be 1 to 12, or
            // withMonthOfYear throws.
            if (position == 0 && item.intValue() <= 0) {
                //Не выбрано
                text = getContext().getString(R.string.housing_services_period_month_hint);
            } else {
                //Выбран месяц(январь, ноябрь, декабрь)
                LocalDate date = new LocalDate().withMonthOfYear(item);
                // Today's date with only the month replaced, so 3 gives a March date; only the
                // month name is formatted.
                String dateText = dateFormat.format(date.toDate());
                // Upper-cases the first letter, since month names may come back in lower case.
                text = Character.toUpperCase(dateText.charAt(0)) + dateText.substring(1);
            }
        } else {
            text = "";
        }

        ViewHolder holder;
        // A fresh row is inflated by ArrayAdapter from the resource ids given to the constructor,
        // for list or dropdown as asked.
        if (view == null) {
            //Создаем новый view в зависимости от того list это или spinner
            if (isDropDown) {
                view = super.getDropDownView(position, view, viewGroup);
            } else {
                view = super.getView(position, view, viewGroup);
            }
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            // A recycled row already carries its holder, set in an earlier call.
            holder = (ViewHolder)view.getTag();
        }

        holder.text.setText(text);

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
