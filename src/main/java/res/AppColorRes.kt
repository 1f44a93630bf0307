package res

/** The app's colours, under the name the base activity imports. */
typealias AppColorRes = com.alterix.ai.R.color
