package chatitem

/** The user's chat row, under the package most of its callers name. */
typealias VoiceChatItem = holder.VoiceChatItem
