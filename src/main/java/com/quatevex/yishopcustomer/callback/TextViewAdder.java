/*
 * Appends TextViews to a LinearLayout. Every role-named add method, such as header, price or
 * error, only forwards to addTextView, so views stack in the order they are added and nothing is
 * added while container is null. The constructor is protected, so instances come from subclasses
 * or this package.
 */
package com.quatevex.yishopcustomer.callback;

import android.widget.LinearLayout;
import android.widget.TextView;

public class TextViewAdder {
    /**
     * Public and mutable, so setting it to null makes later adds no-ops and reassigning it sends
     * them to another layout.
     */
    public LinearLayout container;

    protected TextViewAdder(LinearLayout container) {
        this.container = container;
    }

    public void addHeader(TextView headerTextView) {
        addTextView(headerTextView);
    }

    public void addFooter(TextView footerTextView) {
        addTextView(footerTextView);
    }

    public void addLabel(TextView labelTextView) {
        addTextView(labelTextView);
    }

    public void addTitle(TextView titleTextView) {
        addTextView(titleTextView);
    }

    public void addSubtitle(TextView subtitleTextView) {
        addTextView(subtitleTextView);
    }

    public void addIcon(TextView iconTextView) {
        addTextView(iconTextView);
    }

    public void addDescription(TextView descriptionTextView) {
        addTextView(descriptionTextView);
    }

    public void addPrice(TextView priceTextView) {
        addTextView(priceTextView);
    }

    public void addTag(TextView tagTextView) {
        addTextView(tagTextView);
    }

    public void addNote(TextView noteTextView) {
        addTextView(noteTextView);
    }

    public void addTextView(TextView textView) {
        // A null container drops the view without throwing.
        if (container != null) {
            // Appends at the end of the layout; ViewGroup.addView throws IllegalStateException if
            // the view already has a parent.
            container.addView(textView);
        }
    }

    public void addBadge(TextView badgeTextView) {
        addTextView(badgeTextView);
    }

    public void addHint(TextView hintTextView) {
        addTextView(hintTextView);
    }

    public void addCaption(TextView captionTextView) {
        addTextView(captionTextView);
    }

    public void addError(TextView errorTextView) {
        addTextView(errorTextView);
    }

    public void addSummary(TextView summaryTextView) {
        addTextView(summaryTextView);
    }
}
