/*
 * Holds either an Android string resource id or a literal string, fixed by the constructor used.
 * toText looks the resource up through the Context's Resources on every call. toString and getText
 * return only the literal, which is null in the resource form.
 */
package com.lorvilor.kom.expression;

import android.content.Context;

/**
 * Represents something that can either be a resource reference or a string literal.
 */
public class ResourceOrText implements Statement {
    private boolean fromResource;
    private int resourceId;
    private String text;

    public ResourceOrText(int resourceId) {
        this.resourceId = resourceId;
        this.fromResource = true;
    }

    public ResourceOrText(String text) {
        this.text = text;
        this.fromResource = false;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toText(Context context) {
        if (fromResource) {
            return context.getResources().getString(resourceId);
        } else {
            return text;
        }
    }

    public int getResourceId() {
        return resourceId;
    }

    public boolean isFromResource() {
        return fromResource;
    }

    @Override
    public String toString() {
        return text;
    }

    @Override
    public int hashCode() {
        // Resource values hash to their id and literals to the string's hash; a null literal
        // throws here.
        return fromResource ? resourceId : text.hashCode();
    }
}
