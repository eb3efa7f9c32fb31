/*
 * Collects the input for creating one transaction: the TransactionAction that lists
 * chart-of-accounts element types per party, the parties themselves, booking file, product,
 * document and transaction links, a date, a Money amount, a description, and separate
 * DimensionData for the credit and debit sides. The holder has getters only, and its nested
 * builders write the private fields directly. Callers pick an of(...) variant, chain value
 * setters, open a side with creditDimensionData() or debitDimensionData(), return with end(), and
 * finish with build(), which copies the parties into each opened side.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.profile.Cash;
import com.evtavan.xtrip.common.model.profile.CashRegister;
import com.evtavan.xtrip.common.model.profile.CashRegisterWorkplace;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Transaction data holder: the data of a transaction created by hand (not from a booking file),
 * with the action that tells the accounts of each party. Built with
 * {@link TransactionDataHolderBuilder}.
 */
public class TransactionDataHolder extends BaseIdentity {

    private static final long serialVersionUID = -2981648887315932529L;

    /**
     * Must be non-null for the six ...ElementTypes getters, which call it without a check; the
     * builder stores whatever it is given.
     */
    private TransactionAction action;

    /**
     * Depending on which of(...) created the builder, either organization is set, or supplier and
     * customer are; the remaining party fields stay null.
     */
    private EntityReference<Organization> organization;

    private EntityReference<Organization> supplier;

    private EntityReference<Organization> customer;

    private EntityReference<BookingFile> bookingFile;

    private String productUid;

    private String documentUid;

    private String transactionUid;

    private Date date;

    /**
     * Kept as Money here, while Transaction and TransactionSplit carry their amount as a plain
     * long.
     */
    private Money amount;

    private String description;

    /**
     * Null unless the builder's creditDimensionData() was called, and likewise for
     * debitDimensionData. The party fields inside are filled only by build().
     */
    private DimensionData creditDimensionData;

    private DimensionData debitDimensionData;

    public TransactionAction getAction() {
        return action;
    }

    public EntityReference<Organization> getOrganization() {
        return organization;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public EntityReference<Organization> getCustomer() {
        return customer;
    }

    public EntityReference<BookingFile> getBookingFile() {
        return bookingFile;
    }

    public String getProductUid() {
        return productUid;
    }

    public String getDocumentUid() {
        return documentUid;
    }

    public String getTransactionUid() {
        return transactionUid;
    }

    public Date getDate() {
        return date;
    }

    public Money getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public DimensionData getCreditDimensionData() {
        return creditDimensionData;
    }

    public DimensionData getDebitDimensionData() {
        return debitDimensionData;
    }

    /**
     * Each of these six getters delegates straight to the action, so the lists are whatever the
     * action returns. An action that keeps the interface defaults yields empty lists.
     */
    public List<ChartOfAccountsElementType> getOrganizationCreditChartOfAccountElementTypes() {
        return action.getOrganizationCreditChartOfAccounts();
    }

    public List<ChartOfAccountsElementType> getOrganizationDebitChartOfAccountElementTypes() {
        return action.getOrganizationDebitChartOfAccounts();
    }

    public List<ChartOfAccountsElementType> getSupplierCreditChartOfAccountElementTypes() {
        return action.getSupplierCreditChartOfAccounts();
    }

    public List<ChartOfAccountsElementType> getSupplierDebitChartOfAccountElementTypes() {
        return action.getSupplierDebitChartOfAccounts();
    }

    public List<ChartOfAccountsElementType> getCustomerCreditChartOfAccountElementTypes() {
        return action.getCustomerCreditChartOfAccounts();
    }

    public List<ChartOfAccountsElementType> getCustomerDebitChartOfAccountElementTypes() {
        return action.getCustomerDebitChartOfAccounts();
    }

    /**
     * Dimension values of one side of the transaction. The parties are those of the holder.
     */
    public static class DimensionData implements Serializable {

        private static final long serialVersionUID = 1L;

        private PaymentType paymentType;

        private ContractType contractType;

        /**
         * DimensionDataBuilder has no setter for these three fields; only build() fills them from
         * the holder, so they stay null if build() is not called.
         */
        private EntityReference<Organization> organization;

        private EntityReference<Organization> supplier;

        private EntityReference<Organization> customer;

        private EntityReference<SalesPoint> salesPoint;

        private EntityReference<Person> agent;

        private EntityReference<Cash> cash;

        private EntityReference<CashRegister> cashRegister;

        private EntityReference<CashRegisterWorkplace> cashRegisterWorkplace;

        public PaymentType getPaymentType() {
            return paymentType;
        }

        public ContractType getContractType() {
            return contractType;
        }

        public EntityReference<Organization> getOrganization() {
            return organization;
        }

        public EntityReference<Organization> getSupplier() {
            return supplier;
        }

        public EntityReference<Organization> getCustomer() {
            return customer;
        }

        public EntityReference<SalesPoint> getSalesPoint() {
            return salesPoint;
        }

        public EntityReference<Person> getAgent() {
            return agent;
        }

        public EntityReference<Cash> getCash() {
            return cash;
        }

        public EntityReference<CashRegister> getCashRegister() {
            return cashRegister;
        }

        public EntityReference<CashRegisterWorkplace> getCashRegisterWorkplace() {
            return cashRegisterWorkplace;
        }
    }

    /**
     * Builds a holder: {@code of(action, organization)} for a transaction within one organization,
     * {@code of(action, supplier, customer)} for one between two.
     */
    public static class TransactionDataHolderBuilder {

        /**
         * The one holder this builder fills. build() returns this same instance, so builder calls
         * made after build() still change the holder already returned.
         */
        private final TransactionDataHolder holder = new TransactionDataHolder();

        /**
         * Private, so instances come only from the two of(...) factories, each passing null for
         * the parties it does not use.
         */
        private TransactionDataHolderBuilder(TransactionAction action, EntityReference<Organization> organization,
                                             EntityReference<Organization> supplier, EntityReference<Organization> customer) {
            holder.action = action;
            holder.organization = organization;
            holder.supplier = supplier;
            holder.customer = customer;
        }

        /**
         * Within one organization, supplier and customer stay null. Example: of(action, org) gives
         * a holder whose getOrganization() is org and whose getSupplier() and getCustomer() are
         * null.
         */
        public static TransactionDataHolderBuilder of(TransactionAction action, EntityReference<Organization> organization) {
            return new TransactionDataHolderBuilder(action, organization, null, null);
        }

        /**
         * Between two organizations, organization stays null, so after build() each opened
         * DimensionData gets supplier and customer but no organization.
         */
        public static TransactionDataHolderBuilder of(TransactionAction action, EntityReference<Organization> supplier,
                                                      EntityReference<Organization> customer) {
            return new TransactionDataHolderBuilder(action, null, supplier, customer);
        }

        public TransactionDataHolderBuilder bookingFile(EntityReference<BookingFile> value) {
            holder.bookingFile = value;
            return this;
        }

        public TransactionDataHolderBuilder productUid(String value) {
            holder.productUid = value;
            return this;
        }

        public TransactionDataHolderBuilder documentUid(String value) {
            holder.documentUid = value;
            return this;
        }

        public TransactionDataHolderBuilder transactionUid(String value) {
            holder.transactionUid = value;
            return this;
        }

        public TransactionDataHolderBuilder date(Date value) {
            holder.date = value;
            return this;
        }

        public TransactionDataHolderBuilder amount(Money value) {
            holder.amount = value;
            return this;
        }

        public TransactionDataHolderBuilder description(String value) {
            holder.description = value;
            return this;
        }

        /**
         * Creates a fresh DimensionData on each call, so calling it twice drops whatever was set
         * through the first returned builder. The returned builder writes into the holder's object
         * directly, so nothing needs committing before end().
         */
        public DimensionDataBuilder creditDimensionData() {
            holder.creditDimensionData = new DimensionData();
            return new DimensionDataBuilder(this, holder.creditDimensionData);
        }

        public DimensionDataBuilder debitDimensionData() {
            holder.debitDimensionData = new DimensionData();
            return new DimensionDataBuilder(this, holder.debitDimensionData);
        }

        public TransactionDataHolder build() {
            // Skips a side that was never opened, so a holder can have only a credit side, only a
            // debit side, or neither. Example: of(action, supplier, customer) with only
            // debitDimensionData() opened leaves creditDimensionData null and gives the debit side
            // supplier and customer with organization null.
            for (DimensionData data : new DimensionData[]{holder.creditDimensionData, holder.debitDimensionData}) {
                if (data != null) {
                    data.organization = holder.organization;
                    data.supplier = holder.supplier;
                    data.customer = holder.customer;
                }
            }
            return holder;
        }
    }

    /**
     * Sets the non-party dimension values of one side. Each setter writes straight into the shared
     * DimensionData and returns this for chaining, and end() returns the parent builder so the
     * chain can continue with the other side or build().
     */
    public static class DimensionDataBuilder {

        private final TransactionDataHolderBuilder parent;

        private final DimensionData data;

        private DimensionDataBuilder(TransactionDataHolderBuilder parent, DimensionData data) {
            this.parent = parent;
            this.data = data;
        }

        public DimensionDataBuilder paymentType(PaymentType value) {
            data.paymentType = value;
            return this;
        }

        public DimensionDataBuilder contractType(ContractType value) {
            data.contractType = value;
            return this;
        }

        public DimensionDataBuilder salesPoint(EntityReference<SalesPoint> value) {
            data.salesPoint = value;
            return this;
        }

        public DimensionDataBuilder agent(EntityReference<Person> value) {
            data.agent = value;
            return this;
        }

        public DimensionDataBuilder cash(EntityReference<Cash> value) {
            data.cash = value;
            return this;
        }

        public DimensionDataBuilder cashRegister(EntityReference<CashRegister> value) {
            data.cashRegister = value;
            return this;
        }

        public DimensionDataBuilder cashRegisterWorkplace(EntityReference<CashRegisterWorkplace> value) {
            data.cashRegisterWorkplace = value;
            return this;
        }

        public TransactionDataHolderBuilder end() {
            return parent;
        }
    }
}
