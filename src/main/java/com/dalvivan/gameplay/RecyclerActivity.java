/*
 * Hosts the guide list: it creates an empty list and hands it, with the RecyclerView, to
 * AppUtils.InitManual, then shows a banner using the native_banner placement.
 */
package com.dalvivan.gameplay;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dalvivan.apputils.AppUtils;
import com.dalvivan.apputils.Guide;

import java.util.ArrayList;

public class RecyclerActivity extends AppCompatActivity {

    RequestQueue requestQueue;
    RecyclerView recyclerView;
    ArrayList<Guide> guideList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycler_activity);
        requestQueue = Volley.newRequestQueue(this);
        recyclerView = findViewById(R.id.recycler_view);
        // A fresh empty list is created on each creation of the activity, so nothing carries over
        // from an earlier instance.
        guideList = new ArrayList<>();
        AppUtils.InitManual(this, guideList, recyclerView);
        AppUtils.ShowBanner(this, findViewById(R.id.recycler_banner_container), "native_banner");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the Volley queue halts its cache and network dispatchers once the screen is
        // gone.
        requestQueue.stop();
    }
}
