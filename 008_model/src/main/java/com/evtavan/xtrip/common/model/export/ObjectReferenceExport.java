/*
 * Adds code and caption to BaseEntityExport and exposes them both through plain accessors and
 * through the generic member access of getValue and setValue.
 */
package com.evtavan.xtrip.common.model.export;

/**
 * Exported reference to an object, a dictionary item or an enum constant: its code and caption.
 */
public class ObjectReferenceExport extends BaseEntityExport {

    private String code;

    private String caption;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String value) {
        this.caption = value;
    }

    @Override
    public Object getValue(String memberId) {
        if ("code".equals(memberId)) {
            return code;
        }
        if ("caption".equals(memberId)) {
            return caption;
        }
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        if ("code".equals(memberId)) {
            // The cast makes a non-String value throw ClassCastException; null is stored as is.
            this.code = (String) value;
            return;
        }
        if ("caption".equals(memberId)) {
            this.caption = (String) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
