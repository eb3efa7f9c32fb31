package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Query get_pnr_history: the history of a PNR as Sirena's terminal prints it.
 */
@XStreamAlias("get_pnr_history")
public class GetPnrHistoryQuery extends AbstractRegnumSurnameQuery {
}
