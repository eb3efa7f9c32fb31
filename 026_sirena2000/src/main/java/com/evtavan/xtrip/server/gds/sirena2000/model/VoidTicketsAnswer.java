/*
 * Answer to void_tickets, read by XStream, whose only own field reports whether tickets were
 * returned.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("void_tickets")
public class VoidTicketsAnswer extends AbstractSirenaAnswer {

	/**
	 * Boxed, so null means the tickets_returned element was absent.
	 */
	@XStreamAlias("tickets_returned")
	private Boolean ticketsReturned;

	public Boolean getTicketsReturned() {
		return ticketsReturned;
	}

	public void setTicketsReturned(Boolean ticketsReturned) {
		this.ticketsReturned = ticketsReturned;
	}

}
