/*
 * Camera auto-focus callback that forwards a single result to a Handler. setHandler arms it with a
 * handler and a message code. The next onAutoFocus call posts the success flag as the message
 * object 1500 ms later and then disarms.
 */
package scanner.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Обработчик для автоматической фокусировки.
 */
public final class AutoFocusListener implements Camera.AutoFocusCallback {

    private static final String TAG = AutoFocusListener.class.getSimpleName();

    private static final long AUTOFOCUS_INTERVAL_MS = 1500L;

    private Handler autofocusHandler;

    private int autofocusMessage;

    public void setHandler(Handler autofocusHandler, int autofocusMessage) {
        this.autofocusHandler = autofocusHandler;
        this.autofocusMessage = autofocusMessage;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (autofocusHandler != null) {
            Message message = autofocusHandler.obtainMessage(autofocusMessage, success);
            // Send the result to the handler after AUTOFOCUS_INTERVAL_MS milliseconds,
            // then forget the handler.
            autofocusHandler.sendMessageDelayed(message, AUTOFOCUS_INTERVAL_MS);
            // This makes the listener one-shot: any further callback is only logged until
            // setHandler is called again.
            autofocusHandler = null;
        } else {
            Log.d(TAG, "Got auto-focus callback, but no handler for it");
        }
    }

}
