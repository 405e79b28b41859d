/*
 * Stand-in for the Android-PickerView library's options picker (no registry serves it): written from
 * its caller. A dialog with up to three linked NumberPicker columns; "确定" reports the chosen indexes.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * A dialog of three NumberPickers stands in for the library's bottom wheel popup: all three
 * columns show even when setPicker gets null for the second or third list, where the library hides
 * those wheels, and such an empty column reports index 0.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private NumberPicker column1, column2, column3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title) {
        this.context = context;
        this.listener = listener;
        this.title = title;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void show() {
        LinearLayout columns = new LinearLayout(context);
        column1 = column(columns);
        column2 = column(columns);
        column3 = column(columns);
        fill(column1, options1);
        column1.setOnValueChangedListener((picker, oldVal, newVal) -> linkColumns());
        column2.setOnValueChangedListener((picker, oldVal, newVal) -> linkColumns3());
        linkColumns();
        new AlertDialog.Builder(context).setTitle(title).setView(columns)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> listener.onOptionsSelect(column1.getValue(),
                        column2.getValue(), column3.getValue(), columns))
                .show();
    }

    private NumberPicker column(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void linkColumns() {
        fill(column2, options2 == null ? null : options2.get(column1.getValue()));
        linkColumns3();
    }

    private void linkColumns3() {
        fill(column3, options3 == null ? null : options3.get(column1.getValue()).get(column2.getValue()));
    }

    private void fill(NumberPicker picker, List<T> items) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setValue(0);
        if (items == null || items.isEmpty()) {
            picker.setMaxValue(0);
            return;
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) names[i] = String.valueOf(items.get(i));
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
    }
}
