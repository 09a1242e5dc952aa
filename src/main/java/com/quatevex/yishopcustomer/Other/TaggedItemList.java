/*
 * An EventMessage that carries a list of ValueHolder items and records the sender as its class's
 * simple name, so the sender must not be null.
 */
package com.quatevex.yishopcustomer.Other;

import app.resources.base.EventMessage;

import java.util.ArrayList;
import java.util.List;

public class TaggedItemList extends EventMessage {

    public List<ValueHolder> items;

    public TaggedItemList(int type, Object sender, List<ValueHolder> collection) {
        this(type, sender);
        // The given collection's elements are copied into the new list, so later changes to that
        // collection do not show here.
        this.items.addAll(collection);
    }

    public TaggedItemList(int type, Object sender) {
        super(type);
        setSender(sender.getClass().getSimpleName());
        this.items = new ArrayList();
    }
}
