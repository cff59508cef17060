/*
 * Checks that MainActivity shows and hides tab buttons from the splash prefs, keeps only the
 * chosen tab's fragment visible, and clears the static Constant flags that a returning screen sets
 * once newIntent has read them.
 */
package com.belritec.nj.xnz;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.belritec.nj.xnz.Base.BaseFragment;
import com.belritec.nj.xnz.Fragment.KaBao.AT_KaBao_Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTest {

    @Test
    public void tabsFollowTheSplashSettingsAndReturningScreens() {
        // With both prefs set to "4", the home and loan buttons are GONE and the activity opens on
        // the shop tab.
        App.editor.putString("firstMenu", "4").putString("loanMarket", "4").commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals(View.GONE, main.findViewById(R.id.main_home).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.main_loan).getVisibility());
        assertEquals(MainActivity.SHOP, main.getCurrentTab());

        click(main.findViewById(R.id.main_kabao));
        assertEquals(MainActivity.KABAO, main.getCurrentTab());
        // Among BaseFragments, only KaBao is shown and every other one is hidden. Fragments of
        // other types are not checked.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment) {
                assertEquals(f instanceof AT_KaBao_Fragment, !f.isHidden());
            }
        }

        Constant.Mian = 1;
        Constant.login_my = 1;
        // newIntent is where these one-shot flags are read; afterwards both are back to 0.
        controller.newIntent(new Intent(main, MainActivity.class));
        assertEquals(0, Constant.Mian);
        assertEquals(0, Constant.login_my);
    }
}
