/*
 * Records one special service request. It holds the request type as a reference typed to
 * SpecialServiceRequestDict, a status, free text sent with the request, free text received in
 * reply, and the request date. All five fields are nullable values set through accessors. toXML
 * and fromXML write and read them after the base identity data, under keys equal to the field
 * names.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.SpecialServiceRequestDict;
import com.evtavan.xtrip.common.model.dict.SpecialServiceRequestStatus;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Date;
import org.w3c.dom.Element;

public class SpecialServiceRequest extends BaseIdentity {

    private static final long serialVersionUID = 517218905120285984L;
    /**
     * Held as a DictionaryReference typed to SpecialServiceRequestDict rather than as a plain
     * string code.
     */
    private DictionaryReference<SpecialServiceRequestDict> type;
    private SpecialServiceRequestStatus status;
    private String requestFreeText;
    private String responseFreeText;
    private Date requestDate;


    public DictionaryReference<SpecialServiceRequestDict> getType() {
        return type;
    }

    public void setType(DictionaryReference<SpecialServiceRequestDict> value) {
        type = value;
    }

    public SpecialServiceRequestStatus getStatus() {
        return status;
    }

    public void setStatus(SpecialServiceRequestStatus value) {
        status = value;
    }

    public String getRequestFreeText() {
        return requestFreeText;
    }

    public void setRequestFreeText(String value) {
        requestFreeText = value;
    }

    public String getResponseFreeText() {
        return responseFreeText;
    }

    public void setResponseFreeText(String value) {
        responseFreeText = value;
    }

    public Date getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(Date value) {
        requestDate = value;
    }

    /**
     * The base data is written before the request's own fields; each key must stay identical to
     * the one fromXML reads.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "status", status);
        XHelper.writeObject(elm, "requestFreeText", requestFreeText);
        XHelper.writeObject(elm, "responseFreeText", responseFreeText);
        XHelper.writeObject(elm, "requestDate", requestDate);
    }

    /**
     * Reads each key back in the order toXML writes it; renaming a key on only one side would stop
     * that field from reading back what was written.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        type = XHelper.readObject(elm, "type");
        status = XHelper.readObject(elm, "status");
        requestFreeText = XHelper.readObject(elm, "requestFreeText");
        responseFreeText = XHelper.readObject(elm, "responseFreeText");
        requestDate = XHelper.readObject(elm, "requestDate");
    }
}
