package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

public class AirProductSpecialServiceRequestExport extends BaseEntityExport {

    private ObjectReferenceExport type;

    public ObjectReferenceExport getType() {
        return type;
    }

    public void setType(ObjectReferenceExport value) {
        this.type = value;
    }

    private ObjectReferenceExport status;

    public ObjectReferenceExport getStatus() {
        return status;
    }

    public void setStatus(ObjectReferenceExport value) {
        this.status = value;
    }

    /**
     * request and response are independent strings. Setting one neither clears nor checks the
     * other, so a request with no answer yet simply has response null.
     */
    private String request;

    public String getRequest() {
        return request;
    }

    public void setRequest(String value) {
        this.request = value;
    }

    private String response;

    public String getResponse() {
        return response;
    }

    public void setResponse(String value) {
        this.response = value;
    }

    @Override
    public Object getValue(String memberId) {
        if ("type".equals(memberId)) {
            return this.type;
        }
        if ("status".equals(memberId)) {
            return this.status;
        }
        if ("request".equals(memberId)) {
            return this.request;
        }
        if ("response".equals(memberId)) {
            return this.response;
        }
        return super.getValue(memberId);
    }

    /**
     * Names are matched exactly. Any other name, including a differently cased one such as "Type",
     * is passed to BaseEntityExport.setValue.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("type".equals(memberId)) {
            this.type = (ObjectReferenceExport) value;
            return;
        }
        if ("status".equals(memberId)) {
            this.status = (ObjectReferenceExport) value;
            return;
        }
        if ("request".equals(memberId)) {
            this.request = (String) value;
            return;
        }
        if ("response".equals(memberId)) {
            this.response = (String) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
