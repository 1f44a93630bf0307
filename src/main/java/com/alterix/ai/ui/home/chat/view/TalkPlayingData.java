/*
 * A mutable pair of a list index and a playing flag, with equality, hash and text built from both
 * fields.
 */
package com.alterix.ai.ui.home.chat.view;

public final class TalkPlayingData {
    /**
     * Starts at -1, below any zero-based index.
     */
    public int playerIndex = -1;
    public boolean playerState = false;


    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TalkPlayingData)) return false;
        TalkPlayingData that = (TalkPlayingData) other;
        if (this.playerIndex != that.playerIndex) return false;
        if (this.playerState != that.playerState) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(playerIndex);
        // For example, index 2 with the flag true hashes to 2 * 31 + 1 = 63. Changing either field
        // changes the hash.
        return (playerState ? 1 : 0) + (result * 31);
    }

    @Override
    public final String toString() {
        return "TalkPlayingData(playerIndex=" + playerIndex + ", playerState=" + playerState + ")";
    }
}
