package model

/**
 * One page of the banner guide: its picture, and the background and text of its button.
 */
data class GuideItem(val guideImageRes: Int, val guideBtnBgRes: Int, val guideBtnText: String)
