/*
 * Holds integer identifiers for named attributes as public static fields that other code reads by
 * name, for example AttrIds.spanCount.
 */
package app.resources;

/**
 * The fields are not final, so javac does not copy their values into reading classes as constants.
 * Each read gets the value the field holds at that moment, and an assignment anywhere changes it
 * for every reader.
 */
public abstract class AttrIds {
   public static int alpha = 2130903088;
   public static int fastScrollEnabled = 2130903532;
   public static int fastScrollHorizontalThumbDrawable = 2130903533;
   public static int fastScrollHorizontalTrackDrawable = 2130903534;
   public static int fastScrollVerticalThumbDrawable = 2130903535;
   public static int fastScrollVerticalTrackDrawable = 2130903536;
   public static int font = 2130903574;
   public static int fontProviderAuthority = 2130903576;
   public static int fontProviderCerts = 2130903577;
   public static int fontProviderFetchStrategy = 2130903578;
   public static int fontProviderFetchTimeout = 2130903579;
   public static int fontProviderPackage = 2130903580;
   public static int fontProviderQuery = 2130903581;
   public static int fontStyle = 2130903583;
   public static int fontVariationSettings = 2130903584;
   public static int fontWeight = 2130903585;
   public static int layoutManager = 2130903688;
   public static int recyclerViewStyle = 2130904029;
   public static int reverseLayout = 2130904036;
   public static int spanCount = 2130904096;
   public static int stackFromEnd = 2130904111;
   public static int ttcIndex = 2130904327;
}
