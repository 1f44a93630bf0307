package com.alterix.ai.data.network.beans.request.wish

/**
 * Who may see a wish: public wishes can be drawn by other users, private ones stay with their owner.
 */
enum class WishType(val type: Int) {
    public_type(1),
    private_type(2),
}
