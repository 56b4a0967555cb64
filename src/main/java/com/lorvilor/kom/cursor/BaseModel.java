/*
 * Base model whose toKeyName replaces every space with an underscore, so "a b" becomes "a_b".
 */
package com.lorvilor.kom.cursor;

public class BaseModel {
    String toKeyName(String displayName) {
        return displayName.replaceAll(" ", "_");
    }
}
