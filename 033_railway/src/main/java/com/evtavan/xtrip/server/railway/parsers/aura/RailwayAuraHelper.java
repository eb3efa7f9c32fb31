/*
 * Holds the railway slip blank-type constant and a logger; the logger is registered under
 * AuraHelper's class, so its output appears in that category.
 */
package com.evtavan.xtrip.server.railway.parsers.aura;

import com.evtavan.xtrip.server.parsers2.aura.AuraHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RailwayAuraHelper {
    private static Logger log = LoggerFactory.getLogger(AuraHelper.class);

    public static final String BLANK_TYPE_TICKET="РЖД Слип";


}
