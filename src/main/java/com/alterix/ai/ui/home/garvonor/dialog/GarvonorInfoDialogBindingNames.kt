package com.alterix.ai.ui.home.garvonor.dialog

import android.widget.TextView
import databinding.DialogLotryInfoBinding

/** The names GarvonorInfoDialog.kt reads the binding's suggestion and lucky-type views by. */
val DialogLotryInfoBinding.suggest: TextView get() = tvGarvonorSuggest
val DialogLotryInfoBinding.luckyType: TextView get() = tvLuckyType
