/*
 * Helpers shared by the parsers: a ready OK registration result, a blank type looked up by code,
 * the product status of a transaction type, and the sales context of a document. The sales context
 * is filled in three rounds of precedence: organizations named by the document's codes, then what
 * a validator found for the blank owner, validator number and PCC adds, then what the agent's GDS
 * reference adds only where gaps remain. Lookups that find nothing add a warning to the caller's
 * list and leave the field null rather than fail, while a storage error ends the whole call as an
 * IllegalStateException.
 */
package com.evtavan.xtrip.server.parsers.helpers;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.StorageException;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.helpers.ValidatorHelper;
import com.evtavan.xtrip.common.model.profile.GdsReferenceIndex;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.Validator;
import com.evtavan.xtrip.common.model.profile.ValidatorIndex;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.parsers.model.ExchangeDocumentRegistrationResult;
import com.evtavan.xtrip.common.parsers.model.ProcessingStatus;
import com.evtavan.xtrip.common.parsers.model.TransactionType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;

import java.util.Date;
import java.util.List;

/**
 * What the parsers of every supplier share: the registration result, blank types, the status of a
 * transaction and the sales context (blank owner, provider, agency, sales point, validator and
 * agent) that the codes of a document name.
 */
public final class ParsersHelper {

    private ParsersHelper() {
    }

    /**
     * Only the status is set; every other field keeps the default of a new result.
     */
    public static ExchangeDocumentRegistrationResult createOkRegistrationResult() {
        ExchangeDocumentRegistrationResult result = new ExchangeDocumentRegistrationResult();
        result.setStatus(ProcessingStatus.OK);
        return result;
    }

    /**
     * The blank type of the code; null when the dictionary has none or is not there.
     */
    public static DictionaryReference<BlankType> getBlankType(String code) {
        // Returns before touching the dictionary when the code is blank or no dictionary cache is
        // published, e.g. in an environment started without dictionaries.
        if (TextUtil.isBlank(code) || !Environment.isPublished(DictionaryCache.class)) {
            return null;
        }
        BlankType blankType = DictionaryCache.get().findByCode(BlankType.class, code);
        return blankType == null ? null : blankType.toReference();
    }

    public static ProductStatus getStatus(TransactionType transactionType) {
        // Checked first because switching on a null enum throws a NullPointerException.
        if (transactionType == null) {
            return null;
        }
        switch (transactionType) {
            case SELL:
                return ProductStatus.SELL;
            case REFUND:
                return ProductStatus.REFUND;
            case EXCHANGE:
                return ProductStatus.EXCHANGE;
            // Every transaction type other than the three above, including any added later, maps
            // to VOID.
            default:
                return ProductStatus.VOID;
        }
    }

    /**
     * The sales context of the codes of a document: the blank owner and the provider by their
     * codes, the agency by its code, the validator by its number, blank owner and PCC valid on the
     * date (it gives the supplier, agency, subagency and sales point), the agent by his reference
     * in the GDS valid on the date (he gives the agency, subagency and sales point that are still
     * missing). What is not found adds a warning to the messages.
     */
    public static SalesContextData getSalesContextData(String blankOwnerCode, String providerCode, String agencyCode, String agentCode,
            String validatorCode, String pccCode, GdsName gds, Date date, List<Message> messages) {
        SalesContextData result = new SalesContextData();
        // Only the blank owner must carry the BLANK_OWNER type; provider and agency match an
        // organization of any type.
        result.blankOwner = findOrganization(blankOwnerCode, OrganizationType.BLANK_OWNER, messages);
        result.provider = findOrganization(providerCode, null, messages);
        result.agency = findOrganization(agencyCode, null, messages);
        // The raw codes are stored first so they come back even when no validator is found.
        result.pccCode = pccCode;
        result.validatorCode = validatorCode;
        // A blank owner code that was given but not found counts as absent here: with no validator
        // and no PCC code the validator search is then skipped and only the organization warning
        // is left.
        if (result.blankOwner != null || validatorCode != null || pccCode != null) {
            List<ValidatorIndex> validators = ValidatorHelper.getValidatorIndexes(validatorCode, result.blankOwner, pccCode, date);
            if (validators.isEmpty()) {
                messages.add(MessageHelper.createWarningMessage("ParsersHelper_validatorNotFound",
                        String.format("validator %s of blank owner %s and PCC %s not found", validatorCode, blankOwnerCode, pccCode)));
            } else {
                // With several matches the first is taken, in the order ValidatorHelper returns
                // them.
                ValidatorIndex validator = validators.get(0);
                result.validatorCode = validator.getNumber();
                // A non-blank PCC from the document wins over the validator's; the validator
                // number always replaces the document's code.
                result.pccCode = TextUtil.isBlank(pccCode) ? validator.getPcc() : pccCode;
                result.supplier = validator.getSupplier();
                // An agency found by the document's own code wins; supplier, subagency and sales
                // point come from the validator alone, as nothing set them before.
                result.agency = result.agency != null ? result.agency : validator.getAgency();
                result.subagency = validator.getSubagency();
                result.salesPoint = validator.getSalesPoint();
                // Without both a sales point and a navigation key no validator reference is made,
                // so getValidator() stays null while getValidatorCode() is set.
                if (validator.getSalesPoint() != null && validator.getNavigationKey() != null) {
                    result.validator = new NestedEntityReference<>(validator.getSalesPoint(), validator.getNavigationKey(), Validator.class,
                            validator.getNumber());
                }
            }
        }
        // Runs whether or not a validator was found.
        if (TextUtil.nonBlank(agentCode)) {
            SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions().add(SearchCriterion.eq(GdsReferenceIndex.Property.reference.name(), agentCode));
            // Without a GDS the reference is searched across all of them.
            if (gds != null) {
                query.getCriteria().getCriterions().add(SearchCriterion.eq(GdsReferenceIndex.Property.gdsName.name(), gds));
            }
            // The bounds are inclusive and an open end matches: a reference opened before the date
            // and never closed qualifies, one closed before the date does not; without a date
            // every reference with this code qualifies.
            if (date != null) {
                query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.le(GdsReferenceIndex.Property.opened.name(), date),
                        SearchCriterion.eq(GdsReferenceIndex.Property.opened.name(), null)));
                query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.ge(GdsReferenceIndex.Property.closed.name(), date),
                        SearchCriterion.eq(GdsReferenceIndex.Property.closed.name(), null)));
            }
            List<GdsReferenceIndex> references = search(GdsReferenceIndex.class, query);
            if (references.isEmpty()) {
                messages.add(MessageHelper.createWarningMessage("ParsersHelper_agentNotFound",
                        String.format("agent with reference %s in %s not found", agentCode, gds)));
            } else {
                // The first match is taken; the following fields only fill gaps, so values from
                // the document and the validator win.
                GdsReferenceIndex reference = references.get(0);
                result.agent = reference.getSource();
                result.agency = result.agency != null ? result.agency : reference.getAgency();
                result.subagency = result.subagency != null ? result.subagency : reference.getSubagency();
                result.salesPoint = result.salesPoint != null ? result.salesPoint : reference.getSalesPoint();
            }
        }
        return result;
    }

    private static EntityReference<Organization> findOrganization(String code, OrganizationType type, List<Message> messages) {
        // A blank code gives null with no warning, so codes a document lacks are not reported.
        if (TextUtil.isBlank(code)) {
            return null;
        }
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationIndex.Property.code.name(), code));
        // Without a type, organizations of every type match.
        if (type != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.contains(OrganizationIndex.Property.types.name(), type.name()));
        }
        List<OrganizationIndex> found = search(OrganizationIndex.class, query);
        if (found.isEmpty()) {
            messages.add(MessageHelper.createWarningMessage("ParsersHelper_organizationNotFound", String.format("organization with code %s not found", code)));
            return null;
        }
        // Where several organizations share the code, the first match is used.
        return found.get(0).getSource();
    }

    /**
     * StorageException is turned into an unchecked IllegalStateException, so callers declare no
     * storage exception.
     */
    private static <E extends BaseEntity, I extends EntityIndex<E>> List<I> search(Class<I> indexClass, SearchQuery query) {
        try {
            return EntityStorage.get().search(indexClass, query).getData();
        } catch (StorageException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The sales context of a document.
     */
    public static class SalesContextData {

        private EntityReference<Organization> blankOwner;
        private EntityReference<Organization> provider;
        /**
         * Set only from the found validator.
         */
        private EntityReference<Organization> supplier;
        private EntityReference<Organization> agency;
        private EntityReference<Organization> subagency;
        private EntityReference<SalesPoint> salesPoint;
        private NestedEntityReference<SalesPoint, Validator> validator;
        private EntityReference<Person> agent;
        /**
         * Holds the document's validator code until a validator is found, then that validator's
         * number.
         */
        private String validatorCode;
        /**
         * Holds the document's PCC, or the validator's when the document's was blank and a
         * validator was found.
         */
        private String pccCode;

        public EntityReference<Organization> getBlankOwner() {
            return blankOwner;
        }

        public EntityReference<Organization> getProvider() {
            return provider;
        }

        public EntityReference<Organization> getSupplier() {
            return supplier;
        }

        public EntityReference<Organization> getAgency() {
            return agency;
        }

        public EntityReference<Organization> getSubagency() {
            return subagency;
        }

        public EntityReference<SalesPoint> getSalesPoint() {
            return salesPoint;
        }

        public NestedEntityReference<SalesPoint, Validator> getValidator() {
            return validator;
        }

        public EntityReference<Person> getAgent() {
            return agent;
        }

        public String getValidatorCode() {
            return validatorCode;
        }

        public String getPccCode() {
            return pccCode;
        }
    }
}
