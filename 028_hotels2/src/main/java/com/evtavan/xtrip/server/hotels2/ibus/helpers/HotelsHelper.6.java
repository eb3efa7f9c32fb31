package com.evtavan.xtrip.server.hotels2.ibus.helpers;
import com.evtavan.hotels.web.ws.CountryData;
import com.evtavan.hotels.web.ws.HotelsMoney;
import com.evtavan.hotels.web.ws.HotelsPayee;
import com.evtavan.hotels.web.ws.LocationData;
import com.evtavan.hotels.web.ws.OfferOptionType;
import com.evtavan.hotels.web.ws.PricingItem;
import com.evtavan.hotels.web.ws.ReservationID;
import com.evtavan.hotels.web.ws.ReservationItem;
import com.evtavan.hotels.web.ws.ReservationResult;
import com.evtavan.hotels.web.ws.RoomSize;
import com.evtavan.hotels.web.ws.TaxInfo;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.midoffice.helper.ReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.DailyRate;
import com.evtavan.xtrip.common.model.booking.xtriphotels.GuaranteeType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductTax;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProviderDictData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelSubProvider;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Penalty;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Room;
import com.evtavan.xtrip.common.model.booking.xtriphotels.service.HotelsServiceAvailability;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.RoomSizeDict;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.helpers.vat.hotel.HotelProductVatFiller;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.EnumUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.math.BigDecimal;
import java.time.LocalTime;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.apache.commons.lang.BooleanUtils;
import org.apache.commons.lang.StringUtils;

public class HotelsHelper {

  public static void updateHotelProduct(HotelProduct hp, ReservationItem item, ReservationResult reservationResult, PricingItem pricingItem,
                                        LocalTime standardCheckInTime, LocalTime standardCheckOutTime, com.evtavan.xtrip.common.hotels2.model.HotelOffer originalOffer, Consumer<Message> messages) {
    fillReservationResultData(hp, reservationResult, item);
    hp.setHotelAggrStatus(HotelsBaseHelper.convertToHotelProductStatus(item.getItemStatusInfo()));
    hp.setProviderStatusInfo(HotelsBaseHelper.convertToProviderStatusInfo(item.getItemStatusInfo()));
    String gdsCurrency = HotelsReservationHelper.getCurrency(item);
    hp.setGdsCurrency(gdsCurrency);
    if (item.getVendorCurrencyRate() != null) {
      hp.setGdsCurrencyRate(item.getVendorCurrencyRate().doubleValue());
    }
    hp.setHotelByRequest(pricingItem != null && !pricingItem.isFreeForSale());
    hp.setCotsGuaranteed(isOptionSetContains(item.getOfferOptionSet(), OfferOptionType.EXTRA_BED_INFANTS));
    hp.setCancellationPolicyCostsMayChange(item.isCancellationPolicyCostsMayChange());
    hp.setSharingBedding(item.isSharingBedding());
    hp.setTicketType(getTicketType(item.getAvailability()));
    hp.setGuaranteeType(getGuaranteeType(item.getAvailability()));
    hp.setTariffType(getTariffType(item.getAvailability()));
    hp.setRoomCount(item.getRoomCount());
    hp.setCommentAllowed(BooleanUtils.isTrue(item.isIsCommentAllowed()));
    hp.setTripartiteAgreement(BooleanUtils.isTrue(item.isIsTripartiteAgreement()));
    hp.setClientTariffCode(item.getClientTariffCode());
    if (item.getSubProvider() != null) {
      hp.setSubProviderId(item.getSubProvider().getProviderId());
    }
    fillEssentialInfoData(hp, originalOffer, item);
    hp.getAdditionalServices().clear();
    hp.getAdditionalServices().addAll(buildAdditionalServices(item.getOptions(), hp.getIssueDate(), true, false, hp.getSystemNumber(), messages));
    // Unlike the other lists, this one is not cleared before adding, so repeated updates add the
    // same services again.
    hp.getNotConfirmedAdditionalServices().addAll(buildAdditionalServices(item.getOptions(), hp.getIssueDate(), false, false, hp.getSystemNumber(), messages));
    hp.getAllOptions().clear();
    hp.getAllOptions().addAll(buildAdditionalServices(item.getOptions(), hp.getIssueDate(), true, true, hp.getSystemNumber(), messages));
    hp.getPenalties().clear();
    com.evtavan.xtrip.common.model.system.Money cancellationPenalty = HotelsBaseHelper.convertMoneyFromGds(item.getCancellationPenalty());
    // A zero or missing cancellation penalty adds no penalty, but existing penalties are still
    // cleared.
    if (cancellationPenalty != null && !MiscUtil.isZero(cancellationPenalty.getValue(), true)) {
      Penalty penalty = PenaltyHelper.createPenalty(cancellationPenalty, gdsCurrency);
      if (penalty != null) {
        hp.getPenalties().add(penalty);
      }
    }
    com.evtavan.hotels.web.ws.HotelCard wsHotelCard = item.getHotelCard();

    Boolean vatIncluded = VatHelper.isVatIncluded(item);

    com.evtavan.xtrip.common.model.system.Money totalPrice;
    // With a daily breakdown, the total is built from the days themselves and the item's own total
    // is ignored. Null day amounts are skipped. The currency is taken from the first day only, so
    // every day is assumed to share it. Days 100 + 100 + 120 give a total of 320.
    if (!item.getPrice().getBreakdown().isEmpty()) {
      // total price is the sum of the daily breakdown
      BigDecimal amount = item.getPrice().getBreakdown().stream()
          .map(HotelsMoney::getAmount)
          .filter(Objects::nonNull)
          .reduce(BigDecimal.ZERO, BigDecimal::add);
      String currency = item.getPrice().getBreakdown().stream()
          .map(HotelsMoney::getCurrency)
          .findFirst().orElse(null);
      totalPrice = MoneyHelper.buildMoney(amount, currency);
    } else {
      totalPrice = HotelsBaseHelper.convertMoneyFromGds(item.getPrice());
    }

    fillHotelCardData(hp, wsHotelCard, messages, item);

    // The commission is set against the pre-tax total, before updateRoom stores it and before
    // updateTaxes reduces the room price.
    setHotelCommission(hp, item.getCommission(), totalPrice);
    // Assumes the product already holds at least one room. Only the first room is updated.
    Room room = hp.getRooms().get(0);
    updateRoom(room, item, wsHotelCard, hp.getSystemNumber(), hp.getIssueDate(), totalPrice, vatIncluded, pricingItem, standardCheckInTime, standardCheckOutTime, hp.getProvider(), messages);
    // Must run after updateRoom, which sets the room's equivalent VAT rate.
    fillCancellationPolicy(hp, item.getCancellationPolicy(), vatIncluded, room.getEquivVatRate());
    // updateTaxes subtracts included taxes from the base and equivalent room prices. It must run
    // after updateRoom has set those prices, or the deduction is lost. It must also run before the
    // VAT filler so VAT sees the net price. Running it twice would deduct the taxes twice.
    updateTaxes(hp, item.getTaxInfoList());
    HotelProductVatFiller.updateVat(hp);

    hp.getTaxInfoList().clear();
    if (item.getTaxInfoList() != null) {
      hp.getTaxInfoList().addAll(buildTaxInfoList(item.getTaxInfoList().getTaxInfo()));
    }
    hp.setComments(item.getRequestItemId());
  }

  // Included taxes are listed separately and subtracted from the room price
  private static void updateTaxes(HotelProduct product, ReservationItem.TaxInfoList taxInfoList) {
    BigDecimal sum = BigDecimal.ZERO;
    product.getTaxes().clear();
    if (taxInfoList != null) {
      for (TaxInfo taxInfo : taxInfoList.getTaxInfo()) {
        // A null "included" flag is treated as not included.
        if (!Boolean.TRUE.equals(taxInfo.isIncluded())) {
          continue;
        }
        HotelProductTax tax = new HotelProductTax();
        tax.setCode(taxInfo.getName());
        tax.setAmount(HotelsBaseHelper.convertMoneyFromGds(taxInfo.getMoney()));
        if (tax.getAmount() != null) {
          BigDecimal amount = tax.getAmount().getValue();
          tax.setEquivalentAmount(amount);
          sum = sum.add(amount);
        }
        product.getTaxes().add(tax);
      }
    }
    // Taxes are collected only when marked included. For example, a 1000 room with an included tax
    // of 50 becomes 950, and the tax is recorded as 50. Taxes with no amount are still listed but
    // deduct nothing.
    if (BigDecimal.ZERO.compareTo(sum) != 0) {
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
   * Same rule as above, for the internal tax model. Here the list must not be null.
   */
  private static void updateTaxes(HotelProduct product, List<com.evtavan.xtrip.common.model.booking.xtriphotels.TaxInfo> taxInfoList) {
    BigDecimal sum = BigDecimal.ZERO;
    product.getTaxes().clear();
    for (com.evtavan.xtrip.common.model.booking.xtriphotels.TaxInfo taxInfo : taxInfoList) {
      if (!taxInfo.isIncludedInTariff()) {
        continue;
      }
      HotelProductTax tax = new HotelProductTax();
      tax.setCode(taxInfo.getName());
      tax.setAmount(taxInfo.getAmount());
      if (tax.getAmount() != null) {
        BigDecimal amount = tax.getAmount().getValue();
        tax.setEquivalentAmount(amount);
        sum = sum.add(amount);
      }
      product.getTaxes().add(tax);
    }
    if (BigDecimal.ZERO.compareTo(sum) != 0) {
      Room room = product.getRooms().get(0);
      if (room.getBasePrice() != null) {
        room.setBasePrice(MoneyHelper.buildMoney(room.getBasePrice().getValue().subtract(sum), room.getBasePrice().getCurrency()));
      }
      if (room.getEquivalentPrice() != null) {
        room.setEquivalentPrice(room.getEquivalentPrice().subtract(sum));
      }
    }

  }

  private static void updateRoom(Room room, ReservationItem item, com.evtavan.hotels.web.ws.HotelCard wsHotelCard, String systemNumber, Date issueDate,
                                 com.evtavan.xtrip.common.model.system.Money totalPrice, Boolean vatIncluded, PricingItem pricingItem, LocalTime defaultCheckInTime, LocalTime defaultCheckOutTime, HotelProvider provider,
                                 Consumer<Message> messages) {
    room.setId(item.getId());
    room.setSignature(item.getRawId());
    room.setAlterId(item.getAlterId());
    if (item.getGuests() != null) {
      room.setNumberOfPeople(item.getGuests().getGuest().size());
    }
    String token = item.getToken();
    // When the item has no token, the offer token from pricing is used instead.
    if (null == token && pricingItem != null) {
      token = pricingItem.getOfferToken();
    }
    room.setOfferToken(token);
    room.setHotelCardNumber(item.getHotelCardNumber());
    room.setUpdateAllowed(item.isIsUpdateAllowed());
    room.setRateType(HotelsBaseHelper.convertRateTypeFromGds(item.getRateType()));
    room.setAdditionalInfo(item.getAdditionalInfo());
    room.getRequestedByRemark().clear();
    fillRequestedByRemark(room, item.getByRemark());
    room.setCheckInDate(HotelsBaseHelper.toDate(item.getCheckInDate()));
    room.setCheckOutDate(HotelsBaseHelper.toDate(item.getCheckOutDate()));
    // Both the configured default and the item's value are passed to MiscUtil.guarded. If neither
    // gives a time, the hotel card times fill the gaps below.
    Integer standardCheckInTime = (Integer) MiscUtil.guarded(HotelsBaseHelper.localTime2Integer(defaultCheckInTime), HotelsBaseHelper.time2Integer(item.getStandardCheckinTime()));
    Integer standardCheckOutTime = (Integer) MiscUtil.guarded(HotelsBaseHelper.localTime2Integer(defaultCheckOutTime), HotelsBaseHelper.time2Integer(item.getStandardCheckoutTime()));
    // The actual check-in and check-out times fall back to the standard times when the item gives
    // none.
    room.setCheckInTime((Integer) MiscUtil.guarded(item.getCheckInTime(), standardCheckInTime));
    room.setCheckOutTime((Integer) MiscUtil.guarded(item.getCheckOutTime(), standardCheckOutTime));
    room.setStandardCheckInTime(standardCheckInTime);
    room.setStandardCheckOutTime(standardCheckOutTime);
    if (wsHotelCard != null) {
      if (room.getCheckInTime() == null) {
        room.setCheckInTime(wsHotelCard.getCheckinTime());
      }
      if (room.getCheckOutTime() == null) {
        room.setCheckOutTime(wsHotelCard.getCheckoutTime());
      }
      if (room.getStandardCheckInTime() == null) {
        room.setStandardCheckInTime(wsHotelCard.getCheckinTime());
      }
      if (room.getStandardCheckOutTime() == null) {
        room.setStandardCheckOutTime(wsHotelCard.getCheckoutTime());
      }
    }
    // Without a total price, the room keeps its previous price, VAT and daily rates.
    if (totalPrice != null) {
      room.setBasePrice(totalPrice);
      room.setEquivalentPrice(totalPrice.getValue());

      room.setVat(vatIncluded);
      BigDecimal vatAmount = VatHelper.getVatAmount(
              room.getEquivalentPrice(),
              item.getVatComponent(),
              item.getVatAmount()
      );
      Double vatRate = VatHelper.getVatRate(
              room.getEquivalentPrice(),
              item.getVatComponent(),
              item.getVatAmount()
      );
      room.setVatAmount(vatAmount);
      room.setEquivalentVatPrice(vatAmount);
      room.setEquivVatRate(vatRate);

      fillDailyRates(room, item.getPrice().getBreakdown().stream()
          .map(h-> MoneyHelper.buildMoney(h.getAmount(), h.getCurrency()))
          .collect(Collectors.toList()));
    }
    room.setBaseRate(getBaseRate(item));
    room.setRackRate(item.getRackRate());
    // A room name that is already set is kept, and the provider's name is used only when it is
    // blank.
    if (TextUtil.isBlank(room.getRoomName())) {
      room.setRoomName(item.getRoomName());
    }
    room.setRoomSize(getRoomSize(item.getRoomSize()));
    room.setMeal(buildMeal(item));
    room.getAvailableOptions().clear();
    fillAvailableOptions(room, item.getOfferOptionSet());
    room.setAvailability(convertAvailabilityFromGds(item.getAvailability()));
  }

  // Consecutive days with the same price are merged into one rate period
  private static void fillDailyRates(Room room, List<com.evtavan.xtrip.common.model.system.Money> breakdowns) {
    if (CollectionUtil.isNotEmpty(breakdowns)) {
      var dailyRates = room.getDailyRates();
      dailyRates.clear();
      // The first rate starts on the check-in date. Each later price is compared with the day
      // before it, not with the first day of the period. Prices 100, 100, 120 from the 1st give
      // [1st–3rd: 100] and [3rd–4th: 120]. End dates are exclusive, so the next period starts on
      // the previous end date.
      dailyRates.add(createDailyRate(breakdowns.get(0), room.getCheckInDate()));
      for (int i = 1; i < breakdowns.size(); i++) {
        var lastDailyRate = CollectionUtil.getLastElement(dailyRates);
        if (MoneyHelper.compare(breakdowns.get(i - 1), breakdowns.get(i)) == 0) {
          lastDailyRate.setEndDate(MiscUtil.addDaysToDate(lastDailyRate.getEndDate(), 1));
        } else {
          dailyRates.add(createDailyRate(breakdowns.get(i), lastDailyRate.getEndDate()));
        }
      }
    }
  }

  private static DailyRate createDailyRate(com.evtavan.xtrip.common.model.system.Money dailyPrice, Date startDate) {
    var dailyRate = new DailyRate();
    dailyRate.setStartDate(startDate);
    dailyRate.setEndDate(MiscUtil.addDaysToDate(startDate, 1));
    dailyRate.setRate(dailyPrice);
    return dailyRate;
  }

  private static void fillReservationResultData(HotelProduct hp, ReservationResult reservationResult, ReservationItem item) {
    if (item.getHotelReference() != null) {
      hp.setProviderHotelCode(item.getHotelReference().getProviderCode());
    }
    hp.setProviderProfileId(reservationResult.getProviderProfileId());
    hp.setUsedPcc(reservationResult.getPcc());
    HotelProvider provider = HotelsBaseHelper.convertProviderFromGds(reservationResult.getProvider());

    // The subprovider is resolved against the converted provider before the supplier and blank
    // owner are derived from both.
    DictionaryReference<HotelSubProvider> subProvider = findSubProvider(provider, item.getSubProvider());
    hp.setProvider(provider);
    hp.setSubProvider(subProvider);

    hp.setBlankOwnerCode(reservationResult.getVendor());

    HotelProductHelper.setSupplier(hp, HotelProductHelper.getSupplierFor(provider, subProvider));

    hp.setBlankOwnerRef(HotelProductHelper.getBlankOwnerFor(hp.getBlankOwnerCode(), subProvider));

    // The reservation id's PCC, when present, overwrites the profile PCC read from the result.
    hp.setSystemNumber(getSystemNumber(reservationResult.getReservationId(), provider));
    if (reservationResult.getReservationId() != null) {
      hp.setPcc(reservationResult.getReservationId().getPcc());
    }

    hp.setCityProviderData(buildDictProviderData(item.getLocationData()));
    hp.setCountryProviderData(buildDictProviderData(item.getCountryData()));
  }

  /**
   * Returns the Russian dictionary name for the size when one exists. Otherwise it returns the
   * enum name of the size code.
   */
  private static String getRoomSize(RoomSize size) {
    if (size == null) {
      return null;
    }
    String sizeCode = EnumUtil.nameOf(size);
    RoomSizeDict roomSize = DictHelper.getRoomSize(sizeCode, false);
    if (roomSize != null) {
      String sizeName = DictHelper.getTranslation(roomSize, LocaleHelper.RU_LOCALE, false);
      if (TextUtil.nonBlank(sizeName)) {
        return sizeName;
      }
    }
    return sizeCode;
  }

  private static HotelProviderDictData buildDictProviderData(LocationData locationData) {
    if (locationData == null) {
      return null;
    }
    HotelProviderDictData result = new HotelProviderDictData();
    result.setSystemCode(locationData.getSystemCode());
    result.setProviderCode(locationData.getProviderCode());
    result.setProviderName(locationData.getProviderName());
    return result;
  }

  private static HotelProviderDictData buildDictProviderData(CountryData countryData) {
    if (countryData == null) {
      return null;
    }
    HotelProviderDictData result = new HotelProviderDictData();
    result.setSystemCode(countryData.getSystemCode());
    result.setProviderCode(countryData.getProviderCode());
    result.setProviderName(countryData.getProviderName());
    return result;
  }


  private static String getSystemNumber(ReservationID reservationId, HotelProvider provider) {
    if (reservationId == null) {
      return null;
    }
    if ("OKTOGO".equals(provider.name())) {
      return reservationId.getPnr();
    } else {
      return reservationId.getReservationNumber();
    }
  }


  // Assigns the next free "<pnr>-<n>" number within the reservation
  public static void updateProductSystemNumber(HotelProduct hp){

    String pnr = ReservationGdsNameInfoHelper.getOnlineRecordLocator(hp.getReservation(), RecordLocatorType.HOTEL_AGGREGATOR_PNR);
    if( null == pnr){
      return;
    }
    String mainPart = pnr+ "-";
    // Only suffixes made entirely of digits count, so "ABC-2" and "ABC-10" give 10, while "ABC-x",
    // "ABC-" and plain "ABC" are skipped. With no match the result is "<pnr>-1". A suffix too long
    // for an int makes Integer.valueOf throw.
    var max = HotelsReservationHelper.getProductsStream(hp.getReservation())
        .map(HotelProduct::getSystemNumber)
        .filter(TextUtil::nonBlank)
        .filter(nmb->nmb.startsWith(mainPart))
        .map(nmb->nmb.substring(mainPart.length()))
        .filter(TextUtil::nonBlank)
        .filter(StringUtils::isNumeric)
        .map(Integer::valueOf)
        .max(Comparator.naturalOrder())
        .orElse(0);

    int currentIndex = max + 1;
    hp.setSystemNumber(mainPart+ currentIndex);
  }


  /**
   * Any payee other than HOTEL, or a missing availability, means an own ticket.
   */
  private static TicketType getTicketType(com.evtavan.hotels.web.ws.HotelsServiceAvailability availability) {
    if (availability != null) {
      if (availability.getPayee() == HotelsPayee.HOTEL) {
        return TicketType.REFERRAL;
      }
    }
    return TicketType.OWN;
  }

  public static TicketType getTicketType(HotelsServiceAvailability availability) {
    if (availability != null) {
      if (availability.getPayee() == com.evtavan.xtrip.common.model.booking.xtriphotels.service.HotelsPayee.HOTEL) {
        return TicketType.REFERRAL;
      }
    }
    return TicketType.OWN;
  }

  /**
   * A credit card guarantee is set only when the hotel is the payee. Otherwise the guarantee is
   * null.
   */
  private static GuaranteeType getGuaranteeType(com.evtavan.hotels.web.ws.HotelsServiceAvailability availability) {
    if (availability != null) {
      if (availability.getPayee() == HotelsPayee.HOTEL) {
        return GuaranteeType.CREDIT_CARD;
      }
    }
    return null;
  }

  private static GuaranteeType getGuaranteeType(HotelsServiceAvailability availability) {
    if (availability != null) {
      if (availability.getPayee() == com.evtavan.xtrip.common.model.booking.xtriphotels.service.HotelsPayee.HOTEL) {
        return GuaranteeType.CREDIT_CARD;
      }
    }
    return null;
  }
}
