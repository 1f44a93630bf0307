package com.alterix.ai.data.room.message;

import androidx.room.c0_2;
import androidx.room.i_2;

import q0.h_2;

/**
 * Binds a MessageEntry into an insert on AiMessageEntry. Variant 0 uses INSERT OR ABORT and any
 * other value a plain INSERT; the bound values are the same either way.
 */
public final class MessageInsertAdapter extends i_2 {
    public final int variant;

    public MessageInsertAdapter(c0_2 database, int variant) {
        super(database, 1);
        this.variant = variant;
    }

    @Override // androidx.room.i_2
    public final void e(h_2 statement, Object obj) {
        switch (this.variant) {
            case 0:
                bindValues(statement, (MessageEntry) obj);
                return;
            default:
                bindValues(statement, (MessageEntry) obj);
                return;
        }
    }

    @Override // androidx.room.i_2
    public final String c() {
        switch (this.variant) {
            case 0:
                // nullif(?, 0) turns a uid of 0 into NULL, so a new entry never stores a literal
                // key of 0. For example, uid 0 inserts NULL and uid 5 inserts 5.
                return "INSERT OR ABORT INTO `AiMessageEntry` (`from`,`sessionCode`,`themeCode`,`messageTimestamp`,`messageType`,`sendOrReceive`,`message`,`uid`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
            default:
                return "INSERT INTO `AiMessageEntry` (`from`,`sessionCode`,`themeCode`,`messageTimestamp`,`messageType`,`sendOrReceive`,`message`,`uid`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
        }
    }

    /**
     * Parameter indices follow the column order in c(): 1 from, 2 sessionCode, 3 themeCode, 4
     * messageTimestamp, 5 messageType, 6 sendOrReceive, 7 message, 8 uid. Reordering either side
     * breaks the mapping.
     */
    public final void bindValues(h_2 statement, MessageEntry entry) {
        switch (this.variant) {
            case 0:
                statement.Z(1, entry.from);
                // The nullable strings take the C branch when null, so a null never reaches r.
                if (entry.sessionCode == null) {
                    statement.C(2);
                } else {
                    statement.r(2, entry.sessionCode);
                }
                if (entry.themeCode == null) {
                    statement.C(3);
                } else {
                    statement.r(3, entry.themeCode);
                }
                statement.Z(4, entry.messageTimestamp);
                statement.Z(5, entry.messageType);
                statement.Z(6, entry.sendOrReceive);
                if (entry.message == null) {
                    statement.C(7);
                } else {
                    statement.r(7, entry.message);
                }
                // uid is bound as is; the SQL turns 0 into NULL.
                statement.Z(8, entry.uid);
                return;
            default:
                statement.Z(1, entry.from);
                if (entry.sessionCode == null) {
                    statement.C(2);
                } else {
                    statement.r(2, entry.sessionCode);
                }
                if (entry.themeCode == null) {
                    statement.C(3);
                } else {
                    statement.r(3, entry.themeCode);
                }
                statement.Z(4, entry.messageTimestamp);
                statement.Z(5, entry.messageType);
                statement.Z(6, entry.sendOrReceive);
                if (entry.message == null) {
                    statement.C(7);
                } else {
                    statement.r(7, entry.message);
                }
                statement.Z(8, entry.uid);
                return;
        }
    }
}
