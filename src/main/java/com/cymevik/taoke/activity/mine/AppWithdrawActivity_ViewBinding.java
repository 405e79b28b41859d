/*
 * Binds twelve views of the withdrawal screen to AppWithdrawActivity fields, and clears all of
 * them in unbind. By default it searches the activity window; the second constructor searches a
 * supplied root view. Each field must be found with its declared type before the constructor
 * returns, and unbind may run only once.
 */
package com.cymevik.taoke.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;

public class AppWithdrawActivity_ViewBinding implements Unbinder {
    private AppWithdrawActivity target;

    @UiThread
    public AppWithdrawActivity_ViewBinding(AppWithdrawActivity target) {
        // Starts from the decor view, the root of the window, so any id in the content layout is
        // reachable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppWithdrawActivity_ViewBinding(AppWithdrawActivity target, View source) {
        this.target = target;

        // Each required lookup stops with an error naming the field if its id is missing from the
        // layout or the view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // Field names need not match ids: ivBack fills iv_back, tx_money fills txMoney, my_balace
        // fills myBalace and all_tx fills allTx.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'iv_back'", ImageView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.right_txt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'right_txt'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.riht = Utils.findRequiredViewAsType(source, R.id.riht, "field 'riht'", TextView.class);
        target.ctop = Utils.findRequiredViewAsType(source, R.id.ctop, "field 'ctop'", LinearLayout.class);
        target.change2 = Utils.findRequiredViewAsType(source, R.id.change2, "field 'change2'", LinearLayout.class);
        target.txMoney = Utils.findRequiredViewAsType(source, R.id.tx_money, "field 'txMoney'", EditText.class);
        target.myBalace = Utils.findRequiredViewAsType(source, R.id.my_balace, "field 'myBalace'", TextView.class);
        target.allTx = Utils.findRequiredViewAsType(source, R.id.all_tx, "field 'allTx'", TextView.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppWithdrawActivity target = this.target;
        // The first unbind clears target, so calling it again throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting every field to null releases the views, so the activity no longer references
        // them after unbinding.
        target.tvTitle = null;
        target.iv_back = null;
        target.iv = null;
        target.right_txt = null;
        target.name = null;
        target.riht = null;
        target.ctop = null;
        target.change2 = null;
        target.txMoney = null;
        target.myBalace = null;
        target.allTx = null;
        target.btnSure = null;
    }
}
