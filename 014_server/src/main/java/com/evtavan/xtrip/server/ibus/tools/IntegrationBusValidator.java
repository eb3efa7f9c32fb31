/*
 * Registers the standard integration bus settings, then runs the facade's registry consistency
 * check and logs progress around it. JPFStarter reaches this class through its static run(), which
 * takes no parameters.
 */
package com.evtavan.xtrip.server.ibus.tools;

import com.evtavan.xtrip.server.ibus.impl.standard.StandardIntegrationBusFacadeImpl;
import com.evtavan.xtrip.server.ibus.impl.standard.StandardIntegrationBusPublisher;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IntegrationBusValidator {
    private static final Logger log = LoggerFactory.getLogger(IntegrationBusValidator.class);

    public static void run() throws Exception {
        log.info("collect integration bus setting files");
        new StandardIntegrationBusPublisher().register();
        StandardIntegrationBusFacadeImpl.checkRegistryConsistency();
        log.info("all done!");
        log.info("--------------------------------------------------");
    }

}
