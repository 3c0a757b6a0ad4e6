/*
 * Shows the top-level ad categories in a grid. onCreateView hides the activity's bottom bar,
 * starts MyTask on the category endpoint and binds ClassifiedAdsAdapter to the categories list.
 * The adapter holds that same list object, so entries the task appends appear once it calls
 * notifyDataSetChanged. MyTask shows a SpotsDialog before the download and dismisses it once
 * parsing ends or fails. Tapping a cell stores that category's id in SingleTonModel and replaces
 * the content area with ClassifiedAdsSubCategory, which reads that id.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.lightiningguard.weblist.Models.CalssifiedAdsModel;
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

public class ClassifiedAds extends Fragment {

    GridView gridView;

    List<CalssifiedAdsModel> categories;
    ClassifiedAdsAdapter categoryAdapter;

    /**
     * Kept as a field so onDestroy can reach the task's loading dialog.
     */
    MyTask myTask;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle("");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_classified_ads, container, false);
        gridView = (GridView) view.findViewById(R.id.ads_list);

        categories = new ArrayList<>();

        // bottomBar is a static field on MainActivity. This fragment hides it and does not show it
        // again.
        MainActivity.bottomBar.setVisibility(View.GONE);

        // categoryAdapter is only assigned a few lines below. This still works because
        // onPostExecute, which uses the adapter, is posted to the main thread and cannot run until
        // onCreateView has returned.
        myTask = new ClassifiedAds.MyTask();
        myTask.execute("http://www.directory-api.example/api/category-api.php");

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // The position indexes categories directly, because the adapter shows that list in
                // order.
                SingleTonModel.setCategoryId(categories.get(position).getId());

                Fragment fragment = new ClassifiedAdsSubCategory();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.addToBackStack(null);
                transaction.replace(R.id.content_main,fragment);
                transaction.commit();

            }
        });

        categoryAdapter = new ClassifiedAdsAdapter(getActivity(),categories);
        gridView.setAdapter(categoryAdapter);

        return view;
    }



    @Override
    public void onDestroy() {
        // The loading dialog's window belongs to this activity, so it goes when the fragment does.
        if (myTask != null) {
            myTask.dialog.dismiss();
        }
        super.onDestroy();
    }

    public class MyTask extends AsyncTask<String, Void, String> {

        /**
         * A field initializer, so the dialog is built with the activity attached at the moment the
         * task object is created in onCreateView.
         */
        private SpotsDialog dialog = new SpotsDialog(getActivity(),R.style.Custom);

        @Override
        protected String doInBackground(String... strings) {

            String line;
            HttpURLConnection connection = null;

            try {

                URL url = new URL(strings[0]);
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
         * Each RESULT entry must have id, categoryimage and categoryName. A JSONException keeps
         * the items added so far, dismisses the dialog and tells the user.
         */
        protected void parseCategories(String response) {


            try {
                // A failed download arrives here as "", which throws a JSONException and leads to
                // the toast.
                JSONObject object = new JSONObject(response);
                JSONArray jsonArray = object.getJSONArray("RESULT");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject categoryJson = jsonArray.getJSONObject(i);

                    String id = categoryJson.getString("id");
                    String image = categoryJson.getString("categoryimage");
                    String name = categoryJson.getString("categoryName");

                    CalssifiedAdsModel category = new CalssifiedAdsModel(image, name,id);
                    categories.add(category);
                    // The grid is notified after each item, so it redraws as entries are added.
                    categoryAdapter.notifyDataSetChanged();


                }

                // Setting the same adapter again makes the grid rebuild its cells from the filled
                // list.
                gridView.setAdapter(categoryAdapter);
                dialog.dismiss();

            } catch (JSONException e) {
                e.printStackTrace();
                dialog.dismiss();
                // The dialog's context is the activity it was created with, which is used to show
                // the toast.
                Toast.makeText(dialog.getContext(), "Some Problem Occur with Server", Toast.LENGTH_SHORT).show();
            }


        }

        @Override
        protected void onPreExecute() {
            // The transparent window background leaves only the dialog's own animation visible
            // over the screen.
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            dialog.show();
        }

        @Override
        protected void onPostExecute(String response) {

            // A failed download gives null, which is reported like a response that does not parse.
            parseCategories(response == null ? "" : response);
        }
    }

    /**
     * Wraps the fragment's categories list by reference and does not copy it, so changes to that
     * list show up after notifyDataSetChanged.
     */
    public class ClassifiedAdsAdapter extends BaseAdapter{

        List<CalssifiedAdsModel> items;
        Context context;


        public ClassifiedAdsAdapter(Context context, List<CalssifiedAdsModel> items) {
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
            // The row id is just the position, not the category id. Clicks look the category up by
            // position.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {


            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            ViewHolder holder = null;

            // A recycled cell already carries its ViewHolder in its tag, so findViewById runs only
            // when a new cell is inflated.
            if (view== null){

                // Inflating with a null parent means the layout_* attributes on the item's root
                // are not applied.
                view = inflater.inflate(R.layout.ads_list_item,null);
                holder = new ViewHolder();

                holder.image = (ImageView) view.findViewById(R.id.image_ads);
                holder.nameView = (TextView) view.findViewById(R.id.tv_ads_category);


                view.setTag(holder);



            }else {

                holder = (ViewHolder) view.getTag();

            }

            CalssifiedAdsModel category = (CalssifiedAdsModel) getItem(i);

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
