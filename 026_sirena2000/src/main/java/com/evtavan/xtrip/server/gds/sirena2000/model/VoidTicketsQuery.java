/*
 * Request for void_tickets, with the base query from the superclass plus an optional
 * request_params element carrying the return_seats flag.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("void_tickets")
public class VoidTicketsQuery extends AbstractRegnumSurnameQuery {

	@XStreamAlias("request_params")
	private RequestParams requestParams;

	/**
	 * The element name for this class comes from the field alias above, not from the class itself.
	 */
	public static class RequestParams {
		@XStreamAlias("return_seats")
		private Boolean returnSeats;

		public Boolean getReturnSeats() {
			return returnSeats;
		}

		public void setReturnSeats(Boolean returnSeats) {
			this.returnSeats = returnSeats;
		}
	}

	public RequestParams getRequestParams() {
		return requestParams;
	}

	public void setRequestParams(RequestParams value) {
		this.requestParams = value;
	}

}
