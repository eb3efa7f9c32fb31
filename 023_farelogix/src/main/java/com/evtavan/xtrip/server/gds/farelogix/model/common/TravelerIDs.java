/*
 * Maps an element with two attributes, PaxType and AssociationID, both kept as raw unvalidated
 * strings. XStream sets the fields directly, and each stays null when its attribute is absent.
 */
package com.evtavan.xtrip.server.gds.farelogix.model.common;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class TravelerIDs {
	@XStreamAsAttribute
	@XStreamAlias("PaxType")
	private String paxType;

	@XStreamAsAttribute
	@XStreamAlias("AssociationID")
	private String associationID;

	public String getPaxType() {
		return paxType;
	}

	public void setPaxType(String paxType) {
		this.paxType = paxType;
	}

	public String getAssociationID() {
		return associationID;
	}

	public void setAssociationID(String associationID) {
		this.associationID = associationID;
	}
}
