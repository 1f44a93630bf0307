package checks;

/**
 * Kotlin's null checks (util.RuntimeChecks) under the name the garvonor view and the wish tree listeners use.
 */
public final class Intrinsics extends util.RuntimeChecks {
}
