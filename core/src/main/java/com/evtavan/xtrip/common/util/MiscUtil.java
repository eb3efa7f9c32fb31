/*
 * Static helpers in several groups, with no state shared between them apart from the logger. Pair
 * is a mutable two-value holder. The null-tolerant equality, compare and guarded defaults feed the
 * comparator builders. Serialization does a byte round trip; its input stream falls back to
 * XHelper for class lookup, and deepCloneSerialization builds on it. MD5 checksums and zip
 * extraction go through IoUtil. The date helpers use Calendar or java.time in the JVM default time
 * zone, and the month, year and period bounds are built from clearTime, addToDate and
 * setDayEndTime. The BigDecimal helpers mostly skip null values or pass null through.
 */
package com.evtavan.xtrip.common.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collector;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.XMLGregorianCalendar;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helpers for dates, numbers, comparison and object handling.
 */
public final class MiscUtil {

    /**
     * Used only by logTiming.
     */
    private static final Logger log = LoggerFactory.getLogger(MiscUtil.class);

    private MiscUtil() {
    }

    /**
     * Two values of possibly different types.
     */
    public static class Pair<A, B> implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Both fields can change through the setters. equals and hashCode read them, so a pair
         * changed while it sits in a hash set or map key can no longer be found there.
         */
        private A first;
        private B second;

        public Pair() {
        }

        public Pair(A first, B second) {
            this.first = first;
            this.second = second;
        }

        public static <A, B> Pair<A, B> of(A first, B second) {
            return new Pair<>(first, second);
        }

        public A getFirst() {
            return first;
        }

        public void setFirst(A value) {
            first = value;
        }

        public B getSecond() {
            return second;
        }

        public void setSecond(B value) {
            second = value;
        }

        @Override
        public boolean equals(Object obj) {
            // The type parameters are erased, so the check accepts any Pair or subclass, and the
            // outcome depends only on the two members.
            if (!(obj instanceof Pair))
                return false;
            Pair<?, ?> other = (Pair<?, ?>) obj;
            return Objects.equals(first, other.first) && Objects.equals(second, other.second);
        }

        @Override
        public int hashCode() {
            return Objects.hash(first, second);
        }

        @Override
        public String toString() {
            return "(" + first + ", " + second + ")";
        }
    }

    // ---- objects

    public static boolean equals(Object o1, Object o2) {
        // BigDecimal.equals also compares scale, while compareTo does not, so 1.0 and 1.00 are
        // equal here. Every other type falls back to Objects.equals.
        if (o1 instanceof BigDecimal && o2 instanceof BigDecimal)
            return ((BigDecimal) o1).compareTo((BigDecimal) o2) == 0;
        return Objects.equals(o1, o2);
    }

    /**
     * With nullEqualsBlank a null string equals an empty one.
     */
    public static boolean equals(Object o1, Object o2, boolean nullEqualsBlank) {
        // The branch is taken only when one side is null and the other is a String, so the cast
        // always gets that non-null string; for example, (null, "") counts as equal. When both
        // sides are null, the branch is skipped and equals returns true.
        if (nullEqualsBlank && (o1 == null || o2 == null) && (o1 instanceof String || o2 instanceof String))
            return TextUtil.isBlank((String) (o1 == null ? o2 : o1), false);
        return equals(o1, o2);
    }

    public static boolean isTrue(Object value) {
        if (value instanceof Boolean)
            return (Boolean) value;
        // Any other object has its trimmed toString compared with "true", ignoring case, so " TRUE
        // " gives true, and "1" or "yes" give false.
        return value != null && "true".equalsIgnoreCase(value.toString().trim());
    }

    public static String toString(Object value) {
        return value == null ? null : value.toString();
    }

    public static <T> T orElse(T value, T def) {
        return value != null ? value : def;
    }

    public static String getSimpleClassName(Class<?> cls) {
        return cls == null ? null : getSimpleClassName(cls.getName());
    }

    public static String getSimpleClassName(String className) {
        if (className == null)
            return null;
        // lastIndexOf gives -1 when the name has no dot, so the +1 keeps the whole name. A nested
        // class name keeps its $ part, so "a.B$C" gives "B$C".
        return className.substring(className.lastIndexOf('.') + 1);
    }

    public static String guarded(String value) {
        return value == null ? "" : value;
    }

    public static BigDecimal guarded(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }

    public static Integer guarded(Integer value) {
        return value == null ? 0 : value;
    }

    public static Double guarded(Double value) {
        return value == null ? 0d : value;
    }

    public static <T> Collection<T> guarded(Collection<T> value) {
        // The empty list returned for null is immutable, so callers that add to it get
        // UnsupportedOperationException.
        return value == null ? Collections.emptyList() : value;
    }

    public static <T> T guarded(T value, Supplier<? extends T> def) {
        // The supplier runs only when value is null, so an expensive default is never built when
        // it isn't needed.
        return value != null ? value : def.get();
    }

    public static <T> T guarded(T value, T def) {
        return value != null ? value : def;
    }

    public static <T> T guarded(T value, T def1, T def2) {
        // Returns the first non-null of the three, or null when all are null.
        return value != null ? value : def1 != null ? def1 : def2;
    }

    public static <T> T guarded(T value, T def1, T def2, T def3) {
        return value != null ? value : guarded(def1, def2, def3);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compare(Comparable o1, Comparable o2) {
        // Nulls sort before any value, and two nulls are equal.
        if (o1 == null || o2 == null)
            return o1 == o2 ? 0 : o1 == null ? -1 : 1;
        return o1.compareTo(o2);
    }

    /**
     * Compares with null ordered first when nullFirst, else last.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compare(Comparable o1, Comparable o2, boolean nullFirst) {
        if (o1 == null || o2 == null)
            return o1 == o2 ? 0 : (o1 == null) == nullFirst ? -1 : 1;
        return o1.compareTo(o2);
    }

    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    /**
     * Logs the time since start and returns the current time.
     */
    public static long logTiming(long start, String message) {
        long now = System.currentTimeMillis();
        log.info(String.format("%s in %d ms", message, now - start));
        return now;
    }

    // ---- serialization

    public static byte[] serialize(Serializable obj) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Closing the ObjectOutputStream flushes its buffered block data, and only then is baos
        // complete enough to read.
        try (ObjectOutputStream oos = new ObjectOutputStream(baos)) {
            oos.writeObject(obj);
        }
        return baos.toByteArray();
    }

    @SuppressWarnings("unchecked")
    public static <T> T deserialize(byte[] data) throws IOException, ClassNotFoundException {
        // The custom stream lets objects whose classes only a plug-in loader knows still be read
        // back.
        try (ObjectInputStream ois = new XObjectInputStream(new ByteArrayInputStream(data))) {
            return (T) ois.readObject();
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T deepCloneSerialization(T obj) {
        if (obj == null)
            return null;
        try {
            // The serialize and deserialize round trip copies the whole reachable graph. Any
            // object in it that is not Serializable makes the copy fail with
            // IllegalStateException.
            return (T) deserialize(serialize(obj));
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("failed cloning " + obj, e);
        }
    }

    /**
     * Resolves classes through {@link com.evtavan.xtrip.common.xml.XHelper#getClass(String)} so that
     * classes of any plug-in can be read.
     */
    private static class XObjectInputStream extends ObjectInputStream {

        XObjectInputStream(InputStream in) throws IOException {
            super(in);
        }

        @Override
        protected Class<?> resolveClass(java.io.ObjectStreamClass desc) throws IOException, ClassNotFoundException {
            try {
                // The standard lookup is tried first, and XHelper is asked only when that fails
                // with ClassNotFoundException.
                return super.resolveClass(desc);
            } catch (ClassNotFoundException e) {
                return com.evtavan.xtrip.common.xml.XHelper.getClass(desc.getName());
            }
        }
    }

    // ---- check sums and files

    public static String getCheckSum(byte[] data) {
        try {
            // The MD5 digest is rendered as text by BinHex. Any checked failure is rethrown
            // unchecked, so callers declare nothing.
            return BinHex.encode(MessageDigest.getInstance("MD5").digest(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getCheckSum(String data) {
        // The string is hashed as UTF-8 bytes, so equal text gives the same sum whatever the
        // platform charset.
        return data == null ? null : getCheckSum(data.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * MD5 check sum of the resource content; with nullIfMissing a missing resource gives null.
     */
    public static String getCheckSum(URL url, boolean nullIfMissing) throws IOException {
        // Without nullIfMissing, a missing resource surfaces as the IOException from openStream.
        if (nullIfMissing && !IoUtil.isResourceExists(url))
            return null;
        try (InputStream in = url.openStream()) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // The resource is digested in 8 KB chunks, so it is never held in memory whole.
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0)
                md.update(buf, 0, n);
            return BinHex.encode(md.digest());
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String md5(String data) {
        return getCheckSum(data);
    }

    /**
     * Extracts the zip archive at url into the folder.
     */
    public static void unpack(URL url, File folder) throws IOException {
        try (ZipInputStream zis = new ZipInputStream(url.openStream())) {
            ZipEntry entry;
            // The trailing separator stops a sibling folder from passing the prefix check, as
            // /out/ does not prefix /outside/x.
            String root = folder.getCanonicalPath() + File.separator;
            while ((entry = zis.getNextEntry()) != null) {
                File file = new File(folder, entry.getName());
                // A canonical path that leaves the folder, as a name with ../ does, aborts the
                // whole extraction with an IOException.
                if (!file.getCanonicalPath().startsWith(root))
                    throw new IOException("illegal entry " + entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent folders are created because an archive may list a file without separate
                // entries for its folders.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    // The zip stream reports end of data at the end of the current entry, so the
                    // copy takes just this entry, and getNextEntry then moves on.
                    IoUtil.copyStream(zis, out, 8192);
                }
            }
        }
    }

    /**
     * Writes the XML bytes without their leading XML declaration.
     */
    public static void writeBytesWithoutXmlHeader(OutputStream os, byte[] data) throws IOException {
        if (data == null)
            return;
        int start = 0;
        // Only the first 200 bytes are decoded to look for the declaration, so a declaration
        // longer than that is not removed.
        String head = new String(data, 0, Math.min(data.length, 200), StandardCharsets.UTF_8);
        if (head.startsWith("<?xml")) {
            int end = head.indexOf("?>");
            // The byte length of the decoded prefix through "?>" gives the write offset. For
            // example, <?xml version="1.0"?> is 21 bytes, so writing starts at byte 21 and any
            // line break after it is kept.
            if (end > 0)
                start = head.substring(0, end + 2).getBytes(StandardCharsets.UTF_8).length;
        }
        os.write(data, start, data.length - start);
    }

    public static String getTimezoneDataVersion() {
        // Returns the last key of the sorted version map of the time-zone rules provider for UTC.
        return java.time.zone.ZoneRulesProvider.getVersions("UTC").lastKey();
    }

    // ---- dates

    /**
     * The date of the day (1-based month) at midnight.
     */
    public static Date createDate(int year, int month, int day) {
        // GregorianCalendar counts months from 0, hence month - 1. The result is midnight in the
        // default time zone, and out-of-range values roll over because the calendar is lenient.
        return new GregorianCalendar(year, month - 1, day).getTime();
    }

    /**
     * The instant one millisecond before the date.
     */
    public static Date getBeforeTime(Date date) {
        // For example, a date at midnight gives 23:59:59.999 of the day before.
        return date == null ? null : new Date(date.getTime() - 1);
    }

    /**
     * The day of the date at the time given in minutes after midnight.
     */
    public static Date setMinutes(Date date, Integer minutes) {
        if (date == null || minutes == null)
            return date;
        // 870 minutes give hours 14 and minutes 30, and seconds and milliseconds become zero.
        return setTime(date, minutes / 60, minutes % 60, 0, 0);
    }

    public static Date convertDateFromJoda(org.joda.time.LocalDate date) {
        // Joda gives midnight of the date in the default time zone.
        return date == null ? null : date.toDate();
    }

    public static org.joda.time.LocalDate convertToJodaLocalDate(Date date) {
        return date == null ? null : org.joda.time.LocalDate.fromDateFields(date);
    }

    public static Date cloneDate(Date date) {
        return date == null ? null : new Date(date.getTime());
    }

    public static Date addToDate(Date date, int amount, int field) {
        if (date == null)
            return null;
        // A fresh Calendar in the default zone is used on each call. Calendar.add carries into
        // larger fields and clamps the day, so adding a month to the 31st lands on the last day of
        // a shorter month.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(field, amount);
        return cal.getTime();
    }

    public static Date addSecondsToDate(Date date, int amount) {
        return addToDate(date, amount, Calendar.SECOND);
    }

    public static Date addMinutesToDate(Date date, int amount) {
        return addToDate(date, amount, Calendar.MINUTE);
    }

    public static Date addHoursToDate(Date date, int amount) {
        return addToDate(date, amount, Calendar.HOUR_OF_DAY);
    }

    public static Date addDaysToDate(Date date, int amount) {
        return addToDate(date, amount, Calendar.DATE);
    }

    public static Date addMonthsToDate(Date date, int amount) {
        return addToDate(date, amount, Calendar.MONTH);
    }

    public static Date addYearsToDate(Date date, int amount) {
        return addToDate(date, amount, Calendar.YEAR);
    }

    /**
     * Minutes of the date's time since midnight (14:30 gives 870).
     */
    public static int getMinutes(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The hour is read in the default time zone, with HOUR_OF_DAY giving 0 to 23.
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }

    public static Date clearTime(Date date) {
        return clearTime(date, true, true, true, true);
    }

    /**
     * Zeroes the chosen time fields.
     */
    public static Date clearTime(Date date, boolean hours, boolean minutes, boolean seconds, boolean millis) {
        if (date == null)
            return null;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        if (hours)
            cal.set(Calendar.HOUR_OF_DAY, 0);
        if (minutes)
            cal.set(Calendar.MINUTE, 0);
        if (seconds)
            cal.set(Calendar.SECOND, 0);
        if (millis)
            cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * The last millisecond of the day.
     */
    public static Date setDayEndTime(Date date) {
        return setTime(date, 23, 59, 59, 999);
    }

    public static Date setTime(Date date, int hours, int minutes, int seconds, int millis) {
        if (date == null)
            return null;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, hours);
        cal.set(Calendar.MINUTE, minutes);
        cal.set(Calendar.SECOND, seconds);
        cal.set(Calendar.MILLISECOND, millis);
        return cal.getTime();
    }

    public static boolean isSameDay(Date d1, Date d2) {
        // A null argument makes clearTime return null and equals then fails, so callers that may
        // pass null use isSameDaySafe.
        return clearTime(d1).equals(clearTime(d2));
    }

    public static boolean isSameDaySafe(Date d1, Date d2) {
        if (d1 == null || d2 == null)
            return d1 == d2;
        return isSameDay(d1, d2);
    }

    /**
     * Whether date is within [begin, end]; a null bound is open.
     */
    public static boolean isBetween(int begin, int end, int value) {
        // Both bounds are inclusive, so isBetween(1, 5, 5) is true.
        return begin <= value && value <= end;
    }

    public static boolean isBetween(Date begin, Date end, Date date) {
        if (date == null)
            return false;
        // The negated before and after tests make both bounds inclusive, so a date equal to begin
        // or end is inside.
        return (begin == null || !date.before(begin)) && (end == null || !date.after(end));
    }

    /**
     * Whole calendar fields (e.g. Calendar.MINUTE) from d1 to d2.
     */
    public static long getDuration(Date d1, Date d2, int field) {
        // The millisecond difference is divided with truncation, so 59 minutes give 0 hours and d2
        // before d1 gives a negative count. DATE assumes that every day has 24 hours.
        long ms = d2.getTime() - d1.getTime();
        switch (field) {
            case Calendar.MILLISECOND:
                return ms;
            case Calendar.SECOND:
                return ms / 1000;
            case Calendar.MINUTE:
                return ms / 60000;
            case Calendar.HOUR:
            case Calendar.HOUR_OF_DAY:
                return ms / 3600000;
            case Calendar.DATE:
                return ms / 86400000;
            default:
                throw new IllegalArgumentException("unsupported field " + field);
        }
    }

    public static long getDaysBetween(Date d1, Date d2) {
        // Both dates are reduced to calendar days in the default zone first, so 23:00 to 01:00 of
        // the next day counts as 1.
        return java.time.temporal.ChronoUnit.DAYS.between(toLocalDate(d1), toLocalDate(d2));
    }

    public static int getYear(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.YEAR);
    }

    public static Date getMonthBegin(Date date) {
        Calendar cal = Calendar.getInstance();
        // The time is cleared before the day is set, so the result is midnight of the first day.
        cal.setTime(clearTime(date));
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return cal.getTime();
    }

    public static Date getMonthEnd(Date date) {
        // Goes to the first day of the next month, steps back one day, and then moves to the last
        // millisecond of that day.
        return setDayEndTime(addDaysToDate(addMonthsToDate(getMonthBegin(date), 1), -1));
    }

    public static Date getYearBegin(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(clearTime(date));
        cal.set(Calendar.DAY_OF_YEAR, 1);
        return cal.getTime();
    }

    public static Date getYearEnd(Date date) {
        // Built like getMonthEnd, from the first day of the next year.
        return setDayEndTime(addDaysToDate(addYearsToDate(getYearBegin(date), 1), -1));
    }

    /**
     * The current month.
     */
    public static DateInterval getCurrentMonth() {
        Date now = new Date();
        return new DateInterval(getMonthBegin(now), getMonthEnd(now));
    }

    public static DateInterval getPreviousMonth() {
        Date date = addMonthsToDate(new Date(), -1);
        // Shifting now back one month picks the month, so a short previous month is still covered
        // in full.
        return new DateInterval(getMonthBegin(date), getMonthEnd(date));
    }

    /**
     * The last days, today included.
     */
    public static DateInterval getLastDays(int days) {
        Date now = new Date();
        // Shifting by 1 - days gives a start at midnight: days = 7 covers today and the 6 days
        // before, and days = 1 covers today only.
        return new DateInterval(clearTime(addDaysToDate(now, 1 - days)), setDayEndTime(now));
    }

    public static DateInterval getLastHalfYear() {
        Date now = new Date();
        return new DateInterval(clearTime(addMonthsToDate(now, -6)), setDayEndTime(now));
    }

    /**
     * Start of a reporting period: 1 the current decade of the month (1-10, 11-20, 21-end), 2 the
     * previous decade, 3 the current week (Monday to Sunday), 4 the previous week.
     */
    public static Date getStartDecade(int kind) {
        return getDecade(kind)[0];
    }

    public static Date getEndDecade(int kind) {
        return getDecade(kind)[1];
    }

    /**
     * Both cases return the first day at midnight and the last day at its final millisecond, based
     * on today's date in the default zone.
     */
    private static Date[] getDecade(int kind) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(clearTime(new Date()));
        switch (kind) {
            case 1:
            case 2: {
                if (kind == 2) {
                    int day = cal.get(Calendar.DAY_OF_MONTH);
                    // For kind 2, the calendar moves to the start of the current decade and then
                    // back one day, which lands in the previous one. On the 15th, it goes to the
                    // 11th and then the 10th, giving 1 to 10. On the 5th, it goes to the last day
                    // of the previous month, giving 21 to that month's end.
                    cal.set(Calendar.DAY_OF_MONTH, day <= 10 ? 1 : day <= 20 ? 11 : 21);
                    cal.add(Calendar.DATE, -1);
                }
                int day = cal.get(Calendar.DAY_OF_MONTH);
                int first = day <= 10 ? 1 : day <= 20 ? 11 : 21;
                cal.set(Calendar.DAY_OF_MONTH, first);
                Date begin = cal.getTime();
                // The third decade runs to the actual last day of the month, from 28 to 31, while
                // the first two end 9 days after their first day.
                if (first == 21)
                    cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                else
                    cal.set(Calendar.DAY_OF_MONTH, first + 9);
                return new Date[]{begin, setDayEndTime(cal.getTime())};
            }
            case 3:
            case 4: {
                // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so (x + 5) % 7 gives the days
                // since Monday: Monday gives 0 and Sunday gives 6.
                int shift = (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7;
                cal.add(Calendar.DATE, -shift - (kind == 4 ? 7 : 0));
                Date begin = cal.getTime();
                // The week ends six days after its Monday, on Sunday at 23:59:59.999.
                return new Date[]{begin, setDayEndTime(addDaysToDate(begin, 6))};
            }
            default:
                throw new IllegalArgumentException("unknown period " + kind);
        }
    }

    public static LocalDate toLocalDate(Date date) {
        // This and the converters below use the default time zone, and a null date gives null.
        return date == null ? null : date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    public static LocalDateTime toLocalDateTime(Date date) {
        return date == null ? null : LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault());
    }

    public static Date toDate(LocalDate date) {
        return date == null ? null : Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    public static Date toDate(LocalDateTime date) {
        return date == null ? null : Date.from(date.atZone(ZoneId.systemDefault()).toInstant());
    }

    /**
     * The date of the calendar; null for null.
     */
    public static Date toDateSafe(XMLGregorianCalendar value) {
        return value == null ? null : value.toGregorianCalendar().getTime();
    }

    public static java.sql.Date toSqlDate(Date date) {
        return date == null ? null : new java.sql.Date(date.getTime());
    }

    // ---- numbers

    public static boolean isZero(BigDecimal value, boolean nullIsZero) {
        // The flag decides what a null counts as, while for a value the signum test makes 0.00
        // zero.
        return value == null ? nullIsZero : value.signum() == 0;
    }

    public static boolean isNegative(BigDecimal value) {
        return value != null && value.signum() < 0;
    }

    public static BigDecimal negate(BigDecimal value) {
        return value == null ? null : value.negate();
    }

    public static BigDecimal nonNull(BigDecimal value) {
        return guarded(value);
    }

    /**
     * Sum of the values, nulls skipped; null when all are null.
     */
    public static BigDecimal sum(BigDecimal... values) {
        BigDecimal result = null;
        for (BigDecimal value : values)
            if (value != null)
                result = result == null ? value : result.add(value);
        return result;
    }

    /**
     * value minus the subtrahends, nulls taken as zero; null when all are null.
     */
    public static BigDecimal sub(BigDecimal value, BigDecimal... subtrahends) {
        BigDecimal result = value;
        for (BigDecimal item : subtrahends)
            if (item != null)
                result = guarded(result).subtract(item);
        return result;
    }

    public static BigDecimal mul(BigDecimal v1, BigDecimal v2) {
        // Null when either factor is null.
        return v1 == null || v2 == null ? null : v1.multiply(v2);
    }

    public static BigDecimal round(BigDecimal value, int scale, RoundingMode mode) {
        return value == null ? null : value.setScale(scale, mode);
    }

    public static BigDecimal scale(BigDecimal value, int scale, RoundingMode mode) {
        return round(value, scale, mode);
    }

    /**
     * Rounds up to a multiple of step.
     */
    public static BigDecimal ceil(BigDecimal value, BigDecimal step) {
        if (value == null)
            return null;
        // Dividing to 0 scale with CEILING and multiplying back: 7.2 with step 0.5 gives 14.4,
        // then 15, then 7.5. A zero step throws ArithmeticException.
        return value.divide(step, 0, RoundingMode.CEILING).multiply(step);
    }

    /**
     * The least of the values, nulls skipped; null when all are null.
     */
    @SafeVarargs
    public static <T extends Comparable<? super T>> T minimum(T... values) {
        T result = null;
        for (T value : values)
            if (value != null && (result == null || value.compareTo(result) < 0))
                result = value;
        return result;
    }

    /**
     * The greatest of the values, nulls skipped; null when all are null.
     */
    @SafeVarargs
    public static <T extends Comparable<? super T>> T maximum(T... values) {
        T result = null;
        for (T value : values)
            if (value != null && (result == null || value.compareTo(result) > 0))
                result = value;
        return result;
    }

    /**
     * Rounds to a multiple of step in the given mode (step 0.1 gives one decimal place).
     */
    public static BigDecimal round(BigDecimal value, RoundingMode mode, BigDecimal step) {
        if (value == null)
            return null;
        // For example, 2.345 with step 0.1 in HALF_UP gives 23.45, then 23, then 2.3. The result's
        // scale follows the step.
        return value.divide(step, 0, mode).multiply(step);
    }

    /**
     * Rounds half up to a multiple of step.
     */
    public static BigDecimal round(BigDecimal value, BigDecimal step) {
        return round(value, RoundingMode.HALF_UP, step);
    }

    /**
     * Equal numbers regardless of scale (1.0 and 1.00); two nulls are the same.
     */
    public static boolean isSame(BigDecimal v1, BigDecimal v2) {
        return v1 == null || v2 == null ? v1 == v2 : v1.compareTo(v2) == 0;
    }

    /**
     * The symbol of the currency in the locale of the thread ("RUB" gives the rouble sign).
     */
    public static String getCurrencySymbol(String currencyCode) {
        // Currency.getInstance throws IllegalArgumentException for a code that is not a known
        // currency code, and the symbol depends on the locale of the current thread.
        return java.util.Currency.getInstance(currencyCode).getSymbol(com.evtavan.xtrip.common.l10n.model.LocaleHelper.getCurrentLocale());
    }

    // ---- functional

    public static <T, R> R safeGet(T value, Function<? super T, ? extends R> getter) {
        return value == null ? null : getter.apply(value);
    }

    /**
     * The property of obj, first set to a new value when it is null.
     */
    public static <T, V> V computeIfNull(T obj, Function<T, V> getter, BiConsumer<T, V> setter, Supplier<V> factory) {
        // The setter and factory run only when the getter returned null, so an existing value is
        // never replaced.
        V result = getter.apply(obj);
        if (result == null) {
            result = factory.get();
            setter.accept(obj, result);
        }
        return result;
    }

    public static <T> T uncheckCall(Callable<T> callable) {
        try {
            return callable.call();
        } catch (RuntimeException e) {
            // Runtime exceptions pass through unchanged, and only checked ones are wrapped.
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T, V, C extends Collection<V>> Collector<T, ?, C> getListCollector(Function<? super T, ? extends V> mapper) {
        // The collector really builds the list from Collectors.toList, so C must be a type that
        // list satisfies, such as List or Collection. The casts are unchecked.
        return (Collector<T, ?, C>) (Collector<T, ?, ?>) Collectors.mapping(mapper, Collectors.toList());
    }

    public static <T, V extends Comparable<? super V>> Comparator<T> comparator(Function<? super T, ? extends V> getter) {
        // Keys are compared with the null-first compare above, so objects with a null key sort
        // first.
        return (o1, o2) -> compare(getter.apply(o1), getter.apply(o2));
    }

    public static <T, V> Comparator<T> comparator(Function<? super T, ? extends V> getter, Comparator<? super V> cmp) {
        return (o1, o2) -> cmp.compare(getter.apply(o1), getter.apply(o2));
    }

    /**
     * Compares by the first comparator, the next ones deciding ties.
     */
    public static <T> Comparator<T> comparator(List<Comparator<T>> comparators) {
        return (o1, o2) -> {
            for (Comparator<T> item : comparators) {
                // The first non-zero result decides, and an empty list makes every pair equal.
                int result = item.compare(o1, o2);
                if (result != 0)
                    return result;
            }
            return 0;
        };
    }

    /**
     * The value of the map for the locale, else for a locale of the same language; null when none.
     */
    public static <T> T findByLocale(java.util.Map<java.util.Locale, T> values, java.util.Locale locale) {
        if (values == null || locale == null)
            return null;
        // An exact match is tried first. The fallback returns the first same-language entry in the
        // map's iteration order, and it also runs when the exact key maps to null.
        T result = values.get(locale);
        if (result != null)
            return result;
        for (java.util.Map.Entry<java.util.Locale, T> entry : values.entrySet())
            if (entry.getKey() != null && entry.getKey().getLanguage().equals(locale.getLanguage()))
                return entry.getValue();
        return null;
    }

    /**
     * The terminal as written for the locale: transliterated into Latin letters for any language but Russian.
     */
    public static String translateTerminal(String terminal, java.util.Locale locale) {
        if (terminal == null || terminal.trim().isEmpty()) {
            return null;
        }
        // The terminal is trimmed in both branches, and a null locale counts as not Russian.
        return locale != null && "ru".equals(locale.getLanguage()) ? terminal.trim() : TranslitUtil.cyr2lat(terminal.trim());
    }

    public static int hash(Object... values) {
        // Order matters, so hash(a, b) and hash(b, a) usually differ.
        return Arrays.hashCode(values);
    }

    /**
     * The local date and time of the value, whatever its zone, as a date of this machine's zone
     * (10:00 at +03:00 gives 10:00 here); null for null.
     */
    public static Date toDateWithoutTimeZone(DateTime value) {
        // toLocalDateTime drops the zone, and toDate then reads the same wall-clock time in the
        // default zone.
        return value == null ? null : value.toLocalDateTime().toDate();
    }

    /**
     * The date and time of the value, its zone left aside, as a date of this machine's zone; null
     * for null.
     */
    public static Date toDateWithoutTimeZone(XMLGregorianCalendar value) {
        if (value == null) {
            return null;
        }
        // The value is cloned so that clearing the zone does not change the caller's object.
        XMLGregorianCalendar local = (XMLGregorianCalendar) value.clone();
        // With the zone undefined, toGregorianCalendar uses the default zone, so the wall-clock
        // fields are kept as written.
        local.setTimezone(DatatypeConstants.FIELD_UNDEFINED);
        return local.toGregorianCalendar().getTime();
    }

    /**
     * Today at the time; null for null.
     */
    public static Date toDate(LocalTime time) {
        // The time is joined to today's date in the default zone.
        return time == null ? null : toDate(LocalDate.now().atTime(time));
    }
}
