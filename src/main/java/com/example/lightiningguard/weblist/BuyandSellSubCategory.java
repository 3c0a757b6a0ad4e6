/*
 * Shows the subcategories of one buy-and-sell category in a grid. onCreateView reads the
 * CategoryID argument, appends it to the subcategory endpoint and queues a Volley request on the
 * queue held by CustomeVolleyRequest; the response fills the subCategories list that the adapter
 * wraps. Tapping a cell passes the chosen subcategory id to BuyFragment both as an argument and
 * through UsedObject, pushing the transaction on the back stack.
 */
package com.example.lightiningguard.weblist;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.example.lightiningguard.weblist.Models.BuyCategoryModel;
import com.example.lightiningguard.weblist.Models.UsedObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyandSellSubCategory extends Fragment implements BaseSliderView.OnSliderClickListener {

    View rootView;
    GridView subCategoryGrid;
    List<BuyCategoryModel> subCategories;
    BuySubCategoryAdapter subCategoryAdapter;
    /**
     * Ends in "?id=" so requestUrl is the raw category id appended directly; id "7" gives
     * bs-sub-category-api.php?id=7.
     */
    String baseUrl = "http://www.shop.example/api/bs-sub-category-api.php?id=";
    String requestUrl;

    private void getData(){
        final ProgressDialog progressDialog= ProgressDialog.show(getActivity(),"Loading Data","Please wait...",false,false);

        JsonObjectRequest jsonObjectRequest= new JsonObjectRequest(requestUrl,null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progressDialog.dismiss();
                parseData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // When the error arrives after the fragment has detached, it returns before using
                // the dialog or getActivity().
                if (!isAdded()) {
                    return;
                }
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "Some Problem Occur with Server", Toast.LENGTH_SHORT).show();
            }
        });

        // Uses the queue held by CustomeVolleyRequest, the same object the adapter gets its
        // ImageLoader from.
        RequestQueue requestQueue= CustomeVolleyRequest.getInstance(getActivity()).getRequestQueue();
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Each RESULT element needs bssubcategoryImage, bssubcategoryName and id; a missing key ends
     * the loop, and the single notify after the loop is then skipped, so entries added before the
     * failure are not announced to the grid.
     */
    private void parseData(JSONObject response){
        JSONArray array= null;
        JSONObject json= null;

        try {
            array= response.getJSONArray("RESULT");

            for (int i=0; i < array.length(); i++){
                json= array.getJSONObject(i);
                BuyCategoryModel model= new BuyCategoryModel();
                model.setImage(json.getString("bssubcategoryImage"));
                model.setName(json.getString("bssubcategoryName"));
                model.setId(json.getString("id"));
                subCategories.add(model);
            }
            subCategoryAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle("");
        rootView= inflater.inflate(R.layout.fragment_buyand_sell_sub_category, container, false);
        Bundle bundle= getArguments();
        // Requires arguments containing CategoryID, as BuyandSell supplies; without arguments the
        // bundle is null.
        String cid= bundle.getString("CategoryID");
        requestUrl= baseUrl + cid;
        subCategoryGrid= (GridView)rootView.findViewById(R.id.subcategory_list);
        subCategoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BuyFragment buyFragment= new BuyFragment();
                Bundle bundle= new Bundle();
                bundle.putString("SubCategoryID", subCategories.get(position).getId());
                UsedObject.setBuySubCategoryID(subCategories.get(position).getId());
                FragmentTransaction transaction= getActivity().getSupportFragmentManager().beginTransaction();
                buyFragment.setArguments(bundle);
                transaction.addToBackStack(null);
                transaction.replace(R.id.content_main, buyFragment);
                transaction.commit();
            }
        });


        // Created before getData so the response handler has a list to fill, and the adapter wraps
        // this same instance.
        subCategories= new ArrayList<>();
        subCategoryAdapter= new BuySubCategoryAdapter(getActivity(), subCategories);
        getData();
        subCategoryGrid.setAdapter(subCategoryAdapter);
        return rootView;
    }


    @Override
    public void onSliderClick(BaseSliderView slider) {

    }

    public class BuySubCategoryAdapter extends BaseAdapter{
        Context context;
        List<BuyCategoryModel> items;
        private ImageLoader imageLoader;


        public BuySubCategoryAdapter(Context context, List<BuyCategoryModel> items ){
            this.context= context;
            this.items= items;
        }
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            LayoutInflater inflater= (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            BuyCategoryModel model= (BuyCategoryModel) getItem(position);

            // Inflates and caches a holder only for new rows; recycled rows take theirs from the
            // tag.
            if (view == null){
                view= inflater.inflate(R.layout.subcategory_list, null);
                holder= new ViewHolder();
                holder.imageView= (NetworkImageView) view.findViewById(R.id.category_img);
                holder.nameView= (TextView) view.findViewById(R.id.category_text);
                imageLoader = CustomeVolleyRequest.getInstance(context).getImageLoader();
                imageLoader.get(model.getImage(), ImageLoader.getImageListener(holder.imageView,
                        R.drawable.replacer, android.R.drawable.ic_dialog_alert));
                view.setTag(holder);
            }else {
                holder= (ViewHolder) view.getTag();
            }
            holder.nameView.setText(model.getName());
            String url= model.getImage();
            // Rebinding the URL on every call makes recycled rows show the current subcategory's
            // image.
            holder.imageView.setImageUrl(url, imageLoader);
            return view;
        }

        private class ViewHolder{
           public NetworkImageView imageView;
            TextView nameView;
        }
    }
}
