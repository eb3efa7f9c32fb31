/*
 * Tests that an unmodifiable set written into an XML element by XHelper reads back as an equal
 * set.
 */
package com.evtavan.xtrip.common.xml;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Assert;
import org.junit.Test;
import org.w3c.dom.Element;

public class XHelperTest {

    @Test
    public void unmodifiableSetReadsBackAsSet() throws Exception {
        Set<String> codes = Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList("a", "b")));
        Element elm = XUtil.createElement(XUtil.ROOT);
        XHelper.writeObject(elm, "codes", codes);
        Set<String> read = XHelper.readObject(elm, "codes");
        // Set equality compares elements only, whatever Set class the reader builds.
        Assert.assertEquals(codes, read);
    }
}
