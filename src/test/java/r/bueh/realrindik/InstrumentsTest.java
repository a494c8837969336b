/*
 * Robolectric tests that drive the two instrument screens through window touch dispatch and read
 * back, from the shadow SoundPool, which sample each key played and at what volume. The
 * before-step fixes the music stream at 9 of 15, so each playback is expected at 0.6 on both
 * channels. Each test builds its activity with setup, checks the banner, then taps keys and
 * asserts one playback and a scale animation per key.
 */
package r.bueh.realrindik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.ScaleAnimation;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class InstrumentsTest {

    @Before
    public void setMusicVolumeToNineOfFifteen() {
        AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        // Guards the arithmetic the volume checks depend on: 9 / 15 = 0.6 only if the maximum is
        // 15; flag 0 shows no volume UI.
        assertEquals(15, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
    }

    @Test
    public void rindikKeysPlayTheirOwnSampleOncePerTapOnlyAfterLoading() {
        MenuRindik rindik = Robolectric.buildActivity(MenuRindik.class).setup().get();
        ShadowSoundPool pool = shadowOf(rindik.soundPool);
        assertBannerShows(rindik.mAdView, rindik.adRequest);

        tap(rindik.rindik1);
        // Before the pool reports r1 loaded, a tap must neither play nor start the press
        // animation.
        assertFalse(pool.wasResourcePlayed(R.raw.r1));
        assertNull(rindik.rindik1.getAnimation());

        // Only r1 is reported loaded, yet the test expects r11 to play too.
        pool.notifyResourceLoaded(R.raw.r1, true);
        tap(rindik.rindik1);
        tap(rindik.rindik11);
        assertPlayedOnceWithPress(pool, R.raw.r1, rindik.rindik1);
        assertPlayedOnceWithPress(pool, R.raw.r11, rindik.rindik11);
    }

    /** Keys 1-5, 6-12 and 13 draw on three sample groups; key 13's listener is attached before 12's. */
    @Test
    public void genderKeysPlayTheirOwnSampleGroup() {
        menuGendik gender = Robolectric.buildActivity(menuGendik.class).setup().get();
        ShadowSoundPool pool = shadowOf(gender.soundPool);
        assertBannerShows(gender.mAdView, gender.adRequest);

        // Only ga1, the key-13 sample, is reported loaded before all four taps.
        pool.notifyResourceLoaded(R.raw.ga1, true);
        tap(gender.gender1);
        tap(gender.gender6);
        tap(gender.gender12);
        tap(gender.gender13);
        assertPlayedOnceWithPress(pool, R.raw.ak1, gender.gender1);
        assertPlayedOnceWithPress(pool, R.raw.g1, gender.gender6);
        assertPlayedOnceWithPress(pool, R.raw.g7, gender.gender12);
        assertPlayedOnceWithPress(pool, R.raw.ga1, gender.gender13);
    }

    /** A finger down and up at the key's centre, dispatched from the window as a touch is. */
    private static void tap(View key) {
        int[] at = new int[2];
        key.getLocationInWindow(at);
        // Centre in window coordinates: a key at (40, 100) sized 80 by 60 is tapped at (80, 130).
        float x = at[0] + key.getWidth() / 2f, y = at[1] + key.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Dispatching from the root view sends the events through hit-testing, so the key receives
        // them only if it is hit at that point, as with a real touch.
        key.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        key.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void assertPlayedOnceWithPress(ShadowSoundPool pool, int sample, View key) {
        List<ShadowSoundPool.Playback> playbacks = pool.getResourcePlaybacks(sample);
        // Exactly one playback: a second play per tap, or none, fails here.
        assertEquals(1, playbacks.size());
        assertEquals(0.6f, playbacks.get(0).leftVolume, 1e-6);
        assertEquals(0.6f, playbacks.get(0).rightVolume, 1e-6);
        assertTrue(key.getAnimation() instanceof ScaleAnimation);
    }

    private static void assertBannerShows(AdView banner, AdRequest request) {
        assertNotNull(request);
        assertTrue(banner.isShown());
        assertTrue(banner.getHeight() > 0);
    }
}
