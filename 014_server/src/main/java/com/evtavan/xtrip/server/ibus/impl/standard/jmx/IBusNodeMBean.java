/*
 * Base JMX bean for integration bus nodes. It is registered with the platform MBean server under a
 * name derived from a colon-separated element path.
 */
package com.evtavan.xtrip.server.ibus.impl.standard.jmx;

import com.evtavan.xtrip.common.jmx.AbstractAnnotatedJmxBean;

import java.lang.management.ManagementFactory;

public class IBusNodeMBean extends AbstractAnnotatedJmxBean {

    private static final String DEFAULT_APP_NAME="Midoffice";
    protected String name;

    /**
     * Leaves the name null, so a subclass using this constructor must set it before register is
     * called.
     */
    public IBusNodeMBean() {
        super();
    }

    public IBusNodeMBean(String element) {
        name=buildName(element);
    }

    /**
     * Every part except the last becomes nsN, where N is its index, and the last part becomes
     * node. For example, "a:b:c" gives "Midoffice:type=ibus,ns0=a,ns1=b,node=c".
     */
    protected String buildName(String element) {
        String[] parts=element.split(":");
        StringBuilder sb=new StringBuilder();
        sb.append(DEFAULT_APP_NAME).append(':');
        sb.append("type=ibus");
        int count=parts.length;
        int last=count-1;
        for (int i = 0; i < count; i++) {
            sb.append(',');
            sb.append(last==i?"node":"ns"+i).append('=');
            sb.append(parts[i]);
        }
        return sb.toString();
    }

    protected String getOname() {
        return name;
    }

    public void register() throws Exception{
        super.register(ManagementFactory.getPlatformMBeanServer());
    }
}
