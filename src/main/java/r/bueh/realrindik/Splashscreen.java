/*
 * Inflates the splash layout, looks up its two buttons and gives each a click listener that starts
 * one instrument activity by explicit intent; finish is never called.
 */
package r.bueh.realrindik;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Chooses the instrument: each button opens its screen. This activity stays under it, so Back
 * returns here.
 */
public class Splashscreen extends AppCompatActivity {

    Button rindik,gender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below, or findViewById would find no views and
        // the listener calls would fail.
        setContentView(R.layout.activity_splashscreen);
        rindik = findViewById(R.id.btn_rindik);
        gender = findViewById(R.id.btn_gender);

        rindik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Splashscreen.this,MenuRindik.class));
            }
        });

        gender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Splashscreen.this,menuGendik.class));
            }
        });
    }
}
