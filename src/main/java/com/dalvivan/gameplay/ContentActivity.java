/*
 * Displays one guide from the intent extras title, image and paragraph. The title and paragraph go
 * straight into text views, while the image string is either loaded by Picasso or replaced with a
 * bundled background. A native ad fills the container below.
 */
package com.dalvivan.gameplay;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.dalvivan.apputils.AppUtils;

public class ContentActivity extends AppCompatActivity {

    TextView guideHeading, guideParagraph;
    ImageView guideFigure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_activity);
        guideHeading = findViewById(R.id.guide_heading);
        guideParagraph = findViewById(R.id.guide_paragraph);
        guideFigure = findViewById(R.id.guide_figure);
        guideHeading.setText(getIntent().getStringExtra("title"));
        // An empty image string skips the load entirely and shows the default background directly.
        if (getIntent().getStringExtra("image").equals("")) {
            guideFigure.setImageResource(R.drawable.default_background);
        } else {
            // error() puts the default background in place when the load fails, so the view is not
            // left blank and the toast in onError only informs the user.
            Picasso.with(this).load(getIntent().getStringExtra("image")).error(R.drawable.default_background).into(guideFigure, new Callback() {
                @Override
                public void onSuccess() {
                    Log.d("TAG", "onSuccess");
                }

                @Override
                public void onError() {
                    Toast.makeText(ContentActivity.this, "An error occurred", Toast.LENGTH_SHORT).show();
                }
            });
        }
        guideParagraph.setText(getIntent().getStringExtra("paragraph"));
        AppUtils.ShowNative(this, findViewById(R.id.content_native_container));
    }
}
