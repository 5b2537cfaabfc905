/*
 * Single pager page that shows one image loaded from a URL, with a default drawable while it loads
 * and if the load fails.
 */
package com.meldevan.magui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.koushikdutta.ion.Ion;
import com.meldevan.magui.R;

public class ImageFragment extends Fragment {
    String imageurl;
    /**
     * Must be called before the view is created, because onCreateView starts the load with the
     * stored URL.
     */
    public void setImage(String image){
        imageurl = image;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with an inflater taken from the container's context instead of the inflater
        // passed in.
        LayoutInflater layoutInflater =
                (LayoutInflater)container.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView =
                layoutInflater.inflate(R.layout.pager_view_item, container, false);
        ImageView image = (ImageView)rootView.findViewById(R.id.image_pager);
        Ion.with(image).placeholder(R.drawable.imagendefault)
                .error(R.drawable.imagendefault)
                .load(imageurl);
        return rootView;
    }
}
