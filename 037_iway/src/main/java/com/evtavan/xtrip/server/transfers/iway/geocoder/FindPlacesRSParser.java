/*
 * Turns a FindPlaces response from the context into GeocodeItems stored under GEOCODE_ITEMS. Each
 * place becomes an IWAY-typed item carrying the place id and a reference to the GDS account found
 * in the context. GetPlaceInfoRQBuilder later resolves that account from the item, so both calls
 * for one place use the same account.
 */
package com.evtavan.xtrip.server.transfers.iway.geocoder;

import com.evtavan.xtrip.common.geocoder.model.GeocodeItem;
import com.evtavan.xtrip.common.geocoder.model.GeocoderType;
import com.evtavan.xtrip.common.midoffice.model.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.transfers.IWayGeocodeItem;
import com.evtavan.xtrip.common.model.transfers.IwayGdsAccount;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.geocoder.ibus.IBusGeocoderContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.iway.IBusGdsIwayContextKeys;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.FindPlacesRS;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class FindPlacesRSParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        FindPlacesRS response=ctx.getMandatoryObject(IBusGdsIwayContextKeys.IWAY_NG_RESPONSE);
        EntityContainer<IwayGdsAccount> gdsAccountCtr=ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        // A reference, not the container itself, is stored on every item, so all items built from
        // one response share the same account reference.
        ctx.putObject(IBusGeocoderContextKeys.GEOCODE_ITEMS,buildItems(response,gdsAccountCtr.toReference()));
    }

    private List<GeocodeItem> buildItems(FindPlacesRS response, EntityReference<IwayGdsAccount> gdsAccountRef){
        // When CollectionUtil.isEmpty judges the result empty, the result is an immutable empty
        // list, so later steps must not add to it.
        if(CollectionUtil.isEmpty(response.getResult()))
            return Collections.emptyList();
        return  response.getResult().stream()
                .map(place->buildItem(place, gdsAccountRef))
               .collect(Collectors.toList());
    }

    private GeocodeItem buildItem(FindPlacesRS.Place place, EntityReference<IwayGdsAccount> gdsAccountRef){
        IWayGeocodeItem result=new IWayGeocodeItem();
        result.setType(GeocoderType.IWAY);
        result.setGdsAccount(gdsAccountRef);
        result.setGeocodeId(place.getPlaceId());
        // The name puts the secondary text first, then the main text, and drops blank parts.
        // Secondary "Paris, France" and main "Eiffel Tower" give "Paris, France, Eiffel Tower".
        // Only a nonblank main text gives just that text, and two blanks give "".
        final String name = Stream.of(
                        place.getStructuredFormatting().getSecondaryText(),
                        place.getStructuredFormatting().getMainText())
                .filter(TextUtil::nonBlank).collect(Collectors.joining(", "));
        result.setName(name);
        return result;
    }
}
