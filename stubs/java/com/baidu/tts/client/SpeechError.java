/*
 * Stand-in for the Baidu speech synthesis SDK (com.baidu.tts.client.SpeechError), which is not
 * served: why an utterance failed. The stand-in synthesizer never fails.
 */
package com.baidu.tts.client;

public class SpeechError {
}
