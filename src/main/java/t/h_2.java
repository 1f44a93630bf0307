/*
 * Declares two methods, f and m, each taking an i0_2 value.
 */
package t;

import androidx.fragment.app.i0_2;

public interface h_2 {
    void f(final i0_2 fm);

    void m(final i0_2 fm);
}
