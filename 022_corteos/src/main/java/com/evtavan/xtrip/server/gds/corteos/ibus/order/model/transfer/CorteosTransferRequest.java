/*
 * Top of the transfer order model. fromXML reads request-level identifiers and versions, then
 * hands sub-elements to CorteosPrebooking, CorteosTransferInitialData and
 * CorteosTransferSelectedVariantContainer. Each of these reads its own children the same way, so
 * data flows down from this element into the nested objects, and the getters return the result.
 * fromXML is public here, so callers outside the package start parsing from this class.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.transfer;

import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import org.w3c.dom.Element;

public class CorteosTransferRequest {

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

    private CorteosTransferSelectedVariantContainer variantContainer;

    private CorteosTransferInitialData initialData;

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

    public CorteosTransferSelectedVariantContainer getVariantContainer() {
        return variantContainer;
    }

    public CorteosTransferInitialData getInitialData() {
        return initialData;
    }

    /**
     * The first five reads take attributes of the request element, marked by @ paths; from
     * id_Payer on, values come from child elements. A value moved between attribute and child in
     * the XML needs its path changed here.
     */
    public void fromXML(Element elm) throws Exception{
        id = CorteosModelHelper.readString(elm,"@ID");
        policyVersion = CorteosModelHelper.readString(elm, "@PolicyVersion");
        version = CorteosModelHelper.readString(elm, "@Version");
        idReserveType = XHelper.readInt(elm, "@id_ReserveType");
        idClient = XHelper.readInt(elm, "@id_Client");
        idPayer = XHelper.readInt(elm, "id_Payer");
        idAgreement = XHelper.readInt(elm, "id_Agreement");
        idParentReserve = XHelper.readInt(elm, "id_ParentReserve");
        idReserveToOverride = XHelper.readInt(elm, "id_ReserveToOverride");
        // Read as a plain string, so its content is not parsed any further.
        metaDataXml  = CorteosModelHelper.readString(elm, "MetaDataXml");
        // The three nested objects are built after the scalar values. Each is made by readObject
        // with its own constructor and fromXML, and none of them reads another's result.
        prebooking = CorteosModelHelper.readObject(elm, "Prebooking", CorteosPrebooking::new, CorteosPrebooking::fromXML);
        initialData = CorteosModelHelper.readObject(elm, "InitialData", CorteosTransferInitialData::new, CorteosTransferInitialData::fromXML);
        variantContainer = CorteosModelHelper.readObject(elm, "UniversalTransfersSelectedVariantContainer", CorteosTransferSelectedVariantContainer::new,
                CorteosTransferSelectedVariantContainer::fromXML);
    }
}
