package com.alterix.ai.data.network.beans.request.wish

/**
 * A wish is public (others may take it from the tree) or private.
 */
enum class WishType(val type: Int) {
    public_type(1),
    private_type(2)
}
