package com.evtavan.xtrip.common.model.handlers.standard;

import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductFop;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.system.VatAmount;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

/**
 * Handler of hotel reservations: their forms of payment lie in the hotel contract relations.
 */
public class XtripHotelProductHandler extends ProductHandler<HotelProduct> {

    public XtripHotelProductHandler() {
        super(HotelProduct.class);
    }

    /**
     * The fare of a hotel: the total of its rooms.
     */
    @Override
    public BigDecimal getEquivalentFare(HotelProduct product) {
        return HotelProductHelper.getEquivalentFare(product);
    }

    /**
     * The penalty of a refunded hotel: the total of its penalties; none for a hotel without.
     */
    @Override
    public BigDecimal getPenalty(HotelProduct product) {
        // A hotel without penalties gets null, not zero, so callers can tell "no penalty" from a
        // penalty of nothing.
        return product.getPenalties().isEmpty() ? null : HotelProductHelper.calculatePenaltyEquivalentAmount(product, true);
    }

    /**
     * The sum of the forms of payment of the relation of the given type that are not refused,
     * with the VAT of the rooms, taxes and additional services.
     */
    @Override
    public VatAmount calculateProductPrice(HotelProduct product, ContractType type) {
        List<HotelProductFop> fops;
        // Any type other than these three gets no forms of payment, which gives a price of zero.
        switch (type) {
            case CLIENT:
                fops = HotelProductHelper.getClientFops(product);
                break;
            case VENDOR:
                fops = HotelProductHelper.getVendorFops(product);
                break;
            case SUBAGENCY:
                // false: pricing only reads, so it asks for no subagency relation to be created.
                fops = HotelProductHelper.getSubagentFops(product, false);
                break;
            default:
                fops = Collections.emptyList();
        }
        BigDecimal total = BigDecimal.ZERO;
        for (HotelProductFop item : fops) {
            // Refused forms and forms without an equivalent amount add nothing; 100 and 50 with a
            // refused 30 give 150.
            if (!item.isRefused() && item.getEquivalentAmount() != null) {
                total = total.add(item.getEquivalentAmount());
            }
        }
        VatAmount result = new VatAmount();
        // The total goes in together with the VAT of the rooms, taxes and additional services.
        result.setTotalVatAmount(total, HotelProductHelper.calculateTotalVatAmount(product));
        return result;
    }
}
