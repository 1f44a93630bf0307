/*
 * Bundles one track with its sample table and output, and creates a TrueHdRechunker only when the
 * track's format field u equals "audio/true-hd"; for any other format trueHdReader is null, so
 * callers must check it before use.
 */
package app.media;

import extractor.SampleOutput;
import extractor.TrueHdRechunker;

public final class AudioSampleInfo {
   public final TrackSampleTable config;
   public int pendingFrames;
   public final Track track;
   public final TrueHdRechunker trueHdReader;
   public final SampleOutput output;

   public AudioSampleInfo(Track track, TrackSampleTable sampleTable, SampleOutput output) {
      this.track = track;
      this.config = sampleTable;
      this.output = output;
      TrueHdRechunker reader;
      if ("audio/true-hd".equals(track.format.u)) {
         reader = new TrueHdRechunker();
      } else {
         reader = null;
      }

      this.trueHdReader = reader;
   }
}
