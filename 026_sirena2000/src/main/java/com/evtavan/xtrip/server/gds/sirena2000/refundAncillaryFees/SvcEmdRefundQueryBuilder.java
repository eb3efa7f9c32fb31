/*
 * Builds the Sirena EMD refund request for one or more ancillary products of the PNR given by
 * REGNUM and stores it under SIRENA_REQUEST. process prefers a single BASE_PRODUCT; only when that
 * key is absent is the BASE_PRODUCTS collection required. buildRequest wraps the query with
 * privileged and secure turned off, and buildQuery copies the Regnum and lists every service id of
 * every product.
 */
package com.evtavan.xtrip.server.gds.sirena2000.refundAncillaryFees;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.Regnum;
import com.evtavan.xtrip.server.gds.sirena2000.model.Svc;
import com.evtavan.xtrip.server.gds.sirena2000.model.SvcEmdRefundQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * Создаёт запрос {@link SirenaRequest} с параметрами
 * из контекста {@link MessageContext}:<br>
 * <ul>
 * <li>{@link IBusGdsSirenaContextKeys#REGNUM},</li>
 * <li>value 		- {@link Collection}  под ключом {@link IBusMidofficeContextKeys#BASE_PRODUCTS};</li>
 * </ul>
 * <br>
 * далее заполняет параметры запроса и помещает
 * его в текущий контекст {@link MessageContext} под ключом {@link IBusGdsSirenaContextKeys#SIRENA_REQUEST}
 */
public class SvcEmdRefundQueryBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Regnum regnum = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.REGNUM);
        // getObject is used instead of getMandatoryObject, so a missing single product falls
        // through to the collection key instead of failing.
        Product product = ctx.getObject(IBusMidofficeContextKeys.BASE_PRODUCT);
        Collection<Product> products = product != null
                ? Collections.singletonList(product)
                : ctx.getMandatoryObject(IBusMidofficeContextKeys.BASE_PRODUCTS);
        ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, buildRequest(regnum, products));
    }

    private SirenaRequest<SvcEmdRefundQuery> buildRequest(Regnum regnum, Collection<Product> products) {
        SirenaRequest<SvcEmdRefundQuery> request = new SirenaRequest<>();
        request.setQuery(buildQuery(regnum, products));
        request.setPrivileged(false);
        request.setSecure(false);
        return request;
    }

    private SvcEmdRefundQuery buildQuery(Regnum regnum, Collection<Product> products) {
        SvcEmdRefundQuery query = new SvcEmdRefundQuery();
        // A fresh Regnum with copied value and version keeps the query from holding the context's
        // Regnum object.
        Regnum queryRegnum = new Regnum();
        queryRegnum.setValue(regnum.getValue());
       queryRegnum.setVersion(regnum.getVersion());
        query.setRegnum(queryRegnum);
        // Each product's GDS id is split on commas and the parts are flattened in product order,
        // e.g. products with ids "1,2" and "5" give "1", "2", "5"; duplicates are kept.
        String[] gdsIds = products.stream()
                .map(Product::getGdsId)
                .flatMap(ids -> Arrays.stream(ids.split(",")))
                .toArray(String[]::new);
        for (String id : gdsIds) {
            Svc svc = new Svc();
            svc.setId(id);
            query.getSvc().add(svc);
        }
        return query;
    }
}
