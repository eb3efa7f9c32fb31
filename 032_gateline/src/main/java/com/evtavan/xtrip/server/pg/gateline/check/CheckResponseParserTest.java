/*
 * Runs CheckResponseParser's package-private checks directly on one stored response,
 * http_response.xml, loaded from the classpath next to the test class, without building a message
 * context.
 */
package com.evtavan.xtrip.server.pg.gateline.check;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.xml.XUtil;

import java.io.InputStream;

import org.apache.commons.io.IOUtils;
import org.junit.Assert;
import org.junit.Test;
import org.w3c.dom.Element;

public class CheckResponseParserTest {

    @Test
    public void testParse() throws Exception {
        CheckResponseParser parser = new CheckResponseParser();
        InputStream in = getClass().getResourceAsStream("http_response.xml");
        byte[] httpResponseBody = IOUtils.toByteArray(in);
        Element element = XUtil.fromBytes(httpResponseBody);

        String authCode = parser.getAuthCode(element);

        // In the fixture, the first authorize operation with status success carries the code
        // 777777.
        Assert.assertEquals("777777", authCode);
    }

    @Test
    public void checkGdsStatus() throws Exception {
        CheckResponseParser parser = new CheckResponseParser();
        InputStream in = getClass().getResourceAsStream("http_response.xml");
        byte[] httpResponseBody = IOUtils.toByteArray(in);
        Element element = XUtil.fromBytes(httpResponseBody);

        // Passes only if the fixture's reservation system status is "success", because any other
        // value throws.
        parser.checkGdsStatus(element);
    }

    /**
     * The same fixture is expected to fail the order status check, so its order status must be
     * something other than "authorize".
     */
    @Test(expected = Xeption.class)
    public void checkOrderStatus() throws Exception {
        CheckResponseParser parser = new CheckResponseParser();
        InputStream in = getClass().getResourceAsStream("http_response.xml");
        byte[] httpResponseBody = IOUtils.toByteArray(in);
        Element element = XUtil.fromBytes(httpResponseBody);

        parser.checkOrderStatus(element);
    }

}
