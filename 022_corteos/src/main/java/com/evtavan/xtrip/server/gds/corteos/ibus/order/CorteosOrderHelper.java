/*
 * Static helpers for importing Corteos orders into booking files. They match reserve passengers to
 * local passengers or travellers by id or by name, find and merge duplicate travellers, and
 * resolve the paying organization. They also fetch booking files under a named lock and look up
 * products inside them. Smaller parsers turn baggage codes into luggage info, a VAT sum into a
 * gross railway amount, and compound locators into a single code.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order;

import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.LuggageInfo;
import com.evtavan.xtrip.common.model.dict.LuggageUnit;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.TravellerHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.CorteosHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.avia.CorteosPassenger;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import ru.corteos.StablePassenger;
import ru.corteos.StableSimpleReserve;

public class CorteosOrderHelper {

    /**
     * Must match the whole string: a count followed by a weight unit (KG or K, group 3) or a piece
     * unit (N, PC or P, group 4), as in 23KG or 1PC.
     */
    private static final Pattern BAGGAGE_PATTERN = Pattern.compile("(\\d+)((KG|K)|(N|PC|P))");

    /**
     * Matches an aviation passenger by Corteos passenger id. An id of null or 0 counts as unknown
     * and yields null without a scan, as does a reserve with no passenger list. Otherwise the
     * first reserve passenger with that id is returned.
     */
    public static StablePassenger findStablePassenger(StableSimpleReserve simpleReserve, CorteosPassenger passenger) {
        if (passenger.getIdPassenger() == null || passenger.getIdPassenger() == 0) {
            return null;
        }
        if (simpleReserve.getPassengers() == null || simpleReserve.getPassengers().getStablePassengerList() == null) {
            return null;
        }
        return simpleReserve.getPassengers().getStablePassengerList().stream()
                .filter(pass -> pass.getIdPassenger() == passenger.getIdPassenger())
                .findFirst()
                .orElse(null);
    }

    /**
     * Railway passengers carry no id here, so matching is by name in two passes, Cyrillic first
     * and then Latin. Each pass compares against the passenger's first and last name. The result
     * is null when there is no passenger list or neither pass finds a match.
     */
    public static StablePassenger findStablePassenger(StableSimpleReserve simpleReserve, com.evtavan.xtrip.server.gds.corteos.ibus.order.model.railway.CorteosPassenger passenger) {
        if (simpleReserve.getPassengers() == null || simpleReserve.getPassengers().getStablePassengerList() == null) {
            return null;
        }
        var passengerByCyrillicName = simpleReserve.getPassengers().getStablePassengerList().stream()
                .filter(stablePassenger -> TextUtil.nonBlank(stablePassenger.getFirstName())
                        || TextUtil.nonBlank(stablePassenger.getLastName()))
                .filter(stablePassenger -> TextUtil.isSame(stablePassenger.getFirstName(), passenger.getFirstName(), true) && TextUtil.isSame(stablePassenger.getLastName(), passenger.getLastName(), true) &&
                        (TextUtil.isBlank(stablePassenger.getSurName()) || TextUtil.isBlank(passenger.getMiddleName()) || TextUtil.isSame(stablePassenger.getSurName(), passenger.getMiddleName(), true)))
                .findFirst()
                .orElse(null);
        if (passengerByCyrillicName != null) {
            return passengerByCyrillicName;
        }
        // This fallback covers reserves that hold names only in Latin; the middle name is not
        // compared in this pass.
        var passengerByLatinName = simpleReserve.getPassengers().getStablePassengerList().stream()
                .filter(stablePassenger -> TextUtil.nonBlank(stablePassenger.getFirstNameLatin())
                        || TextUtil.nonBlank(stablePassenger.getLastNameLatin()))
                .filter(stablePassenger -> TextUtil.isSame(stablePassenger.getFirstNameLatin(), passenger.getFirstName(), true) && TextUtil.isSame(stablePassenger.getLastNameLatin(), passenger.getLastName(), true))
                .findFirst()
                .orElse(null);
        return passengerByLatinName;
    }

    /**
     * Matches a traveller in two passes. The first compares the reserve passenger's full Cyrillic
     * name with the traveller's Cyrillic name. If that fails, the traveller's passport first and
     * last names are compared with either the Cyrillic or the Latin name pair of the reserve
     * passenger.
     */
    public static StablePassenger findStablePassenger(StableSimpleReserve simpleReserve, Traveller traveller) {
        if (simpleReserve.getPassengers() == null || simpleReserve.getPassengers().getStablePassengerList() == null) {
            return null;
        }
        var passengerByCyrillicName = simpleReserve.getPassengers().getStablePassengerList().stream()
                .filter(stablePassenger -> TextUtil.nonBlank(stablePassenger.getFirstName())
                        || TextUtil.nonBlank(stablePassenger.getLastName()))
                .filter(stablePassenger -> {
                    // Builds the name in last, first, middle order and drops blank parts. For
                    // example, last name A, first name B and a blank middle name give "A B".
                    var cyrillicName = Stream.of(stablePassenger.getLastName(), stablePassenger.getFirstName(), stablePassenger.getSurName())
                            .filter(TextUtil::nonBlank)
                            .collect(Collectors.joining(" "));
                    return TextUtil.isSame(traveller.getCyrillicName(), cyrillicName, true);
                })
                .findFirst()
                .orElse(null);
        if (passengerByCyrillicName != null) {
            return passengerByCyrillicName;
        }
        // With no passport, or with both passport names blank, there is nothing left to match on,
        // so the search ends with null.
        if (traveller.getPassport() == null || (TextUtil.isBlank(traveller.getPassport().getLastName()) && TextUtil.isBlank(traveller.getPassport().getFirstName()))) {
            return null;
        }
        var passengerByPassportNames = simpleReserve.getPassengers().getStablePassengerList().stream()
                .filter(stablePassenger -> (TextUtil.isSame(stablePassenger.getFirstName(), traveller.getPassport().getFirstName(), true)
                        && TextUtil.isSame(stablePassenger.getLastName(), traveller.getPassport().getLastName(), true))
                        || (TextUtil.isSame(stablePassenger.getFirstNameLatin(), traveller.getPassport().getFirstName(), true)
                        && TextUtil.isSame(stablePassenger.getLastNameLatin(), traveller.getPassport().getLastName(), true)))
                .findFirst()
                .orElse(null);
        return passengerByPassportNames;
    }

    /**
     * Finds a traveller already in the booking file who stands for the same person, trying three
     * keys in order: equal passenger value, then equal Cyrillic name, then TravellerHelper.equals.
     * The first two keys also require the passport numbers to agree, where a number missing on
     * either side counts as agreement. Returns null if no pass matches.
     */
    public static Traveller findSameTraveller(BookingFile bookingFile, Traveller traveller) {
        var passportNumber = traveller.getPassport() != null ? traveller.getPassport().getNumber() : null;
        var result = bookingFile.getTravellers().stream()
                .filter(trav -> MiscUtil.equals(trav.getPassenger(), traveller.getPassenger(), false))
                .filter(trav -> {
                    var travPassportNumber = trav.getPassport() != null ? trav.getPassport().getNumber() : null;
                    // Example: numbers 1234 and 5678 reject the candidate, while 1234 against a
                    // traveller with no passport accepts it.
                    return passportNumber == null || travPassportNumber == null
                            || passportNumber.equals(travPassportNumber);
                })
                .findFirst()
                .orElse(null);
        if (result == null) {
            result = bookingFile.getTravellers().stream()
                    .filter(trav -> MiscUtil.equals(trav.getCyrillicName(), traveller.getCyrillicName(), false))
                    .filter(trav -> {
                        var travPassportNumber = trav.getPassport() != null ? trav.getPassport().getNumber() : null;
                        return passportNumber == null || travPassportNumber == null
                                || passportNumber.equals(travPassportNumber);
                    })
                    .findFirst()
                    .orElse(null);
        }
        if (result == null) {
            result = bookingFile.getTravellers().stream()
                    .filter(trav -> TravellerHelper.equals(trav, traveller))
                    .findFirst()
                    .orElse(null);
        }
        return result;
    }

    /**
     * Copies data from one traveller into another, mostly filling only the target's null or blank
     * fields, so values already set are kept. Names are the exception, as described for the
     * internal-passport case below.
     */
    public static void mergeTravellers(Traveller to, Traveller from) {
        // Only a source holding an internal passport may overwrite names the target already has,
        // and only when those source names are Cyrillic.
        var useRussianName = from.getPassport() != null && from.getPassport().getType() == PassportType.INTERNAL;
        if (useRussianName && TextUtil.isCyrillic(from.getName(), true)) {
            to.setName(from.getName());
        }
        if (TextUtil.isBlank(to.getCyrillicName())) {
            to.setCyrillicName(from.getCyrillicName());
        }
        if (to.getBirthday() == null) {
            to.setBirthday(from.getBirthday());
        }
        if (to.getGender() == null) {
            to.setGender(from.getGender());
        }
        if (to.getPassenger() == null) {
            to.setPassenger(from.getPassenger());
        }

        // A target without a passport takes the source's passport object as a whole; otherwise
        // passport fields are filled one by one below.
        if (to.getPassport() == null) {
            to.setPassport(from.getPassport());
        } else if (from.getPassport() != null) {
            // In this branch both travellers have a passport.
            if (to.getPassport().getType() == null) {
                to.getPassport().setType(from.getPassport().getType());
            }
            if (TextUtil.isBlank(to.getPassport().getNumber())) {
                to.getPassport().setNumber(from.getPassport().getNumber());
            }
            // First, last and middle name are replaced together, either by Cyrillic names from an
            // internal passport or when the target has neither first nor last name. This keeps the
            // three names from one source.
            if ((useRussianName && TextUtil.isCyrillic(from.getPassport().getFirstName(), true) && TextUtil.isCyrillic(from.getPassport().getLastName(), true))
                    || (TextUtil.isBlank(to.getPassport().getFirstName()) && TextUtil.isBlank(to.getPassport().getLastName()))) {
                to.getPassport().setFirstName(from.getPassport().getFirstName());
                to.getPassport().setLastName(from.getPassport().getLastName());
                to.getPassport().setMiddleName(from.getPassport().getMiddleName());
            }
            if (to.getPassport().getBirthday() == null) {
                to.getPassport().setBirthday(from.getPassport().getBirthday());
            }
            if (to.getPassport().getGender() == null) {
                to.getPassport().setGender(from.getPassport().getGender());
            }
            if (to.getPassport().getExpired() == null) {
                to.getPassport().setExpired(from.getPassport().getExpired());
            }
            if (to.getPassport().getCitizenship() == null) {
                to.getPassport().setCitizenship(from.getPassport().getCitizenship());
            }
        }

        // When the lists are merged into the target, communications are matched by sense and
        // airline bonus cards by card number.
        CollectionUtil.merge(to.getCommunications(), from.getCommunications(),
                (c1, c2) -> TextUtil.isSame(c1.getSense(), c2.getSense()));
        CollectionUtil.merge(to.getAirlineBonusCards(), from.getAirlineBonusCards(),
                (c1, c2) -> TextUtil.isSame(c1.getNumber(), c2.getNumber()));
    }

    /**
     * Looks up the paying organization of the reserve by its Corteos id. A missing payer, or an
     * organization id of 0, means there is no client and returns null.
     */
    public static EntityReference<Organization> findClient(StableSimpleReserve simpleReserve) {
        if (simpleReserve.getPayer() == null || simpleReserve.getPayer().getIdPayerOrganization() == 0) {
            return null;
        }
        var cld = CorteosHelper.findOrganizationByCorteosId(simpleReserve.getPayer().getIdPayerOrganization());
        return cld;
    }

    // takes the booking file from the already loaded ones; otherwise locks it and loads it from storage
    public static EntityContainer<BookingFile> resolveBookingFile(EntityIndex<BookingFile> index,
                                                      Set<EntityContainer<BookingFile>> bookingFiles, List<NamedLock> locks, EntityContainer<BookingFile> defaultBookingFile) throws Exception {
        // Checks the files already held and then the default container before taking a new lock.
        // As a result, only files that are not yet at hand are locked and loaded from storage.
        EntityContainer<BookingFile> result = bookingFiles.stream()
                .filter(cont -> cont.getUid().equals(index.getSource().getUid()))
                .findFirst()
                .orElse(null);
        if (result == null && defaultBookingFile.getUid().equals(index.getSource().getUid())) {
            result = defaultBookingFile;
        }
        if (result == null) {
            // The lock joins the caller's list before loading starts, so whoever releases that
            // list also releases this lock if loading fails or finds nothing.
            locks.add(createLockForBookingFile(index.getSource()));
            result = EntityStorage.get().resolve(index.getSource());
        }
        // A file that cannot be found even in storage fails here, with the reference included in
        // the message.
        Objects.requireNonNull(result, () -> "booking file " + index.getSource() + " not found");
        return result;
    }

    /**
     * Acquires the named lock for a booking file, waiting up to five minutes; if the lock cannot
     * be obtained, an end-user "UnableToLock" exception is thrown. The caller owns the returned
     * lock and must close it.
     */
    public static NamedLock createLockForBookingFile(EntityReference<BookingFile> bfRef) throws Exception {
        NamedLock namedLock = LockUtil.getLockManager().getLock(LockUtil.getLockKey(bfRef));
        boolean success = false;
        try {
            boolean tryLock = namedLock.tryLock(null, 5, TimeUnit.MINUTES);
            if (!tryLock) {
                throw Xeption.forEndUser("UnableToLock");
            }
            success = true;
        } finally {
            // The success flag closes the lock on every failure path, whether a timeout or an
            // exception from tryLock, so only a held lock leaves this method.
            if (!success) {
                namedLock.close();
            }
        }
        return namedLock;
    }

    /**
     * Fetches the product named by the index navigation key from the booking file and fails,
     * naming the key, when BookingHelper finds none.
     */
    public static <T extends BaseProduct> T findProduct(EntityIndex<BookingFile> index,
                                                        EntityContainer<BookingFile> bookingFile, Class<T> productClass) {
        var product = BookingHelper.findProduct(bookingFile.getEntity(), index.getNavigationKey(), productClass);
        Objects.requireNonNull(product, () -> "product with uid " + index.getNavigationKey() + " not found");
        return product;
    }

    /**
     * Derives a gross amount from a VAT sum and a percentage rate as vat × (100 + rate) / rate,
     * rounded half-up to one decimal place. For example, VAT 20 at rate 20 gives 20 × 120 / 20 =
     * 120.0. Missing input gives null.
     */
    public static BigDecimal calculateRailwayAmountByVat(BigDecimal vatValue, Double vatRate) {
        if (vatValue == null || vatRate == null) {
            return null;
        }
        var vatRateBigDecimal = BigDecimal.valueOf(vatRate);
        // A zero rate would make the division fail, so zero is returned instead.
        if (MiscUtil.isZero(vatRateBigDecimal, true)) {
            return BigDecimal.ZERO;
        }
        var amount = vatValue.multiply(BigDecimal.valueOf(100).add(vatRateBigDecimal)).divide(vatRateBigDecimal, 1, RoundingMode.HALF_UP);
        return amount;
    }

    /**
     * Parses a baggage allowance code into LuggageInfo. NO and NIL give the nil unit with no
     * quantity, and a count with a unit gives that count and unit. Blank or unrecognized text,
     * such as lower-case or spaced codes, gives null.
     */
    public static LuggageInfo parseLuggageInfo(String baggage) {
        if (TextUtil.isBlank(baggage)) {
            return null;
        }
        if ("NO".equals(baggage) || "NIL".equals(baggage)) {
            LuggageInfo luggageInfo = new LuggageInfo();
            var luggageUnit = DictHelper.getNilLuggageUnit();
            luggageInfo.setUnit(luggageUnit != null ? luggageUnit.toReference() : null);
            return luggageInfo;
        }
        var matcher = BAGGAGE_PATTERN.matcher(baggage);
        if (!matcher.matches()) {
            return null;
        }
        LuggageInfo luggageInfo = new LuggageInfo();
        // The digit run has no length limit, so a count beyond int range makes parseInt throw.
        luggageInfo.setQuantity(Integer.parseInt(matcher.group(1)));
        // A zero count means no baggage, so both 0PC and 0KG get the nil unit instead of pieces or
        // kilograms.
        if (luggageInfo.getQuantity() == 0) {
            var luggageUnit = DictHelper.getNilLuggageUnit();
            luggageInfo.setUnit(luggageUnit != null ? luggageUnit.toReference() : null);
        } else {
            LuggageUnit luggageUnit = null;
            // Group 4 holds piece units and group 3 weight units: 2PC gives quantity 2 in pieces,
            // and 23K gives 23 in kilograms.
            if (matcher.group(4) != null) {
                luggageUnit = DictHelper.getPcLuggageUnit();
            } else if (matcher.group(3) != null) {
                luggageUnit = DictHelper.getKgLuggageUnit();
            }
            luggageInfo.setUnit(luggageUnit != null ? luggageUnit.toReference() : null);
        }
        return luggageInfo;
    }

    /**
     * Reduces a compound locator to one code. When the text contains / or *, it is split on both,
     * and the first non-blank part of exactly six characters is returned, so ABC123/XYZ789 gives
     * ABC123. With no such part, or with no separator at all, the input is returned unchanged.
     */
    public static String extractLocator(String locator) {
        if (TextUtil.isBlank(locator)) {
            return locator;
        }
        if (!locator.contains("/") && !locator.contains("*")) {
            return locator;
        }
        return Arrays.stream(locator.split("[*/]"))
                .filter(TextUtil::nonBlank)
                .filter(part -> part.length() == 6)
                .findFirst()
                .orElse(locator);
    }
}
