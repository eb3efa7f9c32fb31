/*
 * Forwards saves and deletes of finance-related entities to the integration bus, and keeps booking
 * file and organization balance indexes in step with transactions. Booking files, payment
 * documents and manually created billing transactions each trigger one synchronous request-reply
 * call, named after the finance operation, and then return. Any other Transaction adds its booking
 * file and organization references to sets kept in the global operation context. On the first such
 * transaction in a context, it registers one session callback per set, and each callback later
 * rebuilds the indexes asynchronously for every collected reference.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.async.AsyncCommand;
import com.evtavan.xtrip.common.async.AsyncExecutor;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.BookingFileIndex;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationBalanceIndex;
import com.evtavan.xtrip.common.model.system.BillingTransaction;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.db.Callback;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Обрабатывает сохранение и удаление транзакций
 */
public class TransactionsInterceptor implements EntityInterceptor {

    /**
     * Package-visible and static, so the callbacks and async commands below log through it.
     */
    static final Logger log = LoggerFactory.getLogger(TransactionsInterceptor.class);

    /**
     * Keys into the global operation context parameters, one pair per index. One key of each pair
     * marks that the rebuild callback is already registered, and the other holds the set of
     * references waiting for a rebuild.
     */
    private static final String KEY_UPDATE_BOOKING_FILE_INDEX_BALANCE_CALLBACK_ADDED = "key_update_booking_file_index_balance_callback_added";
    private static final String KEY_UPDATE_BOOKING_FILE_INDEX_BALANCE_BOOKING_FILE_LIST = "key_update_booking_file_index_balance_booking_file_list";

    private static final String KEY_UPDATE_ORGANIZATION_INDEX_BALANCE_CALLBACK_ADDED = "key_update_organization_index_balance_callback_added";
    private static final String KEY_UPDATE_ORGANIZATION_INDEX_BALANCE_ORGANIZATION_LIST = "key_update_organization_index_balance_organization_list";

    @Override
    public double getPriority() {
        // The largest int value, widened to double and returned unchanged.
        return Integer.MAX_VALUE;
    }

    @Override
    public void onDelete(final SessionCallback ss,
                         EntityContainer<?> data) throws Exception {
        // Booking files are matched by exact type, while payment documents and billing
        // transactions are matched by isAssignableFrom, which also accepts their subclasses.
        if (BookingFile.class.equals(data.getEntityType())) {
            /*
             * Если удаляется досье, удаляем соответствующие ему транзакции
             */
            Map<String, Object> context = new HashMap<>();
            // Each bus context carries this class name as the data source, the hook name as the
            // version notes, and the entity reference under the key that the named operation
            // expects.
            context.put(IBusStandardContextKeys.VERSION_INFO_DATA_SOURCE.name(), this.getClass().getName());
            context.put(IBusStandardContextKeys.VERSION_INFO_VERSION_NOTES.name(), "onDelete");
            @SuppressWarnings("unchecked")
            EntityContainer<BookingFile> container = (EntityContainer<BookingFile>) data;
            context.put(IBusBookingContextKeys.BOOKING_REFERENCE.name(), container.toReference());
            // The call is synchronous and inside onDelete, so it runs before this method returns.
            IntegrationBusFacade.get().getRequestReplyAdapter("finance:delete-booking-file").processSync(context);
            // Returning here means a deleted booking file never reaches the transaction index
            // updates at the end.
            return;
        } else if (BasePaymentDocument.class.isAssignableFrom(data.getEntityType())) {
            /*
             * Если удаляется документ оплаты, удаляем соответствующие ему транзакции
             */
            Map<String, Object> context = new HashMap<>();
            context.put(IBusStandardContextKeys.VERSION_INFO_DATA_SOURCE.name(), this.getClass().getName());
            context.put(IBusStandardContextKeys.VERSION_INFO_VERSION_NOTES.name(), "onDelete");
            @SuppressWarnings("unchecked")
            EntityContainer<BasePaymentDocument> container = (EntityContainer<BasePaymentDocument>) data;
            context.put(IBusFinanceContextKeys.BASE_PAYMEMT_DOCUMENT_REFERENCE.name(), container.toReference());
            IntegrationBusFacade.get().getRequestReplyAdapter("finance:delete-base-payment-document").processSync(context);
            return;
        } else if (BillingTransaction.class.isAssignableFrom(data.getEntityType())) {
            /*
             * Транзакция создана вручную?
             */
            @SuppressWarnings("unchecked")
            EntityContainer<BillingTransaction> container = (EntityContainer<BillingTransaction>) data;
            BillingTransaction billingTransaction = container.getEntity();
            // Auto-created billing transactions skip the bus call and fall through to the
            // Transaction check below.
            if (!billingTransaction.isAutoCreated()) {
                /*
                 * Если удаляется транзакция, созданная вручную, удаляем ее базисные транзакции
                 */
                Map<String, Object> context = new HashMap<>();
                context.put(IBusStandardContextKeys.VERSION_INFO_DATA_SOURCE.name(), this.getClass().getName());
                context.put(IBusStandardContextKeys.VERSION_INFO_VERSION_NOTES.name(), "onDelete");
                // The raw container's reference is sent, the same reference the cast container
                // would give.
                context.put(IBusFinanceContextKeys.BILLING_TRANSACTION_REFERENCE.name(), data.toReference());
                IntegrationBusFacade.get().getRequestReplyAdapter("finance:delete-billing-transaction").processSync(context);
                return;
            }
        }

        /*
         *  Обновляем индекс досье при необходимости
         */
        if (Transaction.class.isAssignableFrom(data.getEntityType())) {
            @SuppressWarnings("unchecked")
            EntityContainer<Transaction> container = (EntityContainer<Transaction>) data;
            Transaction transaction = container.getEntity();
            // The two updates are independent: each can be turned off by its own system
            // properties, and each skips transactions that lack the relevant reference.
            updateBookingFileIndex(transaction, ss);
            updateOrganizationBalanceIndex(transaction, ss);
        }
    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data)
            throws Exception {
        /*
         * Если сохраняется досье, сохраняем соответствующие ему транзакции
         */
        if (BookingFile.class.equals(data.getEntityType())) {
            Map<String, Object> context = new HashMap<>();
            context.put(IBusStandardContextKeys.VERSION_INFO_DATA_SOURCE.name(), this.getClass().getName());
            context.put(IBusStandardContextKeys.VERSION_INFO_VERSION_NOTES.name(), "onSave");
            @SuppressWarnings ("unchecked")
            EntityContainer<BookingFile> container = (EntityContainer<BookingFile>) data;
            context.put(IBusBookingContextKeys.BOOKING_REFERENCE.name(), container.toReference());
            IntegrationBusFacade.get().getRequestReplyAdapter("finance:save-booking-file").processSync(context);
            return;
        } else if (BasePaymentDocument.class.isAssignableFrom(data.getEntityType())) {
            /*
             * Если сохраняется документ оплаты, сохраняем соответствующие ему транзакции
             */
            Map<String, Object> context = new HashMap<>();
            context.put(IBusStandardContextKeys.VERSION_INFO_DATA_SOURCE.name(), this.getClass().getName());
            context.put(IBusStandardContextKeys.VERSION_INFO_VERSION_NOTES.name(), "onSave");
            @SuppressWarnings ("unchecked")
            EntityContainer<BasePaymentDocument> container = (EntityContainer<BasePaymentDocument>) data;
            context.put(IBusFinanceContextKeys.BASE_PAYMEMT_DOCUMENT_REFERENCE.name(), container.toReference());
            IntegrationBusFacade.get().getRequestReplyAdapter("finance:save-base-payment-document").processSync(context);
            return;
        } else if (BillingTransaction.class.isAssignableFrom(data.getEntityType())) {
            /*
             * Транзакция сохранена вручную?
             */
            @SuppressWarnings("unchecked")
            EntityContainer<BillingTransaction> container = (EntityContainer<BillingTransaction>) data;
            BillingTransaction billingTransaction = container.getEntity();
            // Only manual billing transactions go to the bus. Auto-created ones continue to the
            // index updates.
            if (!billingTransaction.isAutoCreated()) {
                /*
                 * Если транзакция создана вручную, добавляем ее в базисные транзакции
                 */
                Map<String, Object> context = new HashMap<>();
                context.put(IBusStandardContextKeys.VERSION_INFO_DATA_SOURCE.name(), this.getClass().getName());
                context.put(IBusStandardContextKeys.VERSION_INFO_VERSION_NOTES.name(), "onSave");
                context.put(IBusFinanceContextKeys.BILLING_TRANSACTION_REFERENCE.name(), data.toReference());
                IntegrationBusFacade.get().getRequestReplyAdapter("finance:save-billing-transaction").processSync(context);
                return;
            }
        }
        /*
         *  Обновляем индекс досье при необходимости
         */
        if (Transaction.class.isAssignableFrom(data.getEntityType())) {
            // The entity is cast directly, because only its booking and organization references
            // are needed.
            Transaction transaction = (Transaction) data.getEntity();
            updateBookingFileIndex(transaction, ss);
            updateOrganizationBalanceIndex(transaction, ss);
        }
    }

    /**
     * Queues a BookingFileIndex rebuild for the transaction's booking file. It returns early when
     * the system property is exactly "true" or when there is no booking. The reference goes into a
     * HashSet stored in the global operation context, so duplicates collapse. For example, three
     * transactions on booking files A, A and B in one operation give the set {A, B}, a single
     * callback, and two rebuilds.
     */
    private void updateBookingFileIndex(Transaction transaction, SessionCallback ss) {
        if ("true".equals(System.getProperty("booking-file-index-balance-update.disabled"))) {
            return;
        }
        /*
         * Провайдинг транзакция?
         */
        if (transaction.getBooking() == null) {
            /*
             * Обновлять индекс не нужно
             */
            return;
        }
        /*
         * Провайдинг транзакция, добавляем в список досье на обновление
         */
        @SuppressWarnings("unchecked")
        Set<EntityReference<BookingFile>> bookingFiles = (Set<EntityReference<BookingFile>>) LogicalStorage.get().getEntityStorage().getGlobalOperationContext().getParameters().computeIfAbsent(KEY_UPDATE_BOOKING_FILE_INDEX_BALANCE_BOOKING_FILE_LIST, key -> new HashSet<>());
        bookingFiles.add(transaction.getBooking());

        // Once the flag is set, later transactions only extend the set, and the callback
        // registered earlier picks up their references.
        if (Boolean.TRUE.equals(LogicalStorage.get().getEntityStorage().getGlobalOperationContext().getParameters().get(KEY_UPDATE_BOOKING_FILE_INDEX_BALANCE_CALLBACK_ADDED))) {
            /*
             * Коллбек добавлен ранее, обновлять нужно через него
             */
            return;
        }

        // The flag is set before the callback is added, so only the first transaction in a context
        // registers a callback.
        LogicalStorage.get().getEntityStorage().getGlobalOperationContext().getParameters().put(KEY_UPDATE_BOOKING_FILE_INDEX_BALANCE_CALLBACK_ADDED, Boolean.TRUE);
        ss.addCallback(new Callback() {
            private static final long serialVersionUID = -7417023983409716924L;

            @Override
            public void execute(SessionCallback ss) {
                // The callback only submits a command, named after the anonymous callback class,
                // to AsyncExecutor. The lambda is cast to the intersection AsyncCommand &
                // Serializable so that it can be serialized. The set is read when the command
                // runs, not when it is submitted.
                AsyncExecutor.get().execute(this.getClass().getName(), ((AsyncCommand & Serializable) () -> {
                    for (EntityReference<BookingFile> bookingFile : bookingFiles) {
                        try {
                            @SuppressWarnings("unchecked")
                            EntityContainer<BookingFile> bookingFileContainer = EntityStorage.get().resolve(bookingFile);
                            // Booking files that no longer resolve are skipped. A failure on one
                            // file is logged, and the loop moves on to the next.
                            if (bookingFileContainer != null) {
                                // The same container is passed as both arguments, and the rebuild
                                // is restricted to BookingFileIndex.
                                LogicalStorage.get().getEntityStorage().updateIndexes(bookingFileContainer, bookingFileContainer, Collections.singleton(BookingFileIndex.class), false);
                            }
                        } catch (Exception e) {
                            log.error("unable to rebuild booking file index of " + bookingFile, e);
                        }
                    }
                }));
            }
        });
    }

    /**
     * Works like updateBookingFileIndex but for OrganizationBalanceIndex. Either of two system
     * properties set to "true" disables it, and transactions without an organization are skipped.
     */
    private void updateOrganizationBalanceIndex(Transaction transaction, SessionCallback ss) throws Exception{
        if ("true".equals(System.getProperty("organization-balance-index-handler.disabled"))) {
            return;
        }
        if ("true".equals(System.getProperty("organization-index-balance-update.disabled"))) {
            return;
        }
        if (transaction.getOrganization() == null) {
            return;
        }
        @SuppressWarnings("unchecked")
        Set<EntityReference<Organization>> organizations = (Set<EntityReference<Organization>>) LogicalStorage.get().getEntityStorage().getGlobalOperationContext().getParameters().computeIfAbsent(KEY_UPDATE_ORGANIZATION_INDEX_BALANCE_ORGANIZATION_LIST, key -> new HashSet<>());
        organizations.add(transaction.getOrganization());

        if (Boolean.TRUE.equals(LogicalStorage.get().getEntityStorage().getGlobalOperationContext().getParameters().get(KEY_UPDATE_ORGANIZATION_INDEX_BALANCE_CALLBACK_ADDED))) {
            /*
             * Коллбек добавлен ранее, обновлять нужно через него
             */
            return;
        }

        LogicalStorage.get().getEntityStorage().getGlobalOperationContext().getParameters().put(KEY_UPDATE_ORGANIZATION_INDEX_BALANCE_CALLBACK_ADDED, Boolean.TRUE);
        ss.addCallback(new Callback() {
            private static final long serialVersionUID = -1691393019764183341L;

            @Override
            public void execute(SessionCallback ss) {
                // Each organization is resolved and its balance index rebuilt inside its own try,
                // so one failure is logged without stopping the rest.
                AsyncExecutor.get().execute(this.getClass().getName(), ((AsyncCommand & Serializable) () -> {
                    for (EntityReference<Organization> organization : organizations) {
                        try {
                            @SuppressWarnings("unchecked")
                            EntityContainer<Organization> orgnizationContainer = EntityStorage.get().resolve(organization);
                            LogicalStorage.get().getEntityStorage().updateIndexes(orgnizationContainer, orgnizationContainer, Collections.singleton(OrganizationBalanceIndex.class), false);
                        } catch (Exception e) {
                            log.error("unable to rebuild organziation balance index of " + organization, e);
                        }
                    }
                }));
            }
        });
    }
}
