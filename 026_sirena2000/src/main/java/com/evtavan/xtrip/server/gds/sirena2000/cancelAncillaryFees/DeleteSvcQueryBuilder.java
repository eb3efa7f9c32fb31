/*
 * Builds a Sirena service-deletion request for the ancillary services referenced by the products
 * in context and stores it under SIRENA_REQUEST. process reads the order answer and the products.
 * buildRequest turns each product's comma-separated GDS ids into Svc entries, checks each id
 * against the PNR services through containsSvc, and stamps the PNR regnum and version on the
 * query.
 */
package com.evtavan.xtrip.server.gds.sirena2000.cancelAncillaryFees;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.OrderAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.Regnum;
import com.evtavan.xtrip.server.gds.sirena2000.model.Svc;
import com.evtavan.xtrip.server.gds.sirena2000.model.SvcDelQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Принимает {@link OrderAnswer} и {@link Product}-продукты из {@link IBusGdsSirenaContextKeys#SIRENA_ANSWER}
 * и  {@link IBusMidofficeContextKeys#BASE_PRODUCTS} соответственно.
 * По списку Product строит SirenaRequest<SvcDelQuery> в {@link IBusGdsSirenaContextKeys#SIRENA_REQUEST}.
 */
public class DeleteSvcQueryBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        OrderAnswer orderAnswer = (OrderAnswer) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
        Collection<Product> products = (Collection<Product>) ctx.getMandatoryObject(IBusMidofficeContextKeys.BASE_PRODUCTS);
        ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, buildRequest(orderAnswer, products));
    }

    private SirenaRequest<SvcDelQuery> buildRequest(OrderAnswer orderAnswer, Collection<Product> products) {
        SirenaRequest<SvcDelQuery> request = new SirenaRequest<>();
        SvcDelQuery query = new SvcDelQuery();
        // Each gdsId is split on commas with no trimming, so "12,13" gives "12" and "13", while
        // "12, 13" gives " 13", which must match a PNR service id exactly. Duplicate ids stay
        // duplicated.
        String[] svcIds = products
                .stream()
                .map(Product::getGdsId)
                .flatMap(ids -> Arrays.stream(ids.split(",")))
                .filter(
                        svcId -> containsSvc(orderAnswer, svcId)
                )
                .toArray(String[]::new);
        // With no products the list stays empty, and HasSvcToDeleteProvider then reports "false".
        query.setSvc(new ArrayList<>(svcIds.length));
        for (String id : svcIds) {
            Svc svc = new Svc();
            svc.setId(id);
            query.getSvc().add(svc);
        }
        Regnum regnum = new Regnum();
        regnum.setVersion(orderAnswer.getPnr().getVersion());
        regnum.setValue(orderAnswer.getPnr().getRegnum());
        query.setRegnum(regnum);
        request.setQuery(query);
        // This request goes out non-privileged, unlike the booking cancel request.
        request.setSecure(false);
        request.setPrivileged(false);
        return request;
    }

    /**
     * Returns true or throws and never returns false, so the stream filter drops nothing. Every
     * requested id must already be among the PNR's services, or the whole build aborts.
     */
    private boolean containsSvc(OrderAnswer orderAnswer, String svcId) {
        List<Svc> svcs = orderAnswer.getPnr().getSvcs().getSvcs();
        for (Svc svc : svcs) {
            if (svcId.equals(svc.getId())) {
                return true;
            }
        }
        throw Xeption.forDeveloper(String.format("svc with id = %s is not found in OrderAnswer", svcId));
    }
}
