package settingcompanion;

/**
 * The wood fish settings screen's companion object, as the Java listener sees it. It holds
 * nothing.
 */
public final class Companion {
}
