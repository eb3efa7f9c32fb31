/*
 * Builds the Sirena EMD refund-confirm request for one ancillary product and puts it in the
 * context under SIRENA_REQUEST. process takes the product, the previous Sirena order answer and
 * the unsell finance details, picks the product's GDS finance entry by uid, and passes all three
 * to buildRequest. Unlike the refund and cancel builders, this one takes the Regnum and version
 * from the PNR in the answer rather than from the REGNUM key. The cost sent is the negated
 * equivalent fare.
 */
package com.evtavan.xtrip.server.gds.sirena2000.refundAncillaryFees;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.midoffice.model.GdsProductRefexFinanceDetails;
import com.evtavan.xtrip.common.midoffice.model.UnsellFinanceDetails;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.OrderAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.Regnum;
import com.evtavan.xtrip.server.gds.sirena2000.model.Svc;
import com.evtavan.xtrip.server.gds.sirena2000.model.SvcEmdRefundConfirmQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Arrays;

/**
 * <p>Создаёт запрос {@link SirenaRequest} с параметрами
 * из контекста {@link MessageContext}:</p>
 * <ul>
 * <li>value 		- {@link UnsellFinanceDetails} под ключом {@link IBusMidofficeContextKeys#UNSELL_FINANCE_DETAILS};</li>
 * <li>value 		- {@link Product} под ключом {@link IBusMidofficeContextKeys#BASE_PRODUCT};</li>
 * <li>value 		- {@link OrderAnswer} под ключом {@link IBusGdsSirenaContextKeys#SIRENA_ANSWER};</li>
 * </ul>
 * <p>Находит в {@link UnsellFinanceDetails}профинансированный продукт {@link GdsProductRefexFinanceDetails}
 * и далее находит в нем параметры,  нужные для запроса:</p>
 * <ul>
 * <li>{@link GdsProductRefexFinanceDetails#getEquivalentFare()}</li>
 * </ul>
 * <p>Запрос помещается в контекст обратно  под ключом ключом {@link IBusGdsSirenaContextKeys#SIRENA_REQUEST},
 * старое значение переписывается</p>
 */
public class SvcEmdRefundConfirmQueryBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Product product = ctx.getMandatoryObject(IBusMidofficeContextKeys.BASE_PRODUCT);
        OrderAnswer answer = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
        UnsellFinanceDetails unsellFinanceDetails = ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_FINANCE_DETAILS);
        // The finance details map is keyed by product uid; the entry found here supplies the
        // amount for the cost.
        GdsProductRefexFinanceDetails gdsFinanceDetails = unsellFinanceDetails.getGdsDetails().get(product.getUid());
        ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, buildRequest(answer, product, gdsFinanceDetails));
    }

    private SirenaRequest<SvcEmdRefundConfirmQuery> buildRequest(
            OrderAnswer answer, Product product, GdsProductRefexFinanceDetails gdsFinanceDetails) {
        SirenaRequest<SvcEmdRefundConfirmQuery> request = new SirenaRequest<>();
        request.setQuery(buildQuery(answer, product, gdsFinanceDetails));
        request.setPrivileged(false);
        request.setSecure(false);
        return request;
    }

    private SvcEmdRefundConfirmQuery buildQuery(
            OrderAnswer answer, Product product, GdsProductRefexFinanceDetails gdsFinanceDetails) {
        SvcEmdRefundConfirmQuery query = new SvcEmdRefundConfirmQuery();
        Regnum regnum = new Regnum();
        // Value and version come from the PNR as returned in the last Sirena answer.
        regnum.setValue(answer.getPnr().getRegnum());
        regnum.setVersion(answer.getPnr().getVersion());
        query.setRegnum(regnum);
        // The product's GDS id may hold several service ids joined by commas; each part becomes
        // one Svc, e.g. "3,4" gives two Svc entries with ids "3" and "4".
        Arrays.stream(product.getGdsId().split(",")).forEach(id -> {
            Svc svc = new Svc();
            svc.setId(id);
            query.getSvc().add(svc);
        });
        SvcEmdRefundConfirmQuery.Cost cost = new SvcEmdRefundConfirmQuery.Cost();
        // The currency is always the literal "РУБ", whatever currency the fare was in.
        cost.setCurr("РУБ");
        // The amount is sent negated as a BigDecimal string, e.g. an equivalent fare of 1500.00
        // becomes "-1500.00".
        cost.setValue(gdsFinanceDetails.getEquivalentFare().negate().toString());
        query.setCost(cost);
        return query;
    }
}
