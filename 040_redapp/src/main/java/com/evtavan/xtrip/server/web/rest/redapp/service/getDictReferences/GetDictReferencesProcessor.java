/*
 * Answers a REST request for dictionary references of one kind: airline, geo location or country.
 * The parameters are read from the message context, and matching entries are turned into
 * RestReference objects. A ReferencesResult holding them is stored back under REST_RESULT. With a
 * pattern, the dictionary cache is searched with both its upper-cased and lower-cased form, and
 * the merged hits are capped at LIMIT. Without a pattern, the first LIMIT entries of the whole
 * dictionary are returned.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.getDictReferences;

import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;
import com.evtavan.xtrip.server.web.rest.redapp.service.RestConverter;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.ReferencesParameters;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.ReferencesResult;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestReference;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.stream.Collectors;

public class GetDictReferencesProcessor
        extends BaseProcessor {

    /**
     * Largest number of references one request returns, whether or not a pattern is given.
     */
    private static final int LIMIT = 300;

    @Override
    public void process(MessageContext ctx) throws Exception {
        ReferencesParameters parameters = ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
        ReferencesResult result = new ReferencesResult();
        switch (parameters.getType()) {
            case Airline:
                result.getReferences().addAll(getAllDictReferences(Airline.class, parameters.getPattern()));
                break;
            case GeoLocation:
                result.getReferences().addAll(getAllDictReferences(GeoLocation.class, parameters.getPattern()));
                break;
            case Country:
                result.getReferences().addAll(getAllDictReferences(Country.class, parameters.getPattern()));
                break;
            // Any other requested type fails the request with an IllegalStateException naming that
            // type, instead of returning an empty result.
            default:
                throw new IllegalStateException(String.format("Illegal dict search type %s", parameters.getType()));
        }
        ctx.putObject(IBusRestContextKeys.REST_RESULT, result);
    }

    private <T extends BaseDictionary> List<RestReference> getAllDictReferences(Class<T> clazz, String pattern) {
        if (!TextUtil.isBlank(pattern)) {
            // The insertion-ordered set merges the two case searches. References from the
            // upper-case search come first, and a reference already present (by
            // DictionaryReference equality) is not added again by the lower-case search.
            LinkedHashSet<DictionaryReference<T>> result = new LinkedHashSet<>();
            DictionaryCache.get().search(clazz, pattern.toUpperCase()).stream().map(BaseDictionary::toReference).forEach(result::add);
            DictionaryCache.get().search(clazz, pattern.toLowerCase()).stream().map(BaseDictionary::toReference).forEach(result::add);
            // The cap applies after merging. For example, 250 upper-case hits and 100 new
            // lower-case hits give 300 references, and the last 50 lower-case ones are dropped.
            return result.stream().limit(LIMIT).map(RestConverter::convertDictReference2Rest).collect(Collectors.toList());
        } else {
            // A blank or null pattern means no filtering: the result is the first LIMIT entries in
            // the iteration order of the map returned by getAll.
            return DictionaryCache.get().getAll(clazz).values().stream().limit(LIMIT).map(BaseDictionary::toReference).map(RestConverter::convertDictReference2Rest).collect(Collectors.toList());
        }
    }
}
