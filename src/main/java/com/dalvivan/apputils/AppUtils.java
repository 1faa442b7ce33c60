/*
 * Static helpers that the screens call to move between activities, to list guides read from three
 * parallel string-array resources, and to put ad views into containers. Each banner or native call
 * adds one light-gray TextView to the container it is given and never clears it, so a second call
 * leaves two views there. ShowInterstitial and LaunchApp both start the given intent at once, and
 * LaunchApp also finishes the caller. InitManual fills the caller's list, and the adapter then
 * reads that same list for its count and on every bind.
 */
package com.dalvivan.apputils;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivan.gameplay.R;
import com.dalvivan.gameplay.StarterActivity;

import java.util.ArrayList;

/**
 * Calls shared by the screens: launching, the guide list and ads.
 * The ad calls are a plain stand-in for the ad service: no network ad is loaded, banner and
 * native places get a placeholder, and an interstitial shows nothing before its intent starts.
 */
public class AppUtils {

    public static void InitAds(Activity activity) {
        // Stand-in: the ad service has nothing to set up.
    }

    public static void ShowBanner(Activity activity, ViewGroup container, String key) {
        // The label is the key after "Ad: ", so a key of "main" shows "Ad: main".
        showPlaceholder(activity, container, "Ad: " + key);
    }

    public static void ShowNative(Activity activity, ViewGroup container) {
        showPlaceholder(activity, container, "Ad: native");
    }

    public static void ShowInterstitial(Activity activity, Intent intent, String key) {
        activity.startActivity(intent);
    }

    public static void LaunchApp(Activity activity, Intent intent) {
        activity.startActivity(intent);
        // Finishing after the start takes the caller off the back stack, so Back from the new
        // screen does not return to it.
        activity.finish();
    }

    public static void InitManual(final Activity activity, final ArrayList<Guide> guideList, RecyclerView recyclerView) {
        Resources res = activity.getResources();
        String[] titles = res.getStringArray(R.array.guide_titles);
        String[] images = res.getStringArray(R.array.guide_images);
        String[] paragraphs = res.getStringArray(R.array.guide_paragraphs);
        // The loop is bounded by the title count only, so the image and paragraph arrays must be
        // at least as long or indexing throws ArrayIndexOutOfBoundsException; any extra entries in
        // them are ignored.
        for (int i = 0; i < titles.length; i++) {
            // Entries are appended, not replaced, so calling this twice with the same list shows
            // every guide twice.
            guideList.add(new Guide(titles[i], images[i], paragraphs[i]));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The platform layout's root is a TextView, which is what lets onBindViewHolder
                // cast itemView; attachToRoot is false because RecyclerView attaches the row
                // itself.
                return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final Guide guide = guideList.get(position);
                ((TextView) holder.itemView).setText(guide.title);
                // A new listener is set on every bind and replaces the old one, so a recycled row
                // opens the guide it now shows rather than the one it showed before.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The guide travels as three string extras under the keys title, image and
                        // paragraph.
                        activity.startActivity(new Intent(activity, StarterActivity.class).putExtra("title", guide.title).putExtra("image", guide.image).putExtra("paragraph", guide.paragraph));
                    }
                });
            }

            @Override
            public int getItemCount() {
                return guideList.size();
            }
        });
    }

    /**
     * Each call adds one more child and leaves the container's existing children in place.
     */
    private static void showPlaceholder(Activity activity, ViewGroup container, String text) {
        TextView placeholder = new TextView(activity);
        placeholder.setText(text);
        placeholder.setBackgroundColor(Color.LTGRAY);
        container.addView(placeholder);
    }
}
