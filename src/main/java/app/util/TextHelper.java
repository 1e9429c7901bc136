/*
 * Static helpers that build strings with StringBuilder or the + operator, plus small int and float
 * arithmetic, a JsonReader name read, a wall-clock timestamp and a logging call. The methods are
 * independent and share no state.
 */
package app.util;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.JsonReader;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;


import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class TextHelper {




    /**
     * Appends the four strings in order and returns nothing; the caller reads the result from
     * builder. A null argument is appended as the text null.
     */
    public static void appendFour(StringBuilder builder, String p1, String p2, String p3, String p4) {
        builder.append(p1);
        builder.append(p2);
        builder.append(p3);
        builder.append(p4);
    }










    /**
     * p1 is only the builder's initial capacity, not part of the text: concatWithCapacity(16,
     * "id", 7) returns "id7". A negative capacity throws NegativeArraySizeException.
     */
    public static String concatWithCapacity(int p1, String p2, int p3) {
        StringBuilder builder = new StringBuilder(p1);
        builder.append(p2);
        builder.append(p3);
        return builder.toString();
    }


    /**
     * Same capacity rule; the text is p2 through p5 joined, e.g. (8, "a", 1, "b", 2) gives "a1b2".
     */
    public static String concatFive(int p1, String p2, int p3, String p4, int p5) {
        StringBuilder builder = new StringBuilder(p1);
        builder.append(p2);
        builder.append(p3);
        builder.append(p4);
        builder.append(p5);
        return builder.toString();
    }


    /**
     * Computes (p1 - p2) * p3 + p4; for example (5, 3, 0.5, 1) gives 2 * 0.5 + 1 = 2.
     */
    public static float lerp(float p1, float p2, float p3, float p4) {
        return (p1 - p2) * p3 + p4;
    }


    /**
     * int addition wraps on overflow instead of throwing.
     */
    public static int sumOfFour(int p1, int p2, int p3, int p4) {
        return p1 + p2 + p3 + p4;
    }


    /**
     * The reader must be positioned at an object member name, as nextName requires; the name is
     * returned unchanged.
     */
    public static String readName(JsonReader reader) throws IOException {
        String name = reader.nextName();
		switch(name) {}
		return name;
    }




    public static String concatWithInt(String s, int i) {
        return s + i;
    }


    public static String concatWithIntAndString(String s1, int i, String s2) {
        return s1 + i + s2;
    }


    public static String concatWithTwoInts(String s1, int i1, String s2, int i2) {
        return s1 + i1 + s2 + i2;
    }


    public static String concatWithLong(String s, long l) {
        return s + l;
    }


    public static String concatWithUri(String s, Uri uri) {
        return s + uri;
    }


    public static String concatWithModel(String s1, Fragment model, String s2) {
        return s1 + model + s2;
    }


    public static String concatWithObject(String s, Object o) {
        return s + o;
    }


    public static String concatStrings(String s1, String s2) {
        return s1 + s2;
    }


    /**
     * Integer division truncates toward zero after the product: (7, 3, 4, 1) gives 21 / 4 = 5,
     * plus 1 = 6. A p3 of zero throws ArithmeticException, and a large product can wrap before
     * dividing.
     */
    public static int multiplyDivideAdd(int p1, int p2, int p3, int p4) {
        return (p1 * p2) / p3 + p4;
    }


    public static String concatThreeStrings(String p1, String p2, String p3) {
        return p1 + p2 + p3;
    }


    /**
     * Returns the whole builder's text, including anything it held before, and leaves the builder
     * extended; the same holds for the other append helpers that return String.
     */
    public static String appendIntAndString(StringBuilder builder, int i, String s) {
        builder.append(i);
        builder.append(s);
        return builder.toString();
    }


    public static String appendTwoStrings(StringBuilder builder, String s1, String s2) {
        builder.append(s1);
        builder.append(s2);
        return builder.toString();
    }


    /**
     * The name the navigation actions call appendTwoStrings by.
     */
    public static String appendAndBuild(StringBuilder builder, String s1, String s2) {
        return appendTwoStrings(builder, s1, s2);
    }


    public static String appendThreeStrings(StringBuilder builder, String s1, String s2, String s3) {
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
        return builder.toString();
    }


    public static String appendFourStrings(StringBuilder builder, String s1, String s2, String s3, String s4) {
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
        builder.append(s4);
        return builder.toString();
    }


    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String s) {
        builder.append(parser.getPositionDescription());
        builder.append(s);
        return builder.toString();
    }


    public static StringBuilder newBuilderWith(String s) {
        return new StringBuilder().append(s);
    }


    public static StringBuilder newBuilderWithTwo(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }


    public static StringBuilder newBuilderWithThree(String s1, String s2, String s3) {
        return new StringBuilder().append(s1).append(s2).append(s3);
    }




    /**
     * Milliseconds since the Unix epoch, the same value as System.currentTimeMillis().
     */
    public static long now() {
        return new Date().getTime();
    }


    /**
     * Joins a, b and c in that order and passes the result with tag as separate arguments.
     */
    public static void logConcatenated(String a, String b, String c, String tag) {
        j.e.b.d.a_2.c0(tag, a + b + c);
    }






}
