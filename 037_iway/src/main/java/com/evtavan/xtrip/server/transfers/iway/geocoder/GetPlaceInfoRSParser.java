/*
 * Copies latitude and longitude from a GetPlaceInfo response onto the geocode item already held in
 * the context. The item is changed in place and nothing new is stored. Missing data is reported to
 * IncidentsLog instead of throwing, so the item can leave this step with null coordinates.
 */
package com.evtavan.xtrip.server.transfers.iway.geocoder;

import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.model.transfers.IWayGeocodeItem;
import com.evtavan.xtrip.server.geocoder.ibus.IBusGeocoderContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.iway.IBusGdsIwayContextKeys;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.GetPlaceInfoRS;

import java.util.Optional;

public class GetPlaceInfoRSParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        IWayGeocodeItem geocodeItem=ctx.getMandatoryObject(IBusGeocoderContextKeys.GEOCODE_ITEM);
        GetPlaceInfoRS response=ctx.getMandatoryObject(IBusGdsIwayContextKeys.IWAY_NG_RESPONSE);
        updateItems(geocodeItem, response);
    }

    private void updateItems(IWayGeocodeItem geocodeItem, GetPlaceInfoRS response) {
        // The Optional chain treats a null response, result, geometry or location the same way:
        // location becomes null and the else branch reports it.
        final GetPlaceInfoRS.Location location = Optional.ofNullable(response)
                .map(GetPlaceInfoRS::getResult).map(GetPlaceInfoRS.PlaceInfo::getGeometry)
                .map(GetPlaceInfoRS.Geometry::getLocation).orElse(null);
        if(location != null) {
            // Both values are copied even when null. Each missing value is reported on its own, so
            // a location with neither lat nor lng logs two incidents.
            geocodeItem.setLatitude(location.getLat());
            geocodeItem.setLongitude(location.getLng());
            if(location.getLat()==null)
                IncidentsLog.reportStackTrace("iway geocode item "+
                        geocodeItem.getGeocodeId()+" hasn't lat");
            if(location.getLng()==null)
                IncidentsLog.reportStackTrace("iway geocode item "+
                        geocodeItem.getGeocodeId()+" hasn't lng");
        }else
            IncidentsLog.reportStackTrace("iway geocode item "+
                    geocodeItem.getGeocodeId()+" hasn't location");

    }
}
