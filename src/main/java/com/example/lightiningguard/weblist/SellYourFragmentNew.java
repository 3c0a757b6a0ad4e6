package com.example.lightiningguard.weblist;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.RequestManager;
import com.example.lightiningguard.weblist.Models.BuyCategoryModel;
import com.example.lightiningguard.weblist.Utils.CustomEditText;

import dmax.dialog.SpotsDialog;
import java.util.ArrayList;
import java.util.regex.Pattern;
import org.json.JSONObject;

/**
 * Fragment for the sell form. It acts as the click and focus listener for its own views, loads
 * categories and sub categories with Volley, and opens pick dialogs that write the chosen value
 * into a form field.
 */
public class SellYourFragmentNew extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {

    // Progress dialogs
    SpotsDialog progressDialog, secondProgressDialog;

    // Members
    ImageView imageView;
    View rootView;
    Spinner categorySpinner, subCategorySpinner;
    Button actionButton, submitButton;

    EditText inputField;

    ArrayList<String> categoryNames, subCategoryNames;

    // String values
    String userUid, categoryName, subCategoryName, subCategoryId;
    String sellerName, sellerMobile, sellerEmail, sellerAddress, country, state, city, pincode, locality, certifiedStatus, gender, jobType;
    String petType, petAge, petBreed, certifiedPets, petSpecialAttitude;
    String bookAuthor, bookName, bookFor, bookUses;
    String registrationCity, fuelType, kmsDriven, mileage, color, insurance, ownerNumber;
    String mobileTitle, mobileName, mobileBrand, mobileModelName, purchasePrice, expectPrice, yearOfPurchase, alsoInclude, issues;
    String appliance, electTitle, electName, electPrice, electPurchasePrice, electYearOfPurchase, electAlsoInclude, electIssue;
    String buildingName, location, expectedPrice, purchasedPrice, propertyType, propertyArea, unitType, unitView, facilities, description;
    String customerType;

    // Category id and the sub category request url built from it
    String categoryId, subCategoryRequestUrl;

    // Land type the property type list depends on
    String landType;

    // Seller fields
    CustomEditText sellerNameField, sellerMobileField, sellerEmailField, sellerAddressField;
    CustomEditText cityField, localityField, sellPincodeField;
    CustomEditText jobTypeField;

    // Mobile and electronics fields
    CustomEditText mobileProductTitle, mobileProductName, mobileBrandName, mobileModel, mobilePurchasedPrice, mobileExpectedPrice, mobileYearOfPurchase, mobileAlsoIncluded, mobileDescription, mobileIssues;
    CustomEditText electProductTitle, electProductName, electPurchasedPrice, electExpectedPrice, electYearOfPurchase, electAppliance, electAlsoIncluded, electDescription, electIssues;

    // Cars
    CustomEditText carProductTitle, carProductName, carBrandName, carRegistrationYear, carRegistrationCity, carModel;
    CustomEditText petTypeField;
    CustomEditText carExpectedPrice;
    CustomEditText realEstateLandTypeField;
    CustomEditText carPurchasedPrice, carFuelType;
    CustomEditText facilitiesField;
    CustomEditText carKmsDriven, carMileage, carColor, carInsurance, carDescription, carIssue, carAlsoIncluded;

    CustomEditText furnitureProductTitle;

    CustomEditText petTitle, petAgeField, petBreedField, petColorField, petPriceField, detailField, petDescriptionField;

    // Real estate fields
    CustomEditText realEstateAdTitle, realEstateBuildingName, realEstateLocation, realEstateSellPriceField;

    // Furniture fields
    CustomEditText furnitureNameField, furnitureCategoryField, furnitureBrandField, furnitureModelField, furnitureYearField, furnitureMaterialField;
    CustomEditText furniturePurchasePriceField, furnitureExpectedPriceField, furnitureAlsoIncludedField, furnitureIssueField, furnitureDescriptionField;

    // Book fields
    CustomEditText bookTitleField, bookAuthorField, bookForField, bookEditionField, bookCoverField, bookUsesField, bookPriceField;

    // Fashion fields
    CustomEditText fashionDescriptionField, fashionConditionField, fashionTitleField, fashionBrandField, fashionPriceField, fashionSizeField, fashionColorField, fashionMaterialField;

    CustomEditText realEstateRent, realEstateDeposit;
    CustomEditText realEstatePropertyTypeField, realEstatePropertyAreaField, realEstateUnitTypeField, realEstateUnitViewField;
    CustomEditText realEstateAmenities, realEstateDescription, realEstateNearby, realEstateFloorField;

    private ViewGroup mSelectedImagesContainer;

    private ArrayAdapter subarrayAdapter;

    ArrayList<String> itemNames, items, optionNames, colors, fuelTypes, pendingList, selectionList;

    // Option lists shown in the pick dialogs
    ArrayList<String> materialList, imageList, landTypes, propertyTypes, petTypes;

    ArrayList<BuyCategoryModel> categoryList, subCategoryList;

    LinearLayout seekingLayout, offeringLayout;

    public RequestManager mGlideRequestManager;

    Pattern emailPattern = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" + "\\@" + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" + "(" + "\\." + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" + ")+");

    // Urls
    String categoryUrl = "http://www.marketplace.example/api/bs-category-api.php";
    /**
     * Ends in "id=" so the category id can be appended straight after it.
     */
    String subCategoryUrl = "http://www.marketplace.example/api/bs-sub-category-api.php?id=";


    // Selected radio button
    RadioButton selectedRadioButton;
    RadioGroup customerTypeGroup, mobileConditionGroup, electronicsConditionGroup, realEstateFurnishedGroup, carConditionGroup, furnitureConditionGroup, certifiedPetsGroup, bookConditionGroup, fashionGenderGroup, fashionConditionGroup, jobTypeGroup, petGenderGroup;


    // Layouts
    LinearLayout bookLayout, certifiedPetsLayout, mobilePhonesSection, jobsSection, electronicsSection, sevenCategorySection, addPhotosLayout;
    LinearLayout carAndBikeLayout, furnitureLayout, containerLayout, petAccessorySection, petAgeLayout, petBreedLayout, petColorLayout, petSpecialAttitudeLayout, subCategoryLayout;
    LinearLayout buyOrSellLayout, petLayout, realEstateLandTypeLayout, realEstateUnitTypeLayout, realEstateUnitViewLayout, realEstatePropertyTypeLayout, realEstateFacilitiesLayout;
    LinearLayout fashionLayout, realEstateRentalDetailLayout, realEstateExpPriceLayout, realEstateFurnishedLayout, realEstatePropertyAreaLayout, addNewPhotosLayout;
    LinearLayout petGenderSection, imageContainerLayout;


    // Listener for the date picker dialog; the picker's month is zero-based.
    private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int i, int i1, int i2) {
            // The month is shifted to the 1-based form before showDate sees it, so a pick in March
            // arrives as 2 and is passed on as 3.
            showDate(i, i1 + 1, i2);
        }
    };

    private void getCategoryData() {
        // Reset before the request goes out. If the request fails, the error listener does nothing
        // and the list stays empty.
        categoryList = new ArrayList<>();

        // With a null request body, this Volley constructor sends a GET, and the listener runs on
        // the main thread.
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

        // Each call builds a new Volley queue instead of sharing one.
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(jsonObjectRequest);


    }

    private void getSubCategoryData() {
        // Same flow as getCategoryData, scoped to one category.
        subCategoryList = new ArrayList<>();
        // categoryId must be set before this call. It is appended as is, with no encoding, and a
        // null id becomes the text "null" in the url.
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
        // The list is rebuilt on every call, so the options never pile up across openings.
        petTypes = new ArrayList<>();

        petTypes.add("Bird");
        petTypes.add("Cat");
        petTypes.add("Dog");
        petTypes.add("Fish");
        petTypes.add("Other Pets");

        subarrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, petTypes);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select Pet Type");

        builder.setAdapter(subarrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the row position, and it indexes petTypes because the adapter was built
                // from that same list.
                petTypeField.setText(petTypes.get(which));
                // Closes the dialog once a row is picked. Dismissing without a pick leaves the
                // field unchanged.
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = builder.create();
        if (!petTypes.isEmpty())
        {
            alertDialog.show();
        }
    }

    //Here get Material for the furniture.
    private void getFurnitureMaterial() {

        // materialList must already exist when this runs. It is not reset here, so the four
        // options are added after whatever it already holds.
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
                furnitureMaterialField.setText(materialList.get(which));
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = builder.create();
        if (!materialList.isEmpty())
        {
            alertDialog.show();
        }
    }

    private void getBookType()
    {
        // The padding spaces inside these labels are kept and end up in the field text.
        final CharSequence[] items = {" Education ", " Children ", " Fitness ", " Travel ", " Business ", " Comics ", " History & Politics ",
                "Nature", "Science & Tech", "Religious", "Others"};

        // Holds the checked labels in the order they were checked, not in the order they are
        // listed.
        final ArrayList list = new ArrayList();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle("Select Book Type")

                .setMultiChoiceItems(items, null, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        if (isChecked) {
                            list.add(items[which]);
                        } else if (list.contains(items[which])) {
                            // The raw list resolves this to remove(Object), not remove(int),
                            // because the argument is a CharSequence. It drops the matching label.
                            list.remove(items[which]);
                        }
                    }
                })


                .setPositiveButton("Done", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        StringBuilder builder = new StringBuilder();
                        // The separator is empty before the first item and a comma after it.
                        // Ticking Children and then Education gives " Children , Education ". With
                        // nothing ticked, the field is set to empty text.
                        String space = "";
                        for (int i = 0; i < list.size(); i++) {
                            builder.append(space);
                            space = ",";
                            builder.append(list.get(i));
                        }

                        // Runs only on Done. Cancel and back leave the field unchanged.
                        bookUsesField.setText(builder);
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
        // Same multi-choice flow as getBookType. The padded labels are joined with commas in the
        // order they were ticked.
        final CharSequence[] items = {" Charger ", " Data Cable ", " Earphones / Headphones ", " Memory Card ", " Others "};
        // Created fresh for each dialog, so earlier selections never carry over.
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
                        String space = "";
                        for (int i = 0; i < seletedItems.size(); i++) {
                            builder.append(space);
                            space = ",";
                            builder.append(seletedItems.get(i));
                        }
                        // For example, ticking Charger and then Memory Card writes " Charger ,
                        // Memory Card ".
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
        // imageList.
        imageList = new ArrayList<>();

        imageList.add("Full Time");
        imageList.add("Part Time");
        imageList.add("Work From Home");
        imageList.add("Internship");
        imageList.add("Abroad");

        subarrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, imageList);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Choose Job Type");

        builder.setAdapter(subarrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                jobTypeField.setText(imageList.get(which));
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = builder.create();
        if (!imageList.isEmpty()) {
            alertDialog.show();
        }
    }

    //here will using a get the type of Land
    //Agriculture, Commercial, Residential.
    private void getTypeOfLand() {
        // Rebuilt on every call, so the three land choices appear only once.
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
                // Only this field is set here. landType, which getPropertyType depends on, is not
                // changed.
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

        propertyTypes = new ArrayList<>();
        // landType must be non-null here, or equals throws a NullPointerException. Matching is
        // exact and case-sensitive.
        if (landType.equals("Plot")) {

            // Of the choices getTypeOfLand offers, only "Commercial" has its own branch.
            // "Agriculture" and "Residential" reach the default list below.
            propertyTypes.add("Plot");

        } else if (landType.equals("Commercial")) {
            propertyTypes.add("Shop");
            propertyTypes.add("Complex");
            propertyTypes.add("Office");

        } else if (landType.equals("Land")) {
            propertyTypes.add("Land");


        } else {
            // This is the default for any other land type, including values with different case or
            // extra spaces.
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
                // The index matches propertyTypes because the adapter was built from the list
                // filled above.
                petTypeField.setText(propertyTypes.get(which));
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = builder.create();
        // Every branch above adds at least one entry, so the dialog always has rows to show.
        if (!propertyTypes.isEmpty()) {
            alertDialog.show();
        }

    }

    //facilities available of mulitple choice.
    private void getFacilities() {
        final CharSequence[] items = {" Fire Alarm ", " Intercom Facility", " Power Backup ", " High Speed Internet ", " Security Personal", "Conference Room",
                "Lift", "Reserved Parking", "Service Lift", "Visitor Parking", "Centrally Air Conditioned", "ATM", "Bank Attached Property", "Maintenance Staff", "Waste Disposal",
                "Food Court", "Day Care Center", "GYM", "Indoor Games Room"};

        // Checked labels are kept in tick order. Unticking removes the matching label, so the list
        // never holds the same one twice.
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
                        StringBuilder builder = new StringBuilder();
                        // Joins with a bare comma, so ticking Lift and then ATM gives "Lift,ATM",
                        // while the padded labels such as " Fire Alarm " keep their spaces.
                        String space = "";
                        for (int i = 0; i < list.size(); i++) {
                            builder.append(space);
                            space = ",";
                            builder.append(list.get(i));
                        }

                        // Overwrites the whole field on Done. Cancel keeps the previous text.
                        facilitiesField.setText(builder);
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




}
