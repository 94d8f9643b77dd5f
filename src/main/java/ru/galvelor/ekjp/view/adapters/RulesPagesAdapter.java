/*
 * Feeds a list of strings to a spinner-style widget. getView builds the view for the selected item
 * and getDropDownView builds each row of the open list. Both inflate a new layout on every call
 * and put the string at that position into its text1 view. The adapter keeps the caller's list
 * rather than a copy, so addNewItems grows that same list.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.galvelor.ekjp.R;

public class RulesPagesAdapter extends BaseAdapter {
    private ArrayList<String> rulesList;

    public RulesPagesAdapter(ArrayList<String> rulesList) {
        this.rulesList = rulesList;
    }

    @Override
    public int getCount() {
        return rulesList.size();
    }

    @Override
    public Object getItem(int position) {
        return rulesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View spinnerTopContent = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item_for_toolbar_white, parent, false);
        TextView textView = spinnerTopContent.findViewById(R.id.text1);
        textView.setText(rulesList.get(position));
        return spinnerTopContent;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View spinnerDropdown = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_dropdown_item_for_toolbar, parent, false);
        TextView textView = spinnerDropdown.findViewById(R.id.text1);
        textView.setText(rulesList.get(position));
        return spinnerDropdown;
    }

    /**
     * Appends the strings and tells attached views to redraw. If there is no list, it returns
     * without any change.
     */
    public void addNewItems(List<String> strings) {
        if (rulesList == null) {
            return;
        }
        rulesList.addAll(strings);
        notifyDataSetChanged();
    }
}
