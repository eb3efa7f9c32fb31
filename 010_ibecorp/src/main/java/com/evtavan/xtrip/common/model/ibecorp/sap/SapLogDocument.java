/*
 * Record of one logged SAP exchange for a reservation, with five fields that move together through
 * XML and copyFrom. toXML and fromXML first let BaseEntity handle its part and then use the same
 * five element names. copyFrom casts the source and takes each field over by plain assignment. The
 * two reservation ids are boxed, so either one can be absent.
 */
package com.evtavan.xtrip.common.model.ibecorp.sap;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Log of an exchange with SAP about a reservation: its kind, its state, the reservation ids and
 * the time of the last logged content.
 */
public class SapLogDocument extends BaseEntity {

    private static final long serialVersionUID = -662010143376024799L;

    private SapLogDocumentType type;
    private SapLogDocumentStatus status;
    /**
     * Boxed Integer, so null means no id was set, which is not the same as 0.
     */
    private Integer idComplexReserve;
    private Integer idReserve;
    private Date dateLastLogContent;

    public SapLogDocumentType getType() {
        return type;
    }

    public void setType(SapLogDocumentType value) {
        type = value;
    }

    public SapLogDocumentStatus getStatus() {
        return status;
    }

    public void setStatus(SapLogDocumentStatus value) {
        status = value;
    }

    public Integer getIdComplexReserve() {
        return idComplexReserve;
    }

    public void setIdComplexReserve(Integer value) {
        idComplexReserve = value;
    }

    public Integer getIdReserve() {
        return idReserve;
    }

    public void setIdReserve(Integer value) {
        idReserve = value;
    }

    public Date getDateLastLogContent() {
        return dateLastLogContent;
    }

    public void setDateLastLogContent(Date value) {
        dateLastLogContent = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeEnum(elm, "type", type);
        XHelper.writeEnum(elm, "status", status);
        // The element names written here must match the ones fromXML reads; renaming only one side
        // loses the value on read.
        XHelper.writeObject(elm, "idComplexReserve", idComplexReserve);
        XHelper.writeObject(elm, "idReserve", idReserve);
        XHelper.writeDate(elm, "dateLastLogContent", dateLastLogContent);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        type = XHelper.readEnum(elm, "type", SapLogDocumentType.class);
        status = XHelper.readEnum(elm, "status", SapLogDocumentStatus.class);
        idComplexReserve = XHelper.readObject(elm, "idComplexReserve");
        idReserve = XHelper.readObject(elm, "idReserve");
        dateLastLogContent = XHelper.readDate(elm, "dateLastLogContent");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast throws ClassCastException when source is another BaseEntity type, and it runs
        // after super.copyFrom has already run.
        SapLogDocument src = (SapLogDocument) source;
        type = src.type;
        status = src.status;
        idComplexReserve = src.idComplexReserve;
        idReserve = src.idReserve;
        // The Date is shared with the source, not cloned, so calling setTime on it through one
        // document changes the other.
        dateLastLogContent = src.dateLastLogContent;
    }
}
