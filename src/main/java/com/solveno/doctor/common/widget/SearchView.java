/*
 * A plain EditText under its own name. The two constructors serve creation from code and inflation
 * from a layout's XML with its attributes.
 */
package com.solveno.doctor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The search box above a list: the user types the words to look for.
 */
public class SearchView extends EditText {

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
