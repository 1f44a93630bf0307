package checks;

/**
 * Kotlin's null checks (util.RuntimeChecks) under the name the guide listeners and the home views use.
 */
public final class NullChecks extends util.RuntimeChecks {
}
