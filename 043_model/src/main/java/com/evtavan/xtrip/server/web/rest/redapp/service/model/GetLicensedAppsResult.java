/*
 * Reports a valid flag, a list of RedApp entries and a string list named
 * autoCreateUsersAllowedPccs. All three can be read by name, but only the flag can be written that
 * way. The two final lists are filled through their getters, and other names go to BaseRestEntity.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.ArrayList;
import java.util.List;

public class GetLicensedAppsResult extends BaseRestEntity {
    private static final long serialVersionUID = 4602598616626847755L;
    
           /**
            * A primitive, so it reads false until it is set.
            */
           private boolean valid;
           public boolean isValid() {return valid;}
           public void setValid(boolean value) {valid = value;}

           private final ArrayList<RedApp> apps = new ArrayList<RedApp>();
           public List<RedApp> getApps() {return apps;}

           private final ArrayList<String> autoCreateUsersAllowedPccs = new ArrayList<String>();
           public List<String> getAutoCreateUsersAllowedPccs() {return autoCreateUsersAllowedPccs;}

           @Override
           public Object getValue(String memberId) {
             if ("valid".equals(memberId)) return valid;
             if ("apps".equals(memberId)) return apps;
             if ("autoCreateUsersAllowedPccs".equals(memberId)) return autoCreateUsersAllowedPccs;
             else return super.getValue(memberId);
           }

           @Override
           public void setValue(String memberId, Object value) {
             // Unboxing means a null value throws NullPointerException instead of clearing the
             // flag.
             if ("valid".equals(memberId)) {valid = (Boolean) value; return;}
             else super.setValue(memberId, value);
           }

}
