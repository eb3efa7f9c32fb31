package com.evtavan.xtrip.common.jmx;

import javax.management.MBeanServer;

/**
 * A management bean connected to the extension point com.evtavan.xtrip.common@JmxBean.
 */
public interface JmxBean {

    /**
     * Exports this bean to the given server; a failure is passed to the caller.
     */
    void register(MBeanServer server) throws Exception;
}
