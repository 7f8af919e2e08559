/*
 * Wraps the platform Dialog with an Activity as its context and adds no behaviour of its own.
 */
package com.brinetia.gzc_bora12;

import android.app.Activity;
import android.app.Dialog;

/**
 * The dialog that MainActivity.ShowCustomDialog shows.
 */
public class CustomDialogClass extends Dialog {

    public CustomDialogClass(Activity activity) {
        super(activity);
    }
}
