package app.resources.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.TimeZone;

/**
 * List rows carry their position and one int (an id, a type) as view tags that click handlers
 * read back; article and balance lists show the server's unix times as dates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StringUtilTest {
    @Test
    public void aRowKeepsPositionAndExtraInfoApart() {
        View row = new View(RuntimeEnvironment.getApplication());
        assertEquals(-1, StringUtil.getPosition(row));
        StringUtil.setPosition(row, 3);
        StringUtil.setExtraInfo(row, 42);
        assertEquals(3, StringUtil.getPosition(row));
        assertEquals(42, StringUtil.getExtraInfo(row));
    }

    @Test
    public void unixSecondsAreShownAsDateOrTimeAndOtherTextIsKept() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            assertEquals("1970-01-02", StringUtil.formatDate("86400"));
            assertEquals("1970-01-01 23:59:59", StringUtil.formatTime("86399"));
            assertEquals("昨天", StringUtil.formatDate("昨天"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void blankTextIsEmpty() {
        assertTrue(StringUtil.isEmpty(" "));
        assertTrue(StringUtil.isEmpty((String) null));
    }
}
