/*
 * Request parameters with no members of their own. Both name-keyed methods forward every name to
 * BaseParameters, so only inherited members are handled.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class GetAgentsOrganizationParameters extends BaseParameters {
    private static final long serialVersionUID = 108183450725236L;
    

           @Override
           public Object getValue(String memberId) {
             return super.getValue(memberId);
           }

           @Override
           public void setValue(String memberId, Object value) {
             super.setValue(memberId, value);
           }

}
