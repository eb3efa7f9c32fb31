package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.evtavan.xtrip.common.gds.sirena2000.AbstractSirenaQuery;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Query key_info: what Sirena knows of the client's keys. It has no parameters.
 */
@XStreamAlias("key_info")
public class KeyInfoQuery extends AbstractSirenaQuery {
}
