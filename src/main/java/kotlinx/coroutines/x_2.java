/*
 * Abstract context-element base implementing r1_2, passing null to its superclass and sharing an
 * h_2 constant c.
 */
package kotlinx.coroutines;

public abstract class x_2 extends kotlin.coroutines.a_2 implements r1_2 {
    public static final androidx.datastore.preferences.core.h_2 c = new androidx.datastore.preferences.core.h_2();

    protected x_2() {
        super(null);
    }
}
