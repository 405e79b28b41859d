/*
 * Lets the user change their nickname. A tap on save reads the text field; an empty name shows a
 * hint dialog, and anything else is sent through sHttpManager.changeName with the stored token.
 * response parses the reply as a BaseBean. On code "200" it toasts and closes the screen; any
 * other code shows the server's message. Transport errors reach error and are shown as a toast.
 */
package com.cymevik.taoke.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.BaseBean;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.Utils;
import com.cymevik.taoke.R;
import com.cymevik.taoke.utils.SPUtils;


/**
 * 修改昵称: sends the new nickname; the profile screen shows it when it comes back.
 */
@Bind(layoutId = R.layout.app_change_name_activity)
public class AppChangeNameActivity extends BaseActivity implements View.OnClickListener, RxJavaCallBack {
    @BindView(R.id.sName)
    EditText sName;
    @BindView(R.id.sSave)
    Button sSave;

    @Override
    protected void initView() {
        setTitleText("修改昵称");
    }

    @Override
    protected void initListener() {
        sSave.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Only sSave is given this listener, so no check of the view id is needed.
     */
    @Override
    public void onClick(View view) {
        String name = getText(sName);
        if (isEmpty(name)) {
            Utils.hintDialog(this, "昵称不能为空", 2);
            return;
        }
        // The tag "name" is passed back to response as its tag argument; response does not check
        // it, since this screen sends only one request.
        sHttpManager.changeName(this, SPUtils.getToken(), name, "name", this);
    }

    @Override
    public void response(Object o, String tag) {
        // The raw reply is converted with gson, so the server must send a code field that is not
        // null, or equals throws.
        BaseBean bean = gson(o, BaseBean.class);
        if (bean.getCode().equals("200")) {
            toast("修改成功");
            // Finishing returns to the previous screen only after the server has accepted the
            // name; on failure the user stays and can edit again.
            finish();
        } else {
            toast(bean.getMsg());
        }
    }

    @Override
    public void error(String msg) {
        toast(msg);
    }
}
