/*
 * Holds the inputs for a task that builds consolidated finance documents: a date, two nullable
 * flags and a list of shipment references. It round-trips them through an XML element. toXML and
 * fromXML call the BaseIdentity versions first and then use the same element names, so a name
 * changed on only one side loses that value when the XML is read back.
 */
package com.evtavan.xtrip.common.model.finance.document;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.w3c.dom.Element;

/**
 * Parameters of the task creating consolidated finance documents.
 */
public class FinanceConsolidatedDocumentsCreateTaskParameters extends BaseIdentity {

    private static final long serialVersionUID = 4352346746500256242L;

    private Date date;
    private Boolean useDelegate;
    private Boolean useFacsimile;
    /**
     * Final and exposed only through getShipments, so callers fill it in place; fromXML refills
     * this same list instead of replacing it.
     */
    private final List<EntityReference<Shipment>> shipments = new ArrayList<>();

    public Date getDate() {
        return date;
    }

    public void setDate(Date value) {
        date = value;
    }

    public Boolean getUseDelegate() {
        return useDelegate;
    }

    public void setUseDelegate(Boolean value) {
        useDelegate = value;
    }

    public Boolean getUseFacsimile() {
        return useFacsimile;
    }

    public void setUseFacsimile(Boolean value) {
        useFacsimile = value;
    }

    public List<EntityReference<Shipment>> getShipments() {
        return shipments;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeDate(elm, "date", date);
        XHelper.writeObject(elm, "useDelegate", useDelegate);
        XHelper.writeObject(elm, "useFacsimile", useFacsimile);
        XHelper.writeCollection(elm, "shipments", shipments);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        date = XHelper.readDate(elm, "date");
        useDelegate = XHelper.readObject(elm, "useDelegate");
        useFacsimile = XHelper.readObject(elm, "useFacsimile");
        // Cleared first so that reading into a reused object does not append to old entries; if
        // readCollection returns null, the list stays empty.
        shipments.clear();
        List<EntityReference<Shipment>> shipmentsValue = XHelper.readCollection(elm, "shipments");
        if (shipmentsValue != null) {
            shipments.addAll(shipmentsValue);
        }
    }
}
