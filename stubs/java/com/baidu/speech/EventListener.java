/*
 * Stand-in for the Baidu speech recognition SDK (com.baidu.speech.EventListener), which is not served:
 * receives the recogniser's events by name, with JSON parameters and audio data.
 */
package com.baidu.speech;

public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
