/*
 * Serves a get-transactions request by searching billing transaction index records and turning
 * each hit into a REST transaction. process reads the request parameters from the message context,
 * along with the client, the optional agency and the optional start and end dates that an earlier
 * step placed there. It writes the resulting list under the REST result key. getTransactions
 * builds one search query whose filters narrow as more inputs are present, runs it against entity
 * storage and maps each hit field by field. Because the client key is read as mandatory,
 * ExtApiV2LoadGetTransactionsParamsProcessor, which puts it, must have run first on the same
 * context.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.finance.getTransactions;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSearchParameters;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.BillingTransactionIndex;
import com.evtavan.xtrip.common.model.system.BillingTransactionIndex.Property;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.DateUtils;
import com.evtavan.xtrip.server.externalApi.extApiV2.IBusExtApiV2ContextKeys;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.finance.ExtApiV2GetTransactionsParams;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.finance.ExtApiV2RestTransaction;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.evtavan.xtrip.common.search.SearchCriterion.eq;
import static com.evtavan.xtrip.common.search.SearchCriterion.ge;
import static com.evtavan.xtrip.common.search.SearchCriterion.le;

public class ExtApiV2GetTransactionsInOldFinBlockProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {

        // Params and client are fetched as mandatory because the query cannot be built without
        // them, while agency and both dates use getObject and may be null.
        ExtApiV2GetTransactionsParams param = ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
        EntityContainer<Organization> client = ctx.getMandatoryObject(IBusExtApiV2ContextKeys.CLIENT_ORGANIZATION_CONTAINER);
        EntityContainer<Organization> agency = ctx.getObject(IBusExtApiV2ContextKeys.AGENCY_ORGANIZATION_CONTAINER);
        Date startDate = ctx.getObject(IBusExtApiV2ContextKeys.START_DATE);
        Date endDate = ctx.getObject(IBusExtApiV2ContextKeys.END_DATE);

        // The currency is upper-cased and then trimmed, so " eur" becomes "EUR" before it is
        // compared. The earlier step rejects blank codes, so getCurrencyCode is not null here.
        List<ExtApiV2RestTransaction> transactions = getTransactions(
                client.toReference(), agency != null ? agency.toReference() : null, startDate, endDate, param.getCurrencyCode().toUpperCase().trim());
        ctx.putObject(IBusRestContextKeys.REST_RESULT, transactions);
    }

    /**
     * Client and currency are always filtered. Agency and each date bound are added only when not
     * null, so with no dates every matching transaction of the client in that currency is
     * returned.
     */
    private List<ExtApiV2RestTransaction> getTransactions(EntityReference<Organization> client,
            EntityReference<Organization> agency, Date startDate, Date endDate, String currency) {
        SearchQuery query = new SearchQuery();
        List<SearchCriterion> criterions = query.getCriteria().getCriterions();

        criterions.add(eq(Property.client.name(), client));
        if (agency != null) {
            criterions.add(eq(Property.agency.name(), agency));
        }
        // ge and le make both bounds inclusive, so a transaction dated exactly at startDate or
        // endDate is kept.
        if (startDate != null) {
            criterions.add(ge(Property.transactionDate.name(), startDate));
        }
        if (endDate != null) {
            criterions.add(le(Property.transactionDate.name(), endDate));
        }
        criterions.add(eq(Property.transactionCurrency.name(), currency));
        // Sort keys are added in this order: transaction date descending (newest first), then
        // category descending, then uid ascending.
        query.getCriteria().getOrders().put(Property.transactionDate.name(), SortOrder.DESC);
        query.getCriteria().getOrders().put(Property.category.name(), SortOrder.DESC);
        query.getCriteria().getOrders().put("uid", SortOrder.ASC);

        // Caching is turned off for this search, and all rows are taken from getData with no
        // paging applied in this method.
        List<BillingTransactionIndex> indices = EntityStorage.get().search(BillingTransactionIndex.class, query, new EntityStorageSearchParameters().noCache(true)).getData();
        List<ExtApiV2RestTransaction> transactions = new ArrayList<>();
        for (BillingTransactionIndex index : indices) {
            ExtApiV2RestTransaction transaction = new ExtApiV2RestTransaction();
            // The index date is a java.util.Date and is converted to LocalDateTime for the REST
            // model.
            if (index.getTransactionDate() != null) {
                transaction.setDate(DateUtils.toLocalDateTime(index.getTransactionDate()));
            }
            // Amount, description and payment document number are copied as they are, nulls
            // included, with no check.
            transaction.setAmount(index.getTransactionSum());
            // The optional fields below are converted to text only when non-null, so a missing
            // category, status, agency, agent or payment type leaves the REST field unset.
            if (index.getCategory() != null) {
                transaction.setCategory(index.getCategory().toString());
            }
            if (index.getStatus() != null) {
                transaction.setStatus(index.getStatus().toString());
            }
            // The REST organization field is filled from the index's agency, not from its client.
            if (index.getAgency() != null) {
                transaction.setOrganization(index.getAgency().toString());
            }
            if (index.getAgent() != null) {
                transaction.setAgent(index.getAgent().toString());
            }
            if (index.getPaymentType() != null) {
                transaction.setPaymentType(index.getPaymentType().toString());
            }
            transaction.setDescription(index.getDescription());
            // A referenced entity is exposed only when its type is BookingFile; references to any
            // other entity type are dropped.
            if (index.getReferencedEntity() != null && BookingFile.class.equals(index.getReferencedEntity().getType())) {
                transaction.setBookingFile(index.getReferencedEntity().toString());
            }
            transaction.setPaymentDocument(index.getFinDocNumber());
            transactions.add(transaction);
        }
        return transactions;
    }
}
