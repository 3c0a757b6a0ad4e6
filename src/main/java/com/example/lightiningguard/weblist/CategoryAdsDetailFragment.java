/*
 * Shows the details of one ad. onCreateView binds the views, builds the request URL from the ad id
 * held in SingleTonModel and starts MyAsynceTask. The task downloads the response off the main
 * thread; onPostExecute then either hides the progress bar and shows a toast on a null result, or
 * passes the text to parseAndShow. parseAndShow fills the text views from the first RESULT entry
 * and loads the first RESULT1 image with Picasso. The call, map and mail buttons read back
 * whatever text those views show when tapped, so before parsing ends they act on the layout's
 * initial text or on "Not Mentioned".
 */
package com.example.lightiningguard.weblist;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.lightiningguard.weblist.Models.SingleTonModel;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryAdsDetailFragment extends Fragment {

    /**
     * Kept as a field so the view lookups and the task's callbacks work on the same inflated
     * layout.
     */
    View rootView;

    Button callButton,mapButton,mailButton;
    TextView businessNameView,areaView,mobileView,landlineView,addressView,landmarkView,ownerNameView,
    emailView,websiteView,descriptionView,serviceView;

    ImageView businessImageView;

    ProgressBar progressBar;

    List<String>suggestionList;
    List<String>suggestionItems;

    //Utility str

    String adTitle;
    /**
     * These ad* fields hold the raw strings parseAndShow reads from the first RESULT entry,
     * including the literal text "null" when the server sends a JSON null. The views show a
     * cleaned-up copy of them.
     */
    String adArea;
    String adMobile;
    String adLandline;
    String adAddress,adAddress2;
    String adLandmark;
    String adOwnerName;
    String adEmail;
    String adDescription;
    String adService;

    //Link
    String adUrlBase = "http://www.directory-api.example/api/ad-description-api.php?id=";




    public CategoryAdsDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An empty title clears whatever heading the previous screen set on the activity.
        getActivity().setTitle("");
        rootView = inflater.inflate(R.layout.fragment_category_ads_detail, container, false);
        callButton = (Button) rootView.findViewById(R.id.btn_callAds);
        mapButton = (Button) rootView.findViewById(R.id.btn_mapAds);
        mailButton = (Button) rootView.findViewById(R.id.btn_mailAds);
        businessNameView = (TextView) rootView.findViewById(R.id.tv_businessName_details);
        areaView = (TextView) rootView.findViewById(R.id.tv_area_details);
        mobileView = (TextView) rootView.findViewById(R.id.tv_mobile_details);
        landlineView = (TextView) rootView.findViewById(R.id.tv_landline_details);
        addressView = (TextView) rootView.findViewById(R.id.tv_address_details);
        landmarkView = (TextView) rootView.findViewById(R.id.tv_landmark_details);
        ownerNameView = (TextView) rootView.findViewById(R.id.tv_ownerName_details);
        emailView = (TextView) rootView.findViewById(R.id.tv_email_details);
        websiteView = (TextView) rootView.findViewById(R.id.tv_website_details);
        descriptionView = (TextView) rootView.findViewById(R.id.tv_description_details);
        serviceView = (TextView) rootView.findViewById(R.id.tv_service_details);
        businessImageView = (ImageView) rootView.findViewById(R.id.iv_businessImage);

        progressBar = (ProgressBar) rootView.findViewById(R.id.progressdetail);
        // The bar stays visible until parseAndShow reaches the first RESULT1 image or the download
        // fails. If the response has no images or parsing stops earlier, it is not hidden.
        progressBar.setVisibility(View.VISIBLE);

        // Tapping the picture swaps the content area for the photo screen. Because the transaction
        // is on the back stack, Back returns here, and this fragment's view is then built again.
        businessImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new ViewMoreAdsPhotos();
                FragmentTransaction transaction =getActivity().getSupportFragmentManager().beginTransaction();
                transaction.addToBackStack(null);
                transaction.replace(R.id.content_main,fragment);
                transaction.commit();


            }
        });

        // The id is read from the shared SingleTonModel, where an earlier screen set it, and not
        // from fragment arguments. For example, an id of 42 makes finalUrl end in "?id=42".
        String adsId = SingleTonModel.getAdsId();

        String finalUrl = adUrlBase+adsId;


        // A new task starts on each onCreateView, so coming back from the photo screen downloads
        // the ad again.
        CategoryAdsDetailFragment.MyAsynceTask myTask = new CategoryAdsDetailFragment.MyAsynceTask();
        Log.d("FinalUrl",finalUrl);
        myTask.execute(finalUrl);



        suggestionList = new ArrayList<>();

        suggestionList.add("Tiles In RT Nagar");
        suggestionList.add("Painters In RT Nagar");
        suggestionList.add("Carpenters In RT Nagar");
        suggestionList.add("POP In RT Nagar");

        ArrayAdapter adapter = new ArrayAdapter(getActivity(),android.R.layout.simple_list_item_1,suggestionItems);

        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The number is taken from the view, not from adMobile, so the dialer receives
                // exactly what is shown, "Not Mentioned" included.
                String mobileNum = mobileView.getText().toString();

                String call = "tel:"+mobileNum;
                Uri uri = Uri.parse(call);

                // ACTION_DIAL only opens the dialer with the number filled in. It does not place
                // the call, so no call permission is needed.
                Intent callIntent = new Intent(Intent.ACTION_DIAL,uri);

                startActivity(callIntent);

            }
        });

        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String Location= addressView.getText().toString();




                // The shown address text, encoded, becomes the map search query.
                Uri gmmIntentUri = Uri.parse("geo:0,0?q="+Uri.encode(Location));
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // setPackage limits the intent to the Google Maps app rather than letting the user
                // choose a map app.
                mapIntent.setPackage("com.google.android.apps.maps");
                startActivity(mapIntent);

            }
        });



        mailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An ActivityNotFoundException, raised when no app handles mailto, is caught and
                // ignored, so the tap then does nothing.
                try {

                    String emailAddess = emailView.getText().toString();
                    // "Not Mentioned" is the placeholder parseAndShow writes for an empty or null
                    // email. In that case the mail goes to the fixed directory address instead of
                    // the business.
                    if (emailAddess.equals("Not Mentioned")){

                        Intent intentEmail = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:info@directory-api.example"));
                        // The business name is appended straight after "About" with no space, so a
                        // business named "Tiles Shop" gives the subject "For Information
                        // AboutTiles Shop".
                        intentEmail.putExtra(Intent.EXTRA_SUBJECT, "For Information About" + businessNameView.getText().toString());





                        startActivity(intentEmail);

                    }else {

                        Intent intentEmail = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + emailView.getText().toString()));
                        intentEmail.putExtra(Intent.EXTRA_SUBJECT, "For Information About" + businessNameView.getText().toString());
                        startActivity(intentEmail);
                    }


                }
                catch(ActivityNotFoundException e)
                {

                }
            }
        });

        return rootView;
    }

    /**
     * doInBackground runs on a worker thread and must not touch views. onPostExecute and
     * parseAndShow run on the main thread, where updating the views is allowed.
     */
    private class MyAsynceTask extends AsyncTask<String,Void,String> {

        @Override
        protected String doInBackground(String... strings) {
            // Declared outside the try so the finally block can disconnect on both success and
            // failure.
            HttpURLConnection connection = null;
            try {

                URL url = new URL(strings[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                InputStream inputStream = connection.getInputStream();

                // The reader decodes with the platform's default charset.
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

                String line = new String();

                StringBuilder sb = new StringBuilder();
                // readLine drops the line terminators, so a response spread over several lines is
                // joined into one string with no breaks between the lines.
                line = bufferedReader.readLine();
                while (line != null) {
                    sb.append(line);
                    line = bufferedReader.readLine();
                }
                bufferedReader.close();

                Log.d("Description",sb.toString());
                return sb.toString();

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }

            // Reached only after an exception. The null tells onPostExecute that the download
            // failed.
            return null;



        }



        /**
         * A JSONException at any point stops the rest of parsing. Views already filled keep their
         * text, and the progress bar stays visible unless the image step was reached.
         */
        protected void parseAndShow(String response){
            try {
                JSONObject jsonObject = new JSONObject(response);
                // getJSONArray throws when RESULT is missing, so then no text view is filled and
                // RESULT1 is never read.
                JSONArray jsonArray = jsonObject.getJSONArray("RESULT");

                Log.d("Image123"," "+response);

                for (int i = 0;i < jsonArray.length();i++){

                    JSONObject singleObject = jsonArray.getJSONObject(i);
                    // Only the first entry is used. Any further entries are fetched in the loop
                    // but ignored.
                    if(i==0){
                        // getString throws when a key is absent, and a JSON null comes back as the
                        // text "null". That is why each field is compared with "null" as well as
                        // with the empty string.
                        adTitle = singleObject.getString("apTitle");
                        if (adTitle.equals("null")||adTitle.equals("")){
                            businessNameView.setText("Not Mentioned");
                        }else {
                            businessNameView.setText(adTitle);

                        }

                        adArea = singleObject.getString("apArea");
                        if (adArea.equals("null")||adArea.equals("")){
                            areaView.setText("Not Mentioned");
                        }else {
                            areaView.setText(adArea);
                        }

                        adMobile = singleObject.getString("apCusPhone");

                        if (adMobile.equals("null")||adMobile.equals("")){
                            mobileView.setText("Not Mentioned");
                        }else {
                            mobileView.setText(adMobile);
                        }

                        adLandline = singleObject.getString("apCusLandline");
                        if (adLandline.equals("null")||adLandline.equals("")){
                            landlineView.setText("Not Mentioned");
                        }else {
                            landlineView.setText(adLandline);
                        }

                        adAddress = singleObject.getString("apAddress");
                        adAddress2 = singleObject.getString("apAddress2");

                        // The two address parts are joined with no separator, so "12 Main Rd" and
                        // "Block B" give "12 Main RdBlock B". The placeholder appears only when
                        // the joined text is empty or exactly "null": "null" with "" gives the
                        // placeholder, but "null" with "null" shows "nullnull".
                        String address = adAddress.concat(""+adAddress2);

                        if (address.equals("null")||address.equals("")){
                            addressView.setText("Not Mentioned");
                        }else {
                            addressView.setText(address);
                        }

                        adLandmark = singleObject.getString("apLandmark");
                        if (adLandmark.equals("null")||adLandmark.equals("")){
                            landmarkView.setText("Not Mentioned");
                        }else {
                            landmarkView.setText(adLandmark);
                        }

                        adOwnerName = singleObject.getString("apCusName");
                        if (adOwnerName.equals("null")||adOwnerName.equals("")){
                            ownerNameView.setText("Not Mentioned");
                        }else {
                            ownerNameView.setText(adOwnerName);
                        }


                        adEmail = singleObject.getString("apCusEmail");
                        if (adEmail.equals("null")||adEmail.equals("")){
                            emailView.setText("Not Mentioned");
                        }else {
                            emailView.setText(adEmail);
                        }

                        // The website line always shows the placeholder, because no website key is
                        // read from the response.
                        websiteView.setText("Not Mentioned");

                        adDescription = singleObject.getString("apDescription");
                        if (adDescription.equals("null")||adDescription.equals("")){
                            descriptionView.setText("Not Mentioned");
                        }else {
                            descriptionView.setText(adDescription);
                        }

                        adService = singleObject.getString("apServiceoffer");
                        if (adService.equals("null")||adService.equals("")){
                            serviceView.setText("Not Mentioned");
                        }else {
                            serviceView.setText(adService);
                        }


                    }



                }


                // The same response text is parsed a second time to reach the RESULT1 array of
                // images.
                JSONObject jsonObject1 = new JSONObject(response);
                JSONArray jsonArray1 = jsonObject1.getJSONArray("RESULT1");

                for (int i = 0;i<jsonArray1.length();i++){

                    JSONObject singleObject = jsonArray1.getJSONObject(i);
                    String imageUrl = singleObject.getString("image");

                    Log.d("ImagesList",imageUrl);


                    // Only the first image is shown, and the bar is hidden there. Later URLs are
                    // only logged.
                    if (i==0){
                        progressBar.setVisibility(View.GONE);

                        // Picasso loads the image asynchronously and puts it into the view when it
                        // arrives.
                        Picasso.with(getActivity()).load(imageUrl).into(businessImageView);

                    }




                }



            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        @Override
        protected void onPostExecute(String response) {

            // A result that arrives after the user left this screen has no views to fill.
            if (!isAdded()) {
                return;
            }
            // A failed download gives null: the bar goes and the user is told.
            if (response == null) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "Some Problem Occur with Server", Toast.LENGTH_SHORT).show();
                return;
            }

            parseAndShow(response);
        }
    }

}
