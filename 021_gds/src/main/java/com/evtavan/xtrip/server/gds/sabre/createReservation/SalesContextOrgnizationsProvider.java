/*
 * Supplies the organization references held by the mandatory sales context as targets: the
 * subagency first, then the client, each included unless turned off through configure.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class SalesContextOrgnizationsProvider extends BaseTargetsProvider<EntityReference<Organization>> {

    private boolean includeSubagency=true;
    private boolean includeClient=true;

    /**
     * Only keys that are present change a flag, so an absent key keeps the default of true; a
     * present key becomes whatever MiscUtil.isTrue makes of its value.
     */
    @Override
    public void configure(Map<String, String> parameters) {
        if (parameters.containsKey("include-subagency")){
            includeSubagency=MiscUtil.isTrue(parameters.get("include-subagency"));
        }
        if (parameters.containsKey("include-client")){
            includeClient=MiscUtil.isTrue(parameters.get("include-client"));
        }
    }

    @Override
    public Collection<EntityReference<Organization>> getTargets(MessageContext ctx) throws Exception {
        SalesContext salesContext=ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        // A LinkedHashSet keeps the subagency-before-client order and holds a single entry when
        // both references are equal; with both flags off the result is empty.
        Set<EntityReference<Organization>> result=new LinkedHashSet<>();
        if (includeSubagency){
            result.add(salesContext.getSubagency());
        }
        if (includeClient){
            result.add(salesContext.getClient());
        }
        return result;
    }
}
