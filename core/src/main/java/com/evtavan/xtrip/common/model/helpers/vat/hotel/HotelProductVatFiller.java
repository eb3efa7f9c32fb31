package com.evtavan.xtrip.common.model.helpers.vat.hotel;

import com.evtavan.xtrip.common.model.booking.xtriphotels.AdditionalService;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Penalty;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Room;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Fills the VAT amounts of a hotel reservation from the VAT rates of its rooms: the VAT included
 * in the price of each room subject to VAT, and at the rate of the hotel the VAT of the
 * additional services and penalties.
 */
public final class HotelProductVatFiller {

    private static final BigDecimal HUNDRED = BigDecimal.valueOf(100);

    private HotelProductVatFiller() {
    }

    public static void updateVat(HotelProduct product) {
        for (Room room : product.getRooms()) {
            // A room whose VAT flag is null or false gets zero VAT whatever its rate.
            Double rate = Boolean.TRUE.equals(room.getVat()) ? room.getEquivVatRate() : null;
            BigDecimal vat = includedVat(room.getEquivalentPrice(), rate);
            // Both room fields get the same included-VAT value.
            room.setEquivalentVatPrice(vat);
            room.setVatAmount(vat);
        }
        // One hotel rate serves all additional services and penalties, unlike rooms, which use
        // their own rates.
        Double rate = HotelProductHelper.getHotelVatRate(product);
        for (AdditionalService item : product.getAdditionalServices()) {
            item.setEquivalentVatAmount(includedVat(item.getEquivalentAmount(), rate));
        }
        for (Penalty item : product.getPenalties()) {
            item.setEquivalentVatAmount(includedVat(item.getEquivalentAmount(), rate));
        }
    }

    private static BigDecimal includedVat(BigDecimal amount, Double rate) {
        // Missing amount, missing rate or a zero rate give zero, never null, so the setters always
        // receive a number.
        if (amount == null || rate == null || rate == 0) {
            return BigDecimal.ZERO;
        }
        BigDecimal value = BigDecimal.valueOf(rate);
        // VAT included in a gross amount is amount × rate / (100 + rate), rounded half up to 2
        // places. Example: 1200 at 20 gives 24000 / 120 = 200.00; 101 at 18 gives 1818 / 118 =
        // 15.4067…, stored as 15.41.
        return amount.multiply(value).divide(HUNDRED.add(value), 2, RoundingMode.HALF_UP);
    }
}
