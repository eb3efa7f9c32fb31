/*
 * Fills the order-change request already in the message context so that the air products named in
 * the unsell request are removed from the order and refunded. The products to refund are the
 * reservation's air products whose uid is a key of the unsell request. Their expected refunds are
 * summed through SuNdcRefundHelper from the unsell finance details. Each product's traveller
 * becomes a pax entry whose individual ID is looked up in the order-view response held under the
 * response key. The resulting negative total is used both as the accepted offer price and as the
 * payment amount, and the order is identified by the reservation's record locator.
 */
package com.evtavan.xtrip.server.gds.sundc.refundReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.GdsProductRefexFinanceDetails;
import com.evtavan.xtrip.common.midoffice.model.UnsellFinanceDetails;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.gds.sundc.SuNdcHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.AcceptOfferType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.AmountType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.ChangeOrderType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.ContactInfoListType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.ContactInfoType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.DataListsType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.DeleteOrderItemType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.EmailAddressType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.IATAOrderChangeRQ;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.IndividualType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.OrderType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.PaxListType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.PaymentInfoType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.PaymentMethodType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.PhoneType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.RequestType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.ResponseParametersType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.SelectedOfferItemType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.SelectedOfferType;
import org.iata.iata._2015._00._2018_2.iata_orderchangerq.UpdateOrderItemType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.IATAOrderViewRS;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.PaxType;

public class SuNdcOrderChangeRefundRequestBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Map<String, ProductStatus> unsellRequest = (Map<String, ProductStatus>) ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_REQUEST);
        IATAOrderChangeRQ orderChangeRQ = (IATAOrderChangeRQ) ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_REQUEST);
        IATAOrderViewRS orderViewRS = (IATAOrderViewRS) ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_RESPONSE);
        UnsellFinanceDetails unsellFinanceDetails = (UnsellFinanceDetails) ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_FINANCE_DETAILS);

        // This list must not be empty: the currency below is read from its first element, and
        // get(0) on an empty list throws IndexOutOfBoundsException.
        List<Product> productsToRefund = AirProductHelper.getAirProductsStream(reservation)
                .filter(p -> unsellRequest.containsKey(p.getUid()))
                .collect(Collectors.toList());


        AmountType amount = new AmountType();
        // The currency comes from the first product alone; the other products' currencies are not
        // checked.
        amount.setCurCode(productsToRefund.get(0).getGdsCurrency());

        // The sum runs over every key of the unsell request, not just the air products above, so
        // each key needs an entry in the finance details. A missing entry passes null to the
        // helper, which fails there. Each addend is already negative, e.g. -9000 and -4500 give
        // -13500.
        amount.setValue(unsellRequest.keySet().stream()
                .map(uid -> unsellFinanceDetails.getGdsDetails().get(uid))
                .map(SuNdcRefundHelper::getExpectedRefundAmount)
                .reduce(BigDecimal.ZERO, BigDecimal::add));

        // PAX ID -> IndividualID
        Map<String, String> individualIds = orderViewRS.getResponse().getDataLists().getPaxList().getPax()
                .stream().collect(Collectors.toMap(PaxType::getPaxID, pax -> pax.getIndividual().getIndividualID()));


        // The data lists are built from scratch, with one pax per refunded product and one contact
        // info per product whose traveller has communications.
        RequestType request = new RequestType();
        request.setDataLists(new DataListsType());
        request.getDataLists().setContactInfoList(new ContactInfoListType());
        request.getDataLists().setPaxList(new PaxListType());
        // The counter only advances for travellers with communications. With three products where
        // only the first and third have them, the IDs are CONTACT1 and CONTACT2.
        int contactIndex = 1;
        for (Product product : productsToRefund) {
            // This PaxType is written fully qualified because the order-view PaxType is imported
            // under the same simple name.
            org.iata.iata._2015._00._2018_2.iata_orderchangerq.PaxType pax = new org.iata.iata._2015._00._2018_2.iata_orderchangerq.PaxType();
            IndividualType individual = new IndividualType();
            individual.setSurname(product.getTraveller().getPassport().getLastName());
            if (!StringUtils.isBlank(product.getTraveller().getPassport().getMiddleName())) {
                // A middle name is joined to the first name with one space into a single given
                // name, e.g. JOHN and PAUL give JOHN PAUL.
                individual.getGivenName().add(String.join(" ", product.getTraveller().getPassport().getFirstName(), product.getTraveller().getPassport().getMiddleName()));
            } else {
                individual.getGivenName().add(product.getTraveller().getPassport().getFirstName());
            }
            // The traveller's GDS ID is both the pax ID and the key into the order-view map. If
            // the response has no pax with that ID, the individual ID stays null. Building that
            // map throws IllegalStateException if the response repeats a pax ID.
            individual.setIndividualID(individualIds.get(product.getTravellerGdsId()));
            pax.setIndividual(individual);
            pax.setPaxID(product.getTravellerGdsId());
            pax.setPTC(SuNdcHelper.getNativeCode(product.getPassengerType()));

            // Travellers without communications get no contact reference and no contact info
            // entry.
            if (!product.getTraveller().getCommunications().isEmpty()) {
                String contactInfoId = "CONTACT" + contactIndex++;
                pax.setContactInfoRefID(contactInfoId);
                ContactInfoType contactInfo = new ContactInfoType();
                contactInfo.setContactInfoID(contactInfoId);
                for (Communication c : product.getTraveller().getCommunications()) {
                    // Only EMAIL and MOBILE communications are copied and other types are skipped,
                    // so a contact info can end up with neither email nor phone.
                    CommunicationType type = c.getType();
                    if (type == CommunicationType.EMAIL) {
                        EmailAddressType emailAddress = new EmailAddressType();
                        emailAddress.setEmailAddressText(ProfileHelper.normalizeCommunicationPart(c.getSense()));
                        contactInfo.getEmailAddress().add(emailAddress);
                    }
                    if (type == CommunicationType.MOBILE) {
                        PhoneType phone = new PhoneType();
                        phone.setCountryDialingCode(ProfileHelper.normalizeCommunicationPart(c.getCountryCode()));
                        // The city code (null treated as empty) is followed by the sense,
                        // normalized, then parsed as a long. For city code 495 and sense 1234567
                        // this gives 4951234567, if normalization keeps those digits. Text that is
                        // not digits after normalization makes Long.parseLong throw
                        // NumberFormatException, which aborts the whole request.
                        phone.setPhoneNumber(BigDecimal.valueOf(Long.parseLong(ProfileHelper.normalizeCommunicationPart(StringUtils.defaultString(c.getCityCode()) + c.getSense()))));
                        contactInfo.getPhone().add(phone);
                    }
                }
                request.getDataLists().getContactInfoList().getContactInfo().add(contactInfo);
            }
            request.getDataLists().getPaxList().getPax().add(pax);
        }

        // A single accepted offer, with offer and item references fixed to 1, lists every refunded
        // traveller's GDS ID as pax references.
        ChangeOrderType changeOrder = new ChangeOrderType();
        UpdateOrderItemType updateOrderItem = new UpdateOrderItemType();
        AcceptOfferType acceptOffer = new AcceptOfferType();
        SelectedOfferType selectedOffer = new SelectedOfferType();
        selectedOffer.setOfferRefID("1");
        selectedOffer.setOwnerCode("SU");
        SelectedOfferItemType selectedOfferItem = new SelectedOfferItemType();
        selectedOfferItem.setOfferItemRefID("1");
        selectedOfferItem.getPaxRefID().addAll(productsToRefund.stream().map(Product::getTravellerGdsId).collect(Collectors.toList()));
        selectedOffer.getSelectedOfferItem().add(selectedOfferItem);
        selectedOffer.setShoppingResponseRefID("None");
        // The same AmountType instance is reused for the payment info below, so both always carry
        // the same negative total.
        selectedOffer.setTotalOfferPriceAmount(amount);
        acceptOffer.getSelectedOffer().add(selectedOffer);
        updateOrderItem.setAcceptOffer(acceptOffer);
        DeleteOrderItemType deleteOrderItem = new DeleteOrderItemType();
        // All refunded products' GDS IDs go into one DeleteOrderItem as the order items to remove.
        deleteOrderItem.getOrderItemRefID().addAll(productsToRefund.stream().map(Product::getGdsId).collect(Collectors.toList()));
        updateOrderItem.setDeleteOrderItem(deleteOrderItem);
        changeOrder.setUpdateOrderItem(updateOrderItem);
        request.setChangeOrder(changeOrder);
        OrderType order = new OrderType();
        order.setOrderID(SuNdcHelper.getRecordLocator(reservation));
        order.setOwnerCode("SU");
        request.setOrder(order);
        ResponseParametersType orderChangeParameters = new ResponseParametersType();
        // This reason text is also one of the remark texts SuNdcSetRefundPossibleProcessor
        // accepts.
        orderChangeParameters.setReasonCode("Split / Full Refund");
        request.setOrderChangeParameters(orderChangeParameters);
        PaymentInfoType paymentInfo = new PaymentInfoType();
        paymentInfo.setAmount(amount);
        paymentInfo.setPaymentInfoID("PAY1");
        paymentInfo.setPaymentMethod(new PaymentMethodType());
        paymentInfo.setTypeCode("EF");
        request.getPaymentInfo().add(paymentInfo);
        // The RQ in the context is changed only here, after every part is built, so an exception
        // earlier leaves it untouched.
        orderChangeRQ.setRequest(request);
    }
}
