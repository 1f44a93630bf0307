package scene

/** A scene button's data, under the package the chat screen names. */
typealias ChatMessage = model.ChatMessage
