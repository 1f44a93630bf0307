package runtime;

/**
 * Kotlin's null checks (util.RuntimeChecks) under the name the wish dialogs and the reply list use.
 */
public final class Intrinsics extends util.RuntimeChecks {
}
