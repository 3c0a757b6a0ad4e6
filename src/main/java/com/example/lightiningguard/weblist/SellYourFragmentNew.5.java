package com.example.lightiningguard.weblist;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.example.lightiningguard.weblist.Models.BuyCategoryModel;

import dmax.dialog.SpotsDialog;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.json.JSONException;
import org.json.JSONObject;

public class SellYourFragmentNew extends Fragment implements View.OnClickListener,View.OnFocusChangeListener {

    LinearLayout containerLayout,rootLayout;
    ImageView imageView;
    ArrayList<String> imageList;
    SpotsDialog progressDialog,secondProgressDialog;

    Spinner categorySpinner,subCategorySpinner;
    EditText inputField;
    ArrayList<String> items;

    @Override
    public void onFocusChange(View view, boolean b) {
        // Each field opens its picker only when it gains focus (b is true). Losing focus does
        // nothing, so leaving a field never reopens a list.
        switch (view.getId()){
            //Electronics layout Fragment
            case R.id.editElectYearofPurchase:{
                if(b)
                    getYears();
            }break;

            //Furniture layout Fragment
            case R.id.editFurnitureMaterial:{
                if(b)
                    getFurnitureMaterial();
            }break;

            // Several fields share the same picker, such as getYears here and getColorList for the
            // car and pet colors.
            case R.id.editFurnitureYearofPurchase:{
                if(b)
                    getYears();
            }break;

            //Fashion Layout Fragment

            case R.id.editFashionYearofPurchase:{
                if(b)
                    getYears();
            }
            // This break sits outside the case block, but it still ends the case like the others.
            break;


            //Mobile Fragment
            case R.id.editMobYearofPurchase:{
                if(b)
                    getYears();
            }break;

            case R.id.editMobAlsoIncluded:{
                if(b)
                    getMobileAlsoInclude();
            }break;

            //Job Fragment

            case R.id.edit_JobType:{
                if(b)
                    getJobType();
            }break;

            //Real Estate Fragment

            case R.id.edtRealEstatePropertyType:{
                if(b)
                    getPropertyType();
            }break;

            case R.id.realEstateTypeOfLand:{
                if(b)
                    getTypeOfLand();
            }break;

            case R.id.edtRealEstateUnitView:{
                if(b)
                    getUnitView();
            }break;

            case R.id.edtRealEstateAmenties:{
                if(b)
                    getFacilities();
            }break;

            //Car Fragment

            case R.id.edtCarYearofRegistration:{
                if(b)
                    getYears();
            }break;

            case R.id.edtCarFuelType:{
                if(b)
                    getFuelTypes();
            }break;

            case R.id.edtCarColor:{
                if(b)
                    getColorList();
            }break;

            case R.id.edtCarInsurance:{
                if(b)
                    getCalendarView();
            }break;

            //Book Fragment

            case R.id.editBookYearofPurchase:{
                if(b)
                    getYears();
            }break;


            case R.id.editBookFor:{
                if(b)
                    getBookType();
            }break;

            //Pet Fragment

            case R.id.edit_petType:{
                if(b)
                    getPetType();
            }break;

            case R.id.edit_petColor:{
                if(b)
                    getColorList();
            }break;

        }
    }

    // Reads the whole response body as one string; returns "" on any error
    public String readResponse(HttpResponse res) {
        InputStream is=null;
        String return_text="";
        try {
            // The body is read fully before anything is returned. An exception partway through
            // leaves return_text as "", not partial text.
            is=res.getEntity().getContent();

            BufferedReader reader=new BufferedReader(new InputStreamReader(is));
            StringBuffer sb=new StringBuffer();
            String line="";
            // readLine drops line terminators, so multi-line bodies are joined with no separators.
            // For example, "a\nb" becomes "ab".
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
        public Object getItem(int i) {
            return categories.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position is used as the id, so ids follow list order rather than the model.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            SellYourFragmentNew.SellCategoryAdapter.ViewHolder holder = null;
            BuyCategoryModel models = categories.get(i);

            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Rows are recycled. Only a freshly inflated view gets a new holder, and recycled
            // views reuse the holder stored in their tag.
            if (view == null) {
                view = layoutInflater.inflate(R.layout.list_item_profile, null);
                holder = new SellYourFragmentNew.SellCategoryAdapter.ViewHolder();
                holder.nameView = (TextView) view.findViewById(R.id.textView);

                view.setTag(holder);
            } else {
                holder = (SellYourFragmentNew.SellCategoryAdapter.ViewHolder) view.getTag();
            }

            holder.nameView.setText(models.getName());


            return view;
        }

        private class ViewHolder {

            TextView nameView;
            public NetworkImageView imageView;

        }
    }


    private class ExecuteTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            // doInBackground casts the parameters to String[], so the task only works if its
            // parameters arrive as String[].
            return sendRequest((String[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            handleResponse((String) o);
        }

        protected String sendRequest(String... param) {
            return PostData(param);
        }

        protected void handleResponse(String res) {

            // The first dialog is closed before parsing, so it closes even when the JSON is bad.
            progressDialog.dismiss();
            Log.d("LogRes", res);
            JSONObject jobj;
            String response = "";
            try {
                jobj = new JSONObject(res);
                // The status is compared as a string: "200" means success, "201" means invalid
                // data, and anything else is a generic error. If the key is missing, getString
                // throws and control goes to the catch.
                response = jobj.getString("response");
                Log.d("LogResponse", response);

                if (response.equals("200")) {
                    Toast.makeText(getActivity(),"Success",Toast.LENGTH_SHORT).show();
                    secondProgressDialog.dismiss();
                    Fragment homeFragment = new NewHomePage();
                    // The back-stack pop is queued before the replace is committed, so the home
                    // page replaces the content after the earlier entry is removed.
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
                // On a parse failure, no toast is shown and the second dialog is not dismissed
                // here.
                e.printStackTrace();
            }
        }
    }

}
