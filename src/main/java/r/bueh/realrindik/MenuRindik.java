/*
 * Plays eleven sampled notes: touching one of eleven image views runs its matching rindik_ method,
 * which animates that view and plays the sample loaded for it. onCreate calls deklarasi first,
 * because the ad request and the touch listeners dereference the view fields it fills. Sound then
 * builds a SoundPool, queues eleven raw resources and keeps their sample IDs in sound1 to sound11.
 * The loaded flag and the volume are shared by the load listener and every play method, and
 * onDestroy releases the pool.
 */
package r.bueh.realrindik;

import android.annotation.SuppressLint;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MenuRindik extends AppCompatActivity {

    /**
     * Key views filled by deklarasi from iv_rindik1 to iv_rindik11; rindikN is the view animated
     * by rindik_N.
     */
    ImageView rindik1,rindik2,rindik3,rindik4,rindik5,rindik6,rindik7,rindik8,rindik9,rindik10,rindik11;
    AdView mAdView;

    SoundPool soundPool;
    AudioManager audioManager;
    /**
     * Sample IDs returned by SoundPool.load, not raw resource IDs; soundN is played by rindik_N
     * and is only valid for the pool that issued it.
     */
    int sound1,sound2,sound3,sound4,sound5,sound6,sound7,sound8,sound9,sound10,sound11;
    /**
     * Caps simultaneous notes at five; a further play makes the pool stop a running stream to stay
     * within the limit.
     */
    static final int MAX_STREAMS = 5;
    /**
     * Stream that the hardware volume keys control while this activity is in front.
     */
    static final int streamType = AudioManager.STREAM_MUSIC;
    /**
     * Gain between 0 and 1 used for both channels of every play; Sound computes it once and it is
     * not recomputed while the activity lives.
     */
    float volume;
    /**
     * Written by the load-complete listener and read by each rindik_ method, which does nothing
     * while it is false.
     */
    boolean loaded;
    AdRequest adRequest;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_rindik);
        // Runs before the ad request and the listener setup below, since both dereference mAdView
        // and the key views it assigns.
        deklarasi();
        // Starts asynchronous loads; until one completes, the loaded check turns every touch into
        // a no-op.
        Sound();
        // Registers the emulator as a test device, so requests made there receive test ads.
        adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR) // emulator
                .build();
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }
        });

        // Runs for each touch event delivered to the view, not only for a completed tap, and
        // returns false so the event is left unconsumed.
        rindik1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rindik_1();
                return false;
            }
        });

        rindik2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rindik_2();
                return false;
            }
        });

        rindik3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rindik_3();
                return false;
            }
        });

        rindik4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rindik_4();
                return false;
            }
        });

        rindik5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rindik_5();
                return false;
            }
        });

        rindik6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rindik_6();
                return false;
            }
        });

        rindik7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rindik_7();
                return false;
            }
        });

        rindik8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rindik_8();
                return false;
            }
        });

        rindik9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rindik_9();
                return false;
            }
        });

        rindik10.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rindik_10();
                return false;
            }
        });

        rindik11.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rindik_11();
                return false;
            }
        });
    }

    /**
     * Reads the music-stream level, builds the pool, registers the load listener before the first
     * load call so every completion reaches it, then queues the eleven samples.
     */
    public void Sound (){
        // AudioManager audio settings for adjusting the volume
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        float curVolume = audioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Both operands are floats, so there is no integer truncation; for example, level 9 of a
        // maximum of 15 gives 0.6, and a muted stream gives 0, so notes play silently.
        volume = curVolume / maxVolume;
        // Suggests an audio stream whose volume should be changed by the hardware volume controls.
        this.setVolumeControlStream(streamType);
        // For Android SDK >= 21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, the pool is configured with AudioAttributes marking game
            // sonification; older releases pass the music stream type to the constructor instead.
            // Both branches cap the pool at MAX_STREAMS.
            AudioAttributes audioAttrib = new AudioAttributes.Builder()
                    // USAGE_GAME: audio played as part of a game
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setAudioAttributes(audioAttrib).setMaxStreams(MAX_STREAMS);
            this.soundPool = builder.build();
        }
        // deprecated versions
        else {
            this.soundPool = new SoundPool(MAX_STREAMS,
                    AudioManager.STREAM_MUSIC, 0);
        }
        // SoundPool OnLoadCompleteListener
        this.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // Called once per finished load with its sampleId and status; neither is checked,
                // so the first completion enables every key.
                loaded = true;}
        });

        // Load given sound

        sound1 = soundPool.load(this, R.raw.r1, 1);
        // Each field keeps the ID of its own resource, rN into soundN, and that ID, not R.raw, is
        // what play expects.
        sound2 = soundPool.load(this, R.raw.r2, 1);
        sound3 = soundPool.load(this, R.raw.r3, 1);
        sound4 = soundPool.load(this, R.raw.r4, 1);
        sound5 = soundPool.load(this, R.raw.r5, 1);
        sound6 = soundPool.load(this, R.raw.r6, 1);
        sound7 = soundPool.load(this, R.raw.r7, 1);
        sound8 = soundPool.load(this, R.raw.r8, 1);
        sound9 = soundPool.load(this, R.raw.r9, 1);
        sound10 = soundPool.load(this, R.raw.r10, 1);
        sound11 = soundPool.load(this, R.raw.r11, 1);

    }
    /**
     * Plays a note only once loaded is true: restarts the button animation on rindik1, then plays
     * sound1 at volume on both channels with priority 1, loop 0 for a single play and rate 1.0f
     * for the recorded pitch.
     */
    public void rindik_1(){
        if (loaded) {
            // The animation is inflated on every call, so a repeated touch restarts it from the
            // beginning.
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            rindik1.startAnimation(anim);
            // The returned stream ID is not kept, so the note plays to its end unless the pool
            // stops it to make room.
            soundPool.play(sound1, volume, volume, 1, 0, 1.0f);
        }
    }

    /**
     * Same steps as rindik_1, with rindik2 and sound2, loaded from r2.
     */
    public void rindik_2(){
        if (loaded) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            rindik2.startAnimation(anim);
            soundPool.play(sound2, volume, volume, 1, 0, 1.0f);
        }
    }

    public void rindik_3(){
        if (loaded) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            rindik3.startAnimation(anim);
            soundPool.play(sound3, volume, volume, 1, 0, 1.0f);
        }
    }

    public void rindik_4(){
        if (loaded) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            rindik4.startAnimation(anim);
            soundPool.play(sound4, volume, volume, 1, 0, 1.0f);
        }
    }

    public void rindik_5(){
        if (loaded) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            rindik5.startAnimation(anim);
            soundPool.play(sound5, volume, volume, 1, 0, 1.0f);
        }
    }

    /**
     * Pairs rindik6 with sound6, loaded from r6; the pattern holds for every key.
     */
    public void rindik_6(){
        if (loaded) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            rindik6.startAnimation(anim);
            soundPool.play(sound6, volume, volume, 1, 0, 1.0f);
        }
    }

    public void rindik_7(){
        if (loaded) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            rindik7.startAnimation(anim);
            soundPool.play(sound7, volume, volume, 1, 0, 1.0f);
        }
    }

    public void rindik_8(){
        if (loaded) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            rindik8.startAnimation(anim);
            soundPool.play(sound8, volume, volume, 1, 0, 1.0f);
        }
    }

    public void rindik_9(){
        if (loaded) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            rindik9.startAnimation(anim);
            soundPool.play(sound9, volume, volume, 1, 0, 1.0f);
        }
    }

    public void rindik_10(){
        if (loaded) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            rindik10.startAnimation(anim);
            soundPool.play(sound10, volume, volume, 1, 0, 1.0f);
        }
    }

    /**
     * Pairs the last key, rindik11, with sound11, loaded from r11.
     */
    public void rindik_11(){
        if (loaded) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            rindik11.startAnimation(anim);
            soundPool.play(sound11, volume, volume, 1, 0, 1.0f);
        }
    }

    /**
     * Binds the banner and the eleven key views from activity_menu_rindik; a missing id leaves its
     * field null, and the listener setup in onCreate then throws.
     */
    public void deklarasi(){
        mAdView = findViewById(R.id.adView);
        rindik1 = findViewById(R.id.iv_rindik1);
        rindik2 = findViewById(R.id.iv_rindik2);
        rindik3 = findViewById(R.id.iv_rindik3);
        rindik4 = findViewById(R.id.iv_rindik4);
        rindik5 = findViewById(R.id.iv_rindik5);
        rindik6 = findViewById(R.id.iv_rindik6);
        rindik7 = findViewById(R.id.iv_rindik7);
        rindik8 = findViewById(R.id.iv_rindik8);
        rindik9 = findViewById(R.id.iv_rindik9);
        rindik10 = findViewById(R.id.iv_rindik10);
        rindik11 = findViewById(R.id.iv_rindik11);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the pool and its loaded samples, which Sound() builds anew on the next visit.
        soundPool.release();
    }

}
