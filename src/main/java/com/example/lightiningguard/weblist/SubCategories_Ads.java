/*
 * Requests the ads of one sub-category by appending SingleTonModel's sub-category id to adsUrl,
 * then lists them with image, name, address and phone. parseAds fills ads, the list the adapter
 * wraps, and then notifies the adapter. A tap writes the ad's id into SingleTonModel before
 * opening CategoryAdsDetailFragment. The sub-category id must be set before this view is built.
 */
package com.example.lightiningguard.weblist;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.example.lightiningguard.weblist.Models.SingleTonModel;
import com.example.lightiningguard.weblist.Models.SubCategories_AdsModels;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the ads of the sub-category id held in SingleTonModel. Tapping one stores its id there and
 * opens CategoryAdsDetailFragment.
 */
public class SubCategories_Ads extends Fragment {

    /**
     * Backing list of adsAdapter; a row position equals the index here.
     */
    List<SubCategories_AdsModels> ads;
    AdsAdapter adsAdapter;
    ListView adsList;

    /**
     * Ends with "id=" so the id can be appended as it is; for example, id 12 gives
     * ...sub-category-ads-api.php?id=12.
     */
    String adsUrl = "http://www.directory-api.example/api/sub-category-ads-api.php?id=";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle("");
        View view = inflater.inflate(R.layout.fragment_sub_categories_ads, container, false);
        adsList = (ListView) view.findViewById(R.id.lv_ads);
        // New list with each view, so returning through Back refetches instead of duplicating
        // rows.
        ads = new ArrayList<>();
        adsAdapter = new AdsAdapter(getActivity(), ads);
        adsList.setAdapter(adsAdapter);

        adsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Stored in the static model before the transaction, so the value is in place
                // whenever the detail page reads it.
                SingleTonModel.setAdsId(ads.get(position).getId());
                Fragment fragment = new CategoryAdsDetailFragment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.addToBackStack(null);
                transaction.replace(R.id.content_main, fragment);
                transaction.commit();
            }
        });

        // The sub-category id is read once, here, so changing SingleTonModel later does not affect
        // this request.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(adsUrl + SingleTonModel.getSubCategoryId(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                parseAds(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        Volley.newRequestQueue(getActivity()).add(jsonObjectRequest);
        return view;
    }

    /**
     * Maps server keys to model fields: apTitle to business name, apAddress to address and
     * apCusPhone to mobile, plus id and image. A JSONException on entry n stops parsing but keeps
     * entries 0 to n-1. Entry n itself is not added, because add comes after all the setters.
     */
    private void parseAds(JSONObject response) {
        try {
            JSONArray jsonArray = response.getJSONArray("RESULT");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                SubCategories_AdsModels model = new SubCategories_AdsModels();
                model.setId(json.getString("id"));
                model.setBusinessName(json.getString("apTitle"));
                model.setAddress(json.getString("apAddress"));
                model.setMobile(json.getString("apCusPhone"));
                model.setImage(json.getString("image"));
                ads.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after a failure too, so partial results appear.
        adsAdapter.notifyDataSetChanged();
    }

    public class AdsAdapter extends ArrayAdapter<SubCategories_AdsModels> {

        public AdsAdapter(Context context, List<SubCategories_AdsModels> items) {
            // Resource id 0 is passed because getView inflates its own row layout.
            super(context, 0, items);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates only when no recycled row is passed in.
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.sub_categories_ads_item, viewGroup, false);
            }
            SubCategories_AdsModels model = getItem(i);
            ((TextView) view.findViewById(R.id.tv_adsBusinessName)).setText(model.getBusinessName());
            ((TextView) view.findViewById(R.id.tv_adsAddress)).setText(model.getAddress());
            ((TextView) view.findViewById(R.id.tv_adsMobile)).setText(model.getMobile());
            // Picasso fetches the image asynchronously into this row's ImageView.
            Picasso.with(getContext()).load(model.getImage()).into((ImageView) view.findViewById(R.id.iv_adsImage));
            return view;
        }
    }
}
