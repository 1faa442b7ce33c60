/*
 * Starts the app after a connectivity check. Ads are initialised, then a loading animation runs
 * for 5000 ms before the main screen intent goes to AppUtils.LaunchApp. With no active connection
 * it shows a retry button and message instead, and the button repeats the same check and delay,
 * initialising ads again before launching. The three views toggle together so only one state,
 * loading or retry, is visible at a time.
 */
package com.dalvivan.gameplay;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvivan.apputils.AppUtils;

public class LauncherActivity extends AppCompatActivity {

    AppCompatButton tryBtn;
    TextView cnxTxt;
    LottieAnimationView loadingAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher_activity);
        AppUtils.InitAds(this);
        tryBtn = findViewById(R.id.try_btn);
        cnxTxt = findViewById(R.id.cnx_txt);
        loadingAnim = findViewById(R.id.loading_animation);
        // Start in the loading state; the retry views appear only if the check below fails.
        tryBtn.setVisibility(View.GONE);
        cnxTxt.setVisibility(View.GONE);
        loadingAnim.setVisibility(View.VISIBLE);
        if (isNetworkConnected()) {
            // The no-argument Handler binds to the UI thread's looper here, so the launch runs on
            // the main thread 5000 ms after onCreate.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppUtils.LaunchApp(LauncherActivity.this, new Intent(LauncherActivity.this, MainActivity.class));
                }
            }, 5000);
        } else {
            tryBtn.setVisibility(View.VISIBLE);
            cnxTxt.setVisibility(View.VISIBLE);
            loadingAnim.setVisibility(View.GONE);
        }
        tryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry while still offline just keeps the retry state shown. Online, the loading
                // state shows at once, so the hidden button can't queue a second launch.
                if (isNetworkConnected()) {
                    tryBtn.setVisibility(View.GONE);
                    cnxTxt.setVisibility(View.GONE);
                    loadingAnim.setVisibility(View.VISIBLE);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.InitAds(LauncherActivity.this);
                            AppUtils.LaunchApp(LauncherActivity.this, new Intent(LauncherActivity.this, MainActivity.class));
                        }
                    }, 5000);
                } else {
                    tryBtn.setVisibility(View.VISIBLE);
                    cnxTxt.setVisibility(View.VISIBLE);
                    loadingAnim.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Reports true only when a default network exists and is connected; getActiveNetworkInfo
     * returns null when there is none, so having no network yields false rather than an exception.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

}
