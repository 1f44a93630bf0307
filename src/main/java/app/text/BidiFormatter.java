/*
 * Wraps a string so it displays with its own direction inside a paragraph whose base direction is
 * fixed at construction. unicodeWrap asks a direction heuristic whether the text is right-to-left
 * and may prefix a direction mark based on getEntryDirection. It wraps text of the opposite
 * direction in a Unicode embedding and appends an exit mark based on getExitDirection. Both
 * scanners walk the text with a DirectionalityEstimator and return -1 for left-to-right, 1 for
 * right-to-left and 0 when nothing decides.
 */
package app.text;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {
    public static final String LRM_STRING;
    public static final String RLM_STRING;
    public static final BidiFormatter LTR;
    public static final BidiFormatter RTL;
    public final boolean isRtlContext;
    public final int flags;
    public final TypeCollector heuristic;

    static {
        TextDirectionHeuristicImpl defaultLtrInstance = TextDirectionHeuristics.ltr;
        // These are the left-to-right and right-to-left marks, U+200E and U+200F.
        LRM_STRING = String.valueOf((char) 8206);
        RLM_STRING = String.valueOf((char) 8207);
        // Flag bit 2 turns on the entry mark in unicodeWrap, and both shared instances set it.
        LTR = new BidiFormatter(false, 2, defaultLtrInstance);
        RTL = new BidiFormatter(true, 2, defaultLtrInstance);
    }

    public BidiFormatter(boolean isRtlContext, int flags, TextDirectionHeuristicImpl textDirectionHeuristicImpl) {
        this.isRtlContext = isRtlContext;
        this.flags = flags;
        this.heuristic = textDirectionHeuristicImpl;
    }

    /** Direction of the first strong character or embedding at level 0, or 0 if there is none. */
    public static int getEntryDirection(CharSequence charSequence) {
        DirectionalityEstimator directionalityEstimator = new DirectionalityEstimator(charSequence);
        directionalityEstimator.pos = 0;
        int embeddingDirection = 0;
        int firstNonEmptyLevel = 0;
        int embeddingLevel = 0;
        // The scan stops at the first strong character: at level 0 it returns at once, and inside
        // an embedding it records that level and ends the loop. Neutral characters at level 0
        // store level 0 and so do not stop it; for example, "1a" skips the digit and returns -1
        // for the a.
        while (directionalityEstimator.pos < directionalityEstimator.length && firstNonEmptyLevel == 0) {
            byte directionality;
            char lastChar = directionalityEstimator.lastChar = directionalityEstimator.text.charAt(directionalityEstimator.pos);
            if (Character.isHighSurrogate(lastChar)) {
                int codePoint = Character.codePointAt(directionalityEstimator.text, directionalityEstimator.pos);
                directionalityEstimator.pos += Character.charCount(codePoint);
                directionality = Character.getDirectionality(codePoint);
            } else {
                directionalityEstimator.pos++;
                directionality = lastChar < '\u0700'
                        ? DirectionalityEstimator.DIR_TYPE_CACHE[lastChar]
                        : Character.getDirectionality(lastChar);
            }
            // Cases use the Character directionality constants: 0 left-to-right, 1 and 2
            // right-to-left, 9 whitespace, 14 and 15 LRE and LRO, 16 and 17 RLE and RLO, and 18
            // PDF.
            switch (directionality) {
                case 0:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    firstNonEmptyLevel = embeddingLevel;
                    break;
                case 1:
                case 2:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    firstNonEmptyLevel = embeddingLevel;
                    break;
                case 9:
                    // whitespace does not decide the direction
                    break;
                case 14:
                case 15:
                    embeddingLevel++;
                    embeddingDirection = -1;
                    break;
                case 16:
                case 17:
                    embeddingLevel++;
                    embeddingDirection = 1;
                    break;
                case 18:
                    embeddingLevel--;
                    embeddingDirection = 0;
                    break;
                default:
                    firstNonEmptyLevel = embeddingLevel;
                    break;
            }
        }
        // No strong character at level 0 and no character inside an embedding was seen, so the
        // direction is unknown.
        if (firstNonEmptyLevel == 0) {
            return 0;
        }
        // The last embedding opened gives the answer unless a PDF came after it, which resets
        // embeddingDirection to 0 and forces the backward walk.
        if (embeddingDirection != 0) {
            return embeddingDirection;
        }
        // walk back to find the embedding that opened the first non-empty level
        while (directionalityEstimator.pos > 0) {
            // Walking back, a PDF re-enters a level and the embedding that opens the recorded
            // level returns its direction. For RLE, LRE, PDF, a: the a sits at level 1, the walk
            // passes the a and the PDF, steps down past LRE, and returns 1 at RLE.
            switch (directionalityEstimator.dirTypeBackward()) {
                case 14:
                case 15:
                    if (firstNonEmptyLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                case 16:
                case 17:
                    if (firstNonEmptyLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                case 18:
                    embeddingLevel++;
                    break;
            }
        }
        return 0;
    }

    /** Direction of the last strong character or embedding at level 0, or 0 if there is none. */
    public static int getExitDirection(CharSequence charSequence) {
        // Scans backward from the end, so a PDF enters an embedding and an LRE or RLE leaves it.
        DirectionalityEstimator directionalityEstimator = new DirectionalityEstimator(charSequence);
        directionalityEstimator.pos = directionalityEstimator.length;
        int embeddingLevel = 0;
        int lastNonEmptyLevel = 0;
        while (true) {
            if (directionalityEstimator.pos <= 0) {
                break;
            }
            switch (directionalityEstimator.dirTypeBackward()) {
                case 0:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    if (lastNonEmptyLevel != 0) {
                        break;
                    } else {
                        lastNonEmptyLevel = embeddingLevel;
                        break;
                    }
                case 1:
                case 2:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    if (lastNonEmptyLevel != 0) {
                        break;
                    } else {
                        lastNonEmptyLevel = embeddingLevel;
                        break;
                    }
                case 9:
                    // whitespace does not decide the direction
                    break;
                // Leaving the embedding that holds the last strong character returns that
                // embedding's direction. For a, RLE, b, PDF: the scan enters at PDF, records level
                // 1 at b, and returns 1 at RLE.
                case 14:
                case 15:
                    if (lastNonEmptyLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                case 16:
                case 17:
                    if (lastNonEmptyLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                case 18:
                    embeddingLevel++;
                    break;
                default:
                    if (lastNonEmptyLevel != 0) {
                        break;
                    } else {
                        lastNonEmptyLevel = embeddingLevel;
                        break;
                    }
            }
        }
        return 0;
    }

    /**
     * Returns null for null input. Otherwise it builds a new string of an optional entry mark, the
     * text with an optional embedding around it, and an exit mark. For example, in a left-to-right
     * context, text the heuristic judges right-to-left becomes LRM, RLE, text, PDF, LRM.
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence charSequence, TypeCollector textDirectionHeuristic) {
        String entryMark;
        TextDirectionHeuristicImpl noParamsHeuristic;
        if (charSequence == null) {
            return null;
        }
        boolean checkRtl = textDirectionHeuristic.checkRtl(charSequence, charSequence.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Only this entry mark depends on bit 2; the exit mark below is appended whatever the
        // flags.
        boolean addMarks = (this.flags & 2) != 0;
        String exitMark = RLM_STRING;
        String lrmString = LRM_STRING;
        String emptyString = "";
        if (addMarks) {
            if (checkRtl) {
                noParamsHeuristic = TextDirectionHeuristics.rtlNoParams;
            } else {
                noParamsHeuristic = TextDirectionHeuristics.ltrNoParams;
            }
            // The NoParams heuristics have no algorithm, so checkRtl returns their fixed default
            // and entryRtl always equals checkRtl.
            boolean entryRtl = noParamsHeuristic.checkRtl(charSequence, charSequence.length());
            // In a left-to-right context the entry mark is LRM when the text is or starts
            // right-to-left. In a right-to-left context it is RLM when the text is or starts
            // left-to-right. Otherwise no entry mark is added.
            if (!this.isRtlContext && (entryRtl || getEntryDirection(charSequence) == 1)) {
                entryMark = lrmString;
            } else if (this.isRtlContext && (!entryRtl || getEntryDirection(charSequence) == -1)) {
                entryMark = exitMark;
            } else {
                entryMark = emptyString;
            }
            spannableStringBuilder.append(entryMark);
        }
        // Text of the opposite direction to the context is wrapped in RLE (U+202B) or LRE (U+202A)
        // and closed with PDF (U+202C); same-direction text is appended as is.
        if (checkRtl != this.isRtlContext) {
            spannableStringBuilder.append(checkRtl ? (char) 8235 : (char) 8234);
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append((char) 8236);
        } else {
            spannableStringBuilder.append(charSequence);
        }
        boolean exitRtl;
        if (checkRtl) {
            exitRtl = TextDirectionHeuristics.rtlNoParams.checkRtl(charSequence, charSequence.length());
        } else {
            exitRtl = TextDirectionHeuristics.ltrNoParams.checkRtl(charSequence, charSequence.length());
        }
        // The exit mark follows the entry rule using getExitDirection. It is LRM in a
        // left-to-right context when the text is or ends right-to-left, and RLM in a right-to-left
        // context unless the text is right-to-left and does not end left-to-right; otherwise it is
        // empty.
        if (!this.isRtlContext && (exitRtl || getExitDirection(charSequence) == 1)) {
            exitMark = lrmString;
        } else if (!this.isRtlContext || (exitRtl && getExitDirection(charSequence) != -1)) {
            exitMark = emptyString;
        }
        spannableStringBuilder.append(exitMark);
        return spannableStringBuilder;
    }
}
