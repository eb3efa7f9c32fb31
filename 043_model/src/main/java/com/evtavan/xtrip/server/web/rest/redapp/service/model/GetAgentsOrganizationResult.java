/*
 * Pairs a RestAgentsOrganization entity with a GetLicensedAppsResult, both readable and writable
 * by name, and sends other names to BaseRestEntity. Because licensedApps is a whole result object,
 * getValue("licensedApps") returns that object, and its own members are read through its own
 * getValue.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

public class GetAgentsOrganizationResult extends BaseRestEntity {
    private static final long serialVersionUID = 4949583896907939926L;
    
           private RestAgentsOrganization entity;
           public RestAgentsOrganization getEntity() {return entity;}
           public void setEntity(RestAgentsOrganization value) {entity = value;}

           private GetLicensedAppsResult licensedApps;
           public GetLicensedAppsResult getLicensedApps() {return licensedApps;}
           public void setLicensedApps(GetLicensedAppsResult value) {licensedApps = value;}

           @Override
           public Object getValue(String memberId) {
             if ("entity".equals(memberId)) return entity;
             if ("licensedApps".equals(memberId)) return licensedApps;
             else return super.getValue(memberId);
           }

           @Override
           public void setValue(String memberId, Object value) {
             if ("entity".equals(memberId)) {entity = (RestAgentsOrganization) value; return;}
             // Only a GetLicensedAppsResult or null is accepted; anything else throws
             // ClassCastException.
             if ("licensedApps".equals(memberId)) {licensedApps = (GetLicensedAppsResult) value; return;}
             else super.setValue(memberId, value);
           }

}
