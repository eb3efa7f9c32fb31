/*
 * Test base that parses a classpath resource, resolved relative to the running subclass's package,
 * as an InmobExchangeDocument through ParsersTestUtils.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.inmob;

import com.evtavan.xtrip.common.parsers.model.InmobExchangeDocument;
import com.evtavan.xtrip.server.parsers2.test.common.ParsersTestUtils;
import com.evtavan.xtrip.server.railway.test.RailwayTestBase;

public class InmobRailwayTestBase extends RailwayTestBase {
    protected void  parseFile(String fileName) throws Exception {
        ParsersTestUtils.parse(InmobExchangeDocument.class, this.getClass().getResource(fileName));

    }
}
