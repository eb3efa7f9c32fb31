/*
 * Builds one balance index row per credit limit in a person's finance restrictions, pairing the
 * creditor organization with the person as agent. For each creditor it sums billing transactions
 * through calculateBalance, adds the credit allowance in force now to get the available amount,
 * and copies the limit settings, employer uids, parent organization uids and restricted flag. A
 * failed balance calculation is logged and skips that creditor, while a failed parent lookup is
 * logged and leaves the parent list empty. Row counts and elapsed time are logged at debug level.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.helpers.BillingTransactionHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.CreditLimitInfo;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonBalanceIndex;
import com.evtavan.xtrip.common.model.profile.PersonBalanceIndexData;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Indexing handler for person's balance (accounting)
 */
public class PersonBalanceIndexHandler implements IndexHandler<Person,PersonBalanceIndex> {
    private static transient Logger log = LoggerFactory.getLogger(PersonMetadataIndexHandler.class.getName());


    @Override
    public Class<? extends BaseIndexData<Person, PersonBalanceIndex>> getDataClass() {
        return PersonBalanceIndexData.class;
    }


    @Override
    public Class<PersonBalanceIndex> getIndexClass() {
        return PersonBalanceIndex.class;
    }


    @Override
    public Class<Person> getEntityType() {
        return Person.class;
    }


    @Override
    public void create(EntityContainer<Person> etc, Collection<BaseIndexData<Person,PersonBalanceIndex>> indexes) {
        final EntityReference<Person> personReference = etc.toReference();
        Person person=etc.getEntity();
        long start = System.currentTimeMillis();
        log.debug(String.format("creating person balance index for person %s", person.toString()));
        // The agent reference is the person's own reference again, typed as a profile so it fits
        // calculateBalance.
        final EntityReference<? extends BaseProfile> agentReference = etc.toReference();
        for (CreditLimitInfo creditLimitInfo : person.getFinanceRestrictions().getCreditLimits()) {
            final EntityReference<Organization> organizationReference = creditLimitInfo.getCreditor();
            PersonBalanceIndexData data = new PersonBalanceIndexData();
            DataAggregator aggregator = new DataAggregator();
            // Every row of this person gets the same navigation key, "finance" plus the person
            // uid, whatever the creditor.
            data.setNavigationKey("finance"+etc.getEntity().getUid());
            // Person's balance towards the creditor
            data.setClient(organizationReference);
            data.setAgent(agentReference);
            BigDecimal balanceAmount=BigDecimal.ZERO;
            try {
                // A failure while summing transactions is logged and no entry is indexed for this
                // creditor.
                balanceAmount=calculateBalance(organizationReference, agentReference);
            } catch (Exception e) {
                log.error("failed calculating person balance", e);
                continue;
            }
            data.setBalanceAmount(balanceAmount);
            aggregator.aggregate(organizationReference);
            aggregator.aggregate(agentReference);

            // available amount = credit amount + balance amount
            BigDecimal creditAmount=BigDecimal.ZERO;
            if(creditLimitInfo.getCreditLimit()!=null){
                creditAmount=creditAmount.add(creditLimitInfo.getCreditLimit());
            }
            if(creditLimitInfo.getTerminalCreditLimit()!=null && MiscUtil.isBetween(creditLimitInfo.getTerminalCreditDateStart(), creditLimitInfo.getTerminalCreditDateEnd(), new Date())){
                creditAmount=creditAmount.add(creditLimitInfo.getTerminalCreditLimit());
            }
            // An unlimited credit line reports Integer.MAX_VALUE as available, ignoring balance
            // and credit.
            BigDecimal availableAmount= !creditLimitInfo.isUnlimited()?balanceAmount.add(creditAmount):BigDecimal.valueOf(Integer.MAX_VALUE);
            data.setAvailableAmount(availableAmount);

            data.setUnlimited(creditLimitInfo.isUnlimited());

            // The raw limit values are stored as given, nulls included, next to the computed
            // amounts.
            data.setCreditLimit(creditLimitInfo.getCreditLimit());
            data.setTerminalCreditLimit(creditLimitInfo.getTerminalCreditLimit());
            data.setTerminalCreditDateStart(creditLimitInfo.getTerminalCreditDateStart());
            data.setTerminalCreditDateEnd(creditLimitInfo.getTerminalCreditDateEnd());

            // referenced organizations
            List<String> employmentsUids = new ArrayList<>();
            for (PersonEmployment placeOfEmployment : person.getEmployments()) {
                if(placeOfEmployment.getOrganization() != null
                        && !employmentsUids.contains(placeOfEmployment.getOrganization().getUid())){
                    employmentsUids.add(placeOfEmployment.getOrganization().getUid());
                }
            }
            data.setEmploymentsUids(employmentsUids);

            // parent organizations
            List<String> parentOrganizationUids = new ArrayList<>();
            // Parents are found for the organizations the person belongs to as of now; the lookup
            // depends only on the person, yet runs once per creditor.
            try {
                final Collection<EntityReference<Organization>> parentOrganzations = ProfileHelper.getOrganizationParents(
                        ProfileHelper.getPersonOrganizations(Collections.singletonList(personReference), null, new Date())
                );
                for (EntityReference<Organization> parentOrganization : parentOrganzations) {
                    final String uid = parentOrganization.getUid();
                    parentOrganizationUids.add(uid);
                }
            } catch (Exception e) {
                log.error( "failed retrieving parent organizations", e );
            }
            data.setParentOrganizationUids(parentOrganizationUids);

            // restricted flag
            data.setRestricted(ProfileHelper.isRestricted(etc));

            // The search text holds only the creditor and agent references.
            data.setAggregatedData(aggregator.toString());
            indexes.add(data);
        }
        // indexes.size() counts the whole collection, so rows the caller added before this call
        // are included in the logged number.
        log.debug(String.format("%s person balance indexes created for person %s, it takes %s ms",
                Integer.toString(indexes.size()),
                etc.toString(),
                Long.toString(System.currentTimeMillis() - start)));
    }


    /**
     * Calculates the sum of billing transactions between the organization and the agent
     * 
     * @param organizationReference - the creditor organization
     * @param agentReference - the agent
     * @return sum of billing transactions between these two profiles
     */
    protected BigDecimal calculateBalance(final EntityReference<Organization> organizationReference, final EntityReference<? extends BaseProfile> agentReference) throws Exception {
        // Only the creditor and agent are passed as filters; every other argument of the helper is
        // null.
        return BillingTransactionHelper.calculateBillingTransactionsSum(null, organizationReference, null, agentReference, null, null, null, null);
    }
}
