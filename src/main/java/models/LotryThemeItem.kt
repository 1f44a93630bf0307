package models

/** The garvonor theme item under the name the draw screen imports it by. */
typealias LotryThemeItem = app.garvonor.theme.GarvonorThemeItem
