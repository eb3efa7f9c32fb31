/*
 * Completes a Sirena payment request that is already in the context. When a form of payment is
 * present, it builds the payment document from the FOP, the account settings and the GDS
 * parameters. It then sets the ticket series according to whether all air products are electronic,
 * and it asks for price details in the answer.
 */
package com.evtavan.xtrip.server.gds.sirena2000.repriceReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.gds.sirena2000.model.SirenaGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.BlankCategory;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.PaymentExtAuthQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.apache.commons.lang.StringUtils;

public class PaymentExtAuthFixPriceParametersProcessor  extends BaseProcessor
{

    @Override
    public void process(MessageContext ctx) throws Exception
    {

        EntityContainer<SirenaGdsAccount> accountCtr = (EntityContainer<SirenaGdsAccount>)ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        SirenaRequest<PaymentExtAuthQuery> request = (SirenaRequest<PaymentExtAuthQuery>)ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST);
        // The FOP is optional; without it, the query's existing paydoc is left unchanged.
        Fop fop = (Fop)ctx.getObject(IBusMidofficeContextKeys.FOP);
        Reservation reservation = (Reservation)ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        GDSParameters gdsParameters = (GDSParameters)ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS);

        PaymentExtAuthQuery query = request.getQuery();
        if (fop != null)
        {
            // A card without a vendor sets the account's card replacement code to "ПК" before the
            // payment type is derived, so the conversion below sees it. This changes the account
            // entity held in the context.
            boolean hasNoCardVendor = fop.getCard() != null && fop.getCard().getVendor() == null;
            if (hasNoCardVendor)
                accountCtr.getEntity().setFopCCreplacementCode("ПК");
            String sirenaPaymentType = SirenaHelper.paymentType2str(accountCtr.getEntity(), fop.getType(), SirenaHelper.isBsp(reservation));

            // A non-blank replacement code in the GDS parameters overrides the derived payment
            // type.
            if (!StringUtils.isBlank(gdsParameters.getFopReplacementCode()))
                sirenaPaymentType = gdsParameters.getFopReplacementCode();
            PaymentExtAuthQuery.Paydoc paydoc = new PaymentExtAuthQuery.Paydoc();
            paydoc.setFormpay(sirenaPaymentType);
            // A known card vendor is sent unless the form is "ПП"; a vendorless "ПК" form gets the
            // VISA vendor string instead.
            if (!"ПП".equals(sirenaPaymentType) && fop.getCard() != null && fop.getCard().getVendor() != null)
                paydoc.setType(SirenaHelper.cardVendor2str(fop.getCard().getVendor()));
            else if ("ПК".equals(sirenaPaymentType))
                paydoc.setType(SirenaHelper.cardVendor2str(CardVendor.VISA));

            query.setPaydoc(paydoc);
        }

        PaymentExtAuthQuery.RequestParams rp = query.getRequestParams();
        // Request and answer params are created only when absent, so values set by an earlier step
        // are kept.
        if (rp == null)
        {
            rp = new PaymentExtAuthQuery.RequestParams();
            query.setRequestParams(rp);
        }

        rp.setTickSer(isEticket(reservation) ? "ЭБМ" : "N");

        PaymentExtAuthQuery.AnswerParams ap = query.getAnswerParams();
        if (ap == null)
        {
            ap = new PaymentExtAuthQuery.AnswerParams();
            query.setAnswerParams(ap);
        }
        ap.setShowPriceDetails(Boolean.TRUE);

    }

    /**
     * Returns true only when every air product is electronic: a resolved blank type must have
     * category ETICKET, and without one the product's own flag decides. Non-air products are
     * skipped, and a reservation with no air products counts as electronic.
     */
    private static boolean isEticket(Reservation reservation)
    {
        for (BaseProduct baseProduct: reservation.getProducts())
            if (baseProduct instanceof Product)
            {
                Product ticket = (Product)baseProduct;
                BlankType blankType = DictionaryCache.get().resolveReference(ticket.getBlankType());
                if (blankType != null)
                {
                    if (blankType.getBlankCategory() != BlankCategory.ETICKET)
                        return false;
                }	else if (!ticket.isEticket())
                    return false;
            }
        return true;
    }

}
