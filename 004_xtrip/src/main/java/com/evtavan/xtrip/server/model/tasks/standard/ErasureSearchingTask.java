/*
 * Runs the search phase of a personal-data erasure request and fills the request's search result
 * with person, traveller, customer and order items. doJob locks the request, works out a State
 * (mode and stage) from the request's parameters and status, and dispatches to individualSearch or
 * batchSearch. Each of these walks the stages SEARCHING_FOR_PERSONS, SEARCHING_FOR_ORDERS and
 * DONE. The State field is written by toXML and read by fromXML, so a task read back after an
 * abort can resume at the stage it reached. The individual search widens its criteria with data
 * from matched persons before looking at orders. The batch search matches on a single company
 * only.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.PersonPassportIndex;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.BookingFileIndex;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.archive.ArchivedBooking;
import com.evtavan.xtrip.common.model.booking.archive.ArchivedBookingHelper;
import com.evtavan.xtrip.common.model.booking.archive.ArchivedProductIndex;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.misc.StorageUtil;
import com.evtavan.xtrip.common.model.erasure.BatchErasureParams;
import com.evtavan.xtrip.common.model.erasure.CompanyCriterion;
import com.evtavan.xtrip.common.model.erasure.Correspondence;
import com.evtavan.xtrip.common.model.erasure.CustomerErasureItem;
import com.evtavan.xtrip.common.model.erasure.EmailCriterion;
import com.evtavan.xtrip.common.model.erasure.ErasureItem;
import com.evtavan.xtrip.common.model.erasure.ErasureRequest;
import com.evtavan.xtrip.common.model.erasure.ErasureRequestStatus;
import com.evtavan.xtrip.common.model.erasure.ErasureSearchCriterion;
import com.evtavan.xtrip.common.model.erasure.ErasureSearchCriterionType;
import com.evtavan.xtrip.common.model.erasure.GenericErasureParams;
import com.evtavan.xtrip.common.model.erasure.IndividualErasureParams;
import com.evtavan.xtrip.common.model.erasure.OrderErasureItem;
import com.evtavan.xtrip.common.model.erasure.PassportCriterion;
import com.evtavan.xtrip.common.model.erasure.PersonErasureItem;
import com.evtavan.xtrip.common.model.erasure.PersonNameCriterion;
import com.evtavan.xtrip.common.model.erasure.PersonRefCriterion;
import com.evtavan.xtrip.common.model.erasure.PhoneCriterion;
import com.evtavan.xtrip.common.model.erasure.TravellerErasureItem;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonCommunication;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.model.helpers.erasure.ErasureHelper;
import com.evtavan.xtrip.server.model.tasks.AbortException;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;
import com.evtavan.xtrip.server.model.tasks.WontDoJobException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Element;

/**
 * Erasure-search task whose progress is held in the state field; every run ends by setting a final
 * request status, clearing the active task and saving the request.
 */
public class ErasureSearchingTask extends AbstractErasureTask {

    /**
     * Passed to every save call made by this task.
     */
    private static final String SOURCE = "erasure-searching-task";
    private static final String STATE = "state";

    /**
     * Mode and stage of the current or last run; read back by fromXML, and actualState uses it to
     * resume after SEARCH_INTERRUPTED.
     */
    private State state;

    /**
     * Everything runs inside LockUtil.lock on ref, with the request taken from the container the
     * lambda receives. The finally block runs on success, on early return and on every exception,
     * so the request is always saved with a final status and no active task.
     */
    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        LockUtil.lock(ref, ctr -> {
            ErasureRequest request = ctr.getEntity();
            // Assumed outcome, which the catch blocks overwrite when the search does not complete.
            ErasureRequestStatus resultingStatus = ErasureRequestStatus.SEARCH_DONE;
            requestNumber = request.getNumber();
            try {
                validate(ctr);
                // Throws WontDoJobException for an unknown parameter type or a status that cannot
                // start a search.
                state = actualState(request);
                // A stage that is already DONE skips the search, but the finally block still
                // records SEARCH_DONE and saves the request.
                if (state.stage == Stage.DONE) {
                    return;
                }
                switch (state.mode) {
                    case INDIVIDUAL:
                        auditInfo("individual searching started");
                        // SEARCHING is saved before the search starts, so the request shows the
                        // search as in progress while it runs.
                        request.setStatus(ErasureRequestStatus.SEARCHING);
                        save(ctr, SOURCE, callback);
                        individualSearch(request);
                        break;
                    case BATCH:
                        auditInfo("batch searching started");
                        request.setStatus(ErasureRequestStatus.SEARCHING);
                        save(ctr, SOURCE, callback);
                        batchSearch(request);
                        break;
                    default:
                        throw new WontDoJobException("unsupported state: " + state);
                }
                callback.updateProgress((byte) 100);
                auditInfo("searching finished");
            } catch (WontDoJobException e) {
                resultingStatus = request.getStatus();
                log(e, callback);
            } catch (AbortException ex) {
                resultingStatus = ErasureRequestStatus.SEARCH_INTERRUPTED;
                logAbortion(callback);
            } catch (Throwable t) {
                resultingStatus = ErasureRequestStatus.SEARCH_INTERRUPTED;
                logError(t, callback);
            } finally {
                request.setStatus(resultingStatus);
                request.setActiveTask(null);
                save(ctr, SOURCE, callback);
                callback.taskFinished();
            }
        });
    }

    /**
     * Builds a fresh State whose mode comes from the parameter type and whose stage is null, which
     * means "start from the beginning". It keeps the previous stage only when the request was
     * interrupted and the saved mode matches. For example, an INTERRUPTED BATCH request with a
     * saved BATCH/SEARCHING_FOR_ORDERS state resumes at orders, while a saved INDIVIDUAL state
     * would restart at persons.
     */
    private State actualState(ErasureRequest request) {
        State result = new State();
        GenericErasureParams params = request.getParams();
        switch (params.getType()) {
            case BATCH: {
                result.mode = Mode.BATCH;
                break;
            }
            case INDIVIDUAL: {
                result.mode = Mode.INDIVIDUAL;
                break;
            }
            default: {
                throw new WontDoJobException("unsupported parameter type: " + params.getType());
            }
        }
        // INITIAL and SEARCH_DONE both start from scratch; any status other than these and
        // SEARCH_INTERRUPTED is rejected.
        switch (request.getStatus()) {
            case INITIAL:
            case SEARCH_DONE:
                break;
            case SEARCH_INTERRUPTED:
                // resume an interrupted search from the stage it reached
                if ((state != null) && (state.mode == result.mode)) {
                    result.stage = state.stage;
                }
                break;
            default:
                throw new WontDoJobException("request is in unappropriate status: " + request.getStatus());
        }
        return result;
    }

    /**
     * Two-stage search that calls itself once to pass from the person stage to the order stage. On
     * the second call params is read again from the request, so the order stage sees the merged
     * criteria and not the original ones.
     */
    private void individualSearch(ErasureRequest request) {
        IndividualErasureParams params = (IndividualErasureParams) request.getParams();
        // A null stage means a fresh run, so it starts with persons.
        state.stage = (state.stage == null) ? Stage.SEARCHING_FOR_PERSONS : state.stage;
        switch (state.stage) {
            case SEARCHING_FOR_PERSONS: {
                // Reset happens only when the person stage runs, so resuming straight into the
                // order stage does not reset the request through ErasureHelper.
                ErasureHelper.getInstance().reset(request);
                IndividualPersonSearchResult result = searchForPersons(params);
                request.getSearchResult().addAll(result.items);
                // Criteria taken from matched persons (names, passports, phones, emails,
                // employers) are merged in, and the order search below then uses them.
                request.setParams(merge(params, result.extraParams));
                // The stage is advanced before the abort, so a resumed run does not repeat the
                // person search.
                if (isToBeStopped()) {
                    state.stage = Stage.SEARCHING_FOR_ORDERS;
                    throw new AbortException();
                } else {
                    state.stage = Stage.SEARCHING_FOR_ORDERS;
                    individualSearch(request);
                }
                break;
            }
            case SEARCHING_FOR_ORDERS: {
                // The client list holds the requested companies, the retail profile if one exists,
                // and a null entry for orders with no client.
                List<CompanyCriterion> clientCriteria = relevantOrderClientCriteria(params);
                List<ErasureItem> items = searchForOrders(params, clientCriteria);
                request.getSearchResult().addAll(items);
                List<ErasureItem> items1 = searchForArchivedOrders(params, clientCriteria);
                request.getSearchResult().addAll(items1);
                // A stop raised inside either order search leaves the stage at
                // SEARCHING_FOR_ORDERS, so a resume reruns the whole order stage.
                state.stage = Stage.DONE;
                break;
            }
            default:
                throw new RuntimeException("invalid task stage: " + state.toString());
        }
    }


    /**
     * Company-wide variant of individualSearch. It takes every person employed only by the given
     * company and every live and archived order whose client is that company.
     */
    private void batchSearch(ErasureRequest request) {
        BatchErasureParams params = (BatchErasureParams) request.getParams();
        state.stage = (state.stage == null) ? Stage.SEARCHING_FOR_PERSONS : state.stage;
        switch (state.stage) {
            case SEARCHING_FOR_PERSONS: {
                ErasureHelper.getInstance().reset(request);
                List<ErasureItem> items = searchForPersons(params.getCompany());
                request.getSearchResult().addAll(items);
                // The stage moves to orders whether or not a stop was requested; only the abort
                // decides whether the order stage runs now or in a resumed run.
                if (isToBeStopped()) {
                    state.stage = Stage.SEARCHING_FOR_ORDERS;
                    throw new AbortException();
                } else {
                    state.stage = Stage.SEARCHING_FOR_ORDERS;
                    batchSearch(request);
                }
                break;
            }
            case SEARCHING_FOR_ORDERS: {
                List<ErasureItem> items = searchForOrders(params.getCompany());
                request.getSearchResult().addAll(items);
                // An extra stop check sits between live and archived orders. The stage stays
                // SEARCHING_FOR_ORDERS, so a resume rereads live orders too.
                if (isToBeStopped()) {
                    throw new AbortException();
                }
                List<ErasureItem> items1 = searchForArchivedOrders(params.getCompany());
                request.getSearchResult().addAll(items1);
                state.stage = Stage.DONE;
                break;
            }
            default:
                throw new RuntimeException("invalid task stage: " + state.toString());
        }
    }

    /**
     * Persons are found only through passport numbers from the PASSPORT criteria. Each candidate
     * is then checked against all criteria by ErasureHelper.compare, where null means no match.
     * With no passport criteria, no person items result.
     */
    private IndividualPersonSearchResult searchForPersons(IndividualErasureParams params) {
        IndividualPersonSearchResult result = new IndividualPersonSearchResult();
        List<PassportCriterion> passportCriterions = ErasureHelper.getInstance().criterions(params, ErasureSearchCriterionType.PASSPORT);
        List<EntityReference<Person>> candidates = searchByPassport(passportCriterions);
        result.items = new ArrayList<>(candidates.size());
        ErasureHelper helper = ErasureHelper.getInstance();
        for (EntityReference<Person> ref : candidates) {
            // Null references and references that no longer resolve are skipped.
            EntityContainer<Person> ctr = (ref != null) ? EntityStorage.get().resolve(ref) : null;
            if (ctr == null) {
                continue;
            }
            List<Correspondence> correspondences = helper.compare(ctr, params);
            if (correspondences != null) {
                PersonErasureItem item = new PersonErasureItem();
                item.setReference(ref);
                item.getCorrespondences().addAll(correspondences);
                result.items.add(item);
                IndividualErasureParams extraParams = extraParams(ctr);
                // The criteria of each matched person are added to those gathered so far, and
                // merge drops duplicates against what is already collected.
                result.extraParams = merge(result.extraParams, extraParams);
            }
        }
        return result;
    }

    /**
     * One exact-match index query per passport number; the results are concatenated in criterion
     * order and not deduplicated.
     */
    private List<EntityReference<Person>> searchByPassport(List<PassportCriterion> passports) {
        List<EntityReference<Person>> result = new ArrayList<>();
        for (PassportCriterion passport : passports) {
            SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions().add(SearchCriterion.eq(PersonPassportIndex.Property.passportNumber.name(), passport.getNumber()));
            List<PersonPassportIndex> selection = EntityStorage.get().search(PersonPassportIndex.class, query).getData();
            for (PersonPassportIndex idx : selection) {
                result.add(idx.getSource());
            }
        }
        return result;
    }

    /**
     * Queries the person index for the organization uid among employment uids.
     */
    private List<ErasureItem> searchForPersons(CompanyCriterion criterion) {
        EntityReference<Organization> organization = criterion.getProfile();
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.contains(PersonIndex.Property.employmentsUids.name(), organization.getUid()));
        List<PersonIndex> selection = EntityStorage.get().search(PersonIndex.class, query).getData();
        List<ErasureItem> result = new ArrayList<>(selection.size());
        String organizationName = null;
        for (PersonIndex idx : selection) {
            // persons employed by other organizations too are skipped
            if (idx.getEmploymentsUids().size() > 1) {
                continue;
            }
            PersonErasureItem item = new PersonErasureItem();
            item.setReference(idx.getSource());
            // The name is resolved lazily on the first kept person, so no lookup happens when
            // nobody matches; later items reuse it.
            organizationName = (organizationName == null) ? organizationName(organization) : organizationName;
            item.getCorrespondences().add(ErasureHelper.newCorrespondence("ErasureItemKey_Employment", organizationName, criterion));
            result.add(item);
        }
        return result;
    }

    /**
     * Prefers the caption on the reference. Only when it is null or empty does it load the
     * organization and build its full name in the current locale.
     */
    private String organizationName(EntityReference<Organization> ref) {
        String result = ref.getCaption();
        if (StringUtils.isEmpty(result)) {
            Organization organization = StorageUtil.getEntity(ref);
            result = ProfileHelper.getFullName(organization, LocaleHelper.getCurrentLocale(), false);
        }
        return result;
    }

    /**
     * For each client criterion, loads every booking file of that client and collects the
     * traveller and customer matches. Stop requests are checked before each client and before each
     * booking, so long scans can be interrupted.
     */
    private List<ErasureItem> searchForOrders(IndividualErasureParams params, List<CompanyCriterion> clientCriteria) {
        List<ErasureItem> result = new ArrayList<>();
        for (CompanyCriterion criterion : clientCriteria) {
            if (isToBeStopped()) {
                throw new AbortException();
            }
            // A null criterion turns into a query for orders whose client is null.
            List<BookingFileIndex> relevantOrders = searchOrdersByClient((criterion != null) ? criterion.getProfile() : null);
            for (BookingFileIndex idx : relevantOrders) {
                if (isToBeStopped()) {
                    throw new AbortException();
                }
                EntityReference<BookingFile> ref = idx.getSource();
                BookingFile bookingFile = StorageUtil.getEntity(ref);
                List<ErasureItem> erasureItems = compare(ref, bookingFile, params);
                result.addAll(erasureItems);
            }
        }
        return result;
    }

    /**
     * A traveller item is created for every matching traveller, and at most one customer item per
     * booking file. Each item points at orderReference, which may be a live booking or an archived
     * booking. An immutable empty list is returned when nothing matches, so callers must only read
     * or addAll it.
     */
    public List<ErasureItem> compare(EntityReference<? extends BaseEntity> orderReference, BookingFile bookingFile, IndividualErasureParams params) {
        List<ErasureItem> result = null;
        ErasureHelper helper = ErasureHelper.getInstance();
        for (Traveller traveller : bookingFile.getTravellers()) {
            List<Correspondence> corrs = helper.compare(traveller, params);
            if (corrs != null) {
                // The list is created only on the first match, sized for the usual single hit.
                result = (result == null) ? new ArrayList<>(1) : result;
                TravellerErasureItem item = new TravellerErasureItem();
                item.setOrderReference(orderReference);
                item.getCorrespondences().addAll(corrs);
                result.add(item);
            }
        }
        List<Correspondence> corrs = helper.compare(bookingFile.getCustomer(), params);
        if (corrs != null) {
            result = (result == null) ? new ArrayList<>(1) : result;
            CustomerErasureItem item = new CustomerErasureItem();
            item.setOrderReference(orderReference);
            item.getCorrespondences().addAll(corrs);
            result.add(item);
        }
        return (result == null) ? Collections.emptyList() : result;
    }

    /**
     * Result is a new list, so the retail criterion and the trailing null can be added without
     * changing the list returned by criterions.
     */
    private List<CompanyCriterion> relevantOrderClientCriteria(IndividualErasureParams params) {
        List<CompanyCriterion> result = new ArrayList<>(ErasureHelper.getInstance().criterions(params, ErasureSearchCriterionType.COMPANY));
        EntityReference<Organization> retailClient = ProfileHelper.findRetailProfileReference();
        if (retailClient != null) {
            CompanyCriterion criterion = new CompanyCriterion();
            criterion.setProfile(retailClient);
            result.add(criterion);
        }
        // null stands for orders without a client
        result.add(null);
        return result;
    }

    /**
     * Exact match on the client property; a null client selects orders with no client set.
     */
    private List<BookingFileIndex> searchOrdersByClient(EntityReference<Organization> client) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(BookingFileIndex.Property.client.name(), client));
        return EntityStorage.get().search(BookingFileIndex.class, query).getData();
    }

    /**
     * Every booking file of the company becomes an order item whose correspondence names the
     * company as client; no per-traveller comparison is done here.
     */
    private List<ErasureItem> searchForOrders(CompanyCriterion criterion) {
        EntityReference<Organization> organization = criterion.getProfile();
        List<BookingFileIndex> selection = searchOrdersByClient(organization);
        List<ErasureItem> result = new ArrayList<>(selection.size());
        // The name is resolved only when at least one order matched.
        String organizationName = (selection.isEmpty()) ? null : organizationName(organization);
        for (BookingFileIndex idx : selection) {
            OrderErasureItem item = new OrderErasureItem();
            item.setReference(idx.getSource());
            item.getCorrespondences().add(ErasureHelper.newCorrespondence("ErasureItemKey_Client", organizationName, criterion));
            result.add(item);
        }
        return result;
    }

    /**
     * Archived counterpart of the individual order search. It uses the same client list, stop
     * checks and compare logic, but reads booking files out of archived bookings.
     */
    private List<ErasureItem> searchForArchivedOrders(IndividualErasureParams params, List<CompanyCriterion> clientCriteria) {
        List<ErasureItem> result = new ArrayList<>();
        for (CompanyCriterion criterion : clientCriteria) {
            if (isToBeStopped()) {
                throw new AbortException();
            }
            EntityReference<Organization> organization = (criterion != null) ? criterion.getProfile() : null;
            List<ArchivedProductIndex> selection = searchArchivedOrdersByClient(organization);
            for (ArchivedProductIndex idx : selection) {
                if (isToBeStopped()) {
                    throw new AbortException();
                }
                BookingFile bookingFile = bookingFile(idx);
                // Archived entries whose booking cannot be rebuilt are skipped silently.
                if (bookingFile == null) {
                    continue;
                }
                List<ErasureItem> erasureItems = compare(idx.getSource(), bookingFile, params);
                result.addAll(erasureItems);
            }
        }
        return result;
    }

    /**
     * Returns null if the archived booking is missing or ArchivedBookingHelper gives no container;
     * otherwise returns the container's booking file.
     */
    private BookingFile bookingFile(ArchivedProductIndex idx) {
        ArchivedBooking archivedBooking = StorageUtil.getEntity(idx.getSource());
        EntityContainer<BookingFile> ctr = (archivedBooking != null) ? ArchivedBookingHelper.getBookingContainer(archivedBooking) : null;
        return (ctr != null) ? ctr.getEntity() : null;
    }

    /**
     * Marks every archived booking of the company as an order item. The organization name falls
     * back to an empty string when the criterion has no profile, and is null when nothing matched.
     */
    private List<ErasureItem> searchForArchivedOrders(CompanyCriterion criterion) {
        EntityReference<Organization> organization = criterion.getProfile();
        List<ArchivedProductIndex> selection = searchArchivedOrdersByClient(organization);
        List<ErasureItem> result = new ArrayList<>(selection.size());
        String organizationName = selection.isEmpty() ? null : ((organization != null) ? organizationName(organization) : "");
        for (ArchivedProductIndex idx : selection) {
            OrderErasureItem item = new OrderErasureItem();
            // The index source is stored through a raw EntityReference cast instead of a typed
            // reference.
            item.setReference((EntityReference) idx.getSource());
            item.getCorrespondences().add(ErasureHelper.newCorrespondence("ErasureItemKey_Client", organizationName, criterion));
            result.add(item);
        }
        return result;
    }

    /**
     * The index holds several entries per archived booking, so results are deduplicated by booking
     * container uid and the first entry found is kept. For example, three entries sharing
     * container uid "A" plus one with uid "B" yield two indexes.
     */
    private List<ArchivedProductIndex> searchArchivedOrdersByClient(EntityReference<Organization> client) {
        List<ArchivedProductIndex> result = new ArrayList<>();
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ArchivedProductIndex.Property.client.name(), client));
        List<ArchivedProductIndex> selection = EntityStorage.get().search(ArchivedProductIndex.class, query).getData();
        // keep one index per archived booking container
        Set<String> uids = new HashSet<>(selection.size());
        for (ArchivedProductIndex idx : selection) {
            String uid = idx.getBookingContainerUid();
            if (uids.contains(uid)) {
                continue;
            }
            uids.add(uid);
            result.add(idx);
        }
        return result;
    }

    /**
     * Checks only that a request container was supplied.
     */
    private void validate(EntityContainer<ErasureRequest> ctr) {
        if (ctr == null) {
            throw new WontDoJobException("erasure request is required");
        }
    }

    @Override
    public L10nMessage getDescription() {
        // Uses requestNumber, which doJob sets, as the message argument.
        return L10nResourcesManager.createL10nMessage("ErasureSearchingTask_Description", new Object[]{requestNumber});
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // Writes the stage and mode under "state" after the superclass data, so fromXML can
        // restore the resume point.
        XHelper.writeObject(elm, STATE, state);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        state = (State) XHelper.readObject(elm, STATE);
    }

    /**
     * Declaration order is the order the stages run in. DONE makes doJob return without searching.
     */
    private enum Stage {
        SEARCHING_FOR_PERSONS,
        SEARCHING_FOR_ORDERS,
        DONE
    }

    private enum Mode {
        INDIVIDUAL,
        BATCH
    }

    /**
     * Result of the individual person search: the person items plus the criteria gathered from
     * them. extraParams starts empty so it can serve as the first merge base.
     */
    private static class IndividualPersonSearchResult {
        List<ErasureItem> items;
        IndividualErasureParams extraParams = new IndividualErasureParams();
    }

    /**
     * Serializable resume point, with mode and stage stored as enums under "mode" and "stage";
     * either may be null for a fresh state.
     */
    private static class State implements XSerializable {
        private static final String MODE = "mode";
        private static final String STAGE = "stage";

        Mode mode;
        Stage stage;

        @Override
        public void toXML(Element elm) throws Exception {
            XHelper.writeEnum(elm, MODE, mode);
            XHelper.writeEnum(elm, STAGE, stage);
        }

        @Override
        public void fromXML(Element elm) throws Exception {
            mode = XHelper.readEnum(elm, MODE, Mode.class);
            stage = XHelper.readEnum(elm, STAGE, Stage.class);
        }

        @Override
        public String toString() {
            // Used in "invalid task stage" and "unsupported state" messages.
            return MODE + ": " + mode + ", " + STAGE + ": " + stage;
        }
    }

    /**
     * Returns a new params object and changes neither argument. The result holds all original
     * criteria in order, then each extra criterion not already present. Duplicates already inside
     * original are kept. Duplicates inside extra collapse, because each extra is checked against
     * the growing result. For example, original [PASSPORT 123] plus extra [PASSPORT 123, EMAIL a,
     * EMAIL a] gives [PASSPORT 123, EMAIL a].
     */
    private IndividualErasureParams merge(IndividualErasureParams original, IndividualErasureParams extra) {
        IndividualErasureParams result = new IndividualErasureParams();
        result.getCriteria().addAll(original.getCriteria());
        for (ErasureSearchCriterion x : extra.getCriteria()) {
            if (!contains(result, x)) {
                result.getCriteria().add(x);
            }
        }
        return result;
    }

    /**
     * Linear scan that stops at the first criterion equals accepts; empty params gives false.
     */
    private boolean contains(IndividualErasureParams params, ErasureSearchCriterion criterion) {
        boolean result = false;
        for (ErasureSearchCriterion x : params.getCriteria()) {
            result = equals(x, criterion);
            if (result) {
                break;
            }
        }
        return result;
    }

    /**
     * Equality used only for deduplication. Criteria of different types never match, and any type
     * without a case here stays false, so such criteria are always added. Names compare all three
     * parts, while company, passport, email and phone criteria compare only their key value and
     * ignore the source.
     */
    private boolean equals(ErasureSearchCriterion c1, ErasureSearchCriterion c2) {
        if (c1.getType() != c2.getType()) {
            return false;
        }
        boolean result = false;
        switch (c1.getType()) {
            case PERSON_NAME: {
                PersonNameCriterion name1 = (PersonNameCriterion) c1;
                PersonNameCriterion name2 = (PersonNameCriterion) c2;
                result = (name1 == null) ? (name2 == null) : ((name2 != null) && Objects.equals(name1.getLastName(), name2.getLastName()) && Objects.equals(name1.getFirstName(), name2.getFirstName()) && Objects.equals(name1.getMiddleName(), name2.getMiddleName()));
                break;
            }
            case BIRTH_DATE: {
                // Any two birth-date criteria count as equal, so a merge keeps only the first one.
                result = true;
                break;
            }
            case COMPANY: {
                CompanyCriterion company1 = (CompanyCriterion) c1;
                CompanyCriterion company2 = (CompanyCriterion) c2;
                result = Objects.equals(company1.getProfile(), company2.getProfile());
                break;
            }
            case PASSPORT: {
                PassportCriterion passport1 = (PassportCriterion) c1;
                PassportCriterion passport2 = (PassportCriterion) c2;
                result = (passport1 == null) ? (passport2 == null) : ((passport2 != null) && Objects.equals(passport1.getNumber(), passport2.getNumber()));
                break;
            }
            case EMAIL: {
                EmailCriterion email1 = (EmailCriterion) c1;
                EmailCriterion email2 = (EmailCriterion) c2;
                result = (email1 == null) ? (email2 == null) : ((email2 != null) && Objects.equals(email1.getAddress(), email2.getAddress()));
                break;
            }
            case PHONE: {
                PhoneCriterion phone1 = (PhoneCriterion) c1;
                PhoneCriterion phone2 = (PhoneCriterion) c2;
                result = (phone1 == null) ? (phone2 == null) : ((phone2 != null) && Objects.equals(phone1.getNumber(), phone2.getNumber()));
                break;
            }
        }
        return result;
    }

    /**
     * Turns a matched person into new criteria. These are a reference to the person, localized
     * names, names and numbers from each passport, a phone or email from each communication, and a
     * company criterion for each organization the person belongs to. Most of them carry the person
     * as their source.
     */
    private IndividualErasureParams extraParams(EntityContainer<Person> ctr) {
        IndividualErasureParams result = new IndividualErasureParams();
        Person person = ctr.getEntity();
        EntityReference<Person> ref = ctr.toReference();
        PersonRefCriterion criterion = new PersonRefCriterion();
        criterion.setProfile(ref);
        result.getCriteria().add(criterion);
        result.getCriteria().addAll(newNameCriteria(ctr));
        for (Passport passport : person.getPassports()) {
            result.getCriteria().addAll(newNameCriteria(passport, ref));
            PassportCriterion criterion1 = newPassportCriterion(passport, ref);
            if (criterion1 != null) {
                result.getCriteria().add(criterion1);
            }
        }
        for (PersonCommunication communication : person.getCommunications()) {
            // A communication becomes an email criterion only when it does not yield a phone
            // number, so it gives at most one criterion.
            PhoneCriterion phone = newPhoneCriterion(communication, ref);
            if (phone != null) {
                result.getCriteria().add(phone);
            } else {
                EmailCriterion email = newEmailCriterion(communication, ref);
                if (email != null) {
                    result.getCriteria().add(email);
                }
            }
        }
        // Organizations are taken without a time check, so past employments also become company
        // criteria.
        List<EntityReference<Organization>> organizations = ProfileHelper.getOrganizationForPersonNoTimeCheck(person);
        for (EntityReference<Organization> organization : organizations) {
            CompanyCriterion criterion1 = new CompanyCriterion();
            criterion1.setProfile(organization);
            criterion1.setSource(ref);
            result.getCriteria().add(criterion1);
        }
        return result;
    }

    /**
     * Returns null when ErasureHelper extracts no phone number from the communication.
     */
    private PhoneCriterion newPhoneCriterion(PersonCommunication communication, EntityReference<Person> source) {
        PhoneCriterion result = null;
        String number = ErasureHelper.getInstance().phone(communication);
        if (number != null) {
            result = new PhoneCriterion();
            result.setNumber(number);
            result.setSource(source);
        }
        return result;
    }

    /**
     * Returns null when ErasureHelper extracts no email address from the communication.
     */
    private EmailCriterion newEmailCriterion(PersonCommunication communication, EntityReference<Person> source) {
        EmailCriterion result = null;
        String address = ErasureHelper.getInstance().email(communication);
        if (address != null) {
            result = new EmailCriterion();
            result.setAddress(address);
            result.setSource(source);
        }
        return result;
    }

    /**
     * Any exception from validation is taken as an invalid passport number and gives null, which
     * extraParams then skips.
     */
    private PassportCriterion newPassportCriterion(Passport passport, EntityReference<Person> source) {
        PassportCriterion result = new PassportCriterion();
        result.setNumber(passport.getNumber());
        try {
            ErasureHelper.getInstance().validate(result);
            result.setSource(source);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    /**
     * Builds up to two name criteria from a passport, one using the middle name and one using the
     * second name. Each is kept only if validation throws nothing, so zero, one or two may be
     * returned.
     */
    private List<PersonNameCriterion> newNameCriteria(Passport passport, EntityReference<Person> source) {
        List<PersonNameCriterion> result = new ArrayList<>(1);
        PersonNameCriterion name = new PersonNameCriterion();
        name.setLastName(passport.getLastName());
        name.setFirstName(passport.getFirstName());
        name.setMiddleName(passport.getMiddleName());
        try {
            ErasureHelper.getInstance().validate(name);
            result.add(name);
        } catch (Exception e) {
        }
        PersonNameCriterion name1 = new PersonNameCriterion();
        name1.setLastName(passport.getLastName());
        name1.setFirstName(passport.getFirstName());
        name1.setMiddleName(passport.getSecondName());
        try {
            ErasureHelper.getInstance().validate(name1);
            name1.setSource(source);
            result.add(name1);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Creates one name criterion per locale found in any of the three name parts. A part missing
     * in that locale stays null, and the criterion is dropped if validation fails. For example, a
     * last name in two locales and a first name in only one gives two candidates, and the one
     * lacking a first name survives only if validation accepts it.
     */
    private List<PersonNameCriterion> newNameCriteria(EntityContainer<Person> ctr) {
        Person person = ctr.getEntity();
        Set<Locale> locales = new HashSet<>();
        locales.addAll(person.getLastName().getValues().keySet());
        locales.addAll(person.getFirstName().getValues().keySet());
        locales.addAll(person.getMiddleName().getValues().keySet());
        List<PersonNameCriterion> result = new ArrayList<>(locales.size());
        for (Locale locale : locales) {
            PersonNameCriterion name = new PersonNameCriterion();
            name.setLastName(person.getLastName().getValues().get(locale));
            name.setFirstName(person.getFirstName().getValues().get(locale));
            name.setMiddleName(person.getMiddleName().getValues().get(locale));
            try {
                ErasureHelper.getInstance().validate(name);
            } catch (Exception e) {
                continue;
            }
            name.setSource(ctr.toReference());
            result.add(name);
        }
        return result;
    }
}
