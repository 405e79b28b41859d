/*
 * Robolectric tests of the main launcher screen: switching the bottom tabs when runtime
 * permissions are refused or granted, leaving on a double back press, and the search prompt for
 * copied text. open() makes sure the Backend server exists and then builds AppMainActivity.
 * shown() reports which fragment in sFrameLayout is visible. refuse() answers the screen's last
 * permission request with a denial, as the system dialog would.
 */
package com.cymevik.taoke.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.bridador.base.AppConstant;
import com.cymevik.taoke.Backend;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.system.AppMainActivity;
import com.cymevik.taoke.activity.system.SearchTBResultActivity;
import com.cymevik.taoke.fragment.AppClassifyFragment;
import com.cymevik.taoke.fragment.AppHomeFragment;
import com.cymevik.taoke.fragment.AppMainFragment;
import com.cymevik.taoke.fragment.AppMerchantFragment;
import com.cymevik.taoke.fragment.AppMineFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    static AppMainActivity open() {
        // Called only so that the server exists before the activity sends its first requests; the
        // returned value is not needed.
        Backend.server();
        return Robolectric.buildActivity(AppMainActivity.class).setup().get();
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Fragment shown(AppMainActivity a) {
        // Returns the first fragment in sFrameLayout that is not hidden, or null if all are
        // hidden.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.sFrameLayout && !f.isHidden()) return f;
        }
        return null;
    }

    /** J1: the launcher's five tabs; the main and merchant tabs only after their permissions. */
    @Test
    public void tabsOpenAfterTheirPermissions() {
        Backend.login();
        AppMainActivity a = open();
        // Six category tabs mean the home data has loaded before the tab checks begin.
        Backend.await(() -> ((TabLayout) a.findViewById(R.id.cateTab)).getTabCount() == 6);
        assertTrue(shown(a) instanceof AppHomeFragment);
        RadioGroup tabs = a.findViewById(R.id.sGroup);

        tap(a, R.id.sClassify);
        assertTrue(shown(a) instanceof AppClassifyFragment);
        // Without the call permission, the tab asks for it with code 10044; refused, the classify
        // tab stays checked and shown, and a dialog is left showing.
        tap(a, R.id.sCall);
        assertEquals(10044, refuse(a));
        assertEquals(R.id.sClassify, tabs.getCheckedRadioButtonId());
        assertTrue(shown(a) instanceof AppClassifyFragment);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Once the permission is granted, sCall switches at once; sFind still needs GD_MAP and
        // asks with code 10001.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConstant.CALL_REQUEST_PERMISSIONS);
        tap(a, R.id.sCall);
        assertTrue(shown(a) instanceof AppMainFragment);
        tap(a, R.id.sFind);
        // refused, the tab the user came from stays
        assertEquals(10001, refuse(a));
        assertEquals(R.id.sCall, tabs.getCheckedRadioButtonId());
        assertTrue(shown(a) instanceof AppMainFragment);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConstant.GD_MAP);
        tap(a, R.id.sFind);
        assertTrue(shown(a) instanceof AppMerchantFragment);
        assertEquals(R.id.sFind, tabs.getCheckedRadioButtonId());
        tap(a, R.id.sMine);
        assertTrue(shown(a) instanceof AppMineFragment);
    }

    /** The user refuses the permissions the screen asked for last; returns the request code. */
    static int refuse(Activity a) {
        // Robolectric serves a permission request as an activity started for result; the test
        // answers it with every requested permission marked denied.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        int[] refused = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", refused);
        // Delivering the reply through receiveResult lets the activity's normal permission-result
        // handling run.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
        // The request code is returned so the caller can check which permission request was
        // answered.
        return asked.requestCode;
    }

    /** Back leaves only when pressed twice within 2 s. */
    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        AppMainActivity a = open();
        back(a);
        assertEquals("再点击一次, 退出当前应用", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // Moving the clock 2100 ms ahead ends the 2 s window, so the next press counts as a first
        // press again and only the third one finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        back(a);
        assertFalse(a.isFinishing());
        back(a);
        assertTrue(a.isFinishing());
    }

    private static void back(Activity a) {
        // Both key-down and key-up are sent so that the press is complete.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Copied text offers a search only when longer than 19 characters. */
    @Test
    public void longClipboardTextOffersSearch() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The 19-character text is one short of triggering the prompt, so no dialog may appear.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "1234567890123456789"));
        open();
        assertNull(ShadowDialog.getLatestDialog());

        // This text is 20 characters long, enough to trigger the prompt, whose message repeats it.
        String text = "夏季纯棉短袖T恤男女同款宽松圆领上衣新款";
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        AppMainActivity a = open();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(text, String.valueOf(shadowOf(prompt).getMessage()));
        // Confirming the prompt starts a search for the copied text with goods_type "1".
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchTBResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(text, search.getStringExtra("keyword"));
        assertEquals("1", search.getStringExtra("goods_type"));
        // the results hold the goods whose title the pasted text holds
        SearchTBResultActivity results = Robolectric.buildActivity(SearchTBResultActivity.class, search).setup().get();
        // Exactly one goods has a title that contains the copied text.
        Backend.await(() -> ((RecyclerView) results.findViewById(R.id.recyc)).getAdapter().getItemCount() == 1);
    }
}
