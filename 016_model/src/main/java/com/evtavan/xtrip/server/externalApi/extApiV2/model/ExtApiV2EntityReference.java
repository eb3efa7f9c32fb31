/*
 * Points to another entity by uid, along with a caption. Both are nullable strings exposed by
 * member name, and any other name is passed to BaseRestEntity.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

public class ExtApiV2EntityReference extends BaseRestEntity {

    private static final long serialVersionUID=1580006974905064063L;

    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String value) {
        uid = value;
    }

    private String caption;

    public String getCaption() {
        return caption;
    }

    public void setCaption(String value) {
        caption = value;
    }

    @Override
    public Object getValue(String memberId) {
        // Compares with the literal on the left, so a null memberId is handed to the superclass
        // instead of throwing NullPointerException here.
        if ("uid".equals(memberId))return uid;
        else
            if ("caption".equals(memberId))return caption;
            else return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        // Both fields take only String values, and any other type throws ClassCastException.
        // Assigning null leaves the field empty.
        if ("uid".equals(memberId))uid=(java.lang.String) value;
        else
            if ("caption".equals(memberId))caption=(java.lang.String) value;
            else super.setValue(memberId,value);
    }


}
