/*
 * Immutable pair of a display name and a language code; note that the constructor takes the
 * display name first.
 */
package com.lorvilor.kom.locale;

public class Language {

    private String code;
    private String displayName;

    public Language(String displayName, String code) {
        this.displayName = displayName;
        this.code = code;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getCode() {
        return code;
    }
}
