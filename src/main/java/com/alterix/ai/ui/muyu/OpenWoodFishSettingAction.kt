/*
 * Wraps WoodFishSettingActivityAiBuddha.start for the given activity in a plain () -> Unit
 * callback.
 */
package com.alterix.ai.ui.muyu

/**
 * 打开设置界面
 */
internal class OpenWoodFishSettingAction(private val buddha: WoodFishActivityAiBuddha) :
    () -> Unit {
    override operator fun invoke() {
        WoodFishSettingActivityAiBuddha.start(buddha)
    }
}
