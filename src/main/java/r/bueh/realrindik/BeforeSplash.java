/*
 * Shows a full-screen pre-splash layout, then after splashInterval milliseconds starts
 * Splashscreen and finishes itself, so Back from Splashscreen does not return here.
 */
package r.bueh.realrindik;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

public class BeforeSplash extends AppCompatActivity {
    /**
     * Delay in milliseconds before the hand-over; because it is static, a changed value applies to
     * any instance created afterwards.
     */
    static int splashInterval = 2000;//this is two seconds
    /**
     * Created with the activity on the main thread, so it is bound to the main looper and the
     * posted hand-over runs on the UI thread.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_before_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(BeforeSplash.this,Splashscreen.class);
                startActivity(i);
                // close this activity
                BeforeSplash.this.finish();
            }
        }, splashInterval);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving before the interval ends cancels the hand-over.
        handler.removeCallbacksAndMessages(null);
    }
}
