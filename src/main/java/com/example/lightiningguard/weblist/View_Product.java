/*
 * Shows the full details of one sale listing fetched from a JSON endpoint. onCreateView binds the
 * views, builds the request URL from the "CatDetID" argument and calls getData, which sends a
 * Volley request behind a progress dialog. On success parseData fills the text views, chooses
 * which price fields to show from the category ids held in UsedObject, keeps the seller phone for
 * the dial button and collects image URLs into imagesList. It then attaches a new
 * GalleryPagerAdapter, which reads imagesList to load each page with Glide. The inner BuyAdapter
 * renders listing rows, and clicking a row opens another View_Product for that row's id.
 */
package com.example.lightiningguard.weblist;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.example.lightiningguard.weblist.Adapters.GalleryImageAdapter;
import com.example.lightiningguard.weblist.Models.BuyMode;
import com.example.lightiningguard.weblist.Models.UsedObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class View_Product extends Fragment {
    /**
     * The listing id is appended directly after the trailing "id=", so an id of 42 gives a URL
     * ending in "id=42".
     */
    String baseUrl= "https://shop.example/api/bs-sell-details-api.php?id=";
    TextView titleText, oldPriceText, priceText, detailsText,postedDateText,sellerNameText,
            availabilityText,sellTypeText,emailText,addressText;
    /**
     * parseData assigns these; with several results, the values from the last one remain.
     */
    String sellTitle,sellPrice,oldPrice;
    Button contactButton;
    StringBuilder builder;
    String sellerPhone ;
    View rootView;
    ViewPager viewPager;
    private GalleryPagerAdapter _adapter;
    /**
     * detailUrl is set in onCreateView before getData runs, and getData reads it when building the
     * request.
     */
    private ArrayList<String> _images;String detailUrl;
    private Gallery gallery;
    private List<Drawable> drawables;
    private ImageView selectedImageView;
    private ImageView leftArrowImageView;
    private ImageView rightArrowImageView;
    private GalleryImageAdapter galImageAdapter;

    private int selectedImagePosition = 0;

    public View_Product() {
        // Required empty public constructor
    }
    /**
     * parseData replaces this with a fresh list on each call. GalleryPagerAdapter reads it
     * directly in getCount and instantiateItem, so it must be filled before the adapter is set.
     */
    private ArrayList<String> imagesList;
    /**
     * The two false flags make the dialog determinate and non-cancelable, so the user waits until
     * one of the two listeners runs. On success the dialog is dismissed and the response is
     * parsed. On error it is only dismissed, so the views keep their layout text and the pager
     * gets no adapter.
     */
    private void getData(){
        final ProgressDialog pd = ProgressDialog.show(getActivity(),"Loading Data", "Please wait...", false, false);
        // A null request body makes Volley send this JsonObjectRequest as a GET.
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(detailUrl,null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A fragment already detached (e.g. by a rotation) has no activity to show it in.
                if (!isAdded()) {
                    return;
                }
                // The dialog is dismissed before parsing, so it closes even when parseData stops
                // early on a JSONException.
                pd.dismiss();
                Log.d("Log",""+response);
                parseData(response);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
            }
        });
        // The request goes through the shared queue that CustomeVolleyRequest keeps, not through a
        // queue owned by this fragment.
        RequestQueue requestQueue = CustomeVolleyRequest.getInstance(getActivity()).getRequestQueue();
        requestQueue.add(jsObjRequest);
    }
    /**
     * Walks every element of "RESULT". Each pass overwrites the same views and builds a new
     * adapter, so the last element is the one shown. Any missing key throws JSONException, which
     * is caught at the end; views written before that point keep their values, and the pager stays
     * without an adapter if the throw comes before the adapter is created.
     */
    private void parseData(JSONObject response) {
    // A new list is made per call, so images from an earlier response never carry over.
    imagesList=new ArrayList<String>();
        JSONArray json_array = null;
        try {

            json_array = response.getJSONArray("RESULT");
            Log.d("ViewProLength",json_array.length()+"");
            StringBuilder details;
            Log.d("ViewProArray:",json_array.toString());
            for(int y=0;y<json_array.length();y++){
                JSONObject product = json_array.getJSONObject(y);

                titleText.setText(product.getString("sellTitle"));
                JSONArray sellerDetail = product.getJSONArray("sellDetails");
                Log.d("SellerDetail:",sellerDetail.toString());
                details=new StringBuilder();
                // Each entry is followed by a blank line, so ["A","B"] becomes "A\n\nB\n\n".
                for (int index = 0; index < sellerDetail.length(); index++) {

                    details=details.append(sellerDetail.getString(index)).append("\n\n");
            }
                sellTitle = product.getString("sellTitle");
                titleText.setText(sellTitle);
                // The category id is checked first, then the subcategory id. "6" and "66" hide the
                // old price and show sellPrice. "65" puts RentPrice in the old-price view and
                // DepositPrice in the price view, without strike-through. Any other value shows
                // sellOldprice struck through next to sellPrice.
                if(UsedObject.getBusCategoryId().equals("6")){
                    Log.d("LogDetails","Pets");
                    oldPriceText.setVisibility(View.GONE);
                     sellPrice=product.getString("sellPrice");
                    priceText.setText("sellPrice:  " + sellPrice);
                }
                else if(UsedObject.getBuySubCategoryID().equals("65")){
                    Log.d("LogDetails", "RealEstate");
                    oldPrice = product.getString("RentPrice");
                    oldPriceText.setText("Rent Price:  " + oldPrice);

                    sellPrice = product.getString("DepositPrice");
                    priceText.setText("Deposite Price:  " + sellPrice);
                }
                else if(UsedObject.getBuySubCategoryID().equals("66")){
                    Log.d("LogDetails", "RealEstate");
                    oldPriceText.setVisibility(View.GONE);
                    sellPrice = product.getString("sellPrice");
                    priceText.setText("sellPrice:  " + sellPrice);
                }

                else{


                oldPrice = product.getString("sellOldprice");
                oldPriceText.setText("Old Price:  " + oldPrice);
                // OR-ing the flag adds strike-through while keeping the view's other paint flags.
                oldPriceText.setPaintFlags(oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                sellPrice = product.getString("sellPrice");
                priceText.setText("sellPrice:  " + sellPrice);
            }

              detailsText.setText(details);
                String sellAvail = product.getString("sellAvail");
                String sellCusName = product.getString("sellCusName");
                String sellcusType = product.getString("sellCusType");
                String sellcusPhNo = product.getString("sellCusPhone");
                String sellCusEmail = product.getString("sellCusEmail");
                String sellAddress = product.getString("sellAddress");
                String sellCountry = product.getString("sellCountry");
                String sellState = product.getString("sellState");
                String sellCity = product.getString("sellCity");
                String sellArea = product.getString("sellArea");
                // The value is discarded, but getString still throws if the key is absent, which
                // ends parsing there.
                product.getString("sellPincode");
                String postedDate = product.getString("created_at");
                postedDateText.setText("Posted On :" + postedDate);
                sellTypeText.setText(sellcusType);
                // Stored for the contact button, which reads it when clicked, not when the
                // listener is set.
                sellerPhone=sellcusPhNo;
                emailText.setText(sellCusEmail);
                // Each part except the country ends with a comma and a newline, giving for example
                // "12 Main St,\nNorth,\nCityA,\nStateB,\nCountryC".
                StringBuilder addressBuilder = new StringBuilder();
                addressBuilder.append(sellAddress).append(',').append('\n');
                addressBuilder.append(sellArea).append(',').append('\n');
                addressBuilder.append(sellCity).append(',').append('\n');
                addressBuilder.append(sellState).append(',').append('\n');
                addressBuilder.append(sellCountry);
                addressText.setText(addressBuilder);
                availabilityText.setText("Availability: " + sellAvail);
                sellerNameText.setText(sellCusName);
                // Each entry is turned into a string with toString, so a non-string entry is added
                // as its JSON text.
                JSONArray images=product.getJSONArray("images");
                Log.d("LogArraySize",images.length()+" ");
                for (int index = 0; index < images.length(); index++) {
                    String imageUrl =images.get(index).toString();
                    Log.d("LogArraySize",imageUrl+" ");
                    imagesList.add(imageUrl);
                }
                // The adapter is created only after imagesList is filled, because the pager asks
                // getCount as soon as the adapter is set.
                _adapter = new GalleryPagerAdapter(getActivity());
                viewPager.setAdapter(_adapter);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }




    }

    /**
     * Expects arguments holding "CatDetID", as BuyAdapter's click handler supplies. All view
     * fields are looked up before getData, because the response callback writes to them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
      rootView= inflater.inflate(R.layout.fragment_view__product, container, false);
        builder=new StringBuilder();
        Log.d("LogId",getArguments().getString("CatDetID"));
        detailUrl = baseUrl + getArguments().getString("CatDetID");
        Log.d("Final Detail:", detailUrl);
        Log.d("LogDetails:",UsedObject.getBuySubCategoryID());

        titleText= (TextView) rootView.findViewById(R.id.txt_ProductTile);
        oldPriceText= (TextView) rootView.findViewById(R.id.txt_oldPrice);
        priceText= (TextView) rootView.findViewById(R.id.txt_expPrice);
        detailsText= (TextView)rootView.findViewById(R.id.tv_details);
        postedDateText= (TextView)rootView.findViewById(R.id.txt_posteddate);
        sellerNameText= (TextView)rootView.findViewById(R.id.txt_SellerName);
        availabilityText= (TextView)rootView.findViewById(R.id.txt_availability);
        contactButton= (Button) rootView.findViewById(R.id.btn_sellerConntact);
        sellTypeText=(TextView)rootView.findViewById(R.id.txt_selltype);
        emailText=(TextView)rootView.findViewById(R.id.txt_sellemail);
        addressText=(TextView)rootView.findViewById(R.id.txt_selladdress);
        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in and places no call, so no
                // call permission is involved.
                Uri number = Uri.parse("tel:" + sellerPhone);
                Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                startActivity(callIntent);
            }
        });
        viewPager= (ViewPager) rootView.findViewById(R.id.pager);

        // Called last so that every view field, including viewPager, is assigned before any
        // network callback can run.
        getData();
        return rootView;
    }
    /**
     * Binds a list of BuyMode items to buy_list1 rows, one row per list element.
     */
    public class BuyAdapter extends RecyclerView.Adapter<BuyAdapter.ViewHolder> {

        List<BuyMode> buyModes;
        BuyFragment buyFragment;
        private ImageLoader imageLoader;
        private Context context;


        public BuyAdapter(List<BuyMode> buyModes, Context context) {
            super();
            this.buyModes = buyModes;
            this.context = context;
        }

        @Override
        public BuyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.buy_list1, parent, false);
            ViewHolder viewHolder = new ViewHolder(v);
            buyFragment = new BuyFragment();
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {

            final BuyMode buyMode = buyModes.get(position);
            // While loading, the listener shows ic_launcher in the row image, and it shows the
            // alert icon on error. The NetworkImageView is then given the same URL and loader.
            imageLoader = CustomeVolleyRequest.getInstance(context).getImageLoader();
            imageLoader.get(buyMode.getSellImagePath(),
                    ImageLoader.getImageListener(holder.imageView, R.mipmap.ic_launcher, android.R.drawable
                            .ic_dialog_alert));
            holder.imageView.setImageUrl(buyMode.getSellImagePath(), imageLoader);
            holder.productNameView.setText(buyMode.getSellProductName());
            // Both prices are prefixed with "Rs ", and the old price is struck through with the
            // same flag OR as in parseData.
            holder.oldPriceView.setText("Rs " + buyMode.getSellOldPrice());
            holder.oldPriceView.setPaintFlags(holder.oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.priceView.setText("Rs " + buyMode.getSellPrice());
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Opens the detail screen for this row by passing its id under the "CatDetID"
                    // key that onCreateView reads. The context must be a FragmentActivity, or the
                    // cast below throws ClassCastException.
                    View_Product fragment = new View_Product();
                    Bundle bundle = new Bundle();
                    bundle.putString("CatDetID", buyMode.getId());
                    //replace buy fragment with view products fragment
                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    // With the transaction on the back stack, Back restores the list that was
                    // replaced in content_main.
                    fragmentTransaction.addToBackStack(null);
                    fragment.setArguments(bundle);
                    fragmentTransaction.replace(R.id.content_main, fragment);
                    fragmentTransaction.commit();

                }
            });
        }

        @Override
        public int getItemCount() {
            return buyModes.size();
        }

        /**
         * Holds the row's views, looked up once per created holder so binding does not search the
         * layout again.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            public NetworkImageView imageView;
            public TextView productNameView;
            public TextView oldPriceView;
            public TextView priceView;
            Button viewProductButton;

            public ViewHolder(View itemView) {
                super(itemView);
                imageView = (NetworkImageView) itemView.findViewById(R.id.iv_productImage);
                productNameView = (TextView) itemView.findViewById(R.id.tv_productName);
                oldPriceView = (TextView) itemView.findViewById(R.id.tv_productOPrice);
                priceView = (TextView) itemView.findViewById(R.id.tv_productPrice);
                viewProductButton = (Button) itemView.findViewById(R.id.btn_viewProduct);

            }
        }
    }

    /**
     * Each page inflates pager_gallery_item and loads the image URL at that position from the
     * enclosing fragment's imagesList.
     */
    class GalleryPagerAdapter extends PagerAdapter {

        Context context;
        LayoutInflater inflater;

        public GalleryPagerAdapter(Context context) {
            Log.d("Called Adapter","Test");
            this.context = context;
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
           // The cast requires pager_gallery_item's root to be a LinearLayout; isViewFromObject
           // relies on the same cast.
           container.removeView(((LinearLayout) object));
        }

        @Override
        public int getCount() {
            // Reads the list at call time, so the page count matches whatever imagesList holds
            // when the pager asks.
            return imagesList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View itemView;
            itemView = inflater.inflate(R.layout.pager_gallery_item, container, false);
            // The inflated page is both added to the container and returned as the page's key
            // object, which isViewFromObject later compares against.
            container.addView(itemView);
            final ImageView image_view=new ImageView(context);

            image_view.setScaleType(ImageView.ScaleType.CENTER_CROP);

            image_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  viewPager.setCurrentItem(position);
                }
            });
            final SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) itemView.findViewById(R.id.image_view);

            Log.d("Adapter","Came");

            // Glide decodes the URL to a Bitmap, and the SimpleTarget, given no size, receives it
            // at its original size. The bitmap is wrapped with ImageSource.bitmap for the zoomable
            // SubsamplingScaleImageView and also set on image_view.
            Glide.with(context)
                    .load(imagesList.get(position))
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            imageView.setImage(ImageSource.bitmap(bitmap));
                            image_view.setImageBitmap(bitmap);

                        }
                    });


            return itemView;
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Uses identity comparison against the object that instantiateItem returned for the
            // page.
            return view == ((LinearLayout) object);
        }
    }


}
