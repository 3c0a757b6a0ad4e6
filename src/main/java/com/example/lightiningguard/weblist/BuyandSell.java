/*
 * Shows the buy-and-sell category grid and holds the network calls and dialogs for password reset,
 * login and registration. On view creation it fetches a JSON category list with Volley, parses
 * each RESULT entry into a BuyCategoryModel and appends it to the categories list that the grid
 * adapter wraps; tapping a cell records the category id and swaps in the subcategory fragment.
 * Password reset runs in steps driven by forgetStep: ExecuteTask posts the email, stores the
 * returned UserId and reopens the dialog at step 1, then ExecuteForgetPasswordTask posts the OTP
 * with the new passwords. Form posts run in AsyncTask background threads through blocking HTTP
 * calls, and readResponse joins each reply body into one string that the tasks parse as JSON on
 * the UI thread.
 */
package com.example.lightiningguard.weblist;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.example.lightiningguard.weblist.Models.BuyCategoryModel;
import com.example.lightiningguard.weblist.Models.UsedObject;
import com.example.lightiningguard.weblist.Session.UserSessionManager;

import dmax.dialog.SpotsDialog;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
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

/**
 * Implements the slider click callback with an empty body, so slider clicks have no effect here.
 */
public class BuyandSell extends Fragment implements BaseSliderView.OnSliderClickListener {

    View rootView;
    /**
     * Endpoint returning a JSON object whose RESULT array holds entries with bscategoryIcon,
     * bscategoryName and id strings.
     */
    String categoryUrl = "http://www.shop.example/api/bs-category-api.php";
    GridView categoryGrid;
    /**
     * Single list shared by parseData, the adapter and the grid click listener; a grid position
     * indexes straight into it.
     */
    List<BuyCategoryModel> categories;
    BuyCategoryAdapter categoryAdapter;
    ImageView sellAction;
    /**
     * loadingDialog is shown in onCreateView and closed when category parsing ends or the request
     * fails; loginLoadingDialog is closed at the end of LoginAsyncHome.
     */
    private SpotsDialog loadingDialog,loginLoadingDialog;
    String userName, userPassword, userMobile, userEmail, userUid;
    UserSessionManager sessionManager;


    /**
     * Issues a GET (null body) for categoryUrl behind a modal, non-cancelable progress dialog (the
     * two false flags), so the screen stays blocked until the response or error listener dismisses
     * it. A fresh request queue is created on every call.
     */
    private void getData(){
        final ProgressDialog progressDialog= ProgressDialog.show(getActivity(),"Loading Data","Please wait...",false,false);

        JsonObjectRequest jsonObjectRequest= new JsonObjectRequest(categoryUrl,null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progressDialog.dismiss();
                // Volley delivers responses on the main thread, so parseData can change the list
                // and adapter directly.
                parseData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // parseData is not reached on failure, so both spinners are closed here and the
                // grid stays empty.
                loadingDialog.dismiss();
            }
        });

        RequestQueue requestQueue= Volley.newRequestQueue(getActivity());
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Each RESULT element must carry all three string keys; a missing key throws JSONException,
     * which ends the loop while keeping the entries already added. With three entries where the
     * second lacks id, its image and name are set but getString("id") throws before the add, so
     * only the first entry reaches the grid.
     */
    private void parseData(JSONObject response){
        JSONArray array= null;
        JSONObject json= null;

        try {
            array= response.getJSONArray("RESULT");

            for (int i=0; i < array.length(); i++){
                json= array.getJSONObject(i);
                BuyCategoryModel model= new BuyCategoryModel();
                model.setImage(json.getString("bscategoryIcon"));
                model.setName(json.getString("bscategoryName"));
                model.setId(json.getString("id"));
                categories.add(model);
                // The adapter holds this same list instance, so notifying after each add lets the
                // grid redraw as entries arrive.
                categoryAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after parsing whether it succeeded or not, closing the spinner opened in
        // onCreateView.
        loadingDialog.dismiss();
    }

    /**
     * Order matters: categories must exist before getData queues the request, because the response
     * handler appends to it, and the adapter is built on that same list.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView= inflater.inflate(R.layout.fragment_buyand_sell, container, false);
        getActivity().setTitle("");
        // Hides the bottom bar through a static field on MainActivity while this screen is up.
        MainActivity.bottomBar.setVisibility(View.GONE);
        sessionManager = new UserSessionManager(getActivity());
        sellAction= (ImageView)rootView.findViewById(R.id.sellAction);

        MainActivity.bottomBar.setVisibility(View.GONE);
        loadingDialog = new SpotsDialog(getActivity(), R.style.Custom);
        loginLoadingDialog = new SpotsDialog(getActivity(), R.style.Custom);
        // A transparent window background leaves only the spinner visible.
        loadingDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        loadingDialog.show();
        loginLoadingDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        sellAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The sell screen opens only when checkLogin() returns false; when it returns true
                // a login prompt toast is shown instead.
                if (!sessionManager.checkLogin()) {
                    SellYourFragmentNew sellFragment= new SellYourFragmentNew();
                    FragmentTransaction transaction= getActivity().getSupportFragmentManager().beginTransaction();
                    // Added to the back stack so Back returns to this category grid.
                    transaction.addToBackStack(null);
                    transaction.replace(R.id.content_main, sellFragment);
                    transaction.commit();
                } else
                {
                    Toast.makeText(getActivity(), "Please Login", Toast.LENGTH_SHORT).show();
                }
            }
        });

        categoryGrid= (GridView)rootView.findViewById(R.id.categoryGrid);
        categories= new ArrayList<>();
        categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BuyandSellSubCategory subCategoryFragment= new BuyandSellSubCategory();
                Bundle bundle= new Bundle();
                // The id goes both into the CategoryID argument, which the subcategory fragment
                // reads to build its URL, and into the static UsedObject holder.
                bundle.putString("CategoryID", categories.get(position).getId());
                UsedObject.setBusCategoryId(categories.get(position).getId());
                FragmentTransaction transaction= getActivity().getSupportFragmentManager().beginTransaction();
                subCategoryFragment.setArguments(bundle);
                transaction.addToBackStack(null);
                transaction.replace(R.id.content_main, subCategoryFragment);
                transaction.commit();
            }
        });
        // Wraps the same categories list that parseData fills, so later additions show once the
        // adapter is notified.
        categoryAdapter= new BuyCategoryAdapter(getActivity(), categories);
        getData();
        categoryGrid.setAdapter(categoryAdapter);

        return rootView;
    }

   
    @Override
    public void onSliderClick(BaseSliderView slider) {

    }


    /**
     * Adapter that binds each BuyCategoryModel to a buy_category row with a network image and a
     * name.
     */
    public class BuyCategoryAdapter extends BaseAdapter{
        Context context;
        List<BuyCategoryModel> categories;
        private  ImageLoader imageLoader;

        public  BuyCategoryAdapter(Context context, List<BuyCategoryModel> categories){
            this.context= context;
            this.categories= categories;
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Object getItem(int position) {
            return categories.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            BuyCategoryModel model= categories.get(position);
            LayoutInflater layoutInflater= (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // A row is inflated only when no recycled view is passed; its holder is cached in the
            // view tag for reuse.
            if (view == null){
                view= layoutInflater.inflate(R.layout.buy_category, null);
                holder= new ViewHolder();
                holder.imageView= (NetworkImageView) view.findViewById(R.id.category_img);
                holder.nameView= (TextView) view.findViewById(R.id.category_text);
                // The loader is fetched only while inflating; a recycled row reuses the loader
                // stored on the adapter by an earlier inflation.
                imageLoader = CustomeVolleyRequest.getInstance(context).getImageLoader();
                // Starts an image load for the model bound at inflation time, showing the replacer
                // drawable while loading and the system alert icon on error.
                imageLoader.get(model.getImage(), ImageLoader.getImageListener(holder.imageView,
                        R.drawable.replacer, android.R.drawable.ic_dialog_alert));
                view.setTag(holder);
            }else {
                holder= (ViewHolder)view.getTag();
            }

            holder.nameView.setText(model.getName());
            // Set on every bind so a recycled row switches to the current model's image URL.
            holder.imageView.setImageUrl(model.getImage(), imageLoader);

            return view;
        }

        private class ViewHolder{
            public NetworkImageView imageView;
            TextView nameView;
        }
    }

    // 0: asking for the email, 1: asking for the OTP sent to the account's mobile
    int forgetStep;
    /**
     * Reassigned each time openForgetPasswordDialog inflates a new layout; the button listeners
     * read these fields, so they always act on the latest dialog's views.
     */
    EditText emailEdit, newPasswordEdit, confirmPasswordEdit, otpEdit;
    Pattern emailPattern = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
    Button nextButton, cancelButton, doneButton;
    AlertDialog loginDialog, registerDialog, forgetPasswordDialog;
    /**
     * Filled by ExecuteTask from the UserId reply field and sent as cusID by the Done button.
     */
    String userId;

    /**
     * Builds a new dialog on every call, choosing visible fields from forgetStep: step 0 shows
     * only the email field with Next and Cancel, step 1 shows only the OTP field. The new-password
     * stage is reached in place by a Next click at step 1, without changing forgetStep.
     */
    public void openForgetPasswordDialog(){
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View forgetPasswordView = inflater.inflate(R.layout.forget_password, null);
        emailEdit = (EditText) forgetPasswordView.findViewById(R.id.edt_forgetEmail);
        otpEdit = (EditText) forgetPasswordView.findViewById(R.id.edt_OTP);
        newPasswordEdit = (EditText) forgetPasswordView.findViewById(R.id.edt_ForgetnewPassword);
        confirmPasswordEdit = (EditText) forgetPasswordView.findViewById(R.id.edt_forgetconfirmnewPassword);
        nextButton = (Button) forgetPasswordView.findViewById(R.id.btn_Next);
        cancelButton = (Button) forgetPasswordView.findViewById(R.id.btn_forgetcancel);
        doneButton = (Button) forgetPasswordView.findViewById(R.id.btn_Done);
        if(forgetStep == 0){
            otpEdit.setVisibility(View.GONE);
            newPasswordEdit.setVisibility(View.GONE);
            confirmPasswordEdit.setVisibility(View.GONE);
            doneButton.setVisibility(View.GONE);
        }else if(forgetStep == 1){
            otpEdit.setVisibility(View.VISIBLE);
            newPasswordEdit.setVisibility(View.GONE);
            confirmPasswordEdit.setVisibility(View.GONE);
            emailEdit.setVisibility(View.GONE);
            doneButton.setVisibility(View.GONE);
        }

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At step 0 the raw email text goes to ExecuteTask with no local format check.
                if(forgetStep == 0) {
                    String forgetEmail = emailEdit.getText().toString();
                    new  ExecuteTask().execute(forgetEmail);
                }
                else if(forgetStep==1){
                    // Any non-empty OTP advances to password entry; the OTP is not checked here
                    // but is sent later with the new password.
                    if(otpEdit.getText().toString().length() != 0 ){
                        otpEdit.setVisibility(View.GONE);
                        newPasswordEdit.setVisibility(View.VISIBLE);
                        confirmPasswordEdit.setVisibility(View.VISIBLE);
                        emailEdit.setVisibility(View.GONE);
                        doneButton.setVisibility(View.VISIBLE);
                        nextButton.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // forgetStep is left unchanged, so reopening after the email step resumes at the
                // OTP layout.
                forgetPasswordDialog.dismiss();
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newPassword = newPasswordEdit.getText().toString();
                String confirmNewPassword = confirmPasswordEdit.getText().toString();
                // Argument order matters: PostForgetPasswordData reads indexes 0–3 as cusID,
                // new_Password, confirm_Password and OTP.
                new  ExecuteForgetPasswordTask().execute(userId, newPassword, confirmNewPassword, otpEdit.getText().toString());
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(forgetPasswordView);
        // Back and outside touches do not close the dialog; only Cancel or a task result dismisses
        // it.
        builder.setCancelable(false);
        forgetPasswordDialog = builder.create();
        // The animation style is set on the window attributes before show so it applies to the
        // opening transition.
        forgetPasswordDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        forgetPasswordDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        forgetPasswordDialog.show();
    }


    /**
     * Sends a form-encoded POST with the email field and blocks until the reply is read, so it
     * must run off the UI thread, as ExecuteTask does. Any exception yields an empty string, which
     * the caller's JSON parse then rejects.
     */
    public String PostData(String[] values) {
        String response= "";
        String emailtxt = values[0];


        try {
            HttpClient httpClient= new DefaultHttpClient();
            HttpPost httpPost= new HttpPost("https://www.shop.example/api/forget-password-otp-api.php");
            List<NameValuePair> nameValuePairs= new ArrayList<>();
            nameValuePairs.add(new BasicNameValuePair("email", emailtxt));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpResponse httpResponse= httpClient.execute(httpPost);
            httpResponse.getEntity();
            response= readResponse(httpResponse);

        }
        catch (Exception e)
        {
        }

        return response;
    }

    /**
     * Posts the reset form with the four values in order; like PostData, any exception returns an
     * empty string.
     */
    public String PostForgetPasswordData(String[] values) {
        String response= "";
        String uId = values[0];
        String newUserPassword = values[1];
        String userConfirmPassword = values[2];


        try {
            HttpClient httpClient= new DefaultHttpClient();
            HttpPost httpPost= new HttpPost("https://www.shop.example/api/forget-password-api.php");
            List<NameValuePair> nameValuePairs= new ArrayList<>();
            nameValuePairs.add(new BasicNameValuePair("cusID", uId));
            nameValuePairs.add(new BasicNameValuePair("new_Password", newUserPassword));
            nameValuePairs.add(new BasicNameValuePair("confirm_Password", userConfirmPassword));
            nameValuePairs.add(new BasicNameValuePair("OTP", values[3]));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpResponse httpResponse= httpClient.execute(httpPost);
            httpResponse.getEntity();
            response= readResponse(httpResponse);

        }
        catch (Exception e)
        {
        }

        return response;
    }

    /**
     * Runs PostData in the background and advances the reset flow only when the reply parses and
     * contains UserId.
     */
    class ExecuteTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... values) {
            return PostData(values);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // An empty or non-JSON reply, or one lacking UserId, throws here, so the toast
                // shows and the dialog stays at step 0.
                JSONObject uObject = new JSONObject(result);
                userId = uObject.getString("UserId");
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "Some Problem Occur with Server", Toast.LENGTH_LONG).show();
                return;
            }
            // forgetStep is set before reopening so the rebuilt dialog shows the OTP layout; the
            // old dialog is dismissed because each call creates a new one.
            forgetStep = 1;
            forgetPasswordDialog.dismiss();
            openForgetPasswordDialog();
        }
    }

    class ExecuteForgetPasswordTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... values) {
            return PostForgetPasswordData(values);
        }

        @Override
        protected void onPostExecute(String result) {
            // Starts empty so an unparseable reply falls through to the "not changed" branch.
            String code = "";
            try {
                code = new JSONObject(result).getString("response");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (code.equals("200")) {
                Toast.makeText(getActivity(), "Password Changed Successfully", Toast.LENGTH_LONG).show();
                // Reset to 0 so the next opening starts again at the email step.
                forgetStep = 0;
                forgetPasswordDialog.dismiss();
            } else {
                Toast.makeText(getActivity(), "Password not Changed", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Reads the body line by line and concatenates without separators, so a reply spread over two
     * lines as {"response": and "200"} becomes {"response":"200"}. The text is kept only after the
     * loop finishes, so any exception returns an empty string.
     */
    public String readResponse(HttpResponse res) {
        InputStream is=null;
        String return_text="";
        try {
            is=res.getEntity().getContent();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
            StringBuffer sb = new StringBuffer();
            String line="";
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            return_text=sb.toString();
        } catch (Exception e)
        {
        }
        return return_text;
    }

    /**
     * Posts values[0] as email and values[1] as password; any exception returns an empty string.
     */
    public String loginHome(String[] values) {
        String response= "";
        String emailText = values[0];
        String passwordText = values[1];
        try {
            HttpClient httpClient= new DefaultHttpClient();
            HttpPost httpPost= new HttpPost("https://www.shop.example/api/login-api.php");
            List<NameValuePair> nameValuePairs= new ArrayList<>();
            nameValuePairs.add(new BasicNameValuePair("email", emailText));
            nameValuePairs.add(new BasicNameValuePair("password", passwordText));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse httpResponse= httpClient.execute(httpPost);
            httpResponse.getEntity();
            response= readResponse(httpResponse);
        }
        catch (Exception e)
        {
        }
        return response;
    }

    /**
     * Expects values in the order name, mobile, email, password, matching the form fields posted
     * below.
     */
    public String userregisterHome(String[] values) {
        String response= "";

        String name = values[0];
        String mobile = values[1];
        String email = values[2];
        String password = values[3];

        try {

            HttpClient httpClient= new DefaultHttpClient();
            HttpPost httpPost= new HttpPost("https://www.shop.example/api/register-api.php");

            List<NameValuePair> nameValuePairs= new ArrayList<>();
            nameValuePairs.add(new BasicNameValuePair("name", name));
            nameValuePairs.add(new BasicNameValuePair("mobile", mobile));
            nameValuePairs.add(new BasicNameValuePair("email", email));
            nameValuePairs.add(new BasicNameValuePair("password", password));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpResponse httpResponse= httpClient.execute(httpPost);
            httpResponse.getEntity();
            response= readResponse(httpResponse);

        }
        catch (Exception e)
        {
        }

        return response;
    }

    class RegisterExecuteTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... values) {
            return userregisterHome(values);
        }

        @Override
        protected void onPostExecute(String result) {
            int responseCode = -1;
            // Shows the raw server reply in a toast before any parsing.
            Toast.makeText(getActivity().getApplicationContext(), "Result:"+result, Toast.LENGTH_SHORT).show();
            try {
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.getString("response");
                // Maps server codes to 0–3; any other string leaves -1 and reaches the default
                // branch, so "204" becomes 2 and shows the inactive-account message.
                switch (code) {
                    case "200":
                        responseCode = 0;
                        break;
                    case "202":
                        responseCode = 1;
                        break;
                    case "204":
                        responseCode = 2;
                        break;
                    case "206":
                        responseCode = 3;
                        break;
                }

                switch (responseCode) {
                    case 0:
                        Toast.makeText(getActivity(), "Register Successfully !Your Account will be activated within 2 hours.", Toast.LENGTH_LONG).show();
                        // Only the success branch closes the registration dialog; the other
                        // branches leave it open.
                        registerDialog.dismiss();
                        break;
                    case 1:
                        Toast.makeText(getActivity(), "Password not matched with the given Email", Toast.LENGTH_LONG).show();
                        break;
                    case 2:
                        Toast.makeText(getActivity(), "User is Inactive we sent a Activation  Email at your Registered Email", Toast.LENGTH_LONG).show();
                        break;
                    case 3:
                        Toast.makeText(getActivity(), "Not Registered! Please Register First", Toast.LENGTH_LONG).show();
                        break;
                    default:
                        Toast.makeText(getActivity(), "Some Problem Occur with Server", Toast.LENGTH_LONG).show();
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs loginHome in the background and, on success, stores the session and opens the sell
     * screen.
     */
    class LoginAsyncHome extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... values) {
            return loginHome(values);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                int responseCode = -1;
                String code = jsonObject.getString("response");
                switch (code) {
                    case "200":
                        responseCode = 0;
                        break;
                    case "202":
                        responseCode = 1;
                        break;
                    case "204":
                        responseCode = 2;
                        break;
                    case "206":
                        responseCode = 3;
                        break;
                }

                switch (responseCode) {
                    case 0:
                        // A missing name, mobile or user_id throws into the catch, skipping
                        // session creation and navigation.
                        userName = jsonObject.getString("name");
                        userMobile = jsonObject.getString("mobile");
                        userUid = jsonObject.getString("user_id");
                        // The session is written and mirrored into the static UsedObject holder
                        // before the login dialog closes and the screen changes.
                        sessionManager.createUserLoginSession(userName, userPassword,
                                userEmail, userMobile, userUid);
                        UsedObject.setUserName(userName);
                        UsedObject.setUserMobile(userMobile);
                        UsedObject.setUserEmail(userEmail);
                        UsedObject.setUserUID(userUid);
                        loginDialog.dismiss();
                        SellYourFragmentNew sellFragment= new SellYourFragmentNew();
                        FragmentTransaction transaction= getActivity().getSupportFragmentManager().beginTransaction();
                        // Unlike the grid and sell button transactions, this replace is not added
                        // to the back stack.
                        transaction.replace(R.id.content_main, sellFragment);
                        transaction.commit();
                        Toast.makeText(getActivity(), "LogIn Successfully", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Toast.makeText(getActivity(), "Password not matched with the given Email", Toast.LENGTH_LONG).show();
                        break;
                    case 2:
                        Toast.makeText(getActivity(), "User is Inactive we sent a Activation  Email at your Registered Email", Toast.LENGTH_LONG).show();
                        break;
                    case 3:
                        Toast.makeText(getActivity(), "Not Registered! Please Register First", Toast.LENGTH_LONG).show();
                        break;
                    default:
                        Toast.makeText(getActivity(), "Some Problem Occur with Server", Toast.LENGTH_LONG).show();
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Placed after the try so the spinner closes on every outcome, including a parse
            // failure.
            loginLoadingDialog.dismiss();
        }
    }
}
