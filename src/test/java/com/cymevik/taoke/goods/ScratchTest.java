package com.cymevik.taoke.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.cymevik.taoke.Backend;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.mine.AppChangeNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void changeName() {
        ApiServer.User u = Backend.login();
        AppChangeNameActivity a = Robolectric.buildActivity(AppChangeNameActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.sName)).setText("小明");
        a.findViewById(R.id.sSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Backend.await(a::isFinishing);
        assertEquals("小明", u.nickName);
    }
}
