/*
 * Serves a transactions request for a client organization in one currency, reading from the
 * chart-of-accounts transaction split index. process() reads the request parameters, the client,
 * an optional agency and optional dates from the context. It then delegates to getTransactions and
 * stores the resulting list under REST_RESULT. getTransactions finds the client's SUPPLIER account
 * element for the currency and loads its splits. It marks as HOLD those whose source uid also
 * appears among the SUPPLIER_HOLD_SERVICE element's splits, then maps each split to an API
 * transaction. Dimension columns and linked booking and payment references are resolved per split.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.finance.getTransactions;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.BookingFileIndex;
import com.evtavan.xtrip.common.model.dict.CurrencyInfoReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSearchParameters;
import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.common.model.finance.BasicChartOfAccountsElementSettings;
import com.evtavan.xtrip.common.model.finance.BasicPaymentDocumentIndex;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.finance.DimensionType;
import com.evtavan.xtrip.common.model.finance.TransactionSplitIndex;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.helpers.ModelHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.BillingTransactionCategory;
import com.evtavan.xtrip.common.model.system.BillingTransactionStatus;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.DateUtils;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.externalApi.extApiV2.IBusExtApiV2ContextKeys;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.finance.ExtApiV2GetTransactionsParams;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.finance.ExtApiV2RestTransaction;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class ExtApiV2GetTransactionsInNewFinBlockProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {

        ExtApiV2GetTransactionsParams param = (ExtApiV2GetTransactionsParams) ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
        EntityContainer<Organization> client = (EntityContainer<Organization>) ctx.getMandatoryObject(IBusExtApiV2ContextKeys.CLIENT_ORGANIZATION_CONTAINER);
        EntityContainer<Organization> agency = (EntityContainer<Organization>) ctx.getObject(IBusExtApiV2ContextKeys.AGENCY_ORGANIZATION_CONTAINER);
        Date startDate = (Date) ctx.getObject(IBusExtApiV2ContextKeys.START_DATE);
        Date endDate = (Date) ctx.getObject(IBusExtApiV2ContextKeys.END_DATE);

        // The currency code is upper-cased and trimmed before lookup, so a parameter such as "
        // eur" selects the same account element as "EUR".
        List<ExtApiV2RestTransaction> transactions =
                getTransactions(client.toReference(), agency != null ? agency.toReference() : null, startDate, endDate, param.getCurrencyCode().toUpperCase().trim());
        ctx.putObject(IBusRestContextKeys.REST_RESULT, transactions);
    }

    private List<ExtApiV2RestTransaction> getTransactions(EntityReference<Organization> client, EntityReference<Organization> agency,
                                                          Date startDate, Date endDate, String currency) {

        // A client without a SUPPLIER element in this currency gets an empty list instead of an
        // error. Missing chart settings, however, throw from getChartOfAccountsElement.
        EntityReference<ChartOfAccountsElement> supplierAccountsEl =
                getChartOfAccountsElement(client, ChartOfAccountsElementType.SUPPLIER, currency);
        if (supplierAccountsEl == null) {
            return Collections.emptyList();
        }
        // Settings come from the supplier element only; they drive both the agency filter and how
        // dimension values are rendered for every returned transaction.
        BasicChartOfAccountsElementSettings settings = getBasicChartOfAccountElementSettings(supplierAccountsEl);
        List<TransactionSplitIndex> indices = getTransactionSplits(supplierAccountsEl, settings, agency, startDate, endDate);

        EntityReference<ChartOfAccountsElement> holdAccountsEl =
                getChartOfAccountsElement(client, ChartOfAccountsElementType.SUPPLIER_HOLD_SERVICE, currency);
        // The supplier element's settings are reused to choose the agency dimension for the hold
        // search. If the client has no hold element for the currency, getTransactionSplits returns
        // an empty list and every transaction ends up ACTIVE.
        List<TransactionSplitIndex> holdTransactions = getTransactionSplits(holdAccountsEl, settings, agency, startDate, endDate);
        // Hold and supplier splits are matched by their source uid, not by split identity. A split
        // is HOLD when the same source also posted to the hold account.
        List<String> holdTransactionUids = holdTransactions.stream().map(tr -> tr.getSource().getUid()).collect(Collectors.toList());

        List<ExtApiV2RestTransaction> transactions = new ArrayList<>();
        // Output order follows the search order set in getTransactionSplits. Only supplier splits
        // become transactions; hold splits serve solely as the lookup list.
        for (TransactionSplitIndex index : indices) {
            ExtApiV2RestTransaction transaction = new ExtApiV2RestTransaction();
            if (index.getOperationDate() != null) {
                transaction.setDate(DateUtils.toLocalDateTime(index.getOperationDate()));
            }
            // The stored long amount is converted and rounded to two decimals half up; for
            // example, a converted 12.345 becomes 12.35 and 12.344 becomes 12.34.
            transaction.setAmount(ModelHelper.long2BigDecimal(index.getAmount()).setScale(2, RoundingMode.HALF_UP));
            transaction.setCategory(index.isCredit() ? BillingTransactionCategory.CREDIT.toString() : BillingTransactionCategory.DEBIT.toString());
            boolean isHold = holdTransactionUids.contains(index.getSource().getUid());
            transaction.setStatus(isHold ? BillingTransactionStatus.HOLD.toString() : BillingTransactionStatus.ACTIVE.toString());
            fillDimensionValues(transaction, index, settings);
            transaction.setDescription(index.getDescription());

            // A blank booking uid skips the lookup. When no BookingFileIndex has that
            // containerUid, the booking field stays empty rather than failing.
            if (TextUtil.nonBlank(index.getBookingUid())) {
                EntityReference<BookingFile> bookingFile =
                        EntityStorage.get().findReference(BookingFileIndex.class, "containerUid", index.getBookingUid());
                if (bookingFile != null) {
                    transaction.setBookingFile(bookingFile.toString());
                }
            }
            // The payment document is looked up by its containerUid, and the first matching
            // index's source is used; an empty result leaves the field unset.
            if (TextUtil.nonBlank(index.getDocumentUid())) {
                SearchQuery query = new SearchQuery();
                query.getCriteria().getCriterions().add(SearchCriterion.eq("containerUid", index.getDocumentUid()));
                List<BasicPaymentDocumentIndex> documentIndices = EntityStorage.get().search(BasicPaymentDocumentIndex.class, query).getData();
                if (!documentIndices.isEmpty() && documentIndices.get(0) != null) {
                    EntityReference<BasePaymentDocument> document = documentIndices.get(0).getSource();
                    transaction.setPaymentDocument(document.toString());
                }
            }
            transactions.add(transaction);
        }
        return transactions;
    }

    /**
     * Builds a search over one account element's splits, optionally narrowed by agency and by
     * date, excluding historical rows. A null element short-circuits to an empty list so callers
     * need no null check.
     */
    private List<TransactionSplitIndex> getTransactionSplits(EntityReference<ChartOfAccountsElement> chartOfAccountsElement,
                                                             BasicChartOfAccountsElementSettings settings, EntityReference<Organization> agency,
                                                             Date startDate, Date endDate) {
        if (chartOfAccountsElement == null) {
            return Collections.emptyList();
        }
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.accountUid.name(), chartOfAccountsElement.getUid()));
        // The agency is filtered on only when the settings define an ORGANIZATION dimension.
        // Otherwise the agency is ignored and splits for all organizations are returned.
        if (agency != null) {
            TransactionSplitIndex.Property agencyIndexProperty = getOrganizationDimension(settings);
            if (agencyIndexProperty != null) {
                // The agency reference is converted to the same string form stored in the
                // dimension column, so the equality criterion compares like with like.
                String agencyValue = FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, agency);
                query.getCriteria().getCriterions().add(SearchCriterion.eq(agencyIndexProperty.name(), agencyValue));
            }
        }
        // Both bounds are inclusive (ge and le), and each is applied only when present, so one or
        // both may be open.
        if (startDate != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.ge(TransactionSplitIndex.Property.operationDate.name(), startDate));
        }
        if (endDate != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.le(TransactionSplitIndex.Property.operationDate.name(), endDate));
        }
        query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.historical.name(), Boolean.FALSE));
        // Sort keys apply in insertion order: newest operation date first, then credit descending
        // within a date, then uid ascending. The uid key gives a fixed order when date and credit
        // tie.
        query.getCriteria().getOrders().put(TransactionSplitIndex.Property.operationDate.name(), SortOrder.DESC);
        query.getCriteria().getOrders().put(TransactionSplitIndex.Property.credit.name(), SortOrder.DESC);
        query.getCriteria().getOrders().put("uid", SortOrder.ASC);

        // The search bypasses the storage cache, so the rows reflect the current index contents at
        // the time of the request.
        return EntityStorage.get().search(TransactionSplitIndex.class, query, new EntityStorageSearchParameters().noCache(true)).getData();
    }

    /**
     * Resolves the client's chart-of-accounts settings first, because the element lookup needs
     * them. Missing settings throw an end-user error naming the organization, while a missing
     * element for the type and currency returns whatever FinanceHelper gives.
     */
    private EntityReference<ChartOfAccountsElement> getChartOfAccountsElement(EntityReference<Organization> orgRef,
                                                                              ChartOfAccountsElementType chartOfAccountElType, String currencyCode) {

        EntityReference<ChartOfAccountsSettings> chartOfAccountsSettings = FinanceHelper.getChartOfAccountsSettings(orgRef);
        if (chartOfAccountsSettings == null) {
            throw Xeption.forEndUser(
                    L10nResourcesManager.getStr("ExtApiV2_chartOfAccountsSettingsNotFound", orgRef.toString()));
        }
        return FinanceHelper.getChartOfAccountsElement(orgRef, chartOfAccountsSettings, chartOfAccountElType, new CurrencyInfoReference(currencyCode));
    }

    /**
     * Walks element, then its settings reference, then the resolved settings, throwing a developer
     * error at the first gap. The element-type-specific settings come from the resolved settings
     * for the element's own type.
     */
    private BasicChartOfAccountsElementSettings getBasicChartOfAccountElementSettings(EntityReference<ChartOfAccountsElement> ref) {
        EntityContainer<ChartOfAccountsElement> element = EntityStorage.get().resolve(ref);
        if (EntityStorageHelper.isEmpty(element)) {
            throw Xeption.forDeveloper(
                    L10nResourcesManager.getStr("ExtApiV2_chartOfAccountsElementNotFound", ref));
        }
        if (element.getEntity().getSettings() == null) {
            throw Xeption.forDeveloper(
                    L10nResourcesManager.getStr("ExtApiV2_settingsChartOfAccountsElementAbsent", element.toReference()));
        }
        EntityContainer<ChartOfAccountsSettings> settings = EntityStorage.get().resolve(element.getEntity().getSettings());
        if (EntityStorageHelper.isEmpty(settings)) {
            throw Xeption.forDeveloper(
                    L10nResourcesManager.getStr("ExtApiV2_settingsChartOfAccountsElementNotFound", element.getEntity().getSettings(), element.toReference()));
        }
        return FinanceHelper.getChartOfAccountsElementSettings(settings.getEntity(), element.getEntity().getType());
    }

    /**
     * Slots are checked in order 1, 2, 3, and the first one typed ORGANIZATION wins. Null settings
     * or no such slot return null, which disables the agency filter.
     */
    private TransactionSplitIndex.Property getOrganizationDimension(BasicChartOfAccountsElementSettings settings) {
        if (settings != null) {
            if (settings.getDimension1() != null && DimensionType.ORGANIZATION == settings.getDimension1().getType()) {
                return TransactionSplitIndex.Property.dimension1;
            }
            if (settings.getDimension2() != null && DimensionType.ORGANIZATION == settings.getDimension2().getType()) {
                return TransactionSplitIndex.Property.dimension2;
            }
            if (settings.getDimension3() != null && DimensionType.ORGANIZATION == settings.getDimension3().getType()) {
                return TransactionSplitIndex.Property.dimension3;
            }
        }
        return null;
    }

    /**
     * A slot is filled only when both the setting and the split value exist. The exported text is
     * the resolved dimension object's toString(), or the raw index string when resolution yields
     * null.
     */
    private void fillDimensionValues(ExtApiV2RestTransaction transaction, TransactionSplitIndex index, BasicChartOfAccountsElementSettings settings) {
        if (settings != null) {
            if (settings.getDimension1() != null && index.getDimension1() != null) {
                Object value = FinanceHelper.getDimensionObject(settings.getDimension1().getType(), index.getDimension1());
                transaction.setDimension1(value != null ? value.toString() : index.getDimension1());
                setDimensionValue(transaction, settings.getDimension1().getType(), value, index.getDimension1());
            }
            if (settings.getDimension2() != null && index.getDimension2() != null) {
                Object value = FinanceHelper.getDimensionObject(settings.getDimension2().getType(), index.getDimension2());
                transaction.setDimension2(value != null ? value.toString() : index.getDimension2());
                setDimensionValue(transaction, settings.getDimension2().getType(), value, index.getDimension2());
            }
            if (settings.getDimension3() != null && index.getDimension3() != null) {
                Object value = FinanceHelper.getDimensionObject(settings.getDimension3().getType(), index.getDimension3());
                transaction.setDimension3(value != null ? value.toString() : index.getDimension3());
                setDimensionValue(transaction, settings.getDimension3().getType(), value, index.getDimension3());
            }
        }
    }

    /**
     * Besides the numbered dimension fields, ORGANIZATION, AGENT and PAYMENT_TYPE values are
     * copied into dedicated fields. Other dimension types appear only in the numbered field, and
     * if two slots share a type, the later slot overwrites the dedicated field.
     */
    private void setDimensionValue(ExtApiV2RestTransaction transaction, DimensionType dimensionType, Object object, String orValue) {
        String value = object != null ? object.toString() : orValue;
        if (dimensionType == DimensionType.ORGANIZATION) {
            transaction.setOrganization(value);
        }
        if (dimensionType == DimensionType.AGENT) {
            transaction.setAgent(value);
        }
        if (dimensionType == DimensionType.PAYMENT_TYPE) {
            transaction.setPaymentType(value);
        }
    }

}
