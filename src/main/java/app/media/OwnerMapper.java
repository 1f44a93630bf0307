/*
 * Maps each input to itself as a Track, failing on a non-Track input or a null owner.
 */
package app.media;

import com.google.common.base.t_2;

public final class OwnerMapper implements t_2 {
   public final FragmentedMp4Extractor owner;

   @Override
   public final Object apply(Object input) {
      Track track = (Track) input;
      this.owner.getClass();
      return track;
   }

   public OwnerMapper(FragmentedMp4Extractor owner) {
      this.owner = owner;
   }
}
