package woodfish;

/**
 * The one type of the screens' companion objects; the listeners keep their locals of it.
 */
public interface WoodFishActivityCompanion {
}
