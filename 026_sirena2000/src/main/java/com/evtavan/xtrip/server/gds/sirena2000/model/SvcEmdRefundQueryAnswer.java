/*
 * Answer to the EMD refund query, using the same svc_emd_refund_query element name as the request.
 * XStream reads a cost element into the nested Cost holder.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

@XStreamAlias("svc_emd_refund_query")
public class SvcEmdRefundQueryAnswer extends AbstractSirenaAnswer {

	@XStreamAlias("cost")
	private Cost cost;

	/**
	 * The element text goes to value and the other fields become attributes, so <cost
	 * curr="X">12.00</cost> gives value "12.00" and curr "X".
	 */
	@XStreamConverter(value = ToAttributedValueConverter.class, strings = {"value"})
	public static class Cost {
		private String value;

		@XStreamAlias("curr")
		private String curr;

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public String getCurr() {
			return curr;
		}

		public void setCurr(String curr) {
			this.curr = curr;
		}
	}

	public Cost getCost() {
		return cost;
	}

	public void setCost(Cost cost) {
		this.cost = cost;
	}
}
