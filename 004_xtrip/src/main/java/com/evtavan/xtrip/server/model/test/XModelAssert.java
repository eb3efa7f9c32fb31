package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;

import org.junit.Assert;
import org.w3c.dom.Element;

/**
 * Asserts of the tests on model objects: two objects are equal when they write the same XML.
 */
public final class XModelAssert {

    private XModelAssert() {
    }

    public static void assertEntityEquals(Object expected, Object actual) throws Exception {
        assertEntityEquals(null, expected, actual);
    }

    /**
     * Compares the XML text each object writes, so objects without their own equals still compare,
     * and a failure shows the differing XML.
     */
    public static void assertEntityEquals(String message, Object expected, Object actual) throws Exception {
        Assert.assertEquals(message, toXml(expected), toXml(actual));
    }

    /**
     * Both sides are written under a fresh root element of the same name, so only the objects' own
     * content can differ.
     */
    private static String toXml(Object value) throws Exception {
        Element elm = XUtil.createElement(XUtil.ROOT);
        XHelper.writeObject(elm, ".", value);
        return XUtil.toString(elm);
    }
}
