/*
 * Passes the given hint array unchanged to the view structure's autofill-hints setter.
 */
package app.autofill;

import android.view.ViewStructure;

public final class AutofillHintsSetter {
    public static void setAutofillHints(ViewStructure viewStructure, String[] hints) {
        viewStructure.setAutofillHints(hints);
    }
}
