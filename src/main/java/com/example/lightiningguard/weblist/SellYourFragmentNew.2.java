package com.example.lightiningguard.weblist;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;
import com.example.lightiningguard.weblist.Models.BuyCategoryModel;
import com.example.lightiningguard.weblist.Utils.CustomEditText;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sell-listing form. The chosen category and sub-category decide which section layout is visible,
 * and the dialogs below fill the year and unit-view fields.
 */
public class SellYourFragmentNew extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * loadSubCategories makes exactly one of the nine main sections visible and hides the rest.
     * The pet* layouts are switched only in its Pets branch.
     */
    LinearLayout containerLayout, mobilePhonesSection, electronicsSection, sevenCategorySection, jobsSection, carAndBikeLayout, furnitureLayout, bookLayout, fashionLayout, petLayout, petAgeLayout, petBreedLayout, petAccessorySection, petColorLayout, petGenderSection, buyOrSellLayout, certifiedPetsLayout, petSpecialAttitudeLayout;
    CustomEditText realEstateUnitViewField, carRegistrationYear, furnitureYearField, bookYearOfPurchase, fashionYearOfPurchase, mobileYearOfPurchase;

    ArrayList<String> categoryNames;

    String selectedYear;

    /**
     * Shows a newest-first list of years and writes the pick into the year field of the current
     * category. If the current year is Y, there are Y - 1949 entries and index 0 is Y.
     */
    private void getYears() {

        // A new list on every call, so opening the dialog again never stacks duplicate years.
        categoryNames = new ArrayList<>();

        int thisYear = Calendar.getInstance().get(Calendar.YEAR);

        Log.d("Test", Integer.toString(thisYear));
        for (int i = 1950; i <= thisYear; i++) {
            categoryNames.add(Integer.toString(i));
        }
        // Reversed so the most recent year is at the top of the dialog.
        Collections.reverse(categoryNames);

        ArrayAdapter<String> categoryAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, categoryNames);


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select Year");

        builder.setAdapter(categoryAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                Toast.makeText(getActivity(), "In Year", Toast.LENGTH_LONG).show();
                // categoryId is tested before any categoryName branch, so id "1" wins whatever its
                // name is. Only this branch stores selectedYear; the others keep the year in the
                // field's tag.
                if (categoryId.equals("1")) {

                    Log.d("YearTest", "YearCalled" + categoryNames.size());
                    Log.d("YearSub", "YearCalled" + categoryNames.get(i));
                    selectedYear = categoryNames.get(i);
                    mobileYearOfPurchase.setText(categoryNames.get(i));

                } else if (categoryName.equals("Vehicles")) {

                    carRegistrationYear.setText(categoryNames.get(i));
                    carRegistrationYear.setTag(categoryNames.get(i));

                } else if (categoryName.equals("Furnitures")) {

                    furnitureYearField.setText(categoryNames.get(i));
                    furnitureYearField.setTag(categoryNames.get(i));

                } else if (categoryName.equals("EBooks")) {

                    bookYearOfPurchase.setText(categoryNames.get(i));
                    bookYearOfPurchase.setTag(categoryNames.get(i));

                } else if (categoryName.equals("Trend")) {

                    fashionYearOfPurchase.setText(categoryNames.get(i));
                    fashionYearOfPurchase.setTag(categoryNames.get(i));
                }
                // If no branch matches, the dialog still closes and no field changes.
                dialogInterface.cancel();
            }
        });


        AlertDialog dialog = builder.create();
        // Never empty while the clock reads 1950 or later; the guard only keeps an empty dialog
        // from opening.
        if (!categoryNames.isEmpty()) {
            dialog.show();
        }

    }

    /**
     * Collects each locale's display country once and sorts them case-insensitively. Locales with
     * no country give an empty name and are skipped.
     */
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
     * Appends one model per RESULT entry to categoryList, which must already exist and is not
     * cleared. A second response adds to the earlier entries.
     */
    private void parseCategortData(JSONObject response) {

        try {
            JSONArray array = response.getJSONArray("RESULT");

            Log.d("Length", "" + array.length());

            for (int i = 0; i < array.length(); i++) {

                // A missing key throws JSONException and ends the loop. Models added before that
                // stay in the list, but no adapter is set.
                JSONObject object = array.getJSONObject(i);

                BuyCategoryModel model = new BuyCategoryModel();
                model.setImage(object.getString("bscategoryIcon"));
                model.setName(object.getString("bscategoryName"));
                model.setId(object.getString("id"));

                Log.d("Log1", object.getString("bscategoryIcon") + object.getString("id"));

                categoryList.add(model);
            }

            SellCategoryAdapter buyCategoryAdapter = new SellCategoryAdapter(getActivity(), categoryList);
            categorySpinner.setAdapter(buyCategoryAdapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Held as a string and compared with "1" and "7", not as a number.
     */
    String categoryId;

    ArrayList<BuyCategoryModel> subCategoryList;

    /**
     * Opens the sub-category dialog. The pick decides which form section is shown.
     */
    private void loadSubCategories() {

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        SellCategoryAdapter subCategoryAdapter = new SellCategoryAdapter(getActivity(), subCategoryList);


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Choose Sub Category");

        builder.setAdapter(subCategoryAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // Read before the dialog is cancelled, and used by the Pets and Jobs checks below.
                BuyCategoryModel model = subCategoryList.get(i);
                dialogInterface.cancel();

                // Branch order matters. The categoryName checks come first, then categoryId "7",
                // then the clicked name "Jobs". An earlier match always wins.
                if (categoryName.equals("Electronics")) {

                    // Tests the subCategoryName field, not the clicked model's name.
                    if (subCategoryName.equals("Mobile Phones") || subCategoryName.equals("Tablets")) {

                        mobilePhonesSection.setVisibility(View.VISIBLE);
                        electronicsSection.setVisibility(View.GONE);
                        sevenCategorySection.setVisibility(View.GONE);
                        jobsSection.setVisibility(View.GONE);
                        carAndBikeLayout.setVisibility(View.GONE);
                        furnitureLayout.setVisibility(View.GONE);
                        bookLayout.setVisibility(View.GONE);
                        fashionLayout.setVisibility(View.GONE);
                        petLayout.setVisibility(View.GONE);

                    } else {

                        mobilePhonesSection.setVisibility(View.GONE);
                        electronicsSection.setVisibility(View.VISIBLE);
                        sevenCategorySection.setVisibility(View.GONE);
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
                    sevenCategorySection.setVisibility(View.GONE);
                    jobsSection.setVisibility(View.GONE);
                    carAndBikeLayout.setVisibility(View.VISIBLE);
                    furnitureLayout.setVisibility(View.GONE);
                    bookLayout.setVisibility(View.GONE);
                    fashionLayout.setVisibility(View.GONE);
                    petLayout.setVisibility(View.GONE);

                } else if (categoryName.equals("Furnitures")) {

                    mobilePhonesSection.setVisibility(View.GONE);
                    electronicsSection.setVisibility(View.GONE);
                    sevenCategorySection.setVisibility(View.GONE);
                    jobsSection.setVisibility(View.GONE);
                    carAndBikeLayout.setVisibility(View.GONE);
                    furnitureLayout.setVisibility(View.VISIBLE);
                    bookLayout.setVisibility(View.GONE);
                    fashionLayout.setVisibility(View.GONE);
                    petLayout.setVisibility(View.GONE);
                } else if (categoryName.equals("EBooks")) {

                    mobilePhonesSection.setVisibility(View.GONE);
                    electronicsSection.setVisibility(View.GONE);
                    sevenCategorySection.setVisibility(View.GONE);
                    jobsSection.setVisibility(View.GONE);
                    carAndBikeLayout.setVisibility(View.GONE);
                    furnitureLayout.setVisibility(View.GONE);
                    bookLayout.setVisibility(View.VISIBLE);
                    fashionLayout.setVisibility(View.GONE);
                    petLayout.setVisibility(View.GONE);

                } else if (categoryName.equals("Trend")) {

                    mobilePhonesSection.setVisibility(View.GONE);
                    electronicsSection.setVisibility(View.GONE);
                    sevenCategorySection.setVisibility(View.GONE);
                    jobsSection.setVisibility(View.GONE);
                    carAndBikeLayout.setVisibility(View.GONE);
                    furnitureLayout.setVisibility(View.GONE);
                    bookLayout.setVisibility(View.GONE);
                    fashionLayout.setVisibility(View.VISIBLE);
                    petLayout.setVisibility(View.GONE);
                } else if (categoryName.equals("Pets")) {

                    mobilePhonesSection.setVisibility(View.GONE);
                    electronicsSection.setVisibility(View.GONE);
                    sevenCategorySection.setVisibility(View.GONE);
                    jobsSection.setVisibility(View.GONE);
                    carAndBikeLayout.setVisibility(View.GONE);
                    furnitureLayout.setVisibility(View.GONE);
                    bookLayout.setVisibility(View.GONE);
                    fashionLayout.setVisibility(View.GONE);
                    petLayout.setVisibility(View.VISIBLE);

                    // Every pet sub-section is hidden first so that nothing from an earlier pick
                    // stays visible. The two branches below then show their own set.
                    petAgeLayout.setVisibility(View.GONE);
                    petBreedLayout.setVisibility(View.GONE);
                    buyOrSellLayout.setVisibility(View.GONE);
                    petGenderSection.setVisibility(View.GONE);
                    certifiedPetsLayout.setVisibility(View.GONE);
                    petColorLayout.setVisibility(View.GONE);
                    petSpecialAttitudeLayout.setVisibility(View.GONE);
                    petAccessorySection.setVisibility(View.GONE);

                    // These four service and product sub-categories skip age, breed,
                    // certification, colour and attitude, but keep buy/sell, gender and
                    // accessories.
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
                    sevenCategorySection.setVisibility(View.VISIBLE);
                    jobsSection.setVisibility(View.GONE);
                    carAndBikeLayout.setVisibility(View.GONE);
                    furnitureLayout.setVisibility(View.GONE);
                    bookLayout.setVisibility(View.GONE);
                    fashionLayout.setVisibility(View.GONE);
                    petLayout.setVisibility(View.GONE);

                    mobilePhonesSection.setVisibility(View.GONE);
                    electronicsSection.setVisibility(View.GONE);
                    sevenCategorySection.setVisibility(View.VISIBLE);
                    jobsSection.setVisibility(View.GONE);
                    carAndBikeLayout.setVisibility(View.GONE);
                    furnitureLayout.setVisibility(View.GONE);
                    bookLayout.setVisibility(View.GONE);
                    fashionLayout.setVisibility(View.GONE);
                    petLayout.setVisibility(View.GONE);

                } else if (model.getName().equals("Jobs")) {

                    mobilePhonesSection.setVisibility(View.GONE);
                    electronicsSection.setVisibility(View.GONE);
                    sevenCategorySection.setVisibility(View.GONE);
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
        // The dialog is not shown when no sub-categories are loaded, so no handler runs.
        if (!subCategoryList.isEmpty()) {
            dialog.show();
        }
    }

    ArrayList<BuyCategoryModel> categoryList;

    ArrayList<String> categories;

    String categoryName, subCategoryName;

    Spinner subCategorySpinner, categorySpinner;

    EditText inputField;

    CustomEditText detailField;

    /**
     * Same append-only rule as the category parse. Only name and id are read here, with no icon.
     */
    private void parseSubCategoryData(JSONObject response) {
        try {
            JSONArray array = response.getJSONArray("RESULT");

            Log.d("Length", "" + array.length());

            for (int i = 0; i < array.length(); i++) {

                JSONObject object = array.getJSONObject(i);

                BuyCategoryModel model = new BuyCategoryModel();
                model.setName(object.getString("bssubcategoryName"));
                model.setId(object.getString("id"));


                subCategoryList.add(model);
            }

            SellCategoryAdapter buyCategoryAdapter = new SellCategoryAdapter(getActivity(), subCategoryList);
            subCategorySpinner.setAdapter(buyCategoryAdapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    LinearLayout unitLayout;

    /**
     * Multi-choice dialog for unit views. Done writes the checked items, joined in click order,
     * into realEstateUnitViewField.
     */
    private void getUnitView() {

        // The leading and trailing spaces are kept in the saved text.
        final CharSequence[] items = {" Pool ", " Gardening Facing", " Lake view ", " Road Side ", " Sunrise "};
        // Holds the CharSequence entries from items, which the cast in the Done handler relies on.
        // It is new on each call and every box starts unchecked, so Done replaces the earlier text
        // instead of adding to it.
        final ArrayList seletedItems = new ArrayList();


        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle("Select The Unit Views")
                .setMultiChoiceItems(items, null,
                        new DialogInterface.OnMultiChoiceClickListener() {
                            // indexSelected contains the index of item (of which checkbox checked)
                            @Override
                            public void onClick(DialogInterface dialog, int indexSelected,
                                                boolean isChecked) {
                                // Checking adds the item to the end, so the order follows the
                                // clicks. Unchecking removes it only if it is present.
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

                        // The first pass appends an empty separator and every later pass appends
                        // ",". With " Pool " then " Sunrise " checked, the text is " Pool ,
                        // Sunrise ". With nothing checked, the field is set to empty text.
                        for (int i = 0; i < seletedItems.size(); i++) {
                            total.append(separator);
                            separator = ",";
                            total.append((CharSequence) seletedItems.get(i));
                        }
                        realEstateUnitViewField.setText(total);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    // Cancel leaves the field as it was and drops this dialog's selection.
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                }).create();
        dialog.show();
    }
}
