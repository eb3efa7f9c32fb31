/*
 * JMX bean exposing live statistics for one target of a multicall node. Its object name is built
 * from the node element plus the target's name. It keeps a key combining the element and the
 * target. Every managed getter looks that key up in the shared statistics map on each call, so the
 * values follow the current data, and returns -1 while no entry exists.
 */
package com.evtavan.xtrip.server.ibus.impl.standard.jmx;

import com.evtavan.xtrip.server.ibus.impl.standard.common.IntegrationBusHelper;
import com.evtavan.xtrip.server.ibus.impl.standard.statistics.MulticallNodeStatistics;

/**
 * ObjectName: "Midoffice:type=ibus,ns0=...,node=${element},name=${target}"
 */
public class IBusMulticallExTargetMBean extends IBusNodeMBean {

    /**
     * Identifies this target's entry in the shared statistics map; it is built from the same
     * element and target as the object name.
     */
    private final MulticallNodeStatistics.MulticallTargetId key;

    public IBusMulticallExTargetMBean(String element, Object target) throws Exception {
        // The parent's no-argument constructor leaves the name unset, so it is assembled here. For
        // example, element "a:b" yields a name containing "ns0=a,node=b", and the target name is
        // appended after that.
        name=buildName(element)+",name="+IntegrationBusHelper.getTargetName(target);
        key = new MulticallNodeStatistics.MulticallTargetId(element, target);
    }

    @org.weakref.jmx.Managed
    public int getThreadCount(){
        MulticallNodeStatistics.TargetData data=MulticallNodeStatistics.TARGET_DATA.get(key);
        // Reads the current value of the running thread counter rather than a stored snapshot; -1
        // means no statistics are registered for this target.
        return data!=null?data.getRealThreadCount().get():-1;
    }
    @org.weakref.jmx.Managed
    public int getMaxThreads(){
        MulticallNodeStatistics.TargetData data=MulticallNodeStatistics.TARGET_DATA.get(key);
        return data!=null?data.getMaxThreads():-1;
    }
    @org.weakref.jmx.Managed
    public long getTimeout(){
        MulticallNodeStatistics.TargetData data=MulticallNodeStatistics.TARGET_DATA.get(key);
        return data!=null?data.getTimeout():-1L;
    }
    @org.weakref.jmx.Managed
    public int getExecutedPerMinute(){
        MulticallNodeStatistics.TargetData data=MulticallNodeStatistics.TARGET_DATA.get(key);
        return data!=null?data.getExecutedPerMinute():-1;
    }
    @org.weakref.jmx.Managed
    public int getRejectedPerMinute(){
        MulticallNodeStatistics.TargetData data=MulticallNodeStatistics.TARGET_DATA.get(key);
        return data!=null?data.getRejectedPerMinute():-1;
    }
    @org.weakref.jmx.Managed
    public int getTimeOutErrorsPerMinute(){
        MulticallNodeStatistics.TargetData data=MulticallNodeStatistics.TARGET_DATA.get(key);
        return data!=null?data.getTimeOutErrorsPerMinute():-1;
    }
    @org.weakref.jmx.Managed
    public long getMinExecutionTime(){
        MulticallNodeStatistics.TargetData data=MulticallNodeStatistics.TARGET_DATA.get(key);
        return data!=null?data.getMinExecutionTime():-1L;
    }
    @org.weakref.jmx.Managed
    public long getMaxExecutionTime(){
        MulticallNodeStatistics.TargetData data=MulticallNodeStatistics.TARGET_DATA.get(key);
        return data!=null?data.getMaxExecutionTime():-1L;
    }
    @org.weakref.jmx.Managed
    public long getAverageExecutionTime(){
        MulticallNodeStatistics.TargetData data=MulticallNodeStatistics.TARGET_DATA.get(key);
        return data!=null?data.getAverageExecutionTime():-1L;
    }
}
