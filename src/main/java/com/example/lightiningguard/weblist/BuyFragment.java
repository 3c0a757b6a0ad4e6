/*
 * Lists the posts of one subcategory in a RecyclerView and opens a detail screen for a chosen
 * post. onCreateView builds the request URL from the SubCategoryID argument, attaches BuyAdapter
 * to the buyModes list and calls getData. The Volley response goes to parseData, which turns each
 * entry of the RESULT array into a BuyMode, adds it to that same list and notifies the adapter.
 * The fragment's arguments are read again while parsing and binding, so SubCategoryID must stay
 * present in them. A row's button replaces the content area with View_Product, passing the post id
 * as CatDetID.
 */
package com.example.lightiningguard.weblist;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.example.lightiningguard.weblist.Models.BuyMode;
import com.example.lightiningguard.weblist.Models.UsedObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyFragment extends Fragment {

    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * The adapter holds this same list by reference; parseData appends to it and then calls
     * notifyDataSetChanged.
     */
    List<BuyMode> buyModes;
    String requestUrl;
    /**
     * The subcategory id is appended as the id query value; for example, SubCategoryID 66 ends the
     * URL with id=66.
     */
    String baseUrl = "http://www.catalog-service.example/api/bs-sell-post-api.php?id=";


    /**
     * requestUrl must be set before this runs, as onCreateView does. The dialog is modal, cannot
     * be cancelled by the user, and is dismissed in the success listener before parsing, or in the
     * error listener, which says the server failed.
     */
    private void getData() {

        final ProgressDialog loading = ProgressDialog.show(getActivity(), "Loading Data", "Please wait...", false, false);

        // A null body makes this a GET; the subcategory id travels in requestUrl.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(requestUrl, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // getActivity() is null once the fragment is detached, and both parseData and the
                // Toast use it, so a late reply is dropped.
                if (!isAdded()) {
                    return;
                }
                loading.dismiss();
                parseData(response);
            }
        }, new Response.ErrorListener() {
            @Override


            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) {
                    return;
                }
                loading.dismiss();
                Toast.makeText(getActivity(), "Some Problem Occur with Server", Toast.LENGTH_SHORT).show();
            }
        });
        // Queued on the RequestQueue returned by CustomeVolleyRequest, the same class the adapter
        // takes its ImageLoader from.
        CustomeVolleyRequest.getInstance(getActivity()).getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Three field mappings apply, by subcategory. For 66 both prices come from sellPrice; for 65
     * the old price is DepositPrice and the price is RentPrice; otherwise they are sellOldprice
     * and sellPrice.
     */
    private void parseData(JSONObject response) {
        JSONArray array = null;

        try {

            array = response.getJSONArray("RESULT");
            // Zero posts: only a notice is shown, and the adapter keeps its empty list.
            if (array.length() == 0) {
                Toast.makeText(getActivity(), "This section coming soon", Toast.LENGTH_SHORT).show();

            } else {
                for (int i = 0; i < array.length(); i++) {


                    // The argument does not change between entries, so all entries of one response
                    // take the same branch.
                    if (getArguments().getString("SubCategoryID").equals("66")) {
                        JSONObject json = array.getJSONObject(i);
                        BuyMode buy = new BuyMode();
                        buy.setSellImagePath(json.getString("bsImage"));

                        buy.setSellProductName(json.getString("sellTitle"));
                        buy.setSellOldPrice(json.getString("sellPrice"));
                        buy.setSellPrice(json.getString("sellPrice"));
                        buy.setId(json.getString("id"));
                        buyModes.add(buy);

                    } else if (getArguments().getString("SubCategoryID").equals("65")) {
                        JSONObject json = array.getJSONObject(i);
                        BuyMode buy = new BuyMode();
                        buy.setSellImagePath(json.getString("bsImage"));

                        buy.setSellProductName(json.getString("sellTitle"));
                        buy.setSellOldPrice(json.getString("DepositPrice"));
                        buy.setSellPrice(json.getString("RentPrice"));
                        buy.setId(json.getString("id"));
                        buyModes.add(buy);

                    } else {

                        JSONObject json = array.getJSONObject(i);
                        BuyMode buy = new BuyMode();
                        buy.setSellImagePath(json.getString("bsImage"));

                        buy.setSellProductName(json.getString("sellTitle"));
                        buy.setSellOldPrice(json.getString("sellOldprice"));
                        buy.setSellPrice(json.getString("sellPrice"));
                        buy.setId(json.getString("id"));
                        buyModes.add(buy);


                    }
                }
                // Runs once after the loop. If an entry lacks a key, getString throws
                // JSONException and this call is skipped, although the entries before it were
                // already added.
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Clears the activity title while this list is shown.
        getActivity().setTitle("");

        View buyview = inflater.inflate(R.layout.fragment_buy, container, false);
        buyModes = new ArrayList<>();
        // For example, SubCategoryID 65 gives baseUrl followed by 65.
        requestUrl = baseUrl + getArguments().getString("SubCategoryID");
        Log.d("LogID1", getArguments().getString("SubCategoryID"));
        recyclerView = (RecyclerView) buyview.findViewById(R.id.recycle_itemBuy);
        // Tells RecyclerView that item changes do not alter its own size, so it can skip relaying
        // out itself.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter exists before getData is called, so parseData finds it ready to notify when
        // the response arrives later on the main thread.
        adapter = new BuyAdapter(buyModes, getActivity());
        getData();
        recyclerView.setAdapter(adapter);

        return buyview;
    }

    /**
     * Binds BuyMode items to the buy_list1 row layout. It is an inner class because binding reads
     * the enclosing fragment's arguments.
     */
    public class BuyAdapter extends RecyclerView.Adapter<BuyAdapter.ViewHolder> {
        List<BuyMode> items;
        private Context context;
        BuyFragment fragment;

        private ImageLoader imageLoader;

        /**
         * Keeps the caller's list reference, so additions made by parseData show up after a
         * notify.
         */
        public BuyAdapter(List<BuyMode> items, Context context) {
            this.items = items;
            this.context = context;


        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {

            final BuyMode buyMode = items.get(i);

            // The ImageLoader comes from CustomeVolleyRequest for this adapter's context.
            imageLoader = CustomeVolleyRequest.getInstance(context).getImageLoader();
            // The listener shows R.drawable.replacer while loading and the platform alert icon if
            // the load fails.
            imageLoader.get(buyMode.getSellImagePath(),
                    ImageLoader.getImageListener(viewHolder.imageView,
                            R.drawable.replacer,
                            android.R.drawable.ic_dialog_alert));

            // The NetworkImageView is also given the URL and loader, and it issues its own request
            // for this row.
            viewHolder.imageView.setImageUrl(buyMode.getSellImagePath(), imageLoader);
            viewHolder.productNameView.setText(buyMode.getSellProductName());
            viewHolder.oldPriceView.setText("Rs " + buyMode.getSellOldPrice());
            // OR-ing in the strike-through flag keeps the view's other paint flags.
            viewHolder.oldPriceView.setPaintFlags(viewHolder.oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.priceView.setText("Rs " + buyMode.getSellPrice());


            // These checks depend only on the fragment arguments and UsedObject, not on the row's
            // item, so within one list every row gets the same result. For 66 the old price would
            // equal the price, since both came from sellPrice.
            if (getArguments().getString("SubCategoryID").equals("66")) {
                viewHolder.oldPriceView.setVisibility(View.GONE);
            }
            if (UsedObject.getBusCategoryId().equals("6")) {
                viewHolder.oldPriceView.setVisibility(View.GONE);
            }

            // For 65 the hidden old-price field holds the deposit.
            if (getArguments().getString("SubCategoryID").equals("65")) {
                viewHolder.oldPriceView.setVisibility(View.GONE);
            }

            // A new listener is set on each bind and replaces the one from the item this holder
            // showed before, so a tap uses this row's buyMode.
            viewHolder.viewProductButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    View_Product view_product = new View_Product();
                    Bundle bundle = new Bundle();
                    bundle.putString("CatDetID", buyMode.getId());

                    // context must be a FragmentActivity; the fragment passes getActivity().
                    FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    // Back returns to this list.
                    transaction.addToBackStack(null);
                    view_product.setArguments(bundle);

                    transaction.replace(R.id.content_main, view_product);
                    transaction.commit();
                }
            });

        }

        @Override
        public BuyAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {


            // attachToRoot is false because RecyclerView adds the row itself.
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.buy_list1, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder(view);


            fragment = new BuyFragment();


            return viewHolder;

        }

        /**
         * Holds the row's child views, looked up once when the row is created and reused on every
         * bind.
         */
        class ViewHolder extends RecyclerView.ViewHolder {


            public NetworkImageView imageView;
            public TextView productNameView;

            public TextView oldPriceView, priceView;
            Button viewProductButton;

            public ViewHolder(View itemView) {
                super(itemView);


                imageView = (NetworkImageView) itemView.findViewById(R.id.iv_productImage);
                productNameView = (TextView) itemView.findViewById(R.id.tv_productName);
                oldPriceView = (TextView) itemView.findViewById(R.id.tv_productOPrice);
                priceView = (TextView) itemView.findViewById(R.id.tv_productPrice);
                this.viewProductButton = (Button) itemView.findViewById(R.id.btn_viewProduct);


            }

        }

    }
}
