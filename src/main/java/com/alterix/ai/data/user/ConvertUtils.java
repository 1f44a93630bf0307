package com.alterix.ai.data.user;

/**
 * BuddhaAppUtils under the name the recorders use for its recording state and its PCM to WAV
 * conversion (the static members are BuddhaAppUtils' own).
 */
public abstract class ConvertUtils extends BuddhaAppUtils {
}
