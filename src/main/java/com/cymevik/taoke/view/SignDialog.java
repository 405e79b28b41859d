/*
 * The Builder collects the signed-day count and the reward text of each day, and create inflates
 * the dialog layout, writes the streak line, adds one equal-width cell per reward and makes the OK
 * button dismiss the dialog. A cell whose 0-based index is below the day count gets the done
 * style.
 */
package com.cymevik.taoke.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevik.taoke.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Daily sign-in dialog: the reward of each day of the round, the days signed so far highlighted.
 */
public class SignDialog extends Dialog {

    public SignDialog(Activity activity) {
        super(activity, R.style.SignDialog);
    }

    public static class Builder {
        private final Activity activity;
        private int day;
        /**
         * Empty by default, so create without setScores shows no day cells.
         */
        private List<String> scores = new ArrayList<>();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setDay(int day) {
            this.day = day;
            return this;
        }

        public Builder setScores(List<String> scores) {
            // The list is kept as given, not copied, and must not be null, because create calls
            // its size.
            this.scores = scores;
            return this;
        }

        public SignDialog create() {
            final SignDialog dialog = new SignDialog(activity);
            View root = View.inflate(activity, R.layout.dialog_sign, null);
            ((TextView) root.findViewById(R.id.sSignDay)).setText("已连续签到" + day + "天");
            LinearLayout days = root.findViewById(R.id.sSignDays);
            for (int i = 0; i < scores.size(); i++) {
                TextView cell = new TextView(activity);
                cell.setGravity(Gravity.CENTER);
                cell.setText("第" + (i + 1) + "天\n+" + scores.get(i));
                // Example: day 3 with seven rewards highlights the first three cells, 第1天 to 第3天.
                cell.setTextColor(i < day ? 0xFFFFFFFF : 0xFF666666);
                cell.setBackgroundResource(i < day ? R.drawable.sign_day_done : R.drawable.sign_day);
                // Width 0 with weight 1 splits the row evenly among the cells.
                days.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            root.findViewById(R.id.sSignOk).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(root);
            return dialog;
        }
    }
}
