/*
 * Builds display names for organizations and sales points, and looks up people and validators from
 * storage. Name building moves through the overloads: localized short and full names are reduced
 * to plain strings for a locale. The plain-string overload then picks the full name with a
 * legal-form prefix, or falls back to the short name and then the code. Validator lookup searches
 * ValidatorIndex by the product's validator code, narrowed by issue date and PCC when these are
 * present. The supplier lookup turns those hits into an ordered set without duplicates.
 */
package com.evtavan.xtrip.server.railway.model.helpers;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.LegalForm;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.ValidatorIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class ProfileHelper {

    public static String getFullName(Organization organization, Locale locale, boolean strict){
        if (organization == null)
            return null;
        return getFullName(organization.getCode(), organization.getShortName(), organization.getFullName(), organization.getLegalForm(), locale, strict);
    }

    public static String getFullName(SalesPoint salesPoint){
        if (salesPoint == null)
            return null;
        // No legal form is passed, so a sales point gets its bare full name, short name or code,
        // with no prefix or quotes.
        return getFullName(salesPoint.getCode(), salesPoint.getShortName(), salesPoint.getFullName(), null);
    }

    public static String getFullName(String code, L10nString shortName, L10nString fullName, DictionaryReference<LegalForm> legalForm, Locale locale, boolean strict) {
        // The locale and strict flag only affect how the two localized strings are read; the legal
        // form below is still resolved in the current locale.
        String sn = L10nStringHelper.getValue(shortName, locale, strict);
        String fn = L10nStringHelper.getValue(fullName, locale, strict);
        return getFullName(code, sn, fn, legalForm);
    }

    public static String getFullName(String code, String shortName, String fullName, DictionaryReference<LegalForm> legalForm) {
        // Fallback order: full name, then short name, then code. A blank full name never gets a
        // legal-form prefix.
        if (TextUtil.isBlank(fullName)){
            if (TextUtil.isBlank(shortName))
                return code;
            else
                return shortName;
        }
        // This uses the LocaleManager's current locale, not the locale passed to the localized
        // overload.
        String legalFormName = DictHelper.getShortLegalForm(legalForm, LocaleManager.get().getCurrentLocale());
        // When the dictionary gives no short form for a non-null reference, the reference's own
        // code is shown instead.
        if (legalForm != null && legalFormName == null)
            legalFormName = legalForm.getCode();
        StringBuilder sb = new StringBuilder();
        if (!TextUtil.isBlank(legalFormName)){
            // The legal form "ИП" is matched case-insensitively, and the name after it is left
            // unquoted. For legal form LF and full name Alpha the result is LF "Alpha", while ИП
            // with Alpha gives ИП Alpha.
            boolean ip = legalFormName.equalsIgnoreCase("ИП");
            sb.append(legalFormName).append(" ");
            if (!ip)
                sb.append("\"");
            sb.append(fullName);
            if (!ip)
                sb.append("\"");
        } else
            sb.append(fullName);
        return sb.toString();
    }

    public static List<EntityReference<Person>> getCurrentUsers() throws Exception{
        // Every PersonIndex whose login name equals the current storage user is returned. Several
        // persons can share a login, and the result is an empty list when none match.
        String user = LogicalStorage.get().getUser();
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(PersonIndex.Property.loginName.name(), user));
        List<PersonIndex> data = EntityStorage.get().search(PersonIndex.class, query).getData();
        List<EntityReference<Person>> result = new ArrayList<>();
        for (PersonIndex index : data)
            result.add(index.getSource());
        return result;
    }

    public static List<ValidatorIndex> getProductValidators(RailwayProduct product) throws Exception{
        String validatorCode = product.getValidatorCode();
        Date issieDate = product.getIssueDate();
        String pcc = product.getPcc();
        // A blank validator code returns an empty list without querying storage, whatever the
        // issue date or PCC.
        if (TextUtil.isBlank(validatorCode))
            return Collections.emptyList();
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ValidatorIndex.Property.number.name(), validatorCode));
        if (issieDate != null) {
            // These two criteria keep validators whose validity window contains the issue date. A
            // null closed or opened date counts as unbounded on that side. Without an issue date,
            // validators are matched on number (and PCC) alone.
            query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(ValidatorIndex.Property.closed.name(),null),SearchCriterion.ge(ValidatorIndex.Property.closed.name(),issieDate)));
            query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(ValidatorIndex.Property.opened.name(),null),SearchCriterion.le(ValidatorIndex.Property.opened.name(),issieDate)));

        }
        // The PCC narrows the search only when it is non-blank.
        if (!TextUtil.isBlank(pcc))
            query.getCriteria().getCriterions().add(SearchCriterion.ieq(ValidatorIndex.Property.pcc.name(),pcc));
        return EntityStorage.get().search(ValidatorIndex.class,query).getData();
    }

    public static Set<EntityReference<Organization>> getProductSuppliers(RailwayProduct product){
        List<ValidatorIndex> indexes = new ArrayList<>();
        // Any exception from the validator search is swallowed and turned into an empty set, so
        // callers cannot tell a failure from no suppliers.
        try {
            indexes.addAll(getProductValidators(product));
        } catch (Exception e){
            return Collections.emptySet();
        }
        // A LinkedHashSet keeps suppliers in the order of the first validator naming each one and
        // drops repeats when several validators share a supplier.
        Set<EntityReference<Organization>> result = new LinkedHashSet<>();
        for (ValidatorIndex index : indexes)
            result.add(index.getSupplier());
        return result;
    }
}
