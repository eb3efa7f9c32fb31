/*
 * Declares the OPERATION label constant, "dict-processing", for this package.
 */
package com.evtavan.xtrip.server.dicts;

public interface Constants {
    public final static String OPERATION = "dict-processing";
}
