/*
 * Shows FAQ questions in a list, fetched from a JSON endpoint each time the view is built, and
 * opens a detail fragment for the tapped row. faqs and questions are filled together in the same
 * loop, so one list position indexes both. The adapter wraps questions directly, so notifying it
 * after the loop is what makes new rows appear.
 */
package com.example.lightiningguard.weblist;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.example.lightiningguard.weblist.Models.FAQModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The FAQ questions. Tapping one opens FAQDetailFragment with its question and answer.
 */
public class FAQFragment extends Fragment {

    /**
     * Full models, kept parallel to questions: index i here matches row i in the list, and the
     * click handler depends on that.
     */
    List<FAQModel> faqs;
    ArrayList<String> questions;
    ArrayAdapter<String> faqAdapter;

    String faqUrl = "http://www.shop.example/api/faq-api.php";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle("");
        View view = inflater.inflate(R.layout.fragment_faq, container, false);
        // Reads MainActivity's static bar, so MainActivity.onCreate must have run before this view
        // is built.
        MainActivity.bottomBar.setVisibility(View.GONE);
        ListView faqList = (ListView) view.findViewById(R.id.lv_faq);
        // New lists on each onCreateView, so returning here through Back refetches instead of
        // appending duplicates to old rows.
        faqs = new ArrayList<>();
        questions = new ArrayList<>();
        faqAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, questions);
        faqList.setAdapter(faqAdapter);

        faqList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // position is the ListView row, which is also the index into faqs because both
                // lists grow in step.
                bundle.putString("Question", faqs.get(position).getFaqQuestion());
                bundle.putString("Answer", faqs.get(position).getFaqAnswer());
                Fragment fragment = new FAQDetailFragment();
                fragment.setArguments(bundle);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // The back stack entry lets Back return to this list from the detail page.
                transaction.addToBackStack(null);
                transaction.replace(R.id.content_main, fragment);
                transaction.commit();
            }
        });

        // With a null request body Volley sends a GET; the listener runs later on the main thread,
        // after this method has returned the view.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(faqUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Expects RESULT to be an array of objects with id, question and answer. A
                    // missing key throws, which ends the loop but keeps the earlier entries. For
                    // example, if entry 3 lacks answer, entries 0 to 2 are shown and entry 3 is
                    // not added, since the add calls come after all the setters.
                    JSONArray jsonArray = response.getJSONArray("RESULT");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json = jsonArray.getJSONObject(i);
                        FAQModel model = new FAQModel();
                        model.setId(json.getString("id"));
                        model.setFaqQuestion(json.getString("question"));
                        model.setFaqAnswer(json.getString("answer"));
                        faqs.add(model);
                        questions.add(model.getFaqQuestion());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs even after a parse error, so whatever was parsed before the failure is
                // displayed.
                faqAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // A new Volley queue is created each time the view is built.
        Volley.newRequestQueue(getActivity()).add(jsonObjectRequest);
        return view;
    }
}
