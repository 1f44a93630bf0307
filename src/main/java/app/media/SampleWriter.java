/*
 * Writes the encryption prefix of each sample to a SampleOutput and tracks where the current
 * sample sits within the fragment's track runs. The constructor sets the output format and then
 * calls reset, so a new writer starts inactive. While active is false, getCurrentEntry returns
 * null and writeSample writes nothing. advance moves the sample counters forward, and writeSample
 * reads the box chosen by getCurrentEntry for the sample at sampleIndex.
 */
package app.media;

import extractor.SampleOutput;

import util.DeviceUtils;
import util.ParsableBuffer;

public final class SampleWriter {
   public int sampleIndex;
   public int runCount;
   public int runIndex;
   public int sampleCounter;
   public final ParsableBuffer dataBuffer;
   public final ParsableBuffer headerBuffer;
   public final ParsableBuffer prefixBuffer;
   public final TrackFragment trackState;
   public final SampleOutput output;
   public boolean active;
   public TrackSampleTable config;
   public DefaultSampleValues state;

   public SampleWriter(SampleOutput output, TrackSampleTable track, DefaultSampleValues defaultAtoms) {
      this.output = output;
      this.config = track;
      this.state = defaultAtoms;
      this.trackState = new TrackFragment();
      this.headerBuffer = new ParsableBuffer();
      this.prefixBuffer = new ParsableBuffer(1);
      this.dataBuffer = new ParsableBuffer();
      this.config = track;
      this.state = defaultAtoms;
      output.setFormat(track.track.format);
      this.reset();
   }

   /**
    * A box set on the fragment takes precedence. Otherwise the track's boxes are indexed by the
    * header's sampleDescriptionIndex. A box that is not encrypted is treated the same as no box.
    */
   public final EncryptionBox getCurrentEntry() {
      if (!this.active) {
         return null;
      }

      TrackFragment fragment = this.trackState;
      DefaultSampleValues header = fragment.header;
      int sdkInt = DeviceUtils.SDK_INT;
      int descriptionIndex = header.sampleDescriptionIndex;
      EncryptionBox box = fragment.encryptionBox;
      if (box == null) {
         EncryptionBox[] boxes = this.config.track.encryptionBoxes;
         if (boxes == null) {
            box = null;
         } else {
            box = boxes[descriptionIndex];
         }
      }

      return box != null && box.isEncrypted ? box : null;
   }

   /**
    * sampleIndex grows even when inactive. Returns false when the current run ends. For example,
    * with trunLength {3, 2}, the third call makes runCount 3, moves runIndex to 1, resets runCount
    * and returns false.
    */
   public final boolean advance() {
      ++this.sampleIndex;
      if (!this.active) {
         return false;
      }

      int count = ++this.runCount;
      int[] runLengths = this.trackState.trunLength;
      int run = this.runIndex;
      if (count == runLengths[run]) {
         this.runIndex = run + 1;
         this.runCount = 0;
         return false;
      }

      return true;
   }

   /**
    * Returns the number of bytes written. For example, an 8-byte IV with no subsample data and an
    * outputOffset of 0 returns 9.
    */
   public final int writeSample(int length, int outputOffset) {
      EncryptionBox box = this.getCurrentEntry();
      if (box == null) {
         return 0;
      }

      TrackFragment fragment = this.trackState;
      int ivSize = box.ivSize;
      ParsableBuffer ivData;
      if (ivSize != 0) {
         ivData = fragment.encryptionData;
      } else {
         // An ivSize of 0 means samples carry no IV of their own, so the box's constant default IV
         // is wrapped in dataBuffer and its length is used instead.
         int sdkInt = DeviceUtils.SDK_INT;
         byte[] defaultIv = box.defaultIv;
         int ivLength = defaultIv.length;
         ivData = this.dataBuffer;
         ivData.wrap(defaultIv, ivLength);
         ivSize = defaultIv.length;
      }

      int currentSample = this.sampleIndex;
      boolean hasSubsamples = fragment.definesEncryptionData && fragment.hasSubsampleEncryption[currentSample];
      // A non-zero outputOffset forces subsample data, so the extra leading bytes are marked
      // clear, even for a sample that has none.
      boolean writeSubsamples = hasSubsamples || outputOffset != 0;

      // First byte: high bit flags subsample data, low bits carry the IV size.
      ParsableBuffer prefix = this.prefixBuffer;
      prefix.data[0] = (byte)((writeSubsamples ? 128 : 0) | ivSize);
      prefix.setPosition(0);
      SampleOutput sampleOutput = this.output;
      sampleOutput.writeData(1, prefix);
      sampleOutput.writeData(ivSize, ivData);
      if (!writeSubsamples) {
         return ivSize + 1;
      }

      ParsableBuffer header = this.headerBuffer;
      if (!hasSubsamples) {
         // Builds one subsample: a count of 1, then outputOffset as 16-bit clear bytes and length
         // as 32-bit encrypted bytes. With offset 5 and length 100 the bytes are 00 01 00 05 00 00
         // 00 64.
         header.reset(8);
         byte[] headerData = header.data;
         headerData[0] = 0;
         headerData[1] = 1;
         headerData[2] = (byte)(outputOffset >> 8 & 255);
         headerData[3] = (byte)(outputOffset & 255);
         headerData[4] = (byte)(length >> 24 & 255);
         headerData[5] = (byte)(length >> 16 & 255);
         headerData[6] = (byte)(length >> 8 & 255);
         headerData[7] = (byte)(length & 255);
         sampleOutput.writeData(8, header);
         return ivSize + 1 + 8;
      }

      ParsableBuffer encryptionData = fragment.encryptionData;
      int subsampleCount = encryptionData.readUnsignedShort();
      // Reads the count and then rewinds, so the copy that follows includes the two count bytes.
      encryptionData.skipBytes(-2);
      // Each entry is 2 clear bytes plus 4 encrypted bytes, and 2 more bytes hold the count; 3
      // subsamples take 20 bytes.
      int subsampleDataLength = subsampleCount * 6 + 2;
      if (outputOffset != 0) {
         header.reset(subsampleDataLength);
         byte[] headerData = header.data;
         encryptionData.readBytes(headerData, 0, subsampleDataLength);
         // Adds the offset to the first subsample's clear byte count, and the sum is stored in
         // only 16 bits.
         int clearSize = ((headerData[2] & 255) << 8 | headerData[3] & 255) + outputOffset;
         headerData[2] = (byte)(clearSize >> 8 & 255);
         headerData[3] = (byte)(clearSize & 255);
      } else {
         // With no offset, the table is streamed directly from the fragment's buffer, and writing
         // consumes it.
         header = encryptionData;
      }

      sampleOutput.writeData(subsampleDataLength, header);
      return ivSize + 1 + subsampleDataLength;
   }

   /**
    * Clears the per-fragment flags and all counters and deactivates the writer; config and state
    * are left as they are.
    */
   public final void reset() {
      TrackFragment fragment = this.trackState;
      fragment.trunCount = 0;
      fragment.nextDecodeTime = 0L;
      fragment.decodeTimeIncludesMoov = false;
      fragment.definesEncryptionData = false;
      fragment.encryptionDataNeedsFill = false;
      fragment.encryptionBox = null;
      this.sampleIndex = 0;
      this.runIndex = 0;
      this.runCount = 0;
      this.sampleCounter = 0;
      this.active = false;
   }
}
