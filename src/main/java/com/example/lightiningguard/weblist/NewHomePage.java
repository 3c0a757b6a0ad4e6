/*
 * A home screen fragment that shows an image slider, whose URLs it fetches from a server in the
 * background, above a grid of twelve service tiles; tapping a tile replaces the main content area
 * with another fragment. It also builds login, registration, forgot-password and post-option
 * dialogs. The login, registration and forgot-password dialogs post form fields through a blocking
 * HTTP helper on an AsyncTask and react on the main thread to the "response" or "UserId" field of
 * the returned JSON. The dialogs, the tasks and onCreateView share state through instance fields:
 * the entered credentials, forgetStep and forgetUserId. The forgot-password flow depends on this
 * order: an OTP request stores a user id and sets forgetStep to 1, and Done sends that id with the
 * new passwords and the OTP.
 */
package com.example.lightiningguard.weblist;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.slider.library.Animations.BaseAnimationInterface;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.example.lightiningguard.weblist.Adapters.ExpandableHeightGridView;
import com.example.lightiningguard.weblist.Models.SingleTonModel;
import com.example.lightiningguard.weblist.Models.UsedObject;
import com.example.lightiningguard.weblist.Session.UserSessionManager;

import dmax.dialog.SpotsDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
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
 * Fragment whose fields are shared between onCreateView, the dialog builders and the inner tasks.
 * Each task's doInBackground calls one network helper, and its onPostExecute then reads and writes
 * these fields on the main thread.
 */
public class NewHomePage extends Fragment {

    //AlertDialog Objects
    AlertDialog loginDialog;
    /**
     * Created only when the register link inside the login dialog is clicked; RegisterExecuteTask
     * dismisses it on a 200 reply, so a registration is only submitted after this field is set.
     */
    AlertDialog registerDialog;
    AlertDialog postOptionDialog;
    /**
     * Reassigned by every openForgetPasswordDialog call; the OTP task dismisses the current
     * instance before a new one replaces it in this field.
     */
    AlertDialog forgetPasswordDialog;

    //HashMap SliderImages
    HashMap<String, String> sliderImages;

    //Custom Dialog Fields
    EditText registerUsername;
    EditText registerEmail;
    EditText registerMobile;
    EditText registerPassword;
    EditText registerConfirmPassword;

    /**
     * Its text is copied into userEmail and posted as the email parameter of the login request.
     */
    EditText loginUsername;
    EditText loginPassword;

    EditText forgetEmail;
    /**
     * Read only when Done is pressed and sent as the OTP parameter; its text survives being hidden
     * after Next.
     */
    EditText otpInput;
    EditText newPassword;
    EditText confirmNewPassword;

    //Strings
    String userName;
    /**
     * Written by both the register and login buttons; on a 200 login reply this value, not a
     * server field, is stored in the session.
     */
    String password;
    String userMobile;
    String userEmail;
    String userId;
    /**
     * Taken from the UserId field of the OTP reply and sent as cusID on Done; it stays null until
     * an OTP reply parses, and it persists across reopenings of the dialog.
     */
    String forgetUserId;

    //Grid View Declaration

    ExpandableHeightGridView gridView;    //Slider View Objects
    SliderLayout sliderLayout;
    /**
     * Filled by JSONTask on its background thread and read in its onPostExecute; a new empty list
     * is made on each onCreateView before the task starts.
     */
    ArrayList<String> sliderUrls;
    /**
     * Shown in onCreateView before the slider fetch; JSONTask dismisses it on an empty result,
     * after filling the list, and on IO or JSON errors.
     */
    private SpotsDialog loadingDialog;

    //Integers
    int forgetStep;

    //Buttons Declaratio
    Button registerButton;
    Button loginButton;
    Button registerLinkButton;
    Button loginCancelButton;

    Button nextButton;
    Button forgetCancelButton;
    Button doneButton;


    //TextView
    TextView forgetPasswordLink;
    TextView closeDialogLink;

    //Session Manager
    UserSessionManager sessionManager;


    /**
     * The framework recreates fragments through this no-argument constructor, so all setup happens
     * in onCreateView rather than here.
     */
    public NewHomePage() {
        // Required empty public constructor
    }

    //Fetching the Grid values in the arrays..............
    public static String[] prgmNameList = {"Classified Ads  ", "Buy/Sell", "ShopOnline", "Cabs", "Hotel Booking", "Post Ads", "Online Recharge", "Movie Ticket", "Pricing", "Flight Booking", "Event Booking", "Bus Ticket"};
    /**
     * Paired by index with prgmNameList: both hold twelve entries, the adapter counts names but
     * indexes images at the same position, and the click handler's position checks follow this
     * order.
     */
    public static int[] prgmImages = {R.drawable.classified, R.drawable.busy_sell, R.drawable.shop_online, R.drawable.cabs, R.drawable.local_offers, R.drawable.post_ur_ads, R.drawable.online_recharge, R.drawable.movie_booking, R.drawable.procoing, R.drawable.flight_booking, R.drawable.event, R.drawable.bus_booking};
    //Pattern Creation for email-----------------------------
    Pattern emailPattern = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

    //Forget_password PostData--------------------------------------------------------------------
    public String ForgetPassword(String[] values) {

        // Any exception from building, sending or reading the request is swallowed, so a failure
        // returns this empty string instead of raising an error.
        String responseString = "";
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost("https://www.shop.example/api/forget-password-otp-api.php");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("email", values[0]));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost);
            responseString = readResponse(response);


        } catch (Exception e) {
        }
        return responseString;
    }

    /**
     * Posts values[0] as email to the OTP endpoint and returns the body, or "" on any exception;
     * ExecuteTask calls it from its background thread because the call blocks on network I/O.
     */
    public String PostData(String[] values) {
        String responseString = "";
        try {
            Log.d("LogOTP", "postData");
            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost("https://www.shop.example/api/forget-password-otp-api.php");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("email", values[0]));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost);
            responseString = readResponse(response);

        } catch (Exception e) {

        }
        return responseString;
    }

    /**
     * Expects values in the order customer id, new password, confirm password, OTP, matching the
     * Done handler's execute arguments; they go out as cusID, new_Password, confirm_Password and
     * OTP.
     */
    public String PostForgetPasswordData(String[] values) {
        String responseString = "";
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost("https://www.shop.example/api/forget-password-api.php");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("cusID", values[0]));
            nameValuePairs.add(new BasicNameValuePair("new_Password", values[1]));
            nameValuePairs.add(new BasicNameValuePair("confirm_Password", values[2]));
            nameValuePairs.add(new BasicNameValuePair("OTP", values[3]));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost);
            responseString = readResponse(response);
        } catch (Exception e) {
        }
        return responseString;
    }


    /**
     * values[0] is sent as email and values[1] as password; the result is the raw body, or "" if
     * anything throws.
     */
    public String loginHome(String values[]) {

        String responseString = "";
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost("https://www.shop.example/api/login-api.php");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("email", values[0]));
            nameValuePairs.add(new BasicNameValuePair("password", values[1]));

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost);
            responseString = readResponse(response);
        } catch (Exception e) {
        }
        return responseString;
    }

    /**
     * Downloads the slider URL list: doInBackground fetches and parses on a worker thread, and
     * onPostExecute turns each URL into a slide on the main thread.
     */
    public class JSONTask extends AsyncTask<String, Void, Void> {

        private ProgressDialog progressDialog;

        public JSONTask() {
        }

        //jSon' Array....set Slider Urls
        @Override
        protected Void doInBackground(String... urls) {
            try {
                // Only the first execute argument is used as the address.
                URL url = new URL(urls[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();

                connection.connect();
                InputStream stream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                // readLine drops line breaks, which does not change the meaning of the JSON being
                // joined.
                StringBuffer buffer = new StringBuffer();
                String line = "";
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
                String sliderJson = buffer.toString();
                //Json Array
                JSONObject jsonObject = new JSONObject(sliderJson);
                // The body must be an object holding a "result" array; a missing key or malformed
                // body throws JSONException, which is handled below.
                JSONArray jsonArray = jsonObject.getJSONArray("result");
                Log.d("Array",sliderJson+" ");
                // With an empty array sliderUrls stays empty, so onPostExecute adds no slides.
                if (jsonArray.length()<=0){
                    loadingDialog.dismiss();
                }else {
                    for (int i=0;i<jsonArray.length();i++){
                        // getString converts each element to text, so non-string entries also end
                        // up in the list.
                        sliderUrls.add(jsonArray.getString(i));
                    }
                    for(int i=0;i<sliderUrls.size();i++){
                        // Every put uses the same key, so after the loop the map holds a single
                        // entry, the last URL; three URLs still leave one entry.
                        sliderImages.put("", sliderUrls.get(i));
                        Log.d("SliderImg", sliderUrls.get(i));
                    }
                    loadingDialog.dismiss();
                }
            } catch (IOException e) {
                e.printStackTrace();
                loadingDialog.dismiss();
            } catch (JSONException e) {
                e.printStackTrace();
                loadingDialog.dismiss();
            }
            // Nothing is returned; the result travels to onPostExecute through the sliderUrls
            // field.
            return null;
        }

        //Show the Slider Images
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // One slide per URL in the order the server sent them; if parsing failed partway, only
            // the URLs added before the failure appear.
            for (int i = 0; i < sliderUrls.size(); i++) {
                Log.d("Slider",sliderUrls.get(i)+" ");
                DefaultSliderView sliderView = new DefaultSliderView(getActivity());
                sliderView
                        .description("")
                        .image(sliderUrls.get(i))
                        .setScaleType(BaseSliderView.ScaleType.Fit);
                sliderLayout.addSlider(sliderView);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Grid adapter that renders tile i from names[i] and images[i]; positions double as item ids.
     */
    public class CustomAdapter extends BaseAdapter {
        String[] names;
        int[] images;
        private LayoutInflater inflater = null;

        public CustomAdapter(Context context, String[] names, int[] images) {
            this.names = names;
            this.images = images;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // The count comes from names, so images must be at least as long or getView fails at
            // the last positions.
            return names.length;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than a data object; the click handler works only
            // from the position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Each call inflates the item layout and fills its label and icon from the arrays at this
         * position.
         */
        public View getView(int position, View convertView, ViewGroup parent) {

            Holder holder = new Holder();
            View rowView;
            rowView = inflater.inflate(R.layout.item, null);
            holder.nameView = (TextView) rowView.findViewById(R.id.tv_name);
            holder.imageView = (ImageView) rowView.findViewById(R.id.iv_image);
            holder.nameView.setText(names[position]);
            holder.imageView.setImageResource(images[position]);
            return rowView;
        }

        /**
         * Pair of views filled in getView for one tile.
         */
        public class Holder {
            TextView nameView;
            ImageView imageView;
        }

    }

    /**
     * Runs the setup in this order: title and layout, forget step reset, session check and menu,
     * slider configuration, grid and its click handler, then the loading dialog and the slider
     * fetch.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        getActivity().setTitle("");
        View view = inflater.inflate(R.layout.fragment_new_home_page, container, false);
        // Each new view restarts the forgot-password flow at the email step.
        forgetStep = 0;

        sessionManager = new UserSessionManager(getActivity());

        //Urls List
        sliderUrls = new ArrayList<>();
        //SliderLayout
        sliderLayout = (SliderLayout) view.findViewById(R.id.slider_home);

        // The bottom bar is a static view on MainActivity; the home screen shows it, while a 200
        // login reply hides it again.
        MainActivity.bottomBar.setVisibility(View.VISIBLE);

        // The logout menu item is hidden when checkLogin() returns true and shown otherwise; the
        // same true result is what makes tiles 5 and 8 show "Please Login".
        if (sessionManager.checkLogin()) {

            MainActivity.navigationView.getMenu().findItem(R.id.nav_logout).setVisible(false);
        } else {
            MainActivity.navigationView.getMenu().findItem(R.id.nav_logout).setVisible(true);

        }
        // Looks up a framework (non-support) fragment tagged MY_FRAGMENT; only when it exists and
        // is visible is the home tab selected.
        android.app.Fragment fragment = getActivity().getFragmentManager().findFragmentByTag("MY_FRAGMENT");
        if (fragment != null && fragment.isVisible()) {
            MainActivity.bottomBar.setDefaultTab(R.id.tab_home);
        }
        //........................Adding slider animation Data
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.DepthPage);

        // Slides do not advance automatically; they change only when swiped.
        sliderLayout.stopAutoCycle();

        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        // All four callbacks are empty, so this custom animation adds no per-item effects beyond
        // the DepthPage transformer.
        sliderLayout.setCustomAnimation(new BaseAnimationInterface() {
            @Override
            public void onPrepareCurrentItemLeaveScreen(View current) {

            }

            @Override
            public void onCurrentItemDisappear(View view) {

            }

            @Override
            public void onPrepareNextItemShowInScreen(View next) {

            }

            @Override
            public void onNextItemAppear(View view) {

            }
        });
        sliderLayout.setDuration(3000);

        //................Adding the values in the array into Grid View......
        gridView = (ExpandableHeightGridView) view.findViewById(R.id.spotsView);
        gridView.setExpanded(true);
        CustomAdapter adapter = new CustomAdapter(getActivity(), prgmNameList, prgmImages);
        gridView.setAdapter(adapter);
        // position is the tile index in prgmNameList; for example position 3 ("Cabs") sets the
        // model name to "Cab" and opens BookingSubFragment. Every navigation branch adds to the
        // back stack and replaces content_main.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    Fragment fragment = new ClassifiedAds();
                    FragmentManager fragmentManager = getActivity()
                            .getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager
                            .beginTransaction();
                    // Adding the transaction to the back stack lets the back key return to this
                    // home screen.
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.replace(R.id.content_main, fragment);
                    fragmentTransaction.commit();
                }
                if (position == 1) {
                    Fragment fragment = new BuyandSell();
                    FragmentManager fragmentManager = getActivity()
                            .getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager
                            .beginTransaction();
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.replace(R.id.content_main, fragment);
                    fragmentTransaction.commit();
                }


                ////.....................Fragment for shop online..............
                if (position == 2) {
                    Fragment fragment = new ShopOnlineFragment();
                    FragmentManager fragmentManager = getActivity()
                            .getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager
                            .beginTransaction();
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.replace(R.id.content_main, fragment);
                    fragmentTransaction.commit();
                }


                ///////..................Fragment Rise For cabs Booking..........
                if (position == 3) {
                    // The value set here is the only difference between the booking tiles 3, 4, 6,
                    // 7, 9, 10 and 11, which all open the same fragment class.
                    SingleTonModel.setName("Cab");
                    Fragment fragment = new BookingSubFragment();
                    FragmentManager fragmentManager = getActivity()
                            .getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager
                            .beginTransaction();
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.replace(R.id.content_main, fragment);
                    fragmentTransaction.commit();
                }

                ///////..................Fragment Rise For hotel Booking..........
                if (position == 4) {
                    SingleTonModel.setName("Hotel");
                    Fragment fragment = new BookingSubFragment();
                    FragmentManager fragmentManager = getActivity()
                            .getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager
                            .beginTransaction();
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.replace(R.id.content_main, fragment);
                    fragmentTransaction.commit();
                }
                ///....................Post The ADS.........................
                if (position == 5) {

                    // The ad screen opens only when checkLogin() is false; when it is true the
                    // user gets a "Please Login" toast and stays here.
                    if (!sessionManager.checkLogin()) {
                        Fragment fragment = new PostYourAdFragment();
                        FragmentManager fragmentManager = getActivity()
                                .getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager
                                .beginTransaction();
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.replace(R.id.content_main, fragment);
                        fragmentTransaction.commit();
                    } else {

                        Toast.makeText(getActivity(), "Please Login", Toast.LENGTH_SHORT).show();
                    }


                }

                ///////..................Fragment Rise For Recharge Booking..........
                if (position == 6) {
                    SingleTonModel.setName("OnlineRecharge");
                    Fragment fragment = new BookingSubFragment();
                    FragmentManager fragmentManager = getActivity()
                            .getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager
                            .beginTransaction();
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.replace(R.id.content_main, fragment);
                    fragmentTransaction.commit();
                }
                ///////..................Fragment Rise For Movie Booking..........
                if (position == 7) {
                    SingleTonModel.setName("MovieTicket");
                    Fragment fragment = new BookingSubFragment();
                    FragmentManager fragmentManager = getActivity()
                            .getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager
                            .beginTransaction();
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.replace(R.id.content_main, fragment);
                    fragmentTransaction.commit();
                }

                ///////..................Pricing opens the Post Ad screen..........
                if (position == 8) {

                    // Same session gate as position 5.
                    if (!sessionManager.checkLogin()) {
                        Fragment fragment = new PostYourAdFragment();
                        FragmentManager fragmentManager = getActivity()
                                .getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager
                                .beginTransaction();
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.replace(R.id.content_main, fragment);
                        fragmentTransaction.commit();
                    } else {

                        Toast.makeText(getActivity(), "Please Login", Toast.LENGTH_SHORT).show();
                    }


                }
                ///////..................Fragment Rise For Flight Booking..........
                if (position == 9) {
                    SingleTonModel.setName("Flight");
                    Fragment fragment = new BookingSubFragment();
                    FragmentManager fragmentManager = getActivity()
                            .getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager
                            .beginTransaction();
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.replace(R.id.content_main, fragment);
                    fragmentTransaction.commit();
                }
                ///////..................Fragment Rise For Events Booking..........
                if (position == 10) {
                    SingleTonModel.setName("Events");
                    Fragment fragment = new BookingSubFragment();
                    FragmentManager fragmentManager = getActivity()
                            .getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager
                            .beginTransaction();
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.replace(R.id.content_main, fragment);
                    fragmentTransaction.commit();
                }

                ///////..................Fragment Rise For Bus Booking..........
                if (position == 11) {
                    SingleTonModel.setName("Bus");
                    Fragment fragment = new BookingSubFragment();
                    FragmentManager fragmentManager = getActivity()
                            .getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager
                            .beginTransaction();
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.replace(R.id.content_main, fragment);
                    fragmentTransaction.commit();
                }


            }
        });

        // Shown with a transparent window background until JSONTask dismisses it.
        loadingDialog = new SpotsDialog(getActivity(), R.style.Custom);
        loadingDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        loadingDialog.show();
        //Slider Images
        sliderImages=new HashMap<>();
        // sliderUrls and sliderImages are created above before execute because doInBackground
        // writes into both.
        JSONTask jsonTask = new JSONTask();
        jsonTask.execute("http://www.shop.example/api/slider-api.php");

        return view;
    }

    /**
     * Builds and shows the login dialog and wires its four controls: the register link, the login
     * button, cancel, and the forgot-password link.
     */
    public void openDialog() {


        LayoutInflater inflater = getActivity().getLayoutInflater();
        View views = inflater.inflate(R.layout.singin_custome_dialog, null);
        loginUsername = (EditText) views.findViewById(R.id.login_username);
        loginPassword = (EditText) views.findViewById(R.id.login_password);
        loginCancelButton = (Button) views.findViewById(R.id.btn_cancel1);
        loginButton = (Button) views.findViewById(R.id.btn_login);
        registerLinkButton = (Button) views.findViewById(R.id.tv_register);
        forgetPasswordLink = (TextView) views.findViewById(R.id.tv_forgetPassword);

        // Closes the login dialog first, then builds the registration dialog from a fresh layout
        // and points the register fields at its views.
        registerLinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loginDialog.dismiss();
                LayoutInflater in = getActivity().getLayoutInflater();
                View view = in.inflate(R.layout.signup_custome_dialog, null);
                registerUsername = (EditText) view.findViewById(R.id.register_username);
                registerEmail = (EditText) view.findViewById(R.id.register_email);
                registerMobile = (EditText) view.findViewById(R.id.register_mobile);
                registerPassword = (EditText) view.findViewById(R.id.register_password);
                registerConfirmPassword = (EditText) view.findViewById(R.id.register_confirm_password);
                registerButton = (Button) view.findViewById(R.id.btn_register);

//...........................Register events...................................
                registerButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String email = registerEmail.getText().toString().trim();
                        // The matcher is built before validation but is only consulted once the
                        // name and mobile checks have passed.
                        Matcher matcher = emailPattern.matcher(email);


                        // The checks run in order and only the first failure sets an error, except
                        // for a password mismatch, which marks both password fields.
                        if (registerUsername.getText().toString().trim().equals("")) {
                            registerUsername.setError("Enter UserName");
                        } else if (registerMobile.getText().toString().length() < 10) {
                            registerMobile.setError("Enter Valid Mobile Number");
                        } else if (!matcher.find()) {
                            registerEmail.setError("Enter Valid Email");
                        } else if (registerPassword.getText().toString().equals("")) {
                            registerPassword.setError("Enter Password");
                        }
                         else if (registerConfirmPassword.getText().toString().equals("")) {
                            registerConfirmPassword.setError("ReEnter Password");
                        } else if (!registerPassword.getText().toString().equals(registerConfirmPassword.getText().toString())) {
                            registerPassword.setError("Password and Confirm Password must be match");
                            registerConfirmPassword.setError("Password and Confirm Password must be match");
                        } else {
                            String registerName = registerUsername.getText().toString();
                            userEmail = registerEmail.getText().toString();
                            String registerMob = registerMobile.getText().toString();
                            password = registerPassword.getText().toString();
                            // Arguments go in the order name, mobile, email, password, which
                            // userregisterHome maps to its form fields by index.
                            new RegisterExecuteTask().execute(registerName, registerMob, userEmail, password);
                        }


                    }


                });

                //.............................End Register functionality.........................
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setView(view);
                // Back or an outside touch does not close it; the close link or a 200 reply does.
                builder.setCancelable(false);
                registerDialog = builder.create();
                registerDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                registerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                registerDialog.show();
                // The close link lives in the same inflated view, so it can be wired after the
                // dialog is shown.
                closeDialogLink = (TextView) view.findViewById(R.id.tv_close_dialog);
                closeDialogLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        registerDialog.dismiss();
                    }
                });

            }
        });


        //.................Login Buttons Functionality................................
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(views);
        // Not cancelable: the cancel button or a successful login closes it.
        builder.setCancelable(false);
        loginDialog = builder.create();
        loginDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loginDialog.show();
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When both fields are blank both get errors at once; the later branches report
                // one field at a time.
                if (loginUsername.getText().toString().trim().equals("") && loginPassword.getText().toString().trim().equals("")) {
                    loginUsername.setError("Please Enter UserName");
                    loginPassword.setError("Please Enter Password");
                } else if (loginUsername.getText().toString().trim().equals("")) {
                    loginUsername.setError("Please Enter UserName");
                } else if (loginPassword.getText().toString().trim().equals("")) {
                    loginPassword.setError("Please Enter Password");

                } else {
                    // These land in fields because the 200 branch of handleLoginResult later reads
                    // them to build the session.
                    userEmail = loginUsername.getText().toString();
                    password = loginPassword.getText().toString();

                    new LoginAsyncHome().execute(userEmail, password);
                }
            }
        });

        loginCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginDialog.dismiss();
            }
        });

        //...............................Forget Password..........................................

        forgetPasswordLink = (TextView) views.findViewById(R.id.tv_forgetPassword);
        forgetPasswordLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The login dialog is not dismissed, so the forgot-password dialog opens on top of
                // it.
                openForgetPasswordDialog();


            }
        });
    }

    /**
     * Builds a new forgot-password dialog on each call and hides views by forgetStep: at step 0
     * only the email field and Next/Cancel remain, and at step 1 only the OTP field. Done is
     * hidden in both, so the password fields appear only through the Next handler.
     */
    public void openForgetPasswordDialog() {

        LayoutInflater in = getActivity().getLayoutInflater();
        View view = in.inflate(R.layout.forget_password, null);

        forgetEmail = (EditText) view.findViewById(R.id.edt_forgetEmail);
        otpInput = (EditText) view.findViewById(R.id.edt_OTP);
        newPassword = (EditText) view.findViewById(R.id.edt_ForgetnewPassword);
        confirmNewPassword = (EditText) view.findViewById(R.id.edt_forgetconfirmnewPassword);
        nextButton = (Button) view.findViewById(R.id.btn_Next);
        forgetCancelButton = (Button) view.findViewById(R.id.btn_forgetcancel);
        doneButton = (Button) view.findViewById(R.id.btn_Done);
        // Any other forgetStep value leaves the views as the layout defines them.
        if (forgetStep == 0) {
            otpInput.setVisibility(View.GONE);
            newPassword.setVisibility(View.GONE);
            confirmNewPassword.setVisibility(View.GONE);
            doneButton.setVisibility(View.GONE);
        } else if (forgetStep == 1) {
            otpInput.setVisibility(View.VISIBLE);
            newPassword.setVisibility(View.GONE);
            confirmNewPassword.setVisibility(View.GONE);
            forgetEmail.setVisibility(View.GONE);
            doneButton.setVisibility(View.GONE);

        }


        // Its action depends on forgetStep. At step 0 it requests an OTP for the typed email. At
        // step 1 it swaps the OTP field for the password fields within this same dialog.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("LogOTP", "Nothing");
                if (forgetStep == 0) {
                    String email = forgetEmail.getText().toString();
                    Log.d("LogOTP", "Response0");
                    // The email is sent without the pattern check used at registration;
                    // ExecuteTask handles the reply, advances the step and reopens the dialog.
                    new ExecuteTask().execute(email);

                } else if (forgetStep == 1) {
                    Log.d("LogOTP", "Response1");
                    // An empty OTP makes the click do nothing, with no error shown.
                    if (otpInput.getText().toString().length() == 0) {

                    } else {
                        Log.d("LogOTP", "Response1If1");
                        Log.d("LogOTP", "Response1If2");
                        // forgetStep stays 1 here; only the visible views change, and the hidden
                        // OTP text is still read by Done.
                        otpInput.setVisibility(View.GONE);
                        newPassword.setVisibility(View.VISIBLE);
                        confirmNewPassword.setVisibility(View.VISIBLE);
                        forgetEmail.setVisibility(View.GONE);
                        doneButton.setVisibility(View.VISIBLE);
                        // Hiding Next means the step-1 branch cannot run twice in this dialog.
                        nextButton.setVisibility(View.GONE);
                        forgetCancelButton.setVisibility(View.VISIBLE);

                    }



                }

            }
        });

        forgetCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgetPasswordDialog.dismiss();
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both passwords are sent as typed, with no local comparison before the request.
                String fetchNewPassword = newPassword.getText().toString();
                String fetchConfirmNewPassword = confirmNewPassword.getText().toString();
                // The order id, new password, confirm password, OTP matches the indexes
                // PostForgetPasswordData reads.
                new ExecuteForgetPasswordTask().execute(forgetUserId, fetchNewPassword, fetchConfirmNewPassword, otpInput.getText().toString());

            }
        });


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        // Not cancelable: only the cancel button, a 200 reply, or a successful OTP request, which
        // reopens the dialog, removes it.
        builder.setCancelable(false);
        forgetPasswordDialog = builder.create();
        forgetPasswordDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        forgetPasswordDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        forgetPasswordDialog.show();


    }


    /**
     * Shows a three-button choice dialog: post an ad, rent an ad, or cancel. Each navigation
     * choice replaces content_main, adds to the back stack and dismisses the dialog.
     */
    public void openPostDialod() {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.option_post, null);
        Button postAds = (Button) view.findViewById(R.id.btn_postAds_dialog);

        Button rentAds = (Button) view.findViewById(R.id.btn_rentAds_dialog);
        Button cancel = (Button) view.findViewById(R.id.btn_cancel_postDialog);

        postAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new PostYourAdFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.replace(R.id.content_main, fragment);
                fragmentTransaction.commit();
                postOptionDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postOptionDialog.dismiss();
            }
        });
        rentAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new SellYourFragmentNew();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.replace(R.id.content_main, fragment);
                fragmentTransaction.commit();
                postOptionDialog.dismiss();
                postOptionDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        builder.setCancelable(false);
        postOptionDialog = builder.create();
        postOptionDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        postOptionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        postOptionDialog.show();
    }

    /**
     * Joins the body's lines with no separators, so "{\"a\":1}\n" becomes "{\"a\":1}"; any
     * exception, including one partway through reading, returns "" and discards what was read.
     */
    public String readResponse(HttpResponse response) {

        String responseString = "";

        try {
            HttpEntity entity = response.getEntity();
            InputStream content = entity.getContent();
            BufferedReader buffer = new BufferedReader(new InputStreamReader(content));
            StringBuffer strBuff = new StringBuffer();
            String line;
            while ((line = buffer.readLine()) != null) {
                strBuff.append(line);
            }
            return strBuff.toString();

        } catch (Exception e) {

        }
        return responseString;
    }

    /**
     * values are read as name, mobile, email, password, matching the order RegisterExecuteTask
     * receives from the register button.
     */
    public String userregisterHome(String values[]) {

        String responseString = "";
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost("https://www.shop.example/api/register-api.php");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("name", values[0]));
            nameValuePairs.add(new BasicNameValuePair("mobile", values[1]));
            nameValuePairs.add(new BasicNameValuePair("email", values[2]));
            nameValuePairs.add(new BasicNameValuePair("password", values[3]));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost);
            responseString = readResponse(response);
        } catch (Exception e) {
        }
        return responseString;
    }

    /**
     * Posts the registration off the main thread, then reports the server's code as a toast on the
     * main thread.
     */
    class RegisterExecuteTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... values) {
            return doRegister(values);
        }

        @Override
        protected void onPostExecute(String responseString) {
            super.onPostExecute(responseString);
            handleRegisterResult(responseString);

        }

        protected String doRegister(String[] values) {

            return userregisterHome(values);
        }

        /**
         * Reads the "response" code. 200 shows success and closes the register dialog; 202, 204
         * and 206 map to fixed messages; any other code gets the server-problem toast. A network
         * failure yields "", which throws JSONException here, so no toast appears at all.
         */
        protected void handleRegisterResult(String responseString) {
            try {
                JSONObject jo = new JSONObject(responseString);

                String responseStr = jo.getString("response");
                switch (responseStr) {
                    case "200": {
                        Toast.makeText(getActivity(), "Register Successfully !Your Account will be activated within 2 hours.", Toast.LENGTH_LONG).show();
                        // Only success closes the dialog, so after other codes the user can
                        // correct the fields and press Register again.
                        registerDialog.dismiss();
                        break;
                    }

                    case "202": {
                        Toast.makeText(getActivity(), "Password not matched with the given Email", Toast.LENGTH_LONG).show();
                        break;
                    }
                    case "204": {
                        Toast.makeText(getActivity(), "User is Inactive we sent a Activation  Email at your Registered Email", Toast.LENGTH_LONG).show();
                        break;
                    }
                    case "206": {
                        Toast.makeText(getActivity(), "Not Registered! Please Register First", Toast.LENGTH_LONG).show();
                        break;
                    }
                    default: {
                        Toast.makeText(getActivity(), "Some Problem Occur with Server", Toast.LENGTH_LONG).show();
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs on every path, including after a parse failure.
            Log.d("LogCheck", responseString);


        }
    }

    /**
     * Sends the login request off the main thread and handles the reply on it.
     */
    class LoginAsyncHome extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... values) {
            return doLogin(values);
        }

        @Override
        protected void onPostExecute(String responseString) {
            super.onPostExecute(responseString);
            handleLoginResult(responseString);
        }

        protected String doLogin(String[] values) {
            return loginHome(values);
        }

        /**
         * Maps the code to a condition first ("200"→0, "202"→1, "204"→2, "206"→3, anything else
         * →-1), then acts on the condition. For example "204" gives 2 and the inactive-account
         * toast, while "500" gives -1 and the server-problem toast. An empty reply throws before
         * either switch, so nothing is shown.
         */
        protected void handleLoginResult(String responseString) {
            int loginCondition = -1;
            try {
                JSONObject jo = new JSONObject(responseString);

                String responseStr = jo.getString("response");
                switch (responseStr) {
                    case "200": {
                        loginCondition = 0;
                        break;
                    }

                    case "202": {
                        loginCondition = 1;
                        break;
                    }
                    case "204": {
                        loginCondition = 2;
                        break;
                    }
                    case "206": {
                        loginCondition = 3;
                        break;
                    }
                    default: {

                    }
                }

                switch (loginCondition) {
                    case 0: {
                        // A missing name, mobile or user_id key throws here, skipping the session,
                        // the dismissals and the navigation.
                        userName = jo.getString("name");
                        userMobile = jo.getString("mobile");
                        userId = jo.getString("user_id");
                        // Stores the password and email captured at the click together with the
                        // name, mobile and id from the reply.
                        sessionManager.createUserLoginSession(userName, password, userEmail, userMobile, userId);
                        Log.d("HomeLogin", userName);
                        // Copies the same values into UsedObject's setters so other screens can
                        // read them without the session.
                        UsedObject.setUserName(userName);
                        UsedObject.setUserMobile(userMobile);
                        UsedObject.setUserEmail(userEmail);
                        UsedObject.setUserUID(userId);
                        loadingDialog.dismiss();
                        loginDialog.dismiss();
                        MainActivity.bottomBar.setVisibility(View.GONE);
                        Fragment fragment = new PostYourAdFragment();
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        // Unlike the grid-tile transactions, this replacement is not added to the
                        // back stack.
                        fragmentTransaction.replace(R.id.content_main, fragment);
                        fragmentTransaction.commit();
                        Toast.makeText(getActivity(), "LogIn Successfully", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    case 1: {
                        Toast.makeText(getActivity(), "Password not matched with the given Email", Toast.LENGTH_LONG).show();
                        break;
                    }
                    case 2: {
                        Toast.makeText(getActivity(), "User is Inactive we sent a Activation  Email at your Registered Email", Toast.LENGTH_LONG).show();
                        break;
                    }
                    case 3: {
                        Toast.makeText(getActivity(), "Not Registered! Please Register First", Toast.LENGTH_LONG).show();
                        break;
                    }
                    default: {
                        Toast.makeText(getActivity(), "Some Problem Occur with Server", Toast.LENGTH_LONG).show();
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d("LogCheck", responseString);
        }
    }

    /**
     * Submits the new password with the id and OTP gathered earlier in the flow, then reports the
     * outcome on the main thread.
     */
    class ExecuteForgetPasswordTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            return doForgetPassword(strings);
        }

        @Override
        protected void onPostExecute(String responseString) {
            super.onPostExecute(responseString);
            handleForgetPasswordResult(responseString);
        }

        protected String doForgetPassword(String[] strings) {
            return PostForgetPasswordData(strings);
        }

        /**
         * Only a "response" of "200" counts as success. Any other code, an empty body or
         * unparsable JSON falls through to "Password not Changed", and the dialog stays open.
         */
        protected void handleForgetPasswordResult(String responseString) {
            try {
                if (new JSONObject(responseString).getString("response").equals("200")) {
                    Toast.makeText(getActivity(), "Password Changed Successfully", Toast.LENGTH_LONG).show();
                    // Resetting the step makes the next opening of the dialog start again from the
                    // email field.
                    forgetStep = 0;
                    forgetPasswordDialog.dismiss();
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Toast.makeText(getActivity(), "Password not Changed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Requests an OTP for the given email and, on a parsable reply, moves the dialog to the OTP
     * step.
     */
    private class ExecuteTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            return requestOtp(params);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            handleOtpResult(result);

        }

        /**
         * PostData returns "" rather than null on failure, so length() is safe here; a length of 0
         * indicates a failed request.
         */
        protected String requestOtp(String[] params) {

            String result = PostData(params);
            // Only the response's length is logged
            Log.d("LogOTP", "length " + result.length());

            return result;
        }

        /**
         * Reads only UserId, with no response-code check. On a parse failure it shows a toast and
         * returns, leaving the step at 0 and the dialog open for a retry. On success it sets the
         * step, dismisses the current dialog and rebuilds it.
         */
        protected void handleOtpResult(String result) {
            try {

                JSONObject jsonObject = new JSONObject(result);

                forgetUserId = jsonObject.getString("UserId");
                Log.d("Result", "R:" + forgetUserId);
                Log.d("OTPValue", "OTP sent");
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "Some Problem Occur with Server", Toast.LENGTH_LONG).show();
                return;
            }

            // Must be set before openForgetPasswordDialog, which reads forgetStep to choose which
            // views to hide.
            forgetStep = 1;
            // The old dialog is dismissed before the rebuild reassigns forgetPasswordDialog,
            // because after that the field no longer refers to it.
            forgetPasswordDialog.dismiss();
            openForgetPasswordDialog();
        }
    }
}
