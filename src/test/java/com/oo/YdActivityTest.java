/*
 * Robolectric tests for YdActivity, each run on a fresh activity that launch() drives to resumed.
 * The tests feed names into onJniCall and check the outcome through log lines: those under the
 * BusinessAd tag come from the stub ad SDK, and those under ydgame come from the activity itself.
 * Most tests call ShadowLog.clear() first so that the launch-time lines drop out.
 */
package com.oo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YdActivityTest {
    private ActivityController<YdActivity> controller;
    private YdActivity activity;

    @Before
    public void launch() {
        // setup() runs the create, start and resume callbacks in order, which is why the first
        // test finds the activity resumed.
        controller = Robolectric.buildActivity(YdActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Returns only the message texts for one tag, in the order they were logged, so tests can
     * compare whole sequences.
     */
    private static List<String> log(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    /**
     * The activity does its dispatch work through the main looper, so the looper is idled before
     * any test checks the logs.
     */
    private void call(String name) {
        activity.onJniCall(name);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * commit() writes synchronously, so the next checkShop call sees the new count.
     */
    private void setCount(int count) {
        activity.getApplicationContext()
                .getSharedPreferences("com.jlgame.znb.hffk.mmy.v2.playerprefs", Context.MODE_PRIVATE)
                .edit().putInt("GlobalPlayerPrefsInt_WIN%20LOSE%20COUNT", count).commit();
    }

    @Test
    public void launchResumesInitialisesAdsAndRegistersHookAfterOneSecond() {
        assertTrue(activity.isResumed());
        assertEquals(List.of("init com.oo.YdActivity", "onResume com.oo.YdActivity"), log("BusinessAd"));
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Subtracting the current uptime from the next task's due time gives the posting delay; a
        // task posted one second ahead passes the (900, 1000] check.
        long delay = looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        assertTrue(delay > 900 && delay <= 1000);
        looper.idleFor(Duration.ofSeconds(1));
        // A zero time means the queue is empty, so the one-second task ran and posted nothing
        // further.
        assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
    }

    @Test
    public void eachAdNameReachesItsAdCall() {
        ShadowLog.clear();
        String[] names = {"ShowBanner", "HideBanner", "ShowInsert", "ShowFullScreen", "ShowMistakeRewardAd"};
        for (String name : names) {
            call(name);
        }
        assertEquals(List.of("showBanner", "hideBanner", "showInsert", "showFullVideo", "showMistakeRewardAd"),
                log("BusinessAd"));
        ShadowLog.clear();
        // Keeps the exact spelling that dispatch matches; the stub's showReward reports failure at
        // once, so the activity logs its failure text.
        call("ShowRewarVideoAd");
        assertEquals(List.of("callJava: ShowRewarVideoAd", "观看广告失败！"), log("ydgame"));
    }

    @Test
    public void messageShowsLongHintToast() {
        call("message");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("每次启动游戏的首次加载地图会比较慢"));
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void namesAreExactAndOnlyOnTickIsNotLogged() {
        ShadowLog.clear();
        call("showbanner");
        call("Unknown");
        call("OnTick");
        assertEquals(List.of(), log("BusinessAd"));
        assertEquals(List.of("callJava: showbanner", "callJava: Unknown"), log("ydgame"));
    }

    @Test
    public void onJniCallFromAnotherThreadRunsOnTheMainLooper() throws InterruptedException {
        ShadowLog.clear();
        Thread engine = new Thread(() -> activity.onJniCall("ShowBanner"));
        engine.start();
        engine.join();
        // Nothing has run yet, because the call from the other thread only queued work on the main
        // looper.
        assertEquals(List.of(), log("BusinessAd"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("showBanner"), log("BusinessAd"));
    }

    @Test
    public void checkShopAllowsFromThreeWinsAndLosesAndThenStaysAllowed() {
        ShadowLog.clear();
        assertFalse(activity.checkShop());
        setCount(2);
        assertFalse(activity.checkShop());
        setCount(3);
        assertTrue(activity.checkShop());
        setCount(0);
        assertTrue(activity.checkShop());
        // Four calls give only three lines: once a count of 3 has been allowed, the call after
        // setCount(0) returns true without logging.
        assertEquals(List.of("checkShop:0", "checkShop:2", "checkShop:3"), log("BusinessAd"));
    }

    @Test
    public void pauseAndResumeReachTheAdSdk() {
        ShadowLog.clear();
        controller.pause().resume();
        assertEquals(List.of("onPause com.oo.YdActivity", "onResume com.oo.YdActivity"), log("BusinessAd"));
    }
}
