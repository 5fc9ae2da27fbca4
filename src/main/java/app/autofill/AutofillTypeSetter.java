/*
 * Hands an autofill type constant unchanged to the given view structure.
 */
package app.autofill;

import android.view.ViewStructure;

public final class AutofillTypeSetter {
    public static void setAutofillType(ViewStructure viewStructure, int type) {
        viewStructure.setAutofillType(type);
    }
}
