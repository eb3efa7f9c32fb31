/*
 * Builds the Sirena request that voids EMDs for services. The request carries the PNR registration
 * number and version from an earlier order answer, plus one service entry per service id found in
 * the base products' GDS ids. The finished request is placed in the context under the request key
 * for a later step to send.
 */
package com.evtavan.xtrip.server.gds.sirena2000.voidAncillaryFees;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.OrderAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.Regnum;
import com.evtavan.xtrip.server.gds.sirena2000.model.Svc;
import com.evtavan.xtrip.server.gds.sirena2000.model.SvcEmdVoidQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Arrays;
import java.util.Collection;

public class SvcEmdVoidRequestBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        OrderAnswer answer = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
        Collection<Product> products = ctx.getMandatoryObject(IBusMidofficeContextKeys.BASE_PRODUCTS);
        ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, buildRequest(answer, products));
    }

    /**
     * Unlike the ticket void request, this one is sent with both the privileged and the secure
     * flag off.
     */
    private SirenaRequest<SvcEmdVoidQuery> buildRequest(OrderAnswer answer, Collection<Product> products) {
        var request = new SirenaRequest<SvcEmdVoidQuery>();
        request.setQuery(buildQuery(answer, products));
        request.setPrivileged(false);
        request.setSecure(false);
        return request;
    }

    private SvcEmdVoidQuery buildQuery(OrderAnswer orderAnswer, Collection<Product> products) {
        SvcEmdVoidQuery query = new SvcEmdVoidQuery();
        Regnum regnum = new Regnum();
        // The version is copied together with the registration number, so the query names the PNR
        // state read in the order answer.
        regnum.setValue(orderAnswer.getPnr().getRegnum());
        regnum.setVersion(orderAnswer.getPnr().getVersion());
        query.setRegnum(regnum);
        // Each product's GDS id may list several ids separated by commas. They are flattened in
        // product order, so products "3,4" and "7" give ids 3, 4 and 7. Duplicates across products
        // are not removed.
        String[] gdsIds = products.stream()
                .map(Product::getGdsId)
                .flatMap(id -> Arrays.stream(id.split(",")))
                .toArray(String[]::new);
        for (String id : gdsIds) {
            Svc svc = new Svc();
            svc.setId(id);
            query.getSvc().add(svc);
        }
        return query;
    }

}
