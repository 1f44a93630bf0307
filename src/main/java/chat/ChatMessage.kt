package chat

/** The chat message, under the name the home view model imports. */
typealias ChatMessage = model.ChatMessage
