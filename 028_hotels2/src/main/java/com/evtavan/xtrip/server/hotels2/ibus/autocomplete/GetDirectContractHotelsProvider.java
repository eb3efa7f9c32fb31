/*
 * Finds direct-contract hotels for the autocomplete pattern. It queries the organization index in
 * entity storage and keeps only hits whose source is among the direct-contract suppliers of the
 * sales context. Each hit becomes a HotelSummary, and the hotels' cities are collected, without
 * duplicates and in order of first appearance, into a city list and an availability map with null
 * values. All three results go to the same context keys the aggregator parsers fill.
 */
package com.evtavan.xtrip.server.hotels2.ibus.autocomplete;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.hotels2.model.FindHotelsAutocompleteParameters;
import com.evtavan.xtrip.common.hotels2.model.HotelSummary;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsDirectContractHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;

public class GetDirectContractHotelsProvider extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        var params=(FindHotelsAutocompleteParameters)ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_AUTOCOMPLETE_PARAMS);
        var salesContext=(SalesContext)ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        // Supplier filtering is applied in memory to the search results, not inside the query.
        Set<EntityReference<Organization>> suppliers= HotelsDirectContractHelper.getDirectContractSuppliers(salesContext);
        var query=new SearchQuery();
        // Every query requires the hotel flag, and with a blank pattern this is the only
        // criterion.
        query.getCriteria().getCriterions().add(SearchCriterion
                .eq(OrganizationIndex.Property.hotel.name(), true));
        if(TextUtil.nonBlank(params.getPattern())) {
            var patternCriterions=new ArrayList<SearchCriterion>();
            // The % on both sides lets the pattern match anywhere in the hotel name. This
            // criterion is combined by OR with the city criterion below, so a hotel qualifies by
            // its name or by its city.
            patternCriterions.add(SearchCriterion.like(OrganizationIndex.Property.hotelName.name(),
                    "%"+params.getPattern()+"%"));
            var cache= DictionaryCache.get();
            var cities=new HashSet<GeoLocation>();
            // Scans every dictionary location and keeps cities with any translation that contains
            // the pattern, ignoring case. Example: pattern "par" matches a city translated as
            // "Paris". The set absorbs repeat adds when several translations of one city match.
            for(GeoLocation city:cache.getAll(GeoLocation.class).values()) {
                if(city.getType()== LocationType.CITY) {
                    for(Locale key:city.getTranslations().keySet()) {
                        if(city.getTranslations().get(key).toLowerCase().contains(params.getPattern().toLowerCase())) {
                            cities.add(city);
                        }
                    }
                }
            }
            // The city criterion is added only when at least one city matched, so the OR may hold
            // just the name criterion.
            if(!cities.isEmpty()) {
                patternCriterions.add(SearchCriterion.in(OrganizationIndex.Property.hotelCity.name(),
                        cities.stream().map(GeoLocation::toReference).toArray()));
            }
            query.getCriteria().getCriterions().add(SearchCriterion.or(patternCriterions.toArray(new SearchCriterion[0])));
        }
        List<GeoLocation> summaryList = new ArrayList<>();
        Map<GeoLocation, Boolean> hotelAvailabilityMap = new HashMap<>();
        var result=EntityStorage.get().search(OrganizationIndex.class, query)
                .getData()
                .stream()
                .filter(ind->suppliers.contains(ind.getSource()))
                .map(this::convertToHotelSummary)
                .peek(hs->{
                    // peek runs for each hotel as collect consumes the stream. The contains check
                    // on the list keeps each city once and in order of first appearance, and the
                    // same check keeps the map in step with the list.
                    GeoLocation gl=DictionaryCache.get().resolveReference(hs.getAddress().getCity());
                    if(!summaryList.contains(gl)) {
                        summaryList.add(gl);
                        hotelAvailabilityMap.put(gl, null);
                    }
                })
                .collect(Collectors.toList());
        ctx.putObject(IBusHotelsContextKeys.HOTELS_HOTEL_SUMMARY_LIST, result);
        ctx.putObject(IBusHotelsContextKeys.HOTELS_CITIES_SUMMARY_LIST, summaryList);
        ctx.putObject(IBusHotelsContextKeys.HOTELS_CITIES_HOTEL_AVAILABILITY_MAP, hotelAvailabilityMap);
    }

    /**
     * Copies the trimmed hotel name and number and the city reference from the index entry into a
     * new HotelSummary. The country for the address is looked up from the city's code and cast to
     * DictionaryReference.
     */
    private HotelSummary convertToHotelSummary(OrganizationIndex index) {
        var hotel=new HotelSummary();
        hotel.setName(StringUtils.trim(index.getHotelName()));
        hotel.setNumber(StringUtils.trim(index.getHotelNumber()));
        var address=new Address();
        address.setCity(index.getHotelCity());
        address.setCountry((DictionaryReference) DictHelper.findCountry(index.getHotelCity()
                .getCode())
                .toReference());
        hotel.setAddress(address);
        return hotel;
    }
}
