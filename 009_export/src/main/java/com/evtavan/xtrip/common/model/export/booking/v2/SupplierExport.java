/*
 * Holds four string export fields: code, caption, inn and kpp. They can be reached through typed
 * getters and setters or by name through getValue and setValue, which read and write the same
 * fields and hand any other name to BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

public class SupplierExport extends BaseEntityExport {
    private String code;
    public String getCode() { return code;}

    public void setCode(String value) { code=value;}

    private String caption;
    public String getCaption() { return caption;}

    public void setCaption(String value) { caption=value;}

    private String inn;
    public String getInn() { return inn;}

    public void setInn(String value) { inn=value;}

    private String kpp;
    public String getKpp() { return kpp;}

    public void setKpp(String value) { kpp=value;}


    /**
     * Matching uses literal equals, so names are case-sensitive: "Code" is not matched here and
     * goes to the base class.
     */
    @Override
    public Object getValue(String memberId) {
        if ("code".equals(memberId)) {
            return code;
        }
        if ("caption".equals(memberId)) {
            return caption;
        }
        if ("inn".equals(memberId)) {
            return inn;
        }
        if ("kpp".equals(memberId)) {
            return kpp;
        }
        return super.getValue(memberId);
    }

    /**
     * Every field here is a String, so any non-String value, such as an Integer, throws
     * ClassCastException, while null is stored as is.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void setValue(String memberId, Object value) {
        if ("code".equals(memberId)) {
            code = (String) value;
            return;
        }
        if ("caption".equals(memberId)) {
            caption = (String) value;
            return;
        }
        if ("inn".equals(memberId)) {
            inn = (String) value;
            return;
        }
        if ("kpp".equals(memberId)) {
            kpp = (String) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
