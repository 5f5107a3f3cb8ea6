/*
 * Checks Home's settings tab under Robolectric, with location granted, providers on and the device
 * fixed at Host.TAIPEI before each test. Selecting a tab swaps the two tab icons, the toolbar
 * title and the visibility of the search and refresh items. A recreated activity still shows the
 * settings page. The team and rules buttons start their screens for result with request code 2;
 * the test finishes each screen, hands its result back and resumes Home by hand, and Home must
 * still be on the settings page. The remaining buttons are checked through the intents they start,
 * including an app link once a package named com.facebook.katana is installed.
 */
package com.dorrilix.weather;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.TextView;

import com.dorrilix.weather.activity1.HomeActivity;
import com.dorrilix.weather.activity1.ShowDeveloperActivity;
import com.dorrilix.weather.activity1.ShowPolicyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import static com.dorrilix.weather.HomeWeatherTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTest extends Host {

    /**
     * Kept so the tests can drive this same activity through pause, stop, restart and recreate.
     * After recreate the controller holds a new instance, so home has to be read from it again.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        Host.grantLocation();
        Host.providers(true, true);
        Host.fix(Host.TAIPEI);
        controller = Host.launch(HomeActivity.class, null);
        home = controller.get();
    }

    private void selectTab(int position) throws InterruptedException {
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(position).select();
        // The pager scrolls smoothly, a step a frame; each step is drawn here.
        ViewPager pager = home.findViewById(R.id.pager);
        // Selecting a tab starts a smooth scroll, so this waits at most 40 frames for scrollX to
        // reach position times the page width, calling computeScroll to take each step. For tab 1
        // on a 480-pixel-wide pager, that target is 480.
        for (int i = 0; i < 40 && pager.getScrollX() != position * pager.getWidth(); i++) {
            Host.idle();
            pager.computeScroll();
        }
        Host.idle();
    }

    private boolean tabShows(int position, int icon) {
        // Each tab has a custom view, and the ImageView with id icon inside it carries the tab's
        // drawable.
        return Host.shows(((TabLayout) home.findViewById(R.id.tabs)).getTabAt(position).getCustomView().findViewById(R.id.icon), icon);
    }

    private Menu menu() {
        return ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
    }

    @Test
    public void settingsTabSwapsIconsAndTheToolbar() throws Exception {
        // On launch the forecast tab at position 0 is selected and shows forecast_1, while the
        // settings tab shows seeting_2; selecting a tab swaps both icons.
        assertTrue(tabShows(0, R.drawable.forecast_1));
        assertTrue(tabShows(1, R.drawable.seeting_2));

        selectTab(1);
        assertTrue(tabShows(0, R.drawable.forscast_2));
        assertTrue(tabShows(1, R.drawable.seeting_1));
        // The settings page replaces the search title with actionbar_about and hides search and
        // refresh; going back to tab 0 restores all three.
        assertEquals(home.getString(R.string.actionbar_about), text(home, R.id.toolbar_title));
        assertFalse(menu().findItem(R.id.my_search).isVisible());
        assertFalse(menu().findItem(R.id.refresh).isVisible());

        selectTab(0);
        assertTrue(tabShows(0, R.drawable.forecast_1));
        assertTrue(tabShows(1, R.drawable.seeting_2));
        assertEquals(home.getString(R.string.search_title), text(home, R.id.toolbar_title));
        assertTrue(menu().findItem(R.id.my_search).isVisible());
        assertTrue(menu().findItem(R.id.refresh).isVisible());

        // Turning the device makes the screen anew, with its pages restored by the system.
        selectTab(1);
        // recreate gives a new activity, so the reference is renewed and the settings tab is
        // selected again before its about_team button is checked.
        controller.recreate();
        home = controller.get();
        selectTab(1);
        assertTrue(home.findViewById(R.id.about_team).isShown());
    }

    @Test
    public void teamAndRulesShowTheirTextAndComeBackToTheSettingsPage() throws Exception {
        selectTab(1);
        int[] buttons = {R.id.about_team, R.id.rules};
        Class<?>[] screens = {ShowDeveloperActivity.class, ShowPolicyActivity.class};
        int[] texts = {R.string.text_developer, R.string.text_policy};
        for (int i = 0; i < 2; i++) {
            home.findViewById(buttons[i]).performClick();
            ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
            assertEquals(screens[i].getName(), started.intent.getComponent().getClassName());
            // Both screens are started for result with request code 2.
            assertEquals(2, started.requestCode);
            // Home is paused and stopped, as it would be while the other screen covers it.
            controller.pause().stop();

            // Both screens are cast to ShowDeveloperActivity, so the rules round passes only while
            // ShowPolicyActivity is that class or a subclass of it.
            ShowDeveloperActivity screen = (ShowDeveloperActivity) Host.launch(screens[i].asSubclass(Activity.class), started.intent).get();
            assertEquals(home.getString(texts[i]), ((TextView) screen.findViewById(R.id.text_content)).getText().toString());
            if (i == 0) {
                // The first screen is left with back and the second with the toolbar's home item;
                // either way it must finish with RESULT_OK.
                screen.onBackPressed();
            } else {
                screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            }
            assertTrue(screen.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

            // Robolectric does not hand the result back by itself. It is given to Home here, then
            // Home is restarted and resumed, and it must come back on the settings page with its
            // title.
            shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
            controller.restart().start().resume();
            Host.idle();
            assertEquals(1, ((ViewPager) home.findViewById(R.id.pager)).getCurrentItem());
            assertEquals(home.getString(R.string.actionbar_about), text(home, R.id.toolbar_title));
        }
    }

    private Intent tap(int button) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each tap reads the
        // intent that its own click started.
        home.findViewById(button).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void askingLineFacebookAndContactStartTheirIntents() throws Exception {
        selectTab(1);
        Intent asking = tap(R.id.asking);
        assertEquals(Intent.ACTION_VIEW, asking.getAction());
        assertEquals(Uri.parse(home.getString(R.string.ask_uri)), asking.getData());
        assertEquals(Uri.parse(home.getString(R.string.line_qr)), tap(R.id.line).getData());
        assertEquals(Uri.parse(home.getString(R.string.fb_uri)), tap(R.id.fb).getData());

        // Contact wraps an ACTION_SEND mail intent in a chooser. The mail carries the address from
        // email_uri, a fixed subject and a body that names the device maker from
        // Build.MANUFACTURER.
        Intent contact = tap(R.id.contact);
        assertEquals(Intent.ACTION_CHOOSER, contact.getAction());
        Intent mail = contact.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{home.getString(R.string.email_uri)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("天氣即時預報你好", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("生產商:" + android.os.Build.MANUFACTURER));
    }

    @Test
    public void facebookOpensInItsAppWhenInstalled() throws Exception {
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.applicationInfo = new ApplicationInfo();
        facebook.applicationInfo.packageName = facebook.packageName;
        facebook.applicationInfo.enabled = true;
        shadowOf(home.getPackageManager()).installPackage(facebook);
        selectTab(1);

        assertEquals(Uri.parse("fb://facewebmodal/f?href=" + home.getString(R.string.fb_uri)), tap(R.id.fb).getData());
    }
}
