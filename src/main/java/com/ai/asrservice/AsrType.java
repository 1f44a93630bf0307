package com.ai.asrservice;

/**
 * The speech recognition service an AsrEngine is asked to use.
 */
public enum AsrType {
    System,
    Microsoft
}
