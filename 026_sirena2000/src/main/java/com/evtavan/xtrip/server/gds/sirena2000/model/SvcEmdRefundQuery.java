/*
 * Request body for the svc_emd_refund_query call. XStream annotations map it to XML, and callers
 * fill it through its setters.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.evtavan.xtrip.common.gds.sirena2000.AbstractSirenaQuery;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("svc_emd_refund_query")
public class SvcEmdRefundQuery extends AbstractSirenaQuery {

	@XStreamAlias("regnum")
	private Regnum regnum;

	/**
	 * Implicit list: each entry becomes its own svc element directly under the root, with no
	 * wrapping element, and an empty list writes none.
	 */
	@XStreamImplicit(itemFieldName = "svc")
	private List<Svc> svc = new ArrayList<>();

	public Regnum getRegnum() {
		return regnum;
	}

	public void setRegnum(Regnum regnum) {
		this.regnum = regnum;
	}

	public List<Svc> getSvc() {
		return svc;
	}

	public void setSvc(List<Svc> svc) {
		this.svc = svc;
	}
}
