/*
 * Home screen with a banner and a native ad; its handlers open the guide hub behind an
 * interstitial or open the app's store listing.
 */
package com.dalvivan.gameplay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvivan.apputils.AppUtils;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        AppUtils.ShowBanner(this, findViewById(R.id.main_banner_container), "banner");
        AppUtils.ShowNative(this, findViewById(R.id.main_native_container));
    }

    public void GoToGuide(View view) {
        AppUtils.ShowInterstitial(this, new Intent(MainActivity.this, CenterActivity.class), "interstitial");
    }

    public void Rate(View view) {
        // The store URL is built from the running package name, so it follows the application id
        // without a hardcoded value.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
    }

    /**
     * Overriding without calling super stops the back key from finishing this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
