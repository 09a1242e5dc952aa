/*
 * Stand-in for the Baidu speech synthesis SDK (com.baidu.tts.client.TtsMode), which is not served:
 * where the voice is made.
 */
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE
}
