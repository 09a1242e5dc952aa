package com.quatevex.yishopcustomer;

import android.content.Context;

import androidx.annotation.NonNull;

public final class GlideApp {

    /**
     * Returns an {@link AppRequestManager} from the Application {@link
     * com.bumptech.glide.Glide}.
     */
    @NonNull
    public static AppRequestManager with(@NonNull Context context) {
        // The cast holds only if the returned manager is an AppRequestManager; otherwise it throws
        // ClassCastException.
        return (AppRequestManager) com.bumptech.glide.Glide.with(context);
    }

}
