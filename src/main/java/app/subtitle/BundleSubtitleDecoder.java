/*
 * Decodes subtitle samples whose bytes are a marshalled Android Bundle into single-event cue
 * groups, using one reusable input buffer and a pool of two output buffers. A caller takes the
 * input buffer with dequeueInputBuffer, fills it, hands it back with queueInputBuffer, then
 * collects the result with dequeueOutputBuffer. The int state tracks that cycle. Output buffers
 * return to the pool through CueOutputBuffer.release, and flush resets the input side.
 */
package app.subtitle;

import android.os.Bundle;
import android.os.Parcel;

import app.bundle.BundleListUtil;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;

public final class BundleSubtitleDecoder implements SubtitleDecoder {
   /**
    * Set by release; every other public method first passes its negation to c_2.A.
    */
   public boolean released;
   public final com.bumptech.glide.manager.b_2 pool;
   public final SubtitleInputBuffer inputBuffer;
   /**
    * Free output buffers. The deque starts with two and gets one back each time a CueOutputBuffer
    * of kind 0 is released.
    */
   public final ArrayDeque outputBuffers;
   /**
    * 0 means the input buffer can be handed out, 1 that the caller holds it, and 2 that it is
    * queued and waiting to be decoded.
    */
   public int state;

   public BundleSubtitleDecoder() {
      com.bumptech.glide.manager.b_2 cueDecoder = new com.bumptech.glide.manager.b_2(7);
      this.pool = cueDecoder;
      this.inputBuffer = new SubtitleInputBuffer();
      ArrayDeque buffers = new ArrayDeque();
      this.outputBuffers = buffers;

      // Kind 0 makes each buffer's release put it back into this decoder's deque.
      for(int i = 0; i < 2; ++i) {
         buffers.addFirst(new CueOutputBuffer(this, 0));
      }

      this.state = 0;
   }

   @Override
   public void queueInputBuffer(SubtitleInputBuffer buffer) {
      com.bumptech.glide.c_2.A(this.released ^ true);
      boolean check;
      if (this.state == 1) {
         check = true;
      } else {
         check = false;
      }

      com.bumptech.glide.c_2.A(check);
      // Compares by identity, since the only buffer this decoder hands out is its own inputBuffer.
      if (this.inputBuffer == buffer) {
         check = true;
      } else {
         check = false;
      }

      com.bumptech.glide.c_2.v(check);
      // State 2 lets the next dequeueOutputBuffer decode this input.
      this.state = 2;
   }

   @Override
   public Object dequeueInputBuffer() {
      com.bumptech.glide.c_2.A(this.released ^ true);
      SubtitleInputBuffer buffer;
      // Returns null while the single input buffer is out or still queued, so callers wait for
      // dequeueOutputBuffer to bring the state back to 0.
      if (this.state != 0) {
         buffer = null;
      } else {
         this.state = 1;
         buffer = this.inputBuffer;
      }

      return buffer;
   }

   @Override
   public Object dequeueOutputBuffer() {
      com.bumptech.glide.c_2.A(this.released ^ true);
      if (2 == this.state) {
         ArrayDeque buffers = this.outputBuffers;
         // With no free output buffer the method returns null and keeps state 2, so the queued
         // input waits until a buffer is released.
         if (!buffers.isEmpty()) {
            OutputBuffer outputBuffer = (OutputBuffer)buffers.removeFirst();
            SubtitleInputBuffer input = this.inputBuffer;
            // Flag 4 is copied to the output without reading any data.
            if (input.hasFlag(4)) {
               outputBuffer.setFlag(4);
            } else {
               long timeUs = input.timeUs;
               ByteBuffer data = input.data;
               // getClass throws NullPointerException on null, so a sample without a data buffer,
               // or a bundle without a "c" list, fails at these calls.
               data.getClass();
               byte[] bytes = data.array();
               this.pool.getClass();
               // The input holds a marshalled Bundle with the cue bundles under key "c".
               Parcel parcel = Parcel.obtain();
               parcel.unmarshall(bytes, 0, bytes.length);
               parcel.setDataPosition(0);
               Bundle bundle = parcel.readBundle(Bundle.class.getClassLoader());
               parcel.recycle();
               ArrayList cueBundles = bundle.getParcelableArrayList("c");
               cueBundles.getClass();
               ImmutableList cues = BundleListUtil.fromBundleList(SubtitleCue.CREATOR, cueBundles);
               // The group has one event at the sample's time and shows its cues from that time
               // on.
               StaticCueGroup cueGroup = new StaticCueGroup(timeUs, cues);
               outputBuffer.setContent(input.timeUs, cueGroup, 0L);
            }

            // Clearing the input and returning to state 0 lets dequeueInputBuffer hand the same
            // buffer out again for the next sample.
            input.clear();
            this.state = 0;
            return outputBuffer;
         }
      }

      return null;
   }

   @Override
   public void flush() {
      com.bumptech.glide.c_2.A(this.released ^ true);
      // Drops any queued input; output buffers already taken by callers stay out until they are
      // released.
      this.inputBuffer.clear();
      this.state = 0;
   }

   @Override
   public void setPositionUs(long positionUs) {
   }

   @Override
   public void release() {
      this.released = true;
   }
}
