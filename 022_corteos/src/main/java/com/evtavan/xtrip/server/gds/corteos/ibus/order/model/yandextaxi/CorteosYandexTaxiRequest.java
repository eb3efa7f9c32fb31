/*
 * This is the top-level entry for a taxi request and the only public fromXML among these model
 * classes. It reads the request identifiers, then hands the Prebooking and YandexTaxi children to
 * their own classes, which fill their nested lists in turn. Callers create an instance, call
 * fromXML with the root element, then read the getters.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.yandextaxi;

import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import org.w3c.dom.Element;

public class CorteosYandexTaxiRequest {

	private String id;
	private String policyVersion;
	private String version;
	private Integer idReserveType;
	private Integer idClient;
	private Integer idPayer;
	private Integer idAgreement;
	private Integer idParentReserve;
	private Integer idReserveToOverride;
	private String metaDataXml;
	private CorteosPrebooking prebooking;
	private CorteosYandexTaxi yandexTaxi;

	public String getId() {
		return id;
	}

	public String getPolicyVersion() {
		return policyVersion;
	}

	public String getVersion() {
		return version;
	}

	public Integer getIdReserveType() {
		return idReserveType;
	}

	public Integer getIdClient() {
		return idClient;
	}

	public Integer getIdPayer() {
		return idPayer;
	}

	public Integer getIdAgreement() {
		return idAgreement;
	}

	public Integer getIdParentReserve() {
		return idParentReserve;
	}

	public Integer getIdReserveToOverride() {
		return idReserveToOverride;
	}

	public String getMetaDataXml() {
		return metaDataXml;
	}

	public CorteosPrebooking getPrebooking() {
		return prebooking;
	}

	public CorteosYandexTaxi getYandexTaxi() {
		return yandexTaxi;
	}

	public void fromXML(Element elm) throws Exception {
		// Paths that start with @ read attributes of the root element: ID, PolicyVersion, Version,
		// id_ReserveType and id_Client. The other paths read child elements, so the client id here
		// comes from an attribute, while CorteosPrebookingOtherDetails reads its own id_Client
		// from a child element.
		id = CorteosModelHelper.readString(elm, "@ID");
		policyVersion = CorteosModelHelper.readString(elm, "@PolicyVersion");
		version = CorteosModelHelper.readString(elm, "@Version");
		idReserveType = XHelper.readInt(elm, "@id_ReserveType");
		idClient = XHelper.readInt(elm, "@id_Client");
		idPayer = XHelper.readInt(elm, "id_Payer");
		idAgreement = XHelper.readInt(elm, "id_Agreement");
		idParentReserve = XHelper.readInt(elm, "id_ParentReserve");
		idReserveToOverride = XHelper.readInt(elm, "id_ReserveToOverride");
		// The metadata is kept as a raw string and is not parsed into a model here.
		metaDataXml = CorteosModelHelper.readString(elm, "MetaDataXml");
		prebooking = CorteosModelHelper.readObject(elm, "Prebooking", CorteosPrebooking::new,
				CorteosPrebooking::fromXML);
		yandexTaxi = CorteosModelHelper.readObject(elm, "YandexTaxi", CorteosYandexTaxi::new,
				CorteosYandexTaxi::fromXML);
	}
}
