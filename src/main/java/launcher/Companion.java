package launcher;

/**
 * The type R8 gave the garvonor screen's companion object; its listeners keep locals of it.
 */
public interface Companion {
}
