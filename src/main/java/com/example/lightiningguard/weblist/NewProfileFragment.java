/*
 * Builds the profile page from the static user fields in UsedObject and a two-row list whose taps
 * push a management fragment onto the back stack. The fields are read when the view is built, so
 * they must already be set (MainActivity sets them from the stored session or a login) before this
 * page opens.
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
import android.widget.TextView;

import com.example.lightiningguard.weblist.Models.UsedObject;

/**
 * The logged-in user and the entries Manage Post and Manage Sell.
 */
public class NewProfileFragment extends Fragment {

    /**
     * Row order matters: position 0 opens ManagePost, and any other position opens
     * ManageSellDetails.
     */
    String[] profileEntries = {"Manage Post", "Manage Sell"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle("");
        View view = inflater.inflate(R.layout.fragment_new_profile, container, false);
        // Hides MainActivity's static bottom bar while the profile is shown.
        MainActivity.bottomBar.setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_profileName)).setText(UsedObject.getUserName());
        ((TextView) view.findViewById(R.id.tv_profileEmail)).setText(UsedObject.getUserEmail());

        ListView profileList = (ListView) view.findViewById(R.id.lv_profile);
        // Each row inflates list_item_profile and puts its string into that layout's R.id.textView
        // child.
        profileList.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.list_item_profile, R.id.textView, profileEntries));
        profileList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Fragment fragment = position == 0 ? new ManagePost() : new ManageSellDetails();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.addToBackStack(null);
                transaction.replace(R.id.content_main, fragment);
                transaction.commit();
            }
        });
        return view;
    }
}
