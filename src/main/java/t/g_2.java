/*
 * Declares two methods: e takes a listener, and j takes an i0_2 value.
 */
package t;

import androidx.fragment.app.i0_2;

public interface g_2 {
    void e(androidx.core.util.a_2 listener);

    void j(final i0_2 fm);
}
