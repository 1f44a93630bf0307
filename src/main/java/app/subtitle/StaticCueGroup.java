/*
 * Cue timeline with a single event at timeUs: before it no cues show, and from it on the given
 * cues show. BundleSubtitleDecoder builds one per decoded sample.
 */
package app.subtitle;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class StaticCueGroup implements CueTimeline {
   public final long timeUs;
   public final ImmutableList cues;

   public StaticCueGroup(final long timeUs, final ImmutableList cues) {
      this.timeUs = timeUs;
      this.cues = cues;
   }

   @Override
   public long getEventTime(final int index) {
      boolean isFirst;
      if (index == 0) {
         isFirst = true;
      } else {
         isFirst = false;
      }

      // getEventTimeCount reports one event, so 0 is the only index that names an event.
      com.bumptech.glide.c_2.v(isFirst);
      return this.timeUs;
   }

   @Override
   public int getNextEventTimeIndex(final long timeUs) {
      byte index;
      // Gives 0 when the event lies after the query time and -1 when no event is later. With an
      // event at 1000, a query at 500 gives 0 and a query at 1000 gives -1.
      if (this.timeUs > timeUs) {
         index = 0;
      } else {
         index = -1;
      }

      return index;
   }

   @Override
   public List getCues(final long timeUs) {
      ImmutableList result;
      // Inclusive at the event time: with an event at 1000, a query at 999 returns an empty list
      // and a query at 1000 returns the cues.
      if (timeUs >= this.timeUs) {
         result = this.cues;
      } else {
         result = ImmutableList.of();
      }

      return result;
   }

   @Override
   public int getEventTimeCount() {
      return 1;
   }
}
