/*
 * Shows one FAQ question and its answer, taken from the fragment's "Question" and "Answer"
 * arguments, and also shows the question briefly in a toast each time the view is built.
 */
package com.example.lightiningguard.weblist;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A simple {@link Fragment} subclass.
 */
public class FAQDetailFragment extends Fragment {

    View rootView;

    TextView questionView,answerView;


    public FAQDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_faqdetail, container, false);

        // getArguments() is null when no Bundle was set, and then this line throws. A missing key
        // only gives null, and setText(null) shows empty text.
        String question = getArguments().getString("Question");
        String answer = getArguments().getString("Answer");

        // The toast appears on every onCreateView, including when the view is rebuilt after Back.
        Toast.makeText(getActivity(),"Question:"+question,Toast.LENGTH_SHORT).show();

        questionView = (TextView) rootView.findViewById(R.id.question);
        answerView = (TextView) rootView.findViewById(R.id.answers);

        questionView.setText(question);
        answerView.setText(answer);

        return rootView;


    }

}
