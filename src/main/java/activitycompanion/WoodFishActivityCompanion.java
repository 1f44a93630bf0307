package activitycompanion;

/**
 * The companion objects of the activities and of the database, held in one class; kind tells
 * whose it is. They hold nothing. common.WoodFishActivityCompanion is the garvonor records
 * screen's, which also opens that screen.
 */
public class WoodFishActivityCompanion implements woodfish.WoodFishActivityCompanion {
    public final int kind;

    public WoodFishActivityCompanion(int kind, int marker) {
        this.kind = kind;
    }
}
