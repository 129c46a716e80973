/*
 * Immutable: the constructor sets all three final fields once; drawableId holds a drawable
 * resource id, name the row text.
 */
package com.lorretra.xysdk.bean;

/** One payment method of the pay view: its icon, its label and its pay type. */
public class PayItem {

    public final int drawableId;
    public final String name;
    public final int type;

    public PayItem(int drawableId, String name, int type) {
        this.drawableId = drawableId;
        this.name = name;
        this.type = type;
    }
}
