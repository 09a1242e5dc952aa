/*
 * Adapts TextWatcher to a single-method listener that gets the watched field and its full new text
 * after each change. The two earlier TextWatcher callbacks do nothing.
 */
package app.resources.callback;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入框文字监听：文字改变后把输入框和新文字交给 TextChangeListener
 */
public class TextCallbacks implements TextWatcher {

    /**
     * Passed back with each change, so one listener can serve several fields and tell them apart.
     */
    private final EditText editText;
    private final TextChangeListener listener;

    public TextCallbacks(EditText editText, TextChangeListener listener) {
        this.editText = editText;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null listener is allowed; every change then does nothing.
        if (listener != null) {
            listener.onTextChanged(editText, s.toString());
        }
    }

    public interface TextChangeListener {
        void onTextChanged(EditText editText, String text);
    }
}
