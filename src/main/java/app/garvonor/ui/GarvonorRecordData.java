/*
 * Wraps the entry that one record row displays; info may be null.
 */
package app.garvonor.ui;

import app.garvonor.db.GarvonorRecordEntry;

public final class GarvonorRecordData {

    public GarvonorRecordEntry info;

}
