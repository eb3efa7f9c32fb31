package com.evtavan.xtrip.common.jmx;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.weakref.jmx.MBeanExporter;

/**
 * A bean whose attributes and operations are its methods annotated with org.weakref.jmx.Managed,
 * exported under the object name given by the subclass; a bean already registered under that name
 * is replaced.
 */
public abstract class AbstractAnnotatedJmxBean implements JmxBean {

    protected abstract String getOname();

    @Override
    public void register(MBeanServer server) throws Exception {
        // A malformed name throws MalformedObjectNameException before the server is touched.
        ObjectName name = new ObjectName(getOname());
        // Registering under a name already taken fails with InstanceAlreadyExistsException, so the
        // old bean is removed first.
        if (server.isRegistered(name))
            server.unregisterMBean(name);
        new MBeanExporter(server).export(name, this);
    }
}
