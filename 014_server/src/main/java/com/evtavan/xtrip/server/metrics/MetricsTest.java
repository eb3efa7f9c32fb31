/*
 * Checks cleanKeyPart: blank input yields "null", allowed characters pass through unchanged and
 * other characters become underscores.
 */
package com.evtavan.xtrip.server.metrics;

import com.evtavan.xtrip.common.test.TestBase;

import org.junit.Assert;
import org.junit.Test;

public class MetricsTest extends TestBase {

    @Test
    public void testKeyPartCleanup() {
        Assert.assertEquals("null", Metrics.cleanKeyPart(""));
        Assert.assertEquals("null", Metrics.cleanKeyPart(" "));
        Assert.assertEquals("null", Metrics.cleanKeyPart(null));

        Assert.assertEquals("abcdefjhijklmnopqrstuvwxyzABCDEFJHIJKLMNOPQRSTUVWXYZ0123456789_-", Metrics.cleanKeyPart("abcdefjhijklmnopqrstuvwxyzABCDEFJHIJKLMNOPQRSTUVWXYZ0123456789_-"));

        Assert.assertEquals("abc_123__", Metrics.cleanKeyPart("abc 123[]"));
        // The escaped Cyrillic letters must come out transliterated as in the expected value,
        // while the space and the brackets become underscores.
        Assert.assertEquals("abc_maMA__", Metrics.cleanKeyPart("abc \u043c\u0430\u041c\u0410[]"));
    }
}
