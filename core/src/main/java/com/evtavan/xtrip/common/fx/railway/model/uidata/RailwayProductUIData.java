/*
 * Keeps the supplier, subagency and transportation type that the desktop client shows beside a
 * railway ticket, and carries them through an XML element after the base product data. Its fields
 * and XML handling match RailwayCrimeaMCOUIData. toXML and fromXML handle the same names in the
 * same order after the superclass call, so a field added to one belongs in the other.
 */
package com.evtavan.xtrip.common.fx.railway.model.uidata;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.TransportationType;
import com.evtavan.xtrip.common.model.booking.uidata.BaseProductUIData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

/**
 * The desktop client's data of a railway ticket beside the product: its supplier, subagency and
 * the transportation type its stations give.
 */
public class RailwayProductUIData extends BaseProductUIData {

    /**
     * A fixed serialization id. A change to the fields may call for a new id, or Java
     * serialization may fail to read streams written before.
     */
    private static final long serialVersionUID = 4518226021533078121L;
    /**
     * A reference to the supplier organization, not the organization itself.
     */
    private EntityReference<Organization> supplier;
    private EntityReference<Organization> subagency;
    /**
     * An enum value, written with writeEnum and read back with readEnum against the
     * TransportationType class.
     */
    private TransportationType transportationType;

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> value) {
        supplier = value;
    }

    public EntityReference<Organization> getSubagency() {
        return subagency;
    }

    public void setSubagency(EntityReference<Organization> value) {
        subagency = value;
    }

    public TransportationType getTransportationType() {
        return transportationType;
    }

    public void setTransportationType(TransportationType value) {
        transportationType = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The base data is written into the element first; then the three values of this class are
        // added under their names.
        super.toXML(elm);
        XHelper.writeObject(elm, "supplier", supplier);
        XHelper.writeObject(elm, "subagency", subagency);
        XHelper.writeEnum(elm, "transportationType", transportationType);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Each field is read under the name that toXML wrote it with, so the two methods must
        // change together.
        supplier = XHelper.readObject(elm, "supplier");
        subagency = XHelper.readObject(elm, "subagency");
        // The enum class argument lets the stored value be mapped back to a TransportationType
        // constant.
        transportationType = XHelper.readEnum(elm, "transportationType", TransportationType.class);
    }
}
