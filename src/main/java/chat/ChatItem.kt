package chat

/** The answer row of the chat list, under the package the speaker names. */
typealias ChatItem = chatitem.ChatItem
