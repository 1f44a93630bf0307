/*
 * Declares a final class with no fields, methods or constructors of its own.
 */
package com.alterix.ai.data.network.stream.request;

public final class StreamRequestHolder {
}
