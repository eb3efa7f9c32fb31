package com.evtavan.xtrip.common.ibus;

/**
 * An object that names itself as a target of an integration bus call.
 */
public interface Target {

    /**
     * The name under which this object is addressed in a bus call.
     */
    String getTargetName();
}
