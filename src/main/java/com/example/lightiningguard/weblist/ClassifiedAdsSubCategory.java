/*
 * Lists the subcategories of the category whose id ClassifiedAds stored in SingleTonModel.
 * onCreateView builds the request URL from that id, starts MyTask and binds AdsSubCategoryAdapter
 * to the subCategories list it shares with the task. MyTask shows a SpotsDialog before the
 * download and dismisses it once parsing ends or fails. Tapping a row stores that subcategory's id
 * in SingleTonModel and replaces the content area with SubCategories_Ads, on the back stack.
 */
package com.example.lightiningguard.weblist;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.lightiningguard.weblist.Models.AdsSubCategory;
import com.example.lightiningguard.weblist.Models.SingleTonModel;
import com.squareup.picasso.Picasso;

import dmax.dialog.SpotsDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassifiedAdsSubCategory extends Fragment {

    /**
     * Filled only by MyTask.parseSubCategories, and read by both the adapter and the click
     * listener.
     */
    List<AdsSubCategory>subCategories;

    AdsSubCategoryAdapter subCategoryAdapter;

    ListView subCategoryList;


    public ClassifiedAdsSubCategory() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       getActivity().setTitle("");

        View view = inflater.inflate(R.layout.fragment_classified_ads_sub_category, container, false);

        subCategoryList = (ListView) view.findViewById(R.id.lv_subCategory);
        subCategories = new ArrayList<>();

        // For example, a stored category id of 7 gives a request ending in "?id=7".
        String categoryId = SingleTonModel.getCategoryId();
        String api = "http://www.directory-api.example/api/sub-category-api.php?id=";
        String finalapi = api+categoryId;

        subCategoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // The position matches the list index, since the adapter shows subCategories in
                // order.
                SingleTonModel.setSubCategoryId(subCategories.get(position).getId());

                Fragment fragment = new SubCategories_Ads();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.addToBackStack(null);
                transaction.replace(R.id.content_main,fragment);
                transaction.commit();

            }
        });


        // The adapter is assigned only after the task starts. This works because onPostExecute is
        // posted to the main thread and cannot run before onCreateView returns.
        ClassifiedAdsSubCategory.MyTask myTask = new ClassifiedAdsSubCategory.MyTask();
        myTask.execute(finalapi);

        subCategoryAdapter = new ClassifiedAdsSubCategory.AdsSubCategoryAdapter(getActivity(),subCategories);
        subCategoryList.setAdapter(subCategoryAdapter);
        return view;
    }

    public class MyTask extends AsyncTask<String,Void,String> {

        /**
         * Built when the task object is created in onCreateView, using the activity attached at
         * that moment.
         */
        SpotsDialog loadingDialog = new SpotsDialog(getActivity(),R.style.Custom);

        @Override
        protected String doInBackground(String... params) {

            String line;
            HttpURLConnection connection = null;

            try {

                URL url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                InputStream inputStream = connection.getInputStream();

                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

                line = new String();

                StringBuilder sb = new StringBuilder();
                line = bufferedReader.readLine();
                while (line != null) {
                    sb.append(line);
                    line = bufferedReader.readLine();
                }
                bufferedReader.close();

                return sb.toString();

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }

            return null;


        }


        /**
         * Each RESULT entry must have id, iconimage and subCategoryName. A JSONException keeps the
         * items added so far, dismisses the dialog and tells the user.
         */
        protected void parseSubCategories(String response) {


            try {
                // A failed download arrives here as "", which throws a JSONException and leads to
                // the toast.
                JSONObject object = new JSONObject(response);
                JSONArray jsonArray = object.getJSONArray("RESULT");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject subCategoryJson = jsonArray.getJSONObject(i);

                    String id = subCategoryJson.getString("id");
                    String image = subCategoryJson.getString("iconimage");
                    String name = subCategoryJson.getString("subCategoryName");

                    // Arguments go in the order name, image, id, which differs from the order used
                    // for CalssifiedAdsModel in ClassifiedAds.
                    AdsSubCategory category = new AdsSubCategory(name, image,id);
                    subCategories.add(category);
                    subCategoryAdapter.notifyDataSetChanged();


                }
                // Dismissed after the loop, so an empty list also ends the loading.
                loadingDialog.dismiss();



            } catch (JSONException e) {
                e.printStackTrace();
                loadingDialog.dismiss();
                // The dialog's context, which is the activity, is used to show the error toast.
                Toast.makeText(loadingDialog.getContext(), "Some Problem Occur with Server", Toast.LENGTH_SHORT).show();
            }


        }

        @Override
        protected void onPreExecute() {

            // The transparent background leaves only the dialog's animation visible over the list.
            loadingDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            loadingDialog.show();
        }

        @Override
        protected void onPostExecute(String response) {

            // A failed download gives null, which is reported like a response that does not parse.
            parseSubCategories(response == null ? "" : response);
        }
    }

    /**
     * Holds the fragment's own list by reference, so items the task appends appear after
     * notifyDataSetChanged.
     */
    public class AdsSubCategoryAdapter extends BaseAdapter {

        List<AdsSubCategory> items;
        Context context;

        public AdsSubCategoryAdapter(Context context, List<AdsSubCategory> items) {
            this.context = context;
            this.items = items;
        }
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row id is the position, not the subcategory id. The click listener uses the
            // position to look the item up.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {


            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            ViewHolder holder = null;

            // ViewHolder keeps the two child views in the row's tag, so recycled rows skip
            // findViewById.
            if (view== null){

                // With a null parent, the layout_* attributes on the item's root are not applied.
                view = inflater.inflate(R.layout.ads_subcategory_list_item,null);
                holder = new ViewHolder();

                holder.nameView = (TextView) view.findViewById(R.id.tv_ClassifiedSubCategoryName);
                holder.image = (ImageView) view.findViewById(R.id.iv_ClassifiedSubCategory);

                view.setTag(holder);



            }else {

                holder = (ViewHolder) view.getTag();

            }

            AdsSubCategory category = (AdsSubCategory) getItem(i);

            holder.nameView.setText(category.getName());
            Picasso.with(context).load(category.getImage()).into(holder.image);

            return view;
        }
        private class ViewHolder {
            TextView nameView;
            ImageView image;
        }

    }




}
