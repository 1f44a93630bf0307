package records;

/**
 * The type of the records screen's companion object; its listener keeps locals of it.
 */
public interface Companion {
}
