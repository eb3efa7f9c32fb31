/*
 * On each save of a booking file, completes every aeroexpress ticket in its reservations. Supplier
 * and blank owner default to the organization whose uid is kept in a preference. The branch comes
 * from the ticket's sales point, a zero-rate VAT is set when none exists, status defaults to SELL,
 * and the SCN and e-ticket flag are recomputed through ProductsHelper. Tickets judged new against
 * the previous version of the file, taken from the storage's local operation context for this
 * container, also run updateFops. Deletes are ignored.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageActualizeParameters;
import com.evtavan.xtrip.common.model.helpers.AeroexpressTicketHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.VatValue;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.model.helpers.ProfileDao;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.slf4j.LoggerFactory;

/**
 * Интерцептор для аэроэкспесс билетов
 *
 */
public class AeroexpressTicketInterceptor implements EntityInterceptor {
    @Override
    public double getPriority() {
        // Fixed priority reported to the interceptor framework; the additional-service interceptor
        // uses 2.03.
        return 2.01;
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {

    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        if (!BookingFile.class.getName().equals(data.getEntityType().getName()))
            return;
        EntityContainer<BookingFile> bookingFileContainer = (EntityContainer<BookingFile>) data;
        // The previous version is fetched once per save and shared by all tickets for the
        // new-product check.
        EntityContainer<BookingFile> oldBookingFileContainer = LogicalStorage.get().getEntityStorage().getLocalOperationContext(data.toReference()).getOldCtr();
        BookingFile bookingFile = bookingFileContainer.getEntity();
        for (Reservation res : bookingFile.getReservations())
            for (BaseProduct prod : res.getProducts())
                if (prod instanceof AeroexpressTicket) {
                    AeroexpressTicket product = (AeroexpressTicket) prod;
                    // This result gates only the updateFops step; every other default is applied
                    // to old and new tickets alike.
                    boolean isNewProduct = ProductsHelper.isNewProduct(oldBookingFileContainer, product);
                    updateProduct(product, isNewProduct);
                }
    }

    /**
     * Supplier and blank owner are settled first, then branch, VAT and status; SCN and e-ticket
     * flag come last, after updateFops for new tickets.
     */
    private void updateProduct(AeroexpressTicket product, boolean isNewProduct) throws Exception {
        updateBlankOwnerAndSupplier(product);
        updateBranch(product);
        updateVat(product);
        if (product.getStatus() == null)
            product.setStatus(ProductStatus.SELL);
        if (isNewProduct)
            updateFops(product);
        updateScnAndEticketFlag(product);
    }

    private void updateVat(AeroexpressTicket product) {
        // Runs only when the fare VAT is missing; the penalty VAT is then replaced by a fresh
        // VatValue whatever it held, while a ticket with a fare VAT keeps both untouched.
        if (product.getEquivalentFareVatValue() == null) {
            VatValue vatValue = new VatValue();
            vatValue.setRate(0.);
            vatValue.setAmount(BigDecimal.ZERO);
            product.setEquivalentFareVatValue(vatValue);
            product.setPenaltyVatValue(new VatValue());
        }
    }

    private void updateScnAndEticketFlag(AeroexpressTicket product) {
        // The adapter always reports zero conjunctions and stores the SCN as a single value:
        // addSCN overwrites rather than appends, so only the last value added survives.
        ProductsHelper.updateScnAndEticketFlag(new ProductsHelper.BlankTypeHandler() {
            @Override
            public void setEticket(boolean value) {
                product.setEticket(value);
            }

            @Override
            public String getSystemNumber() {
                return product.getSystemNumber();
            }

            @Override
            public int getConjunctionsCount() {
                return 0;
            }

            @Override
            public DictionaryReference<BlankType> getBlankType() {
                return product.getBlankType();
            }

            @Override
            public void clearSCN() {
                product.setScn(null);
            }

            @Override
            public void addSCN(String value) {
                product.setScn(value);
            }
        });
    }

    private void updateBlankOwnerAndSupplier(AeroexpressTicket ticket) throws Exception {
        EntityReference<Organization> supplier = AeroexpressTicketHelper.getSupplier(ticket);
        // Nothing happens when both are already set; otherwise only the missing one of the two is
        // filled.
        if (supplier == null || ticket.getBlankOwner() == null) {
            String uid = DictHelper.getPreferenceValue(PreferenceKey.AEROEXPRESS_PROFILE_UID, null);
            // Without the preference both fields stay as they are, possibly null, and the save
            // goes on.
            if (uid == null)
                return;
            // A bare reference built from the uid is filled by actualize, which may make a remote
            // call, and the same reference is then used for both supplier and blank owner.
            EntityReference<Organization> org = new EntityReference(uid, Organization.class, null);
            EntityStorage.get().actualize(org, new EntityStorageActualizeParameters().useRemoteCallIfNecessary(true));
            if (supplier == null)
                AeroexpressTicketHelper.setSupplier(ticket, org);
            if (ticket.getBlankOwner() == null)
                ticket.setBlankOwner(org);
        }
    }

    private void updateBranch(AeroexpressTicket product) throws Exception {
        // An existing branch is kept; if the sales point does not resolve, the branch stays null.
        if (product.getBranch() != null)
            return;
        EntityContainer<SalesPoint> salesPointContainer = EntityStorage.get().resolve(product.getSalesPoint());
        if (salesPointContainer != null)
            product.setBranch(salesPointContainer.getEntity().getBranch());
    }

    private void updateFops(AeroexpressTicket product) {
        List<GeneralProductContractRelationData> contractRelations = AeroexpressTicketHelper.getContractRelations(product);
        EntityReference<SalesPoint> salesPointRef = product.getSalesPoint();
        Date operationDate = product.getIssueDate();
        EntityReference<Person> agent = product.getAgent();
        // A failed agent lookup is logged and leaves the agent null instead of aborting the save.
        if (agent == null)
            try {
                agent = ProfileDao.findCurrentAgent(null);
            } catch (Exception e) {
                LoggerFactory.getLogger(getClass()).error("unable to find current agent", e);
            }
        operationDate = null;
        agent = null;
        ProductsHelper.updateFops(contractRelations, salesPointRef, operationDate, agent);
    }
}
