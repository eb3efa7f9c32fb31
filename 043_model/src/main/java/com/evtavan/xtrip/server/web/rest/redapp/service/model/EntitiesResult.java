/*
 * Abstract base for list results with no members of its own. Both name-keyed methods only forward
 * to BaseRestEntity, and subclasses check their own names before delegating here.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

public abstract class EntitiesResult extends BaseRestEntity {
    private static final long serialVersionUID = -122581752827981L;

           @Override
           public Object getValue(String memberId) {
             return super.getValue(memberId);
           }

           @Override
           public void setValue(String memberId, Object value) {
             super.setValue(memberId, value);
           }

}
