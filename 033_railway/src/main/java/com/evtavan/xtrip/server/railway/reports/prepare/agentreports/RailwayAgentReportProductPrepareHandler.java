/*
 * Builds the railway part of an agent report. getProducts queries the railway product index for
 * the report period, agency, optional agent and vendor blank-owner codes, loads the matching
 * booking files and keeps the products issued, paid or refused in the period, recording their
 * vendors and sales points. validateProducts runs the shared per-product check, and createTickets
 * turns each product into a report ticket plus, when a reference MCO exists, a second ticket tied
 * to it. Ticket sums come from client FOPs, split by payment type, by plain payment versus sell or
 * refund fee, and by whether they were paid in the period. Most problems are reported by adding
 * error messages to the passed list and returning early.
 */
package com.evtavan.xtrip.server.railway.reports.prepare.agentreports;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.Operation;
import com.evtavan.xtrip.common.model.booking.commission.PaymentFeeProperties;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex;
import com.evtavan.xtrip.common.model.booking.railway.RailwayReferenceMCO;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageActualizeParameters;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayReferenceMcoHelper;
import com.evtavan.xtrip.common.reports.model.AgentReportParameters;
import com.evtavan.xtrip.common.reports.render.agentreport.AgentReportTicket;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.reports.prepare.BaseReportPrepareHandler;
import com.evtavan.xtrip.server.reports.prepare.agentreports.AgentReportProductPrepareHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stateless apart from the logger, so one instance can serve any number of reports; every method
 * takes what it needs from its arguments or from the data map.
 */
public class RailwayAgentReportProductPrepareHandler implements AgentReportProductPrepareHandler<RailwayProduct> {


    /**
     * Used only to log failed reference actualization and booking files that cannot be loaded;
     * those failures also go to the message list where the code adds one.
     */
    private final transient Logger log = LoggerFactory.getLogger(getClass());


    /**
     * Tells the report framework which product class this handler serves.
     */
    public Class<RailwayProduct> getProductClass() {
        return RailwayProduct.class;
    }

    @Override
    public AgentReportProductPrepareHandler.ProductsListProxy<RailwayProduct> getProducts(AgentReportParameters parameters, List<Message> messages) throws Exception {
        // Returned on every path, including the early error returns, so a failure yields a
        // partially filled or empty proxy rather than null.
        ProductsListProxy<RailwayProduct> proxy = new ProductsListProxy<>();
        EntityReference<Organization> agencyReference = parameters.getAgency();
        EntityStorage entityStorage = EntityStorage.get();
        SearchQuery q = new SearchQuery();
        if (agencyReference != null) {
            // Without an agency in the parameters, products of all subagencies are searched.
            q.getCriteria().getCriterions().add(SearchCriterion.eq(RailwayProductIndex.Property.subagency.name(), agencyReference));
        }
        EntityReference<Person> agentReference = parameters.getAgent();
        // The two branches add the same ticket-type restriction and differ only in the date block:
        // with an agent, the issue-date match also needs the product agent and the payment-date
        // match needs the client FOP agent, while the cancellation match stays free of any agent
        // condition.
        if (agentReference == null) {
            q.getCriteria().getCriterions().add(SearchCriterion.or(
                    SearchCriterion.eq(RailwayProductIndex.Property.ticketType.name(), TicketType.OWN),
                    SearchCriterion.eq(RailwayProductIndex.Property.ticketType.name(), TicketType.NOT_OWN),
                    SearchCriterion.eq(RailwayProductIndex.Property.ticketType.name(), null)));
            // A product qualifies when its issue date, client payment date or cancellation date
            // falls inside the period; the in-memory checks below then refine each hit.
            q.getCriteria().getCriterions().add(SearchCriterion.or(
                    SearchCriterion.and(
                            SearchCriterion.ge(RailwayProductIndex.Property.issueDate.name(), parameters.getPeriodBegin()),
                            SearchCriterion.le(RailwayProductIndex.Property.issueDate.name(), parameters.getPeriodEnd())),
                    SearchCriterion.and(
                            SearchCriterion.ge(RailwayProductIndex.Property.dateOfClientPayment.name(), parameters.getPeriodBegin()),
                            SearchCriterion.le(RailwayProductIndex.Property.dateOfClientPayment.name(), parameters.getPeriodEnd())),
                    SearchCriterion.and(
                            SearchCriterion.ne(RailwayProductIndex.Property.cancellationDate.name(), null),
                            SearchCriterion.ge(RailwayProductIndex.Property.cancellationDate.name(), parameters.getPeriodBegin()),
                            SearchCriterion.le(RailwayProductIndex.Property.cancellationDate.name(), parameters.getPeriodEnd()))
            ));
        } else {
            q.getCriteria().getCriterions().add(SearchCriterion.or(
                    SearchCriterion.eq(RailwayProductIndex.Property.ticketType.name(), TicketType.OWN),
                    SearchCriterion.eq(RailwayProductIndex.Property.ticketType.name(), TicketType.NOT_OWN),
                    SearchCriterion.eq(RailwayProductIndex.Property.ticketType.name(), null)));
            q.getCriteria().getCriterions().add(SearchCriterion.or(
                    SearchCriterion.and(
                            SearchCriterion.ge(RailwayProductIndex.Property.issueDate.name(), parameters.getPeriodBegin()),
                            SearchCriterion.le(RailwayProductIndex.Property.issueDate.name(), parameters.getPeriodEnd()),
                            SearchCriterion.eq(RailwayProductIndex.Property.agent.name(), agentReference)),
                    SearchCriterion.and(
                            SearchCriterion.ge(RailwayProductIndex.Property.dateOfClientPayment.name(), parameters.getPeriodBegin()),
                            SearchCriterion.le(RailwayProductIndex.Property.dateOfClientPayment.name(), parameters.getPeriodEnd()),
                            SearchCriterion.eq(RailwayProductIndex.Property.clientFopAgent.name(), agentReference)),
                    SearchCriterion.and(
                            SearchCriterion.ne(RailwayProductIndex.Property.cancellationDate.name(), null),
                            SearchCriterion.ge(RailwayProductIndex.Property.cancellationDate.name(), parameters.getPeriodBegin()),
                            SearchCriterion.le(RailwayProductIndex.Property.cancellationDate.name(), parameters.getPeriodEnd()))
            ));
        }
        // Bookings, voided bookings and exchanges are never reported, whatever their dates.
        q.getCriteria().getCriterions().add(SearchCriterion.ne(RailwayProductIndex.Property.status.name(), ProductStatus.BOOKING));
        q.getCriteria().getCriterions().add(SearchCriterion.ne(RailwayProductIndex.Property.status.name(), ProductStatus.VOID_BOOKING));
        q.getCriteria().getCriterions().add(SearchCriterion.ne(RailwayProductIndex.Property.status.name(), ProductStatus.EXCHANGE));

        // Each vendor must resolve to a profile; one unresolved reference stops the whole search
        // and returns the still empty proxy with an error.
        Set<EntityReference<Organization>> blankOwnerRv = parameters.getVendors();
        Set<EntityContainer<Organization>> blankOwners = new HashSet<>();
        for (EntityReference<Organization> ref : blankOwnerRv) {
            EntityContainer<Organization> container = EntityStorage.get().resolve(ref);
            if (container == null) {
                SystemHelper.addMessage(messages, Messages.RailwayAgentReportProductPrepareHandler_cantLoadProfile, null, MessageType.ERROR, ref);
                return proxy;
            }
            blankOwners.add(container);
        }

        // An empty vendor set adds no blank-owner restriction, so products of every blank owner
        // remain.
        if (!blankOwners.isEmpty()) {
            Set<SearchCriterion> searchCriterions = new HashSet<>();
            for (EntityContainer<Organization> organizationEntityContainer : blankOwners) {
                String bo = organizationEntityContainer.getEntity().getCode();
                // A vendor profile without a code cannot be turned into a criterion, so the report
                // stops here with an error naming that profile.
                if (TextUtil.isBlank(bo)) {
                    SystemHelper.addMessage(messages, Messages.RailwayAgentReportProductPrepareHandler_profileBlankOwnerNoCode, null, MessageType.ERROR, organizationEntityContainer.toReference());
                    return proxy;
                }
                searchCriterions.add(SearchCriterion.eq(RailwayProductIndex.Property.blankOwnerCode.name(), bo));
            }
            // The codes are combined with OR, so a product of any listed vendor matches.
            q.getCriteria().getCriterions().add(SearchCriterion.or(searchCriterions.toArray(new SearchCriterion[0])));
        }

        // The index only yields product uids and their booking files; the products themselves are
        // read from the booking files below, and both sets drop duplicates so each file is loaded
        // once.
        Set<String> uids = new HashSet<>();
        Set<EntityReference<BookingFile>> bookingFiles = new HashSet<>();
        for (RailwayProductIndex index : EntityStorage.get().search(RailwayProductIndex.class, q).getData()) {
            uids.add(index.getNavigationKey());
            bookingFiles.add(index.getSource());
        }
        for (EntityReference<BookingFile> ref : bookingFiles) {
            EntityContainer<BookingFile> container = entityStorage.resolve(ref);
            // A booking file that cannot be loaded ends the method, leaving in the proxy whatever
            // products earlier booking files already contributed.
            if (container == null) {
                SystemHelper.addMessage(messages, "BaseSalesReportPrepareHandler_Messages_FailedLoadingEntity", null, MessageType.ERROR, ref);
                log.error("unable to load booking file container " + ref.getUid());
                return proxy;
            }
            BookingFile bookingFile = container.getEntity();
            for (Reservation reservation : bookingFile.getReservations()) {
                for (BaseProduct baseProduct : reservation.getProducts()) {
                    String uid = baseProduct.getUid();
                    // The index query is coarser than the report rules, so each product found in
                    // the uid set is checked again in memory; the break stops after the first
                    // matching uid, adding the product only once.
                    for (String s : uids) {
                        // Agent checks are on here: issue matches the agent against the cashier,
                        // payment and refusal against the FOP agent, which also narrows the
                        // cancellation branch of the query that had no agent condition.
                        if (s.equals(uid) && baseProduct instanceof RailwayProduct
                                && (isIssuedInReportPeriod(parameters, (RailwayProduct) baseProduct)
                                || isPayedInReportPeriod(parameters, (RailwayProduct) baseProduct,true)
                                || isRefusedInReportPeriod(parameters, (RailwayProduct) baseProduct,true))) {
                            RailwayProduct product = (RailwayProduct) baseProduct;
                            proxy.getProducts().add(product);
                            if (product.getBlankOwnerRef() != null) {
                                proxy.getActualVendors().add(product.getBlankOwnerRef());
                            }
                            // Sales points are collected only for products issued in the period,
                            // while vendors are collected for every kept product.
                            if (isIssuedInReportPeriod(parameters, product)) {
                                if (product.getSalesPoint() != null) {
                                    proxy.getActualSalesPoints().add(product.getSalesPoint());
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }
        return proxy;
    }

    /**
     * Missing period bounds leave that side open, but once a bound is set a product without an
     * issue date fails; before and after are strict, so an issue date equal to a bound is inside.
     * The agent, when given, must equal the cashier; for a period of 1 to 31 March an issue on 31
     * March by another cashier returns false.
     */
    private boolean isIssuedInReportPeriod(AgentReportParameters parameters, RailwayProduct product) {
        if (parameters.getPeriodBegin() != null && (product.getIssueDate() == null || product.getIssueDate().before(parameters.getPeriodBegin()))) {
            return false;
        }
        if (parameters.getPeriodEnd() != null && (product.getIssueDate() == null || product.getIssueDate().after(parameters.getPeriodEnd()))) {
            return false;
        }
        if (parameters.getAgent() != null && !parameters.getAgent().equals(product.getCashier())) {
            return false;
        }
        return true;
    }

    /**
     * Same date test as the product variant but with no agent condition, because the MCO has no
     * cashier to compare.
     */
    private boolean isIssuedInReportPeriod(AgentReportParameters parameters, RailwayReferenceMCO mco) {
        if (parameters.getPeriodBegin() != null && (mco.getIssueDate() == null || mco.getIssueDate().before(parameters.getPeriodBegin()))) {
            return false;
        }
        if (parameters.getPeriodEnd() != null && (mco.getIssueDate() == null || mco.getIssueDate().after(parameters.getPeriodEnd()))) {
            return false;
        }
        return true;
    }

    /**
     * True when any client FOP that is not refused has an operation date accepted by
     * MiscUtil.isBetween for the period; with checkAgent set and an agent given, that FOP must
     * also carry the agent.
     */
    private boolean isPayedInReportPeriod(AgentReportParameters parameters, RailwayProduct product, boolean checkAgent) {
        for (RailwayProductFop railwayProductFop : RailwayProductHelper.getClientFops(product)) {
            if (!railwayProductFop.isRefused() && railwayProductFop.getOperationDate() != null
                    && MiscUtil.isBetween(parameters.getPeriodBegin(), parameters.getPeriodEnd(), railwayProductFop.getOperationDate())
                    && (!checkAgent || (parameters.getAgent() == null || parameters.getAgent().equals(railwayProductFop.getAgent())))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Mirror of isPayedInReportPeriod that looks only at refused client FOPs, so a product with
     * one refused FOP dated in the period counts as refused there.
     */
    public boolean isRefusedInReportPeriod(AgentReportParameters parameters, RailwayProduct product, boolean checkAgent) {
        for (RailwayProductFop railwayProductFop : RailwayProductHelper.getClientFops(product)) {
            if (railwayProductFop.isRefused() && railwayProductFop.getOperationDate() != null
                && MiscUtil.isBetween(parameters.getPeriodBegin(), parameters.getPeriodEnd(), railwayProductFop.getOperationDate())
                && (!checkAgent || (parameters.getAgent() == null || parameters.getAgent().equals(railwayProductFop.getAgent())))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void validateProducts(Collection<RailwayProduct> products, List<Message> messages) throws Exception {
        for (RailwayProduct product : products) {
            BaseReportPrepareHandler.baseValidateProductToReport(product, messages);
        }
    }

    @Override
    public List<AgentReportTicket> createTickets(RailwayProduct product, Map<String, Object> data) {
        // The product ticket is built first because the MCO ticket copies its status, blank owner,
        // series and number; the list holds one or two tickets.
        List<AgentReportTicket> tickets = new ArrayList<>();
        AgentReportTicket ticket = createProductTicket(product, data);
        tickets.add(ticket);

        RailwayReferenceMCO referenceMco = RailwayReferenceMcoHelper.findReferenceMco(product);
        if (referenceMco != null) {
            ticket = createMcoTicket(referenceMco, ticket, data);
            tickets.add(ticket);
        }
        return tickets;
    }

    @SuppressWarnings("unchecked")
    private AgentReportTicket createProductTicket(RailwayProduct product, Map<String, Object> data) {
        List<Message> messages = (List<Message>) data.get("key-messages");
        String retailTravellerUid = (String) data.get("RETAIL_TRAVELLER_UID");
        AgentReportParameters params = (AgentReportParameters) data.get("key-report-params");
        AgentReportTicket ticket = new AgentReportTicket();
        ProductStatus status = product.getStatus();
        ticket.setUid(product.getUid());
        ticket.setStatus(status);
        ticket.setTicketNumber(product.getSystemNumber());
        ticket.setBlankOwner(product.getBlankOwnerRef());
        // Failure to actualize the blank owner or supplier is only logged, and the ticket is still
        // built with the references as they are.
        try {
            EntityStorage.get().actualize(ticket.getBlankOwner(), new EntityStorageActualizeParameters().useRemoteCallIfNecessary(true));
            EntityStorage.get().actualize(RailwayProductHelper.getSupplier(product), new EntityStorageActualizeParameters().useRemoteCallIfNecessary(true));
        } catch (Exception e) {
            log.error("unable to actualize reference " + ticket.getBlankOwner(), e);
        }

        // Computed after the actualize calls above, since the group name formats the blank owner
        // and supplier references into text.
        ticket.setGroupName(getGroupName(product));

        // Fare without taxes is the total equivalent fare minus the calculated taxes, each treated
        // as zero when missing: 1500 total and 200 taxes give 1300, while a voided product shows
        // 0.
        BigDecimal feeValue = product.getTotalEquivalentFare();
        if (feeValue == null) {
            feeValue = BigDecimal.ZERO;
        }
        BigDecimal otherTaxes = RailwayProductHelper.calculateTaxesFare(product);
        if (otherTaxes == null) {
            otherTaxes = BigDecimal.ZERO;
        }
        ticket.setEquivalentFare(status != ProductStatus.VOID ? feeValue.subtract(otherTaxes) : BigDecimal.ZERO);
        ticket.setTicketSeries(RailwayProductHelper.getTicketSeries(product));
        ticket.setIssueDate(product.getIssueDate());
        ticket.resetFinanceFields(false);

        // The customer caption becomes the remark unless the product is void, the reservation
        // chain is incomplete, or the customer is the profile whose uid was passed as the retail
        // traveller.
        if (status != ProductStatus.VOID && status != ProductStatus.VOID_BOOKING && product.getReservation() != null
            && product.getReservation().getBookingFile() != null
            && product.getReservation().getBookingFile().getCustomerProfile() != null
            && !product.getReservation().getBookingFile().getCustomerProfile().getUid().equals(retailTravellerUid)) {
            EntityReference<Organization> customerProfile = product.getReservation().getBookingFile().getCustomerProfile();
            // Unlike the earlier actualize calls this one is outside any try block, so an
            // exception here leaves createProductTicket.
            EntityStorage.get().actualize(customerProfile, new EntityStorageActualizeParameters().useRemoteCallIfNecessary(true));
            ticket.setRemarks(customerProfile.getCaption());
        }

        Date sellIssueDate = product.getIssueDate();
        // For a refund the sell date is the issue date of the product it replaced, when known;
        // otherwise the refund's own issue date is kept.
        if (status == ProductStatus.REFUND) {
            if (product.getPreviousProduct() != null) {
                sellIssueDate = product.getPreviousProduct().getIssueDate();
            }
        }
        ticket.setSellIssueDate(sellIssueDate);
        ticket.setIssuedInReportPeriod(isIssuedInReportPeriod(params, product));
        // Payment counts only when the ticket was not issued in the period, so a ticket issued and
        // paid inside it is marked issued alone. The FOP agent is not checked here, while the
        // issue check still compares the cashier.
        ticket.setPayedInReportPeriod(
                isPayedInReportPeriod(params, product, false)
                        && !isIssuedInReportPeriod(params, product)
        );
        ticket.setRefusedInReportPeriod(isRefusedInReportPeriod(params, product, false));
        // Series and number are joined as plain text to form the key the report sorts tickets by.
        ticket.setSortingTicketNumber(ticket.getTicketSeries() + ticket.getTicketNumber());
        if (status != ProductStatus.VOID && status != ProductStatus.VOID_BOOKING) {
            ticket.setRouteLine(RailwayProductHelper.getShortRouteString(product));
        } else {
            ticket.setRouteLine("VOID");
        }
        // A ticket without status keeps only the header fields set so far and is reported as an
        // error.
        if (status == null) {
            SystemHelper.addMessage(messages, Messages.RailwayAgentReportProductPrepareHandler_ticketNoState, null, MessageType.ERROR, product.getSystemNumber());
            return ticket;
        }
        // Voided tickets carry no taxes or payment sums; their fare was already set to zero and
        // their route to VOID.
        if (status == ProductStatus.VOID) {
            return ticket;
        }
        ticket.setOtherTaxesAmount(otherTaxes);

        // все ФОПы
        List<RailwayProductFop> allFops = collectProductFops(product, true, messages);
        // Null means a missing FOP entry was already reported by collectProductFops, so no sums
        // are filled and no second message is added.
        if (allFops == null) {
            return ticket;
        }
        if (allFops.isEmpty()) {
            SystemHelper.addMessage(messages, Messages.RailwayAgentReportProductPrepareHandler_ticketNoFopInfo, null, MessageType.ERROR, product.getSystemNumber());
            return ticket;
        }
        // For every payment type three maps are filled: plain client payments, sell fees and
        // refund or exchange fees, each split by updateValue into paid-in-period and remaining
        // parts.
        for (PaymentType paymentType : PaymentType.values()) {
            // получено от клиента
            updateValue(ticket.getTotals(), allFops, paymentType, FopType.TOTAL, product, params.getPeriodBegin(), params.getPeriodEnd(), params.getAgent(), messages);
            // фээ, полученные от клиента
            updateValue(ticket.getFees(), allFops, paymentType, FopType.FEE, product, params.getPeriodBegin(), params.getPeriodEnd(), params.getAgent(), messages);
            // фээ за возврат, полученные от клиента
            updateValue(ticket.getFeesForRefund(), allFops, paymentType, FopType.FEE_FOR_REFUND, product, params.getPeriodBegin(), params.getPeriodEnd(), params.getAgent(), messages);
        }
        // Refund tickets show all amounts with the opposite sign, so a refund of 1000 paid in cash
        // appears as -1000 and offsets the sale in the report totals.
        if (status == ProductStatus.REFUND) {
            ticket.setEquivalentFare(ticket.getEquivalentFare().negate());
            ticket.setOtherTaxesAmount(ticket.getOtherTaxesAmount().negate());
            for (Map.Entry<AgentReportTicket.PaymentTypeInfo, BigDecimal> e : ticket.getTotals().entrySet()) {
                e.setValue(e.getValue().negate());
            }
            for (Map.Entry<AgentReportTicket.PaymentTypeInfo, BigDecimal> e : ticket.getFees().entrySet()) {
                e.setValue(e.getValue().negate());
            }
            for (Map.Entry<AgentReportTicket.PaymentTypeInfo, BigDecimal> e : ticket.getFeesForRefund().entrySet()) {
                e.setValue(e.getValue().negate());
            }
        }
        return ticket;
    }

    /**
     * The label depends on supplier and blank owner: without a supplier it is the fixed railway
     * label, or the owner with the railway mark when an owner exists; when supplier and owner are
     * equal only the owner is shown; otherwise both are shown, owner first.
     */
    private String getGroupName(com.evtavan.xtrip.common.model.booking.BaseProduct  product) {
        ProductHandler<com.evtavan.xtrip.common.model.booking.BaseProduct> handler = GeneralProductHelper.getHandler(product);
        if (GeneralProductHelper.getSupplier(product) == null) {
            return handler.getBlankOwner(product) == null ? "Ж/Д" :
                    String.format("%s (ж/д)", handler.getBlankOwner(product));
        }
        if (GeneralProductHelper.getSupplier(product).equals(handler.getBlankOwner(product))) {
            return String.format("%s (ж/д)", handler.getBlankOwner(product));
        } else {
        return String.format("%s (ж/д, %s)", handler.getBlankOwner(product), GeneralProductHelper.getSupplier(product));
        }
    }


    @SuppressWarnings("unchecked")
    private AgentReportTicket createMcoTicket(RailwayReferenceMCO referenceMco, AgentReportTicket relatedTicket, Map<String, Object> data) {
        List<Message> messages = (List<Message>) data.get("key-messages");
        String retailTravellerUid = (String) data.get("RETAIL_TRAVELLER_UID");
        AgentReportParameters params = (AgentReportParameters) data.get("key-report-params");
        AgentReportTicket ticket = new AgentReportTicket();
        ProductStatus status = referenceMco.getStatus();
        ticket.setUid(referenceMco.getUid());
        // The MCO's own status is used only for the remark and missing-status checks below, not
        // for the shown status.
        ticket.setStatus(relatedTicket.getStatus());
        ticket.setTicketNumber(referenceMco.getSystemNumber());
        ticket.setBlankOwner(relatedTicket.getBlankOwner());
        // название группы берётся из связанного продукта
        if (referenceMco.getRelatedProduct() != null) {
            ProductHandler<com.evtavan.xtrip.common.model.booking.BaseProduct> handler = GeneralProductHelper.getHandler(referenceMco.getRelatedProduct());
            try {
                // Failures are only logged, as for the product ticket; the logged reference is the
                // blank owner copied from that ticket.
                EntityStorage.get().actualize(handler.getBlankOwner(referenceMco.getRelatedProduct()), new EntityStorageActualizeParameters().useRemoteCallIfNecessary(true));
                EntityStorage.get().actualize(GeneralProductHelper.getSupplier(referenceMco.getRelatedProduct()), new EntityStorageActualizeParameters().useRemoteCallIfNecessary(true));
            } catch (Exception e) {
                log.error("unable to actualize reference " + ticket.getBlankOwner(), e);
            }
            ticket.setGroupName(getGroupName(referenceMco.getRelatedProduct()));
        }

        ticket.setTicketSeries(RailwayReferenceMcoHelper.getTicketSeries(referenceMco));

        ticket.setIssueDate(referenceMco.getIssueDate());
        if (status != ProductStatus.VOID && status != ProductStatus.VOID_BOOKING && referenceMco.getReservation() != null
                && referenceMco.getReservation().getBookingFile() != null
                && referenceMco.getReservation().getBookingFile().getCustomerProfile() != null
                && !referenceMco.getReservation().getBookingFile().getCustomerProfile().getUid().equals(retailTravellerUid)) {
            EntityReference<Organization> customerProfile = referenceMco.getReservation().getBookingFile().getCustomerProfile();
            EntityStorage.get().actualize(customerProfile, new EntityStorageActualizeParameters().useRemoteCallIfNecessary(true));
            ticket.setRemarks(customerProfile.getCaption());
        }
        // The key is the product ticket's key plus a suffix, so under plain string ordering the
        // MCO row falls right after its product.
        ticket.setSortingTicketNumber(relatedTicket.getTicketSeries() + relatedTicket.getTicketNumber() + "-mco");
        ticket.setIssuedInReportPeriod(isIssuedInReportPeriod(params, referenceMco));
        // A missing MCO status only adds an error message; both paths return the same ticket.
        if (status == null) {
            SystemHelper.addMessage(messages, Messages.RailwayAgentReportProductPrepareHandler_krsNoState, null, MessageType.ERROR, referenceMco.getSystemNumber());
            return ticket;
        }
        return ticket;
    }

    /**
     * Copies the client or the vendor FOPs of a product into a new list; a null product yields an
     * empty list, which createProductTicket reports as a ticket without payment information.
     */
    public static List<RailwayProductFop> collectProductFops(RailwayProduct product, boolean client, List<Message> messages) {
        if (product == null) {
            return Collections.emptyList();
        }
        List<RailwayProductFop> productFops = new ArrayList<>();
        List<RailwayProductFop> fops = client ? RailwayProductHelper.getClientFops(product) : RailwayProductHelper.getVendorFops(product);
        for (RailwayProductFop fo : fops) {
            if (fo == null) {
                SystemHelper.addMessage(messages, Messages.RailwayAgentReportProductPrepareHandler_ticketNoFormPay, null, MessageType.ERROR, product.getSystemNumber());
                // Returns null, not an empty list, when any FOP entry is null; the caller then
                // leaves the ticket without payment sums.
                return null;
            }
            productFops.add(fo);
        }
        return productFops;
    }

    /**
     * Chooses which FOPs getTotalFop sums: TOTAL takes FOPs without commissions, FEE and
     * FEE_FOR_REFUND take FOPs whose first commission is classified as that kind.
     */
    private enum FopType {
        TOTAL,
        FEE,
        FEE_FOR_REFUND
    }

    /**
     * Classification of a commission by getCommissionType; OTHER covers every commission that is
     * neither kind of fee, including ones whose properties fail to load.
     */
    private enum CommissionType {
        OTHER,
        FEE,
        FEE_FOR_REFUND
    }


    /**
     * Paid is the sum of non-refused FOPs of this type and kind dated in the period and, with an
     * agent given, made by that agent; unpaid is the sum over all FOPs of the type and kind,
     * refused ones included, minus paid. With 1000 in cash of which 600 falls in the period, paid
     * is 600 and unpaid 400; zero parts get no entry.
     */
    private void updateValue(Map<AgentReportTicket.PaymentTypeInfo, BigDecimal> values, List<RailwayProductFop> fops, PaymentType type, FopType fopType, RailwayProduct product, Date startDate, Date endDate, EntityReference<Person> agent, List<Message> messages) {
        BigDecimal payedValue = getTotalFop(fops, type, fopType, product, startDate, endDate, agent, true, messages);
        if (BigDecimal.ZERO.compareTo(payedValue) != 0) {
            AgentReportTicket.PaymentTypeInfo info = new AgentReportTicket.PaymentTypeInfo();
            info.setPayed(true);
            info.setPaymentType(type);
            values.put(info, payedValue);
        }
        // The null bounds and agent together with payed false switch off every filter except
        // payment type and FOP kind.
        BigDecimal unpayed = getTotalFop(fops, type, fopType, product, null, null, null, false, messages).subtract(payedValue);
        if (BigDecimal.ZERO.compareTo(unpayed) != 0) {
            AgentReportTicket.PaymentTypeInfo info = new AgentReportTicket.PaymentTypeInfo();
            info.setPayed(false);
            info.setPaymentType(type);
            values.put(info, unpayed);
        }
    }

    /**
     * Skipped are refused FOPs when payed is set, FOPs outside the optional date bounds or without
     * a date when a bound exists, FOPs of another agent, FOPs of the wrong kind or payment type,
     * and FOPs without an amount value; the rest are added up, starting from zero.
     */
    private BigDecimal getTotalFop(List<RailwayProductFop> fops, PaymentType type, FopType fopType, RailwayProduct product, Date startDate, Date endDate, EntityReference<Person> agent, boolean payed, List<Message> messages) {
        BigDecimal result = BigDecimal.ZERO;
        for (RailwayProductFop fop : fops) {
            if ((payed && fop.isRefused())
                    || (startDate != null && (fop.getOperationDate() == null || fop.getOperationDate().before(startDate)))
                    || (endDate != null && (fop.getOperationDate() == null || fop.getOperationDate().after(endDate)))
                    || (agent != null && (fop.getAgent() == null || !agent.equals(fop.getAgent())))) {
                continue;
            }
            if (fopType != null) {
                switch (fopType) {
                    case TOTAL:
                        if (!fop.getCommissions().isEmpty()) {
                            continue;
                        }
                        break;
                    case FEE:
                        // Only the first commission of a FOP decides its kind, and each check
                        // resolves the commission properties again through getCommissionType.
                        if (fop.getCommissions().isEmpty() || getCommissionType(fop.getCommissions().get(0), product, messages) != CommissionType.FEE) {
                            continue;
                        }
                        break;
                    case FEE_FOR_REFUND:
                        if (fop.getCommissions().isEmpty() || getCommissionType(fop.getCommissions().get(0), product, messages) != CommissionType.FEE_FOR_REFUND) {
                            continue;
                        }
                        break;
                }
            }
            // A null payment type matches FOPs of any type.
            if (type != null && type != fop.getType()) {
                continue;
            }
            if (fop.getAmount() == null || fop.getAmount().getValue() == null) {
                continue;
            }
            result = result.add(fop.getAmount().getValue());
        }
        return result;
    }

    /**
     * Only commissions whose properties reference names FeeProperties or PaymentFeeProperties are
     * resolved; any other type, or missing properties, is OTHER without a lookup.
     */
    private CommissionType getCommissionType(GeneralProductCommission commission, RailwayProduct product, List<Message> messages) {
        if (commission.getCommissionProperties() != null &&
                (FeeProperties.class.getName().equals(commission.getCommissionProperties().getType().getName())
                        || PaymentFeeProperties.class.getName().equals(commission.getCommissionProperties().getType().getName()))) {
            EntityContainer<? extends BaseCommissionProperties> container = null;
            try {
                // A load failure, thrown or null, is reported with the product number and the
                // properties reference, and the commission is then treated as OTHER.
                container = EntityStorage.get().resolve(commission.getCommissionProperties());
            } catch (Exception e) {
                SystemHelper.addExceptionMessage(messages, Messages.RailwayAgentReportProductPrepareHandler_ticketCantLoad, e, MessageType.ERROR, product.getSystemNumber(), commission.getCommissionProperties());
                return CommissionType.OTHER;
            }
            if (container == null) {
                SystemHelper.addMessage(messages, Messages.RailwayAgentReportProductPrepareHandler_ticketCantLoad, null, MessageType.ERROR, product.getSystemNumber(), commission.getCommissionProperties());
                return CommissionType.OTHER;
            }
            BaseCommissionProperties prop = container.getEntity();
            if (prop instanceof FeeProperties) {
                FeeProperties properties = (FeeProperties) prop;
                // A fee without an operation is reported but still counted as a sell fee.
                if (properties.getOperation() == null) {
                    SystemHelper.addMessage(messages, Messages.RailwayAgentReportProductPrepareHandler_ticketInProperty, null, MessageType.ERROR, product.getSystemNumber(), commission.getCommissionProperties());
                    return CommissionType.FEE;
                }
                // Refund and exchange fees both go to the refund fee column; a fee with another
                // operation falls through and ends as OTHER.
                if (properties.getOperation() == Operation.REFUND || properties.getOperation() == Operation.EXCHANGE) {
                    return CommissionType.FEE_FOR_REFUND;
                } else if (properties.getOperation() == Operation.SELL) {
                    return CommissionType.FEE;
                }
            }
            if (prop instanceof PaymentFeeProperties) {
                PaymentFeeProperties properties = (PaymentFeeProperties) prop;
                // A payment fee counts as a refund fee only when it is charged on refund and its
                // equivalent amount is negative, so -50 goes to the refund column while +50 or a
                // missing amount stays a sell fee.
                if (properties.isChargeOnRefund()) {
                    if (commission.getEquivalentAmount() != null && commission.getEquivalentAmount().doubleValue() < 0) {
                        return CommissionType.FEE_FOR_REFUND;
                    }
                }
                return CommissionType.FEE;
            }
        }
        return CommissionType.OTHER;
    }
}
