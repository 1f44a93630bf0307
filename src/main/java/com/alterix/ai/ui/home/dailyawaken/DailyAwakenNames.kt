package com.alterix.ai.ui.home.dailyawaken

import com.alterix.ai.data.network.beans.response.user.AIBuddhaDailyAwaken

/**
 * The name the daily awaken screen reads the collected flag by.
 */
val AIBuddhaDailyAwaken.isCollected: Boolean get() = isCollected()
