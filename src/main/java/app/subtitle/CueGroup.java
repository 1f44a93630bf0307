/*
 * Holds an immutable copy of a cue list, so later changes to the list passed in do not affect the
 * group.
 */
package app.subtitle;

import app.util.Util;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class CueGroup implements com.google.android.exoplayer2.h_2 {
   public static final int INDEX_ZERO;
   public final ImmutableList cues;

   static {
      INDEX_ZERO = 0;
      new CueGroup(ImmutableList.of());
      Util.keyForField(0);
      Util.keyForField(1);
   }

   public CueGroup(final List cues) {
      this.cues = ImmutableList.copyOf(cues);
   }
}
