package records;

/**
 * The type R8 gave the records screen's companion object; its listener keeps locals of it.
 */
public interface Companion {
}
