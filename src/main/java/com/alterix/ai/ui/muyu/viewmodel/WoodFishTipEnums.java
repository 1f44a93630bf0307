/*
 * Lists four wood fish tip kinds, each carrying a fixed index from 1 to 4 in declaration order,
 * read through getTipIndex.
 */
package com.alterix.ai.ui.muyu.viewmodel;

public enum WoodFishTipEnums {
    WOOD_FISH_5_SECOND_TIP(1),
    WOOD_FISH_10_SECOND_TIP(2),
    WOOD_FISH_30_SECOND_TIP(3),
    WOOD_FISH_CLICK_100_NUMS_TIP(4);


    private final int tipIndex;

    WoodFishTipEnums(int i) {
        this.tipIndex = i;
    }

    public final int getTipIndex() {
        return this.tipIndex;
    }
}
