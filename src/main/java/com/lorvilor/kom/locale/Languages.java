/*
 * Defines the supported languages as constants, each pairing a native-script display name with a
 * code. ALL_LANGUAGES lists them, and its order gives each language its index. indexOfCode maps a
 * code back to that index by linear search.
 */
package com.lorvilor.kom.locale;

public class Languages {

    public static final Language DANISH = new Language("Dansk", "da");
    public static final Language GERMAN = new Language("Deutsch", "de");
    public static final Language GREEK = new Language("E\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac", "el");
    /**
     * Regional variants use the Android resource-qualifier form with 'r' before the region, so
     * lookups must pass 'en-rGB', not 'en-GB'.
     */
    public static final Language ENGLISH_GB = new Language("English (British)", "en-rGB");
    public static final Language ENGLISH = new Language("English", "en");
    public static final Language SPANISH = new Language("Español", "es");
    public static final Language FINNISH = new Language("Suomi", "fi");
    public static final Language FRENCH = new Language("Français", "fr");
    public static final Language ITALIAN = new Language("Italiano", "it");
    public static final Language JAPANESE = new Language("日本語", "ja");
    public static final Language KOREAN = new Language("한국어", "ko");
    public static final Language NORWEGIAN_BOKMAL = new Language("Norsk Bokmål", "nb");
    public static final Language DUTCH = new Language("Nederlands", "nl");
    public static final Language PORTUGUESE = new Language("Português", "pt");
    public static final Language RUSSIAN = new Language("P\u0443\u0441\u0441\u043a\u0438\u0439", "ru");
    public static final Language SWEDISH = new Language("Svenska", "sv");
    public static final Language TURKISH = new Language("Türkçe", "tr");
    public static final Language CHINESE_SIMPLIFIED = new Language("中文 (简体中文)", "zh-rCN");
    public static final Language CHINESE_TRADITIONAL = new Language("中文 (繁體中文)", "zh-rTW");

    /**
     * Order matters because indexOfCode returns positions in this array, e.g. 'en' is index 4.
     * Inserting or reordering entries shifts every later index.
     */
    public static final Language [] ALL_LANGUAGES = new Language[] {
            DANISH
            ,GERMAN
            ,GREEK
            ,ENGLISH_GB
            ,ENGLISH
            ,SPANISH
            ,FINNISH
            ,FRENCH
            ,ITALIAN
            ,JAPANESE
            ,KOREAN
            ,NORWEGIAN_BOKMAL
            ,DUTCH
            ,PORTUGUESE
            ,RUSSIAN
            ,SWEDISH
            ,TURKISH
            ,CHINESE_SIMPLIFIED
            ,CHINESE_TRADITIONAL
    };

    /**
     * Matching uses String.equals, so it is exact and case-sensitive. An unknown or null code
     * matches nothing and throws instead of returning -1.
     */
    public static int indexOfCode(String code) {

        for (int e=0; e<ALL_LANGUAGES.length; e++) {
            if (ALL_LANGUAGES[e].getCode().equals(code)) {
                return e;
            }
        }
        throw new RuntimeException("Illegal code: " + code);
    }
}
