package com.alterix.ai.ui.guides;

import com.alterix.ai.base.activity.BaseViewModel;

/**
 * For the banner-guide screen, this extends BaseViewModel and adds nothing to it.
 */
public final class BannerGuidesViewModel extends BaseViewModel {
}
