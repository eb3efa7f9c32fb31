/*
 * Builds the confirmation request for issuing one category of additional services and stores it in
 * the context under SIRENA_REQUEST. process gathers the inputs from the context, buildRequest
 * wraps the query, and buildQuery fills in a regnum copy, a payment document with card details and
 * the category's total cost. FOP is read with getObject and may be null, in which case no payment
 * document is built. Card numbers pass through maskCardNumber before they enter the payment
 * document.
 */
package com.evtavan.xtrip.server.gds.sirena2000.ticketAdditionalServices;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.gds.sirena2000.model.SirenaGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.Regnum;
import com.evtavan.xtrip.server.gds.sirena2000.model.SvcEmdIssueConfirmQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * готовит подтверждение на оформление доп. услуг
 */
public class AdditionalServicesTicketingConfirmRequestBuilder extends BaseProcessor {

    public void process(MessageContext ctx) throws Exception {
        final Regnum regnum = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.REGNUM);
        // The version is set here, before buildQuery copies the regnum, so the query's regnum
        // carries "ignore" as its version.
        regnum.setVersion("ignore");
        final Map.Entry<MCOCategory, Collection<Product>> additionalServices = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.ADDITIONAL_SERVICES);
        final Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        final Fop fop = ctx.getObject(IBusMidofficeContextKeys.FOP);
        final EntityContainer<SirenaGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        final GDSParameters gdsParameters = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS);

        ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST,
                buildRequest(regnum, additionalServices, fop, accountCtr, gdsParameters, reservation));
    }

    private SirenaRequest<SvcEmdIssueConfirmQuery> buildRequest(Regnum regnum,
                                                                Map.Entry<MCOCategory, Collection<Product>> additionalServices,
                                                                Fop fop,
                                                                EntityContainer<SirenaGdsAccount> accountCtr,
                                                                GDSParameters gdsParameters,
                                                                Reservation reservation) throws Exception {
        SirenaRequest<SvcEmdIssueConfirmQuery> request = new SirenaRequest<>();
        request.setQuery(buildQuery(regnum, additionalServices, fop, accountCtr, gdsParameters, reservation));
        request.setSecure(false);
        request.setPrivileged(false);
        return request;
    }

    private SvcEmdIssueConfirmQuery buildQuery(Regnum regnum,
                                               Map.Entry<MCOCategory, Collection<Product>> additionalServices,
                                               Fop fop,
                                               EntityContainer<SirenaGdsAccount> accountCtr,
                                               GDSParameters gdsParameters,
                                               Reservation reservation) throws Exception {
        SvcEmdIssueConfirmQuery query = new SvcEmdIssueConfirmQuery();

        // The query gets a new Regnum object rather than the context one, and only the value and
        // version are copied into it.
        Regnum queryRegnum = new Regnum();
        queryRegnum.setValue(regnum.getValue());
        queryRegnum.setVersion(regnum.getVersion());

        query.setRegnum(queryRegnum);

        if (fop != null) {
            // For a card without a vendor, the account entity's replacement code is set to "ПП"
            // before the account is passed to paymentType2str. This changes the account object
            // obtained from the context.
            boolean hasCardNoVendor = fop.getCard() != null && fop.getCard().getVendor() == null;
            if (hasCardNoVendor) {
                // card without vendor
                accountCtr.getEntity().setFopCCreplacementCode("ПП");
            }
            String sirenaPaymentType = SirenaHelper.paymentType2str(accountCtr.getEntity(), fop.getType(), SirenaHelper.isBsp(reservation));
            // A non-blank FOP replacement code from the GDS parameters overrides the value
            // returned by paymentType2str.
            if (!StringUtils.isBlank(gdsParameters.getFopReplacementCode())) {
                sirenaPaymentType = gdsParameters.getFopReplacementCode();
            }

            SvcEmdIssueConfirmQuery.Paydoc paydoc = query.getPaydoc();
            if (paydoc == null) {
                paydoc = new SvcEmdIssueConfirmQuery.Paydoc();
                query.setPaydoc(paydoc);
            }
            paydoc.setFormpay(sirenaPaymentType);

            final Card card = fop.getCard();
            // Card details are written only when the type is not "ПП" and a card exists. A card
            // without a vendor leaves the type unset, but its number is still masked and its
            // expiry is written as day.month.two-digit-year. The VISA fallback for "ПК" therefore
            // applies only when there is no card at all.
            if (!"ПП".equals(sirenaPaymentType) && card != null) {
                if (card.getVendor() != null) {
                    paydoc.setType(SirenaHelper.cardVendor2str(card.getVendor()));
                }
                if (!TextUtil.isBlank(card.getNumber())) {
                    paydoc.setNum(maskCardNumber(card.getVendor(), card.getNumber()));
                }
                if (card.getExpiration() != null) {
                    paydoc.setExpDate(new SimpleDateFormat("dd.MM.yy").format(card.getExpiration()));
                }
                paydoc.setHolder(card.getNameOnCard());
                paydoc.setAuthCode(card.getSecurityCode());
            } else if ("ПК".equals(sirenaPaymentType)) {
                paydoc.setType(SirenaHelper.cardVendor2str(CardVendor.VISA));
            }

        }

        // The total is built from the reservation's products, not from the entry's own collection.
        // It adds every air Product of MCO category whose MCO category equals the entry key and
        // whose status is BOOKING, each priced for the VENDOR contract type. With no match it
        // stays zero and is sent as "0.00".
        BigDecimal totalPrice = BigDecimal.ZERO;
        for (BaseProduct baseProduct : reservation.getProducts()) {
            if (baseProduct instanceof Product) {
                final Product product = (Product) baseProduct;
                if (product.getProductCategory() != ProductCategory.MCO
                        || product.getMcoCategory() != additionalServices.getKey()
                        || product.getStatus() != ProductStatus.BOOKING) {
                    continue;
                }
                totalPrice = totalPrice.add(BookingHelper.calculateProductPrice(product, ContractType.VENDOR).getTotal());
            }
        }

        // Forcing '.' as the separator keeps the output independent of the default locale. "#0.00"
        // always gives two decimals and at least one integer digit, so 1500 becomes "1500.00" and
        // 0.5 becomes "0.50". Extra decimals use DecimalFormat's default half-even rounding.
        final DecimalFormat df = new DecimalFormat("#0.00");
        final DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        SvcEmdIssueConfirmQuery.Cost cost = new SvcEmdIssueConfirmQuery.Cost();
        cost.setValue(df.format(totalPrice));
        // The currency comes from DictHelper.getEquivCurrency converted by currency2native, so it
        // is the same whatever the category.
        cost.setCurr(SirenaHelper.currency2native(DictHelper.getEquivCurrency()));

        query.setCost(cost);
        return query;
    }


    // non-digit characters become '0'; a leading one becomes the vendor's first digit
    private static String maskCardNumber(CardVendor vendor, String number) {
        // Every character of the trimmed number produces exactly one output character, so the
        // length is kept. For example, VISA with " XXXX1234 " gives "40001234", and a null vendor
        // gives "00001234".
        final StringBuilder buf = new StringBuilder();
        for (char ch : number.trim().toCharArray()) {
            if (Character.isDigit(ch)) {
                buf.append(ch);
            } else if (buf.length() > 0 || vendor == null) {
                buf.append('0');
            } else {
                switch (vendor) {
                    case MASTERCARD:
                        buf.append('5');
                        break;
                    case VISA:
                        buf.append('4');
                        break;
                    case AMEX:
                        buf.append('3');
                        break;
                    default:
                        buf.append('0');
                }

            }
        }
        return buf.toString();
    }
}
