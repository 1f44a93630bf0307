/*
 * Defines three constants. Their declaration order fixes their ordinals at 0, 1 and 2.
 */
package com.ai.ttsservice;

public enum TtsType {
    System,
    Microsoft,
    Amazon
}
