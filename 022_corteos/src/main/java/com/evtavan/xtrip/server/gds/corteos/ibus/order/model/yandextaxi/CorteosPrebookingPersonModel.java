/*
 * Holds four integer identifiers for one prebooking person: person, document, mobile and mile
 * card. It is filled once for each Persons/PrebookingPersonModel element.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.yandextaxi;

import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

public class CorteosPrebookingPersonModel {

	private Integer idPerson;
	private Integer idDocument;
	private Integer idMobile;
	private Integer idMileCard;

	public Integer getIdPerson() {
		return idPerson;
	}

	public Integer getIdDocument() {
		return idDocument;
	}

	public Integer getIdMobile() {
		return idMobile;
	}

	public Integer getIdMileCard() {
		return idMileCard;
	}

	/**
	 * Each value comes from a child element with the matching id_ name under the given node.
	 */
	void fromXML(Element elm) throws Exception {
		idPerson = XHelper.readInt(elm, "id_Person");
		idDocument = XHelper.readInt(elm, "id_Document");
		idMobile = XHelper.readInt(elm, "id_Mobile");
		idMileCard = XHelper.readInt(elm, "id_MileCard");
	}
}
