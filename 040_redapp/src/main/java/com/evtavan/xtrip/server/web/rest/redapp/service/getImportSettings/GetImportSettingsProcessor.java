/*
 * Builds the list of PCCs under which a user may import passive segments, returned as an
 * ImportSettingsResult. The caller's login from BaseParameters is matched to a single Person
 * profile, and that profile's own allowed-PCC settings are used. When none are found, the global
 * passive-segment connection settings supply the list instead. Either way the PCC strings are
 * filtered for null, upper-cased and placed in a PassiveSegmentSettings stored under REST_RESULT.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.getImportSettings;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSearchParameters;
import com.evtavan.xtrip.common.model.gds.sabre.SabrePassiveSegmentsConnectionSettings;
import com.evtavan.xtrip.common.model.gds.sabre.passivesegments.SabrePassiveSegmentsUtil;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.profile.SabreProfilesPccSettings;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.BaseParameters;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.ImportSettingsResult;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.PassiveSegmentSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class GetImportSettingsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        BaseParameters parameters = ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
        List<SabreProfilesPccSettings> pccSettingsList = new ArrayList<>();
        // This is null when the login matches no profile or several profiles (see
        // findProfileByLogin).
        EntityContainer<Person> personCtr = findProfileByLogin(parameters.getUserLogin());
        if (personCtr != null && personCtr.getEntity() != null) {
            pccSettingsList.addAll(personCtr.getEntity().getSabrePassiveSegmentsAllowedPCCs());
        }
        // A profile that is found but has an empty list also falls back. A non-empty list whose
        // entries all lack a PCC does not fall back, and ends up as an empty allowed list.
        if (pccSettingsList.isEmpty()) { //if user's pcc settings were not found, then get global settings
            SabrePassiveSegmentsConnectionSettings settings = SabrePassiveSegmentsUtil.getSabrePassiveSegmentsSettings();
            if (settings != null)
                pccSettingsList.addAll(settings.getAllowedPCCs());
        }
        // The collect supplier returns this object's own allowed-PCC list, so in this sequential
        // stream the PCCs are appended to that list directly and collect's return value is not
        // needed. Duplicates are kept, and String.toUpperCase uses the default locale.
        PassiveSegmentSettings impSettings = new PassiveSegmentSettings();
        //collect all non-null PCCs in upper case
        pccSettingsList.stream().map(SabreProfilesPccSettings::getPcc).filter(Objects::nonNull).map(String::toUpperCase).collect(Collectors.toCollection(impSettings::getAllowedPccList));
        ImportSettingsResult result = new ImportSettingsResult();
        result.setEntity(impSettings);
        ctx.putObject(IBusRestContextKeys.REST_RESULT, result);
    }

    /**
     * Returns a container only for exactly one loginName match: if no profile has the login, or
     * two share it, null is returned and the caller uses the global settings.
     */
    private static EntityContainer<Person> findProfileByLogin(String login) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(PersonIndex.Property.loginName.name(), login));
        SearchResult<PersonIndex> searchResult = EntityStorage.get().search(PersonIndex.class, query, new EntityStorageSearchParameters().noCache(true));
        // A result with more than one hit is treated like no hit, rather than picking the first
        // one.
        if (searchResult.getData().size() == 1) {
            return EntityStorage.get().resolve(searchResult.getData().get(0).getSource());
        }
        return null;
    }
}
