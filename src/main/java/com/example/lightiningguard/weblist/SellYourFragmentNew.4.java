package com.example.lightiningguard.weblist;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;
import com.bumptech.glide.Glide;
import com.example.lightiningguard.weblist.Models.BuyCategoryModel;
import com.example.lightiningguard.weblist.Models.UsedObject;
import com.example.lightiningguard.weblist.Utils.CustomEditText;

import dmax.dialog.SpotsDialog;
import java.util.ArrayList;
import java.util.regex.Matcher;

/**
 * Form for posting a sell ad. A single inflated layout holds one section per category, and the two
 * spinners choose which section is visible. The submit button checks the seller block and then the
 * chosen category's fields, and sends everything as one positional list of strings through
 * ExecuteTask. The fragment itself takes clicks and focus changes for the selection-style fields
 * registered at the end of onCreateView.
 */
public class SellYourFragmentNew extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {
    LinearLayout carAndBikeLayout, furnitureLayout, bookLayout, petLayout, fashionLayout;
    LinearLayout offeringLayout,seekingLayout;
    LinearLayout realEstateRentalDetailLayout,realEstateExpPriceLayout,realEstateFurnishedLayout,realEstatePropertyTypeLayout,realEstatePropertyAreaLayout,realEstateLandTypeLayout,realEstateUnitTypeLayout,realEstateUnitViewLayout,realEstateFacilitiesLayout;
    LinearLayout addNewPhotosLayout;
    LinearLayout openPickerLayout;
    LinearLayout addPhotosLayout;
    LinearLayout petAgeLayout,petBreedLayout,buyOrSellLayout,petGenderSection,certifiedPetsLayout,petColorLayout,petSpecialAttitudeLayout,petAccessorySection;
    ImageView imageView;
    RadioGroup fashionGenderGroup,fashionConditionGroup,petGenderGroup,certifiedPetsGroup;
    /**
     * Scratch reference shared by every radio listener. It holds the button checked last in any
     * group and is only meaningful inside the callback that set it.
     */
    RadioButton selectedRadioButton;
    Button submitButton;
    /**
     * One entry per chosen image. Before sending it is padded with "" to exactly six entries.
     */
    ArrayList<String> encodedImages;
    /**
     * condition is written by several radio groups, so it holds the choice from whichever group
     * changed last.
     */
    String productTitle,productName,brandName,modelName,expectedPrice,purchasedPrice,description,alsoIncluded,condition,selectedYear;
    String extraDetailR,extraDetailS;
    //Car Detail
    String registrationCity,fuelType,kmsDriven,mileage,color,insurance,ownerNumber;
    LinearLayout containerLayout;
    CustomEditText jobTypeField;
    RadioGroup jobTypeGroup;
    View rootView;
    /**
     * Kept as text and compared with string literals "1" to "7", never parsed as a number.
     */
    String categoryId;
    String subCategoryId;
    String categoryName;
    String subCategoryName;
    CustomEditText sellerNameField,sellerMobileField,sellerEmailField,sellerAddressField,cityField,localityField,sellPincodeField;
    RadioGroup customerTypeGroup;
    RadioGroup mobileConditionGroup,electronicsConditionGroup,realEstateFurnishedGroup,carConditionGroup,furnitureConditionGroup,bookConditionGroup;
    CustomEditText mobileProductTitle,mobileProductName,mobileBrandName,mobileModel,mobilePurchasedPrice,mobileExpectedPrice,mobileYearOfPurchase,mobileAlsoIncluded,mobileDescription,mobileIssues;
    CustomEditText electProductTitle,electProductName,electPurchasedPrice,electExpectedPrice,electYearOfPurchase,electAppliance,electAlsoIncluded,electDescription,electIssues;
    CustomEditText realEstateAdTitle,realEstateBuildingName,realEstateLocation,realEstateRent,realEstateDeposit;
    CustomEditText realEstateSellPriceField,realEstatePropertyTypeField,realEstatePropertyAreaField,realEstateLandTypeField,realEstateUnitTypeField,realEstateUnitViewField,realEstateAmenities,realEstateDescription,realEstateNearby;
    CustomEditText carProductTitle,carProductName,carBrandName,carRegistrationYear,carRegistrationCity,carModel,carExpectedPrice,carPurchasedPrice,carFuelType,carKmsDriven,carMileage,carColor,carInsurance,carDescription,carIssue,carAlsoIncluded;
    CustomEditText furnitureProductTitle,furnitureProductName,furnitureModel,furniturePurchasedPrice,furnitureExpectedPrice,furnitureYearField,furnitureMaterial,furnitureQuantity,furnitureAlsoIncluded,furnitureDescription,furnitureIssues;
    CustomEditText bookProductTitle,bookNameField,bookAuthorField,bookPurchasedPrice,bookExpectedPrice,bookYearOfPurchase,bookForField,bookQuantity,bookAlsoIncluded,bookDescription,bookUsesField;
    CustomEditText fashionProductTitle,fashionBrandName,fashionPurchasedPrice,fashionExpectedPrice,fashionYearOfPurchase,fashionDescription,fashionCondition;
    CustomEditText petTitle,petTypeField,petAgeField,petBreedField,petColorField,petPriceField,detailField,petDescriptionField;
    LinearLayout subCategoryLayout;
    String issues,material,quantity;
    //books
    String bookName,bookAuthor,bookFor,bookUses;
    //Pet Data
    String gender,petAge,petType,certifiedStatus,extraDetailL,petBreed,petSpecialAttitude;
    //Real Estate
    String buildingName,location,extraDetailQ,depositAmount,rentAmount,sellPrice,propertyType,propertyArea,unitType,unitView,facilities,furnishedStatus,nearbyPlaces,landType;
    //Seller Detail
    String sellerName,customerType,sellerMobile,sellerEmail,sellerAddress;
    //Location Data
    String country,state,city,locality,pincode;
    Spinner categorySpinner;
    Spinner subCategorySpinner;
    /**
     * Both dialogs are shown together when a valid submit starts.
     */
    SpotsDialog progressDialog;
    SpotsDialog secondProgressDialog;
    String userUid;
    /**
     * Index-aligned with the category and subcategory spinners; a spinner position is used
     * directly as an index here.
     */
    ArrayList<BuyCategoryModel> categoryList,subCategoryList;
    ArrayList<String> categoryNames;
    EditText inputField;
    ArrayList<String> itemNames,optionNames;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        getActivity().setTitle("");
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_sell_your_fragment_new,container,false);
         progressDialog = new SpotsDialog(getActivity(), R.style.Custom);
        secondProgressDialog = new SpotsDialog(getActivity(), R.style.Custom);
        progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        secondProgressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // The user id is read once here and sent unchanged with every submit from this view.
        userUid = UsedObject.getUserUID();
        inputField = (EditText) rootView.findViewById(R.id.et_ownerNumber);
        // Starts empty each time the view is created. Submit needs at least one and at most six
        // entries.
        encodedImages = new ArrayList<>();

        getCategoryData();
        categoryNames = new ArrayList<String>();
        itemNames = new ArrayList<String>();
        optionNames = new ArrayList<String>();
        imageList = new ArrayList<>();
        conditionNames = new ArrayList<>();
        yearNames = new ArrayList<>();
        unitNames = new ArrayList<>();
        items = new ArrayList<>();
        categoryNames = new ArrayList<>();
        fuelTypes = new ArrayList<>();
        colors = new ArrayList<>();
        brandNames = new ArrayList<>();

        containerLayout = (LinearLayout) rootView.findViewById(R.id.category);
        subCategoryLayout = (LinearLayout) rootView.findViewById(R.id.subcategory);
        categorySpinner = (Spinner) rootView.findViewById(R.id.categoryitem);
        subCategorySpinner = (Spinner) rootView.findViewById(R.id.subcategoryitem);
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                // position indexes categoryList directly, so the spinner adapter must list
                // categories in the same order as categoryList.
                Log.d("Log",categoryList.get(position).getName());
                categoryName = categoryList.get(position).getName();
                categoryId = categoryList.get(position).getId().toString();
                // Reloads the subcategory list for the new categoryId. Section visibility only
                // switches once a subcategory is then selected.
                getSubCategoryData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        subCategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                // Same rule as the category spinner: position must line up with subCategoryList.
                Log.d("Log",subCategoryList.get(position).getName());
                subCategoryName = subCategoryList.get(position).getName();
                subCategoryId = subCategoryList.get(position).getId().toString();
                BuyCategoryModel model= subCategoryList.get(position);

                //For pets Category
                if(categoryId.equals("6")){
                    // The pet type field mirrors the chosen subcategory name, and the pet branch
                    // of submit reads it back as petType.
                    petTypeField.setText(subCategoryName);
                }
                //For Real Estate Category
                if(categoryId.equals("7")){
                     // This listener only ever shows these property layouts. Nothing here hides
                     // them again when a different category is picked later.
                     realEstatePropertyTypeLayout.setVisibility(View.VISIBLE);
                     realEstatePropertyAreaLayout.setVisibility(View.VISIBLE);
                     realEstateLandTypeLayout.setVisibility(View.VISIBLE);
                    realEstateUnitTypeLayout.setVisibility(View.VISIBLE);
                    realEstateUnitViewLayout.setVisibility(View.VISIBLE);
                    realEstateFacilitiesLayout.setVisibility(View.VISIBLE);

                    Log.d("SellFrag","ReadEstate");
                   // Subcategory "65" shows rent and deposit and hides the expected price block,
                   // and "66" does the reverse. Any other subcategory keeps whichever set was
                   // shown last.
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
                    mobilePhonesSection.setVisibility(View.VISIBLE);
                    electronicsSection.setVisibility(View.GONE);
                    sevenCategorySection.setVisibility(View.GONE);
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
                    sevenCategorySection.setVisibility(View.GONE);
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
                    sevenCategorySection.setVisibility(View.GONE);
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
                    sevenCategorySection.setVisibility(View.GONE);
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
                    sevenCategorySection.setVisibility(View.GONE);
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
                    sevenCategorySection.setVisibility(View.GONE);
                    jobsSection.setVisibility(View.GONE);
                    carAndBikeLayout.setVisibility(View.GONE);
                    furnitureLayout.setVisibility(View.GONE);
                    bookLayout.setVisibility(View.GONE);
                    fashionLayout.setVisibility(View.GONE);
                    petLayout.setVisibility(View.VISIBLE);

                    // All pet sub-layouts are hidden first, so the branch below starts from the
                    // same state whichever pet subcategory was chosen before.
                    petAgeLayout.setVisibility(View.GONE);
                    petBreedLayout.setVisibility(View.GONE);
                    buyOrSellLayout.setVisibility(View.GONE);
                    petGenderSection.setVisibility(View.GONE);
                    certifiedPetsLayout.setVisibility(View.GONE);
                    petColorLayout.setVisibility(View.GONE);
                    petSpecialAttitudeLayout.setVisibility(View.GONE);
                    petAccessorySection.setVisibility(View.GONE);

                    // For these four subcategory names only the buy-or-sell, gender and accessory
                    // sections are shown. Every other pet subcategory shows all pet sections. The
                    // same four names decide what the pet branch of submit sends.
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
                    mobilePhonesSection.setVisibility(View.GONE);
                    electronicsSection.setVisibility(View.GONE);
                    sevenCategorySection.setVisibility(View.VISIBLE);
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
        // The city field is prefilled. Country and state are fixed strings on submit, whatever is
        // typed here.
        cityField.setText("Bangalore");
        localityField=(CustomEditText)rootView.findViewById(R.id.edit_Locality);
        sellPincodeField=(CustomEditText)rootView.findViewById(R.id.edit_SellPincode);
        customerTypeGroup=(RadioGroup)rootView.findViewById(R.id.rgCusType);
        // customerType is set here. Submit tests the group's checked id, not this string, and then
        // sends the string.
        customerTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
                // id is the newly checked button, so this code assumes a button is checked. A
                // cleared group reports -1, and no view has that id.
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
        mobileConditionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {

                selectedRadioButton= (RadioButton) rootView.findViewById(id);
              condition=selectedRadioButton.getText().toString();

                // The chosen condition is echoed in a short toast as soon as it changes.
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
        fashionGenderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
                selectedRadioButton=(RadioButton)rootView.findViewById(id);
                // gender is shared with the pet gender group below, so the group changed last
                // decides the value.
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
        detailField=(CustomEditText)rootView.findViewById(R.id.editSpecialAttitude);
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
        certifiedPetsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
                selectedRadioButton=(RadioButton)rootView.findViewById(id);
                certifiedStatus=selectedRadioButton.getText().toString();
            }
        });






        submitButton=(Button)rootView.findViewById(R.id.submit_SellProduct);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String email = sellerEmailField.getText().toString().trim();
                Matcher emailMatcher = emailPattern.matcher(email);
                // Each chain stops at the first failing check, so each tap marks or toasts only
                // one field. Seller fields are checked first for every category. categoryId must
                // already be set by the category spinner before the category tests below, because
                // equals is called on it.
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
                    // Only the title is trimmed in this branch, so the other mobile fields pass
                    // with whitespace-only text.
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
                        // Only this branch empties the list when there are more than six images,
                        // so the user has to pick again. The other categories keep the list and
                        // only show the message.
                        encodedImages.clear();
                        Toast.makeText(getActivity(),"Images not Exceeding More than 6.",Toast.LENGTH_LONG).show();
                    }else {
                        progressDialog.show();
                        secondProgressDialog.show();
                        // pad the image list to the six slots the upload expects
                        if (encodedImages.size() < 6) {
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
                        productName=mobileProductName.getText().toString();
                        brandName=mobileBrandName.getText().toString();
                        modelName=mobileModel.getText().toString();
                        expectedPrice=mobileExpectedPrice.getText().toString();
                        purchasedPrice=mobilePurchasedPrice.getText().toString();
                        issues=mobileIssues.getText().toString();
                        description=mobileDescription.getText().toString();
                        alsoIncluded=mobileAlsoIncluded.getText().toString();
                        selectedYear=mobileYearOfPurchase.getText().toString();
                        // Fields that do not belong to the chosen category are sent as the text
                        // "Null" rather than Java null, so these slots of the argument list hold a
                        // string.
                        extraDetailR="Null";
                        extraDetailS="Null";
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
                        extraDetailQ="Null";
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
                        Log.d("LogCondition",condition);
                        // ExecuteTask receives 60 strings by position, not by name, so this order
                        // must match what the task reads. Indices 0–5 are the six image slots, 6
                        // is productTitle, 13 condition, 14 categoryId, 15 subCategoryId, 54
                        // userUid and 59 fuelType. Slot 45 carries expectedPrice here and in the
                        // other item categories, while the real estate branch puts sellPrice in
                        // that slot.
                        new ExecuteTask().execute(encodedImages.get(0), encodedImages.get(1), encodedImages.get(2), encodedImages.get(3),
                                encodedImages.get(4), encodedImages.get(5),
                                productTitle, productName, brandName, modelName, expectedPrice, purchasedPrice,description, condition,
                                categoryId, subCategoryId, sellerName, customerType, sellerMobile,
                                sellerEmail, sellerAddress, country, state, city, locality, pincode, color,
                                insurance, ownerNumber, issues, material, quantity, bookAuthor, bookFor, bookUses, gender, petAge, certifiedStatus,
                                petBreed, petSpecialAttitude,buildingName, location,extraDetailQ, depositAmount,rentAmount,
                                expectedPrice,propertyType,propertyArea,unitType,unitView,facilities,furnishedStatus,
                                nearbyPlaces,landType,userUid,selectedYear, alsoIncluded, kmsDriven, mileage, fuelType);
                    }

                }else if (categoryId.equals("2")){
                    // Every car field is trimmed before the empty test. The owner number and the
                    // condition group are also required before the image count is checked.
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
                    }else if (inputField.getText().toString().trim().equals("")){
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
                        // extraDetailS instead.
                        selectedYear="Null";
                        extraDetailR="Null";
                        extraDetailS=carRegistrationYear.getText().toString();
                        registrationCity=carRegistrationCity.getText().toString();
                        fuelType=carFuelType.getText().toString();
                        Log.d("LogFuel",fuelType);
                        kmsDriven=carKmsDriven.getText().toString();
                        mileage=carMileage.getText().toString();
                        color=carColor.getText().toString();
                        insurance=carInsurance.getText().toString();
                        // The owner number is stored trimmed, unlike the other car fields.
                        ownerNumber=String.valueOf(inputField.getText().toString().trim());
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
                        extraDetailQ="Null";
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
                                petBreed, petSpecialAttitude,buildingName, location,extraDetailQ, depositAmount,rentAmount,
                                expectedPrice,propertyType,propertyArea,unitType,unitView,facilities,furnishedStatus,
                                nearbyPlaces,landType,userUid,selectedYear, alsoIncluded, kmsDriven, mileage, fuelType);

                    }
                }
                     else if (categoryId.equals("3")){
                    if (furnitureProductTitle.getText().toString().trim().equals("")){
                        // Every furniture field reports the same error text, so only the position
                        // of the error marker shows which field failed.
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
                        brandName="Null";
                        modelName=furnitureModel.getText().toString();
                        expectedPrice=furnitureExpectedPrice.getText().toString();
                        purchasedPrice=furniturePurchasedPrice.getText().toString();
                        issues=furnitureIssues.getText().toString();
                        description=furnitureDescription.getText().toString();
                        alsoIncluded=furnitureAlsoIncluded.getText().toString();
                        selectedYear=furnitureYearField.getText().toString();
                        extraDetailR="Null";
                        extraDetailS="Null";
                        registrationCity="Null";
                        fuelType="Null";
                        kmsDriven="Null";
                        mileage="Null";
                        color="Null";
                        insurance="Null";
                        ownerNumber="Null";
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
                        extraDetailQ="Null";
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
                                petBreed, petSpecialAttitude,buildingName, location,extraDetailQ, depositAmount,rentAmount,
                                expectedPrice,propertyType,propertyArea,unitType,unitView,facilities,furnishedStatus,
                                nearbyPlaces,landType,userUid,selectedYear, alsoIncluded, kmsDriven, mileage, fuelType);

                    }
                }


                      else if (categoryId.equals("4")){
                    // bookAlsoIncluded is read into the request below but is not required by this
                    // chain.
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
                        extraDetailS="Null";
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
                        extraDetailQ="Null";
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
                                petBreed, petSpecialAttitude,buildingName, location,extraDetailQ, depositAmount,rentAmount,
                                expectedPrice,propertyType,propertyArea,unitType,unitView,facilities,furnishedStatus,
                                nearbyPlaces,landType,userUid,selectedYear, alsoIncluded, kmsDriven, mileage, fuelType);

                    }
                }

                //-------------------------------------fashon
                else if (categoryId.equals("5")){
                    // The fashion condition tested here is the text field. The radio-group value
                    // held in condition is not part of this check.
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
                        // For this category the issues slot carries the fashion condition text.
                        issues=fashionCondition.getText().toString();
                        description=fashionDescription.getText().toString();
                        alsoIncluded="Null";
                        selectedYear=fashionYearOfPurchase.getText().toString();
                        extraDetailR="Null";
                        extraDetailS="Null";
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
                        extraDetailQ="Null";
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
                                petBreed, petSpecialAttitude,buildingName, location,extraDetailQ, depositAmount,rentAmount,
                                expectedPrice,propertyType,propertyArea,unitType,unitView,facilities,furnishedStatus,
                                nearbyPlaces,landType,userUid,selectedYear, alsoIncluded, kmsDriven, mileage, fuelType);

                    }

                }


                       //for Pets category
                else if (categoryId.equals("6")){
                    if (petTitle.getText().toString().trim().equals("")){
                        petTitle.setError("Please fill this field");
                    }else if (petAgeField.getText().toString().trim().equals("")){
                        petAgeField.setError("Please fill this field");
                    }else if(petBreedField.getText().toString().trim().equals("")){
                        petBreedField.setError("Please fill this field");
                    }else if(petColorField.getText().toString().trim().equals("")){
                        Toast.makeText(getActivity(),"Please select pet color",Toast.LENGTH_LONG).show();
                    }else if (petPriceField.getText().toString().trim().equals("")){
                        petPriceField.setError("Please fill this field");
                    }else if (detailField.getText().toString().trim().equals("")){
                        detailField.setError("Please fill this field");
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
                        // A pet's price travels in the expectedPrice slot, and purchasedPrice is
                        // "Null".
                        expectedPrice=petPriceField.getText().toString();
                        purchasedPrice="Null";
                        issues="Null";
                        description=petDescriptionField.getText().toString();
                        alsoIncluded="Null";
                        selectedYear="Null";
                        extraDetailR="Null";
                        extraDetailS="Null";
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
                          // These four names must match the ones in the subcategory listener. The
                          // subcategories that hide the animal fields there send "Null" for those
                          // fields here. The test uses equals, so case and spacing must match the
                          // names from the server exactly.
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
                              petAge=petAgeField.getText().toString();
                              petType=petTypeField.getText().toString();
                              color=petColorField.getText().toString();
                              petBreed=petBreedField.getText().toString();
                              petSpecialAttitude=detailField.getText().toString();
                        }
                        buildingName="Null";
                        location="Null";
                        extraDetailQ="Null";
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
                                petBreed, petSpecialAttitude,buildingName, location,extraDetailQ, depositAmount,rentAmount,
                                expectedPrice,propertyType,propertyArea,unitType,unitView,facilities,furnishedStatus,
                                nearbyPlaces,landType,userUid,selectedYear, alsoIncluded, kmsDriven, mileage, fuelType);

                    }


                }
                //for Real Estate Category
                else if (categoryId.equals("7")){
                  // These checks only mark the rent, deposit or sell price field. Whether the ad
                  // is sent is decided by the else-if chain below, and that chain does not test
                  // these fields.
                  if (subCategoryId.equals("65")){
                     if (realEstateRent.getText().toString().trim().equals("")){
                         realEstateRent.setError("Please fill this field");
                     }
                     if(realEstateDeposit.getText().toString().trim().equals("")){
                         realEstateDeposit.setError("Please fill this field");
                     }
                  }else {
                      if (realEstateSellPriceField.getText().toString().trim().equals("")){
                          realEstateSellPriceField.setError("Please fill this field");
                      }
                  }
                    Log.d("SellFrag","ReadEstate"+subCategoryId);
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

                      // Real estate goes straight to sending after the field chain. With no images
                      // chosen, the padding below fills all six slots with empty strings.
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
                      expectedPrice="Null";
                      purchasedPrice="Null";
                      issues="Null";
                      description=realEstateDescription.getText().toString();
                      alsoIncluded="Null";
                      selectedYear="Null";
                      extraDetailR="Null";
                      extraDetailS="Null";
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
                      // Subcategory "65" sends rent and deposit. Any other subcategory sends the
                      // sell price, with "Null" for rent and deposit. sellPrice fills slot 45,
                      // where the other categories send expectedPrice.
                      if (subCategoryId.equals("65")){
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
                      furnishedStatus=realEstateAmenities.getText().toString();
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
                      new ExecuteTask().execute(encodedImages.get(0), encodedImages.get(1), encodedImages.get(2), encodedImages.get(3),
                              encodedImages.get(4), encodedImages.get(5),
                              productTitle, productName, brandName, modelName, expectedPrice, purchasedPrice,description, condition,
                              categoryId, subCategoryId, sellerName, customerType, sellerMobile,
                              sellerEmail, sellerAddress, country, state, city, locality, pincode, color,
                              insurance, ownerNumber, issues, material, quantity, bookAuthor, bookFor, bookUses, gender, petAge, certifiedStatus,
                              petBreed, petSpecialAttitude,buildingName, location,extraDetailQ, depositAmount,rentAmount,
                              sellPrice,propertyType,propertyArea,unitType,unitView,facilities,furnishedStatus,
                              nearbyPlaces,landType,userUid,selectedYear, alsoIncluded, kmsDriven, mileage, fuelType);

                  }
              }

            }

        });

        // These ids were already looked up above, and within one inflated view findViewById
        // returns the same objects. The click and focus listeners set below therefore land on the
        // fields that submit reads.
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
        // jobTypeField is looked up only here, so it must be found before its listeners are set
        // below.
        jobTypeField=(CustomEditText)rootView.findViewById(R.id.edit_JobType);
        realEstatePropertyTypeField=(CustomEditText)rootView.findViewById(R.id.edtRealEstatePropertyType);
        realEstateLandTypeField=(CustomEditText)rootView.findViewById(R.id.edtRealEstatePTypeofLand);
        realEstateAmenities=(CustomEditText)rootView.findViewById(R.id.edtRealEstateAmenties);
        realEstateUnitViewField=(CustomEditText)rootView.findViewById(R.id.edtRealEstateUnitView);
        petTypeField=(CustomEditText)rootView.findViewById(R.id.edit_petType);

        // category section layouts
        mobilePhonesSection=(LinearLayout)rootView.findViewById(R.id.mobileLayout);
        electronicsSection=(LinearLayout)rootView.findViewById(R.id.electronicLayout);
        sevenCategorySection=(LinearLayout)rootView.findViewById(R.id.realEstateLayout);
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
        // All pet sub-layouts start hidden. The subcategory listener shows them once a pet
        // subcategory is chosen.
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
        // The photo-adding layouts start hidden.
        addNewPhotosLayout.setVisibility(View.GONE);
        addPhotosLayout.setVisibility(View.GONE);
        openGalleryButton=(Button)rootView.findViewById(R.id.open_gallery);
        jobTypeGroup=(RadioGroup)rootView.findViewById(R.id.jobType);
        // The offering layout is shown and the seeking layout hidden at start.
        offeringLayout.setVisibility(View.VISIBLE);
        seekingLayout.setVisibility(View.GONE);
        realEstateFurnishedLayout.setVisibility(View.GONE);
        // The property layouts start hidden and are shown only once a subcategory of category "7"
        // is chosen.
        realEstatePropertyTypeLayout.setVisibility(View.GONE);
        realEstatePropertyAreaLayout.setVisibility(View.GONE);
        realEstateLandTypeLayout.setVisibility(View.GONE);
        realEstateUnitTypeLayout.setVisibility(View.GONE);
        realEstateUnitViewLayout.setVisibility(View.GONE);
        realEstateFacilitiesLayout.setVisibility(View.GONE);
        // Before any selection the mobile section is the one shown, matching the first branch of
        // the subcategory listener.
        mobilePhonesSection.setVisibility(View.VISIBLE);
        electronicsSection.setVisibility(View.GONE);
        sevenCategorySection.setVisibility(View.GONE);
        jobsSection.setVisibility(View.GONE);
        carAndBikeLayout.setVisibility(View.GONE);
        furnitureLayout.setVisibility(View.GONE);
        bookLayout.setVisibility(View.GONE);
        fashionLayout.setVisibility(View.GONE);
        petLayout.setVisibility(View.GONE);

        // initialize for mobile purchase year
        mobileYearOfPurchase.setOnClickListener(this);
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
        imageView = (ImageView) rootView.findViewById(R.id.iv_image);
        mSelectedImagesContainer = (ViewGroup) rootView.findViewById(R.id.selected_photos_container);


        // Runs only after every view above has been found.
        setMultiShowButton();



        return rootView;
    }
}
