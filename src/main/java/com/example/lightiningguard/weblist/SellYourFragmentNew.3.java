package com.example.lightiningguard.weblist;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;
import com.bumptech.glide.Glide;
import com.example.lightiningguard.weblist.Utils.CustomEditText;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.kosalgeek.android.photoutil.ImageBase64;

import gun0912.tedbottompicker.TedBottomPicker;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * Form for creating a sell listing. View clicks are dispatched by view id in onClick, and the
 * picked photos are kept both as thumbnails and as Base64 strings in encodedImages.
 */
public class SellYourFragmentNew extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {
    View rootView;
    ImageView imageView;
    LinearLayout emptyPhotosLayout, addNewPhotosLayout, addPhotosLayout;
    Spinner subCategorySpinner;
    CustomEditText carColor, carFuelType, carInsurance, detailField, petColorField;
    EditText inputField;
    String categoryId;
    ArrayList<String> subArrayList, encodedImages, items, colors, fuelTypes;
    private ArrayAdapter subarrayAdapter;
    private ViewGroup mSelectedImagesContainer;

    /**
     * Both buttons run the same flow: ask for WRITE_EXTERNAL_STORAGE, then open the multi-image
     * picker. Selected images always go through showUriList.
     */
    private void setMultiShowButton() {
        Button addPhotos = (Button) rootView.findViewById(R.id.btnAddPhots);
        Button camera = (Button) rootView.findViewById(R.id.open_gallery);
        addPhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PermissionListener permissionlistener = new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        new TedBottomPicker.Builder(getActivity())
                                .setOnMultiImageSelectedListener(new TedBottomPicker.OnMultiImageSelectedListener() {
                                    @Override
                                    public void onImagesSelected(ArrayList<Uri> uriList) {
                                        showUriList(uriList);
                                    }
                                })
                                .setPeekHeight(1600)
                                .showTitle(false)
                                .setCompleteButtonText("Done")
                                .setEmptySelectionText("No Select")
                                .create()
                                .show(getFragmentManager());
                    }

                    @Override
                    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                        Toast.makeText(getActivity(), "Permission Denied\n" + deniedPermissions.toString(), Toast.LENGTH_SHORT).show();
                    }
                };

                // The picker opens only from onPermissionGranted. A refusal shows the denied
                // permission names in a short toast and opens nothing.
                new TedPermission(getActivity())
                        .setPermissionListener(permissionlistener)
                        .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .check();
            }
        });
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PermissionListener permissionlistener = new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {


                        new TedBottomPicker.Builder(getActivity())
                                .setOnMultiImageSelectedListener(new TedBottomPicker.OnMultiImageSelectedListener() {
                                    @Override
                                    public void onImagesSelected(ArrayList<Uri> uriList) {
                                        showUriList(uriList);
                                    }
                                })
                                .setPeekHeight(1600)
                                .showTitle(false)
                                .setCompleteButtonText("Done")
                                .setEmptySelectionText("No Select")
                                .create()
                                .show(getFragmentManager());


                    }

                    @Override
                    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                        Toast.makeText(getActivity(), "Permission Denied\n" + deniedPermissions.toString(), Toast.LENGTH_SHORT).show();
                    }
                };

                new TedPermission(getActivity())
                        .setPermissionListener(permissionlistener)
                        .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .check();
            }
        });


    }

    /**
     * Writes day/month/year with no zero padding. For example, day 3 and month 5 give "3/5/"
     * followed by the year. The month is written exactly as passed in.
     */
    private void showDate(int year, int month, int day) {
        carInsurance.setText(new StringBuilder().append(day)
                .append("/").append(month).append("/").append(year));


    }

    /**
     * Redraws the thumbnail strip for a new selection. Only the thumbnail container is reset here.
     * encodedImages keeps growing across picks.
     */
    private void showUriList(ArrayList<Uri> uriList) {
        // Clearing first makes a second pick replace the shown thumbnails rather than add to them.
        mSelectedImagesContainer.removeAllViews();
        imageView.setVisibility(View.GONE);
        emptyPhotosLayout.setVisibility(View.GONE);
        addNewPhotosLayout.setVisibility(View.VISIBLE);
        addPhotosLayout.setVisibility(View.VISIBLE);
        mSelectedImagesContainer.setVisibility(View.VISIBLE);
        // Converts dp to device pixels, and the int cast truncates. At a density of 2.0, 150dp
        // becomes 300px and 200dp becomes 400px.
        int wdpx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getResources().getDisplayMetrics());
        int htpx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());

        for (Uri uri : uriList) {
            try {
                // The full-size bitmap is decoded and encoded on the calling thread, so large or
                // many images slow this loop.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                String encodeAll = ImageBase64.encode(bitmap);
                encodedImages.add(encodeAll);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // With a null parent, the XML root layout params are not applied. The thumbnail gets
            // explicit params further down.
            View imageHolder = LayoutInflater.from(getActivity()).inflate(R.layout.image_item, null);
            ImageView thumbnail = (ImageView) imageHolder.findViewById(R.id.media_image);
            thumbnail.setAdjustViewBounds(true);
            thumbnail.setScaleType(ImageView.ScaleType.FIT_XY);

            // Binding to the fragment ties the load to its lifecycle, so pending loads stop when
            // the fragment goes away.
            Glide.with(this)
                    .load(uri.toString())
                    .fitCenter()
                    .into(thumbnail);

            mSelectedImagesContainer.addView(imageHolder);

            FrameLayout.LayoutParams mphotoLayoutParams = new FrameLayout.LayoutParams(wdpx, htpx);
            // These margins are raw pixels, unlike the dp-based width and height above.
            mphotoLayoutParams.setMargins(10, 10, 10, 10);
            thumbnail.setLayoutParams(mphotoLayoutParams);

        }


    }


    // Posts the listing fields to the sell API; returns an empty string on any failure.
    public String PostData(String[] params) {
        String result = "";
        // Each params index maps to one fixed form field, so callers must fill positions exactly.
        // The array needs at least 60 entries because index 59 is read. A shorter array throws,
        // and the catch then returns "".
        try {
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost("https://www.marketplace.example/api/sell-product-api.php");

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            nameValuePairs.add(new BasicNameValuePair("image1", params[0]));
            Log.d("LogCheck1", params[0]);
            nameValuePairs.add(new BasicNameValuePair("image2", params[1]));
            nameValuePairs.add(new BasicNameValuePair("image3", params[2]));
            nameValuePairs.add(new BasicNameValuePair("image4", params[3]));
            nameValuePairs.add(new BasicNameValuePair("image5", params[4]));
            nameValuePairs.add(new BasicNameValuePair("image6", params[5]));
            nameValuePairs.add(new BasicNameValuePair("sellTitle", params[6]));
            nameValuePairs.add(new BasicNameValuePair("sellProdName", params[7]));
            nameValuePairs.add(new BasicNameValuePair("sellBrand", params[8]));
            nameValuePairs.add(new BasicNameValuePair("sellModel", params[9]));
            nameValuePairs.add(new BasicNameValuePair("sellOldprice", params[11]));
            nameValuePairs.add(new BasicNameValuePair("sellDescription", params[12]));
            nameValuePairs.add(new BasicNameValuePair("sellConditions", params[13]));
            nameValuePairs.add(new BasicNameValuePair("sellCategoryId", params[14]));
            nameValuePairs.add(new BasicNameValuePair("sellSubCategoryId", params[15]));
            nameValuePairs.add(new BasicNameValuePair("sellCusName", params[16]));
            nameValuePairs.add(new BasicNameValuePair("sellCusType", params[17]));
            nameValuePairs.add(new BasicNameValuePair("sellCusPhone", params[18]));
            nameValuePairs.add(new BasicNameValuePair("sellCusEmail", params[19]));
            nameValuePairs.add(new BasicNameValuePair("sellAddress", params[20]));
            nameValuePairs.add(new BasicNameValuePair("sellCountry", params[21]));
            nameValuePairs.add(new BasicNameValuePair("sellState", params[22]));
            nameValuePairs.add(new BasicNameValuePair("sellCity", params[23]));
            nameValuePairs.add(new BasicNameValuePair("sellArea", params[24]));
            nameValuePairs.add(new BasicNameValuePair("sellPincode", params[25]));
            //Color
            nameValuePairs.add(new BasicNameValuePair("Color", params[26]));
            //Insurance
            nameValuePairs.add(new BasicNameValuePair("Insurance_Validity", params[27]));
            //No.of.Owners
            nameValuePairs.add(new BasicNameValuePair("No_of_Owners", params[28]));
            //Issues
            nameValuePairs.add(new BasicNameValuePair("Issues", params[29]));
            //Material
            nameValuePairs.add(new BasicNameValuePair("Material", params[30]));
            //No Of Quantity
            nameValuePairs.add(new BasicNameValuePair("No_of_quantity", params[31]));
            //Author Name
            nameValuePairs.add(new BasicNameValuePair("Author_Name", params[32]));
            //Book For
            nameValuePairs.add(new BasicNameValuePair("Books_For", params[33]));
            //Usage Type
            nameValuePairs.add(new BasicNameValuePair("Uses_of_Book", params[34]));
            //Gender
            nameValuePairs.add(new BasicNameValuePair("Gender", params[35]));
            //Age Of The Pet
            nameValuePairs.add(new BasicNameValuePair("Pet_Age", params[36]));
            //Certification
            nameValuePairs.add(new BasicNameValuePair("Certified_Pets", params[37]));
            //Breed Name
            nameValuePairs.add(new BasicNameValuePair("Breed_Name", params[38]));
            //Special Attitude
            nameValuePairs.add(new BasicNameValuePair("Special_Attitude", params[39]));
            //Building Name
            nameValuePairs.add(new BasicNameValuePair("Building_Name", params[40]));
            //Location
            nameValuePairs.add(new BasicNameValuePair("Location", params[41]));
            //Want to rent/sell
            nameValuePairs.add(new BasicNameValuePair("Want_to_rent_sell", params[42]));
            //DepositField
            nameValuePairs.add(new BasicNameValuePair("Deposit_Price", params[43]));
            //Rent per month
            nameValuePairs.add(new BasicNameValuePair("Rent_Price", params[44]));
            //Sell Price
            nameValuePairs.add(new BasicNameValuePair("sellPrice", params[45]));
            //Property Type
            nameValuePairs.add(new BasicNameValuePair("Property_Type", params[46]));
            //Property Area Sq Feet
            nameValuePairs.add(new BasicNameValuePair("Property_Area_in_sqft", params[47]));
            //Unit Type
            nameValuePairs.add(new BasicNameValuePair("Unit_Type", params[48]));
            //Unit View
            nameValuePairs.add(new BasicNameValuePair("Unit_View", params[49]));
            // Amenties/Facilities
            nameValuePairs.add(new BasicNameValuePair("Facilities", params[50]));
            //Furnished Type
            nameValuePairs.add(new BasicNameValuePair("Furnished_Type", params[51]));
            //nearLocations
            nameValuePairs.add(new BasicNameValuePair("Nearby_Location", params[52]));
            //Land Types
            nameValuePairs.add(new BasicNameValuePair("Type_of_Land", params[53]));
            //Purpose
            nameValuePairs.add(new BasicNameValuePair("ad_Doneby", params[54]));
            //yearOfPurchase
            nameValuePairs.add(new BasicNameValuePair("YearofPurchase", params[55]));
            //Kms Driven
            nameValuePairs.add(new BasicNameValuePair("Kms_Driven", params[56]));
            //Expected Milege
            nameValuePairs.add(new BasicNameValuePair("Expected_millege", params[57]));
            //Fuel Type
            nameValuePairs.add(new BasicNameValuePair("Fuel_Type", params[59]));

            Log.d("LogCheck1", params[54]);


            // The pairs are sent URL-encoded, so Base64 image data grows further in transit.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            // This is a blocking network call. On Android it must run off the main thread, or the
            // platform throws. Any exception here also ends in the empty result.
            HttpResponse response = httpclient.execute(httppost);
            response.getEntity();
            result = readResponse(response);

        } catch (Exception e) {

        }
        return result;


    }

    /**
     * Activity.showDialog hands this id to the hosting activity's onCreateDialog. The date dialog
     * therefore exists only if that activity handles this exact id.
     */
    public void getCalendarView() {
        getActivity().showDialog(999);
        Toast.makeText(getActivity(), "ca", Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Fills the color list and shows it as a single-choice dialog. The same dialog serves both the
     * car and the pet color fields, and categoryId decides which one is filled.
     */
    public void getColorList() {
        colors.add("Beige");
        colors.add("Black");
        colors.add("Blue");
        colors.add("Golden");
        colors.add("Green");
        colors.add("Grey");
        colors.add("Orange");
        colors.add("Purple");
        colors.add("Red");
        colors.add("Silver");
        colors.add("White");
        colors.add("Yellow");
        colors.add("Other");

        subarrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, colors);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle("Choose Car Color");
        builder.setAdapter(subarrayAdapter, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // categoryId must be non-null here, or equals throws. For any value other than "2"
                // or "6", the pick is discarded.
                if (categoryId.equals("2")) {

                    carColor.setText(colors.get(which));
                }

                if (categoryId.equals("6")) {
                    petColorField.setText(colors.get(which));
                }

                // Closes the dialog after a pick so that only one value is chosen per opening.
                dialog.cancel();

            }
        });

        AlertDialog alert = builder.create();

        // The dialog is shown only when the list has entries. An empty adapter would open a blank
        // dialog.
        if (!colors.isEmpty()) {
            alert.show();
        }

    }

    /**
     * Same pattern as getColorList, but the pick always goes into carFuelType regardless of
     * categoryId.
     */
    public void getFuelTypes() {

        fuelTypes.add("CNG");
        fuelTypes.add("Diesel");
        fuelTypes.add("Electric");
        fuelTypes.add("Hybrid");
        fuelTypes.add("LPG");
        fuelTypes.add("Petrol");

        subarrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, fuelTypes);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle("Choose Fuel Type");
        builder.setAdapter(subarrayAdapter, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // which is an index into the adapter's list, so fuelTypes must not change while
                // the dialog is open.
                carFuelType.setText(fuelTypes.get(which));
                dialog.cancel();

            }
        });

        AlertDialog alert = builder.create();

        if (!fuelTypes.isEmpty()) {
            alert.show();
        }

    }

    /**
     * Several year-of-purchase and registration fields share getYears, and both color fields share
     * getColorList. Adding a clickable field means adding its id here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.category: {
                Toast.makeText(getActivity(), "Category Clicked", Toast.LENGTH_LONG).show();
                break;
            }
            case R.id.editMobYearofPurchase: {
                getYears();
                break;
            }
            case R.id.editElectYearofPurchase: {
                getYears();
                break;
            }
            case R.id.editMobAlsoIncluded: {
                getMobileAlsoInclude();
                break;
            }
            case R.id.edtRealEstatePropertyType: {
                getPropertyType();
                break;
            }
            case R.id.edtRealEstatePTypeofLand: {
                getTypeOfLand();
                break;
            }
            case R.id.edtRealEstateUnitView: {
                getUnitView();
                break;
            }
            case R.id.edtRealEstateAmenties: {
                getFacilities();
                break;
            }
            case R.id.edit_JobType: {
                getJobType();
                break;
            }
            case R.id.edtCarYearofRegistration: {
                getYears();
                break;
            }
            case R.id.edtCarFuelType: {
                getFuelTypes();
                break;
            }
            case R.id.edtCarColor: {
                getColorList();
                break;
            }
            case R.id.edtCarInsurance: {
                getCalendarView();
                break;
            }
            case R.id.editFurnitureYearofPurchase: {
                getYears();
                break;
            }
            case R.id.editFurnitureMaterial: {
                getFurnitureMaterial();
                break;
            }

            case R.id.editBookYearofPurchase: {
                getYears();
                break;
            }

            case R.id.editBookFor: {
                getBookType();
                break;
            }
            case R.id.editFashionYearofPurchase: {
                getYears();
                break;
            }

            case R.id.edit_petType: {
                getPetType();
                break;
            }

            case R.id.edit_petColor: {
                getColorList();
                break;
            }
            // Clicks from ids not listed above are ignored.
            default:
                break;
        }
    }
}
