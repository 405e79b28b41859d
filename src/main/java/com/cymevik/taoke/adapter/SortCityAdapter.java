/*
 * Lists SortCityModel cities in the order given, which is expected to be grouped by sort letter. A
 * row shows its letter header only when it is the first row carrying that letter.
 * getSectionForPosition gives the row's first letter as a char code, and getPositionForSection
 * scans from the top for the first row with that letter.
 */
package com.cymevik.taoke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cymevik.taoke.R;
import com.cymevik.taoke.view.sortlist.SortCityModel;

import java.util.List;

/**
 * Cities sorted by letter; the first city of each letter shows the letter above it.
 */
public class SortCityAdapter extends BaseAdapter implements SectionIndexer {

    private Context context;
    private List<SortCityModel> list;

    public SortCityAdapter(Context context, List<SortCityModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // A recycled row view is reused as it is, and its two text views are looked up again
            // on each bind.
            view = LayoutInflater.from(context).inflate(R.layout.app_sort_city_item_layout, parent, false);
        }
        TextView sLetter = view.findViewById(R.id.sLetter);
        TextView sName = view.findViewById(R.id.sName);
        SortCityModel model = list.get(position);
        // With rows Anqing(A), Beijing(B), Baoding(B), row 2's section is 'B', whose first
        // position is 1, so row 2 hides its header and row 1 shows it.
        sLetter.setVisibility(position == getPositionForSection(getSectionForPosition(position)) ? View.VISIBLE : View.GONE);
        sLetter.setText(model.getSortLetters());
        sName.setText(model.getName());
        return view;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /** The first position listed under the letter, or -1. */
    @Override
    public int getPositionForSection(int section) {
        // A linear scan from the top, so each header check costs time in proportion to the list
        // size. If the list is not grouped, only the first match of each letter gets a header.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSortLetters().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Precondition: sortLetters is non-empty. Its first char, widened to int, serves as the
        // section number.
        return list.get(position).getSortLetters().charAt(0);
    }
}
