package holder

/** The answer row of the chat list, under the package the chat managers name. */
typealias ChatItem = chatitem.ChatItem
