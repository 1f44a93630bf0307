/*
 * Declares an abstract class with no members, so a subclass inherits nothing from it.
 */
package com.alterix.ai.data.room.message;

public abstract class MessageDaoBase {

}
