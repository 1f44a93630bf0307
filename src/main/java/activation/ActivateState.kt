package activation

/**
 * Whether a device activation is under way, so that it is asked for once; cleared when the
 * account is deleted.
 */
object ActivateState {
    @JvmField
    var isActivating = false
}
