package model

/** The guide's aim option, under the name the aim page imports. */
typealias AimItemData = app.guides.AimItemData
