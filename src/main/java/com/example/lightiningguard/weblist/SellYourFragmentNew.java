/*
 * Runs a sell-listing form as a support-library Fragment. onCreateView starts a Volley request for
 * categories, binds every field, and sets default section visibility. Picking a category stores
 * categoryId and categoryName and fetches that category's subcategories. Picking a subcategory
 * shows one form section. Picker fields open list dialogs through onClick and onFocusChange, and
 * photos chosen after a storage permission prompt are Base64-encoded into encodedImages. The
 * submit handler validates by categoryId, copies the form into shared String fields, pads the
 * images to six, and starts ExecuteTask, which posts sixty positional values through PostData and
 * handles the JSON status in handleResponse.
 */
package com.example.lightiningguard.weblist;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.example.lightiningguard.weblist.Models.BuyCategoryModel;
import com.example.lightiningguard.weblist.Models.UsedObject;
import com.example.lightiningguard.weblist.Utils.CustomEditText;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.kosalgeek.android.photoutil.ImageBase64;

import dmax.dialog.SpotsDialog;
import gun0912.tedbottompicker.TedBottomPicker;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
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
 * Implements both OnClickListener and OnFocusChangeListener so one instance can be registered on
 * every picker field; each callback switches on the view id to choose the list dialog. Most state
 * is kept in instance fields shared by the spinner listeners, the radio group listeners, the pick
 * dialogs and the submit handler. A value set in one place, such as categoryId, condition, gender
 * or customerType, is read later by another.
 */
public class SellYourFragmentNew extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {

    // Progress dialogs
    SpotsDialog progressDialog, secondProgressDialog;

    // Members
    ImageView imageView;
    /**
     * Inflated once in onCreateView and used for every later findViewById, including lookups
     * inside the radio group listeners and setMultiShowButton. It must therefore be assigned
     * before any of those run.
     */
    View rootView;
    /**
     * categorySpinner gets its adapter only when the category response has been parsed.
     * subCategorySpinner gets a new adapter each time a category's subcategories arrive. Their
     * selection listeners, set in onCreateView, decide which section of the form is visible.
     */
    Spinner categorySpinner, subCategorySpinner;
    Button actionButton, submitButton;
    Button openGalleryButton;

    /**
     * A plain EditText, unlike the CustomEditText fields around it. The car branch of submit
     * requires it to be non-blank and sends its trimmed text at slot 28 as the number of owners.
     */
    EditText ownerNumberField;

    /**
     * years is rebuilt by getYears every time the year picker opens. The dialog's click handler
     * reads the chosen entry from this list by row index, so it must be the same list the adapter
     * was built on.
     */
    ArrayList<String> years, subCategoryNames;
    ArrayList<String> categories;
    ArrayList<String> subArrayList;
    ArrayList<String> conditionNames, yearNames, unitNames, brandNames;

    // String values
    String userUid, categoryName, subCategoryName, subCategoryId;
    //Seller Detail
    //Location Data
    String sellerName, sellerMobile, sellerEmail, sellerAddress, country, state, city, pincode, locality, certifiedStatus, gender, jobType;
    //Pet Data
    String petType, petAge, petBreed, certifiedPets, petSpecialAttitude;
    String extraDetailL;
    //books
    String bookAuthor, bookName, bookFor, bookUses;
    //Car Detail
    String registrationCity, fuelType, kmsDriven, mileage, color, insurance, ownerNumber;
    String mobileTitle, mobileName, mobileBrand, mobileModelName, purchasePrice, expectPrice, yearOfPurchase, alsoInclude, issues;
    String appliance, electTitle, electName, electPrice, electPurchasePrice, electAlsoInclude, electIssue;
    //Real Estate
    String buildingName, location, expectedPrice, purchasedPrice, propertyType, propertyArea, unitType, unitView, facilities, description;
    String wantToRentOrSell,depositAmount,rentAmount,sellPrice,furnishedStatus,nearbyPlaces;
    /**
     * Set by the customer type radio listener from the checked button's label. Submit refuses to
     * continue while customerTypeGroup has no checked button, so by the time a listing is posted
     * this holds a label rather than null.
     */
    String customerType;
    /**
     * condition is written by all six condition group listeners (mobile, electronics, car,
     * furniture, book and fashion), so it holds the label of whichever group was checked last,
     * whatever the category. No submit branch assigns it, so it is posted at slot 13 exactly as it
     * stands, or as null if no group was ever checked.
     */
    String productTitle,productName,brandName,modelName,alsoIncluded,condition;
    /**
     * Posted at slot 55. It carries the purchase year for mobile, furniture, book and fashion
     * listings and the text "Null" for pets and real estate. The car branch passes
     * registrationYear in that slot instead.
     */
    String selectedYear;
    /**
     * registrationYear is read from the car registration year field in the car branch and set to
     * "Null" by the other branches.
     */
    String extraDetailR,registrationYear;
    /**
     * Posted at slots 30 and 31. material is read only from the furniture form. quantity is read
     * from the furniture or book quantity field. Every other branch sets both to the text "Null",
     * so the two slots always carry a value.
     */
    String material,quantity;

    // Category id and the sub category request url built from it
    String categoryId, subCategoryRequestUrl;

    // Land type the property type list depends on
    String landType;

    // Seller fields
    CustomEditText sellerNameField, sellerMobileField, sellerEmailField, sellerAddressField;
    /**
     * cityField is prefilled in onCreateView. City and locality are sent as typed, with no check,
     * while the pincode must be non-blank before any category branch runs.
     */
    CustomEditText cityField, localityField, sellPincodeField;
    /**
     * Receives the name picked in getJobType. It is bound late in onCreateView, just before its
     * click and focus listeners are attached.
     */
    CustomEditText jobTypeField;

    // Mobile and electronics fields
    CustomEditText mobileProductTitle, mobileProductName, mobileBrandName, mobileModel, mobilePurchasedPrice, mobileExpectedPrice, mobileYearOfPurchase, mobileAlsoIncluded, mobileDescription, mobileIssues;
    CustomEditText electProductTitle, electProductName, electPurchasedPrice, electExpectedPrice, electYearOfPurchase, electAppliance, electAlsoIncluded, electDescription, electIssues;

    // Cars
    CustomEditText carProductTitle, carProductName, carBrandName, carRegistrationYear, carRegistrationCity, carModel;
    /**
     * Filled in two ways: by the subcategory listener, which copies the subcategory name when
     * categoryId is "6", and by getPetType, which overwrites it with the picked name.
     */
    CustomEditText petTypeField;
    CustomEditText carExpectedPrice;
    /**
     * getPropertyType reads this field's text to choose which property types to offer, so the land
     * type picked first changes the list shown afterwards.
     */
    CustomEditText realEstateLandTypeField;
    CustomEditText carPurchasedPrice, carFuelType;
    CustomEditText facilitiesField;
    /**
     * carInsurance receives the slash-formatted date from showDate. carColor receives the picked
     * colour from getColorList, but only while categoryId is "2".
     */
    CustomEditText carKmsDriven, carMileage, carColor, carInsurance, carDescription, carIssue, carAlsoIncluded;

    CustomEditText furnitureProductTitle;
    /**
     * furnitureMaterial is filled by getFurnitureMaterial. The furniture branch of submit requires
     * it, reporting a blank one with a toast rather than setError because it is filled by a
     * picker.
     */
    CustomEditText furnitureProductName,furnitureModel,furniturePurchasedPrice,furnitureExpectedPrice,furnitureMaterial,furnitureQuantity,furnitureAlsoIncluded,furnitureDescription,furnitureIssues;
    /**
     * Of these book fields, bookAlsoIncluded is the one that submit reads and posts without
     * requiring it to be filled.
     */
    CustomEditText bookProductTitle,bookNameField,bookPurchasedPrice,bookExpectedPrice,bookYearOfPurchase,bookQuantity,bookAlsoIncluded,bookDescription;
    /**
     * fashionCondition is a free-text field, separate from fashionConditionGroup. Submit requires
     * it and sends its text in the issues slot (29), while the radio label goes out in the
     * condition slot (13).
     */
    CustomEditText fashionProductTitle,fashionBrandName,fashionPurchasedPrice,fashionExpectedPrice,fashionYearOfPurchase,fashionDescription,fashionCondition;

    /**
     * Submit always requires title, price and description. Age, breed, colour and special attitude
     * are required only while their layouts are visible, and the subcategory listener decides that
     * visibility.
     */
    CustomEditText petTitle, petAgeField, petBreedField, petColorField, petPriceField, petSpecialAttitudeField, petDescriptionField;

    // Real estate fields
    CustomEditText realEstateAdTitle, realEstateBuildingName, realEstateLocation, realEstateSellPriceField;

    // Furniture fields
    CustomEditText furnitureNameField, furnitureCategoryField, furnitureBrandField, furnitureModelField, furnitureYearField, furnitureMaterialField;
    CustomEditText furniturePurchasePriceField, furnitureExpectedPriceField, furnitureAlsoIncludedField, furnitureIssueField, furnitureDescriptionField;

    // Book fields
    CustomEditText bookTitleField, bookAuthorField, bookForField, bookEditionField, bookCoverField, bookUsesField, bookPriceField;

    // Fashion fields
    CustomEditText fashionDescriptionField, fashionConditionField, fashionTitleField, fashionBrandField, fashionPriceField, fashionSizeField, fashionColorField, fashionMaterialField;

    /**
     * realEstateRent and realEstateDeposit are required only for subcategory id "65", which posts
     * rent and deposit and leaves the sell price slot null. For any other subcategory,
     * realEstateSellPriceField is required instead.
     */
    CustomEditText realEstateRent, realEstateDeposit;
    /**
     * Property type and land type are filled by single-choice pickers and unit view by a
     * multi-choice picker. Area and unit type are typed by the user.
     */
    CustomEditText realEstatePropertyTypeField, realEstatePropertyAreaField, realEstateUnitTypeField, realEstateUnitViewField;
    /**
     * realEstateAmenities receives the comma-joined selection from getFacilities. The real estate
     * branch of submit requires it, along with description and nearby.
     */
    CustomEditText realEstateAmenities, realEstateDescription, realEstateNearby, realEstateFloorField;

    /**
     * Holds one inflated thumbnail per picked image. showUriList empties it at the start of each
     * pick, so it shows only the latest selection.
     */
    private ViewGroup mSelectedImagesContainer;

    /**
     * Shared by the single-choice pickers. Each call replaces it with an adapter over that
     * picker's own list, so the field refers only to the most recently built dialog's adapter.
     */
    private ArrayAdapter subarrayAdapter;

    /**
     * colors and fuelTypes are created in onCreateView and cleared and refilled by their pickers
     * rather than recreated. They must therefore exist before getColorList or getFuelTypes runs.
     */
    ArrayList<String> itemNames, items, optionNames, colors, fuelTypes, pendingList, selectionList;

    // Option lists shown in the pick dialogs
    ArrayList<String> materialList, jobTypes, landTypes, propertyTypes, petTypes;

    /**
     * One Base64 string per picked image that decoded. Submit pads this list in place with empty
     * strings up to six entries before reading positions 0 to 5. The padding remains afterwards,
     * so a later submit finds six entries until showUriList clears the list on a new pick.
     */
    ArrayList<String> encodedImages;

    /**
     * Each list is replaced with a new empty list just before its request is sent and filled when
     * the response is parsed. The spinner listeners read them by position, so they must be the
     * lists the current adapters hold.
     */
    ArrayList<BuyCategoryModel> categoryList, subCategoryList;

    LinearLayout seekingLayout, offeringLayout;

    public RequestManager mGlideRequestManager;

    Pattern emailPattern = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" + "\\@" + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" + "(" + "\\." + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" + ")+");

    // Urls
    String categoryUrl = "http://www.marketplace.example/api/bs-category-api.php";
    /**
     * Ends in "id=", so getSubCategoryData appends categoryId directly. With categoryId "7", the
     * query string ends in id=7.
     */
    String subCategoryUrl = "http://www.marketplace.example/api/bs-sub-category-api.php?id=";


    // Selected radio button
    RadioButton selectedRadioButton;
    /**
     * Each group's listener, set in onCreateView, copies the checked button's label into a shared
     * String. Submit tests only some groups for getCheckedRadioButtonId() == -1, which means no
     * button is checked.
     */
    RadioGroup customerTypeGroup, mobileConditionGroup, electronicsConditionGroup, realEstateFurnishedGroup, carConditionGroup, furnitureConditionGroup, certifiedPetsGroup, bookConditionGroup, fashionGenderGroup, fashionConditionGroup, jobTypeGroup, petGenderGroup;


    // Layouts
    LinearLayout bookLayout, certifiedPetsLayout, mobilePhonesSection, jobsSection, electronicsSection, realEstateSection, addPhotosLayout;
    /**
     * The nine section layouts (mobile, electronics, real estate, jobs, car, furniture, book,
     * fashion, pet) are shown one at a time by the subcategory listener. The pet sub-rows are
     * toggled separately by pet subcategory kind.
     */
    LinearLayout carAndBikeLayout, furnitureLayout, containerLayout, petAccessorySection, petAgeLayout, petBreedLayout, petColorLayout, petSpecialAttitudeLayout, subCategoryLayout;
    LinearLayout buyOrSellLayout, petLayout, realEstateLandTypeLayout, realEstateUnitTypeLayout, realEstateUnitViewLayout, realEstatePropertyTypeLayout, realEstateFacilitiesLayout;
    /**
     * realEstateRentalDetailLayout and realEstateExpPriceLayout are swapped by the subcategory
     * listener: id "65" shows the rental rows, and id "66" shows the expected price row.
     */
    LinearLayout fashionLayout, realEstateRentalDetailLayout, realEstateExpPriceLayout, realEstateFurnishedLayout, realEstatePropertyAreaLayout, addNewPhotosLayout;
    /**
     * petGenderSection is bound to the view with id pet_price_layout, so showing or hiding it
     * toggles that layout.
     */
    LinearLayout petGenderSection, imageContainerLayout;
    /**
     * Hidden by showUriList once images are picked, while addNewPhotosLayout and addPhotosLayout
     * are shown in its place.
     */
    LinearLayout openPickerLayout;
    LinearLayout unitLayout;
    LinearLayout rootLayout;


    // Listener for the date picker dialog; the picker's month is zero-based.
    DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            showDate(year, month + 1, dayOfMonth);
        }
    };

    /**
     * Sends one GET request for the category list through Volley; a null body makes
     * JsonObjectRequest use GET. The response arrives on the main thread and goes to
     * parseCategortData, which fills categoryList and sets the spinner adapter. The error listener
     * does nothing, so a failed request leaves the spinner empty and categoryId unset.
     */
    private void getCategoryData() {
        // Replaced before sending, so a repeated call starts a fresh list instead of appending to
        // the earlier one.
        categoryList = new ArrayList<>();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(categoryUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("Log", "" + response);
                parseCategortData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        // A new request queue is created for each call from the activity context. getActivity()
        // must be non-null, which holds while onCreateView runs.
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(jsonObjectRequest);


    }

    /**
     * Called by the category spinner listener right after categoryId is set. Builds the request
     * URL from that id and hands the parsed subcategories to subCategorySpinner.
     */
    private void getSubCategoryData() {
        // A new list, not a cleared one. An adapter already on subCategorySpinner keeps the
        // earlier list until parseSubCategoryData sets a new adapter over this one.
        subCategoryList = new ArrayList<>();
        subCategoryRequestUrl = subCategoryUrl + categoryId;

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(subCategoryRequestUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("Log", "" + response);
                parseSubCategoryData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(jsonObjectRequest);

    }




    //here will getting a choice of Pet Type.
    private void getPetType() {
        // Rebuilt on each call with five fixed names in the order added. The dialog's row index
        // selects from this same list.
        petTypes = new ArrayList<>();

        petTypes.add("Bird");
        petTypes.add("Cat");
        petTypes.add("Dog");
        petTypes.add("Fish");
        petTypes.add("Other Pets");

        // simple_list_item_1 with text1 shows each string as a single line of text.
        subarrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, petTypes);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select Pet Type");

        builder.setAdapter(subarrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Writes the picked name into petTypeField, replacing any subcategory name the
                // spinner listener put there, and closes the dialog.
                petTypeField.setText(petTypes.get(which));
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = builder.create();
        // The check shared by all single-choice pickers: the dialog is shown only if its list has
        // entries. Here five names were just added, so the dialog always opens.
        if (!petTypes.isEmpty())
        {
            alertDialog.show();
        }
    }

    //Here get Material for the furniture.
    private void getFurnitureMaterial() {

        // Emptied first, so the four options are listed once however often the picker opens.
        materialList.clear();
        materialList.add("Wood");
        materialList.add("Plastic");
        materialList.add("Steel");
        materialList.add("Mica");

        subarrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, materialList);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Choose Material");

        builder.setAdapter(subarrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the row index in materialList; for example, row 2 writes "Steel".
                furnitureMaterial.setText(materialList.get(which));
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = builder.create();
        if (!materialList.isEmpty())
        {
            alertDialog.show();
        }
    }

    /**
     * Multi-choice dialog whose Done button writes the ticked genres, joined by commas, into
     * bookForField. Cancel leaves the field as it was. Nothing is pre-ticked, so reopening starts
     * from scratch, and a new Done overwrites the earlier text.
     */
    private void getBookType()
    {
        // Several labels keep leading and trailing spaces, and those spaces are copied into the
        // joined text sent for the listing.
        final CharSequence[] items = {" Education ", " Children ", " Fitness ", " Travel ", " Business ", " Comics ", " History & Politics ",
                "Nature", "Science & Tech", "Religious", "Others"};

        // Holds ticked labels in the order they were ticked, not the order in items.
        final ArrayList list = new ArrayList();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle("Select Book Type")

                .setMultiChoiceItems(items, null, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // Unticking removes the label by equality. The contains check avoids
                        // calling remove for a label that was never added.
                        if (isChecked) {
                            list.add(items[which]);
                        } else if (list.contains(items[which])) {
                            list.remove(items[which]);
                        }
                    }
                })


                .setPositiveButton("Done", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The separator starts empty and becomes "," after the first label, so
                        // commas appear only between entries. Ticking Education and then Comics
                        // gives " Education , Comics ". With nothing ticked, the field is set to
                        // an empty string.
                        StringBuilder builder = new StringBuilder();
                        String separator = "";
                        for (int i = 0; i < list.size(); i++) {
                            builder.append(separator);
                            separator = ",";
                            builder.append(list.get(i));
                        }

                        bookForField.setText(builder);
                    }
                })

                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //Do Nothing.
                    }
                });

        AlertDialog mDialog = builder.create();
        mDialog.show();
    }


    //Multiple choice of what comes along with a mobile phone.
    private void getMobileAlsoInclude() {
        // Same multi-choice pattern as getBookType. Done joins the ticked items into
        // mobileAlsoIncluded; ticking Charger and then Memory Card gives " Charger , Memory Card
        // ". The mobile branch of submit requires this field, so pressing Done with nothing ticked
        // leaves that check failing.
        final CharSequence[] items = {" Charger ", " Data Cable ", " Earphones / Headphones ", " Memory Card ", " Others "};
        final ArrayList seletedItems = new ArrayList();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle("Also Included")
                .setMultiChoiceItems(items, null, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        if (isChecked) {
                            seletedItems.add(items[which]);
                        } else if (seletedItems.contains(items[which])) {
                            seletedItems.remove(items[which]);
                        }
                    }

                })
                .setPositiveButton("Done", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        StringBuilder builder = new StringBuilder();
                        String separator = "";
                        for (int i = 0; i < seletedItems.size(); i++) {
                            builder.append(separator);
                            separator = ",";
                            builder.append(seletedItems.get(i));
                        }
                        mobileAlsoIncluded.setText(builder);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //Do Nothing.
                    }
                });

        AlertDialog mDialog = builder.create();
        mDialog.show();

    }

    //here will using a get the  type category of Job
    //job, part time, internship, work from home, etc.
    private void getJobType() {
        // Rebuilt on every call with the five job choices, replacing any earlier contents of
        // jobTypes.
        jobTypes = new ArrayList<>();

        jobTypes.add("Full Time");
        jobTypes.add("Part Time");
        jobTypes.add("Work From Home");
        jobTypes.add("Internship");
        jobTypes.add("Abroad");

        subarrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, jobTypes);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Choose Job Type");

        builder.setAdapter(subarrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                jobTypeField.setText(jobTypes.get(which));
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = builder.create();
        if (!jobTypes.isEmpty()) {
            alertDialog.show();
        }
    }

    //here will using a get the type of Land
    //Agriculture, Commercial, Residential.
    private void getTypeOfLand() {
        // Rebuilt on each call with three land kinds. The picked name is the text getPropertyType
        // later compares against.
        landTypes = new ArrayList<>();

        landTypes.add("Agriculture");
        landTypes.add("Commercial");
        landTypes.add("Residential");

        subarrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, landTypes);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select Type of Land");

        builder.setAdapter(subarrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Changing the land type does not clear realEstatePropertyTypeField, so a property
                // type picked under an earlier land type stays in the field.
                realEstateLandTypeField.setText(landTypes.get(which));
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = builder.create();
        if (!landTypes.isEmpty()) {
            alertDialog.show();
        }

    }

    //here will getting a choice of Property Type acc. to the land type.
    private void getPropertyType() {

        // The land field's text chooses the list. "Plot" gives Plot; "Commercial" gives Shop,
        // Complex and Office; "Land" gives Land. Anything else, including an empty field, gives
        // Apartment, House, Villa and Builder Floor. Of the three names getTypeOfLand offers, only
        // Commercial has its own branch, so Agriculture and Residential get the last list.
        propertyTypes = new ArrayList<>();
        // Stored in the landType field. Every submit branch assigns landType again, with "Null" or
        // the land field text, before posting.
        landType = realEstateLandTypeField.getText().toString();
        if (landType.equals("Plot")) {

            propertyTypes.add("Plot");

        } else if (landType.equals("Commercial")) {
            propertyTypes.add("Shop");
            propertyTypes.add("Complex");
            propertyTypes.add("Office");

        } else if (landType.equals("Land")) {
            propertyTypes.add("Land");


        } else {
            propertyTypes.add("Apartment");
            propertyTypes.add("House");
            propertyTypes.add("Villa");
            propertyTypes.add("Builder Floor");
        }

        subarrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, propertyTypes);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select Property Type");

        builder.setAdapter(subarrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                realEstatePropertyTypeField.setText(propertyTypes.get(which));
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = builder.create();
        if (!propertyTypes.isEmpty()) {
            alertDialog.show();
        }

    }

    //facilities available of mulitple choice.
    private void getFacilities() {
        // Multi-choice over nineteen labels. Done writes the ticked labels, comma-joined, into
        // realEstateAmenities, which the real estate branch of submit requires to be non-empty.
        final CharSequence[] items = {" Fire Alarm ", " Intercom Facility", " Power Backup ", " High Speed Internet ", " Security Personal", "Conference Room",
                "Lift", "Reserved Parking", "Service Lift", "Visitor Parking", "Centrally Air Conditioned", "ATM", "Bank Attached Property", "Maintenance Staff", "Waste Disposal",
                "Food Court", "Day Care Center", "GYM", "Indoor Games Room"};

        final ArrayList list = new ArrayList();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle("Please Select the Facilities")

                .setMultiChoiceItems(items, null, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        if (isChecked) {
                            list.add(items[which]);
                        } else if (list.contains(items[which])) {
                            list.remove(items[which]);
                        }
                    }
                })


                .setPositiveButton("Done", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Joined in tick order. For example, ticking Lift, then ATM, then
                        // unticking Lift leaves "ATM", with no leading comma.
                        StringBuilder builder = new StringBuilder();
                        String separator = "";
                        for (int i = 0; i < list.size(); i++) {
                            builder.append(separator);
                            separator = ",";
                            builder.append(list.get(i));
                        }

                        realEstateAmenities.setText(builder);
                    }
                })

                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //Do Nothing.
                    }
                });

        AlertDialog mDialog = builder.create();
        mDialog.show();

    }

    /**
     * Builds a list of years from 1950 up to the device's current year, newest first, and writes
     * the picked year into a field chosen by the current category. categoryId "1" is tested before
     * the name checks, so for that id the year always goes to mobileYearOfPurchase. Otherwise the
     * category name selects the car, furniture, book or fashion field, and any other category only
     * closes the dialog.
     */
    private void getYears() {

        years = new ArrayList<>();

        // Calendar.getInstance() uses the device clock and default time zone, so the newest year
        // offered follows the device setting.
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);

        Log.d("Test", Integer.toString(thisYear));
        // Inclusive at both ends, so the list holds thisYear − 1949 entries.
        for (int i = 1950; i <= thisYear; i++) {
            years.add(Integer.toString(i));
        }
        // Reversed so that index 0 is the current year and the last index is 1950. The click
        // handler reads years by the same index the adapter displays.
        Collections.reverse(years);

        ArrayAdapter<String> yearAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, years);


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select Year");

        builder.setAdapter(yearAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {

                Toast.makeText(getActivity(), "In Year", Toast.LENGTH_LONG).show();
                // categoryId is read without a null check. It is set by the category spinner
                // listener, so this picker expects a category to have been selected first.
                if (categoryId.equals("1")) {

                    Log.d("YearTest", "YearCalled" + years.size());
                    Log.d("YearSub", "YearCalled" + years.get(which));
                    // selectedYear is set here only for the mobile case. Every submit branch reads
                    // the year field's text again before posting.
                    selectedYear = years.get(which);
                    mobileYearOfPurchase.setText(years.get(which));

                } else if (categoryName.equals("Vehicles")) {

                    carRegistrationYear.setText(years.get(which));
                    // For the non-mobile year fields the tag mirrors the text. Submit reads
                    // getText, not the tag.
                    carRegistrationYear.setTag(years.get(which));

                } else if (categoryName.equals("Furnitures")) {

                    furnitureYearField.setText(years.get(which));
                    furnitureYearField.setTag(years.get(which));

                } else if (categoryName.equals("EBooks")) {

                    bookYearOfPurchase.setText(years.get(which));
                    bookYearOfPurchase.setTag(years.get(which));

                } else if (categoryName.equals("Trend")) {

                    fashionYearOfPurchase.setText(years.get(which));
                    fashionYearOfPurchase.setTag(years.get(which));
                }
                dialogInterface.cancel();
            }
        });


        AlertDialog dialog = builder.create();
        if (!years.isEmpty()) {
            dialog.show();
        }

    }

    private void loadCountries() {

        Locale[] locales = Locale.getAvailableLocales();
        final ArrayList<String> countries = new ArrayList<String>();
        for (Locale locale : locales) {
            String country = locale.getDisplayCountry();
            if (country.length() > 0 && !countries.contains(country)) {
                countries.add(country);
            }
        }
        Collections.sort(countries, String.CASE_INSENSITIVE_ORDER);
    }

    private void loadStates() {

    }

    /**
     * Reads the "RESULT" array. Each element needs bscategoryIcon, bscategoryName and id, and
     * getString throws if any is missing. A throw partway through keeps the models added so far
     * but skips setting the adapter, so the spinner stays empty.
     */
    private void parseCategortData(JSONObject response) {

        try {
            JSONArray array = response.getJSONArray("RESULT");

            Log.d("Length", "" + array.length());

            for (int i = 0; i < array.length(); i++) {

                JSONObject object = array.getJSONObject(i);

                BuyCategoryModel model = new BuyCategoryModel();
                model.setImage(object.getString("bscategoryIcon"));
                model.setName(object.getString("bscategoryName"));
                model.setId(object.getString("id"));

                Log.d("Log1", object.getString("bscategoryIcon") + object.getString("id"));

                categoryList.add(model);
            }

            // Setting a non-empty adapter lets the spinner select position 0 and call
            // onItemSelected. That stores the first category's name and id and requests its
            // subcategories, so a category is selected without any tap.
            SellCategoryAdapter categoryAdapter = new SellCategoryAdapter(getActivity(), categoryList);
            categorySpinner.setAdapter(categoryAdapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void loadSubCategories() {

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        SellCategoryAdapter subCategoryAdapter = new SellCategoryAdapter(getActivity(), subCategoryList);


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Choose Sub Category");

        builder.setAdapter(subCategoryAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {

                // Read before the dialog is cancelled, and used by the Electronics, Pets and Jobs
                // checks below.
                BuyCategoryModel model = subCategoryList.get(which);
                dialogInterface.cancel();

                if (categoryName.equals("Electronics")) {

                    if (model.getName().equals("Mobile Phones") || model.getName().equals("Tablets")) {

                        mobilePhonesSection.setVisibility(View.VISIBLE);
                        electronicsSection.setVisibility(View.GONE);
                        realEstateSection.setVisibility(View.GONE);
                        jobsSection.setVisibility(View.GONE);
                        carAndBikeLayout.setVisibility(View.GONE);
                        furnitureLayout.setVisibility(View.GONE);
                        bookLayout.setVisibility(View.GONE);
                        fashionLayout.setVisibility(View.GONE);
                        petLayout.setVisibility(View.GONE);

                    } else {

                        mobilePhonesSection.setVisibility(View.GONE);
                        electronicsSection.setVisibility(View.VISIBLE);
                        realEstateSection.setVisibility(View.GONE);
                        jobsSection.setVisibility(View.GONE);
                        carAndBikeLayout.setVisibility(View.GONE);
                        furnitureLayout.setVisibility(View.GONE);
                        bookLayout.setVisibility(View.GONE);
                        fashionLayout.setVisibility(View.GONE);
                        petLayout.setVisibility(View.GONE);
                    }
                } else if (categoryName.equals("Vehicles")) {

                    mobilePhonesSection.setVisibility(View.GONE);
                    electronicsSection.setVisibility(View.GONE);
                    realEstateSection.setVisibility(View.GONE);
                    jobsSection.setVisibility(View.GONE);
                    carAndBikeLayout.setVisibility(View.VISIBLE);
                    furnitureLayout.setVisibility(View.GONE);
                    bookLayout.setVisibility(View.GONE);
                    fashionLayout.setVisibility(View.GONE);
                    petLayout.setVisibility(View.GONE);

                } else if (categoryName.equals("Furnitures")) {

                    mobilePhonesSection.setVisibility(View.GONE);
                    electronicsSection.setVisibility(View.GONE);
                    realEstateSection.setVisibility(View.GONE);
                    jobsSection.setVisibility(View.GONE);
                    carAndBikeLayout.setVisibility(View.GONE);
                    furnitureLayout.setVisibility(View.VISIBLE);
                    bookLayout.setVisibility(View.GONE);
                    fashionLayout.setVisibility(View.GONE);
                    petLayout.setVisibility(View.GONE);
                } else if (categoryName.equals("EBooks")) {

                    mobilePhonesSection.setVisibility(View.GONE);
                    electronicsSection.setVisibility(View.GONE);
                    realEstateSection.setVisibility(View.GONE);
                    jobsSection.setVisibility(View.GONE);
                    carAndBikeLayout.setVisibility(View.GONE);
                    furnitureLayout.setVisibility(View.GONE);
                    bookLayout.setVisibility(View.VISIBLE);
                    fashionLayout.setVisibility(View.GONE);
                    petLayout.setVisibility(View.GONE);

                } else if (categoryName.equals("Trend")) {

                    mobilePhonesSection.setVisibility(View.GONE);
                    electronicsSection.setVisibility(View.GONE);
                    realEstateSection.setVisibility(View.GONE);
                    jobsSection.setVisibility(View.GONE);
                    carAndBikeLayout.setVisibility(View.GONE);
                    furnitureLayout.setVisibility(View.GONE);
                    bookLayout.setVisibility(View.GONE);
                    fashionLayout.setVisibility(View.VISIBLE);
                    petLayout.setVisibility(View.GONE);
                } else if (categoryName.equals("Pets")) {

                    mobilePhonesSection.setVisibility(View.GONE);
                    electronicsSection.setVisibility(View.GONE);
                    realEstateSection.setVisibility(View.GONE);
                    jobsSection.setVisibility(View.GONE);
                    carAndBikeLayout.setVisibility(View.GONE);
                    furnitureLayout.setVisibility(View.GONE);
                    bookLayout.setVisibility(View.GONE);
                    fashionLayout.setVisibility(View.GONE);
                    petLayout.setVisibility(View.VISIBLE);

                    petAgeLayout.setVisibility(View.GONE);
                    petBreedLayout.setVisibility(View.GONE);
                    buyOrSellLayout.setVisibility(View.GONE);
                    petGenderSection.setVisibility(View.GONE);
                    certifiedPetsLayout.setVisibility(View.GONE);
                    petColorLayout.setVisibility(View.GONE);
                    petSpecialAttitudeLayout.setVisibility(View.GONE);
                    petAccessorySection.setVisibility(View.GONE);

                    if (model.getName().equals("Petcare") || model.getName().equals("Pet Clinic") || model.getName().equals("Pet Food") || model.getName().equals("Pet Accessories")) {

                        petAgeLayout.setVisibility(View.GONE);
                        petBreedLayout.setVisibility(View.GONE);
                        buyOrSellLayout.setVisibility(View.VISIBLE);
                        petGenderSection.setVisibility(View.VISIBLE);
                        certifiedPetsLayout.setVisibility(View.GONE);
                        petColorLayout.setVisibility(View.GONE);
                        petSpecialAttitudeLayout.setVisibility(View.GONE);
                        petAccessorySection.setVisibility(View.VISIBLE);

                    } else {

                        petAgeLayout.setVisibility(View.VISIBLE);
                        petBreedLayout.setVisibility(View.VISIBLE);
                        buyOrSellLayout.setVisibility(View.VISIBLE);
                        petGenderSection.setVisibility(View.VISIBLE);
                        certifiedPetsLayout.setVisibility(View.VISIBLE);
                        petColorLayout.setVisibility(View.VISIBLE);
                        petSpecialAttitudeLayout.setVisibility(View.VISIBLE);
                        petAccessorySection.setVisibility(View.VISIBLE);

                    }
                } else if (categoryId.equals("7")) {

                    mobilePhonesSection.setVisibility(View.GONE);
                    electronicsSection.setVisibility(View.GONE);
                    realEstateSection.setVisibility(View.VISIBLE);
                    jobsSection.setVisibility(View.GONE);
                    carAndBikeLayout.setVisibility(View.GONE);
                    furnitureLayout.setVisibility(View.GONE);
                    bookLayout.setVisibility(View.GONE);
                    fashionLayout.setVisibility(View.GONE);
                    petLayout.setVisibility(View.GONE);

                    mobilePhonesSection.setVisibility(View.GONE);
                    electronicsSection.setVisibility(View.GONE);
                    realEstateSection.setVisibility(View.VISIBLE);
                    jobsSection.setVisibility(View.GONE);
                    carAndBikeLayout.setVisibility(View.GONE);
                    furnitureLayout.setVisibility(View.GONE);
                    bookLayout.setVisibility(View.GONE);
                    fashionLayout.setVisibility(View.GONE);
                    petLayout.setVisibility(View.GONE);

                } else if (model.getName().equals("Jobs")) {

                    mobilePhonesSection.setVisibility(View.GONE);
                    electronicsSection.setVisibility(View.GONE);
                    realEstateSection.setVisibility(View.GONE);
                    jobsSection.setVisibility(View.VISIBLE);
                    carAndBikeLayout.setVisibility(View.GONE);
                    furnitureLayout.setVisibility(View.GONE);
                    bookLayout.setVisibility(View.GONE);
                    fashionLayout.setVisibility(View.GONE);
                    petLayout.setVisibility(View.GONE);
                }
            }
        });


        AlertDialog dialog = builder.create();
        if (!subCategoryList.isEmpty()) {
            dialog.show();
        }
    }

    /**
     * Parses the same way as parseCategortData, without the icon. The new adapter over
     * subCategoryList makes subCategorySpinner select its first entry, which runs the subcategory
     * listener, sets subCategoryId, and shows the matching section.
     */
    private void parseSubCategoryData(JSONObject response) {
        try {
            // A response without a "RESULT" array throws here and is only printed. The spinner
            // then keeps its previous adapter over the earlier list.
            JSONArray array = response.getJSONArray("RESULT");

            Log.d("Length", "" + array.length());

            for (int i = 0; i < array.length(); i++) {

                JSONObject object = array.getJSONObject(i);

                BuyCategoryModel model = new BuyCategoryModel();
                model.setName(object.getString("bssubcategoryName"));
                model.setId(object.getString("id"));


                subCategoryList.add(model);
            }

            SellCategoryAdapter subCategoryAdapter = new SellCategoryAdapter(getActivity(), subCategoryList);
            subCategorySpinner.setAdapter(subCategoryAdapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Five unit views in a multi-choice dialog. Done writes the ticked ones, comma-joined, into
     * realEstateUnitViewField; ticking Pool and then Sunrise gives " Pool , Sunrise ". Cancel
     * leaves the field unchanged.
     */
    private void getUnitView() {

        final CharSequence[] items = {" Pool ", " Gardening Facing", " Lake view ", " Road Side ", " Sunrise "};
        final ArrayList seletedItems = new ArrayList();


        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle("Select The Unit Views")
                .setMultiChoiceItems(items, null,
                        new DialogInterface.OnMultiChoiceClickListener() {
                            // indexSelected contains the index of item (of which checkbox checked)
                            @Override
                            public void onClick(DialogInterface dialog, int indexSelected,
                                                boolean isChecked) {
                                if (isChecked) {
                                    seletedItems.add(items[indexSelected]);
                                } else if (seletedItems.contains(items[indexSelected])) {
                                    // Else, if the item is already in the array, remove it
                                    seletedItems.remove(items[indexSelected]);
                                }
                            }
                        })
                // Set the action buttons
                .setPositiveButton("Done", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        StringBuilder total = new StringBuilder();
                        String separator = "";

                        for (int i = 0; i < seletedItems.size(); i++) {
                            total.append(separator);
                            separator = ",";
                            // The raw list holds the CharSequence items, which is why the element
                            // is cast before being appended.
                            total.append((CharSequence) seletedItems.get(i));
                        }
                        realEstateUnitViewField.setText(total);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                }).create();
        dialog.show();
    }

    /**
     * Wires both photo buttons to the same flow. Each asks for WRITE_EXTERNAL_STORAGE through
     * TedPermission and, once granted, opens a multi-select bottom picker whose chosen Uris go to
     * showUriList. Called at the end of onCreateView, after rootView is inflated.
     */
    private void setMultiShowButton() {
        Button addPhotos = (Button) rootView.findViewById(R.id.btnAddPhots);
        Button camera = (Button) rootView.findViewById(R.id.open_gallery);
        addPhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new listener is built on each click. Only the granted callback opens the
                // picker, so a denial shows a toast listing the denied permissions and leaves the
                // current images untouched.
                PermissionListener permissionlistener = new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // The picker returns every chosen Uri at once through onImagesSelected,
                        // and showUriList replaces any earlier selection with them.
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
        // The second button repeats the first button's flow exactly, so both lead to the same
        // picker and the same showUriList handling.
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
     * Called from myDateListener with a one-based month. Writes day/month/year without zero
     * padding, so day 5, month 3 of year Y becomes "5/3/Y".
     */
    private void showDate(int year, int month, int day) {
        carInsurance.setText(new StringBuilder().append(day)
                .append("/").append(month).append("/").append(year));


    }

    /**
     * Redraws the thumbnail strip for a new selection. The thumbnails and encodedImages are both
     * reset, so a new pick replaces the earlier one.
     */
    private void showUriList(ArrayList<Uri> uriList) {
        mSelectedImagesContainer.removeAllViews();
        encodedImages.clear();
        imageView.setVisibility(View.GONE);
        openPickerLayout.setVisibility(View.GONE);
        addNewPhotosLayout.setVisibility(View.VISIBLE);
        addPhotosLayout.setVisibility(View.VISIBLE);
        mSelectedImagesContainer.setVisibility(View.VISIBLE);
        // 150 dp by 200 dp, converted to pixels for the current screen density. At density 2.0
        // that gives 300 by 400 pixels for each thumbnail.
        int wdpx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getResources().getDisplayMetrics());
        int htpx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());

        for (Uri uri : uriList) {
            try {
                // Each Uri is decoded to a full bitmap and Base64-encoded. A decode failure is
                // only printed, so that image still gets a thumbnail but adds no entry to
                // encodedImages.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                String encodeAll = ImageBase64.encode(bitmap);
                encodedImages.add(encodeAll);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Inflated with a null parent. The thumbnail inside it gets explicit FrameLayout
            // params further down.
            View imageHolder = LayoutInflater.from(getActivity()).inflate(R.layout.image_item, null);
            ImageView thumbnail = (ImageView) imageHolder.findViewById(R.id.media_image);
            thumbnail.setAdjustViewBounds(true);
            thumbnail.setScaleType(ImageView.ScaleType.FIT_XY);

            // Glide loads the thumbnail from the Uri string on its own, independently of the
            // bitmap decoded above.
            Glide.with(this)
                    .load(uri.toString())
                    .fitCenter()
                    .into(thumbnail);

            mSelectedImagesContainer.addView(imageHolder);

            // The margins are raw pixels, unlike the width and height, which were derived from dp.
            FrameLayout.LayoutParams mphotoLayoutParams = new FrameLayout.LayoutParams(wdpx, htpx);
            mphotoLayoutParams.setMargins(10, 10, 10, 10);
            thumbnail.setLayoutParams(mphotoLayoutParams);

        }


    }


    // Posts the listing fields to the sell API; returns an empty string on any failure.
    public String PostData(String[] params) {
        // Runs on the ExecuteTask background thread. params is positional and matches the sixty
        // arguments of the execute call in each submit branch: images at 0 to 5, product fields at
        // 6 to 13, ids at 14 and 15, seller and location at 16 to 25, category details at 26 to
        // 53, the user uid at 54, the year at 55, and kms, mileage and fuel at 57 to 59.
        String result = "";
        try {
            HttpClient httpclient = new DefaultHttpClient();
            // A new DefaultHttpClient per call. The pairs are sent as a URL-encoded form in the
            // POST body.
            HttpPost httppost = new HttpPost("https://www.marketplace.example/api/sell-product-api.php");

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            // Images 1 to 6 come from indexes 0 to 5. Slots padded by submit carry empty strings,
            // which are sent as empty values.
            nameValuePairs.add(new BasicNameValuePair("image1", params[0]));
            Log.d("LogCheck1", params[0]);
            nameValuePairs.add(new BasicNameValuePair("image2", params[1]));
            nameValuePairs.add(new BasicNameValuePair("image3", params[2]));
            nameValuePairs.add(new BasicNameValuePair("image4", params[3]));
            nameValuePairs.add(new BasicNameValuePair("image5", params[4]));
            nameValuePairs.add(new BasicNameValuePair("image6", params[5]));
            // Indexes 6 to 9 are title, product name, brand and model. Index 10, the first copy of
            // the expected price, is not read. The next pair takes index 11, the purchased price,
            // as sellOldprice.
            nameValuePairs.add(new BasicNameValuePair("sellTitle", params[6]));
            nameValuePairs.add(new BasicNameValuePair("sellProdName", params[7]));
            nameValuePairs.add(new BasicNameValuePair("sellBrand", params[8]));
            nameValuePairs.add(new BasicNameValuePair("sellModel", params[9]));
            nameValuePairs.add(new BasicNameValuePair("sellOldprice", params[11]));
            nameValuePairs.add(new BasicNameValuePair("sellDescription", params[12]));
            nameValuePairs.add(new BasicNameValuePair("sellConditions", params[13]));
            // Category and subcategory ids as the strings taken from the spinner models.
            nameValuePairs.add(new BasicNameValuePair("sellCategoryId", params[14]));
            nameValuePairs.add(new BasicNameValuePair("sellSubCategoryId", params[15]));
            // Indexes 16 to 25 are seller name, customer type, phone, email, address, country,
            // state, city, locality and pincode. Country and state are fixed strings assigned by
            // submit.
            nameValuePairs.add(new BasicNameValuePair("sellCusName", params[16]));
            nameValuePairs.add(new BasicNameValuePair("sellCusType", params[17]));
            nameValuePairs.add(new BasicNameValuePair("sellCusPhone", params[18]));
            nameValuePairs.add(new BasicNameValuePair("sellCusEmail", params[19]));
            nameValuePairs.add(new BasicNameValuePair("sellAddress", params[20]));
            nameValuePairs.add(new BasicNameValuePair("sellCountry", params[21]));
            nameValuePairs.add(new BasicNameValuePair("sellState", params[22]));
            nameValuePairs.add(new BasicNameValuePair("sellCity", params[23]));
            nameValuePairs.add(new BasicNameValuePair("sellArea", params[24]));
            // From index 26 on, each pair has its own label comment: 26 to 39 carry car,
            // furniture, book and pet details, 40 to 53 real estate details, 54 the user uid, and
            // 55 the year. Index 56, the also-included text, is not read, and 57 to 59 carry kms,
            // mileage and fuel type.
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
            nameValuePairs.add(new BasicNameValuePair("Kms_Driven", params[57]));
            //Expected Milege
            nameValuePairs.add(new BasicNameValuePair("Expected_millege", params[58]));
            //Fuel Type
            nameValuePairs.add(new BasicNameValuePair("Fuel_Type", params[59]));

            // Logs index 54, the user uid passed by submit.
            Log.d("LogCheck1", params[54]);


            // The form body is built from the pairs in the order they were added.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            // execute blocks until the server answers, which is why PostData must stay off the
            // main thread.
            HttpResponse response = httpclient.execute(httppost);
            response.getEntity();
            // readResponse turns the body into text. Any exception inside the try, including an
            // index outside params, is swallowed, and the method returns "".
            result = readResponse(response);

        } catch (Exception e) {

        }
        return result;


    }

    /**
     * Asks the hosting activity to show its dialog with id 999 through Activity.showDialog. Which
     * dialog appears depends on the activity, not on this fragment.
     */
    public void getCalendarView() {
        getActivity().showDialog(999);
        Toast.makeText(getActivity(), "ca", Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Clears and refills thirteen colours on every call. The pick goes to carColor when categoryId
     * is "2" or to petColorField when it is "6"; for any other id, the dialog only closes.
     */
    public void getColorList() {
        colors.clear();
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

                // Two separate ifs rather than else-if. Because categoryId holds one value, at
                // most one of them writes a field.
                if (categoryId.equals("2")) {

                    carColor.setText(colors.get(which));
                }

                if (categoryId.equals("6")) {
                    petColorField.setText(colors.get(which));
                }

                dialog.cancel();

            }
        });

        AlertDialog alert = builder.create();

        if (!colors.isEmpty()) {
            alert.show();
        }

    }

    /**
     * Refills the shared fuelTypes list with six names on each call. The pick goes to carFuelType
     * whatever the current category.
     */
    public void getFuelTypes() {

        fuelTypes.clear();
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
     * Dispatches taps on picker fields by view id. The same ids, apart from R.id.category, are
     * handled in onFocusChange, so a field opens its list whether it is tapped or gains focus. The
     * year fields of every category share getYears, which decides the target field from the
     * selected category.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only shows a toast; no list opens for this id.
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
            // Opens the activity's date dialog instead of a list; showDate writes the chosen date
            // back into carInsurance.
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
            default:
                break;
        }
    }

    /**
     * Inflates the form, creates both progress dialogs, starts the category request, binds fields
     * and listeners, sets default visibility with the mobile section shown, and wires the photo
     * buttons. The Volley response is delivered on the main thread, so it is handled only after
     * this method returns, once categorySpinner and the section layouts are bound.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        getActivity().setTitle("");
        rootView = inflater.inflate(R.layout.fragment_sell_your_fragment_new,container,false);
         progressDialog = new SpotsDialog(getActivity(), R.style.Custom);
        secondProgressDialog = new SpotsDialog(getActivity(), R.style.Custom);
        // Both dialogs get a transparent window background. Submit shows both, and handleResponse
        // dismisses both.
        progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        secondProgressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Read once here and posted at index 54 with every listing.
        userUid = UsedObject.getUserUID();
        ownerNumberField = (EditText) rootView.findViewById(R.id.et_ownerNumber);
        // Created before any picker can run, because showUriList clears it and submit reads it.
        encodedImages = new ArrayList<>();

        // The request can start before categorySpinner is bound: its callback runs on the main
        // thread after this method has finished.
        getCategoryData();
        years = new ArrayList<String>();
        itemNames = new ArrayList<String>();
        optionNames = new ArrayList<String>();
        jobTypes = new ArrayList<>();
        conditionNames = new ArrayList<>();
        yearNames = new ArrayList<>();
        unitNames = new ArrayList<>();
        items = new ArrayList<>();
        years = new ArrayList<>();
        fuelTypes = new ArrayList<>();
        colors = new ArrayList<>();
        brandNames = new ArrayList<>();
        // materialList must exist before getFurnitureMaterial runs, because that method clears the
        // list rather than creating it.
        materialList = new ArrayList<>();

        containerLayout = (LinearLayout) rootView.findViewById(R.id.category);
        subCategoryLayout = (LinearLayout) rootView.findViewById(R.id.subcategory);
        categorySpinner = (Spinner) rootView.findViewById(R.id.categoryitem);
        subCategorySpinner = (Spinner) rootView.findViewById(R.id.subcategoryitem);
        // A category pick stores its name and id and fetches its subcategories. categoryId and
        // categoryName are what the pickers and the submit handler branch on.
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d("Log",categoryList.get(position).getName());
                categoryName = categoryList.get(position).getName();
                // The id is kept as text. Elsewhere categories are compared as strings from "1" to
                // "7".
                categoryId = categoryList.get(position).getId().toString();
                getSubCategoryData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Runs on every subcategory selection, including the automatic selection of position 0
        // after a new adapter is set, so a category's section appears as soon as its subcategories
        // load.
        subCategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d("Log",subCategoryList.get(position).getName());
                subCategoryName = subCategoryList.get(position).getName();
                subCategoryId = subCategoryList.get(position).getId().toString();
                BuyCategoryModel model= subCategoryList.get(position);

                //For pets Category
                if(categoryId.equals("6")){
                    // For pets, the subcategory name also serves as the pet type. getPetType can
                    // overwrite it later.
                    petTypeField.setText(subCategoryName);
                }
                //For Real Estate Category
                if(categoryId.equals("7")){
                     // Real estate shows all its detail rows, then swaps the price rows by
                     // subcategory: "65" shows rent and deposit and hides the expected price row,
                     // and "66" does the reverse. Any other id leaves the price rows as they were.
                     realEstatePropertyTypeLayout.setVisibility(View.VISIBLE);
                     realEstatePropertyAreaLayout.setVisibility(View.VISIBLE);
                     realEstateLandTypeLayout.setVisibility(View.VISIBLE);
                    realEstateUnitTypeLayout.setVisibility(View.VISIBLE);
                    realEstateUnitViewLayout.setVisibility(View.VISIBLE);
                    realEstateFacilitiesLayout.setVisibility(View.VISIBLE);

                    Log.d("SellFrag","ReadEstate");
                   if (subCategoryId.equals("65")){
                        realEstateExpPriceLayout.setVisibility(View.GONE);
                        realEstateRentalDetailLayout.setVisibility(View.VISIBLE);
                        realEstateDeposit.setVisibility(View.VISIBLE);

                    }
                    if (subCategoryId.equals("66")){
                        realEstateRentalDetailLayout.setVisibility(View.GONE);
                        realEstateDeposit.setVisibility(View.GONE);
                        realEstateExpPriceLayout.setVisibility(View.VISIBLE);
                    }
                }

            //For Mobile Phone Category
                if(categoryId.equals("1")){
                    // The section is chosen in this order: categoryId "1", then the names
                    // "Vehicles", "Furnitures", "EBooks", "Trend" and "Pets", and last categoryId
                    // "7". Each branch shows one section and hides the other eight. If none
                    // matches, visibility is left unchanged.
                    mobilePhonesSection.setVisibility(View.VISIBLE);
                    electronicsSection.setVisibility(View.GONE);
                    realEstateSection.setVisibility(View.GONE);
                    jobsSection.setVisibility(View.GONE);
                    carAndBikeLayout.setVisibility(View.GONE);
                    furnitureLayout.setVisibility(View.GONE);
                    bookLayout.setVisibility(View.GONE);
                    fashionLayout.setVisibility(View.GONE);
                    petLayout.setVisibility(View.GONE);
                }

                //for Cars Category
                else if(categoryName.equals("Vehicles")){
                    mobilePhonesSection.setVisibility(View.GONE);
                    electronicsSection.setVisibility(View.GONE);
                    realEstateSection.setVisibility(View.GONE);
                    jobsSection.setVisibility(View.GONE);
                    carAndBikeLayout.setVisibility(View.VISIBLE);
                    furnitureLayout.setVisibility(View.GONE);
                    bookLayout.setVisibility(View.GONE);
                    fashionLayout.setVisibility(View.GONE);
                    petLayout.setVisibility(View.GONE);
                }

                //For Furnitures Category
                else if (categoryName.equals("Furnitures")){
                    mobilePhonesSection.setVisibility(View.GONE);
                    electronicsSection.setVisibility(View.GONE);
                    realEstateSection.setVisibility(View.GONE);
                    jobsSection.setVisibility(View.GONE);
                    carAndBikeLayout.setVisibility(View.GONE);
                    furnitureLayout.setVisibility(View.VISIBLE);
                    bookLayout.setVisibility(View.GONE);
                    fashionLayout.setVisibility(View.GONE);
                    petLayout.setVisibility(View.GONE);
                }

            //for Books Category
                else if (categoryName.equals("EBooks")){
                    mobilePhonesSection.setVisibility(View.GONE);
                    electronicsSection.setVisibility(View.GONE);
                    realEstateSection.setVisibility(View.GONE);
                    jobsSection.setVisibility(View.GONE);
                    carAndBikeLayout.setVisibility(View.GONE);
                    furnitureLayout.setVisibility(View.GONE);
                    bookLayout.setVisibility(View.VISIBLE);
                    fashionLayout.setVisibility(View.GONE);
                    petLayout.setVisibility(View.GONE);
                }

                //for Fashion Category
                else if (categoryName.equals("Trend")){
                    mobilePhonesSection.setVisibility(View.GONE);
                    electronicsSection.setVisibility(View.GONE);
                    realEstateSection.setVisibility(View.GONE);
                    jobsSection.setVisibility(View.GONE);
                    carAndBikeLayout.setVisibility(View.GONE);
                    furnitureLayout.setVisibility(View.GONE);
                    bookLayout.setVisibility(View.GONE);
                    fashionLayout.setVisibility(View.VISIBLE);
                    petLayout.setVisibility(View.GONE);
                }

               //for Pet Category
                else if (categoryName.equals("Pets")){
                    mobilePhonesSection.setVisibility(View.GONE);
                    electronicsSection.setVisibility(View.GONE);
                    realEstateSection.setVisibility(View.GONE);
                    jobsSection.setVisibility(View.GONE);
                    carAndBikeLayout.setVisibility(View.GONE);
                    furnitureLayout.setVisibility(View.GONE);
                    bookLayout.setVisibility(View.GONE);
                    fashionLayout.setVisibility(View.GONE);
                    petLayout.setVisibility(View.VISIBLE);

                    // All pet sub-rows are hidden first, then shown by kind. The four service
                    // kinds (Petcare, Pet Clinic, Pet Food, Pet Accessories) show only the
                    // buy-or-sell, gender and accessory rows; any other pet subcategory shows all
                    // eight. Submit's pet checks rely on this visibility.
                    petAgeLayout.setVisibility(View.GONE);
                    petBreedLayout.setVisibility(View.GONE);
                    buyOrSellLayout.setVisibility(View.GONE);
                    petGenderSection.setVisibility(View.GONE);
                    certifiedPetsLayout.setVisibility(View.GONE);
                    petColorLayout.setVisibility(View.GONE);
                    petSpecialAttitudeLayout.setVisibility(View.GONE);
                    petAccessorySection.setVisibility(View.GONE);

                    if (model.getName().equals("Petcare")||model.getName().equals("Pet Clinic")||
                            model.getName().equals("Pet Food")||model.getName().equals("Pet Accessories")){

                        petAgeLayout.setVisibility(View.GONE);
                        petBreedLayout.setVisibility(View.GONE);
                        buyOrSellLayout.setVisibility(View.VISIBLE);
                        petGenderSection.setVisibility(View.VISIBLE);
                        certifiedPetsLayout.setVisibility(View.GONE);
                        petColorLayout.setVisibility(View.GONE);
                        petSpecialAttitudeLayout.setVisibility(View.GONE);
                        petAccessorySection.setVisibility(View.VISIBLE);


                    }else {
                        petAgeLayout.setVisibility(View.VISIBLE);
                        petBreedLayout.setVisibility(View.VISIBLE);
                        buyOrSellLayout.setVisibility(View.VISIBLE);
                        petGenderSection.setVisibility(View.VISIBLE);
                        certifiedPetsLayout.setVisibility(View.VISIBLE);
                        petColorLayout.setVisibility(View.VISIBLE);
                        petSpecialAttitudeLayout.setVisibility(View.VISIBLE);
                        petAccessorySection.setVisibility(View.VISIBLE);

                    }


                }

            //for Seven Category
                else if (categoryId.equals("7")){
                    // Reached only when categoryId is not "1" and none of the category names above
                    // matched.
                    mobilePhonesSection.setVisibility(View.GONE);
                    electronicsSection.setVisibility(View.GONE);
                    realEstateSection.setVisibility(View.VISIBLE);
                    jobsSection.setVisibility(View.GONE);
                    carAndBikeLayout.setVisibility(View.GONE);
                    furnitureLayout.setVisibility(View.GONE);
                    bookLayout.setVisibility(View.GONE);
                    fashionLayout.setVisibility(View.GONE);
                    petLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        sellerNameField=(CustomEditText)rootView.findViewById(R.id.edit_Name);
        sellerMobileField=(CustomEditText)rootView.findViewById(R.id.edit_Mobile);
        sellerEmailField=(CustomEditText)rootView.findViewById(R.id.edit_Email);
        sellerAddressField=(CustomEditText)rootView.findViewById(R.id.edit_Address);
        cityField=(CustomEditText)rootView.findViewById(R.id.edit_City);
        cityField.setText("Bangalore");
        localityField=(CustomEditText)rootView.findViewById(R.id.edit_Locality);
        sellPincodeField=(CustomEditText)rootView.findViewById(R.id.edit_SellPincode);
        customerTypeGroup=(RadioGroup)rootView.findViewById(R.id.rgCusType);
        // Stores the checked button's label in customerType. selectedRadioButton is a shared field
        // that every group's listener overwrites.
        customerTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
                selectedRadioButton=(RadioButton)rootView.findViewById(id);
                customerType=selectedRadioButton.getText().toString();
            }
        });

        //For Mobile Product
        mobileProductTitle=(CustomEditText)rootView.findViewById(R.id.edit_MobProductTitle);
        mobileProductName=(CustomEditText)rootView.findViewById(R.id.edit_MobProductName);
        mobileBrandName=(CustomEditText)rootView.findViewById(R.id.edit_MobBrandName);
        mobileModel=(CustomEditText)rootView.findViewById(R.id.edit_MobModel);
        mobilePurchasedPrice=(CustomEditText)rootView.findViewById(R.id.edit_MobPurchasedPrice);
        mobileExpectedPrice=(CustomEditText)rootView.findViewById(R.id.edit_MobExpectedPrice);
        mobileYearOfPurchase=(CustomEditText)rootView.findViewById(R.id.editMobYearofPurchase);
        mobileAlsoIncluded=(CustomEditText)rootView.findViewById(R.id.editMobAlsoIncluded);
        mobileDescription=(CustomEditText)rootView.findViewById(R.id.editMobileDescription);
        mobileIssues=(CustomEditText)rootView.findViewById(R.id.editMobileIssues);
        mobileConditionGroup=(RadioGroup)rootView.findViewById(R.id.rgMobConditions);
        // Writes the chosen label into the shared condition field and echoes it in a toast.
        mobileConditionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {

                selectedRadioButton= (RadioButton) rootView.findViewById(id);
              condition=selectedRadioButton.getText().toString();

                Toast.makeText(getActivity(),"Condition:"+condition,Toast.LENGTH_SHORT).show();

            }
        });

        //For Electronic Product
        electProductTitle=(CustomEditText)rootView.findViewById(R.id.edit_ElectProductTitle);
        electProductName=(CustomEditText)rootView.findViewById(R.id.edit_ElectProductName);
        electPurchasedPrice=(CustomEditText)rootView.findViewById(R.id.edit_ElectPurchasedPrice);
        electExpectedPrice=(CustomEditText)rootView.findViewById(R.id.edit_ElectExpectedPrice);
        electYearOfPurchase=(CustomEditText)rootView.findViewById(R.id.editElectYearofPurchase);
        electAlsoIncluded=(CustomEditText)rootView.findViewById(R.id.editElectAlsoIncluded);
        electDescription=(CustomEditText)rootView.findViewById(R.id.editElectDescription);
        electIssues=(CustomEditText)rootView.findViewById(R.id.editElectIssues);
        electAppliance=(CustomEditText)rootView.findViewById(R.id.editElectAppliance);
        electronicsConditionGroup=(RadioGroup)rootView.findViewById(R.id.rgMobConditions);
        electronicsConditionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
                selectedRadioButton=(RadioButton)rootView.findViewById(id);
                condition=selectedRadioButton.getText().toString();

                Toast.makeText(getActivity(),"Condition:"+condition,Toast.LENGTH_SHORT).show();
            }
        });

        //Real Estate  Product
        realEstateAdTitle=(CustomEditText)rootView.findViewById(R.id.edtRealEstateAdTitle);
        realEstateBuildingName=(CustomEditText)rootView.findViewById(R.id.edtRealEstateBuildingName);
        realEstateLocation=(CustomEditText)rootView.findViewById(R.id.edtRealEstateChooseLocation);
        realEstateRent=(CustomEditText)rootView.findViewById(R.id.edtRealEstateRent);
        realEstateDeposit=(CustomEditText)rootView.findViewById(R.id.edtRealEstateDeposit);
        realEstateSellPriceField=(CustomEditText)rootView.findViewById(R.id.edtRealEstateSellPrice);
        realEstatePropertyTypeField=(CustomEditText)rootView.findViewById(R.id.edtRealEstatePropertyType);
        realEstatePropertyAreaField=(CustomEditText)rootView.findViewById(R.id.edtRealEstatePropertyArea);
        realEstateLandTypeField=(CustomEditText)rootView.findViewById(R.id.edtRealEstatePTypeofLand);
        realEstateUnitTypeField=(CustomEditText)rootView.findViewById(R.id.edtRealEstateUnitType);
        realEstateUnitViewField=(CustomEditText)rootView.findViewById(R.id.edtRealEstateUnitView);
        realEstateAmenities=(CustomEditText)rootView.findViewById(R.id.edtRealEstateAmenties);
        realEstateDescription=(CustomEditText)rootView.findViewById(R.id.edit_realEstateDescription);
        realEstateNearby=(CustomEditText)rootView.findViewById(R.id.edit_realEstateNearby);
        realEstateFurnishedGroup=(RadioGroup)rootView.findViewById(R.id.rgRealEstateFurnished);
        // furnishedStatus is set only here. The real estate branch of submit does not assign it,
        // so the last checked label is posted; every other branch posts "Null".
        realEstateFurnishedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
                selectedRadioButton=(RadioButton)rootView.findViewById(id);
                furnishedStatus=selectedRadioButton.getText().toString();
            }
        });



        //Car Product Detail
        carProductTitle=(CustomEditText)rootView.findViewById(R.id.edtCarProductTitle);
        carProductName=(CustomEditText)rootView.findViewById(R.id.edtCarProductName);
        carBrandName=(CustomEditText)rootView.findViewById(R.id.edtCarBrandName);
        carRegistrationYear=(CustomEditText)rootView.findViewById(R.id.edtCarYearofRegistration);
        carRegistrationCity=(CustomEditText)rootView.findViewById(R.id.edtCarRegistrationCity);
        carModel=(CustomEditText)rootView.findViewById(R.id.edtCarModel);
        carPurchasedPrice=(CustomEditText)rootView.findViewById(R.id.edit_CarsPurchasedPrice);
        carExpectedPrice=(CustomEditText)rootView.findViewById(R.id.editCarsExpectedPrice);
        carFuelType=(CustomEditText)rootView.findViewById(R.id.edtCarFuelType);
        carKmsDriven=(CustomEditText)rootView.findViewById(R.id.edtCarKMSDriven);
        carMileage=(CustomEditText)rootView.findViewById(R.id.edtCarMileage);
        carColor=(CustomEditText)rootView.findViewById(R.id.edtCarColor);
        carInsurance=(CustomEditText)rootView.findViewById(R.id.edtCarInsurance);
        carDescription=(CustomEditText)rootView.findViewById(R.id.edtCarDescription);
        carIssue=(CustomEditText)rootView.findViewById(R.id.edtCarIssue);
        carAlsoIncluded=(CustomEditText)rootView.findViewById(R.id.edtCarAlsoIncluded);
        carConditionGroup=(RadioGroup)rootView.findViewById(R.id.rgVehiclesCondtions);
        // The car condition label goes into the same shared condition field the other groups use.
        carConditionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
                selectedRadioButton=(RadioButton)rootView.findViewById(id);
                condition=selectedRadioButton.getText().toString();
            }
        });



        //Furniture Product Detail
        furnitureProductTitle=(CustomEditText)rootView.findViewById(R.id.edit_FurnitureProductTitle);
        furnitureProductName=(CustomEditText)rootView.findViewById(R.id.edit_FurnitureProductName);
        furnitureModel=(CustomEditText)rootView.findViewById(R.id.edit_FurnitureModel);
        furniturePurchasedPrice=(CustomEditText)rootView.findViewById(R.id.edit_FurniturePurchasedPrice);
        furnitureExpectedPrice=(CustomEditText)rootView.findViewById(R.id.edit_FurnitureExpectedPrice);
        furnitureYearField=(CustomEditText)rootView.findViewById(R.id.editFurnitureYearofPurchase);
        furnitureMaterial=(CustomEditText)rootView.findViewById(R.id.editFurnitureMaterial);
        furnitureQuantity=(CustomEditText)rootView.findViewById(R.id.editFurnitureQuantity);
        furnitureAlsoIncluded=(CustomEditText)rootView.findViewById(R.id.editFurnitureAlsoIncluded);
        furnitureDescription=(CustomEditText)rootView.findViewById(R.id.editFurnitureDescription);
        furnitureIssues=(CustomEditText)rootView.findViewById(R.id.editFurnitureIssues);
        furnitureConditionGroup=(RadioGroup)rootView.findViewById(R.id.rgFurnitureConditions);
        furnitureConditionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
                selectedRadioButton=(RadioButton)rootView.findViewById(id);
                condition=selectedRadioButton.getText().toString();
            }
        });



        //Book Product Detail
        bookProductTitle=(CustomEditText)rootView.findViewById(R.id.edit_BookProductTitle);
        bookNameField=(CustomEditText)rootView.findViewById(R.id.editBookName);
        bookAuthorField=(CustomEditText)rootView.findViewById(R.id.editBookAuthor);
        bookPurchasedPrice=(CustomEditText)rootView.findViewById(R.id.edit_BookPurchasedPrice);
        bookExpectedPrice=(CustomEditText)rootView.findViewById(R.id.edit_BookExpectedPrice);
        bookYearOfPurchase=(CustomEditText)rootView.findViewById(R.id.editBookYearofPurchase);
        bookForField=(CustomEditText)rootView.findViewById(R.id.editBookFor);
        bookQuantity=(CustomEditText)rootView.findViewById(R.id.editBookQuantity);
        bookAlsoIncluded=(CustomEditText)rootView.findViewById(R.id.editBookAlsoIncluded);
        bookDescription=(CustomEditText)rootView.findViewById(R.id.editBookDescription);
        bookUsesField=(CustomEditText)rootView.findViewById(R.id.editUsesofBook);
        bookConditionGroup=(RadioGroup)rootView.findViewById(R.id.rgBooksCondition);
        bookConditionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
                selectedRadioButton=(RadioButton)rootView.findViewById(id);
                condition=selectedRadioButton.getText().toString();
            }
        });



        //Fashion Product Detail
        fashionProductTitle=(CustomEditText)rootView.findViewById(R.id.edit_FashionProductTitle);
        fashionBrandName=(CustomEditText)rootView.findViewById(R.id.editFashionBrandName);
        fashionPurchasedPrice=(CustomEditText)rootView.findViewById(R.id.edit_FashionPurchasedPrice);
        fashionExpectedPrice=(CustomEditText)rootView.findViewById(R.id.edit_FashionExpectedPrice);
        fashionExpectedPrice=(CustomEditText)rootView.findViewById(R.id.edit_FashionExpectedPrice);
        fashionYearOfPurchase=(CustomEditText)rootView.findViewById(R.id.editFashionYearofPurchase);
        fashionDescription=(CustomEditText)rootView.findViewById(R.id.editFashionDescription);
        fashionCondition=(CustomEditText)rootView.findViewById(R.id.editFashionProductCondition);
        fashionConditionGroup=(RadioGroup)rootView.findViewById(R.id.rgFashionConditions);
        fashionConditionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
                selectedRadioButton=(RadioButton)rootView.findViewById(id);
                condition=selectedRadioButton.getText().toString();
            }
        });
        fashionGenderGroup=(RadioGroup)rootView.findViewById(R.id.rgFashionGender);
        // fashionGenderGroup and petGenderGroup both write gender. The mobile, car, furniture and
        // book branches reset it to "Null". Fashion, real estate and non-service pet listings post
        // whatever value gender last had.
        fashionGenderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
                selectedRadioButton=(RadioButton)rootView.findViewById(id);
                gender=selectedRadioButton.getText().toString();
            }
        });



        //Pets Product Detail
        petTitle =(CustomEditText)rootView.findViewById(R.id.edit_PetTitle);
        petTypeField =(CustomEditText)rootView.findViewById(R.id.edit_petType);
        petAgeField =(CustomEditText)rootView.findViewById(R.id.edit_petAge);
        petBreedField=(CustomEditText)rootView.findViewById(R.id.edit_Breed);
        petColorField=(CustomEditText)rootView.findViewById(R.id.edit_petColor);
        petPriceField=(CustomEditText)rootView.findViewById(R.id.edit_PetPrice);
        petSpecialAttitudeField=(CustomEditText)rootView.findViewById(R.id.editSpecialAttitude);
        petDescriptionField=(CustomEditText)rootView.findViewById(R.id.editPetDescription);


        petGenderGroup=(RadioGroup)rootView.findViewById(R.id.rgPetGender);
        petGenderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
                selectedRadioButton=(RadioButton)rootView.findViewById(id);
                gender=selectedRadioButton.getText().toString();
            }
        });
        certifiedPetsGroup=(RadioGroup)rootView.findViewById(R.id.rgCertifiedPets);
        // The certifiedStatus label is posted only for pet listings outside the four service
        // kinds. Every other branch, including the service kinds, resets it to "Null".
        certifiedPetsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
                selectedRadioButton=(RadioButton)rootView.findViewById(id);
                certifiedStatus=selectedRadioButton.getText().toString();
            }
        });






        submitButton=(Button)rootView.findViewById(R.id.submit_SellProduct);
        // Validates in a fixed order and stops at the first failure, marking the field with
        // setError or showing a toast. Only when everything passes are the progress dialogs shown
        // and a new ExecuteTask started. Seller checks come first and are shared. The category
        // branch is chosen by categoryId "1" to "7", and any other id posts nothing.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The email is trimmed before matching, so leading or trailing spaces do not
                // affect the check.
                String email = sellerEmailField.getText().toString().trim();
                Matcher emailMatcher = emailPattern.matcher(email);
                if (sellerNameField.getText().toString().trim().equals("")){
                    sellerNameField.setError("Please fill this field");
                }else if (customerTypeGroup.getCheckedRadioButtonId()==-1){
                    Toast.makeText(getActivity(), "Please select customer type", Toast.LENGTH_SHORT).show();
                }else if (!emailMatcher.find()){
                    sellerEmailField.setError("Please fill this field");
                }else if (sellerAddressField.getText().toString().trim().equals("")){
                    sellerAddressField.setError("Please fill this field");
                }else if (sellerMobileField.getText().toString().trim().equals("")){
                    sellerMobileField.setError("Please fill this field");
                }else if (sellPincodeField.getText().toString().trim().equals("")){
                    sellPincodeField.setError("Please fill this field");

                }else if (categoryId.equals("1")){
                    // Mobile: the text fields are checked in screen order. The year and
                    // also-included fields, which are filled by pickers, report with toasts
                    // instead of setError.
                    if(mobileProductTitle.getText().toString().trim().equals("")){
                        mobileProductTitle.setError("Please fill this field");
                    }else if (mobileProductName.getText().toString().equals("")){
                        mobileProductName.setError("Please fill this field");
                    }else if (mobileBrandName.getText().toString().equals("")){
                        mobileBrandName.setError("Please fill this field");
                    }else if (mobileModel.getText().toString().equals("")){
                        mobileModel.setError("Please fill this field");
                    }else if(mobilePurchasedPrice.getText().toString().equals("")){
                        mobilePurchasedPrice.setError("Please fill this field");
                    }else if(mobileExpectedPrice.getText().toString().equals("")){
                        mobileExpectedPrice.setError("Please fill this field");
                    }else if(mobileYearOfPurchase.getText().toString().equals("")){
                        Toast.makeText(getActivity(),"Please choose year of purchase",Toast.LENGTH_LONG).show();
                    }else if (mobileIssues.getText().toString().equals("")){
                        mobileIssues.setError("Please fill this field");
                    }else if(mobileConditionGroup.getCheckedRadioButtonId()==-1){
                        Toast.makeText(getActivity(),"Please select product condition",Toast.LENGTH_SHORT).show();
                    }else if(mobileDescription.getText().toString().equals("")){
                        mobileDescription.setError("Please fill this field");
                    }else if(mobileIssues.getText().toString().equals("")){
                        mobileIssues.setError("Please fill this field");
                    }else if (mobileAlsoIncluded.getText().toString().equals("")){
                        Toast.makeText(getActivity(),"Please choose what else included ",Toast.LENGTH_SHORT).show();
                    }else if (encodedImages.size()<=0){
                        Toast.makeText(getActivity(),"Please Choose at least one Images",Toast.LENGTH_LONG).show();
                    }else if (encodedImages.size()>6){
                        encodedImages.clear();
                        Toast.makeText(getActivity(),"Images not Exceeding More than 6.",Toast.LENGTH_LONG).show();
                    }else {
                        // Shown just before the request starts. handleResponse dismisses both
                        // dialogs.
                        progressDialog.show();
                        secondProgressDialog.show();
                        // pad the image list to the six slots the upload expects
                        if (encodedImages.size() < 6) {
                            // With two images, for example, i runs from 2 to 5 and adds four empty
                            // strings, giving six entries, so get(0) to get(5) below stay in
                            // range.
                            int valueSize = encodedImages.size();
                            for (int i = valueSize; i < 6; i++) {
                                encodedImages.add(i, "");
                            }
                        }
                        for (int j = 0; j > encodedImages.size(); j++) {
                            Log.d("LogImages", encodedImages.get(j));
                        }

                     // For Retrieve mobile Data
                        productTitle=mobileProductTitle.getText().toString();
                        // Slots a category has no use for get the literal text "Null", not a Java
                        // null. This overwrites values left by an earlier submit in another
                        // category.
                        productName=mobileProductName.getText().toString();
                        brandName=mobileBrandName.getText().toString();
                        modelName=mobileModel.getText().toString();
                        expectedPrice=mobileExpectedPrice.getText().toString();
                        purchasedPrice=mobilePurchasedPrice.getText().toString();
                        issues=mobileIssues.getText().toString();
                        description=mobileDescription.getText().toString();
                        alsoIncluded=mobileAlsoIncluded.getText().toString();
                        selectedYear=mobileYearOfPurchase.getText().toString();
                        extraDetailR="Null";
                        registrationYear="Null";
                        registrationCity="Null";
                        fuelType="Null";
                        kmsDriven="Null";
                        mileage="Null";
                        color="Null";
                        insurance="Null";
                        ownerNumber="Null";
                        material="Null";
                        quantity="Null";
                        bookName="Null";
                        bookAuthor="Null";
                        bookFor="Null";
                        bookUses="Null";
                        gender="Null";
                        petAge="Null";
                        certifiedStatus="Null";
                        petType="Null";
                        extraDetailL="Null";
                        petBreed="Null";
                        petSpecialAttitude="Null";
                        buildingName="Null";
                        location="Null";
                        wantToRentOrSell="Null";
                        depositAmount="Null";
                        rentAmount="Null";
                        sellPrice="Null";
                        propertyArea="Null";
                        propertyType="Null";
                        unitType="Null";
                        unitView="Null";
                        facilities="Null";
                        furnishedStatus="Null";
                        nearbyPlaces="Null";
                        // landType was set by getPropertyType from the land field. Here it is
                        // overwritten before posting.
                        landType="Null";
                        //Seller Data
                        sellerName=sellerNameField.getText().toString();
                        sellerMobile=sellerMobileField.getText().toString();
                        sellerEmail=sellerEmailField.getText().toString();
                        sellerAddress=sellerAddressField.getText().toString();
                        //Location Data
                        country="India";
                        // Country and state are fixed strings. Only city, locality and pincode
                        // come from the form.
                        state="Karnataka";
                        city=cityField.getText().toString();
                        locality=localityField.getText().toString();
                        pincode=sellPincodeField.getText().toString();
                        // Log.d throws on a null message. condition is non-null here because the
                        // mobile condition group must be checked before this point.
                        Log.d("LogCondition",condition);
                        // Sixty arguments in the order PostData reads them. expectedPrice appears
                        // twice, at 10 and at 45. alsoIncluded is at 56, and userUid at 54.
                        new ExecuteTask().execute(encodedImages.get(0), encodedImages.get(1), encodedImages.get(2), encodedImages.get(3),
                                encodedImages.get(4), encodedImages.get(5),
                                productTitle, productName, brandName, modelName, expectedPrice, purchasedPrice,description, condition,
                                categoryId, subCategoryId, sellerName, customerType, sellerMobile,
                                sellerEmail, sellerAddress, country, state, city, locality, pincode, color,
                                insurance, ownerNumber, issues, material, quantity, bookAuthor, bookFor, bookUses, gender, petAge, certifiedStatus,
                                petBreed, petSpecialAttitude,buildingName, location,wantToRentOrSell, depositAmount,rentAmount,
                                expectedPrice,propertyType,propertyArea,unitType,unitView,facilities,furnishedStatus,
                                nearbyPlaces,landType,userUid,selectedYear, alsoIncluded, kmsDriven, mileage, fuelType);
                    }

                }else if (categoryId.equals("2")){
                    // Car: the same pattern, with ownerNumberField and the car condition group
                    // also required. The over-six image check here reports the problem but does
                    // not clear the list.
                    if(carProductTitle.getText().toString().trim().equals("")){
                        carProductTitle.setError("Please fill this field");
                    }else if (carProductName.getText().toString().trim().equals("")){
                    carProductName.setError("Please fill this field");
                }else if (carBrandName.getText().toString().trim().equals("")){
                        carBrandName.setError("Please fill this field");
                    }else if (carRegistrationYear.getText().toString().trim().equals("")){
                        Toast.makeText(getActivity(),"Select year of registration",Toast.LENGTH_LONG).show();
                    }else if (carRegistrationCity.getText().toString().trim().equals("")){
                        carRegistrationCity.setError("Please fill this field");
                    }else if (carModel.getText().toString().trim().equals("")){
                        carModel.setError("Please fill this field");
                    }else if(carExpectedPrice.getText().toString().trim().equals("")){
                        carExpectedPrice.setError("Please fill this field");
                    }else if (carPurchasedPrice.getText().toString().trim().equals("")){
                        carPurchasedPrice.setError("Please fill this field");
                    }else if (carFuelType.getText().toString().trim().equals("")){
                        Toast.makeText(getActivity(),"Please Choose car fuel type",Toast.LENGTH_LONG).show();
                    }else if (carKmsDriven.getText().toString().trim().equals("")){
                        carKmsDriven.setError("Please fill this field");
                    }else if (carMileage.getText().toString().trim().equals("") ){
                        carMileage.setError("Please fill this field");
                    }else if (carColor.getText().toString().trim().equals("")){
                        Toast.makeText(getActivity(),"Please Choose Car color",Toast.LENGTH_LONG).show();
                    }else if (carInsurance.getText().toString().trim().equals("")){
                        carInsurance.setError("Please fill this field");
                    }else if (carDescription.getText().toString().trim().equals("")){
                        carDescription.setError("Please fill this field");
                    }else if (carIssue.getText().toString().trim().equals("")){
                        carIssue.setError("Please fill this field");
                    }else if (carAlsoIncluded.getText().toString().trim().equals("")){
                        carAlsoIncluded.setError("Please fill this field");
                    }else if (ownerNumberField.getText().toString().trim().equals("")){
                        Toast.makeText(getActivity(),"Please Enter onwer Number",Toast.LENGTH_LONG).show();
                    }else if (carConditionGroup.getCheckedRadioButtonId()==-1){
                        Toast.makeText(getActivity(),"Please select car condition",Toast.LENGTH_LONG).show();
                    }else if (encodedImages.size()<=0){
                        Toast.makeText(getActivity(),"Please Choose at least one Images",Toast.LENGTH_LONG).show();
                    }else if (encodedImages.size()>6){
                        Toast.makeText(getActivity(),"Images not Exceeding More than 6.",Toast.LENGTH_LONG).show();
                    }else {
                        progressDialog.show();
                        secondProgressDialog.show();
                        if (encodedImages.size()<6){
                            int valueSize=encodedImages.size();
                            for (int i=valueSize;i<6;i++){
                                encodedImages.add(i,"");
                            }
                        }
                        for (int j=0;j>encodedImages.size();j++) {
                            Log.d("LogImages", encodedImages.get(j));
                        }
                        // For Retrieve Car Data
                        productTitle=carProductTitle.getText().toString();
                        productName=carProductName.getText().toString();
                        brandName=carBrandName.getText().toString();
                        modelName=carModel.getText().toString();
                        expectedPrice=carExpectedPrice.getText().toString();
                        purchasedPrice=carPurchasedPrice.getText().toString();
                        issues=carIssue.getText().toString();
                        description=carDescription.getText().toString();
                        alsoIncluded=carAlsoIncluded.getText().toString();
                        // Cars send no purchase year. The registration year is read into
                        // registrationYear and sent in the year slot, and the registration city in
                        // the location slot, which cars leave unused.
                        selectedYear="Null";
                        extraDetailR="Null";
                        registrationYear=carRegistrationYear.getText().toString();
                        registrationCity=carRegistrationCity.getText().toString();
                        fuelType=carFuelType.getText().toString();
                        Log.d("LogFuel",fuelType);
                        kmsDriven=carKmsDriven.getText().toString();
                        mileage=carMileage.getText().toString();
                        color=carColor.getText().toString();
                        insurance=carInsurance.getText().toString();
                        // The owner number is trimmed, unlike the other car values.
                        ownerNumber=ownerNumberField.getText().toString().trim();
                        material="Null";
                        quantity="Null";
                        bookName="Null";
                        bookAuthor="Null";
                        bookFor="Null";
                        bookUses="Null";
                        gender="Null";
                        petAge="Null";
                        certifiedStatus="Null";
                        petType="Null";
                        extraDetailL="Null";
                        petBreed="Null";
                        petSpecialAttitude="Null";
                        buildingName="Null";
                        location="Null";
                        wantToRentOrSell="Null";
                        depositAmount="Null";
                        rentAmount="Null";
                        sellPrice="Null";
                        propertyArea="Null";
                        propertyType="Null";
                        unitType="Null";
                        unitView="Null";
                        facilities="Null";
                        furnishedStatus="Null";
                        nearbyPlaces="Null";
                        landType="Null";
                        //Seller Data
                        sellerName=sellerNameField.getText().toString();
                        sellerMobile=sellerMobileField.getText().toString();
                        sellerEmail=sellerEmailField.getText().toString();
                        sellerAddress=sellerAddressField.getText().toString();
                        //Location Data
                        country="India";
                        state="Karnataka";
                        city=cityField.getText().toString();
                        locality=localityField.getText().toString();
                        pincode=sellPincodeField.getText().toString();
                        // The two swapped values sit at slots 41 and 55, so PostData sends them
                        // under Location and YearofPurchase.
                        new ExecuteTask().execute(encodedImages.get(0), encodedImages.get(1), encodedImages.get(2), encodedImages.get(3),
                                encodedImages.get(4), encodedImages.get(5),
                                productTitle, productName, brandName, modelName, expectedPrice, purchasedPrice,description, condition,
                                categoryId, subCategoryId, sellerName, customerType, sellerMobile,
                                sellerEmail, sellerAddress, country, state, city, locality, pincode, color,
                                insurance, ownerNumber, issues, material, quantity, bookAuthor, bookFor, bookUses, gender, petAge, certifiedStatus,
                                petBreed, petSpecialAttitude,buildingName, registrationCity,wantToRentOrSell, depositAmount,rentAmount,
                                expectedPrice,propertyType,propertyArea,unitType,unitView,facilities,furnishedStatus,
                                nearbyPlaces,landType,userUid,registrationYear, alsoIncluded, kmsDriven, mileage, fuelType);

                    }
                }
                     else if (categoryId.equals("3")){
                    // Furniture: every blank text field reports the same "Enter Your Product
                    // Title" message, whichever field it is. Year and material come from pickers
                    // and report with toasts. No condition group is checked, so condition is
                    // posted as last set by any group.
                    if (furnitureProductTitle.getText().toString().trim().equals("")){
                        furnitureProductTitle.setError("Enter Your Product Title");
                    }else if (furnitureProductName.getText().toString().trim().equals("")){
                        furnitureProductName.setError("Enter Your Product Title");
                    }else if (furnitureModel.getText().toString().trim().equals("")){
                        furnitureModel.setError("Enter Your Product Title");
                    }else if (furniturePurchasedPrice.getText().toString().trim().equals("")){
                        furniturePurchasedPrice.setError("Enter Your Product Title");
                    }else if (furnitureExpectedPrice.getText().toString().trim().equals("")){
                        furnitureExpectedPrice.setError("Enter Your Product Title");
                    }else if (furnitureYearField.getText().toString().trim().equals("")){
                        Toast.makeText(getActivity(),"Please select year of purchase",Toast.LENGTH_SHORT).show();
                    }else if (furnitureMaterial.getText().toString().trim().equals("")){
                        Toast.makeText(getActivity(),"Please select the material",Toast.LENGTH_LONG).show();
                    }else if (furnitureQuantity.getText().toString().trim().equals("")){
                        furnitureQuantity.setError("Enter Your Product Title");
                    }else if (furnitureAlsoIncluded.getText().toString().trim().equals("")){
                        furnitureAlsoIncluded.setError("Enter Your Product Title");
                    }else if (furnitureDescription.getText().toString().trim().equals("")){
                        furnitureDescription.setError("Enter Your Product Title");
                    }else if (furnitureIssues.getText().toString().trim().equals("")){
                        furnitureIssues.setError("Enter Your Product Title");
                    }else if (encodedImages.size()<=0){
                        Toast.makeText(getActivity(),"Please Choose at least one Images",Toast.LENGTH_LONG).show();
                    }else if (encodedImages.size()>6){
                        Toast.makeText(getActivity(),"Images not Exceeding More than 6.",Toast.LENGTH_LONG).show();
                    }else {

                        progressDialog.show();
                        secondProgressDialog.show();
                        if (encodedImages.size()<6){
                            int valueSize=encodedImages.size();
                            for (int i=valueSize;i<6;i++){
                                encodedImages.add(i,"");
                            }
                        }
                        for (int j=0;j>encodedImages.size();j++) {
                            Log.d("LogImages", encodedImages.get(j));
                        }
                        // For Retrieve Furniture Data
                        productTitle=furnitureProductTitle.getText().toString();
                        productName=furnitureProductName.getText().toString();
                        // Furniture has no brand input, so slot 8 carries "Null". The model goes
                        // to slot 9.
                        brandName="Null";
                        modelName=furnitureModel.getText().toString();
                        expectedPrice=furnitureExpectedPrice.getText().toString();
                        purchasedPrice=furniturePurchasedPrice.getText().toString();
                        issues=furnitureIssues.getText().toString();
                        description=furnitureDescription.getText().toString();
                        alsoIncluded=furnitureAlsoIncluded.getText().toString();
                        selectedYear=furnitureYearField.getText().toString();
                        extraDetailR="Null";
                        registrationYear="Null";
                        registrationCity="Null";
                        fuelType="Null";
                        kmsDriven="Null";
                        mileage="Null";
                        color="Null";
                        insurance="Null";
                        ownerNumber="Null";
                        // Material and quantity fill slots 30 and 31.
                        material=furnitureMaterial.getText().toString();
                        quantity=furnitureQuantity.getText().toString();
                        bookName="Null";
                        bookAuthor="Null";
                        bookFor="Null";
                        bookUses="Null";
                        gender="Null";
                        petAge="Null";
                        certifiedStatus="Null";
                        petType="Null";
                        extraDetailL="Null";
                        petBreed="Null";
                        petSpecialAttitude="Null";
                        buildingName="Null";
                        location="Null";
                        wantToRentOrSell="Null";
                        depositAmount="Null";
                        rentAmount="Null";
                        sellPrice="Null";
                        propertyArea="Null";
                        propertyType="Null";
                        unitType="Null";
                        unitView="Null";
                        facilities="Null";
                        furnishedStatus="Null";
                        nearbyPlaces="Null";
                        landType="Null";
                        //Seller Data
                        sellerName=sellerNameField.getText().toString();
                        sellerMobile=sellerMobileField.getText().toString();
                        sellerEmail=sellerEmailField.getText().toString();
                        sellerAddress=sellerAddressField.getText().toString();
                        //Location Data
                        country="India";
                        state="Karnataka";
                        city=cityField.getText().toString();
                        locality=localityField.getText().toString();
                        pincode=sellPincodeField.getText().toString();
                        new ExecuteTask().execute(encodedImages.get(0), encodedImages.get(1), encodedImages.get(2), encodedImages.get(3),
                                encodedImages.get(4), encodedImages.get(5),
                                productTitle, productName, brandName, modelName, expectedPrice, purchasedPrice,description, condition,
                                categoryId, subCategoryId, sellerName, customerType, sellerMobile,
                                sellerEmail, sellerAddress, country, state, city, locality, pincode, color,
                                insurance, ownerNumber, issues, material, quantity, bookAuthor, bookFor, bookUses, gender, petAge, certifiedStatus,
                                petBreed, petSpecialAttitude,buildingName, location,wantToRentOrSell, depositAmount,rentAmount,
                                expectedPrice,propertyType,propertyArea,unitType,unitView,facilities,furnishedStatus,
                                nearbyPlaces,landType,userUid,selectedYear, alsoIncluded, kmsDriven, mileage, fuelType);

                    }
                }


                      else if (categoryId.equals("4")){
                    // Book: every listed field, including the picker-filled year and book-for
                    // fields, reports with setError and the same message. The condition group is
                    // not checked here either.
                    if (bookProductTitle.getText().toString().trim().equals("")){
                        bookProductTitle.setError("Enter Your Product Title");
                    }else if (bookNameField.getText().toString().trim().equals("")){
                        bookNameField.setError("Enter Your Product Title");
                    }else if (bookAuthorField.getText().toString().trim().equals("")){
                        bookAuthorField.setError("Enter Your Product Title");
                    }else if (bookPurchasedPrice.getText().toString().trim().equals("")){
                        bookPurchasedPrice.setError("Enter Your Product Title");
                    }else if (bookExpectedPrice.getText().toString().trim().equals("")){
                        bookExpectedPrice.setError("Enter Your Product Title");
                    }else if (bookYearOfPurchase.getText().toString().trim().equals("")){
                        bookYearOfPurchase.setError("Enter Your Product Title");
                    }else if (bookForField.getText().toString().trim().equals("")){
                        bookForField.setError("Enter Your Product Title");
                    }else if (bookQuantity.getText().toString().trim().equals("")){
                        bookQuantity.setError("Enter Your Product Title");
                    }else if (bookDescription.getText().toString().trim().equals("")){
                        bookDescription.setError("Enter Your Product Title");
                    }else if (bookUsesField.getText().toString().trim().equals("")){
                        bookUsesField.setError("Enter Your Product Title");
                    }else if (encodedImages.size()<=0){
                        Toast.makeText(getActivity(),"Please Choose at least one Images",Toast.LENGTH_LONG).show();
                    }else if (encodedImages.size()>6){
                        Toast.makeText(getActivity(),"Images not Exceeding More than 6.",Toast.LENGTH_LONG).show();
                    }else {

                        progressDialog.show();
                        secondProgressDialog.show();
                        if (encodedImages.size()<6){
                            int valueSize=encodedImages.size();
                            for (int i=valueSize;i<6;i++){
                                encodedImages.add(i,"");
                            }
                        }
                        for (int j=0;j>encodedImages.size();j++) {
                            Log.d("LogImages", encodedImages.get(j));
                        }
                        // For Retrieve Book Data
                        productTitle=bookProductTitle.getText().toString();
                        // productName carries the book name to slot 7.
                        productName=bookNameField.getText().toString();
                        brandName="Null";
                        modelName="Null";
                        expectedPrice=bookExpectedPrice.getText().toString();
                        purchasedPrice=bookPurchasedPrice.getText().toString();
                        issues="Null";
                        description=bookDescription.getText().toString();
                        alsoIncluded=bookAlsoIncluded.getText().toString();
                        selectedYear=bookYearOfPurchase.getText().toString();
                        extraDetailR="Null";
                        registrationYear="Null";
                        registrationCity="Null";
                        fuelType="Null";
                        kmsDriven="Null";
                        mileage="Null";
                        color="Null";
                        insurance="Null";
                        ownerNumber="Null";
                        material="Null";
                        quantity=bookQuantity.getText().toString();
                        bookName=bookNameField.getText().toString();
                        // Author, book-for and uses go to slots 32 to 34.
                        bookAuthor=bookAuthorField.getText().toString();
                        bookFor=bookForField.getText().toString();
                        bookUses=bookUsesField.getText().toString();
                        gender="Null";
                        petAge="Null";
                        certifiedStatus="Null";
                        petType="Null";
                        extraDetailL="Null";
                        petBreed="Null";
                        petSpecialAttitude="Null";
                        buildingName="Null";
                        location="Null";
                        wantToRentOrSell="Null";
                        depositAmount="Null";
                        rentAmount="Null";
                        sellPrice="Null";
                        propertyArea="Null";
                        propertyType="Null";
                        unitType="Null";
                        unitView="Null";
                        facilities="Null";
                        furnishedStatus="Null";
                        nearbyPlaces="Null";
                        landType="Null";
                        //Seller Data
                        sellerName=sellerNameField.getText().toString();
                        sellerMobile=sellerMobileField.getText().toString();
                        sellerEmail=sellerEmailField.getText().toString();
                        sellerAddress=sellerAddressField.getText().toString();
                        //Location Data
                        country="India";
                        state="Karnataka";
                        city=cityField.getText().toString();
                        locality=localityField.getText().toString();
                        pincode=sellPincodeField.getText().toString();
                        new ExecuteTask().execute(encodedImages.get(0), encodedImages.get(1), encodedImages.get(2), encodedImages.get(3),
                                encodedImages.get(4), encodedImages.get(5),
                                productTitle, productName, brandName, modelName, expectedPrice, purchasedPrice,description, condition,
                                categoryId, subCategoryId, sellerName, customerType, sellerMobile,
                                sellerEmail, sellerAddress, country, state, city, locality, pincode, color,
                                insurance, ownerNumber, issues, material, quantity, bookAuthor, bookFor, bookUses, gender, petAge, certifiedStatus,
                                petBreed, petSpecialAttitude,buildingName, location,wantToRentOrSell, depositAmount,rentAmount,
                                expectedPrice,propertyType,propertyArea,unitType,unitView,facilities,furnishedStatus,
                                nearbyPlaces,landType,userUid,selectedYear, alsoIncluded, kmsDriven, mileage, fuelType);

                    }
                }

                //-------------------------------------fashon
                else if (categoryId.equals("5")){
                    // Fashion: neither the condition group nor the gender group is checked, so
                    // condition and gender go out as last set.
                    if(fashionProductTitle.getText().toString().trim().equals("")){
                        fashionProductTitle.setError("Please fill this field");
                    }else if (fashionBrandName.getText().toString().trim().equals("")){
                        fashionBrandName.setError("Please fill this field");
                    }else if (fashionPurchasedPrice.getText().toString().trim().equals("")){
                        fashionPurchasedPrice.setError("Please fill this field");
                    }else if (fashionExpectedPrice.getText().toString().trim().equals("")){
                        fashionExpectedPrice.setError("Please fill this field");
                    }else if (fashionYearOfPurchase.getText().toString().trim().equals("")){
                        Toast.makeText(getActivity(),"Please select year of purchase.",Toast.LENGTH_SHORT).show();
                    }else if (fashionDescription.getText().toString().trim().equals("")){
                        fashionDescription.setError("Please fill this field");
                    }else if (fashionCondition.getText().toString().trim().equals("")){
                        fashionCondition.setError("Please fill this field");
                    }else if (encodedImages.size()<=0){
                        Toast.makeText(getActivity(),"Please Choose at least one Images",Toast.LENGTH_LONG).show();
                    }else if (encodedImages.size()>6){
                        Toast.makeText(getActivity(),"Images not Exceeding More than 6.",Toast.LENGTH_LONG).show();
                    }else {

                        progressDialog.show();
                        secondProgressDialog.show();
                        if (encodedImages.size()<6){
                            int valueSize=encodedImages.size();
                            for (int i=valueSize;i<6;i++){
                                encodedImages.add(i,"");
                            }
                        }
                        for (int j=0;j>encodedImages.size();j++) {
                            Log.d("LogImages", encodedImages.get(j));
                        }
                        // For Retrieve Fashion Data
                        productTitle=fashionProductTitle.getText().toString();
                        productName="Null";
                        brandName=fashionBrandName.getText().toString();
                        modelName="Null";
                        expectedPrice=fashionExpectedPrice.getText().toString();
                        purchasedPrice=fashionPurchasedPrice.getText().toString();
                        // The free-text condition is sent in the issues slot (29), while the radio
                        // label travels as condition (13).
                        issues=fashionCondition.getText().toString();
                        description=fashionDescription.getText().toString();
                        alsoIncluded="Null";
                        selectedYear=fashionYearOfPurchase.getText().toString();
                        extraDetailR="Null";
                        registrationYear="Null";
                        registrationCity="Null";
                        fuelType="Null";
                        kmsDriven="Null";
                        mileage="Null";
                        color="Null";
                        insurance="Null";
                        ownerNumber="Null";
                        material="Null";
                        quantity="Null";
                        bookName="Null";
                        bookAuthor="Null";
                        bookFor="Null";
                        bookUses="Null";
                        petAge="Null";
                        certifiedStatus="Null";
                        petType="Null";
                        extraDetailL="Null";
                        petBreed="Null";
                        petSpecialAttitude="Null";
                        buildingName="Null";
                        location="Null";
                        wantToRentOrSell="Null";
                        depositAmount="Null";
                        rentAmount="Null";
                        sellPrice="Null";
                        propertyArea="Null";
                        propertyType="Null";
                        unitType="Null";
                        unitView="Null";
                        facilities="Null";
                        furnishedStatus="Null";
                        nearbyPlaces="Null";
                        landType="Null";
                        //Seller Data
                        sellerName=sellerNameField.getText().toString();
                        sellerMobile=sellerMobileField.getText().toString();
                        sellerEmail=sellerEmailField.getText().toString();
                        sellerAddress=sellerAddressField.getText().toString();
                        //Location Data
                        country="India";
                        state="Karnataka";
                        city=cityField.getText().toString();
                        locality=localityField.getText().toString();
                        pincode=sellPincodeField.getText().toString();
                        new ExecuteTask().execute(encodedImages.get(0), encodedImages.get(1), encodedImages.get(2), encodedImages.get(3),
                                encodedImages.get(4), encodedImages.get(5),
                                productTitle, productName, brandName, modelName, expectedPrice, purchasedPrice,description, condition,
                                categoryId, subCategoryId, sellerName, customerType, sellerMobile,
                                sellerEmail, sellerAddress, country, state, city, locality, pincode, color,
                                insurance, ownerNumber, issues, material, quantity, bookAuthor, bookFor, bookUses, gender, petAge, certifiedStatus,
                                petBreed, petSpecialAttitude,buildingName, location,wantToRentOrSell, depositAmount,rentAmount,
                                expectedPrice,propertyType,propertyArea,unitType,unitView,facilities,furnishedStatus,
                                nearbyPlaces,landType,userUid,selectedYear, alsoIncluded, kmsDriven, mileage, fuelType);

                    }

                }


                       //for Pets category
                else if (categoryId.equals("6")){
                    // Pets: rows hidden by the subcategory listener are skipped by the visibility
                    // tests, so the four service kinds need only title, price and description.
                    if (petTitle.getText().toString().trim().equals("")){
                        petTitle.setError("Please fill this field");
                    }else if (petAgeLayout.getVisibility()==View.VISIBLE && petAgeField.getText().toString().trim().equals("")){
                        petAgeField.setError("Please fill this field");
                    }else if(petBreedLayout.getVisibility()==View.VISIBLE && petBreedField.getText().toString().trim().equals("")){
                        petBreedField.setError("Please fill this field");
                    }else if(petColorLayout.getVisibility()==View.VISIBLE && petColorField.getText().toString().trim().equals("")){
                        Toast.makeText(getActivity(),"Please select pet color",Toast.LENGTH_LONG).show();
                    }else if (petPriceField.getText().toString().trim().equals("")){
                        petPriceField.setError("Please fill this field");
                    }else if (petSpecialAttitudeLayout.getVisibility()==View.VISIBLE && petSpecialAttitudeField.getText().toString().trim().equals("")){
                        petSpecialAttitudeField.setError("Please fill this field");
                    }else if (petDescriptionField.getText().toString().trim().equals("")){
                        petDescriptionField.setError("Please fill this field");
                    }else if (encodedImages.size()<=0){
                        Toast.makeText(getActivity(),"Please Choose at least one Images",Toast.LENGTH_LONG).show();
                    }else if (encodedImages.size()>6){
                        Toast.makeText(getActivity(),"Images not Exceeding More than 6.",Toast.LENGTH_LONG).show();
                    }else {

                        progressDialog.show();
                        secondProgressDialog.show();
                        if (encodedImages.size()<6){
                            int valueSize=encodedImages.size();
                            for (int i=valueSize;i<6;i++){
                                encodedImages.add(i,"");
                            }
                        }
                        for (int j=0;j>encodedImages.size();j++) {
                            Log.d("LogImages", encodedImages.get(j));
                        }
                        // For Retrieve Pet Data
                       productTitle=petTitle.getText().toString();
                        productName="Null";
                        brandName="Null";
                        modelName="Null";
                        // The pet price is sent as expectedPrice and so reaches the server at slot
                        // 45 as sellPrice.
                        expectedPrice=petPriceField.getText().toString();
                        purchasedPrice="Null";
                        issues="Null";
                        description=petDescriptionField.getText().toString();
                        alsoIncluded="Null";
                        selectedYear="Null";
                        extraDetailR="Null";
                        registrationYear="Null";
                        registrationCity="Null";
                        fuelType="Null";
                        kmsDriven="Null";
                        mileage="Null";
                        insurance="Null";
                        ownerNumber="Null";
                        material="Null";
                        quantity="Null";
                        bookName="Null";
                        bookAuthor="Null";
                        bookFor="Null";
                        bookUses="Null";
                          // Compared against the same four service names the subcategory listener
                          // uses, so the values sent match the rows that were visible.
                          if (subCategoryName.equals("Petcare")||subCategoryName.equals("Pet Clinic")||
                            subCategoryName.equals("Pet Food")||subCategoryName.equals("Pet Accessories")){
                              gender="Null";
                              petAge="Null";
                              certifiedStatus="Null";
                              petType="Null";
                              color="Null";
                              petBreed="Null";
                              petSpecialAttitude="Null";

                        }else {
                              // For animal listings, gender and certifiedStatus are not assigned
                              // here. They keep their current values, set by their radio groups or
                              // by an earlier submit.
                              petAge=petAgeField.getText().toString();
                              petType=petTypeField.getText().toString();
                              color=petColorField.getText().toString();
                              petBreed=petBreedField.getText().toString();
                              petSpecialAttitude=petSpecialAttitudeField.getText().toString();
                        }
                        buildingName="Null";
                        location="Null";
                        wantToRentOrSell="Null";
                        depositAmount="Null";
                        rentAmount="Null";
                        sellPrice="Null";
                        propertyArea="Null";
                        propertyType="Null";
                        unitType="Null";
                        unitView="Null";
                        facilities="Null";
                        furnishedStatus="Null";
                        nearbyPlaces="Null";
                        landType="Null";
                        //Seller Data
                        sellerName=sellerNameField.getText().toString();
                        sellerMobile=sellerMobileField.getText().toString();
                        sellerEmail=sellerEmailField.getText().toString();
                        sellerAddress=sellerAddressField.getText().toString();
                        //Location Data
                        country="India";
                        state="Karnataka";
                        city=cityField.getText().toString();
                        locality=localityField.getText().toString();
                        pincode=sellPincodeField.getText().toString();
                        new ExecuteTask().execute(encodedImages.get(0), encodedImages.get(1), encodedImages.get(2), encodedImages.get(3),
                                encodedImages.get(4), encodedImages.get(5),
                                productTitle, productName, brandName, modelName, expectedPrice, purchasedPrice,description, condition,
                                categoryId, subCategoryId, sellerName, customerType, sellerMobile,
                                sellerEmail, sellerAddress, country, state, city, locality, pincode, color,
                                insurance, ownerNumber, issues, material, quantity, bookAuthor, bookFor, bookUses, gender, petAge, certifiedStatus,
                                petBreed, petSpecialAttitude,buildingName, location,wantToRentOrSell, depositAmount,rentAmount,
                                expectedPrice,propertyType,propertyArea,unitType,unitView,facilities,furnishedStatus,
                                nearbyPlaces,landType,userUid,selectedYear, alsoIncluded, kmsDriven, mileage, fuelType);

                    }


                }
                //for Real Estate Category
                else if (categoryId.equals("7")){
                  // An empty rent, deposit or sell price is marked and stops the submit here,
                  // before the else-if chain below.
                  if (subCategoryId.equals("65")){
                     if (realEstateRent.getText().toString().trim().equals("")){
                         realEstateRent.setError("Please fill this field");
                         return;
                     }
                     if(realEstateDeposit.getText().toString().trim().equals("")){
                         realEstateDeposit.setError("Please fill this field");
                         return;
                     }
                  }else {
                      if (realEstateSellPriceField.getText().toString().trim().equals("")){
                          realEstateSellPriceField.setError("Please fill this field");
                          return;
                      }
                  }
                    Log.d("SellFrag","ReadEstate"+subCategoryId);
                  // After the price checks, the remaining rows are checked in screen order. This
                  // branch has no image count check: with none picked, padding sends six empty
                  // image values, and with more than six only the first six are passed.
                  if (realEstateAdTitle.getText().toString().trim().equals("")){
                      realEstateAdTitle.setError("Please fill this field");
                  }else if (realEstateBuildingName.getText().toString().trim().equals("")){
                      realEstateBuildingName.setError("Please fill this field");
                  }else if (realEstateLocation.getText().toString().trim().equals("")){
                      realEstateLocation.setError("Please fill this field");
                  }else if (realEstatePropertyTypeField.getText().toString().trim().equals("")){
                      Toast.makeText(getActivity(),"Please Select property type",Toast.LENGTH_SHORT).show();

                  }else if (realEstatePropertyAreaField.getText().toString().trim().equals("")){
                      realEstatePropertyAreaField.setError("Please fill this field");
                  }else if (realEstateLandTypeField.getText().toString().trim().equals("")){
                      Toast.makeText(getActivity(),"Please Select type of land",Toast.LENGTH_SHORT).show();
                  }else if (realEstateUnitTypeField.getText().toString().trim().equals("")){
                      realEstateUnitTypeField.setError("Please fill this field");
                  }else if (realEstateUnitViewField.getText().toString().trim().equals("")){
                      Toast.makeText(getActivity(),"Please Select Unit View",Toast.LENGTH_SHORT).show();
                  }else if (realEstateAmenities.getText().toString().trim().equals("")){
                      Toast.makeText(getActivity(),"Please Select Facilities",Toast.LENGTH_SHORT).show();
                  }else if (realEstateDescription.getText().toString().trim().equals("")){
                      realEstateDescription.setError("Please fill this field");
                  }else if (realEstateNearby.getText().toString().trim().equals("")){
                      realEstateNearby.setError("Please fill this field");
                  }
                  else {

                      progressDialog.show();
                      secondProgressDialog.show();
                      if (encodedImages.size()<6){
                          int valueSize=encodedImages.size();
                          for (int i=valueSize;i<6;i++){
                              encodedImages.add(i,"");
                          }
                      }
                      for (int j=0;j>encodedImages.size();j++) {
                          Log.d("LogImages", encodedImages.get(j));
                      }
                      // For Retrieve RealEstate Data
                      productTitle=realEstateAdTitle.getText().toString();
                      productName="Null";
                      brandName="Null";
                      modelName="Null";
                      // expectedPrice is "Null" for real estate. The value posted at slot 45 is
                      // sellPrice instead.
                      expectedPrice="Null";
                      purchasedPrice="Null";
                      issues="Null";
                      description=realEstateDescription.getText().toString();
                      alsoIncluded="Null";
                      selectedYear="Null";
                      extraDetailR="Null";
                      registrationYear="Null";
                      registrationCity="Null";
                      fuelType="Null";
                      kmsDriven="Null";
                      mileage="Null";
                      color="Null";
                      insurance="Null";
                      ownerNumber="Null";
                      material="Null";
                      quantity="Null";
                      bookName="Null";
                      bookAuthor="Null";
                      bookFor="Null";
                      bookUses="Null";
                      petAge="Null";
                      certifiedStatus="Null";
                      petType="Null";
                      extraDetailL="Null";
                      petBreed="Null";
                      petSpecialAttitude="Null";

                      buildingName=realEstateBuildingName.getText().toString();
                      location=realEstateLocation.getText().toString();
                      if (subCategoryId.equals("65")){
                          // For rentals, sellPrice is a Java null rather than the "Null" text used
                          // elsewhere, and that null is what is passed at slot 45.
                          sellPrice=null;
                          depositAmount=realEstateDeposit.getText().toString();
                          rentAmount=realEstateRent.getText().toString();

                      }else {
                          depositAmount="Null";
                          rentAmount="Null";
                          sellPrice=realEstateSellPriceField.getText().toString();
                      }

                      propertyType=realEstatePropertyTypeField.getText().toString();
                      propertyArea=realEstatePropertyAreaField.getText().toString();
                      unitType=realEstateUnitTypeField.getText().toString();
                      unitView=realEstateUnitViewField.getText().toString();
                      facilities=realEstateAmenities.getText().toString();
                      landType=realEstateLandTypeField.getText().toString();
                      nearbyPlaces=realEstateNearby.getText().toString();
                      //Seller Data
                      sellerName=sellerNameField.getText().toString();
                      sellerMobile=sellerMobileField.getText().toString();
                      sellerEmail=sellerEmailField.getText().toString();
                      sellerAddress=sellerAddressField.getText().toString();
                      //Location Data
                      country="India";
                      state="Karnataka";
                      city=cityField.getText().toString();
                      locality=localityField.getText().toString();
                      pincode=sellPincodeField.getText().toString();
                      // Passes sellPrice at slot 45, where the other branches pass expectedPrice.
                      new ExecuteTask().execute(encodedImages.get(0), encodedImages.get(1), encodedImages.get(2), encodedImages.get(3),
                              encodedImages.get(4), encodedImages.get(5),
                              productTitle, productName, brandName, modelName, expectedPrice, purchasedPrice,description, condition,
                              categoryId, subCategoryId, sellerName, customerType, sellerMobile,
                              sellerEmail, sellerAddress, country, state, city, locality, pincode, color,
                              insurance, ownerNumber, issues, material, quantity, bookAuthor, bookFor, bookUses, gender, petAge, certifiedStatus,
                              petBreed, petSpecialAttitude,buildingName, location,wantToRentOrSell, depositAmount,rentAmount,
                              sellPrice,propertyType,propertyArea,unitType,unitView,facilities,furnishedStatus,
                              nearbyPlaces,landType,userUid,selectedYear, alsoIncluded, kmsDriven, mileage, fuelType);

                  }
              }

            }

        });

        electYearOfPurchase=(CustomEditText)rootView.findViewById(R.id.editElectYearofPurchase);
        furnitureYearField=(CustomEditText)rootView.findViewById(R.id.editFurnitureYearofPurchase);
        bookYearOfPurchase=(CustomEditText)rootView.findViewById(R.id.editBookYearofPurchase);
        fashionYearOfPurchase=(CustomEditText)rootView.findViewById(R.id.editFashionYearofPurchase);
        carRegistrationYear=(CustomEditText)rootView.findViewById(R.id.edtCarYearofRegistration);
        electAlsoIncluded=(CustomEditText)rootView.findViewById(R.id.editElectAlsoIncluded);
        carFuelType=(CustomEditText)rootView.findViewById(R.id.edtCarFuelType);
        carColor=(CustomEditText)rootView.findViewById(R.id.edtCarColor);
        carInsurance=(CustomEditText)rootView.findViewById(R.id.edtCarInsurance);
        furnitureMaterial=(CustomEditText)rootView.findViewById(R.id.editFurnitureMaterial);
        furnitureQuantity=(CustomEditText)rootView.findViewById(R.id.editFurnitureQuantity);
        bookForField=(CustomEditText)rootView.findViewById(R.id.editBookFor);
        // jobTypeField is bound only here, before its click and focus listeners are attached
        // below.
        jobTypeField=(CustomEditText)rootView.findViewById(R.id.edit_JobType);
        realEstatePropertyTypeField=(CustomEditText)rootView.findViewById(R.id.edtRealEstatePropertyType);
        realEstateLandTypeField=(CustomEditText)rootView.findViewById(R.id.edtRealEstatePTypeofLand);
        realEstateAmenities=(CustomEditText)rootView.findViewById(R.id.edtRealEstateAmenties);
        realEstateUnitViewField=(CustomEditText)rootView.findViewById(R.id.edtRealEstateUnitView);
        petTypeField=(CustomEditText)rootView.findViewById(R.id.edit_petType);

        // category section layouts
        mobilePhonesSection=(LinearLayout)rootView.findViewById(R.id.mobileLayout);
        // The section layouts are bound after the spinner listeners were attached. Those listeners
        // touch these layouts only when a selection arrives, which happens after this method
        // returns.
        electronicsSection=(LinearLayout)rootView.findViewById(R.id.electronicLayout);
        realEstateSection=(LinearLayout)rootView.findViewById(R.id.realEstateLayout);
        jobsSection=(LinearLayout)rootView.findViewById(R.id.jobLayout);
        carAndBikeLayout=(LinearLayout)rootView.findViewById(R.id.carandbikeView);
        furnitureLayout=(LinearLayout)rootView.findViewById(R.id.furnitureView);
        bookLayout=(LinearLayout)rootView.findViewById(R.id.bookView);
        petColorField=(CustomEditText)rootView.findViewById(R.id.edit_petColor);
        fashionLayout=(LinearLayout)rootView.findViewById(R.id.fashionView);
        petLayout=(LinearLayout)rootView.findViewById(R.id.petView);
        realEstateRentalDetailLayout=(LinearLayout)rootView.findViewById(R.id.realEstateRentalDetail);
        realEstateExpPriceLayout=(LinearLayout)rootView.findViewById(R.id.realEstateExpPriceDetail);
        offeringLayout=(LinearLayout)rootView.findViewById(R.id.offeringview);
        seekingLayout=(LinearLayout)rootView.findViewById(R.id.seekingview);
        realEstateFurnishedLayout=(LinearLayout)rootView.findViewById(R.id.realEstateFurnished);
        realEstatePropertyTypeLayout=(LinearLayout)rootView.findViewById(R.id.realEstatePropertyType);
        realEstatePropertyAreaLayout=(LinearLayout)rootView.findViewById(R.id.realEstatePropertyInSqFt);
        realEstateLandTypeLayout=(LinearLayout)rootView.findViewById(R.id.realEstateTypeOfLand);
        realEstateUnitTypeLayout=(LinearLayout)rootView.findViewById(R.id.realEstateUnitType);
        realEstateUnitViewLayout=(LinearLayout)rootView.findViewById(R.id.realEstateUnitView);
        realEstateFacilitiesLayout=(LinearLayout)rootView.findViewById(R.id.realEstateFacilities);
        petAgeLayout=(LinearLayout)rootView.findViewById(R.id.pet_age_layout);
        petBreedLayout=(LinearLayout)rootView.findViewById(R.id.pet_breed_layout);
        buyOrSellLayout=(LinearLayout)rootView.findViewById(R.id.buyorselLayout);
        petGenderSection=(LinearLayout)rootView.findViewById(R.id.pet_price_layout);
        certifiedPetsLayout=(LinearLayout)rootView.findViewById(R.id.certified_pets_layout);
        petColorLayout=(LinearLayout)rootView.findViewById(R.id.pet_color_layout);
        petSpecialAttitudeLayout=(LinearLayout)rootView.findViewById(R.id.pet_specialattidue_layout);
        petAccessorySection=(LinearLayout)rootView.findViewById(R.id.pet_description_layout);
        // Pet sub-rows start hidden. The subcategory listener shows them according to the pet
        // kind.
        petAgeLayout.setVisibility(View.GONE);
        petBreedLayout.setVisibility(View.GONE);
        buyOrSellLayout.setVisibility(View.GONE);
        petGenderSection.setVisibility(View.GONE);
        certifiedPetsLayout.setVisibility(View.GONE);
        petColorLayout.setVisibility(View.GONE);
        petSpecialAttitudeLayout.setVisibility(View.GONE);
        petAccessorySection.setVisibility(View.GONE);

        // photo picker layouts
        addNewPhotosLayout=(LinearLayout)rootView.findViewById(R.id.addNewPhotos);
        openPickerLayout=(LinearLayout)rootView.findViewById(R.id.openPicker);
        addPhotosLayout=(LinearLayout)rootView.findViewById(R.id.add_photos_layout);
        // The photo rows start hidden and are shown by showUriList once images are picked.
        addNewPhotosLayout.setVisibility(View.GONE);
        addPhotosLayout.setVisibility(View.GONE);
        openGalleryButton=(Button)rootView.findViewById(R.id.open_gallery);
        jobTypeGroup=(RadioGroup)rootView.findViewById(R.id.jobType);
        offeringLayout.setVisibility(View.VISIBLE);
        seekingLayout.setVisibility(View.GONE);
        realEstateFurnishedLayout.setVisibility(View.GONE);
        realEstatePropertyTypeLayout.setVisibility(View.GONE);
        realEstatePropertyAreaLayout.setVisibility(View.GONE);
        realEstateLandTypeLayout.setVisibility(View.GONE);
        realEstateUnitTypeLayout.setVisibility(View.GONE);
        realEstateUnitViewLayout.setVisibility(View.GONE);
        realEstateFacilitiesLayout.setVisibility(View.GONE);
        // Default view: the mobile section is visible and the other eight are hidden until a
        // subcategory selection changes them.
        mobilePhonesSection.setVisibility(View.VISIBLE);
        electronicsSection.setVisibility(View.GONE);
        realEstateSection.setVisibility(View.GONE);
        jobsSection.setVisibility(View.GONE);
        carAndBikeLayout.setVisibility(View.GONE);
        furnitureLayout.setVisibility(View.GONE);
        bookLayout.setVisibility(View.GONE);
        fashionLayout.setVisibility(View.GONE);
        petLayout.setVisibility(View.GONE);

        // initialize for mobile purchase year
        mobileYearOfPurchase.setOnClickListener(this);
        // Each picker field gets both listeners, so a tap and a focus gain both lead to its list.
        mobileYearOfPurchase.setOnFocusChangeListener(this);

        // initialize for electronic purchase year
        electYearOfPurchase.setOnClickListener(this);
        electYearOfPurchase.setOnFocusChangeListener(this);

        //initialize for furniture purchase year
        furnitureYearField.setOnClickListener(this);
        furnitureYearField.setOnFocusChangeListener(this);

        // initialize for book purchase
        bookYearOfPurchase.setOnClickListener(this);
        bookYearOfPurchase.setOnFocusChangeListener(this);

        // intialize for fashion purchased year
        fashionYearOfPurchase.setOnClickListener(this);
        fashionYearOfPurchase.setOnFocusChangeListener(this);

        // intialize for car year of registration
        carRegistrationYear.setOnClickListener(this);
        carRegistrationYear.setOnFocusChangeListener(this);

        // intialize for mobile included list
        mobileAlsoIncluded.setOnClickListener(this);
        mobileAlsoIncluded.setOnFocusChangeListener(this);

        // intialize for car fuel type
        carFuelType.setOnClickListener(this);
        carFuelType.setOnFocusChangeListener(this);

        // intialize for car color type
        carColor.setOnClickListener(this);
        carColor.setOnFocusChangeListener(this);

        // intialize for insurance
        carInsurance.setOnClickListener(this);
        carInsurance.setOnFocusChangeListener(this);

        // initialize for furniture meterial
        furnitureMaterial.setOnClickListener(this);
        furnitureMaterial.setOnFocusChangeListener(this);

        // intialize for book baought
        bookForField.setOnClickListener(this);
        bookForField.setOnFocusChangeListener(this);

        // initialize for job type
        jobTypeField.setOnClickListener(this);
        jobTypeField.setOnFocusChangeListener(this);

        //initialize for real estate type of land
        realEstateLandTypeField.setOnClickListener(this);
        realEstateLandTypeField.setOnFocusChangeListener(this);

        //intialize for real estate property type
        realEstatePropertyTypeField.setOnClickListener(this);
        realEstatePropertyTypeField.setOnFocusChangeListener(this);

        // initialize for real estate Ameties
        realEstateAmenities.setOnClickListener(this);
        realEstateAmenities.setOnFocusChangeListener(this);

        //initialize for real estate uint view
        realEstateUnitViewField.setOnClickListener(this);
        realEstateUnitViewField.setOnFocusChangeListener(this);

        //initalize for pet type

        petTypeField.setOnClickListener(this);
        petTypeField.setOnFocusChangeListener(this);

        //initializer for pet color
        petColorField.setOnClickListener(this);
        petColorField.setOnFocusChangeListener(this);

        // initialize images view
        mGlideRequestManager = Glide.with(this);
        // imageView is hidden by showUriList once images are picked.
        imageView = (ImageView) rootView.findViewById(R.id.iv_image);
        mSelectedImagesContainer = (ViewGroup) rootView.findViewById(R.id.selected_photos_container);


        // Needs rootView and the photo buttons inside it, so it runs after inflation and binding.
        setMultiShowButton();



        return rootView;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Each field opens its picker only when it gains focus (hasFocus is true). Losing focus does
        // nothing, so leaving a field never reopens a list.
        switch (view.getId()){
            //Electronics layout Fragment
            case R.id.editElectYearofPurchase:{
                // Covers the same picker ids as onClick, apart from R.id.category.
                if(hasFocus)
                    getYears();
            }break;

            //Furniture layout Fragment
            case R.id.editFurnitureMaterial:{
                if(hasFocus)
                    getFurnitureMaterial();
            }break;

            case R.id.editFurnitureYearofPurchase:{
                if(hasFocus)
                    getYears();
            }break;

            //Fashion Layout Fragment

            case R.id.editFashionYearofPurchase:{
                if(hasFocus)
                    getYears();
            }
            break;


            //Mobile Fragment
            case R.id.editMobYearofPurchase:{
                if(hasFocus)
                    getYears();
            }break;

            case R.id.editMobAlsoIncluded:{
                if(hasFocus)
                    getMobileAlsoInclude();
            }break;

            //Job Fragment

            case R.id.edit_JobType:{
                if(hasFocus)
                    getJobType();
            }break;

            //Real Estate Fragment

            case R.id.edtRealEstatePropertyType:{
                if(hasFocus)
                    getPropertyType();
            }break;

            case R.id.edtRealEstatePTypeofLand:{
                if(hasFocus)
                    getTypeOfLand();
            }break;

            case R.id.edtRealEstateUnitView:{
                if(hasFocus)
                    getUnitView();
            }break;

            case R.id.edtRealEstateAmenties:{
                if(hasFocus)
                    getFacilities();
            }break;

            //Car Fragment

            case R.id.edtCarYearofRegistration:{
                if(hasFocus)
                    getYears();
            }break;

            case R.id.edtCarFuelType:{
                if(hasFocus)
                    getFuelTypes();
            }break;

            case R.id.edtCarColor:{
                if(hasFocus)
                    getColorList();
            }break;

            case R.id.edtCarInsurance:{
                if(hasFocus)
                    getCalendarView();
            }break;

            //Book Fragment

            case R.id.editBookYearofPurchase:{
                if(hasFocus)
                    getYears();
            }break;


            case R.id.editBookFor:{
                if(hasFocus)
                    getBookType();
            }break;

            //Pet Fragment

            case R.id.edit_petType:{
                if(hasFocus)
                    getPetType();
            }break;

            case R.id.edit_petColor:{
                if(hasFocus)
                    getColorList();
            }break;

        }
    }

    // Reads the whole response body as one string; returns "" on any error
    public String readResponse(HttpResponse res) {
        InputStream is=null;
        String return_text="";
        try {
            // The body is read line by line. readLine drops line breaks, so a multi-line body
            // comes back joined without them; a body of "{", a line break, and "}" becomes "{}".
            is=res.getEntity().getContent();

            BufferedReader reader=new BufferedReader(new InputStreamReader(is));
            StringBuffer sb=new StringBuffer();
            String line="";
            while ((line=reader.readLine())!=null)
            {
                sb.append(line);
            }
            return_text=sb.toString();
        } catch (Exception e)
        {

        }
        return return_text;
    }

    /**
     * Adapter for both spinners. It keeps the list it was given, not a copy, so it keeps showing
     * that list even after the fragment's field is replaced. Each row shows only the model's name.
     */
    public class SellCategoryAdapter extends BaseAdapter {
        private ImageLoader imageLoader;
        Context context;
        List<BuyCategoryModel> categories;

        public SellCategoryAdapter(Context context, List<BuyCategoryModel> categories) {
            this.context = context;
            this.categories = categories;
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
            // The position doubles as the row id.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            SellYourFragmentNew.SellCategoryAdapter.ViewHolder holder = null;
            BuyCategoryModel model = categories.get(position);

            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A recycled row reuses the ViewHolder stored in its tag, which skips the findViewById
            // call.
            if (view == null) {
                view = layoutInflater.inflate(R.layout.list_item_profile, null);
                holder = new SellYourFragmentNew.SellCategoryAdapter.ViewHolder();
                holder.nameView = (TextView) view.findViewById(R.id.textView);

                view.setTag(holder);
            } else {
                holder = (SellYourFragmentNew.SellCategoryAdapter.ViewHolder) view.getTag();
            }

            holder.nameView.setText(model.getName());


            return view;
        }

        private class ViewHolder {

            TextView nameView;
            public NetworkImageView imageView;

        }
    }


    /**
     * A raw AsyncTask: doInBackground calls PostData off the main thread, and onPostExecute passes
     * the body string to handleResponse on the main thread. Each submit creates a new task,
     * because an AsyncTask instance can be executed only once.
     */
    private class ExecuteTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            // The raw task gets its strings as an Object[], so they are copied into a String[].
            return sendRequest(Arrays.copyOf(params, params.length, String[].class));
        }

        @Override
        protected void onPostExecute(Object result) {
            // The result is "" when PostData or readResponse failed.
            handleResponse((String) result);
        }

        protected String sendRequest(String... param) {
            return PostData(param);
        }

        /**
         * Parses the body as JSON and reads the "response" string. "200" shows success and
         * replaces this form with the home fragment. "201" reports invalid data. Any other code,
         * or a parse failure, reports an error and keeps the form. Once past the isAdded check,
         * every path dismisses both progress dialogs.
         */
        protected void handleResponse(String res) {

            // The user may have left the form while it posted; then there is nothing to show.
            if (!isAdded()) {
                return;
            }
            progressDialog.dismiss();
            // res is never null here: PostData and readResponse both start from "" and return that
            // on failure.
            Log.d("LogRes", res);
            JSONObject jobj;
            String response = "";
            try {
                // An empty body from a failed request makes this constructor throw, so network
                // failures end in the catch below.
                jobj = new JSONObject(res);
                response = jobj.getString("response");
                Log.d("LogResponse", response);

                if (response.equals("200")) {
                    Toast.makeText(getActivity(),"Success",Toast.LENGTH_SHORT).show();
                    secondProgressDialog.dismiss();
                    Fragment homeFragment = new NewHomePage();
                    // popBackStack only queues the pop. It runs after this method returns,
                    // together with the replace transaction committed just below.
                    getActivity().getSupportFragmentManager().popBackStack();
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.content_main, homeFragment);
                    fragmentTransaction.commit();
                }else if(response.equals("201"))
                {
                    Toast.makeText(getActivity(),"Invalid Data",Toast.LENGTH_SHORT).show();
                    secondProgressDialog.dismiss();
                }else
                {
                    Toast.makeText(getActivity(),"Some Error Occur",Toast.LENGTH_SHORT).show();
                    secondProgressDialog.dismiss();
                }

            } catch (JSONException e) {
                // A body that is not JSON or has no status is reported like any other error.
                e.printStackTrace();
                Toast.makeText(getActivity(),"Some Error Occur",Toast.LENGTH_SHORT).show();
                secondProgressDialog.dismiss();
            }
        }
    }
}
