package com.evletec.keedanpeegbkp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The README's start: runs the app from its launcher activity and prints what each screen shows.
 * Its name keeps it out of the default test run; the tests share its steps.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    @Test
    public void run() throws InterruptedException {
        SplashActivity splash = startSplash();
        System.out.println("== Splash");
        print(splash.getWindow().getDecorView());
        View start = splash.findViewById(R.id.btStart);
        if (start.getVisibility() == View.VISIBLE) {
            System.out.println("(tap on Start)");
            start.performClick();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(splash)).setup().get();
        ActionBar bar = main.getSupportActionBar();
        for (int i = 0; i < bar.getTabCount(); i++) {
            bar.selectTab(bar.getTabAt(i));
            idle();
            System.out.println("== Main screen, tab " + bar.getTabAt(i).getText());
            print(page(main, i));
        }
    }

    /** Starts SplashActivity as the launcher does and waits until it has its ads settings. */
    static SplashActivity startSplash() throws InterruptedException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        for (int i = 0; i < 200 && splash.findViewById(R.id.linearRoot).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            idle();
        }
        return splash;
    }

    /** The intent that the activity starts next, waiting up to 5 s, also for its own threads. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        for (int i = 0; i < 100 && shadow.peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        return shadow.getNextStartedActivity();
    }

    static View page(MainActivity main, int position) {
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Texts, [hint: text] of a search box, [picture] and every row of a list or grid. */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getHint() != null) {
            System.out.println("  [" + ((TextView) view).getHint() + ": " + ((TextView) view).getText() + "]");
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ImageView && view.getId() != View.NO_ID) {
            System.out.println("  [picture]");
        } else if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getCount(); i++) {
                print(list.getAdapter().getView(i, null, list));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
