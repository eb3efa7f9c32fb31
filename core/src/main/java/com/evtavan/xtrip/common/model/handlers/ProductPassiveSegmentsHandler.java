package com.evtavan.xtrip.common.model.handlers;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassivePassengerData;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveProductData;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveSegmentsClientMode;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveSegmentsSubagencyMode;
import com.evtavan.xtrip.common.model.system.Message;

import java.util.List;

/**
 * Passive segments of the products of a class for the reservation system: the segment and remark
 * data of the products and their travellers.
 */
public interface ProductPassiveSegmentsHandler {

    /**
     * The product class whose products this handler gives passive segments for.
     */
    Class<? extends BaseProduct> getProductClass();

    SabrePassiveSegmentsClientMode getClientMode(BaseProduct product);

    /**
     * Builds the segment data of the products for the given client and subagency modes;
     * withRemarks decides whether remark data is built as well.
     */
    SabrePassiveProductData getSabrePassiveData(List<BaseProduct> products, SabrePassiveSegmentsClientMode clientMode,
            SabrePassiveSegmentsSubagencyMode subagencyMode, List<Message> messages, boolean withRemarks);

    /**
     * The travellers of the products as passenger data of the passive segments.
     */
    List<SabrePassivePassengerData> getTravellers(List<BaseProduct> products);

    /**
     * Whether the products can have passive segments; what stands in the way goes to the messages.
     */
    boolean validateProducts(List<BaseProduct> products, List<Message> messages);
}
