/*
 * Builds the form where a signed-in user writes a classified ad, picks photos for six slots and a
 * paid plan, pays, and then uploads the ad. On creation it fetches areas, categories and pricing
 * plans. Selecting a category fetches its sub-categories, and selecting a sub-category fetches its
 * keywords; choosing a plan opens a dialog that loads that plan's features. Photos are kept as
 * Base64 strings keyed by the slot view they were picked for. Submitting validates the form,
 * copies the values into the static PostDataModel, asks a server for a payment hash and opens
 * PaymentsActivity; a result with request code 100 then posts the stored ad and acts on the
 * server's response code.
 */
package com.example.lightiningguard.weblist;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.lightiningguard.weblist.Models.PostAdPlanningModel;
import com.example.lightiningguard.weblist.Models.PostDataModel;
import com.example.lightiningguard.weblist.Models.UsedObject;
import com.kosalgeek.android.photoutil.GalleryPhoto;
import com.kosalgeek.android.photoutil.ImageBase64;
import com.kosalgeek.android.photoutil.PhotoLoader;

import dmax.dialog.SpotsDialog;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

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

public class PostYourAdFragment extends Fragment {
    /**
     * SELECT_FILE and REQUEST_CAMERA are the request codes onActivityResult switches on to tell a
     * gallery pick from a camera capture; the payment screen uses the separate code 100.
     */
    private static final int SELECT_FILE = 0;
    private static final int REQUEST_CAMERA = 1;
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Both PlanDetails (the list of plans) and GetFeatures (the features of the chosen plan) read
     * this one pricing endpoint.
     */
    private static final String PRICINGURL = "http://classifieds.example/api/pricing-api.php";
    EditText userMobileInput, landlineInput, addressInput, landmarkInput, stateInput, cityInput,
            pincodeInput, adTitleInput, keywordsInput, servicesInput, descriptionInput, websiteInput,
            usernameInput, useremailInput;
    RadioButton individualRadio, dealerRadio, selectedUserTypeRadio;
    RadioGroup userTypeGroup;
    Spinner areaSpinner, categorySpinner, subCategorySpinner, planSpinner;
    TextView planChooseTextView;
    View rootView;
    GalleryPhoto galleryPhoto;
    Bitmap capturedBitmap;
    Button submitButton;
    /**
     * Most of these are copied from the inputs only when the submit checks pass. selectedPlanId,
     * areaId, categoryId and subCategoryId come from the spinner listeners instead, and
     * userTypeText comes from the radio group listener.
     */
    String selectedPlanId, emailText, adTitleText, pincodeText, keywordsText, areaId, categoryId,
            subCategoryId, servicesText, descriptionText, websiteText, userTypeText, landlineText,
            addressText, landmarkText;
    String imagePath;
    /**
     * Base64 photos in the order their slots were first filled, with imageSlotIds alongside; on
     * submit it is padded with empty strings up to six entries.
     */
    ArrayList<String> imageBase64List;
    // The photo slot (view id) of each entry of imageBase64List
    List<Integer> imageSlotIds;
    ArrayList<String> pendingImages;
    /**
     * planLabels starts with a "Select Plan" placeholder, so spinner position p matches planModels
     * index p - 1.
     */
    List<PostAdPlanningModel> planModels;
    ArrayList<String> planLabels;
    AlertDialog planDetailsDialog;
    ListView planFeaturesList;
    ArrayList<String> featureList;
    Pattern emailPattern = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0," +
            "25})+");
    /**
     * Static so the AsyncTask inner classes and listeners share one instance each.
     * postProgressDialog covers submitting, paying and uploading, and planProgressDialog covers
     * the initial loading and the feature loading.
     */
    static SpotsDialog postProgressDialog, planProgressDialog;
    String selectedPlanName;
    /**
     * Index into planModels, set by the plan spinner listener and read by openDialog to fill the
     * plan dialog's name and price.
     */
    static int selectedPlanIndex;
    private final String URL_AREA = "http://www.classifieds.example/api/area-api.php?id=1558";
    private final String URL_CATEGORY = "http://www.classifieds.example/api/category-api.php";
    /**
     * The sub-category and keyword URLs end in "id=", and the selected id is appended; for
     * example, categoryId "7" gives "...sub-category-api.php?id=7".
     */
    private final String URL_SUBCATEGORY = "http://www.classifieds.example/api/sub-category-api.php?id=";
    private final String URL_KEYWORDS = "http://www.classifieds.example/api/sub-category-keywords-api.php?id=";
    private String final_subCategor_url;
    private JSONArray result_area;
    /**
     * Each names list runs parallel to its ids list, so a spinner position indexes both the name
     * shown and the id stored.
     */
    ArrayList<String> areaNames;
    ArrayList<String> areaIds;
    ArrayList<String> categoryNames;
    ArrayList<String> categoryIds;
    ArrayList<String> subCategoryNames;
    ArrayList<String> subCategoryIds;
    ArrayList<String> keywordList;
    RequestQueue requestQueue;
    private JSONArray result_category;
    private ProgressBar spinner;
    ImageView image1View, image2View, image3View, image4View, image5View, image6View, image7View;
    List<ImageView> imageViews = new ArrayList<>();
    ImageView targetImageView;
    /**
     * The last bitmap displayed in each photo slot, keyed by that slot view's id.
     */
    Map<Integer, Bitmap> bitmapsByViewId = new HashMap<>();
    private String userId;
    private String username;
    private String useremail;
    private String usermobile;

    public PostYourAdFragment() {
        // Required empty public constructor
    }

    /**
     * Shows the keywords fetched for the current sub-category as a multi-choice dialog, and on
     * Done writes the chosen ones into keywordsInput.
     */
    private void addKeyWords() {
        // The dialog API takes an array, so keywordList is copied into one at the moment the
        // dialog opens.
        final String[] keywordItems = new String[keywordList.size()];
        for (int i = 0; i < keywordList.size(); i++) {
            keywordItems[i] = keywordList.get(i);
        }
        // Created fresh for every opening, so earlier picks are not pre-checked, and Done replaces
        // the field's text rather than adding to it.
        final ArrayList selectedKeywords = new ArrayList();

        new android.app.AlertDialog.Builder(getActivity())
                .setTitle("Select Keywords")
                .setMultiChoiceItems(keywordItems, null, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        if (isChecked) {
                            // With five keywords already held, a further check is not added and a
                            // toast is shown instead.
                            if (selectedKeywords.size() == 5) {
                                Toast.makeText(getActivity(), "Can't select more then 5 keywords", Toast.LENGTH_SHORT).show();
                            } else
                                // If the user checked the item, add it to the selected items
                                selectedKeywords.add(keywordItems[which]);

                        } else if (selectedKeywords.contains(keywordItems[which])) {
                            // Else, if the item is already in the array, remove it
                            selectedKeywords.remove(keywordItems[which]);
                        }
                    }
                })
                .setPositiveButton("Done", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        StringBuilder stringBuilder = new StringBuilder();
                        // The delimiter is empty before the first item and a comma afterwards; for
                        // example, ["pipes","taps"] gives "pipes,taps" with no leading or trailing
                        // comma.
                        String delimter = "";
                        for (int i = 0; i < selectedKeywords.size(); i++) {
                            stringBuilder.append(delimter);
                            delimter = ",";
                            stringBuilder.append(selectedKeywords.get(i));
                        }
                        keywordsInput.setText(stringBuilder);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                    }
                })
                .create().show();

    }

    /**
     * Fetches the area list with a Volley GET, reads its "RESULT" array and hands it to fillAreas.
     * A network error is ignored and a JSON error is only printed, so the area spinner stays empty
     * in both cases.
     */
    private void getArea() {
        StringRequest getAreaRequest = new StringRequest(URL_AREA,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Log", URL_AREA);
                        try {
                            JSONObject object = new JSONObject(response);
                            result_area = object.getJSONArray("RESULT");
                            fillAreas(result_area);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // Each fetch builds its own queue from the activity; the requestQueue field is not used
        // here.
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(getAreaRequest);
    }

    /**
     * Clears and refills areaNames and areaIds, then binds the names to the area spinner;
     * areaSpinner's listener later turns the selected position into areaId. A JSONException on one
     * entry is printed and the loop goes on with the next entry.
     */
    private void fillAreas(JSONArray result) {
        areaNames.clear();
        areaIds.clear();
        for (int i = 0; i < result.length(); i++) {
            try {
                JSONObject object = result.getJSONObject(i);
                areaNames.add(object.getString("areasName"));
                areaIds.add(object.getString("id"));
                Log.d("Log", object.getString("areasName"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        areaSpinner.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, areaNames));

    }


    /**
     * Same pattern as getArea, but for categories; fillCategories fills the category spinner.
     */
    private void getCategory() {
        StringRequest getCategoryRequest = new StringRequest(URL_CATEGORY,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Log", URL_AREA);
                        try {
                            JSONObject object = new JSONObject(response);
                            result_category = object.getJSONArray("RESULT");
                            fillCategories(result_category);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(getCategoryRequest);
    }

    /**
     * Binding the category names to the spinner lets categorySpinner's listener fire, and that
     * listener in turn requests the sub-categories.
     */
    private void fillCategories(JSONArray result) {
        categoryNames.clear();
        categoryIds.clear();
        for (int i = 0; i < result.length(); i++) {
            try {
                JSONObject object = result.getJSONObject(i);
                categoryNames.add(object.getString("categoryName"));
                categoryIds.add(object.getString("id"));
                Log.d("LogCategory", object.getString("categoryName"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        categorySpinner.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, categoryNames));

    }

    /**
     * keywords_url is built by the sub-category listener. The "RESULT" array here holds plain
     * values rather than objects.
     */
    private void getKeywords(String keywords_url) {
        StringRequest getKeywordsRequest = new StringRequest(keywords_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Log.d("LogKeywords", response);
                            JSONObject object = new JSONObject(response);
                            result_area = object.getJSONArray("RESULT");
                            fillKeywords(result_area);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(getKeywordsRequest);
    }

    /**
     * Replaces keywordList as a whole, and addKeyWords reads it; each element goes through
     * toString, so a numeric entry becomes its text.
     */
    private void fillKeywords(JSONArray result) {
        keywordList.clear();
        for (int i = 0; i < result.length(); i++) {
            try {
                Log.d("LogKeywords", result.get(i) + " ");
                keywordList.add(result.get(i).toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Reads final_subCategor_url, which the category listener sets just before calling this, so
     * the request always follows the latest category.
     */
    private void getSubCategory() {
        StringRequest getSubCategoryRequest = new StringRequest(final_subCategor_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("LogSub", final_subCategor_url);
                        try {
                            JSONObject object = new JSONObject(response);
                            result_category = object.getJSONArray("RESULT");
                            fillSubCategories(result_category);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(getSubCategoryRequest);
    }

    /**
     * Refills the parallel sub-category lists and rebinds the spinner; its selection listener then
     * fetches that sub-category's keywords.
     */
    private void fillSubCategories(JSONArray result) {
        subCategoryNames.clear();
        subCategoryIds.clear();
        for (int i = 0; i < result.length(); i++) {
            try {
                JSONObject object = result.getJSONObject(i);
                subCategoryNames.add(object.getString("subCategoryName"));
                subCategoryIds.add(object.getString("id"));
                Log.d("LogSub", object.getString("subCategoryName"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.d("LogSubCategorySize", subCategoryIds.size() + " ");
        subCategorySpinner.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, subCategoryNames));
        // Closes the loading overlay that onCreateView showed; this is reached only after a
        // successful sub-category response, not on a network or parse error.
        planProgressDialog.dismiss();
    }

    /**
     * Offers Camera or Gallery for one photo slot and starts the matching activity;
     * onActivityResult later fills the slot.
     */
    private void selectImage(final ImageView image) {
        final CharSequence[] items = {"Camera", "Gallery"};
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setTitle("Add Photo!");
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item)
            {
                // onActivityResult receives only a request code, so the slot to fill is remembered
                // here; a new pick before a result arrives would change the target.
                targetImageView = image;
                if ("Camera".equals(items[item])) {
                    /**
                     * Activity for Capturing images
                     */
                    targetImageView = image;
                    final File root = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".png");
                    String fname = "img_" + System.currentTimeMillis() + ".png";
                    File sdImageMainDirectory = new File(root, fname);
                    // Without an output extra the camera returns just a small bitmap under the
                    // "data" extra, and that bitmap is what onActivityResult reads.
                    Intent imageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(imageIntent, REQUEST_CAMERA);
                } else if ("Gallery".equals(items[item])) {
                    //Pick image from Gallery
                    targetImageView = image;
                    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    // Wraps the pick intent in a chooser so the user can pick which gallery app to
                    // use.
                    startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
                }
            }
        });
        builder.create().show();
    }

    /**
     * Runs on ExecuteTask's background thread and sends a blocking form-encoded POST of the ad to
     * the post-ad endpoint. values must hold at least 27 entries in the fixed order below. Any
     * exception is caught and "" is returned, which ExecuteTask cannot parse as JSON.
     */
    public String PostData(String[] values) {
        String result = "";

        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost("http://www.classifieds.example/api/post-ad-api.php");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            // Positions 0 to 5 become image1 to image6, which is why the submit handler pads the
            // photo list to six entries.
            nameValuePairs.add(new BasicNameValuePair("image1", values[0]));
            nameValuePairs.add(new BasicNameValuePair("image2", values[1]));
            nameValuePairs.add(new BasicNameValuePair("image3", values[2]));
            nameValuePairs.add(new BasicNameValuePair("image4", values[3]));
            nameValuePairs.add(new BasicNameValuePair("image5", values[4]));
            nameValuePairs.add(new BasicNameValuePair("image6", values[5]));
            nameValuePairs.add(new BasicNameValuePair("ad_title", values[6]));
            nameValuePairs.add(new BasicNameValuePair("ad_keywords", values[7]));
            nameValuePairs.add(new BasicNameValuePair("ad_cat_id", values[8]));
            nameValuePairs.add(new BasicNameValuePair("ad_sub_cat_id", values[9]));
            nameValuePairs.add(new BasicNameValuePair("cus_name", values[10]));
            nameValuePairs.add(new BasicNameValuePair("cus_type", values[11]));
            nameValuePairs.add(new BasicNameValuePair("cus_phone", values[12]));
            nameValuePairs.add(new BasicNameValuePair("ad_landline", values[13]));
            nameValuePairs.add(new BasicNameValuePair("cus_email", values[14]));
            nameValuePairs.add(new BasicNameValuePair("ad_address", values[15]));
            nameValuePairs.add(new BasicNameValuePair("ad_address2", values[16]));
            nameValuePairs.add(new BasicNameValuePair("ad_landmark", values[17]));
            nameValuePairs.add(new BasicNameValuePair("ad_state", values[18]));
            nameValuePairs.add(new BasicNameValuePair("ad_city", values[19]));
            nameValuePairs.add(new BasicNameValuePair("ad_area", values[20]));
            nameValuePairs.add(new BasicNameValuePair("ad_pincode", values[21]));
            nameValuePairs.add(new BasicNameValuePair("ad_url", values[22]));
            nameValuePairs.add(new BasicNameValuePair("ad_description", values[23]));
            nameValuePairs.add(new BasicNameValuePair("ad_serviceoffer", values[24]));
            nameValuePairs.add(new BasicNameValuePair("apDoneby", values[25]));
            nameValuePairs.add(new BasicNameValuePair("apPlan", values[26]));

            // UrlEncodedFormEntity percent-encodes every pair, including the long Base64 image
            // strings.
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            //Execute POST request
            HttpResponse response = httpClient.execute(httpPost);

            //receive response from website in lines
            result = readResponse(response);
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Opens the details dialog for the plan at selectedPlanIndex and starts GetFeatures to fill
     * its list of features.
     */
    public void openDialog() {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogview = inflater.inflate(R.layout.plandetails_dialog, null);
        TextView planNameDialog, planPriceDialog;
        planNameDialog = (TextView) dialogview.findViewById(R.id.tv_planNameDeatils);
        planPriceDialog = (TextView) dialogview.findViewById(R.id.tv_planPriceDeatils);
        // Assigned before GetFeatures starts, because showFeatures sets its adapter on this field.
        planFeaturesList = (ListView) dialogview.findViewById(R.id.lv_planFeatureDetails);
        Button doneButton = (Button) dialogview.findViewById(R.id.btn_done_features);
        doneButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("PlanId", selectedPlanId);
                        // planDetailsDialog is assigned further down in this method; the button
                        // can only be pressed once the dialog is showing, so the field is set by
                        // then.
                        planDetailsDialog.dismiss();
                    }
                }
        );

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogview);
        planNameDialog.setText(planModels.get(selectedPlanIndex).getPalnName());
        // For example, an amount of "500" and a duration of "6" read as "₹ 500 /6 Month".
        planPriceDialog.setText("₹ " + planModels.get(selectedPlanIndex).getPlanAmount() + " /" + planModels.get(selectedPlanIndex).getPlanDuration() + " Month");
        new GetFeatures().execute(new String[]{PRICINGURL});
        planDetailsDialog = builder.create();
        planDetailsDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        planDetailsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        planDetailsDialog.show();
    }

    //Helper functions for Posting data
    public String readResponse(HttpResponse res) {
        // Reads the response body line by line and joins the lines with no separator, so "a\nb"
        // becomes "ab". Any exception returns whatever had been read before it, and "" if nothing
        // had.
        InputStream is = null;
        String return_text = "";
        try {
            is = res.getEntity().getContent();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
            StringBuffer sb = new StringBuffer();
            String line = "";
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            return_text = sb.toString();
        } catch (Exception e) {
        }
        return return_text;
    }

    // Attaches the image picker to each image slot
    public void loadImages() {
        // Rebuilds the list of six photo slots, image2 to image7; image1View is found in
        // onCreateView but gets no listener here.
        imageViews = new ArrayList<ImageView>();
        imageViews.add(image2View);
        imageViews.add(image3View);
        imageViews.add(image4View);
        imageViews.add(image5View);
        imageViews.add(image6View);
        imageViews.add(image7View);

        for (int i = 0; i < imageViews.size(); i++) {
            // Copied into a final local so that each anonymous listener keeps its own slot index.
            final int index = i;
            imageViews
                    .get(i)
                    .setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (imageViews.get(index) == null)
                                        Toast.makeText(getActivity(), "ImageView Null -", Toast.LENGTH_SHORT).show();

                                    else
                                        selectImage(imageViews.get(index));
                                    if (index == 0) ;

                                }
                            });
        }

    }

    /**
     * For example, ("amount","500") gives "amount=500&"; the value is appended as it is, with no
     * encoding.
     */
    protected String formatParam(String key, String value) {
        return key + "=" + value + "&";
    }

    /**
     * These values feed both the hash request in generateHashFromServer and the postData query
     * string built on submit.
     */
    private String key = "YOUR_MERCHANT_KEY";//merchant key
    /**
     * Set from the chosen plan by the plan spinner listener.
     */
    private String amount;      //paying amount
    private String transaction_Id;
    private String product_info;
    /**
     * Read once from UsedObject when the fragment is constructed.
     */
    private String f_Name = UsedObject.getUserName();//firstname
    private String s_Url = "https://www.classifieds-pay.example/payment-success";//success url
    private String f_Url = "https://www.classifieds-pay.example/payumoney-failure";//failure url
    /**
     * Joined once, at construction, from key and the value emailText holds at that moment; later
     * changes to emailText do not change it.
     */
    private String user_credentials = key + ":" + emailText;
    private String udf1 = "";
    private String udf2 = "";
    private String udf3 = "";
    private String udf4 = "";
    private String udf5 = "";
    private String offer_key = " ";
    private String cardBin = " ";
    private String phone = "1234567890";
    private String payment_hash;

    /**
     * Joins the payment fields into one key=value&… body and sends it to the hash endpoint on a
     * background task; the payment screen opens only after that task finishes.
     */
    public void generateHashFromServer() {
        StringBuffer postParamsBuffer = new StringBuffer();
        postParamsBuffer.append(formatParam("key", key));
        postParamsBuffer.append(formatParam("amount", amount));
        postParamsBuffer.append(formatParam("txnid", transaction_Id));
        postParamsBuffer.append(formatParam("email", emailText));
        postParamsBuffer.append(formatParam("productinfo", product_info));
        postParamsBuffer.append(formatParam("firstname", f_Name));
        postParamsBuffer.append(formatParam("udf1", udf1));
        postParamsBuffer.append(formatParam("udf2", udf2));
        postParamsBuffer.append(formatParam("udf3", udf3));
        postParamsBuffer.append(formatParam("udf4", udf4));
        postParamsBuffer.append(formatParam("udf5", udf5));
        postParamsBuffer.append(formatParam("user_credentials", user_credentials));

        postParamsBuffer.append(formatParam("offer_key", offer_key));
        postParamsBuffer.append(formatParam("card_bin", cardBin));
        String postParams;
        // formatParam always ends with '&', so the last character here is always '&' and gets cut.
        char lastChar = postParamsBuffer.charAt(postParamsBuffer.length() - 1);
        if (lastChar == '&') {
            postParams = postParamsBuffer.substring(0, postParamsBuffer.length() - 1);
        } else {
            postParams = postParamsBuffer.toString();
        }
        new GetHashesFromServerTask().execute(postParams);
    }

    /**
     * Sends the joined parameters to the hash endpoint, reads "payment_hash" from the JSON reply,
     * stores it in UsedObject and returns it. Any URL, I/O or JSON failure is printed and the task
     * returns "".
     */
    private class GetHashesFromServerTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... postParams) {
            String postParam = postParams[0];
            try {
                URL url = new URL("https://www.classifieds.example/api/hash-key-generate-api.php");
                // Content-Length must count bytes rather than characters, so it is taken from the
                // UTF-8 encoding that is actually written.
                byte[] postParamsByte = postParam.getBytes("UTF-8");

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                conn.setRequestProperty("Content-Length", String.valueOf(postParamsByte.length));
                conn.setDoOutput(true);
                conn.getOutputStream().write(postParamsByte);

                InputStream responseInputStream = conn.getInputStream();
                StringBuffer responseStringBuffer = new StringBuffer();
                byte[] byteContainer = new byte[1024];
                // Reads in 1024-byte chunks until read returns -1, decoding each chunk on its own
                // with the platform's default charset.
                for (int i; (i = responseInputStream.read(byteContainer)) != -1; ) {
                    responseStringBuffer.append(new String(byteContainer, 0, i));
                }
                JSONObject response = new JSONObject(responseStringBuffer.toString());

                UsedObject.setHaskkey(response.getString("payment_hash"));
                return (response.getString("payment_hash"));
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return "";
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String merchantHash) {
            System.out.println("paymenthash" + merchantHash);
            Intent intent = new Intent(mContext, PaymentsActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("postData", postData + merchantHash);
            ((Activity) mContext).startActivityForResult(intent, 100);

        }
    }

    /**
     * The payment page URL passed to PaymentsActivity.
     */
    private String url = "https://secure.payu.in/_payment";
    private String postData;
    /**
     * Set in onCreateView; it must be an Activity, because it is cast to one to start the payment
     * screen.
     */
    private Context mContext;

    private String UPLOAD_URL = "http://classifieds.example/api/post-ad-api.php";

    /** One image per photo slot: a slot picked again replaces its image instead of adding another. */
    private void putImage(String base64) {
        // Photos are kept per slot by view id. For example, picking slots A, B and then A again
        // leaves imageSlotIds [A, B] with A's entry replaced at index 0.
        int slot = imageSlotIds.indexOf(targetImageView.getId());
        if (slot < 0) {
            imageSlotIds.add(targetImageView.getId());
            imageBase64List.add(base64);
        } else {
            imageBase64List.set(slot, base64);
        }
    }
    List<File> imageFiles = new ArrayList<File>();


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("Activity", "Test");
        // A cancelled camera, gallery or payment result is ignored, so no slot or list changes.
        if (resultCode == Activity.RESULT_OK) {
            Log.d("Acivity Result", "Test");
            if (requestCode == REQUEST_CAMERA) {
                // The thumbnail from the extras is stored as Base64 first, and then the same
                // bitmap is shown in the slot.
                putImage(ImageBase64.encode((Bitmap) data.getExtras().get("data")));
                capturedBitmap = (Bitmap) data.getExtras().get("data");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                capturedBitmap.compress(Bitmap.CompressFormat.PNG, 90, bytes);
                File destination = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".png");
                try {
                    destination.createNewFile();
                    FileOutputStream fo = new FileOutputStream(destination);
                    fo.close();
                } catch (FileNotFoundException ex) {

                } catch (IOException e) {

                }


                // imagePath records the file created above.
                imagePath = destination.toString();
                Log.d("Image Path", "From Camera-->" + capturedBitmap);
                Log.d("Image Path", "From Camera tempImageView -->" + targetImageView);

                try {
                    // Both the bitmap and the target slot must be present before the slot is
                    // updated; any exception while showing it is swallowed.
                    if (capturedBitmap != null && targetImageView != null) {

                        Log.d("Image Path", "From Camera Loop -->" + capturedBitmap);

                        targetImageView.setImageBitmap(capturedBitmap);
                        Log.d("Image Path", "Temp From Camera-->" + capturedBitmap);
                        bitmapsByViewId.put(targetImageView.getId(), capturedBitmap);
                    }
                } catch (Exception e) {
                }
            } else if (requestCode == SELECT_FILE) {
                // Resolves the picked content Uri to a file path through the media DATA column;
                // decodeFile below needs that path.
                Uri selectedImage = data.getData();
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor cursor = getActivity().managedQuery(selectedImage, filePath, null, null, null);
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                imagePath = cursor.getString(columnIndex);
                BitmapFactory.Options options = new BitmapFactory.Options();

                // First pass reads only the image's width and height, so no pixel memory is used.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagePath, options);
                int scale = 1;
                // Doubles the sample size while halving once more would still leave both sides at
                // 200 or more. For example, 1600x1200 goes 1 → 2 → 4, then stops because 1200/4/2
                // = 150; the image decodes at about 400x300.
                while (options.outWidth / scale / 2 >= 200 && options.outHeight / scale / 2 >= 200)
                    scale *= 2;
                options.inSampleSize = scale;

                options.inJustDecodeBounds = false;
                // The stored Base64 comes from a separate 512x512 load through the GalleryPhoto
                // path. If that file is not found, the error is printed and the slot is still
                // shown but not stored.
                galleryPhoto.setPhotoUri(data.getData());
                String mediapath = galleryPhoto.getPath();
                try {
                    putImage(ImageBase64.encode(PhotoLoader.init().from(mediapath).requestSize(512, 512).getBitmap()));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // Second pass decodes at the chosen sample size for the preview.
                capturedBitmap = BitmapFactory.decodeFile(imagePath, options);
                targetImageView.setImageBitmap(capturedBitmap);
                bitmapsByViewId.put(targetImageView.getId(), capturedBitmap);
            } else if (requestCode == 100) {
                // Paid: post the ad held in PostDataModel
                List<String> images = PostDataModel.getArr_images();
                // Rebuilds the 27-value order that PostData expects from what the submit handler
                // stored in PostDataModel. Index 16 (ad_address2) is always empty, and images 0 to
                // 5 exist because of the padding done on submit.
                String[] values = {images.get(0), images.get(1), images.get(2), images.get(3), images.get(4), images.get(5),
                        PostDataModel.getAdTitle(), PostDataModel.getAd_keywords(), PostDataModel.getAd_category(),
                        PostDataModel.getAd_subCategory(), PostDataModel.getUser_name(), PostDataModel.getUser_type(),
                        PostDataModel.getUse_number(), PostDataModel.getUser_landaline(), PostDataModel.getUser_email(),
                        PostDataModel.getUser_address(), "", PostDataModel.getUser_landmark(), PostDataModel.getUser_state(),
                        PostDataModel.getUser_city(), PostDataModel.getUser_area(), PostDataModel.getUser_pincode(),
                        PostDataModel.getUser_url(), PostDataModel.getUser_decsription(), PostDataModel.getUser_offerService(),
                        PostDataModel.getAd_doneby(), PostDataModel.getApPlan()};
                new ExecuteTask().execute(values);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_post_your_ad, container, false);
        // Hides the host activity's static bottom bar while this form is shown.
        MainActivity.bottomBar.setVisibility(View.GONE);
        postProgressDialog = new SpotsDialog(getActivity(), R.style.Custom);
        planProgressDialog = new SpotsDialog(getActivity(), R.style.Custom);
        postProgressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        planProgressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // This overlay stays up until fillSubCategories or showFeatures closes it.
        planProgressDialog.show();
        mContext = getActivity();
        requestQueue = Volley.newRequestQueue(getActivity());
        planModels = new ArrayList<>();
        planLabels = new ArrayList<>();
        featureList=new ArrayList<>();
        // The placeholder goes in before PlanDetails appends the real plans, so plan spinner
        // position 0 never matches a plan.
        planLabels.add("Select Plan");
        new PlanDetails().execute(new String[]{PRICINGURL});
        image1View = (ImageView) rootView.findViewById(R.id.image1);
        image2View = (ImageView) rootView.findViewById(R.id.image2);
        image3View = (ImageView) rootView.findViewById(R.id.image3);
        image4View = (ImageView) rootView.findViewById(R.id.image4);
        image5View = (ImageView) rootView.findViewById(R.id.image5);
        image6View = (ImageView) rootView.findViewById(R.id.image6);
        image7View = (ImageView) rootView.findViewById(R.id.image7);
        userTypeGroup = (RadioGroup) rootView.findViewById(R.id.rgUserType);
        userTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Stores the label of the checked radio button; the submit handler copies this
                // text into PostDataModel as the user type.
                selectedUserTypeRadio = (RadioButton) rootView.findViewById(checkedId);
                userTypeText = selectedUserTypeRadio.getText().toString();
            }
        });
        usernameInput = (EditText) rootView.findViewById(R.id.edit_username);
        useremailInput = (EditText) rootView.findViewById(R.id.edit_useremail);
        userMobileInput = (EditText) rootView.findViewById(R.id.edit_userMobile);
        landlineInput = (EditText) rootView.findViewById(R.id.edit_userLandLine);
        addressInput = (EditText) rootView.findViewById(R.id.edit_seller_post_address);
        landmarkInput = (EditText) rootView.findViewById(R.id.edit_landmark);
        stateInput = (EditText) rootView.findViewById(R.id.edit_state);
        cityInput = (EditText) rootView.findViewById(R.id.edit_city);
        pincodeInput = (EditText) rootView.findViewById(R.id.edit_pincode);
        adTitleInput = (EditText) rootView.findViewById(R.id.edit_adTitle);
        keywordsInput = (EditText) rootView.findViewById(R.id.edit_adKeyword);
        categorySpinner = (Spinner) rootView.findViewById(R.id.edit_category);
        subCategorySpinner = (Spinner) rootView.findViewById(R.id.edit_subCategory);
        planSpinner = (Spinner) rootView.findViewById(R.id.spn_choosePlan);
        servicesInput = (EditText) rootView.findViewById(R.id.edit_services);
        descriptionInput = (EditText) rootView.findViewById(R.id.edit_productdesc);
        websiteInput = (EditText) rootView.findViewById(R.id.edit_website);
        areaSpinner = (Spinner) rootView.findViewById(R.id.edit_area);
        dealerRadio = (RadioButton) rootView.findViewById(R.id.rb_dealer);
        individualRadio = (RadioButton) rootView.findViewById(R.id.rb_individual);
        areaNames = new ArrayList<>();
        areaIds = new ArrayList<>();
        categoryNames = new ArrayList<>();
        categoryIds = new ArrayList<>();
        subCategoryNames = new ArrayList<>();
        subCategoryIds = new ArrayList<>();
        keywordList = new ArrayList<>();
        planChooseTextView = (TextView) rootView.findViewById(R.id.tv_planChoose);

        emailText = useremailInput.getText().toString();
        getArea();
        getCategory();
        usernameInput.setText(UsedObject.getUserName());
        userMobileInput.setText(UsedObject.getUserMobile());
        useremailInput.setText(UsedObject.getUserEmail());
        // These cached account values, not the edited name, email and mobile fields, are what the
        // submit handler stores in PostDataModel.
        userId = UsedObject.getUserUID();
        username = UsedObject.getUserName();
        useremail = UsedObject.getUserEmail();
        usermobile = UsedObject.getUserMobile();
        keywordsInput.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addKeyWords();
                    }
                }
        );
        areaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the spinner position to the id at the same index of the parallel list.
                areaId = areaIds.get(position);
                Log.d("LogArea", areaId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                categoryId = categoryIds.get(position);
                Log.d("LogCategory", categoryId);
                // Builds the sub-category URL for this category and fetches it, which refills the
                // sub-category spinner.
                final_subCategor_url = URL_SUBCATEGORY + categoryId;
                Log.d("LogCategory", final_subCategor_url);
                getSubCategory();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        subCategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                subCategoryId = subCategoryIds.get(position);
                Log.d("LogSubCategoey", subCategoryId);
                String final_url_keywords = URL_KEYWORDS + subCategoryId;

                // Keywords picked for an earlier sub-category are cleared, and the list for the
                // new one is fetched.
                keywordsInput.setText("");
                getKeywords(final_url_keywords);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        planSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedPlanName = parent.getItemAtPosition(position).toString();
                // Position 0 is the placeholder. For a real plan, position p reads planModels at p
                // - 1; for example, position 2 gives planModels.get(1).
                if (position != 0) {
                    Log.d("LogIdPlan", planModels.get(position - 1).getId());
                    selectedPlanId = planModels.get(position - 1).getId();
                    // The plan's amount becomes the payment amount used in both the hash and
                    // postData.
                    amount=planModels.get(position - 1).getPlanAmount();
                    selectedPlanIndex = position - 1;
                    openDialog();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        galleryPhoto = new GalleryPhoto(getActivity());
        // Created before loadImages, so any slot click and putImage find the lists ready.
        imageBase64List = new ArrayList<>();
        imageSlotIds = new ArrayList<>();
        pendingImages = new ArrayList<>();
        loadImages();
        submitButton = (Button) rootView.findViewById(R.id.btn_submitAd);
        submitButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in order, and only the first failure is reported, as a field
                        // error or a toast; the ad is prepared only when all of them pass.
                        if (addressInput.getText().toString().trim().equals("")) {
                            addressInput.setError("Enter Your Address");
                        } else if (landmarkInput.getText().toString().trim().equals("")) {
                            landmarkInput.setError("Enter LandMark");
                        } else if (pincodeInput.getText().toString().equals("")) {
                            pincodeInput.setError("Please Enter PinCode");
                        } else if (adTitleInput.getText().toString().trim().equals("")) {
                            adTitleInput.setError("Enter Your Ad Title");
                        } else if (keywordsInput.getText().toString().trim().equals("")) {
                            keywordsInput.setError("Pleaser Enter Youe Ad Keywords");
                        } else if (servicesInput.getText().toString().trim().equals("")) {
                            servicesInput.setError("Pleaser Fill this field");
                        } else if (descriptionInput.getText().toString().trim().equals("")) {
                            descriptionInput.setError("Pleaser Enter Description");
                        } else if (!dealerRadio.isChecked() && !individualRadio.isChecked()) {
                            Toast.makeText(getActivity(), "Please Select User Type", Toast.LENGTH_LONG).show();
                        } else if (imageBase64List.size() <= 0) {
                            Toast.makeText(getActivity(), "Please Choose at least one Images", Toast.LENGTH_LONG).show();
                        } else if (selectedPlanName.equals("Select Plan")) {
                            Toast.makeText(getActivity(), "Please Choose at least one Plan", Toast.LENGTH_LONG).show();
                        } else {
                            postProgressDialog.show();
                            if (websiteInput.getText().toString().trim().equals("")) {
                                websiteText = "Not Mentioned";
                            }
                            landlineText = landlineInput.getText().toString().trim();
                            if (landlineText.equals("")) {
                                landlineText = "Not Mentioned";
                            }
                            addressText = addressInput.getText().toString().trim();
                            landmarkText = landmarkInput.getText().toString().trim();
                            pincodeText = pincodeInput.getText().toString().trim();
                            adTitleText = adTitleInput.getText().toString().trim();
                            keywordsText = keywordsInput.getText().toString().trim();
                            servicesText = servicesInput.getText().toString().trim();
                            descriptionText = descriptionInput.getText().toString().trim();
                            websiteText = websiteInput.getText().toString().trim();
                            if (websiteText.equals("")) {
                                websiteText = "Not Mentioned";
                            }

                            Log.d("LogSize", "" + imageBase64List.size());
                            // Pad the image list to the six upload slots
                            if (imageBase64List.size() < 6) {
                                for (int i = imageBase64List.size(); i < 6; i++) {
                                    imageBase64List.add(i, "");
                                }
                            }

                            for (int i = 0; i > imageBase64List.size(); i++) {
                                Log.d("LogImages", imageBase64List.get(i));
                            }
                            // Index 5 is present here because of the padding just above.
                            Log.d("LogImages", imageBase64List.get(5));

                            String[] keywordlist = new String[keywordList.size()];
                            for (int i = 0; i < keywordList.size(); i++) {
                                keywordlist[i] = keywordList.get(i);
                            }
                            Log.d("PostValues", adTitleText + keywordsText + "," + categoryId + "," + subCategoryId + ","
                                    + username + "," + userTypeText + "," + usermobile + "," + "" + "," + userId);
                            // PostDataModel is static, so the ad survives the round trip through
                            // the payment screen and is read back when a code-100 result arrives.
                            PostDataModel.setArr_images(imageBase64List);
                            PostDataModel.setAdTitle(adTitleText);
                            PostDataModel.setAd_keywords(keywordsText);
                            PostDataModel.setAd_category(categoryId);
                            PostDataModel.setAd_subCategory(subCategoryId);
                            PostDataModel.setUser_name(username);
                            PostDataModel.setUser_type(userTypeText);
                            PostDataModel.setUse_number(usermobile);
                            PostDataModel.setUser_landaline(landlineText);
                            PostDataModel.setUser_email(useremail);
                            PostDataModel.setUser_address(addressText);
                            PostDataModel.setUser_landmark(landmarkText);
                            // State and city are stored as fixed ids rather than read from
                            // stateInput and cityInput; the city id matches the id in URL_AREA.
                            PostDataModel.setUser_state("17");
                            PostDataModel.setUser_city("1558");
                            PostDataModel.setUser_area(areaId);
                            PostDataModel.setUser_pincode(pincodeText);
                            PostDataModel.setUser_url(websiteText);
                            PostDataModel.setUser_decsription(descriptionText);
                            PostDataModel.setUser_offerService(servicesText);
                            PostDataModel.setAd_doneby(userId);
                            PostDataModel.setApPlan(selectedPlanId);

                            product_info=selectedPlanId;
                            // The transaction id is the current time in milliseconds, kept in
                            // UsedObject along with the amount and the plan.
                            transaction_Id = "" + System.currentTimeMillis();
                            UsedObject.setTrnscationID(transaction_Id);
                            UsedObject.setAmount(amount);
                            UsedObject.setPlan(product_info);

                            // Ends with "&hash=" on purpose; GetHashesFromServerTask appends the
                            // hash to it before opening the payment screen.
                            postData = "&txnid=" + transaction_Id + "&device_type=1&ismobileview=1&productinfo=" + product_info + "&user_credentials=" + user_credentials + "&key=" + key + "&instrument_type=Put here Device info &surl=" + s_Url + "&furl=" + f_Url + "&instrument_id=7dd17561243c202&firstname=" + f_Name + "&email=" + emailText + "&phone=" + phone + "&amount=" + amount + "&hash=";
                            // Payment starts only once the hash task has returned, from that
                            // task's onPostExecute.
                            generateHashFromServer();

                        }

                    }
                }
        );


        return rootView;
    }

    /**
     * Raw AsyncTask: it shows planProgressDialog, fetches the pricing JSON in the background, then
     * fills the open plan dialog with the features of selectedPlanId.
     */
    private class GetFeatures extends AsyncTask{
        /**
         * Returns the whole body with line breaks removed; a URL or I/O error is printed and "" is
         * returned.
         */
        protected String fetchPricing(String... params){
            try {
                URL url=new URL(params[0]);
                HttpURLConnection connection=(HttpURLConnection)url.openConnection();
                connection.connect();

                InputStream inputStream=connection.getInputStream();
                InputStreamReader inputStreamReader=new InputStreamReader(inputStream);
                BufferedReader bufferedReader=new BufferedReader(inputStreamReader);
                StringBuilder stringBuilder=new StringBuilder();
                String line= bufferedReader.readLine();
                while (line!=null){
                    stringBuilder=stringBuilder.append(line);
                    line=bufferedReader.readLine();
                }
                Log.d("LogData",stringBuilder.toString());
                return stringBuilder.toString();
            }catch (MalformedURLException e){
                e.printStackTrace();
            }catch (IOException e){
                e.printStackTrace();
            }
            return "";
        }
        protected void showFeatures(String result){
            JSONObject jsonObject;
            JSONArray array;
            JSONArray featuresArray;
            try {
                jsonObject=new JSONObject(result);
                array=jsonObject.getJSONArray("RESULT");
                for (int i=0;i<array.length();i++){
                    jsonObject=array.getJSONObject(i);
                    String id=jsonObject.getString("id");
                    // Ids are compared as strings against selectedPlanId. If no plan matches,
                    // featureList and the dialog's list are left as they were.
                    if(id.equals(selectedPlanId)){
                        featureList.clear();
                        featuresArray=jsonObject.getJSONArray("features");
                        for(int j=0;j<featuresArray.length();j++){
                            featureList.add(featuresArray.getString(j));
                        }
                        planFeaturesList.setAdapter(new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1,featureList));
                    }
                }
                // The overlay closes on a successful parse and also in the JSONException branch;
                // an empty body from a failed fetch takes that branch too.
                planProgressDialog.dismiss();

            }catch (JSONException e){
                e.printStackTrace();
                planProgressDialog.dismiss();
            }

        }
        @Override
        protected Object doInBackground(Object[] objects) {
            // The caller passes a String[] as the varargs array, so its runtime type is String[]
            // and this cast holds.
            return fetchPricing((String[])objects);
        }

        @Override
        protected void onPostExecute(Object result) {
            showFeatures((String)result);
        }

        @Override
        protected void onPreExecute() {
            planProgressDialog.show();
        }
    }
    /**
     * Raw AsyncTask that fetches the pricing JSON once and adds every plan to planModels and
     * planLabels.
     */
    private class PlanDetails extends AsyncTask{
        protected String fetchPricing(String... params){
            try {
                URL url=new URL(params[0]);
                HttpURLConnection connection=(HttpURLConnection)url.openConnection();
                connection.connect();

                InputStream inputStream=connection.getInputStream();
                InputStreamReader inputStreamReader=new InputStreamReader(inputStream);
                BufferedReader bufferedReader=new BufferedReader(inputStreamReader);
                StringBuilder stringBuilder=new StringBuilder();
                String line= bufferedReader.readLine();
                while (line!=null){
                    stringBuilder=stringBuilder.append(line);
                    line=bufferedReader.readLine();
                }
                Log.d("LogData",stringBuilder.toString());
                return stringBuilder.toString();
            }catch (MalformedURLException e){
                e.printStackTrace();
            }catch (IOException e){
                e.printStackTrace();
            }
            return "";
        }
        /**
         * Adds one model and one label per plan, in the server's order; this task does not close
         * any progress dialog.
         */
        protected void showPlans(String result){

            JSONObject jsonObject;
            JSONArray array;
            try {
                jsonObject=new JSONObject(result);
                array=jsonObject.getJSONArray("RESULT");
                for(int i=0;i<array.length();i++){
                    jsonObject=array.getJSONObject(i);
                    String planName=jsonObject.getString("sub_plan");
                    String planAmount=jsonObject.getString("sub_planamt");
                    String planDuration=jsonObject.getString("sub_planduration");
                    String id=jsonObject.getString("id");
                    PostAdPlanningModel model=new PostAdPlanningModel(planName,planAmount,planDuration,id);
                    planModels.add(model);
                    String planLabel="Plan "+planName+"(Price "+planAmount+"/"+planDuration+" Month)";
                    planLabels.add(planLabel);
                    // The adapter is rebuilt after each plan is added, so the spinner shows the
                    // full list once the loop ends.
                    planSpinner.setAdapter(new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_dropdown_item,planLabels));
                }
                for(int i=0;i<planLabels.size();i++){
                    Log.d("Details",planLabels.get(i));
                }
            }catch (JSONException e){
                e.printStackTrace();
            }

        }

        @Override
        protected Object doInBackground(Object[] objects) {
            return fetchPricing((String[])objects);
        }

        @Override
        protected void onPostExecute(Object result) {
            showPlans((String)result);
        }
    }

    /**
     * Runs PostData off the main thread and then acts on the "response" code in the JSON reply.
     */
    private class ExecuteTask extends AsyncTask {
        @Override
        protected String doInBackground(Object[] objects) {
            return PostData((String[]) objects);
        }

        @Override
        protected void onPostExecute(Object result) {
            String response = null;
            try {
                JSONObject jsonObject = new JSONObject((String) result);
                response = jsonObject.getString("response");
                Log.d("LogResponse", response);
                // "200" shows success and swaps in NewHomePage; "201" reports invalid data, and
                // any other code a general error. postProgressDialog is closed in each of these
                // cases.
                if (response.equals("200")) {
                    Toast.makeText(getActivity(), "Successfully Posted", Toast.LENGTH_SHORT).show();
                    postProgressDialog.dismiss();
                    NewHomePage newHomePage = new NewHomePage();
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.content_main, newHomePage);
                    fragmentTransaction.commit();
                } else if (response.equals("201")) {
                    Toast.makeText(getActivity(), "InValid Data", Toast.LENGTH_SHORT).show();
                    postProgressDialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), "Some Error Occur", Toast.LENGTH_SHORT).show();
                    postProgressDialog.dismiss();
                }
            } catch (JSONException e) {
                // If the reply is not JSON, only the stack trace is printed; postProgressDialog is
                // not closed in this path.
                e.printStackTrace();
            }


        }
    }
}
