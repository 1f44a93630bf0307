/*
 * Abstract context-element base that passes null to its superclass and shares an h_2 constant c.
 */
package kotlinx.coroutines;

public abstract class y_2 extends kotlin.coroutines.a_2 {
    public static final androidx.datastore.preferences.core.h_2 c = new androidx.datastore.preferences.core.h_2();

    protected y_2() {
        super(null);
    }
}
