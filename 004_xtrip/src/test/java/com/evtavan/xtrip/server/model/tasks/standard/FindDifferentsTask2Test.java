/*
 * Saves a default FindDifferentsTask2Configuration plus a doneto date into an element and loads a
 * task from it. It then saves the task into a new element and checks that the date comes back
 * equal.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import java.util.Date;

import org.junit.Assert;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.evtavan.xtrip.common.model.tasks.FindDifferentsTask2Configuration;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XHelper;

public class FindDifferentsTask2Test {

    @Test
    public void resumedStateSavedAgainKeepsDoneTo() throws Exception {
        Document doc = DocumentBuilderHelper.newDocument();
        Element saved = (Element) doc.appendChild(doc.createElement("task"));
        new FindDifferentsTask2Configuration().toXML(saved);
        // A fixed instant keeps the Date equality exact across the write and the read.
        Date doneTo = new Date(1500000000000L);
        XHelper.writeDate(saved, "doneto", doneTo);
        FindDifferentsTask2 task = new FindDifferentsTask2();
        task.fromXML(saved);

        Element savedAgain = doc.createElement("task");
        task.toXML(savedAgain);
        Assert.assertEquals(doneTo, XHelper.readDate(savedAgain, "doneto"));
    }
}
