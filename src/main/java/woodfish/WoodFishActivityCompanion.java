package woodfish;

/**
 * The type R8 merged the screens' companion objects into; the listeners keep their locals of it.
 */
public interface WoodFishActivityCompanion {
}
