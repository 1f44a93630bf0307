/*
 * A marker interface with no methods, which the host context must implement before
 * WishProduceDialog will attach.
 */
package com.alterix.ai.ui.home.wishtree.dialog;

public interface WishProduceListener {
}
