/*
 * Lists the tip kinds, each carrying an int code from -1 for none up to 3, read through getType.
 */
package com.alterix.ai.ui.home;

public enum ShowTipType {
    NONE_TYPE_TIP(-1),
    WOOD_FISH_TYPE_TIP(0),
    GARVONOR_TYPE_TIP(1),
    BOOK_TYPE_TIP(2),
    WISH_TREE_TYPE_TIP(3);
    
    private final int type;

    ShowTipType(int i) {
        this.type = i;
    }

    public final int getType() {
        return this.type;
    }
}
