package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Query get_itin_receipts: the itinerary receipts of the tickets of a PNR.
 */
@XStreamAlias("get_itin_receipts")
public class GetItinReceiptsQuery extends AbstractRegnumSurnameQuery {
}
