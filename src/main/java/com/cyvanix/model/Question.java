/*
 * A plain data holder: the constructor copies its six arguments into the public fields in the same
 * order, and nothing checks that the answer matches one of the options.
 */
package com.cyvanix.model;

/**
 * Holds a multiple-choice question, its four options and the answer.
 */
public class Question {
    public String Question;
    public String OptionA;
    public String OptionB;
    public String OptionC;
    public String OptionD;
    public String Answer;

    public Question(String question, String optionA, String optionB, String optionC, String optionD, String answer) {
        Question = question;
        OptionA = optionA;
        OptionB = optionB;
        OptionC = optionC;
        OptionD = optionD;
        Answer = answer;
    }
}
