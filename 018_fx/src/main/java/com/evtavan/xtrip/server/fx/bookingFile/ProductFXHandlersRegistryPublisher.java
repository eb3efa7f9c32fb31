/*
 * Builds one ProductFXHandlersRegistry and lets each connected ProductFXHandlersConfigurator
 * extension of the standard fx plugin configure it in turn. It then publishes the registry to
 * Environment.
 */
package com.evtavan.xtrip.server.fx.bookingFile;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.Publisher;
import com.evtavan.xtrip.common.util.JpfUtil;
import com.evtavan.xtrip.server.fx.bookingFile.handler.ProductFXHandlersRegistry;
import com.evtavan.xtrip.server.fx.bookingFile.handler.StandardProductFXHandlersConfigurator;

import org.java.plugin.registry.Extension;

public class ProductFXHandlersRegistryPublisher implements Publisher {

    @Override
    public void publish() throws Exception {
        ProductFXHandlersRegistry registry = new ProductFXHandlersRegistry<>();
        for (Extension ext : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.server.fx.standard",
                "ProductFXHandlersConfigurator")) {
            // Each extension class needs an accessible no-argument constructor and must be a
            // StandardProductFXHandlersConfigurator; otherwise publish throws before the registry
            // is published.
            StandardProductFXHandlersConfigurator obj = (StandardProductFXHandlersConfigurator) JpfUtil
                    .getClass(ext).newInstance();
            obj.configure(registry);
        }
        Environment.publish(registry);
    }

}
