/*
 * Three parallel arrays sharing one language index: display names, category table names and status
 * table names. Index 0 gives "ENGLISH", "english_cat" and "english_status", and index 8 pairs
 * "BENGALI" with the "bangla_" tables. Reordering one array without the others breaks that
 * pairing.
 */
package com.eltevex.awesomestatus.utils;

public class AwesomeStatusConstants {

    public static final String[] languageCategories = {
            "ENGLISH",
            "HINDI",
            "KANNADA",
            "MALAYALAM",
            "TAMIL",
            "TELUGU",
            "MARATHI",
            "GUJARATI",
            "BENGALI",
            "PUNJABI"
    };

    /**
     * Category tables, in the same order as languageCategories.
     */
    public static final String[] tableCategories = new String[]{
            "english_cat",
            "hindi_cat",
            "kannada_cat",
            "malayalam_cat",
            "tamil_cat",
            "telugu_cat",
            "marathi_cat",
            "gujarati_cat",
            "bangla_cat",
            "punjabi_cat"
    };

    /**
     * Status tables, in the same order as languageCategories; StatusFragment indexes into this
     * array.
     */
    public static final String[] statusCategories = new String[]{
            "english_status",
            "hindi_status",
            "kannada_status",
            "malayalam_status",
            "tamil_status",
            "telugu_status",
            "marathi_status",
            "gujarati_status",
            "bangla_status",
            "punjabi_status"
    };

}
