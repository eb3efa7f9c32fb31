/*
 * Binds the queue_pnr_place reply to the common answer base, adding nothing.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("queue_pnr_place")
public class QueuePnrPlaceAnswer extends AbstractSirenaAnswer {

}
