/*
 * Shows a booking screen whose image row and pictures depend on the category read from
 * SingleTonModel, and opens a web page for a tapped picture. onCreateView finds all nine image
 * views, shows one of three rows and starts the matching getImage* call. That call fetches a JSON
 * object with Volley and passes it to the matching parseData* method, which appends the URLs to
 * imageUrls and loads the first few into that row with Picasso. onClick maps the tapped picture
 * and the same category to a site address, stores it through SingleTonModel.setFeedLink and
 * replaces the content area with ShopOnlineWebview. category and imageUrls are fields shared by
 * these paths, so onCreateView must run before any response or click.
 */
package com.example.lightiningguard.weblist;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.example.lightiningguard.weblist.Models.SingleTonModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookingSubFragment extends Fragment implements View.OnClickListener {

    /**
     * Filled by whichever parseData* method runs; it is created empty in onCreateView, so the
     * indices read by the parse methods start at the first URL appended after the view was
     * created.
     */
    ArrayList<String> imageUrls;//this list will hold the urls
    /**
     * Slots for the three rows: oneImage* in the two-image row, threeImage* in the three-image
     * row, fourImage* in the four-image row; all nine get this fragment as their click listener.
     */
    ImageView oneImage1, oneImage2, threeImage1, threeImage2, threeImage3, fourImage1, fourImage2, fourImage3, fourImage4;
    /**
     * Row containers; for each category it recognises, onCreateView makes exactly one of them
     * visible.
     */
    LinearLayout oneLayout, threeLayout, fourLayout;
    View rootView;
    /**
     * Copied from SingleTonModel.getName() in onCreateView; onCreateView and onClick both call
     * equals on it, so it must not be null.
     */
    String category;


    /**
     * Fetches the Bus image URLs. The dialog is modal and cannot be cancelled by the user, and it
     * is dismissed when the response or the error arrives, unless the fragment has left by then.
     */
    private void getImageBus() {
        final ProgressDialog loading = ProgressDialog.show(getActivity(), "Loading Data", "Please wait...", false, false);

        // Fixed endpoint for this category; the response must be a JSON object holding a result
        // array of image URLs.
        final String URL_DATA = "http://www.catalog-service.example/api/image/bus-ticket-booking-api.php";

        // With a null request body this constructor issues a GET; Volley delivers both listeners
        // on the main thread, which is why they can touch views directly.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(URL_DATA, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // getActivity() returns null once the fragment is detached, and both the parse
                // step and the Toast need it, so a late response is dropped here.
                if (!isAdded()) {
                    return;
                }
                loading.dismiss();

                // Expects a result array of at least three URLs, one for each slot of the
                // three-image row.
                parseDataBus(response);
            }
        }, new Response.ErrorListener() {
            @Override


            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) {
                    return;
                }
                // Any Volley failure, such as a timeout or a non-2xx status, ends here with a long
                // toast and no pictures.
                loading.dismiss();
                Toast.makeText(getActivity(), "Some Problem Occur with Server", Toast.LENGTH_LONG).show();
            }
        });

        // Volley.newRequestQueue builds and starts a new queue on each call, so every fetch in
        // this class runs on its own queue.
        Volley.newRequestQueue(getActivity()).add(jsonObjectRequest);
    }

    /**
     * Same flow as getImageBus against the cab endpoint; the result goes to parseDataCab, which
     * fills the four-image row.
     */
    private void getImageCab() {
        final ProgressDialog loading = ProgressDialog.show(getActivity(), "Loading Data", "Please wait...", false, false);

        final String URL_DATA = "http://www.catalog-service.example/api/image/cab-booking-api.php";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(URL_DATA, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                if (!isAdded()) {
                    return;
                }
                loading.dismiss();


                parseDataCab(response);

            }
        }, new Response.ErrorListener() {
            @Override


            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) {
                    return;
                }
                loading.dismiss();
                Toast.makeText(getActivity(), "Some Problem Occur with Server", Toast.LENGTH_LONG).show();
            }
        });

        Volley.newRequestQueue(getActivity()).add(jsonObjectRequest);
    }

    /**
     * Same flow against the events endpoint; parseDataEvent fills the two-image row.
     */
    private void getImageEvent() {
        final ProgressDialog loading = ProgressDialog.show(getActivity(), "Loading Data", "Please wait...", false, false);

        final String URL_DATA = "http://www.catalog-service.example/api/image/events-booking-api.php";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(URL_DATA, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                if (!isAdded()) {
                    return;
                }
                loading.dismiss();

                parseDataEvent(response);
            }
        }, new Response.ErrorListener() {
            @Override


            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) {
                    return;
                }
                loading.dismiss();
                Toast.makeText(getActivity(), "Some Problem Occur with Server", Toast.LENGTH_LONG).show();
            }
        });

        Volley.newRequestQueue(getActivity()).add(jsonObjectRequest);
    }

    /**
     * Same flow against the flight endpoint; parseDataFlight fills the four-image row.
     */
    private void getImageFlight() {
        final ProgressDialog loading = ProgressDialog.show(getActivity(), "Loading Data", "Please wait...", false, false);

        final String URL_DATA = "http://www.catalog-service.example/api/image/flight-booking-api.php";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(URL_DATA, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                if (!isAdded()) {
                    return;
                }
                loading.dismiss();


                parseDataFlight(response);

            }
        }, new Response.ErrorListener() {
            @Override


            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) {
                    return;
                }
                loading.dismiss();
                Toast.makeText(getActivity(), "Some Problem Occur with Server", Toast.LENGTH_LONG).show();
            }
        });

        Volley.newRequestQueue(getActivity()).add(jsonObjectRequest);
    }

    /**
     * Same flow against the hotel endpoint; parseDataHotel fills the four-image row.
     */
    private void getImageHotel() {
        final ProgressDialog loading = ProgressDialog.show(getActivity(), "Loading Data", "Please wait...", false, false);

        final String URL_DATA = "http://www.catalog-service.example/api/image/hotel-booking-api.php";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(URL_DATA, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                if (!isAdded()) {
                    return;
                }
                loading.dismiss();

                parseDataHotel(response);
            }
        }, new Response.ErrorListener() {
            @Override


            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) {
                    return;
                }
                loading.dismiss();
                Toast.makeText(getActivity(), "Some Problem Occur with Server", Toast.LENGTH_LONG).show();
            }
        });

        Volley.newRequestQueue(getActivity()).add(jsonObjectRequest);
    }

    /**
     * Same flow against the movie endpoint; parseDataMovie fills the two-image row.
     */
    private void getImageMovie() {
        final ProgressDialog loading = ProgressDialog.show(getActivity(), "Loading Data", "Please wait...", false, false);

        final String URL_DATA = "http://www.catalog-service.example/api/image/movie-ticket-booking-api.php";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(URL_DATA, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                if (!isAdded()) {
                    return;
                }
                loading.dismiss();

                parseDataMovie(response);
            }
        }, new Response.ErrorListener() {
            @Override


            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) {
                    return;
                }
                loading.dismiss();
                Toast.makeText(getActivity(), "Some Problem Occur with Server", Toast.LENGTH_LONG).show();
            }
        });

        Volley.newRequestQueue(getActivity()).add(jsonObjectRequest);
    }

    /**
     * Chosen by the OnlineRecharge category; it uses the mobile recharge endpoint, and
     * parseDataOnlineRecharge fills the two-image row.
     */
    private void getImageOnlineRecharge() {
        final ProgressDialog loading = ProgressDialog.show(getActivity(), "Loading Data", "Please wait...", false, false);

        final String URL_DATA = "http://www.catalog-service.example/api/image/mobile-recharge-api.php";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(URL_DATA, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                if (!isAdded()) {
                    return;
                }
                loading.dismiss();

                parseDataOnlineRecharge(response);

            }
        }, new Response.ErrorListener() {
            @Override


            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) {
                    return;
                }
                loading.dismiss();
                Toast.makeText(getActivity(), "Some Problem Occur with Server", Toast.LENGTH_LONG).show();
            }
        });

        Volley.newRequestQueue(getActivity()).add(jsonObjectRequest);
    }


    /**
     * Reads the array under key result, appends every entry to imageUrls, then loads entries 0 to
     * 2 into the three Bus slots. A missing result key raises JSONException, which is only
     * printed, leaving the row empty. The response must hold at least three entries, since indices
     * 0 to 2 are read; with five URLs, the first three are shown and the other two stay unused in
     * the list.
     */
    private void parseDataBus(JSONObject jsonObject) {
        try {
            JSONArray array = jsonObject.getJSONArray("result");


            // Appends rather than replaces, so the indices read below count from the list's first
            // element, not from this array's.
            for (int i = 0; i < array.length(); i++) {

                imageUrls.add(array.getString(i));
            }


            // Picasso loads asynchronously: into() returns at once, and the picture appears in the
            // view when its download finishes.
            Picasso.with(getActivity()).load(imageUrls.get(0)).into(threeImage1);
            Picasso.with(getActivity()).load(imageUrls.get(1)).into(threeImage2);
            Picasso.with(getActivity()).load(imageUrls.get(2)).into(threeImage3);


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Same parsing as parseDataBus, but it needs at least four entries and fills fourImage1 to
     * fourImage4 in order.
     */
    private void parseDataCab(JSONObject jsonObject) {
        try {
            JSONArray array = jsonObject.getJSONArray("result");


            for (int i = 0; i < array.length(); i++) {

                imageUrls.add(array.getString(i));
            }


            Picasso.with(getActivity()).load(imageUrls.get(0)).into(fourImage1);
            Picasso.with(getActivity()).load(imageUrls.get(1)).into(fourImage2);
            Picasso.with(getActivity()).load(imageUrls.get(2)).into(fourImage3);
            Picasso.with(getActivity()).load(imageUrls.get(3)).into(fourImage4);


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same parsing, but it needs at least two entries and fills the two-image row.
     */
    private void parseDataEvent(JSONObject jsonObject) {
        try {
            JSONArray array = jsonObject.getJSONArray("result");


            for (int i = 0; i < array.length(); i++) {

                imageUrls.add(array.getString(i));
            }


            Picasso.with(getActivity()).load(imageUrls.get(0)).into(oneImage1);
            Picasso.with(getActivity()).load(imageUrls.get(1)).into(oneImage2);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parsing as parseDataCab: at least four entries, four-image row.
     */
    private void parseDataFlight(JSONObject jsonObject) {
        try {
            JSONArray array = jsonObject.getJSONArray("result");


            for (int i = 0; i < array.length(); i++) {

                imageUrls.add(array.getString(i));
            }


            Picasso.with(getActivity()).load(imageUrls.get(0)).into(fourImage1);
            Picasso.with(getActivity()).load(imageUrls.get(1)).into(fourImage2);
            Picasso.with(getActivity()).load(imageUrls.get(2)).into(fourImage3);
            Picasso.with(getActivity()).load(imageUrls.get(3)).into(fourImage4);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same parsing as parseDataCab: at least four entries, four-image row.
     */
    private void parseDataHotel(JSONObject jsonObject) {
        try {
            JSONArray array = jsonObject.getJSONArray("result");


            for (int i = 0; i < array.length(); i++) {

                imageUrls.add(array.getString(i));
            }


            Picasso.with(getActivity()).load(imageUrls.get(0)).into(fourImage1);
            Picasso.with(getActivity()).load(imageUrls.get(1)).into(fourImage2);
            Picasso.with(getActivity()).load(imageUrls.get(2)).into(fourImage3);
            Picasso.with(getActivity()).load(imageUrls.get(3)).into(fourImage4);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parsing as parseDataEvent: at least two entries, two-image row.
     */
    private void parseDataMovie(JSONObject jsonObject) {
        try {
            JSONArray array = jsonObject.getJSONArray("result");


            for (int i = 0; i < array.length(); i++) {

                imageUrls.add(array.getString(i));
            }


            Picasso.with(getActivity()).load(imageUrls.get(0)).into(oneImage1);
            Picasso.with(getActivity()).load(imageUrls.get(1)).into(oneImage2);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parsing as parseDataEvent: at least two entries, two-image row.
     */
    private void parseDataOnlineRecharge(JSONObject jsonObject) {
        try {
            JSONArray array = jsonObject.getJSONArray("result");


            for (int i = 0; i < array.length(); i++) {

                imageUrls.add(array.getString(i));
            }


            Picasso.with(getActivity()).load(imageUrls.get(0)).into(oneImage1);
            Picasso.with(getActivity()).load(imageUrls.get(1)).into(oneImage2);


        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * The view id picks the slot, and the category picks the site within each case. A slot whose
     * branches do not match the category sets no link; for example, fourLayoutImage1 tapped while
     * category is Bus. With category Hotel, a tap on fourLayoutImage3 stores the Hotel address for
     * the third slot, and then the web view opens.
     */
    @Override
    public void onClick(View v) {

        // There is a case for each of the nine slot ids; each branch calls equals on category, so
        // it must be set before any click.
        switch (v.getId()) {
            // The two-image row serves Events, MovieTicket and OnlineRecharge. For this first
            // slot, Events and MovieTicket share one address.
            case R.id.oneLayoutImage1:
                if (category.equals("Events")) {
                    SingleTonModel.setFeedLink("https://in.bookmyshow.com/");
                } else if (category.equals("MovieTicket")) {
                    SingleTonModel.setFeedLink("https://in.bookmyshow.com/");

                } else if (category.equals("OnlineRecharge")) {
                    SingleTonModel.setFeedLink("https://www.freecharge.in/");

                }
                break;

            // Second slot of the two-image row: each of the three categories has a different
            // address here.
            case R.id.oneLayoutImage2:

                if (category.equals("Events")) {
                    SingleTonModel.setFeedLink("https://www.makemytrip.com/");
                } else if (category.equals("MovieTicket")) {
                    SingleTonModel.setFeedLink("http://www.ticket4u.in/");

                } else if (category.equals("OnlineRecharge")) {
                    SingleTonModel.setFeedLink("https://www.mobikwik.com/");

                }
                break;
            // The three-image row is shown only for Bus, so its three cases test only that
            // category; the cases are listed out of slot order, but each id still maps to its own
            // site.
            case R.id.threeLayoutImage3:
                if (category.equals("Bus")) {
                    SingleTonModel.setFeedLink("https://www.makemytrip.com/");
                }
                break;
            case R.id.threeLayoutImage1:
                if (category.equals("Bus")) {
                    SingleTonModel.setFeedLink("https://www.redbus.in/");
                }
                break;
            case R.id.threeLayoutImage2:
                if (category.equals("Bus")) {
                    SingleTonModel.setFeedLink("http://www.abhibus.com/");
                }
                break;

            // Four-image row: Cab, Hotel and Flight each map this slot to a different site, and
            // the same holds for the three cases below.
            case R.id.fourLayoutImage1:
                if (category.equals("Cab")) {
                    SingleTonModel.setFeedLink("https://www.olacabs.com/");

                } else if (category.equals("Hotel")) {
                    SingleTonModel.setFeedLink("https://www.trivago.in/");

                } else if (category.equals("Flight")) {
                    SingleTonModel.setFeedLink("https://www.makemytrip.com/");

                }
                break;
            case R.id.fourLayoutImage2:

                if (category.equals("Cab")) {
                    SingleTonModel.setFeedLink("https://www.uber.com/en-IN/");

                } else if (category.equals("Hotel")) {
                    SingleTonModel.setFeedLink("https://www.goibibo.com/");

                } else if (category.equals("Flight")) {
                    SingleTonModel.setFeedLink("https://www.goibibo.com/");

                }
                break;
            case R.id.fourLayoutImage3:
                if (category.equals("Cab")) {
                    SingleTonModel.setFeedLink("https://volercars.com/");

                } else if (category.equals("Hotel")) {
                    SingleTonModel.setFeedLink("https://www.makemytrip.com/");

                } else if (category.equals("Flight")) {
                    SingleTonModel.setFeedLink("https://www.cleartrip.com/");

                }
                break;
            case R.id.fourLayoutImage4:
                if (category.equals("Cab")) {
                    SingleTonModel.setFeedLink("https://www.zoomcar.com/");

                } else if (category.equals("Hotel")) {
                    SingleTonModel.setFeedLink("https://www.oyorooms.com/");

                } else if (category.equals("Flight")) {
                    SingleTonModel.setFeedLink("https://www.yatra.com/");

                }
                break;


        }

        // Runs after every click, whether or not a branch above called setFeedLink.
        ShopOnlineWebview shopOnlineWebview = new ShopOnlineWebview();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Adding to the back stack makes Back return to this screen; its view is then created
        // again, which runs onCreateView and fetches the pictures again.
        fragmentTransaction.addToBackStack(null);
        // The fragment now in content_main is swapped for the web view fragment.
        fragmentTransaction.replace(R.id.content_main, shopOnlineWebview);
        fragmentTransaction.commit();

    }

    /**
     * imageUrls and the image fields are set before the fetch starts, so they exist by the time a
     * response is parsed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_booking_sub, container, false);
        // MainActivity.bottomBar is a static reference; the bar stays hidden while this screen
        // shows.
        MainActivity.bottomBar.setVisibility(View.GONE);

        oneImage1 = (ImageView) rootView.findViewById(R.id.oneLayoutImage1);
        oneImage2 = (ImageView) rootView.findViewById(R.id.oneLayoutImage2);
        imageUrls = new ArrayList<>();//list to hold all the urls

        MainActivity.bottomBar.setVisibility(View.GONE);
        // Read once per view creation; a later change in SingleTonModel does not reach this
        // fragment until its view is created again.
        category = SingleTonModel.getName();
        fourImage1 = (ImageView) rootView.findViewById(R.id.fourLayoutImage1);
        fourImage2 = (ImageView) rootView.findViewById(R.id.fourLayoutImage2);
        fourImage3 = (ImageView) rootView.findViewById(R.id.fourLayoutImage3);
        fourImage4 = (ImageView) rootView.findViewById(R.id.fourLayoutImage4);
        threeImage1 = (ImageView) rootView.findViewById(R.id.threeLayoutImage1);
        threeImage2 = (ImageView) rootView.findViewById(R.id.threeLayoutImage2);
        threeImage3 = (ImageView) rootView.findViewById(R.id.threeLayoutImage3);


        oneLayout = (LinearLayout) rootView.findViewById(R.id.oneLayout);
        threeLayout = (LinearLayout) rootView.findViewById(R.id.threeLayout);
        fourLayout = (LinearLayout) rootView.findViewById(R.id.fourLayout);

        // Cab, Flight and Hotel use the four-image row, Bus the three-image row, and Events,
        // MovieTicket and OnlineRecharge the two-image row. Any other name leaves the rows as the
        // layout defines them and starts no fetch.
        if (category.equals("Cab")) {
            oneLayout.setVisibility(View.GONE);
            threeLayout.setVisibility(View.GONE);
            fourLayout.setVisibility(View.VISIBLE);
            getImageCab();

        } else if (category.equals("Bus")) {
            oneLayout.setVisibility(View.GONE);
            threeLayout.setVisibility(View.VISIBLE);
            fourLayout.setVisibility(View.GONE);
            getImageBus();

        } else if (category.equals("Flight")) {
            oneLayout.setVisibility(View.GONE);
            threeLayout.setVisibility(View.GONE);
            fourLayout.setVisibility(View.VISIBLE);
            getImageFlight();

        } else if (category.equals("Hotel")) {
            oneLayout.setVisibility(View.GONE);
            threeLayout.setVisibility(View.GONE);
            fourLayout.setVisibility(View.VISIBLE);
            getImageHotel();

        } else if (category.equals("Events")) {

            oneLayout.setVisibility(View.VISIBLE);
            threeLayout.setVisibility(View.GONE);
            fourLayout.setVisibility(View.GONE);
            getImageEvent();

        } else if (category.equals("MovieTicket")) {
            oneLayout.setVisibility(View.VISIBLE);
            threeLayout.setVisibility(View.GONE);
            fourLayout.setVisibility(View.GONE);

            getImageMovie();

        } else if (category.equals("OnlineRecharge")) {
            oneLayout.setVisibility(View.VISIBLE);
            threeLayout.setVisibility(View.GONE);
            fourLayout.setVisibility(View.GONE);

            getImageOnlineRecharge();


        }

        // Listeners go on all nine slots whatever the category; slots inside GONE rows receive no
        // touches, so only the visible row can reach onClick.
        fourImage1.setOnClickListener(this);
        fourImage2.setOnClickListener(this);
        fourImage3.setOnClickListener(this);
        fourImage4.setOnClickListener(this);

        threeImage1.setOnClickListener(this);
        threeImage2.setOnClickListener(this);
        threeImage3.setOnClickListener(this);

        oneImage1.setOnClickListener(this);
        oneImage2.setOnClickListener(this);


        return rootView;
    }

}
