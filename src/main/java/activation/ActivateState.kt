package activation

/**
 * Whether a device activation is under way, so that it is asked for once at a time; cleared when
 * it answers and when the account is deleted.
 */
object ActivateState {
    @JvmField
    var isActivating = false
}
