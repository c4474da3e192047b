// Stand-in for the androidx.databinding runtime (not served by any registry here): the list the app fills; no
// observer is ever registered on it, so it is a plain list.
package androidx.databinding;

import java.util.ArrayList;

public class ObservableArrayList<T> extends ArrayList<T> {
}
