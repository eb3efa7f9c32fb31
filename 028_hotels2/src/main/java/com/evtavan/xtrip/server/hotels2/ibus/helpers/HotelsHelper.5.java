package com.evtavan.xtrip.server.hotels2.ibus.helpers;
import com.evtavan.hotels.web.ws.HotelOffer;
import com.evtavan.hotels.web.ws.Money;
import com.evtavan.hotels.web.ws.PricingItem;
import com.evtavan.hotels.web.ws.ReservationItem;
import com.evtavan.hotels.web.ws.ReservationResult;
import com.evtavan.xtrip.common.hotels2.model.Facility;
import com.evtavan.xtrip.common.hotels2.model.HotelCard;
import com.evtavan.xtrip.common.hotels2.model.HotelsStayPolicy;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelSubProvider;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Location;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Room;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.helpers.vat.hotel.HotelProductVatFiller;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.CalculatedStatisticType;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.statistic.helpers.CommonStatisticsHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.math.BigDecimal;
import java.time.LocalTime;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;

public class HotelsHelper {

    /**
     * Формирование продукта для гостиничного предложения
     * @param hotelCard Данные отеля
     * @param offer Предложение от гостиницы
     * @param salesContext Данные контекста
     * @param messages Сообщения
     * @return Продукт для конкретного гостиничного предложения
     */
    private static HotelProduct buildProposalHotelProduct(HotelCard hotelCard,
                                                          com.evtavan.xtrip.common.hotels2.model.HotelOffer offer,
                                                          SalesContext salesContext,
                                                          Consumer<Message> messages) {
        HotelProduct hp = createHotelProduct(salesContext);
        Date issueDate = new Date();
        hp.setIssueDate(issueDate);
        HotelProductHelper.setOnHold(hp, true);
        HotelProvider provider = offer.getProvider();
        DictionaryReference<HotelSubProvider> subProvider = offer.getSubProvider();
        hp.setProvider(provider);
        hp.setSubProvider(subProvider);
        hp.setGdsSubProvider(offer.getVendor());
        hp.setBlankOwnerCode(offer.getBlankOwnerCode());
        // For INTERNAL offers the contract's supplier is used both as the supplier and as the
        // blank owner. This requires the offer's contract reference to resolve.
        if (provider == HotelProvider.INTERNAL) {
            EntityContainer<Contract> contractCtr = EntityStorage.get().resolve(offer.getContract());
            hp.setVendorContract(contractCtr.toReference());
            Contract contract = contractCtr.getEntity();
            EntityReference<Organization> supplier = contract.getSupplier();
            HotelProductHelper.setSupplier(hp, supplier);
            hp.setBlankOwnerRef(supplier);
        } else {    // так получим контрагента и бланк
            // Other providers derive the supplier and blank owner from the provider, the
            // sub-provider and the offer's blank owner code.
            HotelProductHelper.setSupplier(hp, HotelProductHelper.getSupplierFor(provider, subProvider));
            hp.setBlankOwnerRef(HotelProductHelper.getBlankOwnerFor(hp.getBlankOwnerCode(), subProvider));
        }
        String gdsCurrency = getCurrency(offer);
        hp.setGdsCurrency(gdsCurrency);
        // A hotel not free for sale is marked as bookable by request only.
        hp.setHotelByRequest(!offer.isFreeForSale());
        hp.setCancellationPolicyCostsMayChange(offer.isCancellationPolicyCostsMayChange());
        hp.setTicketType(getTicketType(offer.getAvailability()));
        hp.setGuaranteeType(getGuaranteeType(offer.getAvailability()));
        hp.setRoomCount(offer.getRoomsNumber());
        hp.setCommentAllowed(offer.isCommentAllowed());
        hp.setTripartiteAgreement(offer.isTripartiteContract());
        hp.setClientTariffCode(offer.getClientTariffCode());
        addEssentialInfo(offer.getEssentialInfoList(), hp.getEssentialInfoData());
        // The provider VAT info is read without a null check here and in updateRoom.
        Boolean vatIncluded = offer.getProviderVatInfo().getIncluded();
        com.evtavan.xtrip.common.model.system.Money totalPrice;
        // When per-night breakdowns exist, their sum is the total, for example 100 + 120 = 220.
        // Breakdowns with a null value are skipped. The currency comes from the first breakdown,
        // even if that currency is null.
        if (CollectionUtil.isNotEmpty(offer.getBreakdowns())) {
            BigDecimal amount = offer.getBreakdowns().stream()
                    .map(com.evtavan.xtrip.common.model.system.Money::getValue)
                    .filter(Objects::nonNull)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            String currency = offer.getBreakdowns().stream()
                    .map(com.evtavan.xtrip.common.model.system.Money::getCurrency)
                    .findFirst().orElse(null);
            totalPrice = MoneyHelper.buildMoney(amount, currency);
        } else {
            // With no breakdowns the total is the base price, which may be null. A null total
            // skips all room pricing in updateRoom.
            totalPrice = offer.getBasePrice();
        }
        // The hotel card number is preferred; the offer's card number is used only when the card
        // has none.
        hp.setHotelPropertyId(hotelCard.getNumber() != null ? hotelCard.getNumber() : offer.getHotelCardNumber());
        hp.setProviderHotelCode(offer.getProviderHotelCode());
        hp.setHotelName(hotelCard.getName());
        hp.setHotelType(hotelCard.getHotelType());
        hp.setHotelStars(hotelCard.getHotelStars());
        hp.setDescription(TextUtil.trim(hotelCard.getDescription()));
        hp.setHotelResolved(hotelCard.getHotelResolved());
        Address address = hotelCard.getAddress();
        if (address != null) {
            hp.setHotelLocation(address.getCity());
            hp.setHotelCountry(address.getCountry());
            hp.setHotelAddress(address.getAddress().toString());
        }
        if (hotelCard.getLatitude() != null && hotelCard.getLongitude() != null) {
            Location loc = new Location();
            loc.setLatitude(hotelCard.getLatitude());
            loc.setLongitude(hotelCard.getLongitude());
            hp.setLoc(loc);
        }

        List<Communication> communications = hotelCard.getContacts();
        hp.setHotelFax(getFax(communications));
        hp.setHotelEmail(getEmail(communications));
        String phone = getPhone(communications);
        // A missing phone does not stop building the product; it only adds a warning message.
        if (TextUtil.nonBlank(phone)) {
            hp.setHotelPhone(phone);
        } else {
            messages.accept(SystemHelper.createMessage(MessageType.WARNING, "HOTELS2_MISSING_HOTEL_PHONE_IN_PRODUCT", new Object[]{hp.getSystemNumber()}));
        }
        hotelCard.getBaseFacilities().stream()
                .map(Facility::getCaption)
                .filter(TextUtil::nonBlank)
                .forEach(hp.getBaseFacilities()::add);

        hotelCard.getFacilities().stream()
                .map(Facility::getCaption)
                .filter(TextUtil::nonBlank)
                .forEach(hp.getFacilities()::add);


        // The commission is computed from the total price, so it follows the breakdown sum when
        // breakdowns exist.
        setHotelCommission(hp, offer.getHotelCommission(), totalPrice);
        // Index 0 always exists because createHotelProduct adds exactly one room.
        Room room = hp.getRooms().get(0);
        setTravellers(hp, room, null, offer);
        updateRoom(hotelCard, offer, messages, issueDate, vatIncluded, totalPrice, room);

        fillCancellationPolicy(hp, offer.getCancellationPolicy());
        hp.getAdditionalServices().addAll(offer.getAdditionalServices());

        // Taxes are applied to the product before the offer's tax list is copied into it, and VAT
        // and forms of payment are recalculated only after all prices, taxes and services are
        // filled.
        updateTaxes(hp, offer.getTaxInfoList());
        hp.getTaxInfoList().addAll(offer.getTaxInfoList());

        HotelProductVatFiller.updateVat(hp);

        HotelProductHelper.updateFops(hp);
        return hp;
    }

    /**
     * Получение валюты из предложения
     * @param offer Предложение
     * @return Строка с валютой
     */
    public static String getCurrency(com.evtavan.xtrip.common.hotels2.model.HotelOffer offer) {
        com.evtavan.xtrip.common.model.system.Money basePrice = offer.getBasePrice();
        return basePrice != null ? basePrice.getCurrency() : null;
    }

    /**
     * Заполнение данных номера по предложению
     * @param hotelCard Данные отеля
     * @param offer Предложение от гостиницы
     * @param messages Сообщения
     * @param issueDate Дата оформления
     * @param vatIncluded Признак включения НДС
     * @param totalPrice Итоговая цена
     * @param room Номер
     */
    private static void updateRoom(HotelCard hotelCard, com.evtavan.xtrip.common.hotels2.model.HotelOffer offer,
                                   Consumer<Message> messages, Date issueDate, Boolean vatIncluded,
                                   com.evtavan.xtrip.common.model.system.Money totalPrice, Room room) {
        room.setId(offer.getId());
        room.setSignature(offer.getSearchOfferId());
        room.setNumberOfPeople(offer.getRoomInfo().getTravellers().size());
        room.setOfferToken(offer.getOfferToken());
        room.setHotelCardNumber(offer.getHotelCardNumber());
        room.setRateType(offer.getRateType());
        room.setAdditionalInfo(offer.getAdditionalInfo());
        room.getRequestedByRemark().addAll(offer.getRequestedByRemark());

        HotelsStayPolicy stayPolicy = offer.getStayPolicy();
        LocalTime checkInTime = stayPolicy != null ? stayPolicy.getCheckInTime() : null;
        LocalTime checkOutTime = stayPolicy != null ? stayPolicy.getCheckOutTime() : null;
        LocalTime standardCheckInTime = stayPolicy != null ? stayPolicy.getStandardCheckInTime() : null;
        LocalTime standardCheckOutTime = stayPolicy != null ? stayPolicy.getStandardCheckOutTime() : null;
        // The stay policy's date is used when present. Otherwise the date is built from the
        // check-in time, which is null when there is no stay policy.
        room.setCheckInDate(Optional.ofNullable(offer.getStayPolicy())
                .map(HotelsStayPolicy::getCheckInDate)
                .map(MiscUtil::toDate)
                .orElseGet(() -> MiscUtil.toDate(checkInTime)));
        room.setCheckOutDate(Optional.ofNullable(offer.getStayPolicy())
                .map(HotelsStayPolicy::getCheckOutDate)
                .map(MiscUtil::toDate)
                .orElseGet(() -> MiscUtil.toDate(checkOutTime)));
        // The time fallback order is the offer's actual time, then the offer's standard time, then
        // the hotel card's time below.
        room.setCheckInTime(checkInTime != null ? HotelsBaseHelper.localTime2Integer(checkInTime) :
                HotelsBaseHelper.localTime2Integer(standardCheckInTime));
        room.setCheckOutTime(checkOutTime != null ? HotelsBaseHelper.localTime2Integer(checkOutTime) :
                HotelsBaseHelper.localTime2Integer(standardCheckOutTime));
        room.setStandardCheckInTime(HotelsBaseHelper.localTime2Integer(standardCheckInTime));
        room.setStandardCheckOutTime(HotelsBaseHelper.localTime2Integer(standardCheckOutTime));

        // These steps fill only what the offer left empty, so the hotel card never overrides offer
        // data.
        if (room.getCheckInTime() == null) {
            room.setCheckInTime(HotelsBaseHelper.localTime2Integer(hotelCard.getCheckInTime()));
        }
        if (room.getCheckOutTime() == null) {
            room.setCheckOutTime(HotelsBaseHelper.localTime2Integer(hotelCard.getCheckOutTime()));
        }
        if (room.getStandardCheckInTime() == null) {
            room.setStandardCheckInTime(HotelsBaseHelper.localTime2Integer(hotelCard.getCheckInTime()));
        }
        if (room.getStandardCheckOutTime() == null) {
            room.setStandardCheckOutTime(HotelsBaseHelper.localTime2Integer(hotelCard.getCheckOutTime()));
        }

        // All room prices and VAT fields are set only when a total is known.
        if (totalPrice != null) {
            room.setBasePrice(totalPrice);
            room.setEquivalentPrice(totalPrice.getValue());
            room.setVat(vatIncluded);
            room.setVatAmount(offer.getProviderVatInfo().getAmount());
            room.setEquivalentVatPrice(offer.getProviderVatInfo().getAmount());
            room.setEquivVatRate(offer.getProviderVatInfo().getRate());
            fillDailyRates(room, offer.getBreakdowns());
        }
        if (stayPolicy != null) {
            // The per-night rate is computed from the base price rather than the breakdown total,
            // and only when there is a stay policy.
            room.setBaseRate(HotelProductHelper.calculateRawPriceRatePerNight(stayPolicy.getCheckInDate(), stayPolicy.getCheckOutDate(), offer.getBasePrice()));
        }
        if (offer.getRackRate() != null) {
            room.setRackRate(offer.getRackRate().getValue());
        }
        // An existing room name is kept; the offer's name fills it only when it is blank.
        if (TextUtil.isBlank(room.getRoomName())) {
            room.setRoomName(offer.getRoomName());
        }
        room.setRoomSize(offer.getRoomSize());
        room.setMeal(buildMeal(offer.getMealIncluded()));
        room.setAvailability(offer.getAvailability());
    }

    /**
     * Получение информации о продукте на основе бронирования предложения
     * @param item Позиция бронирования
     * @param reservationResult Результат бронирования
     * @param pricingItem Данные о цене
     * @param originalOffer Оригинальное предложение
     * @param salesContext Данные контекста
     * @param messages Сообщения
     * @return Продукт с информацией об отеле
     */
    private static HotelProduct buildHotelProduct(ReservationItem item, ReservationResult reservationResult,
                                                  PricingItem pricingItem,
                                                  com.evtavan.xtrip.common.hotels2.model.HotelOffer originalOffer,
                                                  SalesContext salesContext,
                                                  Consumer<Message> messages) {
        HotelProduct hp = createHotelProduct(salesContext);
        // The standard times stay null when there is no original offer or it has no stay policy.
        LocalTime standardCheckInTime = null, standardCheckOutTime = null;
        if (originalOffer != null && originalOffer.getStayPolicy() != null) {
            standardCheckInTime = originalOffer.getStayPolicy().getStandardCheckInTime();
            standardCheckOutTime = originalOffer.getStayPolicy().getStandardCheckOutTime();
        }
        updateReservedHotelProduct(hp, item, reservationResult, pricingItem, standardCheckInTime, standardCheckOutTime, originalOffer, messages);
        Room room = hp.getRooms().get(0);
        setTravellers(hp, room, item, originalOffer);

        // The statistics and vendor come only from the original offer, so a product rebuilt
        // without it has neither.
        if (originalOffer != null) {
            if (originalOffer.getMinClientPrice() != null &&
                    CommonStatisticsHelper.isCalculatedStatisticRequired(salesContext.getClient(), CalculatedStatisticType.MIN_PRICE_HOTEL)) {
                // Statistical data is created only when at least one required statistic has a
                // value, so it can remain null.
                if (hp.getStatisticalData() == null) {
                    hp.setStatisticalData(new StatisticalData());
                }
                hp.getStatisticalData().setMinPriceHotel(originalOffer.getMinClientPrice());
            }
            if (originalOffer.getMinClientPriceByNight() != null &&
                    CommonStatisticsHelper.isCalculatedStatisticRequired(salesContext.getClient(), CalculatedStatisticType.MIN_PRICE_PER_ROOM)) {
                if (hp.getStatisticalData() == null) {
                    hp.setStatisticalData(new StatisticalData());
                }
                hp.getStatisticalData().setMinPricePerRoom(originalOffer.getMinClientPriceByNight().doubleValue());
            }
            if (originalOffer.getRackRate() != null &&
                    CommonStatisticsHelper.isCalculatedStatisticRequired(salesContext.getClient(), CalculatedStatisticType.RACK_RATE_PRICE)) {
                if (hp.getStatisticalData() == null) {
                    hp.setStatisticalData(new StatisticalData());
                }
                hp.getStatisticalData().setRackRatePrice(originalOffer.getRackRate().getValue());
            }
            // The offer's vendor replaces any sub-provider that the reservation update set.
            hp.setGdsSubProvider(originalOffer.getVendor());
        }

        HotelProductHelper.updateFops(hp);
        return hp;
    }

    /**
     * Создание пустого продукта
     * @param salesContext Данные контекста
     * @return Пустой продукт
     */
    public static HotelProduct createHotelProduct(SalesContext salesContext) {
        // Every new product starts with one empty room. Callers rely on this and read index 0
        // without checking.
        HotelProduct hp = new HotelProduct();
        HotelProductHelper.setAgency(hp, salesContext.getAgency());
        HotelProductHelper.setSubagency(hp, salesContext.getSubagency());
        hp.setSalesPoint(salesContext.getSalesPoint());
        hp.setCashier(salesContext.getAgent());
        Room room = new Room();
        hp.getRooms().add(room);
        return hp;
    }

    /**
     * Обновление данных продукта по бронированию предложения
     * @param hp Продукт
     * @param item Позиция бронирования
     * @param reservationResult Результат бронирования
     * @param pricingItem Данные о цене
     * @param standardCheckInTime Стандартное время заезда
     * @param standardCheckOutTime Стандартное время выезда
     * @param originalOffer Оригинальное предложение
     * @param messages Сообщения
     */
    public static void updateReservedHotelProduct(HotelProduct hp, ReservationItem item, ReservationResult reservationResult,
                                                   PricingItem pricingItem, LocalTime standardCheckInTime,
                                                   LocalTime standardCheckOutTime,
                                                   com.evtavan.xtrip.common.hotels2.model.HotelOffer originalOffer,
                                                   Consumer<Message> messages) {
        // The old status and issue date must be read before they are overwritten below. The
        // provider-specific issue-date check at the end compares against them.
        ProductStatus oldStatus = hp.getStatus();
        Date oldIssueDate = hp.getIssueDate();
        hp.setStatus(HotelsBaseHelper.convertToProductStatus(item.getItemStatusInfo()));
        ProductStatus status = hp.getStatus();
        // Only a REJECT status marks the product for forced refund. Any other status clears the
        // flag on every update.
        hp.setForcedRefund(ProductStatus.REJECT == status);
        // The item's creation time wins. The reservation's creation time is a fallback, and the
        // current time is the last resort when neither converts to a date.
        hp.setIssueDate(MiscUtil.guarded(HotelsBaseHelper.toDate(item.getCreatedAt()),
                () -> HotelsBaseHelper.toDate(reservationResult.getCreatedAt())));

        if (hp.getIssueDate() == null) {
            hp.setIssueDate(new Date());
        }

        HotelProductHelper.setOnHold(hp, true);
        // The provider is read after this call, so the issue-date adjustment below uses whatever
        // provider the update has set.
        updateHotelProduct(hp, item, reservationResult, pricingItem, standardCheckInTime, standardCheckOutTime, originalOffer, messages);

        HotelProvider provider = hp.getProvider();
        // For these two providers the issue date can arrive as midnight with no time of day, so a
        // time is restored here instead of keeping 00:00.
        if (HotelProvider.ACADEMSERVICE == provider || HotelProvider.HOTELBOOK == provider) {
            //Дата оформления пришла без времени
            Date issueDate = hp.getIssueDate();
            // Only a date whose time part is exactly midnight is treated as time-less. A real
            // timestamp at 00:00:00.000 is handled the same way.
            if (issueDate != null &&
                    issueDate.getTime() == MiscUtil.clearTime(issueDate).getTime()) {
                // The same status and the same calendar day as the stored issue date means a
                // repeat refresh of an unchanged booking, so the stored time is kept. For example,
                // a stored 14:35 and an incoming midnight on the same day keep 14:35.
                if (oldStatus == status && oldIssueDate != null &&
                        MiscUtil.clearTime(oldIssueDate).getTime() == issueDate.getTime()) {
                    //статус не изменился и дата совпадает с прежней датой оформления - оставляем прежнюю дату со временем
                    hp.setIssueDate(oldIssueDate);
                } else {
                    //если дата оформления - сегодня, проставляем текущее время
                    Date now = new Date();
                    // A past midnight date is left as it is; only today's date gets the current
                    // time.
                    if (MiscUtil.clearTime(now).getTime() == MiscUtil.clearTime(issueDate).getTime()) {
                        hp.setIssueDate(now);
                    }
                }
            }
        }
    }
}
