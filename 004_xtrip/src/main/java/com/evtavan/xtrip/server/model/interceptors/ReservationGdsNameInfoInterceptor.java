package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.RecordLocatorInfo;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationSystemInfo;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;

import java.util.Collection;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * <p>Интерсептор подсчёта входящих данных Резервации в новые поля для работы с записями по Внешним системам</p>
 */
public abstract class ReservationGdsNameInfoInterceptor implements EntityInterceptor {

    @Override
    public double getPriority() {
        return 0;
    }

    @Override
    public void onSave(SessionCallback session, EntityContainer<?> data) throws Exception {
        // Only booking files are processed; every reservation in the file is updated on each save.
        if (!(data.getEntity() instanceof BookingFile)) {
            return;
        }
        BookingFile bookingFile = (BookingFile) data.getEntity();
        for (Reservation reservation : bookingFile.getReservations()) {
            updateData(reservation);
        }
    }

    @Override
    public void onDelete(SessionCallback session, EntityContainer<?> data) throws Exception {
    }

    /**
     * <p>Проверки и подсчёт полей для GdsName и Флагов PNR.</p>
     *
     * @param reservation резервация для проверки
     */
    protected void updateData(Reservation reservation) {
        // Each GDS name is filled only while null, so a value already set, by hand or by an
        // earlier save, is never overwritten; both use the same compatibility value.
        if (reservation.getGdsNameInfo().getRulesGdsName() == null) {
            reservation.getGdsNameInfo().setRulesGdsName(getCompatibilityGdsName(reservation));
        }
        if (reservation.getGdsNameInfo().getStatisticsGdsName() == null) {
            reservation.getGdsNameInfo().setStatisticsGdsName(getCompatibilityGdsName(reservation));
        }
        // Flags are set only when no record locator in the reservation carries them yet, so once
        // any record has the flag, later saves leave all records as they are.
        if (!hasRecordLocatorFlag(reservation, RecordLocatorInfo::isDisplay)) {
            setRecordLocatorFlag(reservation, this::isCompatibilityRecordLocator, RecordLocatorInfo::setDisplay);
        }
        if (!hasRecordLocatorFlag(reservation, RecordLocatorInfo::isExport1C)) {
            setRecordLocatorFlag(reservation, this::isCompatibilityRecordLocator, RecordLocatorInfo::setExport1C);
        }
    }

    /**
     * <p>Данные по старым полям GDSName</p>
     *
     * @param reservation обрабатываемая резервация
     * @return GDS. Если в резервации нет общего значения на GDS, то вернётся {@code null}
     */
    private GdsName getCompatibilityGdsName(Reservation reservation) {
        // The online GDS account wins; only when it is unset or does not resolve does the GDS come
        // from the system infos.
        return Optional.ofNullable(EntityStorage.get().resolve(reservation.getGdsNameInfo().getOnlineGdsAccount()))
                .map(EntityContainer::getEntity)
                .map(BaseGdsAccount::getGds)
                .orElseGet(() -> {
                    Set<GdsName> systemInfoGdsNames = reservation.getGdsNameInfo().getSystemInfos().stream()
                            .map(ReservationSystemInfo::getGdsName)
                            .filter(Objects::nonNull)
                            .collect(Collectors.toSet());
                    // A value is returned only when all non-null system info GDS names agree;
                    // none, or two different names, give null, and the field stays empty for the
                    // next save.
                    if (systemInfoGdsNames.size() == 1) {
                        return systemInfoGdsNames.iterator().next();
                    }
                    return null;
                });
    }

    /**
     * <p>Проверка наличия флага у одной из записей резервации.</p>
     *
     * @param reservation резервация для проверки
     * @param flagPredicate условие проверки флага
     * @return {@code true} если нашёлся первый проходящий условие
     */
    protected static boolean hasRecordLocatorFlag(Reservation reservation, Predicate<RecordLocatorInfo> flagPredicate) {
        // False when there are no system infos or none of them has record locators.
        return reservation.getGdsNameInfo().getSystemInfos().stream()
                .map(ReservationSystemInfo::getRecordLocators)
                .flatMap(Collection::stream)
                .anyMatch(flagPredicate);
    }

    /**
     * <p>Выборочно проставление флага у записи в резервации.</p>
     *
     * @param reservation резервация для обработки
     * @param recordLocatorInfoPredicate условие для выборки обрабатываемый записи резервации
     * @param flagConsumer действие проставляющее определённый флаг
     */
    protected static void setRecordLocatorFlag(
            Reservation reservation,
            TPredicate<ReservationSystemInfo, RecordLocatorInfo, Reservation> recordLocatorInfoPredicate,
            BiConsumer<RecordLocatorInfo, Boolean> flagConsumer)
    {
        // Flags are only ever set to true here, never cleared; which records get them is left to
        // the subclass predicate.
        for (ReservationSystemInfo systemInfo : reservation.getGdsNameInfo().getSystemInfos()) {
            systemInfo.getRecordLocators().stream()
                    .filter(rli -> recordLocatorInfoPredicate.test(systemInfo, rli, reservation))
                    .forEach(rli -> flagConsumer.accept(rli, true));
        }
    }

    /**
     * <p>Условие для выборки записи Резервации для проставления определённого действия.</p>
     *
     * @param systemInfo Отрезок для проверки
     * @param recordLocatorInfo Запись PNR для проверки
     * @param reservation Резервация для проверки
     * @return {@code true} если обрабатываемая запись является основной и нужно подставить флаг
     */
    protected abstract boolean isCompatibilityRecordLocator(
            ReservationSystemInfo systemInfo,
            RecordLocatorInfo recordLocatorInfo,
            Reservation reservation);

    /**
     * Three-argument predicate so the subclass can judge a record locator together with its system
     * info and reservation.
     */
    @FunctionalInterface
    protected interface TPredicate<A, B, C> {
        boolean test(A reservationSystemInfo, B recordLocatorInfo, C reservation);
    }
}
