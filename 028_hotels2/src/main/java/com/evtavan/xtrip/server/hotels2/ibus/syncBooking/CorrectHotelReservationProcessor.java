/*
 * Repairs refund hotel products by copying missing data from the sell product they follow: price,
 * VAT, commission and traveller cost codes. It runs only when the reservation is flagged as
 * changed or when the "correct-anyway" option is set. Each product that is last in its chain, is a
 * REFUND and directly follows a SELL goes through correctRefund, which reports every change as a
 * MESSAGE to the supplied consumer. VAT and fops are recalculated only when a price or VAT value
 * was copied. Subclasses reuse needCorrectReservation and correctReservation and add their own
 * follow-up steps.
 */
package com.evtavan.xtrip.server.hotels2.ibus.syncBooking;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductCommission;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Room;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.helpers.vat.hotel.HotelProductVatFiller;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.ExceptionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsHelper;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsReservationHelper;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.PenaltyHelper;
import com.evtavan.xtrip.server.ibus.IbusConfigurationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

import org.apache.commons.lang.BooleanUtils;

public class CorrectHotelReservationProcessor extends BaseProcessor {

    /**
     * Stays false unless configure is given "correct-anyway"; when true, corrections run even for
     * unchanged reservations.
     */
    private boolean correctAnyway = false;

    @Override
    public void configure(Map<String, String> parameters) {
        // Boolean.parseBoolean yields true only for "true" in any letter case, so any other value,
        // or an absent one, turns the option off.
        correctAnyway = Boolean.parseBoolean(IbusConfigurationHelper.getOptionalParameter(parameters, "correct-anyway", "false"));
    }

    @Override
    public void process(MessageContext ctx) {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Boolean changed = ctx.getObject(IBusHotelsContextKeys.HOTELS_RESERVATION_CHANGED);
        if (needCorrectReservation(changed)) {
            correctReservation(reservation, ctx::addMessage);
        }
    }

    protected boolean needCorrectReservation(Boolean changed) {
        // A null changed flag counts as false, so without correctAnyway nothing is corrected.
        return correctAnyway || BooleanUtils.isTrue(changed);
    }

    protected void correctReservation(Reservation reservation, Consumer<Message> messages) {
        correctRefunds(reservation, messages);
    }

    private void correctRefunds(Reservation reservation, Consumer<Message> messages) {
        // wrapConsumer lets correctRefund, which declares checked exceptions, be used as the
        // stream's Consumer.
        HotelsReservationHelper.getProductsStream(reservation)
                .filter(this::isLastRefund)
                .forEach(ExceptionUtil.wrapConsumer(hp -> correctRefund(hp, messages)));
    }

    /**
     * Matches only the tail of a product chain that is a refund of an immediately preceding sale.
     * For example, SELL→REFUND matches, SELL→REFUND→SELL does not because its last product is a
     * sale, and a REFUND after another REFUND does not either.
     */
    private boolean isLastRefund(HotelProduct hp) {
        return hp.getNextProduct() == null &&
                hp.getStatus() == ProductStatus.REFUND &&
                hp.getPreviousProduct() != null &&
                hp.getPreviousProduct().getStatus() == ProductStatus.SELL;
    }

    private void correctRefund(HotelProduct refundProduct, Consumer<Message> messages) throws Exception {
        HotelProduct sellProduct = refundProduct.getPreviousProduct();

        // Both products must have a first room, or requireNonNull throws a NullPointerException
        // for this product.
        Room refundRoom = Objects.requireNonNull(HotelsReservationHelper.getFirstRoom(refundProduct));
        Room sellRoom = Objects.requireNonNull(HotelsReservationHelper.getFirstRoom(sellProduct));

        boolean priceChanged = false;
        String tariffCaption = "тариф";
        BigDecimal refundValue = refundRoom.getEquivalentPrice();
        BigDecimal sellValue = sellRoom.getEquivalentPrice();
        // The price is copied only when the refund's equivalent price counts as zero and the
        // sale's does not. The base price is copied along with it so the two prices come from the
        // same room.
        if (MiscUtil.isZero(refundValue, true) && !MiscUtil.isZero(sellValue, true)) {
            refundRoom.setEquivalentPrice(sellValue);
            refundRoom.setBasePrice(sellRoom.getBasePrice());
            messages.accept(MessagesHelper.createMessage(MessageType.MESSAGE,
                    buildCorrectionMessageTest(refundProduct, tariffCaption, refundValue, sellValue)));
            priceChanged = true;
        }

        String vatCaption = "НДС";
        BigDecimal refundVatPrice = refundRoom.getEquivalentVatPrice();
        BigDecimal sellVatPrice = sellRoom.getEquivalentVatPrice();
        // VAT is copied only when the refund's VAT price is null, not merely zero. The four VAT
        // fields are copied together so the refund room gets the sale's VAT values as one set.
        if (refundVatPrice == null && sellVatPrice != null) {
            refundRoom.setVat(sellRoom.getVat());
            refundRoom.setEquivalentVatPrice(sellVatPrice);
            refundRoom.setEquivVatRate(sellRoom.getEquivVatRate());
            refundRoom.setVatAmount(sellRoom.getVatAmount());
            messages.accept(MessagesHelper.createMessage(MessageType.MESSAGE,
                    buildCorrectionMessageTest(refundProduct, vatCaption, refundVatPrice, sellVatPrice)));
            priceChanged = true;
        }

        String commissionCaption = "Комиссия";
        // With a non-zero penalty, the refund keeps no aggregator commission: its amount is zeroed
        // and its amount and percentage are cleared. The vendor contract relation is updated to
        // match.
        boolean hasPenalty = !MiscUtil.isZero(PenaltyHelper.getPenalty(refundProduct), true);
        if (hasPenalty) {
            if (hasHotelAggrCommission(refundProduct)) {
                HotelProductCommission hotelCommission = refundProduct.getHotelAggrCommission();
                BigDecimal oldAmount = hotelCommission.getEquivalentAmount();
                hotelCommission.setEquivalentAmount(BigDecimal.ZERO);
                hotelCommission.setAmount(null);
                hotelCommission.setPercentage(null);
                HotelsReservationHelper.updateVendorContractRelationCommission(refundProduct, hotelCommission);
                messages.accept(MessagesHelper.createMessage(MessageType.MESSAGE,
                        buildCorrectionMessageTest(refundProduct, commissionCaption.concat("/сумма"), oldAmount, BigDecimal.ZERO)));
            }
        }
        else {
            // With no penalty, a refund that lacks a non-zero commission gets a clone of the
            // sale's commission, so the two products do not share one commission object.
            if (hasHotelAggrCommission(sellProduct) && !hasHotelAggrCommission(refundProduct)) {
                HotelsHelper.setHotelCommission(refundProduct,
                        XCloneHelper.clone(sellProduct.getHotelAggrCommission(), true));
                messages.accept(MessagesHelper.createMessage(MessageType.MESSAGE,
                        buildCorrectionMessageTest(refundProduct, commissionCaption, "", "добавлена")));
            }
        }

        String udidsCaption = "UDIDs";
        if (sellProduct.getStatisticalData() != null) {
            boolean modified = false;
            // MiscUtil.guarded supplies an empty StatisticalData when the refund has none. That
            // new object is attached only if something is copied into it below.
            StatisticalData refundStatisticalData =
                    MiscUtil.guarded(refundProduct.getStatisticalData(), new StatisticalData());
            Map<String, String> uids = new HashMap<>();
            // Identity map of the sale's traveller uids, passed to cloneCollection together with
            // the cost codes.
            sellProduct.getTravellers().forEach(traveller -> uids.put(traveller.getUid(), traveller.getUid()));
            // Cost codes are copied only into an empty refund list and are never merged with codes
            // the refund already has.
            if (CollectionUtil.isNotEmpty(sellProduct.getStatisticalData().getTravellerCostCodes()) &&
                CollectionUtil.isEmpty(refundStatisticalData.getTravellerCostCodes())) {
                refundStatisticalData.getTravellerCostCodes().addAll(
                        XCloneHelper.cloneCollection(sellProduct.getStatisticalData().getTravellerCostCodes(), true, uids));
                modified = true;
            }
            if (modified) {
                refundProduct.setStatisticalData(refundStatisticalData);
                messages.accept(MessagesHelper.createMessage(MessageType.MESSAGE,
                        buildCorrectionMessageTest(refundProduct, udidsCaption, "", "добавлены")));
            }
        }

        // Commission and UDID corrections alone do not trigger this recalculation; only a copied
        // price or VAT value does.
        if (priceChanged) {
            HotelProductVatFiller.updateVat(refundProduct);
            HotelProductHelper.updateFops(refundProduct);
        }
    }

    private boolean hasHotelAggrCommission(HotelProduct hp) {
        // A commission whose equivalent amount counts as zero is treated as missing.
        return hp.getHotelAggrCommission() != null &&
                !MiscUtil.isZero(hp.getHotelAggrCommission().getEquivalentAmount(), true);
    }

    /**
     * Builds "Корректировка продукта <product caption>/<field>: old->new", with both values
     * formatted by HotelProductUpdater.toString. For example, a zeroed commission reads
     * "…/Комиссия/сумма: <old amount>->0".
     */
    private String buildCorrectionMessageTest(HotelProduct hp, String caption, Object oldValue, Object newValue) {
        StringBuilder sb = new StringBuilder();
        sb.append("Корректировка продукта ").append(HotelsReservationHelper.getCaption(hp));
        sb.append("/").append(caption).append(": ");
        sb.append(HotelProductUpdater.toString(oldValue)).append("->").append(HotelProductUpdater.toString(newValue));
        return sb.toString();
    }
}
