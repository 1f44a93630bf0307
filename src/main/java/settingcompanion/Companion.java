package settingcompanion;

/**
 * The wood fish settings screen's companion object, as R8 left it for the Java listener. It holds
 * nothing.
 */
public final class Companion {
}
