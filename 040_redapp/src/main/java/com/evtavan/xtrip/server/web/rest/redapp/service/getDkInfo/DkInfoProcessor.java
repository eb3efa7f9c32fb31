/*
 * Resolves an organization by its code (dkCode) through EntityStorage and reports it as the
 * client. When the organization links to a holding that resolves, that holding is reported too.
 * Both go into a DkInfoResult as REST references.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.getDkInfo;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Holding;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;
import com.evtavan.xtrip.server.web.rest.redapp.service.RestConverter;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.DkInfoParameters;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.DkInfoResult;

import org.apache.commons.lang.StringUtils;

public class DkInfoProcessor
        extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        DkInfoParameters request = ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
        DkInfoResult result = new DkInfoResult();
        // The result is stored before any checks. A missing code or an unknown organization
        // therefore ends the request with an empty DkInfoResult rather than an error.
        ctx.putObject(IBusRestContextKeys.REST_RESULT, result);
        if (request == null || StringUtils.isEmpty(request.getDkCode())) {
            return;
        }
        // Looks the organization up in OrganizationIndex by its code property; a null container
        // means no match and leaves the result empty.
        EntityContainer<Organization> cont = EntityStorage.get().find(OrganizationIndex.class, OrganizationIndex.Property.code.name(), request.getDkCode());
        if (cont == null) {
            return;
        }
        result.setClient(RestConverter.convertReference2Rest(cont.toReference()));
        Organization org = cont.getEntity();
        if (org.getHolding() != null) {
            EntityReference<Holding> href = org.getHolding();
            // A holding reference that does not resolve leaves the holding field unset, while the
            // client stays filled.
            EntityContainer<Holding> contHolding = EntityStorage.get().resolve(href);
            if (contHolding != null) {
                result.setHolding(RestConverter.convertReference2Rest(contHolding.toReference()));
            }
        }
    }
}
