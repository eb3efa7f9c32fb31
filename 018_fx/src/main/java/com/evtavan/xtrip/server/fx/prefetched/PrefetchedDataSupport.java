/*
 * Loads PrefetchedDataHandler implementations from plugin extensions and builds PrefetchedData by
 * filling the agent context first, then passing the result to each handler. get returns the
 * instance published through Environment, which publish registers.
 */
package com.evtavan.xtrip.server.fx.prefetched;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.Publisher;
import com.evtavan.xtrip.common.fx.model.PrefetchedData;
import com.evtavan.xtrip.common.util.JpfUtil;

import java.util.ArrayList;
import java.util.List;

import org.java.plugin.registry.Extension;

public class PrefetchedDataSupport implements Publisher {
    /**
     * The field is set once, on first use, so outside tests get keeps returning that object; in
     * tests it is looked up on every call.
     */
    private static class Holder {
        public static final PrefetchedDataSupport INSTANCE = Environment.getPublished(PrefetchedDataSupport.class);
    }

    public static PrefetchedDataSupport get() {
        if (!Environment.isTest()) {
            return Holder.INSTANCE;
        } else {
            return Environment.getPublished(PrefetchedDataSupport.class);
        }
    }

    private final List<PrefetchedDataHandler> handlers = new ArrayList<>();


    public List<PrefetchedDataHandler> getHandlers() {
        return handlers;
    }

    @Override
    public void publish() throws Exception {
        // Once an instance is published, a repeated call returns here without reloading handlers.
        if (Environment.isPublished(PrefetchedDataSupport.class)) {
            return;
        }
        handlers.clear();
        for (Extension ext : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.server.fx.standard",
                "PrefetchedDataHandler")) {
            // Each class is created through its no-argument constructor and cast, so a class that
            // is not a handler makes publish throw.
            handlers.add((PrefetchedDataHandler) JpfUtil.getClass(ext).newInstance());
        }
        Environment.publish(PrefetchedDataSupport.class, this);
    }


    public PrefetchedData getFilledData(String agencyUid, String salesPointUid, String cashUid, String cashRegisterUid, String cashRegisterWorkplaceUid) {
        PrefetchedData prefetchedData = new PrefetchedData();
        // The agent data is filled first, so the handlers, called in list order, can read it.
        PrefetchedDataHelper.populateCurrentAgentData(prefetchedData.getCurrentAgentData(), agencyUid, salesPointUid,  cashUid, cashRegisterUid, cashRegisterWorkplaceUid);
        for (PrefetchedDataHandler handler : handlers) {
            handler.populate(prefetchedData);
        }
        return prefetchedData;
    }

}
