/*
 * Builds a storage search over validator index records and returns the matches. Each public lookup
 * passes its filters to getValidatorIndexes, which turns them into a query through createQuery and
 * runs it on EntityStorage. Filters left null are not added to the query. The disabled flag and,
 * when a date is given, the open and close bounds are always applied.
 */
package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.StorageException;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.ValidatorIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;

import java.util.Date;
import java.util.List;

/**
 * Lookup of the validators (stamps of the sales points) in force: by code, blank owner, PCC and
 * the date of the operation; a null value does not restrict.
 */
public final class ValidatorHelper {

    private ValidatorHelper() {
    }

    /**
     * Takes the code, blank owner and issue date from the product and never filters by PCC; a null
     * product throws NullPointerException.
     */
    public static List<ValidatorIndex> getValidators(Product product) {
        return getValidatorIndexes(product.getValidatorCode(), product.getBlankOwnerRef(), null, product.getIssueDate());
    }

    public static List<ValidatorIndex> getValidators(String validatorCode, EntityReference<Organization> blankOwner, Date date) {
        return getValidatorIndexes(validatorCode, blankOwner, null, date);
    }

    /**
     * Keeps only the first match in the order the storage returns it, with no sorting here; gives
     * null when nothing matches.
     */
    public static ValidatorIndex getValidatorIndex(String validatorCode, EntityReference<Organization> blankOwner, String pcc, Date date) {
        List<ValidatorIndex> result = getValidatorIndexes(validatorCode, blankOwner, pcc, date);
        return result.isEmpty() ? null : result.get(0);
    }

    /**
     * The validators not disabled, opened by the date and not closed before it.
     */
    public static List<ValidatorIndex> getValidatorIndexes(String validatorCode, EntityReference<Organization> blankOwner, String pcc, Date date) {
        try {
            // A StorageException is rethrown as an unchecked IllegalStateException, so callers
            // need no throws clause but a storage failure still reaches them.
            return EntityStorage.get().search(ValidatorIndex.class, createQuery(validatorCode, blankOwner, pcc, date)).getData();
        } catch (StorageException e) {
            throw new IllegalStateException(e);
        }
    }

    static SearchQuery createQuery(String validatorCode, EntityReference<Organization> blankOwner, String pcc, Date date) {
        SearchQuery query = new SearchQuery();
        List<SearchCriterion> criterions = query.getCriteria().getCriterions();
        // Added before any filter, so a call with all arguments null still returns every enabled
        // validator rather than nothing.
        criterions.add(SearchCriterion.eq(ValidatorIndex.Property.disabled.name(), false));
        if (validatorCode != null) {
            criterions.add(SearchCriterion.eq(ValidatorIndex.Property.number.name(), validatorCode));
        }
        if (blankOwner != null) {
            criterions.add(SearchCriterion.eq(ValidatorIndex.Property.blankOwner.name(), blankOwner));
        }
        if (pcc != null) {
            criterions.add(SearchCriterion.eq(ValidatorIndex.Property.pcc.name(), pcc));
        }
        // Both bounds are inclusive, and a missing opened or closed value counts as open-ended.
        // For a validator opened on day 10 and closed on day 20, dates 10 and 20 match and day 21
        // does not.
        if (date != null) {
            criterions.add(SearchCriterion.or(SearchCriterion.eq(ValidatorIndex.Property.opened.name(), null),
                    SearchCriterion.le(ValidatorIndex.Property.opened.name(), date)));
            criterions.add(SearchCriterion.or(SearchCriterion.eq(ValidatorIndex.Property.closed.name(), null),
                    SearchCriterion.ge(ValidatorIndex.Property.closed.name(), date)));
        }
        return query;
    }
}
