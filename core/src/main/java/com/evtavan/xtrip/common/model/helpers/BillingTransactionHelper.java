/*
 * Sums billing transactions into a balance, and picks a transaction's category and type from a
 * product status. The balance method runs one sum query per category against the
 * BillingTransactionIndex store. Each query is narrowed by every non-null argument; debit sums are
 * added and credit sums subtracted. The two status mappers share one return test, so a refund or
 * void yields CREDIT with REPAYMENT, and any other status yields DEBIT with BILLING.
 */
package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.StorageException;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.system.BillingTransactionCategory;
import com.evtavan.xtrip.common.model.system.BillingTransactionIndex;
import com.evtavan.xtrip.common.model.system.BillingTransactionStatus;
import com.evtavan.xtrip.common.model.system.BillingTransactionType;
import com.evtavan.xtrip.common.search.Projection;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.SearchCriterion;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Billing transactions of the products and their sums: a debit counts for, a credit against the
 * client.
 */
public final class BillingTransactionHelper {

    private BillingTransactionHelper() {
    }

    /**
     * A sale or exchange charges the client; a refund or void gives back to him.
     */
    public static BillingTransactionCategory getBillingTransactionCategory(ProductStatus status) {
        return isReturn(status) ? BillingTransactionCategory.CREDIT : BillingTransactionCategory.DEBIT;
    }

    /**
     * Pairs with the category mapper through the same test, so REPAYMENT always goes with CREDIT
     * and BILLING with DEBIT.
     */
    public static BillingTransactionType getBillingTransactionType(ProductStatus status) {
        return isReturn(status) ? BillingTransactionType.REPAYMENT : BillingTransactionType.BILLING;
    }

    /**
     * Any status other than REFUND or VOID counts as a charge, null included.
     */
    private static boolean isReturn(ProductStatus status) {
        return status == ProductStatus.REFUND || status == ProductStatus.VOID;
    }

    public static BigDecimal calculateBillingTransactionsSum(ContractType contractType, EntityReference<? extends BaseProfile> client,
            EntityReference<? extends BaseProfile> agency, EntityReference<? extends BaseProfile> agent, BillingTransactionCategory category,
            BillingTransactionStatus status, Date startDate, Date endDate) throws StorageException {
        // Sums in every currency and takes held transactions along with the rest.
        return calculateBillingTransactionsSum(contractType, client, agency, agent, category, status, null, startDate, endDate, false, false, false);
    }

    /**
     * Debits minus credits of the transactions matching every given value (a null value does not
     * filter), dated from startDate to endDate inclusive; only the given category when there is one.
     * Held transactions can be left out or taken alone.
     */
    public static BigDecimal calculateBillingTransactionsSum(ContractType contractType, EntityReference<? extends BaseProfile> client,
            EntityReference<? extends BaseProfile> agency, EntityReference<? extends BaseProfile> agent, BillingTransactionCategory category,
            BillingTransactionStatus status, String currency, Date startDate, Date endDate, boolean excludeHold, boolean onlyHold,
            boolean forceOldFinModule) throws StorageException {
        BigDecimal result = BigDecimal.ZERO;
        // Runs one query for each category. When a category is given, the others are skipped, so
        // the result is that category's plain sum, negated for CREDIT.
        for (BillingTransactionCategory item : BillingTransactionCategory.values()) {
            if (category != null && category != item) {
                continue;
            }
            ProjectionQuery query = new ProjectionQuery();
            List<SearchCriterion> criterions = query.getCriteria().getCriterions();
            // The category criterion is always added, so each query's sum belongs to a single
            // category and gets a single sign.
            criterions.add(SearchCriterion.eq(BillingTransactionIndex.Property.category.name(), item));
            add(criterions, BillingTransactionIndex.Property.contractType, contractType);
            add(criterions, BillingTransactionIndex.Property.client, client);
            add(criterions, BillingTransactionIndex.Property.agency, agency);
            add(criterions, BillingTransactionIndex.Property.agent, agent);
            add(criterions, BillingTransactionIndex.Property.status, status);
            add(criterions, BillingTransactionIndex.Property.transactionCurrency, currency);
            // Both date bounds are inclusive, and a null bound leaves that side open.
            if (startDate != null) {
                criterions.add(SearchCriterion.ge(BillingTransactionIndex.Property.transactionDate.name(), startDate));
            }
            if (endDate != null) {
                criterions.add(SearchCriterion.le(BillingTransactionIndex.Property.transactionDate.name(), endDate));
            }
            // Setting both excludeHold and onlyHold gives contradictory criteria, so nothing
            // matches and the result is zero. Likewise, onlyHold combined with a non-HOLD status
            // argument matches nothing.
            if (excludeHold) {
                criterions.add(SearchCriterion.ne(BillingTransactionIndex.Property.status.name(), BillingTransactionStatus.HOLD));
            }
            if (onlyHold) {
                criterions.add(SearchCriterion.eq(BillingTransactionIndex.Property.status.name(), BillingTransactionStatus.HOLD));
            }
            // Asks the store for the total of transactionSum over the matching rows, under the
            // alias sum, instead of loading the transactions.
            query.getProjections().add(Projection.sum(BillingTransactionIndex.Property.transactionSum.name(), "sum"));
            BigDecimal sum = EntityStorage.get().search(BillingTransactionIndex.class, query).uniqueBigDecimal();
            // A null sum leaves the result as it was, so a filter with no matching transactions
            // yields zero.
            if (sum != null) {
                // Example: debits totalling 150 and credits totalling 40 give 0 + 150 - 40 = 110.
                result = item == BillingTransactionCategory.CREDIT ? result.subtract(sum) : result.add(sum);
            }
        }
        return result;
    }

    /**
     * A null value adds no criterion, which is how a null argument means any value.
     */
    private static void add(List<SearchCriterion> criterions, BillingTransactionIndex.Property property, Object value) {
        if (value != null) {
            criterions.add(SearchCriterion.eq(property.name(), value));
        }
    }
}
