/*
 * Builds the ticket-issue request for all air products of a reservation and stores it, with the
 * AIR_DOC_ISSUE operation, in the message context. Each product adds one passenger entry and one
 * ticket-document entry. That entry holds a single payment for fare plus taxes, linked to the
 * reservation's order and to the product's order item IDs. The payment is cash unless remarks are
 * needed. Commission details are added only when the send-commission flag is set.
 * getCommissionCalculationType resolves the commission properties to get the commission code.
 */
package com.evtavan.xtrip.server.gds.tandc.ticketReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.CalculationType;
import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.util.BooleanUtil;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.TaNdcHelper;
import com.evtavan.xtrip.server.gds.tandc.TaNdcOperation;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.AirDocIssueRQ;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.Cash;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.CommissionType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.CurrencyAmountOptType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.Other;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.PassengerType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.RemarkType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.Remarks;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.TicketDocQuantity;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

/**
 * Заполняет AirDocIssueRQ перед AirDocIssue
 */
public class AirDocIssueRQBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // A missing flag counts as false where it is checked for commission.
        Boolean isSendCommission = ctx.getObject(IBusGdsTaNdcContextKeys.TA_NDC_SEND_COMMISSION);
        AirDocIssueRQ request = new AirDocIssueRQ();
        List<Product> ticketProducts = AirProductHelper.getAirProductsList(reservation);
        TicketDocQuantity tdq = new TicketDocQuantity();
        // The document quantity equals the number of air products, because the loop adds exactly
        // one ticket-document entry per product.
        tdq.setTicketDocQuantity(BigInteger.valueOf(ticketProducts.size()));
        request.setQueryTicketDocQuantity(tdq);
        request.setDataLists(new AirDocIssueRQ.DataLists());
        request.getDataLists().setPassengerList(new AirDocIssueRQ.DataLists.PassengerList());
        List<PassengerType> passengerList = request.getDataLists().getPassengerList().getPassengerList();
        String accountCode = reservation.getAccountCode();
        for (Product product : ticketProducts) {
            AirDocIssueRQ.TicketDocInfo tdi = new AirDocIssueRQ.TicketDocInfo();
            // This is the same "PAX" + GDS id form the order-change request used; AddFOIDProcessor
            // later strips the prefix from it.
            String passengerGdsId = "PAX".concat(product.getGdsId());
            tdi.setPassengerReference(passengerGdsId);
            PassengerType pt = new PassengerType();
            pt.setPassengerID(passengerGdsId);
            passengerList.add(pt);
            AirDocIssueRQ.TicketDocInfo.Payments payments = new AirDocIssueRQ.TicketDocInfo.Payments();
            AirDocIssueRQ.TicketDocInfo.Payments.Payment payment = new AirDocIssueRQ.TicketDocInfo.Payments.Payment();
            // Remarks are needed if there is a non-blank reservation account code, a non-blank
            // product tour code, or tripartite details with a tour-code type. For example, a blank
            // account code with tour code "IT123" gives type "MS" with remarks. With all three
            // absent, the payment is cash with type "CA".
            boolean needPaymentRemarks = TextUtil.nonBlank(accountCode) || TextUtil.nonBlank(product.getTourCode()) || (product.getTripartiteContractDetails() != null && product.getTripartiteContractDetails().getTourcodeType() != null);
            if (needPaymentRemarks) {
                Other other = new Other();
                Remarks remarks = new Remarks();
                RemarkType.Remark remark = new RemarkType.Remark();
                remark.setString(accountCode);
                // The remark list is filled only with what TaNdcHelper.buildRemarks makes from the
                // account code, tour code and tripartite details.
                remarks.getRemarkList().addAll(TaNdcHelper.buildRemarks(accountCode, product.getTourCode(), product.getTripartiteContractDetails()));

                other.setRemarks(remarks);
                payment.setMethodOther(other);
                payment.setType("MS");
            } else {
                payment.setMethodCash(new Cash());
                payment.setType("CA");
            }
            CurrencyAmountOptType amount = new CurrencyAmountOptType();
            amount.setCode(product.getGdsCurrency());
            // The amount is the equivalent fare plus the equivalent taxes, in the product's GDS
            // currency. A fare of 100.00 and taxes of 25.50 give 125.50.
            amount.setDecimal(MiscUtil.sum(AirProductHelper.getEquivalentFare(product), AirProductHelper.calculateTaxesEquivalentAmount(product)));
            payment.setAmount(amount);
            AirDocIssueRQ.TicketDocInfo.Payments.Payment.Order order = new AirDocIssueRQ.TicketDocInfo.Payments.Payment.Order();
            order.setOrderID(TaNdcHelper.getOrderId(reservation));
            order.setOwner(TaNdcHelper.getOwner(reservation));
            // The item IDs are taken from the product as they stand; for split reservations,
            // OrderChangeRQParser fills them.
            order.getOrderItemIDList().addAll(product.getTaNdcOrderItemIds());
            payment.getOrderList().add(order);
            payments.getPaymentList().add(payment);
            tdi.setPayments(payments);
            if (BooleanUtil.nullAsFalse(isSendCommission)) {
                CommissionType queryCommission = new CommissionType();
                tdi.setCommission(queryCommission);
                AirProductContractRelationData vendorContractRelation = AirProductHelper.getVendorContractRelation(product);
                // Takes the single commission from the product's vendor contract relation.
                Commission productCommission = CollectionUtil.single(vendorContractRelation.getCommissions());
                CalculationType calcType = getCommissionCalculationType(productCommission);
                queryCommission.setCode(calcType.name());
                // A rate is sent as a percentage, for example rate 5 gives percentage 5.0. Without
                // a rate, the equivalent amount is sent as an amount with no currency code. Both
                // pass through doubleValue before becoming BigDecimal.
                if (productCommission.getRate() != null) {
                    queryCommission.setPercentage(BigDecimal.valueOf(productCommission.getRate().doubleValue()));
                } else {
                    CurrencyAmountOptType amount1 = new CurrencyAmountOptType();
                    amount1.setDecimal(BigDecimal.valueOf(productCommission.getEquivalentAmount().doubleValue()));
                    queryCommission.setAmount(amount1);
                }
                // VAT goes into a commission remark, with the decimal point replaced by a comma,
                // so VAT 12.50 in EUR gives "VAT: 12,50 EUR".
                if (product.getTotalVendorEquivalentVatAmount() != null) {
                    if (queryCommission.getRemarks() == null) {
                        queryCommission.setRemarks(new Remarks());
                    }
                    RemarkType.Remark remark = new RemarkType.Remark();
                    remark.setString(String.format("VAT: %s %s",
                            product.getTotalVendorEquivalentVatAmount().toString().replaceAll("\\.", ","),
                            product.getGdsCurrency()));
                    queryCommission.getRemarks().getRemarkList().add(remark);
                }
            }

            request.getTicketDocInfoList().add(tdi);
        }
        // The request is stored before any later step reads it; AddFOIDProcessor then adds
        // passport data to this same object.
        ctx.putObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IBusGdsTaNdcContextKeys.TA_NDC_OPERATION, TaNdcOperation.AIR_DOC_ISSUE);
    }

    /**
     * Resolves the commission's properties through EntityStorage. Only CommissionProperties carry
     * a calculation type; any other kind throws a developer exception that names the commission
     * UID.
     */
    private CalculationType getCommissionCalculationType(Commission comm) {
        EntityContainer<? extends BaseCommissionProperties> propCont = EntityStorage.get().resolve(comm.getCommissionProperties());
        BaseCommissionProperties baseProps = propCont.getEntity();
        if (baseProps instanceof CommissionProperties) {
            CommissionProperties props = (CommissionProperties) baseProps;
            return props.getCalculationType();
        }
        throw Xeption.forDeveloper("can't get commission properties for commission UID={0}", comm.getUid());
    }
}
