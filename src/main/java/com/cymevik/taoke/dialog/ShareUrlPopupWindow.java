/*
 * Builds a full-width row of equal text items from a fixed name array and maps each item's index
 * to one OnShareClickListener method. The loop stops before the fifth name unless showWb is true,
 * so the row has four or five items. Every tap first dismisses the popup and then calls the
 * listener.
 */
package com.cymevik.taoke.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/** Share targets along the bottom: WeChat, Moments, QQ, QZone and (when asked for) Weibo. */
public class ShareUrlPopupWindow extends PopupWindow {

    public interface OnShareClickListener {
        void wb();

        void weixin();

        void pengyou();

        void qq();

        void zone();
    }

    public ShareUrlPopupWindow(Activity activity, final OnShareClickListener listener, boolean showWb) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(20, 30, 20, 30);
        String[] names = {"微信", "朋友圈", "QQ", "QQ空间", "微博"};
        for (int i = 0; i < names.length; i++) {
            // Index 4 is the last name, so this break drops only that item; the first four always
            // show.
            if (i == 4 && !showWb) {
                break;
            }
            // A final copy of i, because the anonymous listener cannot capture the changing loop
            // variable.
            final int which = i;
            TextView item = new TextView(activity);
            item.setText(names[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(10, 20, 10, 20);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    switch (which) {
                        case 0:
                            listener.weixin();
                            break;
                        case 1:
                            listener.pengyou();
                            break;
                        case 2:
                            listener.qq();
                            break;
                        case 3:
                            listener.zone();
                            break;
                        // Only index 4 reaches default, since 0 to 3 have their own cases.
                        default:
                            listener.wb();
                            break;
                    }
                }
            });
            layout.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable let a touch outside the row dismiss the popup; the
        // transparent drawable gives it a background that draws no color.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
