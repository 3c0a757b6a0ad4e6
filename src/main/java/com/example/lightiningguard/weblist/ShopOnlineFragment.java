/*
 * Fetches a JSON list of shops and shows each one as an image-and-name tile in a grid. On a tap,
 * it hands the shop's URL to ShopOnlineWebview through SingleTonModel's static feed link, then
 * replaces the content. shops is the adapter's backing list, so the response handler fills it in
 * place and then notifies the adapter.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.example.lightiningguard.weblist.Models.ShopModels;
import com.example.lightiningguard.weblist.Models.SingleTonModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Grid of online shops. Tapping one opens its page in ShopOnlineWebview.
 */
public class ShopOnlineFragment extends Fragment {

    GridView shopGrid;
    /**
     * Backing list owned by shopAdapter; a grid position indexes straight into it.
     */
    List<ShopModels> shops;
    ShopAdapter shopAdapter;

    String shopUrl = "http://www.catalog-service.example/api/shop-online-api.php";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle("");
        View view = inflater.inflate(R.layout.fragment_shop_online, container, false);
        // Requires MainActivity.onCreate to have set the static bar before this view is built.
        MainActivity.bottomBar.setVisibility(View.GONE);
        shopGrid = (GridView) view.findViewById(R.id.shopGrid);
        // New list with each view, so returning through Back refetches instead of adding to the
        // old tiles.
        shops = new ArrayList<>();
        shopAdapter = new ShopAdapter(getActivity(), shops);
        shopGrid.setAdapter(shopAdapter);

        shopGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The link is set before the transaction because ShopOnlineWebview reads it when
                // its view is built.
                SingleTonModel.setFeedLink(shops.get(position).getUrl());
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.addToBackStack(null);
                transaction.replace(R.id.content_main, new ShopOnlineWebview());
                transaction.commit();
            }
        });

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(shopUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // This endpoint uses a lower-case "result" key holding objects with image,
                    // name and url. A missing field throws and stops the loop. Shops parsed before
                    // it stay, and the failing one is never added because its constructor
                    // arguments are read first.
                    JSONArray jsonArray = response.getJSONArray("result");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json = jsonArray.getJSONObject(i);
                        shops.add(new ShopModels(json.getString("image"), json.getString("name"), json.getString("url")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after a parse error too, so partly parsed data is shown.
                shopAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        Volley.newRequestQueue(getActivity()).add(jsonObjectRequest);
        return view;
    }

    public class ShopAdapter extends ArrayAdapter<ShopModels> {

        public ShopAdapter(Context context, List<ShopModels> items) {
            // Resource id 0 is passed because getView inflates its own layout and never uses
            // ArrayAdapter's default row view.
            super(context, 0, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled tile is reused; a new one is inflated only when none is given.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.shop_online_item, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.tv_shopName)).setText(getItem(position).getName());
            // Picasso loads asynchronously, and for a recycled ImageView it replaces any load
            // still pending for the tile's old position.
            Picasso.with(getContext()).load(getItem(position).getImage()).into((ImageView) convertView.findViewById(R.id.iv_shopImage));
            return convertView;
        }
    }
}
