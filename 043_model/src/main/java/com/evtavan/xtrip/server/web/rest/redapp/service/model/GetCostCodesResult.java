/*
 * Response listing RestRedappOrganizationCostCode entries under the name "costCodes". The list is
 * final and can only be read by name, so it is filled through getCostCodes(), and setValue sends
 * every name to BaseWebResult.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import java.util.ArrayList;
import java.util.List;

public class GetCostCodesResult extends BaseWebResult {
    private static final long serialVersionUID = -487135535414791041L;
    
           /**
            * Returned as the live list; an empty list means no codes were added.
            */
           private final ArrayList<RestRedappOrganizationCostCode> costCodes = new ArrayList<RestRedappOrganizationCostCode>();
           public List<RestRedappOrganizationCostCode> getCostCodes() {return costCodes;}

           @Override
           public Object getValue(String memberId) {
             if ("costCodes".equals(memberId)) return costCodes;
             else return super.getValue(memberId);
           }

           @Override
           public void setValue(String memberId, Object value) {
             super.setValue(memberId, value);
           }

}
