package com.alterix.ai.data.room.message;

import androidx.room.c0_2;
import androidx.room.i_2;

import q0.h_2;

/**
 * Variant 0 deletes by uid, variant 1 updates with OR ABORT, and any other value updates plainly.
 */
public final class MessageUpdateDeleteAdapter extends i_2 {
    public final int variant;

    public MessageUpdateDeleteAdapter(c0_2 database, int variant) {
        super(database, 0);
        this.variant = variant;
    }

    @Override // androidx.room.i_2
    public final void e(h_2 statement, Object obj) {
        switch (this.variant) {
            case 0:
                bindValues(statement, (MessageEntry) obj);
                return;
            case 1:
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
                return "DELETE FROM `AiMessageEntry` WHERE `uid` = ?";
            case 1:
                // The SET list rewrites uid too, while the ninth parameter feeds the WHERE clause.
                return "UPDATE OR ABORT `AiMessageEntry` SET `from` = ?,`sessionCode` = ?,`themeCode` = ?,`messageTimestamp` = ?,`messageType` = ?,`sendOrReceive` = ?,`message` = ?,`uid` = ? WHERE `uid` = ?";
            default:
                return "UPDATE `AiMessageEntry` SET `from` = ?,`sessionCode` = ?,`themeCode` = ?,`messageTimestamp` = ?,`messageType` = ?,`sendOrReceive` = ?,`message` = ?,`uid` = ? WHERE `uid` = ?";
        }
    }

    public final void bindValues(h_2 statement, MessageEntry entry) {
        switch (this.variant) {
            case 0:
                // A delete binds only uid, at index 1; the other fields are ignored.
                statement.Z(1, entry.uid);
                return;
            case 1:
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
                // Index 9 is bound from the same uid as index 8, so an update never changes the
                // row's key. An entry whose uid matches no row updates nothing.
                statement.Z(9, entry.uid);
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
                // Same key binding as variant 1: indices 8 and 9 both carry uid.
                statement.Z(9, entry.uid);
                return;
        }
    }
}
