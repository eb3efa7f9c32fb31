/*
 * Fetches hotel-aggregator geolocation change logs for a date range over the integration bus and
 * applies them to GeoLocation dictionary entries. The range comes from configure or is restored by
 * fromXML, and toXML writes it back. Moved items rewrite the HOTEL_AGGREGATOR code of each entry
 * found under the old code. Deleted items remove that code, then either save the entry with a
 * warning event when other codes remain, or delete it outright when none are left.
 */
package com.evtavan.xtrip.server.hotels2.tasks;

import com.evtavan.xtrip.common.hotels2.model.GetGeoLocationLogsParameters;
import com.evtavan.xtrip.common.hotels2.model.HotelAggregatorGeoLocationLogs;
import com.evtavan.xtrip.common.hotels2.model.HotelAggregatorGeoLocationLogsDeletedItem;
import com.evtavan.xtrip.common.hotels2.model.HotelAggregatorGeoLocationLogsMovedItem;
import com.evtavan.xtrip.common.hotels2.model.SynchronizeGeoLocationModificationsTaskConfiguration;
import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;
import com.evtavan.xtrip.server.model.tasks.standard.BaseLongRunningTask;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

public class SynchronizeGeoLocationModificationsTask extends BaseLongRunningTask<SynchronizeGeoLocationModificationsTaskConfiguration> {

    /**
     * The task's only state is this date range, set by configure or fromXML and read by toXML and
     * doJob.
     */
    private Date startDate;
    private Date endDate;

    @Override
    public void configure(SynchronizeGeoLocationModificationsTaskConfiguration configuration) throws Exception {
        this.startDate = configuration.getStartDate();
        this.endDate = configuration.getEndDate();
    }

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage("SynchronizeGeoLocationModificationsTask");
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The element names must match those read in fromXML, or a restored task loses its range.
        XHelper.writeDate(elm, "startDate", startDate);
        XHelper.writeDate(elm, "endDate", endDate);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        startDate = XHelper.readDate(elm, "startDate");
        endDate = XHelper.readDate(elm, "endDate");
    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        GetGeoLocationLogsParameters params = new GetGeoLocationLogsParameters();
        params.setStartDate(startDate);
        params.setEndDate(endDate);
        Map<String, Object> data = new HashMap<>();
        data.put(IBusHotelsContextKeys.HOTELS_GET_GEOLOCATION_LOGS_PARAMS.name(), params);
        // The route reads the parameters from data and puts the logs back into the same map under
        // HOTELS_GET_GEOLOCATION_LOGS_RESULT.
        IntegrationBusFacade.get().processRouteSync("hotels2:get-geolocation-logs:get-logs-route", data);

        HotelAggregatorGeoLocationLogs logs = (HotelAggregatorGeoLocationLogs) data.get(IBusHotelsContextKeys.HOTELS_GET_GEOLOCATION_LOGS_RESULT.name());

        // Moved items are applied before deleted ones. A lookup may return several entries sharing
        // one aggregator code, and each is updated and saved separately.
        for (HotelAggregatorGeoLocationLogsMovedItem movedItem : logs.getMoved()) {
            for (GeoLocation geoLocation : DictionaryCache.get().lookup(GeoLocation.class,
                    movedItem.getSystemCode(), CodeSystem.HOTEL_AGGREGATOR.name())) {
                // put replaces the old aggregator code in place, so the entry keeps its other code
                // variants.
                geoLocation.getCodeVariants().put(CodeSystem.HOTEL_AGGREGATOR.name(), movedItem.getTargetSystemCode());
                geoLocation.setDataSource("SynchronizeGeoLocationModificationsTask");
                geoLocation.setVersionNotes("change hotel aggregator code");
                DictionaryStorage.get().save(geoLocation);
            }
        }

        for (HotelAggregatorGeoLocationLogsDeletedItem deletedItem : logs.getDeleted()) {
            for (GeoLocation geoLocation : DictionaryCache.get().lookup(GeoLocation.class,
                    deletedItem.getSystemCode(), CodeSystem.HOTEL_AGGREGATOR.name())) {
                // The code is removed before the emptiness check. An entry whose only code was the
                // aggregator one is deleted; an entry with codes in other systems is kept and
                // saved, and a warning event is added.
                geoLocation.getCodeVariants().remove(CodeSystem.HOTEL_AGGREGATOR.name());
                if (!geoLocation.getCodeVariants().isEmpty()) {
                    geoLocation.setDataSource("SynchronizeGeoLocationModificationsTask");
                    geoLocation.setVersionNotes("delete hotel aggregator code");
                    DictionaryStorage.get().save(geoLocation);
                    // The event is added with a null id, after the save.
                    callback.addEvent(null, SystemHelper.createMessage(MessageType.WARNING,
                            String.format("Геолокация с идентификатором %s не была удалена, так как есть коды в других системах", geoLocation.getCode())));
                } else {
                    // A full deletion adds no event.
                    DictionaryStorage.get().delete(geoLocation);
                }
            }
        }
    }
}
