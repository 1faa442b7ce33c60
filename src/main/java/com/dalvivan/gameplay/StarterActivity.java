/*
 * Intermediate guide screen: it keeps the title, image and paragraph extras it was opened with
 * and, from its Open handler, forwards them under the same keys to the content screen behind a
 * rewarded interstitial.
 */
package com.dalvivan.gameplay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvivan.apputils.AppUtils;

public class StarterActivity extends AppCompatActivity {

    String title, image, paragraph;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.starter_activity);
        AppUtils.ShowNative(this, findViewById(R.id.starter_native_container));
        AppUtils.ShowBanner(this, findViewById(R.id.starter_banner_container), "banner");
        // These are read once in onCreate and held in fields so Open can rebuild the outgoing
        // intent later.
        title = getIntent().getStringExtra("title");
        image = getIntent().getStringExtra("image");
        paragraph = getIntent().getStringExtra("paragraph");
    }

    public void Open(View view) {
        AppUtils.ShowInterstitial(this, new Intent(StarterActivity.this, ContentActivity.class).putExtra("title", title).putExtra("image", image).putExtra("paragraph", paragraph), "rewarded");
    }
}
