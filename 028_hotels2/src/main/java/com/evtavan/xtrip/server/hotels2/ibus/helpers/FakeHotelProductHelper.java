/*
 * Builds a hotel product in BOOKING status and on hold from a chosen offer, the hotel card and the
 * sales context, and attaches it to the reservation. buildFakeHotelProduct is the entry point. It
 * sets product-level fields and then calls the private fillers in a fixed order: room and price,
 * hotel card data, cancellation policy, additional services, taxes and statistical data. The order
 * matters because the full cancellation charge sums the room equivalent prices, and the tax step
 * later lowers the first room's prices by the included taxes. fillProductFromCancellationPolicy is
 * public and can also be applied on its own.
 */
package com.evtavan.xtrip.server.hotels2.ibus.helpers;

import com.evtavan.xtrip.common.hotels2.model.CancellablePolicy;
import com.evtavan.xtrip.common.hotels2.model.CancellationChargeHolder;
import com.evtavan.xtrip.common.hotels2.model.CancellationPolicy;
import com.evtavan.xtrip.common.hotels2.model.Facility;
import com.evtavan.xtrip.common.hotels2.model.HotelCard;
import com.evtavan.xtrip.common.hotels2.model.HotelOffer;
import com.evtavan.xtrip.common.hotels2.model.HotelsStayPolicy;
import com.evtavan.xtrip.common.hotels2.model.ProviderVatInfo;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.TravellerCostCodes;
import com.evtavan.xtrip.common.model.booking.xtriphotels.CancellationCharge;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductTax;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Location;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Room;
import com.evtavan.xtrip.common.model.booking.xtriphotels.TaxInfo;
import com.evtavan.xtrip.common.model.booking.xtriphotels.service.HotelsStayType;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CancellationChargeHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.RateMoney;
import com.evtavan.xtrip.common.util.BooleanUtil;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FakeHotelProductHelper {

    /**
     * Returns a product already registered in the reservation. Null travellersCostCodes leaves the
     * statistical data null, and a room whose price currency differs from the offer currency makes
     * setPrice throw.
     */
    public static HotelProduct buildFakeHotelProduct(HotelOffer offer, Reservation reservation, HotelCard hotelCard, SalesContext salesContext,
                                                     Map<Traveller, List<CostCode>> travellersCostCodes) {
        HotelProduct product = new HotelProduct();
        // The product is added to the reservation before it is filled, so the reservation already
        // holds it if a later step throws.
        BookingHelper.addProduct(reservation, product);
        // The same instant is the issue date and the start date of the full cancellation charge
        // built for non-cancellable policies.
        Date issueDate = new Date();
        product.setIssueDate(issueDate);
        // This local currency, not the product field that setPrice may fill in later, is passed to
        // the cancellation step. When the offer yields no currency, a full charge therefore falls
        // back to a 100% rate.
        String gdsCurrency = HotelsHelper.getCurrency(offer);
        product.setGdsCurrency(gdsCurrency);
        product.setStatus(ProductStatus.BOOKING);
        product.setProvider(offer.getProvider());
        product.setProviderHotelCode(offer.getProviderHotelCode());
        product.setSubProvider(offer.getSubProvider());
        product.setGdsSubProvider(offer.getVendor());
        product.setClientTariffCode(offer.getClientTariffCode());
        product.setBlankOwnerCode(offer.getBlankOwnerCode());
        product.setVendorContract(offer.getContract());
        product.setTripartiteAgreement(offer.isTripartiteContract());
        HotelProductHelper.setAgency(product, salesContext.getAgency());
        HotelProductHelper.setSubagency(product, salesContext.getSubagency());
        product.setSalesPoint(salesContext.getSalesPoint());
        product.setCashier(salesContext.getAgent());
        // Provider and sub-provider must already be set, because the supplier and the blank owner
        // below are looked up from them.
        HotelProductHelper.setSupplier(product, HotelProductHelper.getSupplierFor(product.getProvider(), product.getSubProvider()));
        product.setBlankOwnerRef(HotelProductHelper.getBlankOwnerFor(product.getBlankOwnerCode(), product.getSubProvider()));
        HotelProductHelper.setOnHold(product, true);
        // Essential info is attached only when the offer has some, and then as a single default
        // entry.
        if (!offer.getEssentialInfo().isEmpty()) {
            product.getEssentialInfoData().add(HotelProductHelper.getDefaultEssentialInfoData(offer.getEssentialInfo()));
        }
        // isCotsGuaranteed returns false for every offer, so each product built here carries
        // false.
        product.setCotsGuaranteed(isCotsGuaranteed(offer));
        product.setTicketType(HotelsHelper.getTicketType(offer.getAvailability()));
        // Must run before the cancellation step, because fullCharge sums prices from the rooms
        // created here.
        fillRoom(product, offer);
        fillProductFromHotelCard(product, hotelCard);
        fillProductFromCancellationPolicy(product, offer.getCancellationPolicy(), issueDate, gdsCurrency);
        // The list is cleared before copying, so it holds exactly the offer's services and nothing
        // added earlier.
        product.getAdditionalServices().clear();
        product.getAdditionalServices().addAll(offer.getAdditionalServices());
        // Runs after the cancellation charges are built, so a full charge uses the room price
        // before included taxes are subtracted.
        fillTaxes(product, offer.getTaxInfoList());
        product.setStatisticalData(buildStatisticalData(travellersCostCodes));
        return product;
    }

    private static boolean isCotsGuaranteed(HotelOffer offer) {
        return false;
    }

    /**
     * Creates exactly one room per offer, appends it to the product, and copies stay dates, times,
     * prices, VAT, travellers and meal from the offer. Its people count is the size of the offer's
     * traveller list.
     */
    private static void fillRoom(HotelProduct product, HotelOffer offer) {
        Room room = new Room();
        product.getRooms().add(room);
        room.setId(offer.getId());
        room.setNumberOfPeople(offer.getRoomInfo().getTravellers().size());
        room.setHotelCardNumber(offer.getHotelCardNumber());
        room.setRateType(offer.getRateType());
        room.setAdditionalInfo(offer.getAdditionalInfo());
        room.setCheckInDate(MiscUtil.toDate(offer.getStayPolicy().getCheckInDate()));
        room.setCheckOutDate(MiscUtil.toDate(offer.getStayPolicy().getCheckOutDate()));
        room.setCheckInTime(HotelsBaseHelper.localTime2Integer(offer.getStayPolicy().getCheckInTime()));
        room.setCheckOutTime(HotelsBaseHelper.localTime2Integer(offer.getStayPolicy().getCheckOutTime()));
        room.setStandardCheckInTime(HotelsBaseHelper.localTime2Integer(offer.getStayPolicy().getStandardCheckInTime()));
        room.setStandardCheckOutTime(HotelsBaseHelper.localTime2Integer(offer.getStayPolicy().getStandardCheckOutTime()));
        // Without a base price the room keeps no base or equivalent price, and the GDS currency
        // stays as the offer gave it.
        if (offer.getBasePrice() != null)
            setPrice(product, room, offer.getBasePrice());
        // For a default stay this is a per-night rate worked out from the dates. For other stay
        // types it is the whole base price.
        Money baseRate = getBaseRate(offer);
        if (baseRate != null)
            room.setBaseRate(baseRate);
        room.setRackRate(MoneyHelper.getEquivalentAmount(offer.getRackRate()));
        setRoomVatInfo(room, offer.getProviderVatInfo());
        // The hotel commission is set on the product, not on the room, even though it is read from
        // the offer here.
        HotelsHelper.setHotelCommission(product, offer.getHotelCommission());
        room.setRoomName(offer.getRoomName());
        setTravellers(room, product, offer.getRoomInfo().getTravellers());
        room.setAvailability(offer.getAvailability());
        room.setMeal(HotelsHelper.buildMeal(offer.getMealIncluded()));
    }

    /**
     * A null policy changes nothing. A CancellablePolicy copies its charges and free-cancellation
     * term. Any other policy type marks the product non-cancellable and adds one full charge from
     * issueDate. In the two non-null cases the policy text is copied as well.
     */
    public static void fillProductFromCancellationPolicy(HotelProduct product, CancellationPolicy cancellationPolicy, Date issueDate,
                                                         String equivalentCurrency) {
        if (cancellationPolicy != null) {
            if (cancellationPolicy instanceof CancellablePolicy) {
                // Boxed explicitly, so the field is set to a non-null Boolean in both cases.
                product.setCancellableNow(((CancellablePolicy) cancellationPolicy).isCancellableNow() ? Boolean.TRUE : Boolean.FALSE);
                CancellablePolicy cancellablePolicy = (CancellablePolicy) cancellationPolicy;
                CancellationChargeHolder chargesHolder = cancellablePolicy.getCancellationChargesHolder();
                if (chargesHolder != null) {
                    boolean isCancellable = false;
                    for (CancellationCharge charge : chargesHolder.getCancellationCharges()) {
                        // A charge counts toward cancellability unless notAvailableViaAPI is true,
                        // and null counts as available. The loop still adds every charge after the
                        // flag turns true.
                        isCancellable = isCancellable || !BooleanUtil.nullAsFalse(charge.getNotAvailableViaAPI());
                        product.getCancellationCharges().add(charge);
                    }
                    // Example: two charges both marked notAvailableViaAPI=true and no free term
                    // give false. The same charges with a free term give true.
                    product.setCancellable(isCancellable || chargesHolder.getFreeCancellationTerm() != null);
                    product.setFreeCancellationTerm(chargesHolder.getFreeCancellationTerm());
                } else {
                    // A cancellable policy without a charges holder is treated as cancellable with
                    // no charges.
                    product.setCancellable(true);
                }
            } else {
                product.setCancellable(false);
                product.getCancellationCharges().add(fullCharge(product, issueDate, equivalentCurrency));
            }
            product.setCancellationPolicyText(cancellationPolicy.getText());
        }
    }

    /**
     * Builds one charge starting at issueDate. When a currency is known, the penalty is the total
     * equivalent price of all rooms, and VAT is included if the product says so. Otherwise the
     * penalty is an empty RateMoney with rate 100 and text "100%". Example: rooms at 80 and 40 in
     * a known currency give a penalty built from 120.
     */
    private static CancellationCharge fullCharge(HotelProduct hp, Date issueDate, String equivCurrCode) {
        CancellationCharge result = new CancellationCharge();
        result.setStartDate(issueDate);
        RateMoney allRateMoney = null;
        if (equivCurrCode != null) {
            BigDecimal total = BigDecimal.ZERO;
            // A room with no equivalent price goes to MiscUtil.sum along with the rest. A product
            // with no rooms keeps the total at zero.
            for (Room room : hp.getRooms())
                total = MiscUtil.sum(total, room.getEquivalentPrice());
            Money allMoney = MoneyHelper.moneyOrNull(total, equivCurrCode);
            if (allMoney != null) {
                CancellationChargeHelper.fillCancellationCharge(result, allMoney, equivCurrCode, HotelProductHelper.includeVat(hp));
                allRateMoney = result.getPenalty();
                result.setPolicyText(allRateMoney.toString());
            }
        }
        // Reached when no currency was given or no money could be built. The fresh penalty is
        // stored on the charge so the rate below ends up on it.
        if (allRateMoney == null) {
            allRateMoney = new RateMoney();
            result.setPenalty(allRateMoney);
        }
        // This also covers a filled charge whose penalty carries no money, so the charge never
        // leaves without an amount or a rate.
        if (allRateMoney.getMoney() == null) {
            allRateMoney.setRate(100.0);
            result.setPolicyText("100%");
        }
        result.setWithTime(true);
        return result;
    }

    /**
     * Copies identity, stars and description from the hotel card. Location is set only when both
     * coordinates exist, and address fields only when an address exists. Captions from the
     * facilities and the base facilities both go into the one product facility collection,
     * facilities first, with null captions dropped.
     */
    private static void fillProductFromHotelCard(HotelProduct product, HotelCard hotelCard) {
        product.setHotelPropertyId(hotelCard.getNumber());
        product.setHotelName(hotelCard.getName());
        product.setHotelType(hotelCard.getHotelType());
        product.setHotelStars(hotelCard.getHotelStars());
        product.setDescription(hotelCard.getDescription());
        if (hotelCard.getLatitude() != null && hotelCard.getLongitude() != null) {
            Location loc = new Location();
            loc.setLatitude(hotelCard.getLatitude());
            loc.setLongitude(hotelCard.getLongitude());
            product.setLoc(loc);
        }

        if (hotelCard.getAddress() != null) {
            Address address = hotelCard.getAddress();
            product.setHotelAddress(L10nStringHelper.getValue(address.getAddress()));
            product.setHotelLocation(address.getCity());
            product.setHotelCountry(address.getCountry());
        }
        product.setHotelFax(HotelsHelper.getFax(hotelCard.getContacts()));
        product.setHotelPhone(HotelsHelper.getPhone(hotelCard.getContacts()));
        hotelCard.getFacilities()
                .stream()
                .map(Facility::getCaption)
                .filter(Objects::nonNull)
                .forEach(facility -> product.getFacilities().add(facility));
        hotelCard.getBaseFacilities()
                .stream()
                .map(Facility::getCaption)
                .filter(Objects::nonNull)
                .forEach(facility -> product.getFacilities().add(facility));
    }

    /**
     * Stores the base price on the room. If the product has no GDS currency yet, the price's
     * currency becomes it. Otherwise the two must match, or a developer Xeption is thrown: a GDS
     * currency of EUR with a USD price throws.
     */
    private static void setPrice(HotelProduct product, Room room, Money basePrice) {
        room.setBasePrice(basePrice);
        String gdsCurrency = product.getGdsCurrency();
        if (gdsCurrency == null) {
            product.setGdsCurrency(basePrice.getCurrency());
        } else {
            if (!MoneyHelper.currencyMatches(gdsCurrency, basePrice)) {
                throw Xeption.forDeveloper(String.format("Room price currency (%s) doesn't match reservation system currency (%s)",
                        basePrice.getCurrency(), gdsCurrency));
            }
        }
        // With the currencies matching, the equivalent price is the base price value as it is,
        // with no conversion.
        room.setEquivalentPrice(basePrice.getValue());
    }

    /**
     * Assumes a non-null stay policy only in the guard. fillRoom has already read stay dates, so
     * the null branch matters only when this is called on its own.
     */
    private static Money getBaseRate(HotelOffer offer) {
        HotelsStayPolicy stayPolicy = offer.getStayPolicy();
        return stayPolicy != null && HotelsStayType.DEFAULT.equals(stayPolicy.getType())
                ?
                HotelProductHelper.calculateRawPriceRatePerNight(stayPolicy.getCheckInDate(), stayPolicy.getCheckOutDate(), offer.getBasePrice())
                :
                offer.getBasePrice();
    }

    /**
     * The VAT amount is stored both as the VAT amount and as the equivalent VAT price, since room
     * prices are kept in the GDS currency here.
     */
    private static void setRoomVatInfo(Room room, ProviderVatInfo providerVatInfo) {
        room.setVat(providerVatInfo.getIncluded());
        room.setVatAmount(providerVatInfo.getAmount());
        room.setEquivalentVatPrice(providerVatInfo.getAmount());
        room.setEquivVatRate(providerVatInfo.getRate());
    }

    /**
     * Each traveller is added to the product and its uid to the room, in list order, which ties
     * the room to its occupants.
     */
    private static void setTravellers(Room room, HotelProduct product, List<Traveller> travellers) {
        for (Traveller traveller : travellers) {
            product.getTravellers().add(traveller);
            room.getRoomTravellersUids().add(traveller.getUid());
        }
    }

    /**
     * Records only the taxes marked as included in the tariff, and subtracts their summed amounts
     * from the first room's base and equivalent prices. Example: a base price of 120 with included
     * taxes of 15 and 5 becomes 100. Taxes that are not included are skipped entirely.
     */
    private static void fillTaxes(HotelProduct product, List<TaxInfo> taxInfoList) {
        BigDecimal sum = BigDecimal.ZERO;
        for (TaxInfo taxInfo : taxInfoList) {
            if (!taxInfo.isIncludedInTariff())
                continue;
            HotelProductTax tax = new HotelProductTax();
            tax.setCode(taxInfo.getName());
            tax.setAmount(taxInfo.getAmount());
            // A tax with no amount is still recorded, but without an equivalent amount, and it
            // adds nothing to the sum.
            if (tax.getAmount() != null) {
                BigDecimal amount = tax.getAmount().getValue();
                tax.setEquivalentAmount(amount);
                sum = sum.add(amount);
            }
            product.getTaxes().add(tax);
        }
        // A zero sum, including the case with no included taxes, leaves the room prices as they
        // are.
        if (BigDecimal.ZERO.compareTo(sum) != 0) {
            // Relies on fillRoom having added one room at index 0.
            Room room = product.getRooms().get(0);
            if (room.getBasePrice() != null) {
                room.setBasePrice(MoneyHelper.buildMoney(room.getBasePrice().getValue().subtract(sum), room.getBasePrice().getCurrency()));
            }
            if (room.getEquivalentPrice() != null) {
                room.setEquivalentPrice(room.getEquivalentPrice().subtract(sum));
            }
        }
    }

    /**
     * Makes one TravellerCostCodes entry per map entry, in the map's iteration order. A null map
     * gives a null result, and an empty map gives empty statistical data.
     */
    private static StatisticalData buildStatisticalData(Map<Traveller, List<CostCode>> travellersCostCodes) {
        if (travellersCostCodes == null) {
            return null;
        }

        final StatisticalData result = new StatisticalData();
        travellersCostCodes.forEach((tr, costCodes) -> {
            TravellerCostCodes tcc = new TravellerCostCodes();
            tcc.setTraveller(tr);
            tcc.getCostCodes().addAll(costCodes);
            result.getTravellerCostCodes().add(tcc);
        });
        return result;
    }
}
