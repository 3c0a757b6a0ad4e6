/*
 * Fetches the details of the ad whose id SingleTonModel holds and shows that ad's pictures in a
 * Gallery. The image URLs come from the response's RESULT1 array. The adapter is created only
 * after parsing ends, so the gallery stays empty until the response arrives.
 */
package com.example.lightiningguard.weblist;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.example.lightiningguard.weblist.Adapters.GalleryImageAdapter;
import com.example.lightiningguard.weblist.Models.SingleTonModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All pictures of the ad whose id SingleTonModel holds.
 */
public class ViewMoreAdsPhotos extends Fragment {

    Gallery gallery;
    List<String> images;

    /**
     * The ad id is appended as it is after "id="; for example, id 7 gives
     * ...ad-description-api.php?id=7.
     */
    String adUrlBase = "http://www.directory-api.example/api/ad-description-api.php?id=";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_more_ads_photos, container, false);
        gallery = (Gallery) view.findViewById(R.id.gallery_adsPhotos);
        images = new ArrayList<>();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(adUrlBase + SingleTonModel.getAdsId(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Only the image field of each RESULT1 entry is used. A parse error stops the
                    // loop but keeps the URLs read so far.
                    JSONArray jsonArray = response.getJSONArray("RESULT1");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        images.add(jsonArray.getJSONObject(i).getString("image"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The adapter is built after the loop, even after a parse error, so it receives
                // every URL that was collected.
                gallery.setAdapter(new GalleryImageAdapter(getActivity(), images));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // A new request queue is created on each view build; the response is delivered later on
        // the main thread.
        Volley.newRequestQueue(getActivity()).add(jsonObjectRequest);
        return view;
    }
}
