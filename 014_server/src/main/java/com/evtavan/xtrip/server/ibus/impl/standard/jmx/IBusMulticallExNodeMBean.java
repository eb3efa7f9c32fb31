/*
 * JMX bean for a multicall node; its naming comes entirely from the parent.
 */
package com.evtavan.xtrip.server.ibus.impl.standard.jmx;

public class IBusMulticallExNodeMBean extends IBusNodeMBean {

    public IBusMulticallExNodeMBean(String element) throws Exception {
        super(element);
    }


}
