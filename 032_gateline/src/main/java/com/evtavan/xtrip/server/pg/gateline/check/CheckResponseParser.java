/*
 * Validates the gateway's answer to the order check. A non-200 code, or an order status other than
 * "authorize", fails with an admin error. For split card payments it also requires the reservation
 * system status to be "success", then saves the first successful authorization code as a remark on
 * the booking file.
 */
package com.evtavan.xtrip.server.pg.gateline.check;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.system.HttpResponse;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.pg.model.Payment;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.http.IBusHttpContextKeys;
import com.evtavan.xtrip.server.pg.ibus.pgconnector.IBusPgConnectorContextKeys;
import com.evtavan.xtrip.server.pg.split.SplitPaymentHelper;

import java.util.List;

import org.w3c.dom.Element;

public class CheckResponseParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        HttpResponse response = ctx.getMandatoryObject(IBusHttpContextKeys.HTTP_RESPONSE.name());
        // The response code is checked before parsing, so a failed HTTP call never reaches the XML
        // parser.
        if (response.getResponseCode() != 200) {
            throw Xeption.forAdmin("Invalid response code " + response.getResponseCode());
        }

        Element element = XUtil.fromBytes(response.getBody());

        // This check runs for every payment type and before the split-specific steps, so an order
        // that is not authorized stops the flow before anything is written to the booking file.
        checkOrderStatus(element);

        Payment payment = ctx.getMandatoryObject(IBusPgConnectorContextKeys.PAYMENT);
        if (payment.getPaymentType() == PaymentType.GATELINE_CREDIT_CARD_SPLIT) {
            checkGdsStatus(element);

            String authCode = getAuthCode(element);
            EntityContainer<BookingFile> bookingFile = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);

            SplitPaymentHelper.saveApprovalCodeRemark(bookingFile, payment, authCode);
        }
    }

    /**
     * Throws PgSplitGdsCheckException rather than a plain admin Xeption, and
     * IsPgSplitGdsCheckException routes on exactly that type. Because equals is called on the
     * constant, a null status fails the check instead of throwing NullPointerException.
     */
    void checkGdsStatus(Element element) {
        String brStatus = XmlUtil.getValue(XmlUtil.getElement(element, "/export/order/gds/status"));

        String SUCCESS_STATUS = "success";
        if (!SUCCESS_STATUS.equals(brStatus)) {
            throw new PgSplitGdsCheckException(String.format("invalid reservation system status [%s], expected [%s]", brStatus, SUCCESS_STATUS));
        }
    }

    /**
     * Scans the operations in document order and returns the authcode of the first one whose type
     * is "authorize" and whose status is "success". A match with a blank code is skipped, and if
     * nothing qualifies an admin error is thrown.
     */
    String getAuthCode(Element element) {
        List<Element> operations = XmlUtil.getElements(element, "/export/order/operations/operation");
        for (Element operation : operations) {
            String typeValue = XmlUtil.getValue(XmlUtil.getElement(operation, "type"));
            String statusValue = XmlUtil.getValue(XmlUtil.getElement(operation, "status"));
            if ("authorize".equals(typeValue) && "success".equals(statusValue)) {
                String value = XmlUtil.getValue(XmlUtil.getElement(operation, "authcode"));
                if (!TextUtil.isBlank(value)) {
                    return value;
                }
            }
        }
        throw Xeption.forAdmin("Reservation system auth code not found");
    }

    /**
     * Only "authorize" is accepted; any other order status fails with a message that names both
     * the found and the expected value.
     */
    void checkOrderStatus(Element element) {
        String orderStatus = XmlUtil.getValue(XmlUtil.getElement(element, "/export/order/status"));

        String AUTH_STATUS = "authorize";
        if (!AUTH_STATUS.equals(orderStatus)) {
            throw Xeption.forAdmin(String.format("invalid order status [%s], expected [%s]", orderStatus, AUTH_STATUS));
        }
    }

}
