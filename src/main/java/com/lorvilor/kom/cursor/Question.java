/*
 * Holds a question's key, number, sort order, type and untyped answers list. getLabel resolves the
 * label by turning the key into a string resource name and looking it up.
 */
package com.lorvilor.kom.cursor;

import android.content.Context;
import android.content.res.Resources;

import java.util.List;

public class Question extends BaseModel {
    private String key;
    private int number;
    private int sortOrder;
    private int type;
    private List answers;

    public int getNumber() {
        return number;
    }

    public String getLabel(Context context) {
        Resources res = context.getResources();
        // toKeyName turns the key "first question" into the resource name "first_question",
        // searched among the app package's strings. getIdentifier returns 0 when there is no
        // match.
        int id = res.getIdentifier(toKeyName(getKey()), "string", context.getPackageName());
        // With id 0, getString throws Resources.NotFoundException.
        return res.getString(id);
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setKey(String string) {
        this.key = string;
    }

    public void setAnswers(List answers) {
        this.answers = answers;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public List getAnswers() {
        return answers;
    }

    public boolean isSpecialType() {
        // True only when the type is 11.
        return getType() == 11;
    }

}
