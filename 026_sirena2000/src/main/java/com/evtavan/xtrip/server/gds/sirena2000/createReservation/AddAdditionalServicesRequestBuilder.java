/*
 * Builds an add-services request from the order answer already stored in the message context and
 * puts it back under the request key, where later processors append service entries to it. The
 * query carries only the PNR's regnum and version, and the request is sent with neither the secure
 * nor the privileged flag.
 */
package com.evtavan.xtrip.server.gds.sirena2000.createReservation;

import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.AddServicesQuery;
import com.evtavan.xtrip.server.gds.sirena2000.model.OrderAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.Regnum;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class AddAdditionalServicesRequestBuilder extends BaseProcessor{
    @Override
    public void process(MessageContext ctx) throws Exception {
        var answer=(OrderAnswer) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
        ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST,buildRequest(answer));
    }

    private SirenaRequest<AddServicesQuery> buildRequest(OrderAnswer answer) {
        var request=new SirenaRequest<AddServicesQuery>();
        request.setQuery(buildQuery(answer));
        request.setSecure(false);
        request.setPrivileged(false);
        return request;
    }

    private AddServicesQuery buildQuery(OrderAnswer answer) {
        AddServicesQuery query=new AddServicesQuery();
        var regnum=new Regnum();
        // Both the regnum value and its version come from the same PNR in the answer. No service
        // entries are added here.
        regnum.setValue(answer.getPnr().getRegnum());
        regnum.setVersion(answer.getPnr().getVersion());
        query.setRegnum(regnum);
        return query;
    }
}
