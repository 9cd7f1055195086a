/*
 * Builds the slider by inflating one view per SliderItem into a LinearLayout, in list order, each
 * time the fragment's view is created. Each slide gets its name as title, a banner loaded with
 * Picasso, and a tap that passes the slide's link to whatever app handles ACTION_VIEW.
 */
package com.britevia.epanaluri;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.britevia.drimanju.SliderItem;
import com.jalnovik.merebeint.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The home screen's slider: each slide shows its banner and title, and a tap opens its link.
 */
public class SliderFragment extends Fragment {

    private ArrayList<SliderItem> sliderItems = new ArrayList<>();

    public static SliderFragment newInstance(ArrayList<SliderItem> sliderItems) {
        SliderFragment fragment = new SliderFragment();
        fragment.sliderItems = sliderItems;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slider, container, false);
        LinearLayout slides = view.findViewById(R.id.slides);
        for (final SliderItem slide : sliderItems) {
            // The slide is inflated with the container as parent but not attached, so its layout
            // params apply. addView at the end of the loop attaches it.
            View item = inflater.inflate(R.layout.item_slide, slides, false);
            TextView title = item.findViewById(R.id.txt_slide);
            title.setText(slide.getName());
            ImageView banner = item.findViewById(R.id.img_banner);
            // The banner address is built like the card thumbnails: fixed base, the ontala string
            // resource, then the slide's image value.
            Picasso.with(getContext())
                    .load("https://backend.example/segenap/" + getString(R.string.ontala) + slide.getImage())
                    .placeholder(R.color.colorPrimary)
                    .error(R.color.colorPrimary)
                    .into(banner);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null link makes Uri.parse throw. A link that no installed app can handle
                    // makes startActivity throw ActivityNotFoundException.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(slide.getLink())));
                }
            });
            slides.addView(item);
        }
        return view;
    }
}
