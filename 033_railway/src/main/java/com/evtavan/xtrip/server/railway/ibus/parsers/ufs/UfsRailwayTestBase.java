/*
 * Shared base for UFS parser tests. parseFile resolves a test resource, parses it into UFS
 * exchange documents and feeds each one, in order, to the exchange processor registered for that
 * document class.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.ufs;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.railway.parsers.UFSExchangeDocument;
import com.evtavan.xtrip.server.parsers.ExchangeProcessor;
import com.evtavan.xtrip.server.parsers.ExchangeProcessorRegistry;
import com.evtavan.xtrip.server.parsers2.test.common.ParsersTestUtils;
import com.evtavan.xtrip.server.railway.test.RailwayTestBase;

public class UfsRailwayTestBase extends RailwayTestBase {
    protected void parseFile(String filePath) throws Exception {
        ExchangeProcessorRegistry registry = Environment.getPublished(ExchangeProcessorRegistry.class);
        // The registry is keyed by the document class's name, so this is the same processor used
        // for real exchange files.
        ExchangeProcessor<UFSExchangeDocument> processor = registry.get(UFSExchangeDocument.class.getName());
        // The resource path is resolved relative to the concrete test class, so data files sit
        // beside the subclass's package.
        for (EntityContainer<UFSExchangeDocument> exchangeDocument : ParsersTestUtils.parse(UFSExchangeDocument.class, getClass().getResource(filePath))) {
            processor.processExchangeFile(exchangeDocument.getEntity());
        }
    }
}
