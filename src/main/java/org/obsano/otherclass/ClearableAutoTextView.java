package org.obsano.otherclass;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * Address field whose entries are handed to a SelectionListener as DisplayStringInterface items.
 */
public class ClearableAutoTextView extends AutoCompleteTextView {

    /**
     * An entry that a ClearableAutoTextView offers for selection.
     */
    public interface DisplayStringInterface {
    }

    public ClearableAutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
