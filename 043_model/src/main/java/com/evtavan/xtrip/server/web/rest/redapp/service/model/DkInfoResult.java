/*
 * Holds two RestReference values, client and holding, and exposes each through typed accessors and
 * through the name-keyed getValue/setValue pair, so a generic caller can read or write them by
 * member name alone. Any name other than these two is passed on to BaseRestEntity.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

public class DkInfoResult extends BaseRestEntity {
    private static final long serialVersionUID = 1874300696463424843L;
    
           private RestReference client;
           public RestReference getClient() {return client;}
           public void setClient(RestReference value) {client = value;}

           private RestReference holding;
           public RestReference getHolding() {return holding;}
           public void setHolding(RestReference value) {holding = value;}

           /**
            * Matching is exact and case-sensitive, so a null id or "Client" falls through to
            * super.
            */
           @Override
           public Object getValue(String memberId) {
             if ("client".equals(memberId)) return client;
             if ("holding".equals(memberId)) return holding;
             else return super.getValue(memberId);
           }

           @Override
           public void setValue(String memberId, Object value) {
             // A value that is not a RestReference throws ClassCastException here, while null
             // simply clears the field.
             if ("client".equals(memberId)) {client = (RestReference) value; return;}
             if ("holding".equals(memberId)) {holding = (RestReference) value; return;}
             else super.setValue(memberId, value);
           }

}
