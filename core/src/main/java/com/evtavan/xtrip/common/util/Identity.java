package com.evtavan.xtrip.common.util;

/**
 * An object identified by a unique id.
 */
public interface Identity {

    String getUid();
}
