/*
 * Shows the signed-in user's posts in a list, and gives each row a delete button and an
 * activate/deactivate button, using three server endpoints. onCreateView builds the shared posts
 * list and adapter, then starts ManagePostData, which fetches JSON from listUrl on a worker thread
 * and fills posts back on the UI thread. Tapping a row's button starts DeleteTask or StatusTask,
 * which POST the post id through deletePost or statusData and read the JSON "response" field. Each
 * result handler first checks isAdded, so a fragment that is no longer attached ignores late
 * replies. An empty list or a confirmed delete replaces this fragment with NewProfileFragment in
 * R.id.content_main.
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

import com.example.lightiningguard.weblist.Models.ManagePostModel;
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

public class ManagePost extends Fragment {
    /**
     * Backing list for the rows. The adapter holds this same list object, so entries appended by
     * parsePosts show up after notifyDataSetChanged.
     */
    List<ManagePostModel> posts;
    PostAdapter adapter;
    /**
     * The user id is appended straight after "id=" to build the list query, e.g. uid "42" gives
     * ...manage-post-api.php?id=42.
     */
    static String managePostBaseUrl = "https://classifieds.example/api/manage-post-api.php?id=";
    /**
     * Static, so it is shared by every instance of this class and rebuilt on each onCreateView;
     * the status click handler also logs it.
     */
    static String listUrl;
    /**
     * statusData form-POSTs only the post id to this endpoint, never the wanted new status.
     */
    String updateUrl = "https://www.classifieds.example/api/update-post-api.php";
    String statusUrl;
    ListView listView;
    /**
     * Spinner for delete requests: DeleteTask shows it before the request and handleDeleteResult
     * dismisses it.
     */
    private SpotsDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_manage_post, container, false);

        // Built before the fetch starts so the request carries the current user's id.
        listUrl = managePostBaseUrl+ UsedObject.getUserUID();

        Log.d("LogURLPost", listUrl);

        // A fresh list on each onCreateView, so coming back to this fragment reloads from the
        // server instead of adding to old rows.
        posts = new ArrayList<>();

        adapter = new PostAdapter(getActivity(), posts);

        listView = (ListView) view.findViewById(R.id.lv_managepost);

        // Created here while the activity is attached; DeleteTask only shows and dismisses it
        // later.
        progressDialog = new SpotsDialog(getActivity(), R.style.Custom);
        progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        // With the raw AsyncTask, a String[] passed to the varargs execute becomes the params
        // array itself, which is why doInBackground can cast params to String[].
        new ManagePostData().execute(new String[]{listUrl});

        // The adapter is set while posts is still empty; rows appear once ManagePostData adds
        // entries to the list.
        listView.setAdapter(adapter);

        return view;
    }

    /**
     * Reads the whole body into one string, joining lines with no separator, so line breaks are
     * dropped. Any exception, such as a null entity or a read failure, yields "", which the
     * caller's JSON parsing then rejects.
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
     * Runs on StatusTask's worker thread: form-POSTs id=<params[0]> to updateUrl and returns the
     * body text. Only params[0] is read, and any failure while building, sending or reading
     * returns "" instead of throwing.
     */
    public String statusData(String[] params){
        String paramId=params[0];
        String result = "";
        try {

            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(updateUrl);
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
     * Reads the body the same way as readResponse: lines joined without separators, and "" on any
     * exception. statusData uses this reader; deletePost uses readResponse.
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
     * Runs on DeleteTask's worker thread: form-POSTs id=<params[0]> to the delete endpoint and
     * returns the body text, or "" on any failure such as no network.
     */
    public String deletePost(String[] params){
        String paramId=params[0];
        String result = "";
        try {

            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost("https://www.classifieds.example/api/delete-post-api.php");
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

    /** Shows the other status on the button; returns it as the server stores it ("Y" or "N"). */
    static String toggleStatus(Button statusButton) {
        if(statusButton.getText().equals("Activated")){
            statusButton.setText("Deactivated");
            statusButton.setBackgroundColor(Color.parseColor("#FF002A"));
            return "N";
        }
        statusButton.setText("Activated");
        statusButton.setBackgroundColor(Color.parseColor("#008000"));
        return "Y";
    }

    /**
     * Sends a status change for one row. Only on a "200" reply does it flip the row's button and
     * store the new status in the model. It keeps the button and model from click time because the
     * reply arrives later on the UI thread.
     */
    private class StatusTask extends AsyncTask {

        private final Button statusButton;
        private final ManagePostModel post;

        StatusTask(Button statusButton, ManagePostModel post) {
            this.statusButton = statusButton;
            this.post = post;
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
            // onPostExecute runs on the UI thread. If the fragment is no longer attached,
            // getActivity() would return null for the toast, so the reply is dropped.
            if (!isAdded()) {
                return;
            }
            handleStatusResult((String) result);
        }

        protected void handleStatusResult(String result) {
            try {

                // A failed request returns "", which throws JSONException here, so network errors
                // end in the server-problem toast.
                JSONObject jsonObject = new JSONObject(result);
                String responseCode = jsonObject.getString("response");
                Log.d("LogDelete1", responseCode);
                // The code is compared as text. Any other value, e.g. "500", leaves the button and
                // the model unchanged and shows no message.
                if(responseCode.equals("200")) {
                       Toast.makeText(getActivity(), "Status Changes", Toast.LENGTH_SHORT).show();
                       // The new value comes from the button label, not the model: "Activated"
                       // yields "N", and anything else yields "Y". E.g. a post loaded with "Y"
                       // shows "Activated"; after a 200 reply the button shows "Deactivated" and
                       // the model holds "N", so getView later draws the row the same way.
                       post.setAdstatus(toggleStatus(statusButton));
                   }

            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "Some Problem Occur with Server", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Deletes one post by id while progressDialog is showing. On success the list itself is not
     * edited; the whole fragment is replaced instead.
     */
    private class DeleteTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            return requestDelete((String[]) params);
        }

        protected String requestDelete(String... params) {
            return deletePost(params);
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
            // Runs on the UI thread before doInBackground, so the spinner is up for the whole
            // request.
            progressDialog.show();
        }

        protected void handleDeleteResult(String result) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String responseCode = jsonObject.getString("response");
                Log.d("LogDelete",responseCode);
                // Any other code only dismisses the spinner, with no message.
                if(responseCode.equals("200")) {
                    Toast.makeText(getActivity(), "Post Deleted", Toast.LENGTH_SHORT).show();
                    NewProfileFragment fragment;
                    fragment = new NewProfileFragment();
                    FragmentTransaction ft = getActivity().getSupportFragmentManager()
                            .beginTransaction();
                    ft.replace(R.id.content_main, fragment);
                    // commitAllowingStateLoss lets the replace go through even after the activity
                    // has saved its state, where commit would throw; the change may then be lost
                    // on restore.
                    ft.commitAllowingStateLoss();
                }
                // Reached for 200 and for every other parsed code, so the spinner closes either
                // way.
                progressDialog.dismiss();
            } catch (JSONException e) {
                e.printStackTrace();
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "Some Problem Occur with Server", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Loads the user's posts with a plain GET of params[0] and fills posts. Its dialog is separate
     * from progressDialog. It is built when the task is constructed in onCreateView, while
     * getActivity() is still set.
     */
    private class ManagePostData extends AsyncTask {

         private SpotsDialog dialog = new SpotsDialog(getActivity(), R.style.Custom);

        @Override
        protected Object doInBackground(Object[] params) {
            return fetchPosts((String[]) params);
        }

        protected String fetchPosts(String... params) {
            try {

                String connURL = params[0];
                URL url = new URL(connURL);

                HttpURLConnection connection = (HttpURLConnection) url.openConnection();

                // For HTTP error statuses such as 404, getInputStream throws an IOException, which
                // ends in the "" return below.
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

                Log.d("ManagePost", builder.toString());
                return builder.toString();

            } catch (MalformedURLException e) {

                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Reached only after a caught exception. parsePosts then fails on "" and shows the
            // server-problem toast.
            return "";
        }

        @Override
        protected void onPostExecute(Object result) {
            if (!isAdded()) {
                return;
            }
            String reposnse = (String) result;
            parsePosts(reposnse);

        }

        @Override
        protected void onPreExecute()
        {
            // The transparent background is set before show, the same setup that progressDialog
            // gets in onCreateView.
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            dialog.show();
        }

        /**
         * Expects an object with a "RESULT" array. A missing key, or a missing field in any entry,
         * throws JSONException. That stops the loop part-way, keeps the entries already added to
         * posts, and shows the toast.
         */
        protected void parsePosts(String response) {

            try {

                JSONObject object = new JSONObject(response);

                JSONArray array = object.getJSONArray("RESULT");


                // With zero posts, the user is sent to NewProfileFragment instead of seeing an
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

                        JSONObject managePost = array.getJSONObject(i);

                        String adTitle = managePost.getString("apTitle");
                        String adPaln = managePost.getString("apPlan");
                        String adCategory = managePost.getString("categoryName");
                        String adSubCategory = managePost.getString("subcategoryName");
                        String adPosteddate = managePost.getString("apCreatedAt");
                        String adId = managePost.getString("id");
                        String adstatus = managePost.getString("apStatus");
                        Log.d("LOGSTATUS", adstatus);

                        // The constructor order differs from the read order: plan is passed fifth,
                        // after the posted date.
                        ManagePostModel post = new ManagePostModel(adTitle, adCategory, adSubCategory, adPosteddate, adPaln,adId,adstatus);

                        posts.add(post);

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
     * Binds posts to rows. It holds the fragment's own list object, so additions made in
     * parsePosts show after notifyDataSetChanged. Item ids are simply positions.
     */
    private class PostAdapter extends BaseAdapter {

        Context context;

        List<ManagePostModel> posts;

        public PostAdapter(Context context, List<ManagePostModel> posts) {
            this.context = context;
            this.posts = posts;
        }

        @Override
        public int getCount() {
            return posts.size();
        }

        @Override
        public Object getItem(int position) {
            return posts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final ViewHolder viewHolder;
            final ManagePostModel post = posts.get(position);

            LayoutInflater inflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);

            // A row view is inflated only when the ListView offers none to reuse. The ViewHolder
            // kept in the tag saves repeated findViewById calls on reused rows.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.managepost_listitem, null);
                viewHolder = new ViewHolder();
                viewHolder.title = (TextView) convertView.findViewById(R.id.tv_adTitle_managepost);
                viewHolder.plan = (TextView) convertView.findViewById(R.id.tv_paln_managepost);
                viewHolder.category = (TextView) convertView.findViewById(R.id.tv_category_managepost);
                viewHolder.subCategory = (TextView) convertView.findViewById(R.id.tv_subCategory_managePost);
                viewHolder.postedDate = (TextView) convertView.findViewById(R.id.tv_postedDate_managePost);
                viewHolder.deleteButton = (Button) convertView.findViewById(R.id.btn_delete);
                viewHolder.statusButton = (Button) convertView.findViewById(R.id.btn_status);

                convertView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.title.setText(post.getAdTitle());
            viewHolder.plan.setText(post.getAdplan());
            viewHolder.category.setText(post.getAdCategory());
            viewHolder.subCategory.setText(post.getAdSubCategory());
            viewHolder.postedDate.setText(post.getAdposted());
            // Only "N" shows as deactivated; any other value, "Y" or unexpected, shows
            // "Activated". Both branches set text and colour because a reused row may still show
            // the previous post's state.
            if(post.getAdstatus().equals("N")){
                viewHolder.statusButton.setText("Deactivated");
                viewHolder.statusButton.setBackgroundColor(Color.parseColor("#FF002A"));
            }else {
                viewHolder.statusButton.setText("Activated");
                viewHolder.statusButton.setBackgroundColor(Color.parseColor("#008000"));
            }

            // Listeners are set on every bind and replace those left from the row's earlier post,
            // so a click acts on the post now shown at this position.
            viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new DeleteTask().execute(new String[]{post.getAdId()});
                }
            });

            viewHolder.statusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    statusUrl = updateUrl+post.getAdId();

                    Log.d("LogStatus", listUrl);

                    // The holder's button is passed so that a confirmed change relabels this row
                    // directly, without a redraw.
                    new StatusTask(viewHolder.statusButton, post).execute(new String[]{post.getAdId()});
                }
            });

            return convertView;
        }

        /**
         * Caches one inflated row's child views; it is stored in that row's tag.
         */
        private class ViewHolder {

            TextView title, plan, category, subCategory, postedDate;
            Button deleteButton,statusButton;
        }
    }
}
