/*
 * Adds FOID special service requests to the PassengerDetails request, limited to air products
 * whose passenger name id the reservation response lists as having no FOID yet. Each such product
 * can get up to two SSRs. One is built by buildFoidText from the identification type configured in
 * the context, when a type is present. The other is built by buildTchFoidText and getTchCode from
 * the traveller's passport, when the product's blank owner is a TCH owner. Products that already
 * have a FOID in the response are left alone.
 */
package com.evtavan.xtrip.server.gds.sabre.ticketReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.FormalIdentificationType;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.BookingAirlineBonusCard;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.SabreServerHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.passengerDetails.PassengerDetailsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

public class PassengerDetailsAddFoidsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        PassengerDetailsRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        GetReservationRSType response = ctx.getMandatoryObject(IBusGdsSabreContextKeys.GET_RESERVATION_RS);
        // Read with getObject rather than getMandatoryObject, so the type is optional. When it is
        // null, only the TCH passport SSR can be added.
        FormalIdentificationType foidTypeToSend = (FormalIdentificationType) ctx.getObject(IBusGdsContextKeys.FOID_TYPE_TO_SEND);
        for (Product product : GDSHelper.getProducts(reservation)) {
            // The set of name ids without a FOID is derived from the response again for every
            // product. A product is matched by its GDS id.
            if (SabreServerHelper.getFixedNameIdsWithNoFoidsAdded(response).contains(product.getGdsId())) {
                if (foidTypeToSend != null) {
                    // The request must already contain the special service part with its service
                    // list, since both SSRs are appended there.
                    PassengerDetailsHelper.addSsr(
                            "FOID", null, product.getGdsId(), buildFoidText(product, foidTypeToSend),
                            request.getSpecialReqDetails().getSpecialServiceRQ().getServiceList());
                }
                // This check is independent of the configured type, so a TCH-owned product can
                // receive two FOID SSRs in one pass.
                if (SabreHelper.isTchBlankOwner(product.getBlankOwnerRef())) {
                    PassengerDetailsHelper.addSsr(
                            "FOID", null, product.getGdsId(), buildTchFoidText(product.getTraveller().getPassport()),
                            request.getSpecialReqDetails().getSpecialServiceRQ().getServiceList());
                }
            }
        }
    }

    /**
     * Builds the text as a two-letter prefix, then the carrier or citizenship code where the type
     * needs one, then the identifying value. For example, a regular passport gives PP, then the
     * citizenship native code, then the passport number. Unlisted types throw
     * UnsupportedOperationException.
     */
    private String buildFoidText(Product product, FormalIdentificationType type) {
        StringBuilder sb = new StringBuilder();
        switch (type) {
            case CREDIT_CARD_NUMBER:
                sb.append("CC");
                sb.append(SabreHelper.getNativeCode(product.getCarrier()));
                // Uses the card of the first FOP of the client contract relation, so at least one
                // FOP with a card must exist.
                sb.append(AirProductHelper.getClientContractRelation(product).getFops().get(0).getCard().getNumber());
                break;
            case FREQUENT_FLYER_CARD_NUMBER:
                sb.append("FF");
                sb.append(SabreHelper.getNativeCode(product.getCarrier()));
                // Takes the traveller's first airline bonus card, so the traveller needs at least
                // one.
                sb.append(product.getTraveller().getAirlineBonusCards().get(0).getNumber());
                break;
            case PASSPORT_NUMBER:
                Passport passport = product.getTraveller().getPassport();
                // Birthday notifications and identity cards get the ID prefix. Every other
                // passport type, including a null type, gets PP.
                if (passport
                        .getType() == PassportType.BIRTHDAY_NOTIFICATION
                        || passport
                        .getType() == PassportType.IDENTITYCARD) {
                    sb.append("ID");
                } else {
                    sb.append("PP");
                }
                sb.append(SabreHelper.getNativeCode(product.getTraveller().getPassport().getCitizenship()));
                sb.append(product.getTraveller().getPassport().getNumber());
                break;
            case PNR_NUMBER:
                sb.append("CN");
                // The record locator comes from the product's reservation, not from the context.
                sb.append(SabreHelper.getRecordLocator(product.getReservation()));
                break;
            case TICKET_NUMBER:
                sb.append("TN");
                // TN is followed by the product's system number as it stands.
                sb.append(product.getSystemNumber());
                break;
            default:
                throw new UnsupportedOperationException();
        }
        return sb.toString();
    }

    /**
     * Produces ID, then the document code from getTchCode, then the passport number. For example,
     * a FOREIGN passport numbered 123 yields IDPSP123.
     */
    private String buildTchFoidText(Passport passport) {
        StringBuilder sb = new StringBuilder();
        sb.append("ID");
        sb.append(getTchCode(passport.getType()));
        sb.append(passport.getNumber());
        return sb.toString();
    }

    /**
     * Maps each handled passport type to its TCH document code. Any other type ends in a developer
     * Xeption naming the type, and a null type throws NullPointerException at the switch.
     */
    private static String getTchCode(PassportType passportType) {
        switch (passportType) {
            case INTERNAL:
                return "PS";
            case FOREIGN:
                return "PSP";
            case DIPLOMATIC:
                return "DP";
            case BIRTHDAY_NOTIFICATION:
                return "SR";
            case CERTIFICATEOFRELEASE:
                return "SPO";
            case SEAMANSID:
                return "PM";
            case MILITARYID:
                return "VB";
            case PASSPORT:
                return "NP";
            case INTERIMCERTIFICATE:
                return "SPU";
            case MILITARYCERTIFICATE:
                return "UDL";
            case BACKTOUSSRCERTIFICATE:
                return "CVV";
            case SERVICE_PASSPORT:
                return "SP";
            case RESIDENCEPERMIT:
                return "VV";
            case FOREIGN_NATIONAL_PASSPORT:
                return "ZA";
            default:
                throw Xeption.forDeveloper("unexpected passport type {0}", passportType);
        }
    }
}
