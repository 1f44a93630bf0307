/*
 * A stateless value. Every instance equals every other, and its hash and text are fixed at page
 * index 0 and size 100.
 */
package com.alterix.ai.ui.home.chat.manager;

// Fixed paging: first page, 100 items.
public final class TalkHistoryPager {


    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TalkHistoryPager)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Gives 100 + 0 * 31 = 100 for every instance.
        return Integer.hashCode(100) + (Integer.hashCode(0) * 31);
    }

    @Override
    public final String toString() {
        return "TalkHistoryPager(pageIndex=0, pageSize=100)";
    }
}
