package com.alterix.ai.ui.guides;

import com.alterix.ai.base.activity.BaseViewModel;

/**
 * Despite its Activity-style name, this extends BaseViewModel and adds nothing to it.
 */
public final class GuideBaseActivity extends BaseViewModel {
}
