/*
 * Registers the standard integration bus settings, prints the requested route id and looks up the
 * published IntegrationBusRegistry. JPFStarter calls its run(String).
 */
package com.evtavan.xtrip.server.ibus.tools;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.ibus.IntegrationBusRegistry;
import com.evtavan.xtrip.server.ibus.impl.standard.StandardIntegrationBusPublisher;

public class ShowIntegrationBusRoute {

    public static void run(String routeId) throws Exception {
        System.out.println("collect integration bus setting files");
        new StandardIntegrationBusPublisher().register();
        System.out.println("route " + routeId);
        IntegrationBusRegistry registry = Environment.getPublished(IntegrationBusRegistry.class);
    }
}
