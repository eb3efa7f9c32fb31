package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Answer of queue_pnr_remove. It adds nothing to the base answer.
 */
@XStreamAlias("queue_pnr_remove")
public class QueuePnrRemoveAnswer extends AbstractSirenaAnswer {
}
