/*
 * Tests how messages built by MessageHelper's plain, warning, error and exception factories are
 * told apart by type, and how an exception's text reaches the details while format arguments stay
 * as parameters.
 */
package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;

import java.util.Arrays;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class MessageHelperTest {

    @Test
    public void errorsAreFoundByType() {
        List<Message> messages = Arrays.asList(MessageHelper.createMessage("done"),
                MessageHelper.createWarningMessage("careful", null, "x"));
        Assert.assertFalse(MessageHelper.hasErrorMessages(messages));
        // Arrays.asList gives a fixed-size list, so a new list is built instead of appending the
        // error message.
        messages = Arrays.asList(messages.get(0), messages.get(1), MessageHelper.createErrorMessage("failed", new IllegalStateException("boom")));
        Assert.assertTrue(MessageHelper.hasErrorMessages(messages));
        // Only the warning among the three messages matches WARNING.
        Assert.assertEquals(1, MessageHelper.filterMessages(messages, MessageType.WARNING).size());
    }

    @Test
    public void exceptionGoesIntoDetails() {
        Message message = MessageHelper.createExceptonMessage("failed {0}", new IllegalStateException("boom"), "export");
        Assert.assertEquals(MessageType.ERROR, message.getType());
        // "export" fills {0} but is kept as the one parameter rather than merged into the text.
        Assert.assertEquals(Arrays.asList((Object) "export"), message.getMessage().getParameters());
        Assert.assertTrue(message.getDetails().contains("boom"));
    }
}
