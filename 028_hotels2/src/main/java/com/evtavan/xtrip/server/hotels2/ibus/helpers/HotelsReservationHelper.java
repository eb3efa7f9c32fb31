/*
 * Converts hotel booking data between web-service types (guest, commission, priced item) and the
 * booking model (traveller, passport, product commission), and answers questions about the hotel
 * products in a reservation. Products form chains through previous and next references, and a
 * product with no next one counts as final. The "final" notion drives the one-product check used
 * in matching, and the refund check rejects any product that has a next one. Product matching
 * compares room ids, and when ids are missing it falls back to comparing traveller profiles and
 * stay dates. The reservation time limit is derived from the earliest check-in date.
 */
package com.evtavan.xtrip.server.hotels2.ibus.helpers;

import com.evtavan.hotels.web.ws.Commission;
import com.evtavan.hotels.web.ws.Guest;
import com.evtavan.hotels.web.ws.PhoneInfo;
import com.evtavan.hotels.web.ws.PricedItem;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductCommission;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Room;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.BookingStreamHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.PersonalNameImpl;
import com.evtavan.xtrip.common.util.TextUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

@SuppressWarnings("all")
public class HotelsReservationHelper {

    /**
     * Filled once in the static block and not changed afterwards. A provider that is not listed
     * here yields null from getGdsNameFromProvider.
     */
    private final static Map<HotelProvider, GdsName> hotelProviderGdsNameMap = new HashMap<>();

    static {
        hotelProviderGdsNameMap.put(HotelProvider.INTERNAL, GdsName.IBE);
        hotelProviderGdsNameMap.put(HotelProvider.GTA, GdsName.GTA);
        hotelProviderGdsNameMap.put(HotelProvider.TRAVCO, GdsName.TRAVCO);
        hotelProviderGdsNameMap.put(HotelProvider.OKTOGO, GdsName.OKTOGO);
        hotelProviderGdsNameMap.put(HotelProvider.RCR, GdsName.RCR);
        hotelProviderGdsNameMap.put(HotelProvider.HOTELBOOK, GdsName.HOTELBOOK);
        hotelProviderGdsNameMap.put(HotelProvider.A_AND_A, GdsName.A_AND_A);
        hotelProviderGdsNameMap.put(HotelProvider.EXPEDIA, GdsName.EXPEDIA);
        hotelProviderGdsNameMap.put(HotelProvider.HORSE_21, GdsName.HORSE_21);
        hotelProviderGdsNameMap.put(HotelProvider.BRONEVIK, GdsName.BRONEVIK);
        hotelProviderGdsNameMap.put(HotelProvider.OSTROVOK, GdsName.OSTROVOK);
        hotelProviderGdsNameMap.put(HotelProvider.SUSANIN, GdsName.SUSANIN);
        hotelProviderGdsNameMap.put(HotelProvider.SABRE, GdsName.SABRE);
        hotelProviderGdsNameMap.put(HotelProvider.BOOKING, GdsName.BOOKING);
        hotelProviderGdsNameMap.put(HotelProvider.BEDSONLINE, GdsName.BEDSONLINE);
        hotelProviderGdsNameMap.put(HotelProvider.ACADEMSERVICE, GdsName.ACADEMSERVICE);
        hotelProviderGdsNameMap.put(HotelProvider.HOTELSTAR, GdsName.HOTELSTAR);

    }

    public static String getCurrency(PricedItem item) {
        if (item.getPrice() != null) {
            return item.getPrice().getCurrency();
        } else {
            // A missing price is treated as an error, not as an absent currency, so callers never
            // receive null from here.
            throw Xeption.forDeveloper("currency is undefined in the {0} object", item.getClass().getName());
        }
    }

    public static GdsName getGdsNameFromProvider(HotelProvider provider) {
        return hotelProviderGdsNameMap.get(provider);
    }

    public static String getCaption(HotelProduct hp) {
        return hp.getSystemNumber() + "-" + hp.getStatus().toString();
    }

    public static List<Reservation> getReservations(BookingFile booking) {
        return BookingHelper.getReservationsForProduct(booking, HotelProduct.class);
    }

    public static Stream<HotelProduct> getProductsStream(Reservation reservation) {
        return BookingStreamHelper.getProductsStream(reservation, HotelProduct.class);
    }

    public static List<HotelProduct> getProducts(Reservation reservation) {
        return getProductsStream(reservation).collect(Collectors.toList());
    }

    public static List<HotelProduct> getFinalProducts(Reservation reservation) {
        // Keeps only the ends of the previous/next chains, which are the products that have not
        // been superseded.
        return getProductsStream(reservation).filter(hp -> hp.getNextProduct() == null).collect(Collectors.toList());
    }

    public static HotelProduct getFirstProduct(Reservation reservation) {
        // Returns null when the reservation holds no hotel products.
        return getProductsStream(reservation).findFirst().orElse(null);
    }

    public static Room getFirstRoom(HotelProduct product) {
        if (product.getRooms().isEmpty()) {
            return null;
        }
        return product.getRooms().get(0);
    }

    /**
     * Links both directions so a chain can be walked either way. A null on either side leaves both
     * products untouched.
     */
    public static void relateProducts(HotelProduct previous, HotelProduct next) {
        if (previous == null || next == null) {
            return;
        }
        previous.setNextProduct(next);
        next.setPreviousProduct(previous);
    }

    public static HotelProductCommission buildHotelCommission(Commission wsCommission, Money totalPrice) {
        if (wsCommission == null) {
            return null;
        }
        // Passing null as the equivalent amount makes the overload below derive it from the
        // converted amount or from the percentage.
        return buildHotelCommission(HotelsBaseHelper.convertMoneyFromGds(wsCommission.getAmount()), null, wsCommission.getPercentage(), totalPrice);
    }

    /**
     * The equivalent amount is taken from the first source present: the explicit value, then the
     * amount's value, then a percentage of the total. For example, a total of 2000 with 10 percent
     * gives 2000 × 10 / 100 = 200. If none of these is present, it stays unset.
     */
    public static HotelProductCommission buildHotelCommission(Money amount, BigDecimal equivalentAmountParam, BigDecimal percentage, Money totalPrice) {
        HotelProductCommission result = new HotelProductCommission();
        result.setPercentage(percentage);
        result.setAmount(amount);
        if (equivalentAmountParam != null) {
            result.setEquivalentAmount(equivalentAmountParam);
        } else if (amount != null) {
            result.setEquivalentAmount(amount.getValue());
        } else if (totalPrice != null && percentage != null) {
            result.setEquivalentAmount(totalPrice.getValue().multiply(percentage).divide(BigDecimal.valueOf(100)));
        }

        return result;
    }

    /**
     * Rebuilds a copy of an existing commission. The stored equivalent amount wins, and a new one
     * is derived only when it is missing.
     */
    public static HotelProductCommission buildHotelCommission(HotelProductCommission wsCommission, Money totalPrice) {
        if (wsCommission == null) {
            return null;
        }
        return buildHotelCommission(wsCommission.getAmount(), wsCommission.getEquivalentAmount(), wsCommission.getPercentage(), totalPrice);
    }

    /**
     * Replaces the vendor commission. The old commission is always removed first, so a null
     * commission just clears it. A product without a vendor contract relation is left unchanged.
     */
    public static void updateVendorContractRelationCommission(HotelProduct hp, HotelProductCommission hotelCommission) {
        HotelProductContractRelationData vendorContractRelation = HotelProductHelper.getVendorContractRelation(hp);
        if (vendorContractRelation == null)
            return;
        HotelProductHelper.removeVendorCommission(vendorContractRelation);
        if (hotelCommission != null) {
            vendorContractRelation.getCommissions().add(HotelsHelper.toHotelGeneralProductCommission(hotelCommission));
        }
    }

    public static Traveller buildTraveller(Guest wsGuest) {
        Traveller result = new Traveller();
        Passport passport = buildPassport(wsGuest);
        // The traveller's name comes from the passport fields built below, not straight from the
        // guest, so both naming forms of the guest end up the same way.
        String fullName = TextUtil.buildFullName(TextUtil.createName(passport.getFirstName(), null, passport.getLastName()));
        result.setName(TextUtil.isBlank(fullName)?null:fullName);
        result.setBirthday(passport.getBirthday());
        result.setGender(passport.getGender());
        result.setPassport(passport);
        return result;
    }

    public static boolean isChild(Date birthday) {
        Integer fullAge = ProfileHelper.getFullAge(birthday);
        // An unknown age counts as adult.
        return fullAge!=null && HotelsBaseHelper.isChild(fullAge);
    }

    public static DictionaryReference<PassengerType> getPassengerType(boolean isChild) {
        return isChild? DictHelper.getChildPassengerType(): DictHelper.getAdultPassengerType();
    }

    private static boolean isTravellerChild(Traveller traveller) {
        return isChild(traveller.getBirthday());
    }

    public static DictionaryReference<PassengerType> getTravellerPassengerType(Traveller traveller) {
        return getPassengerType(isTravellerChild(traveller));
    }

    /**
     * @param traveller путешественник
     * @return гость
     */
    public static Guest buildGuest(Traveller traveller) {
        // A null traveller gives a null guest, so callers must handle null.
        if(traveller == null) return null;
        Guest guest = new Guest();
        guest.setBirthDate(HotelsBaseHelper.toXMLGregorianCalendar(traveller.getBirthday()));
        if (traveller.getName() != null) {
            PersonalNameImpl personalName = new PersonalNameImpl();
            // The stored single-string name is split back into first and last names for the
            // web-service type.
            TextUtil.splitFullName(traveller.getName(), personalName);
            guest.setFirstName(personalName.getFirstName());
            guest.setLastName(personalName.getLastName());
        }
        guest.setChild(isTravellerChild(traveller));
        guest.setTitle(HotelsBaseHelper.convertTitleFromGender(traveller.getGender()));

        String citizenship = getCitizenship(traveller);
        // Citizenship is set only when it resolves to an IATA code; otherwise the guest field is
        // left as created.
        if(citizenship != null){
            guest.setCitizenship(citizenship);
        }

        // Uses the first work or home phone with a non-blank number. Other communication types are
        // ignored, and both the full phone string and the structured phone info come from that one
        // entry.
        traveller.getCommunications().stream()
                .filter(comm -> CommunicationType.WORK_PHONE == comm.getType() || CommunicationType.HOME_PHONE == comm.getType())
                .filter(comm -> TextUtil.nonBlank(comm.getSense()))
                .findFirst()
                .ifPresent(phone -> {
                    guest.setPhone(ProfileHelper.buildFullPhoneNumber(phone));
                    guest.setPhoneInfo(buildPhoneInfo(phone));
                });

        return guest;
    }

    /**
     * The traveller's own passport takes precedence even if it has no citizenship. The profile is
     * consulted only when the traveller has no passport, and then its first passport with a
     * citizenship is used.
     */
    private static String getCitizenship(Traveller traveller){
        // гражданство: либо из поездки, либо из профиля
        String result = null;
        Passport passport = traveller.getPassport();
        if (passport == null) {
            EntityContainer<Person> personCtr = EntityStorage.get().resolve(traveller.getPassenger());
            if (personCtr != null) {
                passport = personCtr.getEntity().getPassports().stream()
                        .filter(ps -> ps.getCitizenship() != null)
                        .findFirst()
                        .orElse(null);
            }
        }
        if(passport != null){
            Country citizenship = DictionaryCache.get().resolveReference(passport.getCitizenship());
            if(citizenship!=null){
                // Yields null when the country has no IATA code variant.
                result = citizenship.getCodeVariants().get(CodeSystem.IATA.name());
            }
        }
        return result;
    }

    public static PhoneInfo buildPhoneInfo(Communication communication) {
        PhoneInfo phoneInfo = new PhoneInfo();
        phoneInfo.setCountryCode(communication.getCountryCode());
        phoneInfo.setCityCode(communication.getCityCode());
        phoneInfo.setPhoneNumber(communication.getSense());
        phoneInfo.setInternalNumber(communication.getInternalNumber());
        return phoneInfo;
    }


    private static Passport buildPassport(Guest wsGuest) {
        Passport result = new Passport();
        String fullName = wsGuest.getFullName();
        if (TextUtil.nonBlank(fullName)) {
            // The full name splits at the first space only, surname first. For example, "SMITH
            // JOHN PAUL" gives the last name "SMITH" and the first name "JOHN PAUL". A single word
            // sets only the last name.
            String[] names = fullName.split(" ", 2);
            result.setLastName(names[0]);
            if (names.length > 1) {
                result.setFirstName(names[1]);
            }
        } else {
            // The separate name fields are used only when the full name is blank.
            result.setLastName(wsGuest.getLastName());
            result.setFirstName(wsGuest.getFirstName());
        }
        result.setBirthday(MiscUtil.toDateWithoutTimeZone(wsGuest.getBirthDate()));
        result.setGender(HotelsBaseHelper.convertGenderFromGds(wsGuest.getTitle()));
        result.setCitizenship(HotelsBaseHelper.resolveNativeCode(Country.class, wsGuest.getCitizenship()));
        return result;
    }

    /**
     * Room ids decide the result only when both are non-blank; otherwise the caller's default is
     * returned.
     */
    public static boolean isSameRoom(Room room1, Room room2, boolean defaultValue) {
        String room1Id = getRoomId(room1);
        String room2Id = getRoomId(room2);
        if (TextUtil.nonBlank(room1Id) && TextUtil.nonBlank(room2Id)) {
            return MiscUtil.equals(room1Id, room2Id, false);
        } else {
            return defaultValue;
        }
    }

    public static String getRoomId(Room room) {
        // A non-blank alternate id is preferred over the plain id, and both are trimmed before
        // comparing.
        return TextUtil.nonBlank(room.getAlterId()) ? room.getAlterId().trim() : TextUtil.trim(room.getId());
    }

    /**
     * Returns the first existing product whose rooms match the new product's rooms, or null when
     * none does.
     */
    public static <T extends BaseProduct> HotelProduct findProduct(List<HotelProduct> products, HotelProduct newProduct) {
        return products.stream()
                .filter(hp -> isSameProduct(hp, newProduct))
                .findFirst()
                .orElse(null);
    }

    private static boolean isSameProduct(HotelProduct hp1, HotelProduct hp2) {
        List<Room> rooms1 = hp1.getRooms();
        List<Room> rooms2 = hp2.getRooms();
        boolean alternativelyEquals = alternativelyEquals(hp1, hp2);
        // The fallback is computed once per product pair and used for every room pair whose ids
        // are missing.
        return CollectionUtil.equals(rooms1, rooms2, (o1, o2) -> isSameRoom(o1, o2, alternativelyEquals), false);
    }

    /**
     * If any traveller lacks a profile, the products match only when both reservations have
     * exactly one final product. Otherwise, differing profile sets never match. Equal profile sets
     * match outright for single-final-product reservations, and in other cases every room pair
     * must have equal check-in and check-out dates.
     */
    public static boolean alternativelyEquals(HotelProduct hp1, HotelProduct hp2) {
        boolean isOneProduct = isOneProduct(hp1, hp2);
        boolean hasAbsentProfiles = hasAbsentProfiles(hp1) || hasAbsentProfiles(hp2);
        if (hasAbsentProfiles) {
            return isOneProduct;
        }
        List<EntityReference<Person>> profiles1 = collectProfiles(hp1);
        List<EntityReference<Person>> profiles2 = collectProfiles(hp2);
        if (!CollectionUtil.isSameContent(profiles1, profiles2)) {
            return false;
        } else if (isOneProduct) {
            return true;
        } else {
            return CollectionUtil.equals(hp1.getRooms(), hp2.getRooms(),
                    (o1, o2) -> MiscUtil.equals(o1.getCheckInDate(), o2.getCheckInDate())
                            && MiscUtil.equals(o1.getCheckOutDate(), o2.getCheckOutDate()),
                    true);
        }
    }

    private static boolean hasAbsentProfiles(HotelProduct hp) {
        // A null traveller counts as absent, and so does a traveller without a passenger
        // reference.
        return hp.getTravellers().stream().anyMatch(t -> t == null || t.getPassenger() == null);
    }

    private static List<EntityReference<Person>> collectProfiles(HotelProduct hp1) {
        return hp1.getTravellers().stream()
                .filter(Objects::nonNull)
                .map(Traveller::getPassenger)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    private static boolean isOneProduct(HotelProduct hp1, HotelProduct hp2) {
        // Each product's own reservation must hold exactly one final hotel product; a reservation
        // with a chain of replacements still counts as one.
        return getFinalProducts(hp1.getReservation()).size() == 1
                && getFinalProducts(hp2.getReservation()).size() == 1;
    }


    public static boolean isDirectContract(Reservation reservation) {
        // An INTERNAL provider marks a direct contract, which the provider map pairs with IBE.
        return getProductsStream(reservation).anyMatch(hp -> hp.getProvider() == HotelProvider.INTERNAL);
    }

    /**
     * @return true, если доступен возврат отельного продукта
     */
    public static boolean isRefundAvailable(HotelProduct product) {
        // SELL is refundable for any provider. REQUEST is refundable only for BRONEVIK or for the
        // sub-provider code "HOTELBOOK_HBPro". All other statuses are not refundable.
        if ((product.getStatus() == ProductStatus.SELL) ||
                (product.getStatus() == ProductStatus.REQUEST && product.getProvider() == HotelProvider.BRONEVIK) ||
                (product.getStatus() == ProductStatus.REQUEST && product.getSubProvider() != null && MiscUtil.equals("HOTELBOOK_HBPro", product.getSubProvider().getCode()))){
            // A superseded product, one that has a next product, is never refundable itself.
            if (product.getNextProduct() != null) {
                return false;
            }
            return checkAgainstCancellationPolicy(product);
        } else {
            return false;
        }
    }

    /**
     * Returns false as soon as any room's check-in time has already passed. Rooms without a
     * check-in date are skipped, and a product with no rooms passes.
     */
    private static boolean checkAgainstCancellationPolicy(HotelProduct product) {
        Date now = new java.util.Date();
        for (Room room : product.getRooms()) {
            Date checkInDate = room.getCheckInDate();
            if(checkInDate != null &&  now.after(checkInDate)) {
                return false;
            }
        }
        return true;
    }

    public static void updateTimeLimit(Reservation reservation) {
        // A manually set time limit is never overwritten.
        if (!reservation.isManualTimeLimit()) {
            // Takes the first room's check-in of each hotel product, picks the earliest, clears
            // its time and adds one day. For example, check-ins on the 10th at 14:00 and on the
            // 12th give the 11th with the time cleared. With no dates at all, the limit becomes
            // null.
            reservation.setTimeLimit(reservation.getProducts().stream().filter(product -> product instanceof HotelProduct)
                    .map(HotelProduct.class::cast)
                    .map(product -> product.getRooms().isEmpty() ? null : product.getRooms().get(0).getCheckInDate())
                    .filter(Objects::nonNull)
                    .min(Date::compareTo)
                    .map(date -> MiscUtil.addDaysToDate(MiscUtil.clearTime(date), 1))
                    .orElse(null));
        }
    }
}
