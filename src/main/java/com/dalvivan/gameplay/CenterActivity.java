/*
 * Shows a hub screen with a banner and a native ad, and moves on to the guide list through an
 * interstitial when Start fires.
 */
package com.dalvivan.gameplay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvivan.apputils.AppUtils;

public class CenterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_activity);
        AppUtils.ShowBanner(this, findViewById(R.id.center_banner_container), "banner");
        AppUtils.ShowNative(this, findViewById(R.id.center_native_container));
    }

    /**
     * This is a click handler taking the tapped view; it hands the list screen's intent to the ad
     * call rather than starting it here.
     */
    public void Start(View view) {
        AppUtils.ShowInterstitial(this, new Intent(CenterActivity.this, RecyclerActivity.class), "rewarded");
    }

}
