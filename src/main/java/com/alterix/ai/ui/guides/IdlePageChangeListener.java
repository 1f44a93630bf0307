/*
 * Gives empty bodies to the scroll, selection and scroll-state callbacks, so passing it as a
 * banner's page listener makes paging events change nothing.
 */
package com.alterix.ai.ui.guides;

import com.youth.banner.listener.OnPageChangeListener;

/**
 * A banner page listener that does nothing.
 */
public final class IdlePageChangeListener implements OnPageChangeListener {

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
