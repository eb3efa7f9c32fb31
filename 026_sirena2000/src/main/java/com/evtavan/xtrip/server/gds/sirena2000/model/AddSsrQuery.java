package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Query add_ssr on a PNR (its regnum and surname).
 */
@XStreamAlias("add_ssr")
public class AddSsrQuery extends AbstractRegnumSurnameQuery {
}
