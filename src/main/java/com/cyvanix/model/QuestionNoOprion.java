/*
 * Holds a question text paired with its answer, with no answer options.
 */
package com.cyvanix.model;

public class QuestionNoOprion {
    public String Question;
    public String Answer;

    public QuestionNoOprion(String question, String answer) {
        Question = question;
        Answer = answer;
    }
}
