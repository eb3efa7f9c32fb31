package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.aeroexpress;

import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import org.w3c.dom.Element;

/**
 * Root request model for an Aeroexpress order. Values are read from attributes (ID, Version) and
 * from child elements for the rest.
 */
public class CorteosAeroexpressRequest {
    private /*_declare_p*/ String /*p*/ id/*p_*/;
    private /*_declare_p*/ String /*p*/ version/*p_*/;
    private /*_declare_p*/ String /*p*/ idAgreement/*p_*/;
    private /*_declare_p*/ CorteosAeroexpress /*p*/ aeroexpress/*p_*/;
    private /*_declare_p*/ String /*p*/ providerOrderId/*p_*/;
    private /*_declare_p*/ String /*p*/ ticketNumber/*p_*/;
    private /*_declare_p*/ CorteosInitialData /*p*/ initialData/*p_*/;
    private /*_declare_p*/ Integer /*p*/ idSystem/*p_*/;

    public String /*_p*/ getId/*_p_*/() {
        return id;
    }

    public String /*_p*/ getVersion/*_p_*/() {
        return version;
    }

    public String /*_p*/ getIdAgreement/*_p_*/() {
        return idAgreement;
    }

    public CorteosAeroexpress /*_p*/ getAeroexpress/*_p_*/() {
        return aeroexpress;
    }

    public String /*_p*/ getProviderOrderId/*_p_*/() {
        return providerOrderId;
    }

    public String /*_p*/ getTicketNumber/*_p_*/() {
        return ticketNumber;
    }

    public CorteosInitialData /*_p*/ getInitialData/*_p_*/() {
        return initialData;
    }

    public Integer /*_p*/ getIdSystem/*_p_*/() {
        return idSystem;
    }

    /**
     * Every field is overwritten on each call, so reusing an instance leaves no earlier values
     * behind. Absent nested elements leave aeroexpress and initialData null.
     */
    public void fromXML/*_x2p*/(Element elm) throws Exception {
        id = CorteosModelHelper.readString(elm, "@ID");
        version = CorteosModelHelper.readString(elm, "@Version");
        idAgreement = CorteosModelHelper.readString(elm, "id_Agreement");
        aeroexpress = CorteosModelHelper.readObject(elm, "Aeroexpress", CorteosAeroexpress::new, CorteosAeroexpress::fromXML);
        providerOrderId = CorteosModelHelper.readString(elm, "ProviderOrderId");
        ticketNumber = CorteosModelHelper.readString(elm, "TicketNumber");
        initialData = CorteosModelHelper.readObject(elm, "InitialData", CorteosInitialData::new, CorteosInitialData::fromXML);
        // Read through XHelper directly rather than the helper; how it handles a missing or
        // non-numeric value depends on XHelper.
        idSystem = XHelper.readInt(elm, "id_System");
    }
}
