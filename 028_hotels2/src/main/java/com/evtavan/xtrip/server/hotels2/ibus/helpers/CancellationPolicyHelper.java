/*
 * Converts cancellation terms into the model's CancellationPolicy, either from an aggregator offer
 * or pricing item or from a booked HotelProduct. For offers and pricing items, the public entry
 * points take the current moment in the hotel city's zone and pass it with the check-in date and
 * the VAT flag to convertHotelsCancellationPolicy. That method decides between a non-cancellable
 * and a cancellable policy and turns each priced period into a CancellationCharge. Timestamp
 * helpers parse the service's date strings, choosing the offset or local ISO format by string
 * length and filling a missing offset from the current moment or from the system offset. fixDates
 * fills charge bounds left open with the span between booking and check-in.
 */
package com.evtavan.xtrip.server.hotels2.ibus.helpers;

import com.evtavan.hotels.web.ws.CancellationPeriodWS;
import com.evtavan.hotels.web.ws.CancellationPolicyWS;
import com.evtavan.hotels.web.ws.HotelOffer;
import com.evtavan.hotels.web.ws.HotelsDateTimeSpecialValue;
import com.evtavan.hotels.web.ws.HotelsMoney;
import com.evtavan.hotels.web.ws.LocalDateTimeWS;
import com.evtavan.hotels.web.ws.PricingItem;
import com.evtavan.hotels.web.ws.Provider;
import com.evtavan.xtrip.common.hotels2.model.CancellablePolicy;
import com.evtavan.xtrip.common.hotels2.model.CancellationChargeHolder;
import com.evtavan.xtrip.common.hotels2.model.CancellationPolicy;
import com.evtavan.xtrip.common.hotels2.model.NonCancellablePolicy;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.xtriphotels.CancellationCharge;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Room;
import com.evtavan.xtrip.common.model.helpers.CancellationChargeHelper;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.util.BooleanUtil;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.ExceptionUtil;
import com.evtavan.xtrip.common.util.HotelsTimeUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.stream.Collectors;

import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.lang.BooleanUtils;
import org.apache.commons.lang.StringUtils;

public class CancellationPolicyHelper
{
    /**
     * Offset of the system default zone, taken once when the class loads and used by
     * convertDateTimeToOld for timestamps without an offset; it stays fixed for the life of the
     * class even if the zone's offset later changes.
     */
    private static final ZoneOffset SYSTEM_ZONE_OFFSET;

    static
    {
        SYSTEM_ZONE_OFFSET = OffsetDateTime.now(ZoneId.systemDefault()).getOffset();
    }

    /**
     * The current moment is taken in the hotel city's zone, or in the system zone when none is
     * given, so periods already past are judged against local hotel time.
     */
    public static CancellationPolicy cancellationPolicy(HotelOffer wsOffer, TimeZone hotelCityTimeZone)
    {
        ZoneId zoneId = getZoneId(hotelCityTimeZone);
        OffsetDateTime now = OffsetDateTime.now(zoneId);
        return cancellationPolicy(now, wsOffer);
    }

    public static CancellationPolicy cancellationPolicy(PricingItem wsPricingItem,
                                                        TimeZone hotelCityTimeZone,
                                                        Provider provider)
    {
        ZoneId zoneId = getZoneId(hotelCityTimeZone);
        OffsetDateTime now = OffsetDateTime.now(zoneId);
        return cancellationPolicy(now, wsPricingItem, provider);
    }

    /**
     * Wraps null-pointer and illegal-argument failures from the conversion in new exceptions whose
     * message names the provider and hotel card number; the new NullPointerException carries the
     * original stack only as text in its message.
     */
    private static CancellationPolicy cancellationPolicy(OffsetDateTime now, HotelOffer wsOffer)
    {
        CancellationPolicy cancellationPolicy = null;
        try
        {
            cancellationPolicy = convertHotelsCancellationPolicy(
                    wsOffer.getCancellationPolicy(),
                    wsOffer.getStayPolicy().getCheckIn().getDate(),
                    now,
                    BooleanUtils.isTrue(VatHelper.isVatIncluded(wsOffer))
            );
        }
        catch (NullPointerException ex)
        {
            throw new NullPointerException(String.format(
                    "provider: %s, hotelCardNumber: %s, error stack: %s",
                    wsOffer.getProvider(),
                    wsOffer.getHotelCardNumber(),
                    TextUtil.getExceptionStackTrace(ex)
            ));
        }
        catch (IllegalArgumentException ex)
        {
            throw new IllegalArgumentException("Hotel id: " + wsOffer.getHotelCardNumber() + " Provider: " + wsOffer.getProvider().name() +
                    " RoomName: " + wsOffer.getRoomName(), ex);
        }

        return cancellationPolicy;
    }

    /**
     * Works like the offer variant, but the provider for error messages comes from the caller
     * rather than from the pricing item.
     */
    private static CancellationPolicy cancellationPolicy(OffsetDateTime now, PricingItem wsPricingItem, Provider provider)
    {
        CancellationPolicy cancellationPolicy = null;
        try
        {
            cancellationPolicy = convertHotelsCancellationPolicy(wsPricingItem.getCancellationPolicy(),
                    wsPricingItem.getStayPolicy().getCheckIn().getDate(),
                    now,
                    BooleanUtils.isTrue(VatHelper.isVatIncluded(wsPricingItem)));
        }
        catch (NullPointerException ex)
        {
            throw new NullPointerException(String.format(
                    "provider: %s, hotelCardNumber: %s, error stack: %s",
                    provider,
                    wsPricingItem.getHotelCardNumber(),
                    TextUtil.getExceptionStackTrace(ex)
            ));
        }
        catch (IllegalArgumentException ex)
        {
            throw new IllegalArgumentException("Hotel id: " + wsPricingItem.getHotelCardNumber() + " Provider: " + provider.name() +
                    " RoomName: " + wsPricingItem.getRoomName(), ex);
        }

        return cancellationPolicy;
    }

    @SuppressWarnings({"squid:MethodCyclomaticComplexity", "squid:S3776"})
    private static CancellationPolicy convertHotelsCancellationPolicy(CancellationPolicyWS source, XMLGregorianCalendar checkInDate,
                                                                      OffsetDateTime now, boolean includeVat)
    {
        // A missing policy in the reply gives no policy at all rather than a default one.
        if (source == null)
        {
            return null;
        }

        // The non-cancellable check runs only if at least one period is marked not cancellable;
        // otherwise a cancellable policy is built directly.
        final boolean isNonCancellablePresent = source.getPeriod() != null && source.getPeriod().stream().anyMatch(cancellationPeriod -> !cancellationPeriod.isCancellable());
        if (isNonCancellablePresent)
        {
            // Drops periods whose end is a real timestamp before now, parsing an offset-less end
            // with now's offset; ends given as special values are always kept.
            final List<CancellationPeriodWS> validPeriods = source.getPeriod().stream().filter(cancellationPeriod -> {
                if (cancellationPeriod.getTo().getValue() == null)
                {
                    final OffsetDateTime periodOffsetDateTime = toOffsetDateTime(cancellationPeriod.getTo(), now.getOffset());
                    return !periodOffsetDateTime.isBefore(now);
                }

                return true;
            }).collect(Collectors.toList());

            // A period counts as non-cancellable only when it is not cancellable and has no
            // penalty or an unknown one; a non-cancellable period with a known penalty counts as
            // cancellable, since it still yields a charge.
            boolean hasNonCancellable = false;
            boolean hasCancellable = false;
            for (CancellationPeriodWS period : validPeriods)
            {
                if (!period.isCancellable() && (period.getPenalty() == null || BooleanUtil.nullAsFalse(period.getPenalty().isUnknown())))
                    hasNonCancellable = true;
                else
                    hasCancellable = true;
            }
            // Example: one cancellable period that ended yesterday and one non-cancellable period
            // without penalty leave only the latter after filtering, so a NonCancellablePolicy is
            // returned. If filtering leaves no periods, both flags stay false and an exception
            // from Xeption.forDeveloper is thrown. A mix falls through to the cancellable branch,
            // which reads all source periods, including the filtered-out ones.
            if (!hasCancellable && hasNonCancellable)
                return new NonCancellablePolicy();
            else if (!hasCancellable)
                throw Xeption.forDeveloper("No policies at all???");
        }

        final CancellablePolicy result = new CancellablePolicy();
        // With no periods the policy gets no charges holder, only the cancellable-now flag and the
        // text.
        if (!isUnknown(source))
        {
            final CancellationChargeHolder holder = new CancellationChargeHolder();
            /*
             * Незаданные границы штрафа заполняются промежутком между текущим моментом
             * (используется как дата бронирования) и датой заезда.
             */
            Date checkIn = HotelsBaseHelper.toDate(checkInDate);
            Date nowDate = new Date(now.toInstant().toEpochMilli());
            for (CancellationPeriodWS period : source.getPeriod())
            {
                // A period from negative infinity to a real timestamp with a known zero penalty
                // sets the free cancellation term to its end and adds no charge; if several
                // periods match, the last one wins.
                if (period.getFrom().getValue() == HotelsDateTimeSpecialValue.NEGATIVE_INFINITY &&
                        period.getTo().getValue() == null &&
                        period.getPenalty() != null &&
                        noPenalty(period))
                {
                    Date date = convertDateTimeToOld(period.getTo());
                    holder.setFreeCancellationTerm(date);
                    continue;
                }
                // Null here means the period has no penalty or a known zero penalty, so it adds
                // nothing.
                CancellationCharge charge = convertHotelsCancellationPeriodToCharge(period, includeVat);
                if (charge != null)
                {
                    // Example: now on day 1 and check-in on day 10 fill an open start with day 1
                    // and an open end with day 10.
                    fixDates(charge, nowDate, checkIn);
                    holder.getCancellationCharges().add(charge);
                }
            }
            result.setCancellationChargesHolder(holder);
        }
        // The cancellable-now flag and text are copied in every cancellable outcome, including
        // when no charges holder is set.
        result.setCancellableNow(source.isCancellableNow());
        result.setText(source.getText());
        return result;
    }

    /**
     * A policy whose period list is empty by CollectionUtil.isEmpty is treated as unknown.
     */
    private static boolean isUnknown(CancellationPolicyWS wsValue)
    {
        return CollectionUtil.isEmpty(wsValue.getPeriod());
    }

    /**
     * @return true если во временной отметке не только дата, но и время
     */
    public static boolean isWithTime(LocalDateTimeWS wsValue)
    {
        // Special values such as the infinities carry no time of day.
        if (wsValue.getValue() != null)
        {
            return false;
        }

        LocalDateTime dateTime = toLocalDateTime(wsValue);
        // Only hour and minute are checked, so T00:00:45 and plain midnight both count as
        // date-only, while T14:30:00 counts as having a time.
        return dateTime.getHour() > 0
                || dateTime.getMinute() > 0;
    }

    private static OffsetDateTime toOffsetDateTime(LocalDateTimeWS wsValue, ZoneOffset defaultZoneOffset)
    {
        OffsetDateTime result;
        String dateString = wsValue.getDate();
        // With an offset in the string it is parsed as written; otherwise the string is read as
        // local time and given defaultZoneOffset, so T10:00:00 with +03:00 becomes 10:00 at
        // +03:00.
        if (hasOffsetData(wsValue))
        {
            result = OffsetDateTime.parse(dateString, formatter(true));
        }
        else
        {
            LocalDateTime dateTime = LocalDateTime.parse(dateString, formatter(false));
            result = OffsetDateTime.of(dateTime, defaultZoneOffset);
        }
        return result;
    }

    private static LocalDateTime toLocalDateTime(LocalDateTimeWS wsValue)
    {
        // When the string has an offset, parsing into LocalDateTime keeps the written wall-clock
        // time and drops the offset.
        DateTimeFormatter formatter = formatter(hasOffsetData(wsValue));
        return LocalDateTime.parse(wsValue.getDate(), formatter);
    }

    private static DateTimeFormatter formatter(boolean hasOffsetData)
    {
        return hasOffsetData
                ? DateTimeFormatter.ISO_OFFSET_DATE_TIME
                : DateTimeFormatter.ISO_LOCAL_DATE_TIME;
    }

    public static boolean hasOffsetData(LocalDateTimeWS wsValue)
    {
        String dateString = wsValue.getDate();
        // The offset is detected by length alone: the pattern text is 19 characters, so a full
        // date-time ending in +03:00 (25 characters) counts as having one and one ending in
        // T10:00:00 (19) does not; a null date has none.
        return dateString != null
                && dateString.length() > "yyyy-MM-ddTHH:mm:ss".length();
    }

    private static CancellationCharge convertHotelsCancellationPeriodToCharge
            (CancellationPeriodWS source, boolean includeVat)
    {
        // A missing period or bound throws NullPointerException here, which the public entry
        // points rewrap with provider details.
        Objects.requireNonNull(source, "source");
        Objects.requireNonNull(source.getFrom(), "source.from");
        Objects.requireNonNull(source.getTo(), "source.to");

        // Periods with no penalty or a known zero penalty yield no charge.
        if (source.getPenalty() == null || noPenalty(source))
        {
            return null;
        }

        // The charge is marked as timed if either bound has a nonzero hour or minute, and its zone
        // as unknown only when neither bound carries an offset.
        boolean withTime = isWithTime(source.getFrom()) || isWithTime(source.getTo());
        boolean timeZoneIsUnknown = !hasOffsetData(source.getFrom()) && !hasOffsetData(source.getTo());

        HotelsMoney sourcePenalty = source.getPenalty();
        CancellationCharge result = new CancellationCharge();
        result.setEndDate(convertDateTimeToOld(source.getTo()));
        // An unknown penalty gives a charge with dates and flags set but no amount filled in.
        if (!BooleanUtil.nullAsFalse(sourcePenalty.isUnknown()))
        {
            Money money = HotelsBaseHelper.convertMoneyFromGds(source.getPenalty());
            CancellationChargeHelper.fillCancellationCharge(result, money, includeVat);
        }
        result.setStartDate(convertDateTimeToOld(source.getFrom()));
        result.setTimeZoneIsUnknown(timeZoneIsUnknown);
        result.setWithTime(withTime);
        // период, где cancellable равен false или null, помечается как недоступный через API
        if (!BooleanUtil.nullAsFalse(source.isCancellable()))
        {
            result.setNotAvailableViaAPI(Boolean.TRUE);
        }

        return result;
    }

    /**
     * Precondition: the penalty is not null, as both callers check it first. compareTo is used so
     * that an amount like 0.00 counts as zero, where equals would also compare the scale.
     */
    private static boolean noPenalty(CancellationPeriodWS source)
    {
        HotelsMoney sourcePenalty = source.getPenalty();
        return !BooleanUtil.nullAsFalse(sourcePenalty.isUnknown())
                &&  sourcePenalty.getAmount().compareTo(BigDecimal.ZERO) == 0;
    }

    /**
     * Fills only missing bounds; using the minimum and maximum makes the filled bounds work
     * whichever of booking date and check-in comes first.
     */
    public static void fixDates(CancellationCharge cc, Date bookingDate, Date checkIn)
    {
        if (cc.getStartDate() == null)
        {
            cc.setStartDate(MiscUtil.minimum(bookingDate, checkIn));
        }
        if (cc.getEndDate() == null)
        {
            cc.setEndDate(MiscUtil.maximum(bookingDate, checkIn));
        }
    }

    /**
     * A null zone falls back to the system default zone.
     */
    public static ZoneId getZoneId(TimeZone defaultTimeZone)
    {
        return defaultTimeZone != null ? defaultTimeZone.toZoneId() : ZoneId.systemDefault();
    }

    /*
     * Переводит временную отметку в Date. Для специальных значений возвращается null,
     * при отсутствии смещения используется смещение системного часового пояса.
     */
    private static Date convertDateTimeToOld(LocalDateTimeWS source)
    {
        if (source.getValue() != null)
        {
            return null;
        }
        OffsetDateTime dateTime = toOffsetDateTime(source, SYSTEM_ZONE_OFFSET);
        return HotelsTimeUtil.offsetDateTimeToDate(dateTime);
    }

    /**
     * Builds the policy from a booked product instead of a service reply, so the charges already
     * exist as model objects and only need their open dates filled.
     */
    @SuppressWarnings({"squid:S1301"})
    public static CancellationPolicy buildHotelsCancellationPolicy(HotelProduct product)
    {
        try
        {
            // A product that isn't cancellable gets a NonCancellablePolicy with no text.
            if (!product.isCancellable())
            {
                return new NonCancellablePolicy();
            }

            final CancellablePolicy result = new CancellablePolicy();
            // A charges holder is built only when there are charges or a non-blank policy text;
            // otherwise the policy carries just the text and cancellable-now is not set.
            if (product.getCancellationCharges().isEmpty() == false || !StringUtils.isBlank(product.getCancellationPolicyText()))
            {
                final CancellationChargeHolder holder = new CancellationChargeHolder();

                // Check-in is taken from the first room, so a product without rooms fails here and
                // ends in the catch below.
                Date checkIn = product.getRooms().get(0).getCheckInDate();
                for (CancellationCharge charge : product.getCancellationCharges())
                {
                    // Dates are fixed on the result of XCloneHelper.clone rather than on the
                    // product's stored charge; a null result is skipped.
                    CancellationCharge charge2 = XCloneHelper.clone(charge, false);
                    if (charge2 != null)
                    {
                        // The issue date stands for the booking date, with the current time used
                        // when the product has none.
                        fixDates(charge2, product.getIssueDate() != null ? product.getIssueDate() : new Date(), checkIn);
                        holder.getCancellationCharges().add(charge2);
                    }
                }
                holder.setFreeCancellationTerm(product.getFreeCancellationTerm());
                result.setCancellableNow(BooleanUtil.nullAsFalse(product.getCancellableNow()));
                result.setCancellationChargesHolder(holder);
            }
            result.setText(product.getCancellationPolicyText());
            return result;
        }
        catch (Exception e)
        {
            // Every failure goes to ExceptionUtil.throwException; null is returned only if that
            // call returns.
            ExceptionUtil.throwException(e);
            return null;
        }
    }

}
