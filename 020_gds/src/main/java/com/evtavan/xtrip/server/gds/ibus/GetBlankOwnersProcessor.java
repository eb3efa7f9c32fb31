/*
 * Finds organizations marked as blank owners in entity storage, optionally narrowed by a text
 * pattern, and returns them sorted and capped. process reads the request from the message context,
 * checks the limit and builds a search query that a subclass may alter through modifyQuery. It
 * then searches the organization index, resolves each hit to its stored container and drops empty
 * ones. The containers are ordered by where the pattern occurs in the locale's short name, then by
 * that short name, and the leading entities and their references go back into the context under
 * two response keys.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.gds.model.GetBlankOwnersRequest;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class GetBlankOwnersProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        GetBlankOwnersRequest request = ctx.getMandatoryObject(IBusGdsContextKeys.GET_BLANK_OWNERS_REQUEST);
        Locale locale = LocaleManager.get().getCurrentLocale();
        
        // limit stays 0 when the request gives none; a given limit must lie in 1..100, otherwise a
        // developer Xeption is thrown before any search runs.
        int limit = 0;
        if(request.getLimit() != null) {
            if(request.getLimit() <= 0) {
                throw Xeption.forDeveloper("limit <= 0");
            }
            if(request.getLimit() > 100) {
                throw Xeption.forDeveloper("limit > 100");
            }
            limit = request.getLimit();
        }

        List<Organization> organizations = new ArrayList<>();
        List<EntityReference<Organization>> organizationReferences = new ArrayList<>();

        List<EntityContainer<Organization>> searchResult = new ArrayList<>();
        List<OrganizationIndex> searchResultIndices = new ArrayList<>();
        
        SearchQuery query = new SearchQuery();
        // Base criterion: the index types property must contain the blank owner type name.
        query.getCriteria().getCriterions().add(SearchCriterion.contains(OrganizationIndex.Property.types.name(), OrganizationType.BLANK_OWNER.name()));
        // The hook runs before the pattern criterion is added, so whatever query a subclass
        // returns is the one that gets the pattern criterion and is searched.
        query = modifyQuery(query, ctx);


        if (request.getPattern() == null) {
            searchResultIndices.addAll(EntityStorage.get().search(OrganizationIndex.class, query).getData());
        } else {
            String pattern = request.getPattern();
            // Short name and full name get % on both sides for a contains-style match, while code
            // is compared with the bare pattern.
            query.getCriteria().getCriterions().add(
                    SearchCriterion.or(
                            SearchCriterion.ilike(OrganizationIndex.Property.code.name(), pattern),
                            SearchCriterion.ilike(OrganizationIndex.Property.shortName.name(), "%" + pattern + "%"),
                            SearchCriterion.ilike(OrganizationIndex.Property.name.name(), "%" + pattern + "%")
                    )
            );
            searchResultIndices.addAll(EntityStorage.get().search(OrganizationIndex.class, query).getData());
        }

        for (OrganizationIndex orgInd : searchResultIndices) {
            // Each index entry points at its source organization; empty containers are skipped so
            // the sort and the output loop only see resolved entities.
            EntityContainer<Organization> orgCont = EntityStorage.get().resolve(orgInd.getSource());
            if (!EntityStorageHelper.isEmpty(orgCont)) {
                searchResult.add(orgCont);
            }
        }

        // Sorting happens before the cap, so the limit keeps the best-ranked entries rather than
        // the first ones found.
        searchResult.sort(createBlankOwnersComparator(request.getPattern(), locale));

        // a limit of 0 means no limit
        for (EntityContainer<Organization> org : searchResult) {
            organizations.add(org.getEntity());
            organizationReferences.add(org.toReference());
            // After an add the size is at least 1, so a limit of 0 never matches and the loop runs
            // to the end; with limit 5 and 12 results it stops after the fifth.
            if (organizations.size() == limit) {
                break;
            }
        }
        
        // Both lists are filled in the same loop, so entity i and reference i describe the same
        // organization.
        ctx.putObject(IBusGdsContextKeys.GET_BLANK_OWNERS_RESPONSE, organizations);
        ctx.putObject(IBusGdsContextKeys.GET_BLANK_OWNERS_REFERENCES_RESPONSE, organizationReferences);
    }
    
    private Comparator<EntityContainer<Organization>> createBlankOwnersComparator(String pattern, Locale locale) {
        return (o1, o2) -> compareOrganizations(o1, o2, pattern, locale);
    }

    private static int compareOrganizations(
            EntityContainer<Organization> orgCont1,
            EntityContainer<Organization> orgCont2,
            String pattern,
            Locale locale
    ) {
        Organization o1 = orgCont1.getEntity();
        Organization o2 = orgCont2.getEntity();
        int result = 0;
        // With pattern "Air", short name "Air X" gives 0 and "Big Air" gives 4, so "Air X" sorts
        // first; a null pattern goes straight to the name comparison.
        if (pattern != null) {
            result = MiscUtil.compare(getPatternPosition(o1, pattern, locale), getPatternPosition(o2, pattern, locale));
        }
        // Ties on pattern position, including two names that both lack the pattern, fall back to
        // the locale-specific short names.
        if (result == 0) {
            result = MiscUtil.compare(
                    MiscUtil.findByLocale(o1.getShortName().getValues(), locale),
                    MiscUtil.findByLocale(o2.getShortName().getValues(), locale));
        }
        return result;
    }

    /**
     * Returns the index of the pattern in the locale's short name, using a case-sensitive indexOf
     * unlike the ilike search; a hit found only by another case, or only in code or full name,
     * gets Integer.MAX_VALUE and sorts after all direct hits.
     */
    private static int getPatternPosition(Organization org, String pattern, Locale locale) {
        String name = MiscUtil.findByLocale(org.getShortName().getValues(), locale);
        int result = name.indexOf(pattern);
        if (result == -1) {
            result = Integer.MAX_VALUE;
        }
        return result;
    }

    /**
     * Extension point that returns the query unchanged here; a subclass may add criteria or return
     * a different query.
     */
    protected SearchQuery modifyQuery(SearchQuery query, MessageContext ctx) throws Exception {
        return query;
    }
}
