/*
 * Carries four integer identifiers read from child elements: payer, complex reserve, client and
 * overridden service team. CorteosPrebooking creates and fills this object.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.yandextaxi;

import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

public class CorteosPrebookingOtherDetails {

	private Integer idPayer;
	private Integer idComplexReserve;
	private Integer idClient;
	private Integer idOverridenServiceTeam;

	public Integer getIdPayer() {
		return idPayer;
	}

	public Integer getIdComplexReserve() {
		return idComplexReserve;
	}

	public Integer getIdClient() {
		return idClient;
	}

	public Integer getIdOverridenServiceTeam() {
		return idOverridenServiceTeam;
	}

	/**
	 * The element names keep the id_ prefix exactly as in the XML. Renaming a Java field does not
	 * change which element is read.
	 */
	void fromXML(Element elm) throws Exception {
		idPayer = XHelper.readInt(elm, "id_Payer");
		idComplexReserve = XHelper.readInt(elm, "id_ComplexReserve");
		idClient = XHelper.readInt(elm, "id_Client");
		idOverridenServiceTeam = XHelper.readInt(elm, "id_OverridenServiceTeam");
	}
}
