package com.alterix.ai.ui.guides;

import com.alterix.ai.base.activity.BaseViewModel;

/**
 * The banner guide's view model; it adds nothing to BaseViewModel.
 */
public final class BannerGuidesViewModel extends BaseViewModel {
}
