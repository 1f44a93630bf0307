/*
 * Extends s.c_2 and keeps the service passed to its constructor in field c.
 */
package t;

import androidx.core.content.UnusedAppRestrictionsBackportService;

public final class i_2 extends s.c_2 {
    public final UnusedAppRestrictionsBackportService c;

    public i_2(UnusedAppRestrictionsBackportService unusedAppRestrictionsBackportService) {
        this.c = unusedAppRestrictionsBackportService;
    }
}
