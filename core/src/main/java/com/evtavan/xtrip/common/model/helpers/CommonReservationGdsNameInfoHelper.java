/*
 * Keeps the per-system data of a reservation: a list of system entries, each tied to a GdsName and
 * holding record locators by RecordLocatorType, with a booking PCC and duty code, plus rules and
 * statistics system overrides. Reads go through getSystemInfos and findSystemInfo, which treat a
 * null reservation or null info holder as having no systems. Writes go through
 * getOrCreateSystemInfo, which creates the holder and the entry on first use and needs a non-null
 * reservation. Every lookup takes the first match, so a repeated system, or a repeated locator
 * type within a system, beyond the first is neither read nor updated.
 */
package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.booking.RecordLocatorInfo;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationGdsNameInfo;
import com.evtavan.xtrip.common.model.booking.ReservationSystemInfo;
import com.evtavan.xtrip.common.model.dict.GdsName;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * Reads and writes the systems of a reservation and their record locators.
 */
public class CommonReservationGdsNameInfoHelper {

    private CommonReservationGdsNameInfoHelper() {
    }

    /**
     * The empty fallback is immutable, so getOrCreateSystemInfo adds new entries through the info
     * holder's own list rather than through this method.
     */
    private static List<ReservationSystemInfo> getSystemInfos(Reservation reservation) {
        return reservation == null || reservation.getGdsNameInfo() == null ? Collections.emptyList()
                : reservation.getGdsNameInfo().getSystemInfos();
    }

    private static ReservationSystemInfo findSystemInfo(Reservation reservation, GdsName gdsName) {
        for (ReservationSystemInfo item : getSystemInfos(reservation)) {
            // GdsName values are compared by identity; a null gdsName matches an entry whose
            // system is unset.
            if (item.getGdsName() == gdsName) {
                return item;
            }
        }
        return null;
    }

    private static ReservationSystemInfo getOrCreateSystemInfo(Reservation reservation, GdsName gdsName) {
        ReservationSystemInfo result = findSystemInfo(reservation, gdsName);
        if (result == null) {
            // Unlike findSystemInfo, this dereferences the reservation, so the reservation must
            // not be null.
            if (reservation.getGdsNameInfo() == null) {
                reservation.setGdsNameInfo(new ReservationGdsNameInfo());
            }
            result = new ReservationSystemInfo();
            result.setGdsName(gdsName);
            // The entry is appended, so earlier systems keep precedence in
            // getDisplayedRecordLocatorInfo and in the first-system fallback of
            // getDisplayedGdsName.
            reservation.getGdsNameInfo().getSystemInfos().add(result);
        }
        return result;
    }

    public static List<GdsName> getGdsNames(Reservation reservation) {
        List<GdsName> result = new ArrayList<>();
        for (ReservationSystemInfo item : getSystemInfos(reservation)) {
            result.add(item.getGdsName());
        }
        return result;
    }

    public static boolean containsGds(Reservation reservation, GdsName gdsName) {
        return findSystemInfo(reservation, gdsName) != null;
    }

    public static boolean containsRecordLocator(Reservation reservation, String recordLocator) {
        for (ReservationSystemInfo item : getSystemInfos(reservation)) {
            // Case-insensitive across all systems: "abc123" finds "ABC123".
            if (containsRecordLocator(item, recordLocator)) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsRecordLocator(Reservation reservation, String recordLocator, GdsName gdsName) {
        ReservationSystemInfo info = findSystemInfo(reservation, gdsName);
        return info != null && containsRecordLocator(info, recordLocator);
    }

    private static boolean containsRecordLocator(ReservationSystemInfo info, String recordLocator) {
        for (RecordLocatorInfo item : info.getRecordLocators()) {
            // A null recordLocator makes equalsIgnoreCase return false, so it never matches.
            if (item.getRecordLocator() != null && item.getRecordLocator().equalsIgnoreCase(recordLocator)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when both reservations hold the same record locator of the same type in the same system.
     */
    public static boolean recordLocatorsMatch(Reservation first, Reservation second) {
        for (ReservationSystemInfo info : getSystemInfos(first)) {
            for (RecordLocatorInfo item : info.getRecordLocators()) {
                // This comparison is case-sensitive, unlike containsRecordLocator, and on the
                // second reservation only the first entry of that system and the first locator of
                // that type are compared. For example, if first holds "AB12C" of type T in system
                // X, the result is true only when that lookup on second gives exactly "AB12C".
                if (item.getRecordLocator() != null
                        && item.getRecordLocator().equals(getRecordLocator(second, info.getGdsName(), item.getType()))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String getRecordLocator(Reservation reservation, GdsName gdsName, RecordLocatorType type) {
        return getRecordLocatorOptional(reservation, gdsName, type).orElse(null);
    }

    public static Optional<String> getRecordLocatorOptional(Reservation reservation, GdsName gdsName, RecordLocatorType type) {
        ReservationSystemInfo info = findSystemInfo(reservation, gdsName);
        if (info != null) {
            for (RecordLocatorInfo item : info.getRecordLocators()) {
                // The first entry of the type decides the result; if its locator is null, the
                // result is empty and no further entry is checked.
                if (item.getType() == type) {
                    return Optional.ofNullable(item.getRecordLocator());
                }
            }
        }
        return Optional.empty();
    }

    /**
     * Sets the record locator of the type in the system, adding the system where it is missing; a
     * null locator removes it. The default and the latin Sirena locators are the displayed ones.
     */
    public static void setRecordLocator(Reservation reservation, GdsName gdsName, RecordLocatorType type, String recordLocator) {
        // The system entry is created even when recordLocator is null, so clearing a locator of an
        // absent system still leaves an empty system entry behind.
        ReservationSystemInfo info = getOrCreateSystemInfo(reservation, gdsName);
        RecordLocatorInfo found = null;
        for (RecordLocatorInfo item : info.getRecordLocators()) {
            if (item.getType() == type) {
                found = item;
                break;
            }
        }
        if (recordLocator == null) {
            if (found != null) {
                // Only the first entry of the type is removed.
                info.getRecordLocators().remove(found);
            }
            return;
        }
        if (found == null) {
            found = new RecordLocatorInfo();
            found.setType(type);
            // The display flag is set only when the entry is created; replacing the locator of an
            // existing entry keeps its flag.
            found.setDisplay(type == RecordLocatorType.DEFAULT || type == RecordLocatorType.SIRENA_LATIN);
            info.getRecordLocators().add(found);
        }
        found.setRecordLocator(recordLocator);
    }

    public static void setBookingPcc(Reservation reservation, GdsName gdsName, String pcc) {
        // Setting a PCC or a duty code also registers the system, which then counts in getGdsNames
        // and containsGds.
        getOrCreateSystemInfo(reservation, gdsName).setBookingPcc(pcc);
    }

    public static void setBookingAgentDutyCode(Reservation reservation, GdsName gdsName, String code) {
        getOrCreateSystemInfo(reservation, gdsName).setBookingAgentDutyCode(code);
    }

    /**
     * gdsName is a one-element out parameter that receives the system of the returned entry. The
     * result is the first locator flagged for display, or failing that the first locator of any
     * system. For example, with A {L1 not displayed} and B {L2 displayed} it returns L2 with B;
     * with only A {L1} it returns L1 with A. With no locators it returns null and leaves
     * gdsName[0] unset.
     */
    private static RecordLocatorInfo getDisplayedRecordLocatorInfo(Reservation reservation, GdsName[] gdsName) {
        RecordLocatorInfo first = null;
        for (ReservationSystemInfo info : getSystemInfos(reservation)) {
            for (RecordLocatorInfo item : info.getRecordLocators()) {
                if (item.isDisplay()) {
                    gdsName[0] = info.getGdsName();
                    return item;
                }
                if (first == null) {
                    first = item;
                    gdsName[0] = info.getGdsName();
                }
            }
        }
        return first;
    }

    /**
     * The record locator shown to the users: the displayed one, else the first one.
     */
    public static String getDisplayedRecordLocator(Reservation reservation) {
        RecordLocatorInfo info = getDisplayedRecordLocatorInfo(reservation, new GdsName[1]);
        return info == null ? null : info.getRecordLocator();
    }

    /**
     * The system of the displayed record locator, else the first system of the reservation.
     */
    public static GdsName getDisplayedGdsName(Reservation reservation) {
        GdsName[] result = new GdsName[1];
        getDisplayedRecordLocatorInfo(reservation, result);
        // With no locator in any system, this falls back to the first system entry, which may
        // exist only because of a PCC or duty code.
        if (result[0] == null && !getSystemInfos(reservation).isEmpty()) {
            result[0] = getSystemInfos(reservation).get(0).getGdsName();
        }
        return result[0];
    }

    public static String getExport1CRecordLocator(Reservation reservation) {
        return getDisplayedRecordLocator(reservation);
    }

    public static GdsName getExport1CGdsName(Reservation reservation) {
        return getDisplayedGdsName(reservation);
    }

    public static GdsName getRulesGdsName(Reservation reservation) {
        ReservationGdsNameInfo info = reservation == null ? null : reservation.getGdsNameInfo();
        // An explicitly set rules system wins; otherwise the displayed system is used, which is
        // null for a reservation without systems.
        return info != null && info.getRulesGdsName() != null ? info.getRulesGdsName() : getDisplayedGdsName(reservation);
    }

    public static void setRulesGdsName(Reservation reservation, GdsName gdsName) {
        // Needs a non-null reservation; creating the holder here adds no system entry, so
        // getGdsNames stays unchanged.
        if (reservation.getGdsNameInfo() == null) {
            reservation.setGdsNameInfo(new ReservationGdsNameInfo());
        }
        reservation.getGdsNameInfo().setRulesGdsName(gdsName);
    }

    public static GdsName getStatisticsGdsName(Reservation reservation) {
        ReservationGdsNameInfo info = reservation == null ? null : reservation.getGdsNameInfo();
        // Same precedence as getRulesGdsName: an explicit statistics system first, then the
        // displayed one.
        return info != null && info.getStatisticsGdsName() != null ? info.getStatisticsGdsName() : getDisplayedGdsName(reservation);
    }

    public static void setStatisticsGdsName(Reservation reservation, GdsName gdsName) {
        if (reservation.getGdsNameInfo() == null) {
            reservation.setGdsNameInfo(new ReservationGdsNameInfo());
        }
        reservation.getGdsNameInfo().setStatisticsGdsName(gdsName);
    }
}
