/*
 * Links a contract to a ModelContract for a date range, with a flag for translating supplier fees,
 * and maps these four members to and from XML after the base identity fields.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;

import org.w3c.dom.Element;

/**
 * Model contract whose rules a contract uses.
 */
public class Contract2ModelContract extends BaseIdentity {

    private static final long serialVersionUID = 149202978923297615L;

    private EntityReference<ModelContract> modelContract;
    /**
     * startDate and endDate may each be null; nothing here checks that startDate comes before
     * endDate.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Primitive, so it is false on a new link and false when its element is missing on reading.
     */
    private boolean translateSupplierFees;

    public Contract2ModelContract() {
        super();
    }

    public Contract2ModelContract(String uid) {
        super(uid);
    }

    public EntityReference<ModelContract> getModelContract() {
        return modelContract;
    }

    public void setModelContract(EntityReference<ModelContract> value) {
        modelContract = value;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date value) {
        startDate = value;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date value) {
        endDate = value;
    }

    public boolean isTranslateSupplierFees() {
        return translateSupplierFees;
    }

    public void setTranslateSupplierFees(boolean value) {
        translateSupplierFees = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // Element names must match those read in fromXML for the values to survive a round trip.
        XHelper.writeObject(elm, "modelContract", modelContract);
        XHelper.writeObject(elm, "startDate", startDate);
        XHelper.writeObject(elm, "endDate", endDate);
        XHelper.writeBoolean(elm, "translateSupplierFees", translateSupplierFees);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        modelContract = XHelper.readObject(elm, "modelContract");
        startDate = XHelper.readObject(elm, "startDate");
        endDate = XHelper.readObject(elm, "endDate");
        // A missing translateSupplierFees element reads as false.
        translateSupplierFees = XHelper.readBoolean(elm, "translateSupplierFees", false);
    }
}
