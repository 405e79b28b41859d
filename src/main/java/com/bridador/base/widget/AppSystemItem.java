/*
 * Builds a horizontal settings row in code. It has a title read from the itemTitle attribute that
 * takes the spare width, a content text filled in later through setTitleContent, and a trailing
 * arrow.
 */
package com.bridador.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevik.taoke.R;

/**
 * @Description 设置项一行：左边标题（属性 itemTitle），右边内容（setTitleContent）和箭头
 */
public class AppSystemItem extends LinearLayout {
    private final TextView content;

    public AppSystemItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // 15 dp in pixels: at density 2.0 this is 30 px on every side.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AppSystemItem);
        TextView title = new TextView(context);
        title.setText(array.getString(R.styleable.AppSystemItem_itemTitle));
        array.recycle();
        // Zero width with weight 1 makes the title absorb whatever space the content and arrow
        // leave.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        content = new TextView(context);
        addView(content);
        TextView arrow = new TextView(context);
        arrow.setText(" >");
        addView(arrow);
    }

    public void setTitleContent(String text) {
        content.setText(text);
    }
}
