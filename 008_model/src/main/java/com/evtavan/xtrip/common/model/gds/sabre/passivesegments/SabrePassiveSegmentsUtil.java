package com.evtavan.xtrip.common.model.gds.sabre.passivesegments;

import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveProductData;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveSegmentData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.gds.sabre.SabrePassiveSegmentsConnectionSettings;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.util.DateUtils;
import com.evtavan.xtrip.common.util.TextUtil;

import java.time.Period;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Helpers of the creation of passive segments in Sabre.
 */
public final class SabrePassiveSegmentsUtil {

    private SabrePassiveSegmentsUtil() {
    }

    /**
     * The unique Sabre passive segments connection settings, null when they were never saved.
     */
    public static SabrePassiveSegmentsConnectionSettings getSabrePassiveSegmentsSettings() {
        // The uid comes from the registry by class name; a missing container gives null.
        EntityContainer<SabrePassiveSegmentsConnectionSettings> ctr = EntityStorage.get().load(SabrePassiveSegmentsConnectionSettings.class,
                UniqueSettingsRegistry.get().getUidByClassName(SabrePassiveSegmentsConnectionSettings.class.getName()));
        return ctr == null ? null : ctr.getEntity();
    }

    /**
     * The phones of the booking agents of the reservations of the booking file.
     */
    public static List<Communication> getAgentPhones(BookingFile bookingFile) {
        // A linked set lists an agent of several reservations once, in the order of the first
        // reservation, so the agent's phones are not repeated.
        Set<EntityReference<Person>> agents = new LinkedHashSet<>();
        for (Reservation item : bookingFile.getReservations()) {
            if (item.getBookingAgent() != null) {
                agents.add(item.getBookingAgent());
            }
        }
        List<Communication> result = new ArrayList<>();
        for (EntityReference<Person> item : agents) {
            Person agent = ProfileHelper.resolveReference(item);
            if (agent != null) {
                // Agents whose reference does not resolve are skipped, and phones without a number
                // are dropped.
                ProfileHelper.getPhoneCommunications(agent.getCommunications()).stream()
                        .filter(phone -> TextUtil.nonBlank(phone.getSense())).forEach(result::add);
            }
        }
        return result;
    }

    /**
     * Drops the remarks without text and the remarks bound to a segment that none of the data
     * creates.
     */
    public static void verifySegmentsAndRemarks(List<SabrePassiveProductData> data) {
        // Segment ids of all the products are gathered, so a remark bound to a segment of another
        // product in the list is kept. Blank ids are not gathered.
        Set<String> segmentIds = data.stream().flatMap(item -> item.getSegments().stream()).map(SabrePassiveSegmentData::getId)
                .filter(TextUtil::nonBlank).collect(Collectors.toSet());
        for (SabrePassiveProductData item : data) {
            // The remark lists are changed in place. A remark with text and no segment id is
            // always kept.
            item.getRemarks().removeIf(remark -> TextUtil.isBlank(remark.getText())
                    || (TextUtil.nonBlank(remark.getSegmentId()) && !segmentIds.contains(remark.getSegmentId())));
        }
    }

    /**
     * The text in Latin letters, upper case, as Sabre takes it.
     */
    public static String getTranslation(String value) {
        return TextUtil.translit(value, true);
    }

    /**
     * The text without the symbols Sabre does not take, upper case.
     */
    public static String removeIllegalSymbols(String value) {
        return ProfileSynchronizationUtil.removeIllegalSymbols(value, true);
    }

    /**
     * What the name title of a traveller in Sabre depends on: a subsidized tariff of the SU
     * carrier gets none, infants may get no gender suffix, and a ticket on a TCH blank carries the
     * age of a child in years or of an infant in months.
     */
    public interface SabreAviaParametersProvider {

        boolean isSubsidizedTariff();

        boolean isSuCarrier();

        boolean isNoInfGenderSuffix();

        boolean isTchBlankOwner();

        int getAgeInYears();

        int getAgeInMonths();
    }

    /**
     * The parameters of an air ticket: its tariff, carrier and blank, and the age of its traveller
     * at the first departure.
     */
    public static SabreAviaParametersProvider getAviaProvider(Product product) {
        // With no traveller, passport or birthday the age is zero, so the traveller counts as 0
        // years and 0 months.
        Date birthday = product.getTraveller() == null || product.getTraveller().getPassport() == null ? null
                : product.getTraveller().getPassport().getBirthday();
        // The earliest start date of the segments; segments without one are ignored, and with none
        // the age is zero.
        Date departure = AirProductHelper.getProductSegmentsStream(product).map(Segment::getStartDate).filter(Objects::nonNull)
                .min(Date::compareTo).orElse(null);
        // The carrier code must equal "SU" exactly; a product without a carrier is not an SU one.
        return new Parameters(product.isSubsidizedTariff(), product.getCarrier() != null && "SU".equals(product.getCarrier().getCode()),
                AirProductHelper.isTCHTicket(product), age(birthday, departure));
    }

    /**
     * The parameters of a hotel guest: the guest's age at the check-in.
     */
    public static SabreAviaParametersProvider getHotelProvider(HotelProduct product, Traveller traveller) {
        Date birthday = traveller.getPassport() == null ? null : traveller.getPassport().getBirthday();
        // A hotel guest is never on a subsidized tariff, an SU carrier or a TCH blank; only the
        // age at check-in counts.
        return new Parameters(false, false, false, age(birthday, HotelProductHelper.getFirstCheckinDate(product)));
    }

    /**
     * The name title of a passenger type and gender: MR or MRS for adults, MSTR or MISS for children
     * and infants; null without a gender.
     */
    public static String getNameSuffix(DictionaryReference<PassengerType> passengerType, Gender gender) {
        if (gender == null) {
            return null;
        }
        // Infants get the same titles as children.
        boolean child = DictHelper.isChildPassengerType(passengerType) || DictHelper.isInfantPassengerTypeCategory(passengerType);
        if (gender == Gender.MALE) {
            return child ? "MSTR" : "MR";
        }
        // Any gender other than MALE gets a female title.
        return child ? "MISS" : "MRS";
    }

    private static Period age(Date birthday, Date date) {
        // Days are dropped later: a traveller born 1 year, 9 months and 26 days before the date
        // gives 1 year and 21 months. A birthday after the date gives a negative period.
        return birthday == null || date == null ? Period.ZERO : Period.between(DateUtils.toLocalDate(birthday), DateUtils.toLocalDate(date));
    }

    /**
     * The values are fixed when the provider is made; later changes to the product do not reach
     * them.
     */
    private static class Parameters implements SabreAviaParametersProvider {

        private final boolean subsidizedTariff;

        private final boolean suCarrier;

        private final boolean tchBlankOwner;

        private final Period age;

        Parameters(boolean subsidizedTariff, boolean suCarrier, boolean tchBlankOwner, Period age) {
            this.subsidizedTariff = subsidizedTariff;
            this.suCarrier = suCarrier;
            this.tchBlankOwner = tchBlankOwner;
            this.age = age;
        }

        @Override
        public boolean isSubsidizedTariff() {
            return subsidizedTariff;
        }

        @Override
        public boolean isSuCarrier() {
            return suCarrier;
        }

        /**
         * No product data asks to leave out the gender suffix of infants.
         */
        @Override
        public boolean isNoInfGenderSuffix() {
            return false;
        }

        @Override
        public boolean isTchBlankOwner() {
            return tchBlankOwner;
        }

        @Override
        public int getAgeInYears() {
            return age.getYears();
        }

        @Override
        public int getAgeInMonths() {
            // The total is years times 12 plus the months, cast from long to int.
            return (int) age.toTotalMonths();
        }
    }
}
