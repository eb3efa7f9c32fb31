/*
 * Holds a list of RestGeoLocation under the name "entities". The list can be read by name, but
 * setValue has no branch for it, so it is filled only through the returned list.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import java.util.ArrayList;
import java.util.List;

public class GeoLocationsListResult extends EntitiesResult {
    private static final long serialVersionUID = 1912492400005417380L;
    
           /**
            * Final and handed out as is, so additions made through getEntities() change this
            * result.
            */
           private final ArrayList<RestGeoLocation> entities = new ArrayList<RestGeoLocation>();
           public List<RestGeoLocation> getEntities() {return entities;}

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
