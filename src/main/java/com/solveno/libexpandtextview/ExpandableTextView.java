/*
 * Makes a TextView switch between a three-line, end-ellipsized fold and full height on each tap.
 * The view registers itself as its own click listener, and one boolean records which state is
 * shown.
 */
package com.solveno.libexpandtextview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A text that shows its first lines only, and all of it once tapped; a second tap folds it again.
 */
public class ExpandableTextView extends TextView implements View.OnClickListener {

    /** How many lines a folded text shows. */
    private static final int COLLAPSED_LINES = 3;

    /**
     * False while folded. The constructor starts folded, so the first tap expands.
     */
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A View keeps only one click listener, so a caller's later setOnClickListener replaces
        // this toggle.
        setOnClickListener(this);
        fold();
    }

    @Override
    public void onClick(View view) {
        expanded = !expanded;
        if (expanded) {
            // Integer.MAX_VALUE lifts the line limit. Clearing ellipsize stops the last visible
            // line from being cut with an ellipsis.
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        } else {
            fold();
        }
    }

    private void fold() {
        setMaxLines(COLLAPSED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
