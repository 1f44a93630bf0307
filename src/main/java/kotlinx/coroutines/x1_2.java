/*
 * A context element built with the shared h_2 instance d, carrying a mutable flag c that starts
 * false.
 */
package kotlinx.coroutines;

public final class x1_2 extends kotlin.coroutines.a_2 {
    public static final androidx.datastore.preferences.core.h_2 d = new androidx.datastore.preferences.core.h_2();
    public boolean c;

    public x1_2() {
        super(d);
    }
}
