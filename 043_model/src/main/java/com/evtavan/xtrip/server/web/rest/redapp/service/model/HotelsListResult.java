/*
 * Holds a final list of RestHotel under the name "entities". It can be read by name, but setValue
 * has no branch for it, so every name written goes to EntitiesResult.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import java.util.ArrayList;
import java.util.List;

public class HotelsListResult extends EntitiesResult {
    private static final long serialVersionUID = 5467486001173656416L;
    
           /**
            * A live list that callers append to through getEntities().
            */
           private final ArrayList<RestHotel> entities = new ArrayList<RestHotel>();
           public List<RestHotel> getEntities() {return entities;}

           @Override
           public Object getValue(String memberId) {
             if ("entities".equals(memberId)) return entities;
             else return super.getValue(memberId);
           }

           @Override
           public void setValue(String memberId, Object value) {
             super.setValue(memberId, value);
           }

}
