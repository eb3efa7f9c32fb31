package com.evtavan.xtrip.common.model.gds.sabre.passivesegments;

import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveProductData;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveSegmentData;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.sabre.SabrePassiveSegmentsConnectionSettings;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.util.TextUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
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
        EntityContainer<SabrePassiveSegmentsConnectionSettings> ctr = EntityStorage.get().load(SabrePassiveSegmentsConnectionSettings.class,
                UniqueSettingsRegistry.get().getUidByClassName(SabrePassiveSegmentsConnectionSettings.class.getName()));
        return ctr == null ? null : ctr.getEntity();
    }

    /**
     * The phones of the booking agents of the reservations of the booking file.
     */
    public static List<Communication> getAgentPhones(BookingFile bookingFile) {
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
        Set<String> segmentIds = data.stream().flatMap(item -> item.getSegments().stream()).map(SabrePassiveSegmentData::getId)
                .filter(TextUtil::nonBlank).collect(Collectors.toSet());
        for (SabrePassiveProductData item : data) {
            item.getRemarks().removeIf(remark -> TextUtil.isBlank(remark.getText())
                    || (TextUtil.nonBlank(remark.getSegmentId()) && !segmentIds.contains(remark.getSegmentId())));
        }
    }
}
