/*
 * Answers a hotel dictionary request by collecting matching HotelDictHolder entities from
 * EntityStorage, and returns each one as an encrypted string. Holders are either looked up singly
 * by hotel id or found through a search on HotelDictHolderIndex. The response is built first, so
 * the missing-data exit still returns it with no hotels added. createHotel copies each holder into
 * a Hotel, which XSUtil turns into a string and DesUtil encrypts with CONST. Holders that cannot
 * be resolved are logged and left out; they do not fail the request.
 */
package com.evtavan.xtrip.server.support.dict;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.DictRequest;
import com.evtavan.xtrip.common.model.dict.DictResponse;
import com.evtavan.xtrip.common.model.dict.Hotel;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.support.model.dict.HotelDictHolder;
import com.evtavan.xtrip.common.support.model.dict.HotelDictHolderIndex;
import com.evtavan.xtrip.common.util.DesUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.server.configuration.ServerConfiguration;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHandler;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;

import java.util.Collection;
import java.util.LinkedList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DictProcessingHandler implements SynchronizationHandler<DictRequest, DictResponse> {

    /**
     * Operation id returned by getOperationId.
     */
    public final static String OPERATION = "dict-processing";
    // key used to encrypt the serialized hotels
    private final static String CONST = "<DES_KEY_PLACEHOLDER>";
    
    /**
     * Configuration key for the search limit, used when the request gives no limit.
     */
    private static final String QUERY_LIMIT_PROPERTY_NAME = "support.dict.query.limit";
    
    protected final transient Log log = LogFactory.getLog(getClass());


    @Override
    public SynchronizationResponse<DictResponse> process(SynchronizationRequest<DictRequest> request) throws Exception {
        DictResponse dict = new DictResponse();
        SynchronizationResponse<DictResponse> response = new SynchronizationResponse<>();
        response.setData(dict);
        if (request == null || request.getData() == null) {
            return response;
        }

        Collection<EntityContainer<HotelDictHolder>> contList = new LinkedList<>();
        // A non-blank hotel id takes priority over every other filter, and at most one holder is
        // returned. Integer.valueOf throws NumberFormatException for a non-numeric id, and that
        // exception propagates out of process.
        if (!TextUtil.isBlank(request.getData().getHotelId())) {
            EntityContainer<HotelDictHolder> hotCtr
                    = EntityStorage.get().find(HotelDictHolderIndex.class,
                            HotelDictHolderIndex.Property.hotelId.name(),
                            Integer.valueOf(request.getData().getHotelId()));
            if (hotCtr != null && hotCtr.getEntity() != null) {
                contList.add(hotCtr);
            } else {
                // Logs every request filter so the failed lookup can be traced; no hotel is added
                // for it.
                log.error(String.format("Cannot resolve HotelDictHolder hotelId:%s, country:%s, city:%s, brand:%s, name:%s, partOfName:%s, limit:%s",
                                request.getData().getHotelId(),
                                request.getData().getCountryCode(),
                                request.getData().getCityCode(),
                                request.getData().getChainCode(),
                                request.getData().getName(),
                                request.getData().getPartOfName(),
                                Integer.toString(request.getData().getLimit())));
            }
        } else {
            // Each non-blank filter adds one criterion to the same criteria list. When none is
            // set, only the limit and the name ordering are applied to the query.
            SearchQuery query = new SearchQuery();

            if (!TextUtil.isBlank(request.getData().getCityCode())) {
                query.getCriteria().getCriterions().add(
                        SearchCriterion.eq(HotelDictHolderIndex.Property.city.name(), request.getData().getCityCode()));
            }
            if (!TextUtil.isBlank(request.getData().getCountryCode())) {
                query.getCriteria().getCriterions().add(
                        SearchCriterion.eq(HotelDictHolderIndex.Property.country.name(), request.getData().getCountryCode()));
            }
            if (!TextUtil.isBlank(request.getData().getChainCode())) {
                query.getCriteria().getCriterions().add(
                        SearchCriterion.eq(HotelDictHolderIndex.Property.brand.name(), request.getData().getChainCode()));
            }
            // name must match the property exactly, while partOfName below is an ilike pattern on
            // the same property; both can be set at once.
            if (!TextUtil.isBlank(request.getData().getName())) {
                query.getCriteria().getCriterions().add(SearchCriterion.eq(
                        HotelDictHolderIndex.Property.name.name(), request.getData().getName()));
            }
            if (!TextUtil.isBlank(request.getData().getPartOfName())) {
                // The value is wrapped in % on both sides, so partOfName "park" becomes "%park%"
                // and matches names containing it anywhere.
                query.getCriteria().getCriterions().add(SearchCriterion.ilike(
                        HotelDictHolderIndex.Property.name.name(), String.format("%%%s%%", request.getData().getPartOfName())));
            }
            // A request limit of zero means no limit was given, and the configured property is
            // used instead. The fallback is 500 when the property is absent or not an integer: "
            // 200 " is trimmed to 200, while "abc" logs a warning and keeps 500.
            if (request.getData().getLimit() != 0) {
                query.setLimit(request.getData().getLimit());
            } else {
                int limit = 500;
                String property = (Environment.getPublished(
                        ServerConfiguration.class)).getConfiguration().getProperty(QUERY_LIMIT_PROPERTY_NAME);
                if (property != null) {
                    try {
                        limit = Integer.parseInt(property.trim());
                    } catch (NumberFormatException ex) {
                        log.warn(QUERY_LIMIT_PROPERTY_NAME, ex);
                    }
                }
                query.setLimit(limit);
            }

            query.getCriteria().getOrders().put(HotelDictHolderIndex.Property.name.name(), SortOrder.ASC);

            SearchResult<HotelDictHolderIndex> res = EntityStorage.get().search(HotelDictHolderIndex.class, query);

            // An index entry only points to its source, and resolve loads the full HotelDictHolder
            // from it. Entries that fail to resolve are logged and skipped.
            for (HotelDictHolderIndex index : res.getData()) {
                EntityContainer<HotelDictHolder> hdhCtr = EntityStorage.get().resolve(index.getSource());
                if (hdhCtr != null && hdhCtr.getEntity() != null) {
                    contList.add(hdhCtr);
                } else {
                    log.error(String.format("Cannot resolve HotelDictHolder hotelId:%s, country:%s, city:%s, brand:%s, name:%s, partOfName:%s, limit:%s",
                                request.getData().getHotelId(),
                                request.getData().getCountryCode(),
                                request.getData().getCityCode(),
                                request.getData().getChainCode(),
                                request.getData().getName(),
                                request.getData().getPartOfName(),
                                Integer.toString(request.getData().getLimit())));
                }
            }
        }
        
        // Hotels are added in contList order: the search order, or the single looked-up holder.
        // Each holder becomes one encrypted string in the response.
        for (EntityContainer<HotelDictHolder> hotCtr : contList) {
            HotelDictHolder holder = hotCtr.getEntity();
            Hotel hotel = createHotel(holder);
            String str = XSUtil.toString(hotel);
            dict.getHotels().add(DesUtil.encrypt(CONST.toCharArray(), str));
        }

        return response;
    }

    /**
     * Copies the holder field by field. Localized texts and list-valued fields are copied with
     * putAll and addAll into the Hotel's own maps and lists instead of being assigned.
     */
    private Hotel createHotel(HotelDictHolder holder) {
        Hotel hotel = new Hotel();
        hotel.setName(holder.getName());
        hotel.setBrand(holder.getBrand());
        hotel.setLatitude(holder.getLatitude());
        hotel.setLongitude(holder.getLongitude());
        hotel.setType(holder.getType());
        hotel.setRating(holder.getRating());
        hotel.getDescription().getValues().putAll(holder.getDescription().getValues());
        hotel.getDescriptionDetailed().getValues().putAll(holder.getDescriptionDetailed().getValues());
        hotel.setZip(holder.getZip());
        hotel.getAddress().getValues().putAll(holder.getAddress().getValues());
        hotel.setCountry(holder.getCountry());
        hotel.setCity(holder.getCity());
        hotel.setFreeSale(holder.isFreeSale());
        hotel.setStars(holder.getStars());
        hotel.setStarsCertified(holder.isStarsCertified());
        hotel.setYearBuilt(holder.getYearBuilt());
        hotel.setYearReconstructed(holder.getYearReconstructed());
        hotel.setBlocksNumber(holder.getBlocksNumber());
        hotel.setFloorsNumber(holder.getFloorsNumber());
        hotel.setRoomsNumber(holder.getRoomsNumber());
        hotel.getSpecialRequirementsNote().getValues().putAll(holder.getSpecialRequirementsNote().getValues());
        hotel.setOutOfOrder(holder.isOutOfOrder());
        hotel.setSabreHotelPropertyNumber(holder.getSabreHotelPropertyNumber());
        hotel.getAlternativeCountries().addAll(holder.getAlternativeCountries());
        hotel.getAlternativeCities().addAll(holder.getAlternativeCities());
        hotel.getDistances().addAll(holder.getDistances());
        hotel.getCards().addAll(holder.getCards());
        hotel.setPhone(holder.getPhone());
        hotel.setChkIn(holder.getChkIn());
        hotel.setChkOut(holder.getChkOut());
        return hotel;
    }

    public String getOperationId() {
        return OPERATION;
    }

}
