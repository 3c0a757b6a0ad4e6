/*
 * Shows the signed-in user's sell entries in a list, and gives each row a delete button and an
 * activate/deactivate button, using three server endpoints. onCreateView resets sells, binds
 * SellAdapter and starts ManageSellData, whose GET of listUrl fills sells back on the UI thread.
 * Row clicks start DeleteTask or StatusTask, which POST the entry's id via deleteSell or
 * statusData and act on the JSON "response" code. The status button's relabelling comes from
 * ManagePost's static toggleStatus. An empty list, or a confirmed delete, swaps in
 * NewProfileFragment at R.id.content_main.
 */
package com.example.lightiningguard.weblist;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.lightiningguard.weblist.Models.ManageSell;
import com.example.lightiningguard.weblist.Models.UsedObject;

import dmax.dialog.SpotsDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManageSellDetails extends Fragment {
    /**
     * Ends in "id=" so the user id appended in onCreateView completes the query, e.g. uid "42"
     * gives ...manage-sell-api.php?id=42.
     */
    static String sellBaseUrl = "https://www.classifieds.example/api/manage-sell-api.php?id=";
    /**
     * A static field of this class, separate from ManagePost.listUrl, and rebuilt on each
     * onCreateView.
     */
    static String listUrl;
    /**
     * statusData form-POSTs only the entry id here, never the wanted status.
     */
    static String updateSellUrl = "https://www.classifieds.example/api/update-sell-api.php";
    ListView listView;
    List<ManageSell> sells;
    /**
     * Holds the same list object as sells, so rows follow what parseSells appends.
     */
    SellAdapter adapter;

    /**
     * Shown by DeleteTask before its request and dismissed in handleDeleteResult; ManageSellData
     * uses its own dialog.
     */
    private SpotsDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manage_sell_details, container, false);

        listUrl = sellBaseUrl+ UsedObject.getUserUID();

        Log.d("LogURLPost", listUrl);

        // A new list each time the view is built, so reopening the fragment reloads instead of
        // appending to old rows.
        sells = new ArrayList<>();

        adapter = new SellAdapter(getActivity(), sells);

        listView = (ListView) view.findViewById(R.id.lv_manageSell);

        // Built here while the activity is attached; DeleteTask only shows it later.
        progressDialog = new SpotsDialog(getActivity(), R.style.Custom);
        progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        // The String[] becomes the raw varargs params array itself, so the cast to String[] in
        // doInBackground succeeds.
        new ManageSellData().execute(new String[]{listUrl});

        // Set while sells is still empty; entries appear once ManageSellData adds them.
        listView.setAdapter(adapter);

        return view;

    }

    /**
     * Joins the body's lines with no separator. Any exception, such as a null entity or a read
     * failure, returns "" instead.
     */
    public String readResponse(HttpResponse res) {
        InputStream is = null;
        String return_text = "";
        try {
            is = res.getEntity().getContent();
            BufferedReader bufferReader = new BufferedReader(new InputStreamReader(
                    is));
            StringBuffer sb = new StringBuffer();
            String line = "";
            while ((line = bufferReader.readLine()) != null) {
                sb.append(line);
            }
            return_text = sb.toString();
        } catch (Exception e) {

        }

        return return_text;

    }

    /**
     * Called from StatusTask's worker thread: sends id=<params[0]> as a form POST and returns the
     * body via statusResonse, or "" if anything throws.
     */
    public String statusData(String[] params){
        String paramId=params[0];
        String result = "";
        try {

            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(updateSellUrl);
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(1);
            nameValuePair.add(new BasicNameValuePair("id", paramId));

            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair));

            HttpResponse response = httpclient.execute(httppost);

            response.getEntity();

            result = statusResonse(response);

        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Reads the same way as readResponse and is used only by statusData.
     */
    public String statusResonse(HttpResponse res) {
        InputStream is = null;
        String return_text = "";
        try {
            is = res.getEntity().getContent();
            BufferedReader bufferReader = new BufferedReader(new InputStreamReader(
                    is));
            StringBuffer sb = new StringBuffer();
            String line = "";
            while ((line = bufferReader.readLine()) != null) {
                sb.append(line);
            }
            return_text = sb.toString();
        } catch (Exception e) {

        }

        return return_text;

    }

    /**
     * Called on DeleteTask's worker thread: form-POSTs id=<params[0]> to the delete endpoint and
     * returns the body, or "" on any failure.
     */
    public String deleteSell(String[] params){
        String paramId=params[0];
        String result = "";
        try {

            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost("https://www.classifieds.example/api/delete-sell-api.php");
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(1);
            nameValuePair.add(new BasicNameValuePair("id", paramId));

            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair));

            HttpResponse response = httpclient.execute(httppost);

            response.getEntity();

            result = readResponse(response);

        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Keeps the clicked button and its ManageSell so that the UI-thread handler can update both
     * once the server answers.
     */
    private class StatusTask extends AsyncTask {

        private final Button statusButton;
        private final ManageSell sell;

        StatusTask(Button statusButton, ManageSell sell) {
            this.statusButton = statusButton;
            this.sell = sell;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return requestStatus((String[]) params);
        }

        protected String requestStatus(String... params) {
            return statusData(params);
        }

        @Override
        protected void onPostExecute(Object result) {
            // A reply that arrives after the fragment is detached is ignored, because
            // getActivity() would then be null for the toast.
            if (!isAdded()) {
                return;
            }
            handleStatusResult((String) result);
        }

        protected void handleStatusResult(String result) {
            try {

                // A failed request returns "", which throws here and leads to the server-problem
                // toast.
                JSONObject jsonObject = new JSONObject(result);
                String responseCode = jsonObject.getString("response");
                Log.d("LogDelete1", responseCode);
                // Only the text "200" changes anything; any other code leaves the row as it was,
                // with no message.
                if(responseCode.equals("200")) {
                    Toast.makeText(getActivity(), "Status Changes", Toast.LENGTH_SHORT).show();
                    // toggleStatus decides from the button label. "Activated" makes the button
                    // show "Deactivated" and gives the model "N"; any other label gives
                    // "Activated" and "Y", which matches how getView reads the status.
                    sell.setAdStatus(ManagePost.toggleStatus(statusButton));
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "Some Problem Occur with Server", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Removes one sell entry on the server. Success does not edit the list in place; it swaps this
     * fragment out.
     */
    private class DeleteTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            return requestDelete((String[]) params);
        }

        protected String requestDelete(String... params) {
            return deleteSell(params);
        }

        @Override
        protected void onPostExecute(Object result) {
            if (!isAdded()) {
                return;
            }
            handleDeleteResult((String) result);
        }

        protected void onPreExecute()
        {
            // Shown on the UI thread before the worker starts.
            progressDialog.show();
        }

        protected void handleDeleteResult(String result) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String responseCode = jsonObject.getString("response");
                Log.d("LogDelete",responseCode);
                // On success the toast text is "Post Deleted"; other codes only dismiss the
                // spinner.
                if(responseCode.equals("200")) {
                    Toast.makeText(getActivity(), "Post Deleted", Toast.LENGTH_SHORT).show();
                    NewProfileFragment fragment;
                    fragment = new NewProfileFragment();
                    FragmentTransaction ft = getActivity().getSupportFragmentManager()
                            .beginTransaction();
                    ft.replace(R.id.content_main, fragment);
                    // commitAllowingStateLoss avoids the exception that commit throws after the
                    // activity has saved its state, at the cost of possibly losing the swap on
                    // restore.
                    ft.commitAllowingStateLoss();
                }
                // Runs for any parsed code, so the spinner closes whether or not the delete
                // succeeded.
                progressDialog.dismiss();
            } catch (JSONException e) {
                e.printStackTrace();
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "Some Problem Occur with Server", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * GETs the sell list from params[0] and fills sells. Its dialog is created together with the
     * task in onCreateView, when getActivity() is not null.
     */
    private class ManageSellData extends AsyncTask {

        private SpotsDialog dialog = new SpotsDialog(getActivity(), R.style.Custom);

        @Override
        protected Object doInBackground(Object[] params) {
            return fetchSells((String[]) params);
        }

        protected String fetchSells(String... params) {
            try {

                String connURL = params[0];
                URL url = new URL(connURL);

                HttpURLConnection connection = (HttpURLConnection) url.openConnection();

                // For HTTP error statuses, getInputStream throws IOException, which leads to the
                // "" return below.
                connection.connect();

                InputStream inputStream = connection.getInputStream();

                InputStreamReader streamReader = new InputStreamReader(inputStream);

                BufferedReader reader = new BufferedReader(streamReader);

                StringBuilder builder = new StringBuilder();

                String line = reader.readLine();

                while (line != null) {

                    builder.append(line);

                    line = reader.readLine();
                }

                Log.d("ManageSell", builder.toString());
                return builder.toString();

            } catch (MalformedURLException e) {

                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Reached only after an exception; parseSells then fails to parse "" and shows the
            // toast.
            return "";
        }

        @Override
        protected void onPostExecute(Object result) {
            if (!isAdded()) {
                return;
            }
            String reposnse = (String) result;
            parseSells(reposnse);

        }

        @Override
        protected void onPreExecute()
        {
            // Same transparent-background setup as progressDialog, applied before showing.
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            dialog.show();
        }

        /**
         * Needs a "RESULT" array whose entries each carry all six keys. A missing key throws
         * part-way, leaving the earlier entries in sells and showing the server-problem toast.
         */
        protected void parseSells(String response) {

            try {

                JSONObject object = new JSONObject(response);

                JSONArray array = object.getJSONArray("RESULT");

                // With no entries, the user goes back to NewProfileFragment rather than seeing an
                // empty list.
                if(array.length()==0)
                {
                    Toast.makeText(getActivity(), "Noting Posted Yet", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();

                    NewProfileFragment fragment;
                    fragment = new NewProfileFragment();
                    FragmentTransaction ft = getActivity().getSupportFragmentManager()
                            .beginTransaction();
                    ft.replace(R.id.content_main, fragment);
                    ft.commitAllowingStateLoss();
                }
                else
                {
                    for (int i = 0; i < array.length(); i++) {

                        JSONObject manageSell = array.getJSONObject(i);

                        String adTitleSell = manageSell.getString("sellTitle");
                        String adCategorySell = manageSell.getString("sellcategory");
                        String adSubCategorySell = manageSell.getString("sellsubcategory");
                        String adPosteddateSell = manageSell.getString("sellCreatedAt");
                        String adIdSell = manageSell.getString("id");
                        String adStatus = manageSell.getString("sellStatus");


                        // A sell has no plan field; the arguments go in the same order they were
                        // read from the JSON.
                        ManageSell sell = new ManageSell(adTitleSell, adCategorySell, adSubCategorySell, adPosteddateSell, adIdSell,adStatus);

                        sells.add(sell);
                        adapter.notifyDataSetChanged();
                    }
                    listView.setAdapter(adapter);
                    dialog.dismiss();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                dialog.dismiss();
                Toast.makeText(getActivity(), "Some Problem Occur with Server", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Uses the fragment's sells list object directly; row ids are just positions.
     */
    private class SellAdapter extends BaseAdapter {

        Context context;

        List<ManageSell> sells;

        public SellAdapter(Context context, List<ManageSell> sells) {
            this.context = context;
            this.sells = sells;
        }

        @Override
        public int getCount() {
            return sells.size();
        }

        @Override
        public Object getItem(int position) {
            return sells.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final ViewHolder viewHolder;
            final ManageSell sell = sells.get(position);

            LayoutInflater inflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);

            // Inflates only when no recycled row is offered; the ViewHolder in the tag avoids
            // repeat lookups when a row is reused.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.managesell_listitem, null);
                viewHolder = new ViewHolder();
                viewHolder.title = (TextView) convertView.findViewById(R.id.tv_adTitle_managesell);
                viewHolder.category = (TextView) convertView.findViewById(R.id.tv_category_managesell);
                viewHolder.subCategory = (TextView) convertView.findViewById(R.id.tv_subCategory_managesell);
                viewHolder.postedDate = (TextView) convertView.findViewById(R.id.tv_postedDate_managesell);
                viewHolder.deleteButton = (Button) convertView.findViewById(R.id.btn_delete_sell);
                viewHolder.statusButton = (Button) convertView.findViewById(R.id.btn_status_sell);

                convertView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.title.setText(sell.getAdTitleSell());
            viewHolder.category.setText(sell.getAdCategorySell());
            viewHolder.subCategory.setText(sell.getAdSubCategorySell());
            viewHolder.postedDate.setText(sell.getAdpostedSell());

            // Only "N" counts as deactivated; every other value shows "Activated". Both branches
            // reset text and colour because a recycled row may still carry the previous entry's
            // look.
            if(sell.getAdStatus().equals("N")){
                viewHolder.statusButton.setText("Deactivated");
                viewHolder.statusButton.setBackgroundColor(Color.parseColor("#FF002A"));
            }else {
                viewHolder.statusButton.setText("Activated");
                viewHolder.statusButton.setBackgroundColor(Color.parseColor("#008000"));
            }

            // Re-set on each bind so a click acts on the entry now at this position, not on the
            // row's earlier one.
            viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new DeleteTask().execute(new String[]{sell.getAdIdSell()});
                }
            });

            viewHolder.statusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The holder's button is passed so that a confirmed change relabels this row
                    // straight away.
                    new StatusTask(viewHolder.statusButton, sell).execute(new String[]{sell.getAdIdSell()});
                }
            });

            return convertView;
        }

        /**
         * One per inflated row, kept in that row's tag.
         */
        private class ViewHolder {

            TextView title, category, subCategory, postedDate;
            Button deleteButton,statusButton;
        }
    }
}
