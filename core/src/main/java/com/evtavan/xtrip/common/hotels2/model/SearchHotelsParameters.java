package com.evtavan.xtrip.common.hotels2.model;

import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import lombok.Getter;
import lombok.Setter;

/**
 * A search of the hotels of a provider by country, place and name, a page of them.
 */
@Getter
@Setter
public class SearchHotelsParameters {

    private HotelProvider provider;
    private DictionaryReference<Country> country;
    private DictionaryReference<GeoLocation> location;
    private String namePattern;
    /**
     * limit and offset page the results. Both are boxed, so null leaves paging unset.
     */
    private Integer limit;
    private Integer offset;
}
