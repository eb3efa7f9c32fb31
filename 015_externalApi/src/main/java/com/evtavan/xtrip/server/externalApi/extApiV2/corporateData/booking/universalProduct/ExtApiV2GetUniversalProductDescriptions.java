/*
 * Builds the REST result listing universal product descriptions. It searches every
 * UniversalProductDescriptionIndex and resolves each index to its container. It drops unresolved
 * and disabled entries and copies each remaining entry's uid, name and custom parameter
 * descriptions into API model objects. The finished result object is stored in the message context
 * under REST_RESULT.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.booking.universalProduct;

import com.evtavan.xtrip.common.meta.DictionaryType;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductDescriptionIndex;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.other.ExtApiV2GetUniversalProductDescriptionsResult;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.other.ExtApiV2UniversalProductCustomParameterDescription;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.other.ExtApiV2UniversalProductDescription;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Get universal product descriptions
 */

public class ExtApiV2GetUniversalProductDescriptions extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {

        ExtApiV2GetUniversalProductDescriptionsResult result = new ExtApiV2GetUniversalProductDescriptionsResult();

        // An empty SearchQuery adds no criteria, so every indexed description is fetched;
        // filtering happens afterwards in memory rather than in the search.
        List<UniversalProductDescriptionIndex> data = EntityStorage.get().search(UniversalProductDescriptionIndex.class, new SearchQuery()).getData();
        // Each index points at its source entity through getSource(), which must be resolved
        // separately; a stale index whose source no longer resolves yields null and is dropped by
        // the next filter.
        result.getDescriptions().addAll(data.stream()
                .map(productDescriptionIndex -> EntityStorage.get().resolve(productDescriptionIndex.getSource()))
                .filter(Objects::nonNull)
                .filter(productDescriptionCtr -> !productDescriptionCtr.getEntity().isDisabled())
                .map(productDescriptionCtr -> {
                    ExtApiV2UniversalProductDescription restProductDescription = new ExtApiV2UniversalProductDescription();
                    restProductDescription.setUid(productDescriptionCtr.getUid());
                    restProductDescription.setName(productDescriptionCtr.getEntity().getName());
                    // Custom parameters keep the order of the entity's own list, and a description
                    // with no parameters produces an empty list rather than null.
                    restProductDescription.getCustomParameters().addAll(productDescriptionCtr.getEntity().getCustomParameters().stream().map(parameterDescription -> {
                        ExtApiV2UniversalProductCustomParameterDescription restParameterDescription =
                                new ExtApiV2UniversalProductCustomParameterDescription();
                        restParameterDescription.setId(parameterDescription.getId());
                        restParameterDescription.setName(parameterDescription.getDisplayName());
                        restParameterDescription.setType(parameterDescription.getType());
                        // Only a String additional info is treated as a dictionary key; any other
                        // type, including null, leaves the API field unset.
                        Object typeAdditionalInfo = parameterDescription.getTypeAdditionalInfo();
                        if (typeAdditionalInfo instanceof String) {
                            // A key absent from the MetaRegistry dictionaries also leaves the
                            // field unset, so clients see the dictionary's display name only when
                            // the lookup succeeds, never the raw key.
                            DictionaryType dictionaryType = MetaRegistry.get().getDictionaries().get(typeAdditionalInfo);
                            if (dictionaryType != null) {
                                restParameterDescription.setTypeAdditionalInfo(dictionaryType.getDisplayName());
                            }
                        }
                        restParameterDescription.setRequired(parameterDescription.isRequired());
                        return restParameterDescription;
                    }).collect(Collectors.toList()));
                    return restProductDescription;
                }).collect(Collectors.toList()));
        // The result object is placed in the context for the REST layer to return; nothing is
        // returned directly from process().
        ctx.putObject(IBusRestContextKeys.REST_RESULT, result);
    }
}
