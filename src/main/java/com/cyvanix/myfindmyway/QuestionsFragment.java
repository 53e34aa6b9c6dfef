/*
 * Quiz screen that shows one multiple-choice question at a time from one of four built-in sets.
 * The constructor picks the set and its title from TYPE, onCreateView shows the question at index
 * ID, and the Next and Prev buttons move ID within the list. On some steps they also trigger an
 * interstitial ad. With an empty set both buttons are hidden. The host activity's title is set
 * from Title and a banner ad is added to the view.
 */
package com.cyvanix.myfindmyway;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cyvanix.helper.GetAllQuestions;
import com.cyvanix.helper.MyMethods;
import com.cyvanix.model.Question;

import java.util.ArrayList;

public class QuestionsFragment extends Fragment {

    ArrayList<Question> questions;
    String Title ="";
    /**
     * Index of the shown question. As a field it keeps its value when the view is rebuilt, so the
     * same question comes back.
     */
    int ID = 0;
    /**
     * The framework restores the fragment through this constructor, with the Android questions.
     */
    public QuestionsFragment() {
        this(0);
    }

    /**
     * TYPE 0 to 3 selects the Android, ASP.NET, PHP or iOS set; any other value leaves questions
     * null and Title empty.
     */
    public QuestionsFragment(int TYPE) {

        if(TYPE == 0)
        {
            questions = new GetAllQuestions().GetAllAndroidQuestions();
            Title = "Android Questions";
        }
        else if(TYPE == 1)
        {
            questions = new GetAllQuestions().GetAllASPNETQuestions();
            Title = "ASP.NET Questions";
        }
        else if(TYPE == 2)
        {
            questions = new GetAllQuestions().GetAllPHPQuestions();
            Title = "PHP Questions";
        }
        else if(TYPE == 3)
        {
            questions = new GetAllQuestions().GetAllIOSQuestions();
            Title = "IOS Questions";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_questions, container, false);

        // With no questions, both navigation buttons are hidden and only the title and banner are
        // set.
        if(questions.size()>0)
        {
            SetOneQuestion(questions.get(ID), rootView);

            Button btnNext = (Button) rootView.findViewById(R.id.btn_next);
            btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // With 5 questions, Next from ID 4 makes ID 5, which fails the bound check, so
                    // ID is reset to 4 and a toast appears.
                    ID++;
                    if (ID < questions.size()) {
                        SetOneQuestion(questions.get(ID), rootView);
                        // Ads appear on reaching index 3, 6, 9 and so on, but not for the question
                        // first shown at index 0.
                        if(ID%3 ==0)
                        {
                            new MyMethods(getActivity()).ShowInterStitialAd(rootView);
                        }
                    }else
                    {
                        // Stay on the last question
                        ID = questions.size() - 1;
                        new MyMethods(getActivity()).ShowToast("No more Questions..");
                    }

                }
            });

            Button btnPrev = (Button) rootView.findViewById(R.id.btn_prev);
            btnPrev.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // At index 0 Prev shows a toast; from index 1 it goes back to index 0, which
                    // also triggers an ad because 0 % 3 is 0.
                    if (ID != 0) {
                        ID--;

                        if (ID >= 0) {
                            SetOneQuestion(questions.get(ID), rootView);
                            if(ID % 3 == 0)
                            {
                                new MyMethods(getActivity()).ShowInterStitialAd(rootView);
                            }
                        }
                    }  else
                    {
                        new MyMethods(getActivity()).ShowToast("No more Questions..");
                    }

                }
            });
        }else
        {
            Button btnNext = (Button) rootView.findViewById(R.id.btn_next);
            btnNext.setVisibility(View.GONE);
            Button btnPrev = (Button) rootView.findViewById(R.id.btn_prev);
            btnPrev.setVisibility(View.GONE);
        }

        ((MainActivity) getActivity()).SetActionBarTitle(Title);
        new MyMethods(getActivity()).ShowAd(rootView);

        return rootView;
    }

    /**
     * Fills the question, the four labelled options and the answer, so the answer is visible
     * together with the options.
     */
    public void SetOneQuestion(Question que, View rootView) {
        TextView txtQue = (TextView) rootView.findViewById(R.id.tv_que);
        txtQue.setText(que.Question);

        TextView txtOpta = (TextView) rootView.findViewById(R.id.tv_opt_a);
        txtOpta.setText("(A) " + que.OptionA);
        TextView txtOptb = (TextView) rootView.findViewById(R.id.tv_opt_b);
        txtOptb.setText("(B) " + que.OptionB);
        TextView txtOptc = (TextView) rootView.findViewById(R.id.tv_opt_c);
        txtOptc.setText("(C) " + que.OptionC);
        TextView txtOptd = (TextView) rootView.findViewById(R.id.tv_opt_d);
        txtOptd.setText("(D) " + que.OptionD);
        TextView txtAns = (TextView) rootView.findViewById(R.id.tv_answer);
        txtAns.setText("Answer " + que.Answer);
    }


}
