/*
 * Drives the feedback screen against the test server. A filled form is posted, thanked and closed;
 * empty content is stopped by the screen, and blank content is turned away by the server.
 */
package com.lq.hsyhq.view;

import com.lq.hsyhq.AppTestCase;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** Feedback. */
public class FankuiActivityTest extends AppTestCase {

    @Test
    public void feedbackGoesToServerThenThanksAndCloses() {
        FankuiActivity screen = start(FankuiActivity.class);
        screen.neirong_et.setText("希望多些数码券");
        screen.lianxi_et.setText("qq 12345");
        screen.submit_but.performClick();
        waitFor(screen::isFinishing);
        assertEquals("我们已收到您的反馈信息~", getTextOfLatestToast());
        boolean found = false;
        // The server keeps every submission made during the run, so the loop searches for a record
        // matching both fields instead of checking only the last one.
        for (Map<String, String> advice : server.advices()) {
            found |= "希望多些数码券".equals(advice.get("content")) && "qq 12345".equals(advice.get("contact"));
        }
        assertTrue(found);
    }

    @Test
    public void emptyContentIsRefusedAndRejectedContentKeepsScreenOpen() {
        FankuiActivity screen = start(FankuiActivity.class);
        // Counting first lets the final check prove that the rejected submission left no record.
        int sent = server.advices().size();
        screen.lianxi_et.setText("qq 12345");
        screen.submit_but.performClick();
        assertEquals("建议内容还空着呢~", getTextOfLatestToast());

        // Blank content passes the screen's check; the server refuses it and the screen shows why.
        screen.neirong_et.setText("   ");
        screen.submit_but.performClick();
        waitFor(() -> "反馈内容不能为空".equals(getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals(sent, server.advices().size());
    }
}
