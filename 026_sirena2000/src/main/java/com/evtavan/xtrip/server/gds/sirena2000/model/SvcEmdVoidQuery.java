/*
 * Request body for the svc_emd_void call, holding a regnum element and a list of services in the
 * same layout as the refund query.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.evtavan.xtrip.common.gds.sirena2000.AbstractSirenaQuery;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("svc_emd_void")
public class SvcEmdVoidQuery extends AbstractSirenaQuery {

	@XStreamAlias("regnum")
	private Regnum regnum;

	/**
	 * Each list entry is written as a separate svc element, with no wrapping element around them.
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
