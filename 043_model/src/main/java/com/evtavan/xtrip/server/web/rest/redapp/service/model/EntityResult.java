/*
 * Abstract base for single-entity results with no members of its own. Both accessors forward
 * straight to BaseRestEntity, and subclasses such as HotelResult sit on top of it.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

public abstract class EntityResult extends BaseRestEntity {
    private static final long serialVersionUID = -57870953154235L;

           @Override
           public Object getValue(String memberId) {
             return super.getValue(memberId);
           }

           @Override
           public void setValue(String memberId, Object value) {
             super.setValue(memberId, value);
           }

}
