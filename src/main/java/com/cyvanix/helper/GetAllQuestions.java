/*
 * Builds in-memory question banks, creating a fresh ArrayList on every call. One method returns
 * question–answer pairs without choices, built from QuestionNoOprion with two strings each. Four
 * methods return multiple-choice Question lists built from six strings each. Nothing is cached or
 * shared between calls, so entries come back in insertion order and a caller may edit its list
 * without affecting anyone else.
 */
package com.cyvanix.helper;

import com.cyvanix.model.Question;
import com.cyvanix.model.QuestionNoOprion;

import java.util.ArrayList;

/**
 * The class has no fields, so any instance gives the same results and can be created wherever a
 * list is needed.
 */
public class GetAllQuestions {

    /**
     * Returns eight entries, each pairing a prompt with a free-text answer; the \n escapes inside
     * answers split them into separate lines.
     */
    public  ArrayList<QuestionNoOprion> GetAllQuestionsAndroid() {
        ArrayList<QuestionNoOprion> allQuestions = new ArrayList<QuestionNoOprion>();

        // The answer's two statements are separated by \n, so they read as two code lines:
        // building the Intent, then starting the activity.
        allQuestions.add(new QuestionNoOprion("How to launch an activity in your application?", "Intent intent = new Intent(this, SecondActivity.class) \n startActivity(intent);"));
        // The four architecture components each follow a \n- prefix, giving one bulleted line per
        // item.
        allQuestions.add(new QuestionNoOprion("What are the key components of Android Architecture?", "Android Architecture consists of 4 key components:\n- Linux Kernel\n- Libraries\n- Android Framework\n- Android Applications"));
        // The answer's two points each start with \n- or -, so the text shows as two bullet lines.
        allQuestions.add(new QuestionNoOprion("What do you know about Intents?", "- Notification messages to the user from an Android enabled device can be displayed using Intents. The users can respond to intents. \n- There are two types of Intents - Explicit Intent, Implicit Intent."));
        allQuestions.add(new QuestionNoOprion("What is a ANR ?", "ANR is short for Application Not Responding. Android systems shows this dialog, if application is performing too much of task on main thread and been unresponsive for a long period of time."));
        allQuestions.add(new QuestionNoOprion("What is the difference between a regular .png and a nine-patch image?", "The nine patch images are extension with .9.png. Nine-patch image allows resizing that can be used as background or other image size requirements for the target device. The Nine-patch refers to the way you can resize the image: 4 corners that are unscaled, 4 edges that are scaled in 1 axis, and the middle one that can be scaled into both axes."));
        allQuestions.add(new QuestionNoOprion("What is the use of WebView in android?", "A WebView is an android UI component that displays webpages. It can either display a remote webpage or can also load static HTML data. This encompasses the functionality of a browser that can be integrated to application. WebView uses the WebKit rendering engine to display web pages and includes methods to navigate forward and backward through a history, zoom in and out, etc."));
        // This answer starts with a leading space, which stays in the string as stored.
        allQuestions.add(new QuestionNoOprion("What is Dalvik Virtual Machine?", " It is Android's virtual machine.  It is an interpreter-only virtual machine which executes files in Dalvik Executable (.dex) format. This format is optimized for efficient storage and memory-mappable execution."));
        allQuestions.add(new QuestionNoOprion("What are the different storage methods in android", "Shared Preferences \u2013 Store private primitive data in key-value pairs. This sometimes gets limited as it offers only key value pairs. You cannot save your own java types. Internal Storage \u2013 Store private data on the device memory, External Storage \u2013 Store public data on the shared external storage, SQLite Databases \u2013 Store structured data in a private database. You can define many number of tables and can store data like other RDBMS."));

        // The caller holds the only reference to this new list.
        return allQuestions;
    }

    /**
     * Returns 29 Question entries. Each entry passes six strings in the order its first entry
     * labels them: question, options A to D, then the answer.
     */
    public  ArrayList<Question> GetAllAndroidQuestions() {
        ArrayList<Question> allAndroidQuestions = new ArrayList<Question>();

        // This entry is index 0 of the returned list; the remaining 28 follow in the order added.
        allAndroidQuestions.add(new Question("FIRST QUESTION","OPTION A","OPTION B","OPTION C","OPTION D","ANSWER"));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));



        // Returned directly, with no copy kept, so changes the caller makes affect only its own
        // list.
        return allAndroidQuestions;
    }

    /**
     * Builds its own 29-entry list in the same six-string layout as GetAllAndroidQuestions. The
     * local variable shares that method's name, but the list object is new on each call.
     */
    public ArrayList<Question> GetAllASPNETQuestions() {
        ArrayList<Question> allAndroidQuestions = new ArrayList<Question>();

        // This entry becomes index 0 of the list, ahead of 28 more.
        allAndroidQuestions.add(new Question("FIRST QUESTION","OPTION A","OPTION B","OPTION C","OPTION D","ANSWER"));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));


        // The caller receives a list independent of those from the other methods.
        return allAndroidQuestions;
    }

    /**
     * Returns a separate 29-entry list with the same six-argument Question layout and insertion
     * order as the other multiple-choice methods.
     */
    public ArrayList<Question> GetAllPHPQuestions() {
        ArrayList<Question> allAndroidQuestions = new ArrayList<Question>();

        // This entry is index 0 of the 29 in this list.
        allAndroidQuestions.add(new Question("FIRST QUESTION","OPTION A","OPTION B","OPTION C","OPTION D","ANSWER"));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));



        // A new list is returned each time, so repeated calls yield distinct but equal-content
        // lists.
        return allAndroidQuestions;
    }

    /**
     * Returns another independent 29-entry Question list, built the same way as the other three
     * multiple-choice methods.
     */
    public ArrayList<Question> GetAllIOSQuestions() {
        ArrayList<Question> allAndroidQuestions = new ArrayList<Question>();

        // This entry is index 0 of the 29 in this list.
        allAndroidQuestions.add(new Question("FIRST QUESTION","OPTION A","OPTION B","OPTION C","OPTION D","ANSWER"));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));
        allAndroidQuestions.add(new Question("","","","","",""));



        // The list belongs to the caller alone and is not reused by later calls.
        return allAndroidQuestions;
    }
}
