/*
 * Turns a matched URL into an EventBus broadcast. Each instance pairs one pattern with one event
 * type, and on every match it posts an EventMessage carrying that type's value and reports the URL
 * handled.
 */
package com.quatevex.yishopcustomer.Other;

import android.content.Context;

import com.quatevex.yishopcustomer.constants.EventType;

import app.resources.base.EventMessage;
import lib.shop.common.base.PatternHandler;

import org.greenrobot.eventbus.EventBus;

import java.util.regex.Matcher;

public class EventPostUrlHandler extends PatternHandler {
    public EventType event;

    public EventPostUrlHandler(String url, EventType event) {
        super(url);
        this.event = event;
    }

    @Override
    public boolean handle(Context context, Matcher matcher) {
        EventBus.getDefault().post(new EventMessage(this.event.getValue()));
        return true;
    }
}
