/*
 * Output buffer that, when released, resets its flags and subtitle and goes back to the free pool
 * of the decoder that created it. The kind chooses the pool: 0 for the two-buffer deque of
 * BundleSubtitleDecoder, any other value for the array and lock of ThreadedSubtitleDecoder.
 */
package app.subtitle;

import java.util.ArrayDeque;

public final class CueOutputBuffer extends OutputBuffer {
   // Selects which kind of decoder owns this buffer.
   public final int kind;
   public final SubtitleDecoder owner;

   public CueOutputBuffer(final SubtitleDecoder owner, final int kind) {
      super();
      this.kind = kind;
      this.owner = owner;
   }

   // Clears this buffer and hands it back to the decoder that owns it.
   @Override
   public final void release() {
      switch(this.kind) {
      case 0:
         BundleSubtitleDecoder bundleDecoder = (BundleSubtitleDecoder)this.owner;
         ArrayDeque outputBuffers = bundleDecoder.outputBuffers;
         // The deque holds at most the two buffers the decoder created, so while this one is out
         // it has fewer than two and does not contain this buffer.
         com.bumptech.glide.c_2.A(outputBuffers.size() < 2);
         com.bumptech.glide.c_2.v(!outputBuffers.contains(this));
         // Clearing flags and subtitle before reuse keeps a recycled buffer from carrying the
         // previous sample's content.
         this.flags = 0;
         this.subtitle = null;
         outputBuffers.addFirst(this);
         return;
      default:
         ThreadedSubtitleDecoder threadedDecoder = (ThreadedSubtitleDecoder)this.owner;
         synchronized(threadedDecoder.lock) {
            this.flags = 0;
            this.subtitle = null;
            // Pushes onto the free array at the current count, then wakes one thread waiting on
            // the lock when input is queued and a buffer is now free.
            threadedDecoder.availableOutputBuffers[threadedDecoder.availableOutputBufferCount++] = this;
            if (!threadedDecoder.queuedInputBuffers.isEmpty() && threadedDecoder.availableOutputBufferCount > 0) {
               threadedDecoder.lock.notify();
            }
         }
      }
   }
}
