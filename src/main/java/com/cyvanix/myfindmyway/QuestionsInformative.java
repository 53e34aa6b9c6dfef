/*
 * Shows a list of question-and-answer pairs one at a time, with next and previous buttons moving
 * an index over the list. The constructor picks the list and the action bar title from a type
 * number. Only type 0 loads questions, so the other types show just the title and hide both
 * buttons. Both click handlers share the index ID, SetOneQuestion rewrites the two text views for
 * the current entry, and every third position shows an interstitial ad.
 */
package com.cyvanix.myfindmyway;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvanix.helper.GetAllQuestions;
import com.cyvanix.helper.MyMethods;
import com.cyvanix.model.QuestionNoOprion;

import java.util.ArrayList;

/**
 * The lint check is suppressed because this fragment takes its type through a constructor argument.
 * The framework restores it through the no-argument constructor, with type 0.
 */
@SuppressLint("ValidFragment")
public class QuestionsInformative extends Fragment {

	/**
	 * Stays null for any type other than 0, which onCreateView checks before touching it.
	 */
	ArrayList<QuestionNoOprion> questions;
	String Title = "";
	/**
	 * Index of the shown question, kept between 0 and size minus 1 by both buttons.
	 */
	int ID = 0;

	public QuestionsInformative() {
		this(0);
	}

	public QuestionsInformative(int TYPE) {

		// Any TYPE other than 0 to 3 leaves questions null and Title empty.
		if (TYPE == 0) {
			questions = new GetAllQuestions().GetAllQuestionsAndroid();
			Title = "Android Informatives";
		} else if (TYPE == 1) {
			Title = "ASP.NET Questions";
		} else if (TYPE == 2) {
			Title = "PHP Questions";
		} else if (TYPE == 3) {
			Title = "IOS Questions";
		}

	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		final View rootView = inflater.inflate(R.layout.fragment_questions, container,
				false);

		if (questions != null && questions.size() > 0) {
			SetOneQuestion(questions.get(ID), rootView);
			rootView.findViewById(R.id.btn_next)
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							// Steps first and then checks the bounds; with 5 questions, pressing
							// next on index 4 makes ID 5, which is reset to 4 and shows the toast.
							ID++;
							if (ID < questions.size()) {
								SetOneQuestion(questions.get(ID), rootView);
								// Ads fire on positions that are multiples of 3, e.g. moving from
								// 2 to 3 or from 4 back to 3.
								if (ID % 3 == 0) {
									new MyMethods(getActivity())
											.ShowInterStitialAd(rootView);
								}
							} else {
								// Stay on the last question, as QuestionsFragment does
								ID = questions.size() - 1;
								new MyMethods(getActivity())
										.ShowToast("No more Questions..");
							}
						}
					});
			rootView.findViewById(R.id.btn_prev)
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							// At index 0 the index does not move and only the toast is shown.
							if (ID != 0) {
								ID--;
								if (ID >= 0) {
									SetOneQuestion(questions.get(ID), rootView);
									if (ID % 3 == 0) {
										new MyMethods(getActivity())
												.ShowInterStitialAd(rootView);
									}
								}
							} else {
								new MyMethods(getActivity())
										.ShowToast("No more Questions..");
							}
						}
					});
		} else {
			rootView.findViewById(R.id.btn_next)
					.setVisibility(View.GONE);
			rootView.findViewById(R.id.btn_prev)
					.setVisibility(View.GONE);
		}

		((MainActivity) getActivity()).SetActionBarTitle(Title);
		new MyMethods(getActivity()).ShowAd(rootView);
		return rootView;
	}

	/**
	 * Puts the question text and the answer, prefixed with "Answer ", into the two text views of
	 * the given root view.
	 */
	public void SetOneQuestion(QuestionNoOprion questionNoOprion,
			View rootView) {
		((TextView) rootView.findViewById(R.id.tv_que))
				.setText(questionNoOprion.Question);
		((TextView) rootView.findViewById(R.id.tv_opt_a))
				.setText("Answer " + questionNoOprion.Answer);
	}

}
