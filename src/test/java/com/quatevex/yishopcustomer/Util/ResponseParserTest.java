package com.quatevex.yishopcustomer.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.quatevex.common.ResponseModel.Common.ResponseCommonStringModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Every screen hands the backend's {code, message, data} reply to ResponseParser: code 0 is
 * success, 99 sends the user to log in, any other code is a failure that shows the message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResponseParserTest {

    private Activity activity;

    /**
     * Records the hooks in the order they ran.
     */
    private static class Recorder extends ResponseParser.ResponseCallback<ResponseCommonStringModel> {
        final StringBuilder calls = new StringBuilder();

        @Override
        public void onParsed(ResponseCommonStringModel model) {
            calls.append("parsed:").append(model.data).append(' ');
        }

        @Override
        public void onSuccess(ResponseCommonStringModel model) {
            calls.append("success ");
        }

        @Override
        public void onFailure(int code, String message) {
            calls.append("failure:").append(code).append(' ');
            super.onFailure(code, message);
        }

        @Override
        public void onComplete() {
            calls.append("complete");
        }
    }

    @Before
    public void setUp() {
        ActivityStack.getInstance().init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void codeZeroIsSuccessAfterTheModelIsParsed() {
        Recorder recorder = new Recorder();
        ResponseParser.parse("{\"code\":0,\"message\":\"\",\"data\":\"ok\"}", ResponseCommonStringModel.class, recorder, true);
        assertEquals("parsed:ok success complete", recorder.calls.toString());
    }

    @Test
    public void code99OpensTheLoginScreen() {
        Recorder recorder = new Recorder();
        ResponseParser.parse("{\"code\":99,\"message\":\"请登录\"}", ResponseCommonStringModel.class, recorder, true);
        assertEquals("parsed:null complete", recorder.calls.toString());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.quatevex.yishopcustomer.Activity.LoginActivity", started.getComponent().getClassName());
    }

    @Test
    public void otherCodesFailAndShowTheMessageOnlyWhenAsked() {
        Recorder quiet = new Recorder();
        ResponseParser.parse("{\"code\":94,\"message\":\"库存不足\"}", ResponseCommonStringModel.class, quiet);
        assertEquals("parsed:null failure:94 complete", quiet.calls.toString());
        assertNull(ShadowToast.getTextOfLatestToast());

        ResponseParser.parse("{\"code\":94,\"message\":\"库存不足\"}", ResponseCommonStringModel.class, new Recorder(), true);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReplyThatIsNotJsonFailsWithoutParsing() {
        Recorder recorder = new Recorder() {
            @Override
            public void onFailure(String message) {
                calls.append("failure:").append(message).append(' ');
            }
        };
        ResponseParser.parse("<html>", ResponseCommonStringModel.class, recorder, true);
        assertEquals("failure:数据解析失败 complete", recorder.calls.toString());
    }
}
