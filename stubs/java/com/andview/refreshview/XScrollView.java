// Stand-in for XRefreshView (com.andview.refreshview), which no registry serves; written from the
// app's calls. The scroll view that goes inside an XRefreshView; a plain ScrollView here, since
// XRefreshView asks any child whether it can scroll.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class XScrollView extends ScrollView {
    public XScrollView(Context context) {
        super(context);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
