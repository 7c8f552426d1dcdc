/*
 * Shows a static help screen with a back button that closes it, fading in on entry and fading out
 * on exit.
 */
package com.TalroRix.men.shirt.photoeditor;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

public class Erasehelp extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erasehelp);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        ImageView back= (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Called right after finish so the closing transition also fades instead of using
                // the default.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the bundle after the superclass filled it means no state is restored if the
        // activity is recreated.
        outState.clear();
    }
}
