/*
 * Checks that MessageContext.addMessages keeps every element of a 100-item collection of new
 * Message objects, counted through the read-only view.
 */
package com.evtavan.xtrip.server.ibus.components;

import static org.junit.Assert.assertEquals;

import com.evtavan.xtrip.common.model.system.Message;

import java.util.ArrayList;
import java.util.Collection;

import org.junit.Test;

public class MessageContextTest {

    @Test
    public void addMessagesKeepsEveryMessage() {
        Collection<Message> messages = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            messages.add(new Message());
        }
        MessageContext ctx = new MessageContext();
        ctx.addMessages(messages);
        assertEquals(100, ctx.getMessagesReadOnly().size());
    }
}
