package launcher;

/**
 * The type of the garvonor screen's companion object; its listeners keep locals of it.
 */
public interface Companion {
}
