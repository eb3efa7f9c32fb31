/*
 * Checks truncate on a string that fits exactly, a string without spaces that is too long, and a
 * string with one early space.
 */
package com.evtavan.xtrip.server.assets;

import org.junit.Assert;
import org.junit.Test;

public class SysLogItemDataTest {

    @Test
    public void testTruncate() {
        String s = "xyz";
        Assert.assertEquals(s, SysLogItemData.truncate(s, 3));
        Assert.assertEquals("", SysLogItemData.truncate(s, 2));
        s = "xxx xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx";
        // The only space is at index 3, so a limit of 20 cuts the string back to "xxx".
        Assert.assertEquals("xxx", SysLogItemData.truncate(s, 20));
    }
}
