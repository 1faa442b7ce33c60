/*
 * Robolectric tests that walk the app screen by screen, from the launcher through the main menu,
 * center screen, guide list and starter to the guide page. Time on the main looper is virtual and
 * only moves when idle is called, which is how the launch delay is measured. Each started intent
 * is taken from the activity's shadow queue, so every assertStarted or next call consumes one
 * intent and their order matters. assertAdsPlaced expects exactly one child in each ad container,
 * one per ad call.
 */
package com.dalvivan.gameplay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.*;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** A test a job of shared/jobs.md; the ad stand-in (job 10) is checked on each screen. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launchOnline() {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        assertRetry(launcher, false);
        // At 4900 ms nothing has started yet and at 5000 ms the main menu has, so the launch delay
        // falls in the last 100 ms of that span.
        idle(4900);
        assertNull(next(launcher));
        idle(100);
        assertStarted(launcher, MainActivity.class);
        // The launcher finishes itself once it hands off to the main menu.
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void launchOfflineThenRetry() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The current network is saved so it can be restored later in the test.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        assertRetry(launcher, true);
        launcher.tryBtn.performClick();
        idle(5000);
        assertRetry(launcher, true);
        // While still offline, a retry followed by 5000 ms starts nothing and leaves the retry
        // controls visible.
        assertNull(next(launcher));
        shadowOf(cm).setActiveNetworkInfo(online);
        launcher.tryBtn.performClick();
        // Once the network is back, a retry swaps the retry controls for the loading animation
        // straight away.
        assertRetry(launcher, false);
        idle(5000);
        assertStarted(launcher, MainActivity.class);
        // Only one start happens, so the earlier offline retries queued nothing.
        assertNull(next(launcher));
    }

    @Test
    public void mainMenuGuide() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertAdsPlaced(main, R.id.main_banner_container, R.id.main_native_container);
        press(main, "Guide");
        assertStarted(main, CenterActivity.class);
    }

    @Test
    public void rate() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        press(main, "Rate");
        Intent intent = next(main);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.dalvivan.gameplay", intent.getDataString());
    }

    @Test
    public void backKeepsMainMenu() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.onBackPressed();
        assertFalse(main.isFinishing());
    }

    @Test
    public void centerStart() {
        CenterActivity center = Robolectric.setupActivity(CenterActivity.class);
        assertAdsPlaced(center, R.id.center_banner_container, R.id.center_native_container);
        press(center, "Start");
        assertStarted(center, RecyclerActivity.class);
    }

    @Test
    public void guideList() {
        RecyclerActivity list = Robolectric.setupActivity(RecyclerActivity.class);
        // Running the due tasks lets the RecyclerView lay out its rows before they are read.
        idle(0);
        assertAdsPlaced(list, R.id.recycler_banner_container);
        assertEquals(3, list.recyclerView.getAdapter().getItemCount());
        // Child 1 is the second guide in the resource arrays.
        TextView row = (TextView) list.recyclerView.getChildAt(1);
        assertEquals("Controls", row.getText().toString());
        row.performClick();
        assertExtras(assertStarted(list, StarterActivity.class), "Controls", "file:///android_asset/guide.png", "Tap to jump and swipe to move.");
    }

    @Test
    public void starterOpen() {
        StarterActivity starter = Robolectric.buildActivity(StarterActivity.class, guide("I")).setup().get();
        assertAdsPlaced(starter, R.id.starter_native_container, R.id.starter_banner_container);
        press(starter, "Open");
        // The starter passes all three extras on unchanged.
        assertExtras(assertStarted(starter, ContentActivity.class), "T", "I", "P");
    }

    @Test
    public void guidePageWithoutImage() throws InterruptedException {
        ContentActivity page = content("");
        assertEquals("T", page.guideHeading.getText().toString());
        assertEquals("P", page.guideParagraph.getText().toString());
        // An empty image falls back to the default background drawable.
        assertEquals(R.drawable.default_background, figure(page));
        assertAdsPlaced(page, R.id.content_native_container);
    }

    @Test
    public void guidePageImageLoadsOrFails() throws InterruptedException {
        ContentActivity page = content("file:///android_asset/guide.png");
        assertNotEquals(R.drawable.default_background, figure(page));
        assertNull(ShadowToast.getLatestToast());
        // A missing asset falls back to the default drawable and shows the error toast.
        page = content("file:///android_asset/missing.png");
        assertEquals(R.drawable.default_background, figure(page));
        assertEquals("An error occurred", ShadowToast.getTextOfLatestToast());
    }

    /** Opens a guide page and waits for Picasso, which loads on its own thread, to set the figure. */
    private static ContentActivity content(String image) throws InterruptedException {
        ContentActivity page = Robolectric.buildActivity(ContentActivity.class, guide(image)).setup().get();
        // At most 100 rounds of 20 ms real sleep plus 20 ms looper time, so roughly 2 s before it
        // gives up and returns a page whose figure may still be null.
        for (int i = 0; i < 100 && page.guideFigure.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle(20);
        }
        return page;
    }

    private static int figure(ContentActivity page) {
        // A bitmap decoded from a file has no resource id, so only the fallback drawable matches
        // default_background.
        return shadowOf(page.guideFigure.getDrawable()).getCreatedFromResId();
    }

    private static Intent guide(String image) {
        return new Intent().putExtra("title", "T").putExtra("image", image).putExtra("paragraph", "P");
    }

    private static void press(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Only Buttons are clicked, so a plain TextView with matching text does not count; text
        // matching ignores case and accepts substrings, and every matching button is clicked.
        for (View view : found) if (view instanceof Button) view.performClick();
    }

    private static void idle(long millis) {
        // Moves the paused main looper's clock forward and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Intent next(Activity activity) {
        // Removes and returns the oldest started intent, or null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent assertStarted(Activity activity, Class<?> screen) {
        Intent intent = next(activity);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void assertExtras(Intent intent, String title, String image, String paragraph) {
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(image, intent.getStringExtra("image"));
        assertEquals(paragraph, intent.getStringExtra("paragraph"));
    }

    private static void assertAdsPlaced(Activity activity, int... containers) {
        // A screen that placed the same ad twice would have two children and fail here.
        for (int id : containers) assertEquals(1, ((ViewGroup) activity.findViewById(id)).getChildCount());
    }

    private static void assertRetry(LauncherActivity launcher, boolean shown) {
        // The retry button and the connection text always share one visibility, and the loading
        // animation takes the opposite.
        int retry = shown ? View.VISIBLE : View.GONE;
        assertEquals(retry, launcher.tryBtn.getVisibility());
        assertEquals(retry, launcher.cnxTxt.getVisibility());
        assertEquals(shown ? View.GONE : View.VISIBLE, launcher.loadingAnim.getVisibility());
    }
}
