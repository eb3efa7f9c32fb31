/*
 * Builds the query request for issuing one category of additional services, reading the same
 * context inputs as the confirmation builder and storing the result under SIRENA_REQUEST. process
 * reads the context, buildRequest wraps the query, and buildQuery adds a regnum copy, one service
 * entry per GDS id of every product in the category, and a payment document. Unlike the
 * confirmation query, the payment document holds only the payment type and card type, and no cost
 * is sent.
 */
package com.evtavan.xtrip.server.gds.sirena2000.ticketAdditionalServices;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.gds.sirena2000.model.SirenaGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.Regnum;
import com.evtavan.xtrip.server.gds.sirena2000.model.Svc;
import com.evtavan.xtrip.server.gds.sirena2000.model.SvcEmdIssueQueryQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * готовит запрос на оформление заказных услуг
 */
public class AdditionalServicesTicketingQueryRequestBuilder extends BaseProcessor {

    public void process(MessageContext ctx) throws Exception {
        final Map.Entry<MCOCategory, Collection<Product>> additionalServices = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.ADDITIONAL_SERVICES);
        final Regnum regnum = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.REGNUM);
        // Setting the version before buildQuery copies the regnum makes the query's regnum carry
        // "ignore".
        regnum.setVersion("ignore");
        final Fop fop = ctx.getObject(IBusMidofficeContextKeys.FOP);
        final EntityContainer<SirenaGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        final GDSParameters gdsParameters = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS);
        final Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, buildRequest(regnum, additionalServices, fop, accountCtr, gdsParameters, reservation));
    }

    private SirenaRequest<SvcEmdIssueQueryQuery> buildRequest(Regnum regnum,
                                                              Map.Entry<MCOCategory, Collection<Product>> additionalServices,
                                                              Fop fop,
                                                              EntityContainer<SirenaGdsAccount> accountCtr,
                                                              GDSParameters gdsParameters,
                                                              Reservation reservation) {
        SirenaRequest<SvcEmdIssueQueryQuery> request = new SirenaRequest<>();
        request.setQuery(buildQuery(regnum, additionalServices, fop, accountCtr, gdsParameters, reservation));
        request.setSecure(false);
        request.setPrivileged(false);
        return request;
    }

    private SvcEmdIssueQueryQuery buildQuery(Regnum regnum,
                                             Map.Entry<MCOCategory, Collection<Product>> additionalServices,
                                             Fop fop,
                                             EntityContainer<SirenaGdsAccount> accountCtr,
                                             GDSParameters gdsParameters,
                                             Reservation reservation) {
        SvcEmdIssueQueryQuery query = new SvcEmdIssueQueryQuery();

        Regnum queryRegnum = new Regnum();
        queryRegnum.setValue(regnum.getValue());
        queryRegnum.setVersion(regnum.getVersion());

        query.setRegnum(queryRegnum);

        final MCOCategory mcoCategory = additionalServices.getKey();
        final Collection<Product> mcoProducts = additionalServices.getValue();

        // A product's GDS id may hold several comma-separated ids, and each one becomes its own
        // Svc entry. For example, "101,102" and "103" give entries 101, 102 and 103 in that order.
        // The split does not trim, so spaces around commas stay in the ids.
        mcoProducts.forEach(mco -> {
            String[] gdsIds = mco.getGdsId().split(",");
            for (String gdsId : gdsIds) {
                final Svc svc = new Svc();
                svc.setId(gdsId);
                query.getSvc().add(svc);
            }
        });

        // With a null FOP the query carries no payment document.
        if (fop != null) {
            // In this builder a card without a vendor sets the account's replacement code to "ПК",
            // while the confirmation builder sets "ПП" in the same case. The code is stored on the
            // account entity before paymentType2str receives it.
            boolean hasNoCardVendor = fop.getCard() != null && fop.getCard().getVendor() == null;
            if (hasNoCardVendor) {
                // card without vendor
                accountCtr.getEntity().setFopCCreplacementCode("ПК");
            }
            String sirenaPaymentType = SirenaHelper.paymentType2str(accountCtr.getEntity(), fop.getType(), SirenaHelper.isBsp(reservation));
            // A non-blank FOP replacement code from the GDS parameters replaces the computed
            // payment type.
            if (!StringUtils.isBlank(gdsParameters.getFopReplacementCode())) {
                sirenaPaymentType = gdsParameters.getFopReplacementCode();
            }
            SvcEmdIssueQueryQuery.Paydoc paydoc = new SvcEmdIssueQueryQuery.Paydoc();
            paydoc.setFormpay(sirenaPaymentType);
            // The card type is taken from the card only when the type is not "ПП" and the card has
            // a vendor. Otherwise "ПК" falls back to VISA, and here that also covers a card
            // without a vendor, not only a missing card.
            if (!"ПП".equals(sirenaPaymentType) && fop.getCard() != null && fop.getCard().getVendor() != null) {
                paydoc.setType(SirenaHelper.cardVendor2str(fop.getCard().getVendor()));
            } else if ("ПК".equals(sirenaPaymentType)) {
                paydoc.setType(SirenaHelper.cardVendor2str(CardVendor.VISA));
            }
            query.setPaydoc(paydoc);
        }

        return query;
    }

}
