/*
 * Plays thirteen sampled notes. deklarasi fills the view fields, Sound computes a volume and
 * queues loads into a new SoundPool, and each touched view calls its gender_ method, which
 * animates it and plays its sample. The load listener and every gender_ method share the loaded
 * flag and the volume. onCreate fills the views before requesting the banner ad and attaching
 * listeners, and onDestroy releases the pool.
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

/**
 * Thirteen tappable images. Key n (gendern) plays soundn, loaded from ak1–ak5 for keys 1–5, g1–g7
 * for keys 6–12, and ga1 for key 13. Keep the view, sound field, raw resource and gender_ method
 * aligned when changing a key.
 */
public class menuGendik extends AppCompatActivity {
    /**
     * Key views bound by deklarasi from ivGender1 to ivGender13; each view's listener calls the
     * gender_ method that animates that same view.
     */
    ImageView gender1,gender2,gender3,gender4,gender5,gender6,gender7,gender8,gender9,gender10,gender11,gender12,gender13;
    AdView mAdView;

    SoundPool soundPool;
    AudioManager audioManager;
    /**
     * Sample IDs from SoundPool.load; Sound assigns sound1 to sound13, and each is played by
     * exactly one gender_ method.
     */
    int sound1,sound2,sound3,sound4,sound5,sound6,sound7,sound8,sound9,sound10,sound11,sound12,sound13,sound14;
    /**
     * At most five notes sound at once; a further play makes the pool stop a running stream to
     * stay within the limit.
     */
    static final int MAX_STREAMS = 5;
    /**
     * Stream that the hardware volume keys control while this activity is shown, applied through
     * setVolumeControlStream in Sound.
     */
    static final int streamType = AudioManager.STREAM_MUSIC;
    /**
     * Gain between 0 and 1 for both channels of every play, fixed at the value Sound computed at
     * creation.
     */
    float volume;
    /**
     * False until the load listener runs; every gender_ method checks it before animating or
     * playing.
     */
    boolean loaded;
    AdRequest adRequest;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_gendik);
        // Must precede the ad request and listener setup, which dereference mAdView and the
        // thirteen gender views it assigns.
        deklarasi();
        // Loads begin here and finish later on their own; until one completes, taps are ignored by
        // the loaded check.
        Sound();

        // The emulator is registered as a test device, so ads requested there are test ads.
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

        // Fires for each touch event the view receives, not once per tap, and returns false so the
        // event stays unconsumed.
        gender1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gender_satu();
                return false;
            }
        });

        gender2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gender_dua();
                return false;
            }
        });

        gender3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gender_tiga();
                return false;
            }
        });

        gender4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gender_empat();
                return false;
            }
        });

        gender5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gender_lima();
                return false;
            }
        });

        gender6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gender_enam();
                return false;
            }
        });

        gender7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gender_tujuh();
                return false;
            }
        });

        gender8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gender_delapan();
                return false;
            }
        });

        gender9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gender_sembilan();
                return false;
            }
        });

        gender10.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gender_sepuluh();
                return false;
            }
        });

        gender11.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gender_sebelas();
                return false;
            }
        });

        // Attached before gender12's listener. The order is irrelevant because each view has its
        // own listener.
        gender13.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gender_tigabelas();
                return false;
            }
        });

        gender12.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gender_duabelas();
                return false;
            }
        });
    }

    /**
     * Reads the music-stream level, builds the pool and sets its load listener before any load
     * call so no completion is missed, then queues thirteen samples from three resource groups.
     */
    public void Sound (){
        // AudioManager audio settings for adjusting the volume
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        float curVolume = audioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Float division gives a fraction of the maximum; for example, level 5 of 15 gives about
        // 0.333, and a muted stream gives 0.
        volume = curVolume / maxVolume;
        // Suggests an audio stream whose volume should be changed by the hardware volume controls.
        this.setVolumeControlStream(streamType);
        // For Android SDK >= 21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // API 21 and later configure the pool through AudioAttributes marking game
            // sonification, and older releases pass the music stream type to the constructor; both
            // limit it to MAX_STREAMS.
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
                // Invoked per completed load; sampleId and status are ignored, so the first
                // finished sample unlocks all thirteen keys.
                loaded = true;}
        });

        // Load given sound

        sound1 = soundPool.load(this, R.raw.ak1, 1);
        // ak2 through ga1 land in sound2 through sound13 in the listed order; play needs these
        // returned IDs, not the R.raw values.
        sound2 = soundPool.load(this, R.raw.ak2, 1);
        sound3 = soundPool.load(this, R.raw.ak3, 1);
        sound4 = soundPool.load(this, R.raw.ak4, 1);
        sound5 = soundPool.load(this, R.raw.ak5, 1);
        sound6 = soundPool.load(this, R.raw.g1, 1);
        sound7 = soundPool.load(this, R.raw.g2, 1);
        sound8 = soundPool.load(this, R.raw.g3, 1);
        sound9 = soundPool.load(this, R.raw.g4, 1);
        sound10 = soundPool.load(this, R.raw.g5, 1);
        sound11 = soundPool.load(this, R.raw.g6, 1);
        sound12 = soundPool.load(this, R.raw.g7, 1);
        sound13 = soundPool.load(this, R.raw.ga1, 1);

    }

    /**
     * Acts only once loaded is true: restarts the button animation on gender1, then plays sound1
     * at volume on both channels, priority 1, loop 0 for one play and rate 1.0f for the recorded
     * pitch.
     */
    public void gender_satu(){
        if (loaded) {
            // A fresh animation is inflated on each call, so repeated touches restart it from the
            // start.
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            gender1.startAnimation(anim);
            // The stream ID from play is dropped, so the note runs to its end unless the pool
            // stops it to make room.
            soundPool.play(sound1, volume, volume, 1, 0, 1.0f);
        }
    }

    /**
     * Same steps for gender2 and sound2, loaded from ak2.
     */
    public void gender_dua(){
        if (loaded) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            gender2.startAnimation(anim);
            soundPool.play(sound2, volume, volume, 1, 0, 1.0f);
        }
    }

    public void gender_tiga(){
        if (loaded) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            gender3.startAnimation(anim);
            soundPool.play(sound3, volume, volume, 1, 0, 1.0f);
        }
    }

    public void gender_empat(){
        if (loaded) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            gender4.startAnimation(anim);
            soundPool.play(sound4, volume, volume, 1, 0, 1.0f);
        }
    }

    public void gender_lima(){
        if (loaded) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            gender5.startAnimation(anim);
            soundPool.play(sound5, volume, volume, 1, 0, 1.0f);
        }
    }

    /**
     * First key using the g samples: sound6 comes from g1.
     */
    public void gender_enam(){
        if (loaded) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            gender6.startAnimation(anim);
            soundPool.play(sound6, volume, volume, 1, 0, 1.0f);
        }
    }

    public void gender_tujuh(){
        if (loaded) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            gender7.startAnimation(anim);
            soundPool.play(sound7, volume, volume, 1, 0, 1.0f);
        }
    }

    public void gender_delapan(){
        if (loaded) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            gender8.startAnimation(anim);
            soundPool.play(sound8, volume, volume, 1, 0, 1.0f);
        }
    }

    public void gender_sembilan(){
        if (loaded) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            gender9.startAnimation(anim);
            soundPool.play(sound9, volume, volume, 1, 0, 1.0f);
        }
    }

    /**
     * Plays sound10, loaded from g5, on gender10.
     */
    public void gender_sepuluh(){
        if (loaded) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            gender10.startAnimation(anim);
            soundPool.play(sound10, volume, volume, 1, 0, 1.0f);
        }
    }

    public void gender_sebelas(){
        if (loaded) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            gender11.startAnimation(anim);
            soundPool.play(sound11, volume, volume, 1, 0, 1.0f);
        }
    }

    /**
     * Plays sound12, loaded from g7, on gender12, the last of the g group.
     */
    public void gender_duabelas(){
        if (loaded) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            gender12.startAnimation(anim);
            soundPool.play(sound12, volume, volume, 1, 0, 1.0f);
        }
    }

    /**
     * The only key using ga1, through sound13, animating gender13.
     */
    public void gender_tigabelas(){
        if (loaded) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            gender13.startAnimation(anim);
            soundPool.play(sound13, volume, volume, 1, 0, 1.0f);
        }
    }

    /**
     * Binds the banner and thirteen key views from activity_menu_gendik; an id missing there
     * leaves its field null, and the listener setup in onCreate then throws.
     */
    public void deklarasi(){
        mAdView = findViewById(R.id.adView);
        gender1 = findViewById(R.id.ivGender1);
        gender2 = findViewById(R.id.ivGender2);
        gender3 = findViewById(R.id.ivGender3);
        gender4 = findViewById(R.id.ivGender4);
        gender5 = findViewById(R.id.ivGender5);
        gender6 = findViewById(R.id.ivGender6);
        gender7 = findViewById(R.id.ivGender7);
        gender8 = findViewById(R.id.ivGender8);
        gender9 = findViewById(R.id.ivGender9);
        gender10 = findViewById(R.id.ivGender10);
        gender11 = findViewById(R.id.ivGender11);
        gender12 = findViewById(R.id.ivGender12);
        gender13 = findViewById(R.id.ivGender13);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the pool and its loaded samples, which Sound() builds anew on the next visit.
        soundPool.release();
    }
}
