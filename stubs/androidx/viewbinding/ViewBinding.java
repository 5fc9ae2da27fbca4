package androidx.viewbinding;

import android.view.View;

/** Working copy of androidx.viewbinding's ViewBinding (the artifact is not served here). */
public interface ViewBinding {
    View getRoot();
}
