/*
 * Holds four shared heuristics. The NoParams pair have no algorithm, so checkRtl always returns
 * their fixed default, while ltr and rtl both consult p_2.n and differ only in that fallback.
 */
package app.text;

import androidx.appcompat.widget.p_2;

public abstract class TextDirectionHeuristics {
    public static final TextDirectionHeuristicImpl ltrNoParams = new TextDirectionHeuristicImpl(null, false);
    public static final TextDirectionHeuristicImpl rtlNoParams = new TextDirectionHeuristicImpl(null, true);
    public static final TextDirectionHeuristicImpl ltr;
    public static final TextDirectionHeuristicImpl rtl;

    static {
        p_2 algorithm;
        ltr = new TextDirectionHeuristicImpl(algorithm = p_2.n, false);
        rtl = new TextDirectionHeuristicImpl(algorithm, true);
    }
}
