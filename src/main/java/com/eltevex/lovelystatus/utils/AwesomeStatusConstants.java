/*
 * Holds three parallel name arrays for ten languages: one index picks a language label, its
 * category table and its status table, e.g. index 8 gives BENGALI, bangla_cat and bangla_status.
 * Changing one array's order or length without the others breaks that pairing for any code
 * indexing across them.
 */
package com.eltevex.lovelystatus.utils;

public class AwesomeStatusConstants {

    // Language categories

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

    // Quote table categories

    public static final String[] tableCategories = {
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

    // Quote content table

    public static final String[] statusCategories = {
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
