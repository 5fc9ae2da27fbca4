/*
 * Sets the structure's ID through the overload that takes a parent ID and a virtual child ID.
 */
package app.autofill;

import android.view.ViewStructure;
import android.view.autofill.AutofillId;

public final class AutofillIdSetter {
    public static void setAutofillId(ViewStructure viewStructure, AutofillId autofillId, int flags) {
        viewStructure.setAutofillId(autofillId, flags);
    }
}
