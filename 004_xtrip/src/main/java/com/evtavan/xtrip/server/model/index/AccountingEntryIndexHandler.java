/*
 * Turns one accounting entry into a single index row for the storage layer. create copies the
 * entry's type, payment type, amount, dates, referenced entity and debit and credit parties onto
 * an AccountingEntryIndexData, and feeds the searchable values into a DataAggregator whose text
 * becomes the row's aggregated data. The three class getters tell the storage which data, index
 * and entity types this handler ties together.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.system.AccountingEntry;
import com.evtavan.xtrip.common.model.system.AccountingEntryIndex;
import com.evtavan.xtrip.common.model.system.AccountingEntryIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class AccountingEntryIndexHandler implements IndexHandler<AccountingEntry, AccountingEntryIndex> {

    @Override
    public Class<? extends BaseIndexData<AccountingEntry, AccountingEntryIndex>> getDataClass() {
        return AccountingEntryIndexData.class;
    }

    @Override
    public Class<AccountingEntryIndex> getIndexClass() {
        return AccountingEntryIndex.class;
    }

    @Override
    public Class<AccountingEntry> getEntityType() {
        return AccountingEntry.class;
    }

    @Override
    public void create(EntityContainer<AccountingEntry> etc, Collection<BaseIndexData<AccountingEntry, AccountingEntryIndex>> indexes) {
        // Exactly one row is built per entry, and the handler has no fields, so nothing carries
        // over between calls.
        AccountingEntryIndexData data = new AccountingEntryIndexData();
        AccountingEntry accountingEntry = etc.getEntity();
        DataAggregator aggregator = new DataAggregator();

        data.setType(accountingEntry.getType());
        aggregator.aggregate(accountingEntry.getType());

        data.setPaymentType(accountingEntry.getPaymentType());
        aggregator.aggregate(accountingEntry.getPaymentType());

        // The amount is split into value and currency, and a null amount leaves both null. Only
        // the currency is fed to the aggregator, so the numeric value is searchable only through
        // its own column.
        data.setAmount(accountingEntry.getAmount() != null ? accountingEntry.getAmount().getValue() : null);
        data.setCurrency(accountingEntry.getAmount() != null ? accountingEntry.getAmount().getCurrency() : null);
        aggregator.aggregate(accountingEntry.getAmount() != null ? accountingEntry.getAmount().getCurrency() : null);

        data.setPaymentType(accountingEntry.getPaymentType());
        aggregator.aggregate(accountingEntry.getPaymentType());

        // Date, start date and end date are stored as columns but never aggregated, so text search
        // over the aggregated data cannot match them.
        data.setDate(accountingEntry.getDate());

        data.setStartDate(accountingEntry.getStartDate());

        data.setEndDate(accountingEntry.getEndDate());

        // The entry's getEntity value is stored under the name referencedEntity and is also added
        // to the search text.
        data.setReferencedEntity(accountingEntry.getEntity());
        aggregator.aggregate(accountingEntry.getEntity());

        // The debit and credit sides each record a contractor, cash register, workplace and
        // employee. Each value is copied even when null and handed to the aggregator as is.
        data.setDebitContractor(accountingEntry.getDebitContractor());
        aggregator.aggregate(accountingEntry.getDebitContractor());

        data.setDebitCashRegister(accountingEntry.getDebitCashRegister());
        aggregator.aggregate(accountingEntry.getDebitCashRegister());

        data.setDebitCashRegisterWorkplace(accountingEntry.getDebitCashRegisterWorkplace());
        aggregator.aggregate(accountingEntry.getDebitCashRegisterWorkplace());

        data.setDebitEmployee(accountingEntry.getDebitEmployee());
        aggregator.aggregate(accountingEntry.getDebitEmployee());

        data.setCreditContractor(accountingEntry.getCreditContractor());
        aggregator.aggregate(accountingEntry.getCreditContractor());

        data.setCreditCashRegister(accountingEntry.getCreditCashRegister());
        aggregator.aggregate(accountingEntry.getCreditCashRegister());

        data.setCreditCashRegisterWorkplace(accountingEntry.getCreditCashRegisterWorkplace());
        aggregator.aggregate(accountingEntry.getCreditCashRegisterWorkplace());

        data.setCreditEmployee(accountingEntry.getCreditEmployee());
        aggregator.aggregate(accountingEntry.getCreditEmployee());

        // The aggregator text is read only after every field has been fed, and the finished row is
        // then appended to the caller's collection.
        data.setAggregatedData(aggregator.toString());
        indexes.add(data);
    }
}
