/*
 * Scans persons, organizations and contracts modified within a date window, walks back through
 * their stored versions, and reports whether dates attached to the same item differ from one
 * version to another. doJob resolves the window, runs the three entity scans in a fixed order,
 * then sends one counter request to the synchronization address and signals completion through the
 * callback. Each scan passes an entity container through collectVerions, which yields a version
 * list or null to skip the entity. It then passes that list through per-field check methods that
 * group items by a key and feed their dates into DateChecker instances. The scans share startDate,
 * ignoredUsers and the counters of a single DateShiftExchangeRequest.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.ContractIndex;
import com.evtavan.xtrip.common.model.profile.GdsReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.profile.PlaceOfSales;
import com.evtavan.xtrip.common.model.profile.Visa;
import com.evtavan.xtrip.common.model.rules.standard.HotelProperties;
import com.evtavan.xtrip.common.model.rules.standard.Properties;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.tasks.DateShiftCheckTaskConfiguration;
import com.evtavan.xtrip.common.rules.RuleRestriction;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleProperty;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.server.licence.Address;
import com.evtavan.xtrip.server.model.licence.DataExchangeResponse;
import com.evtavan.xtrip.server.model.licence.DateShiftExchangeRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHelper;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

/**
 * Task for checking if actual dates of an entities won't shifted over time
 * <p/>
 */
public class DateShiftCheckTask extends BaseLongRunningTask<Serializable> {

    /**
     * Replaced wholesale by configure, and doJob re-applies it on every run, so it must be a
     * DateShiftCheckTaskConfiguration; it is also the only state that toXML and fromXML persist.
     */
    protected DateShiftCheckTaskConfiguration config = new DateShiftCheckTaskConfiguration();

    /**
     * Lower bound of the modified-date window, used by the search queries and by collectVerions to
     * stop walking older versions; defaults to construction time unless configured.
     */
    private Date startDate = new java.util.Date();

    /**
     * Upper bound of the modified-date window; when it equals startDate, doJob pulls startDate
     * back to a fixed early day.
     */
    private Date stopDate = new java.util.Date();

    /**
     * User names whose edits do not count: an entity whose collected versions were all modified by
     * these users is skipped. Entries come from a comma split with no trimming, so a setting of
     * "a, b" yields "a" and " b" with its leading space.
     */
    private final List<String> ignoredUsers = new ArrayList<String>();
    final Logger log = LoggerFactory.getLogger(this.getClass());
    /**
     * Rule restriction properties whose values checkRules treats as dates; static, so the
     * initializer below fills it once and every task instance shares it.
     */
    private static ArrayList<RuleProperty> dateConditions = new ArrayList<RuleProperty>();
    
    static{
        dateConditions.add(Properties.ARRIVAL);
        dateConditions.add(Properties.DEPARTURE);
        dateConditions.add(Properties.ISSUED);
        dateConditions.add(HotelProperties.CHECK_IN_DATE);
    }
    
    /**
     * Casts the payload, so anything other than a DateShiftCheckTaskConfiguration fails with
     * ClassCastException, and a null payload fails on the first getter. Null start or stop dates
     * leave the current values in place. Ignored users are appended rather than replaced, so
     * repeated calls add duplicate names, which does not change the result of the contains checks.
     */
    @Override
    public void configure(Serializable configuration) throws Exception {
        config = (DateShiftCheckTaskConfiguration) configuration;
        if (config.getStartDate() != null)
            startDate = config.getStartDate();
        if (config.getStopDate() != null)
            stopDate = config.getStopDate();
        if (config.getIgnoredUsers() != null)
            ignoredUsers.addAll(Arrays.asList(config.getIgnoredUsers().split(",")));
    }

    @Override
    public L10nMessage getDescription() {
        // Title resolved from localization resources by key.
        return L10nResourcesManager.createL10nMessage("dateShiftCheckTask_title");
    }

    /**
     * Only the configuration is written; values adjusted at run time, such as a pulled-back
     * startDate, are not.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        config.toXML(elm);
    }

    /**
     * Loads into the existing config object; the values reach the date and user fields only when
     * doJob next calls configure.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        config.fromXML(elm);
    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        // The stop request is checked once, before any scanning; a stop requested later does not
        // interrupt the scans.
        if (isToBeStopped()) {
            log.debug("task is interupted");
            return;
        }
        // Re-applies the configuration so values loaded by fromXML reach startDate, stopDate and
        // ignoredUsers.
        if(config != null)
            configure(config);
        // Date equality needs the same millisecond, so this branch runs when both dates hold the
        // same value, for example both configured alike; the two defaults are created by separate
        // statements and may differ. Calendar.getInstance keeps the current time of day, so only
        // year, month and day are fixed below.
        if (startDate.equals(stopDate)) {
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, 2000);
            cal.set(Calendar.MONTH, 0);
            cal.set(Calendar.DAY_OF_MONTH, 1);
            startDate = cal.getTime();
        }
        log.info("date shifting check task started");
        log.info("dates: " + startDate.toString() + " - " + stopDate.toString());

        // One request collects counters keyed by class name across all three scans; each check
        // that finds a shift increments its key once for that entity, so counts are of entities
        // with a shift, not of individual shifts.
        DateShiftExchangeRequest data = new DateShiftExchangeRequest();
        // The request starts with one increment under the "Test" key before any scan results are
        // added.
        data.increment("Test");

        log.info("checking persons");
        checkPersons(ignoredUsers, startDate, stopDate, data);
        log.info("checking organizations");
        checkOrganizations(ignoredUsers, startDate, stopDate, data);
        log.info("checking contracts");
        checkContracts(ignoredUsers, startDate, stopDate, data);

        // The finally makes taskFinished follow the sending attempt whether it succeeds or throws;
        // sendData's return value is not used.
        try {
            sendData(data);
        } catch (Exception ex) {
            log.error("", ex);
            return;
        } finally {
            callback.taskFinished();
            log.debug("task finished");
        }
    }

    /**
     * Stamps the request with the application id and local IP (empty when the host cannot be
     * resolved), sends it, and scans the response messages. The first ERROR message is logged and
     * ends the method with null; otherwise the response data is returned. The finally writes
     * whatever traceString holds to the synchronization log under the same operation id as the
     * request, even when nothing was appended.
     */
    private DataExchangeResponse sendData(DateShiftExchangeRequest data) {
        data.setAppId(Environment.getApplicationId());
        data.setIpAddress(getIpAddressStr());
        StringBuilder traceString = new StringBuilder();
        SynchronizationResponse<DataExchangeResponse> response = processRequest(data);

        DataExchangeResponse dataExchangeResponse = null;
        try {
            for (Message msg : response.getMessages()) {
                if (msg.getType() == MessageType.ERROR) {
                    log.warn("Request to LicenceServer for dates hidting check had errors: " + msg.getMessage());
                    traceString.append("\r\nError while sending date shift checking results: " + msg.getMessage());
                    return dataExchangeResponse;
                }
            }
            dataExchangeResponse = response.getData();
        } catch (Exception e) {
            log.error("Unable to send tripartite contract usage to licence server", e);
            traceString.append(String.format("\r\nUnable to send tripartite contract usage to licence server:\n %s", TextUtil.getExceptionStackTrace(e)));
        } finally {
            SynchronizationHelper.log(traceString.toString(), "exchange-date-shift-check");
        }
        return dataExchangeResponse;
    }

    /**
     * Wraps the counters in a synchronization request identified by this application's id with a
     * fixed operation id and user, then executes it against the sync address. The trace holder is
     * passed for SynchronizationHelper to use but is not read afterwards.
     */
    private SynchronizationResponse<DataExchangeResponse> processRequest(DateShiftExchangeRequest data) {
        SynchronizationRequest<DateShiftExchangeRequest> request = new SynchronizationRequest<DateShiftExchangeRequest>();
        request.setClientId(Environment.getApplicationId());
        request.setData(data);
        request.setOperationId("exchange-date-shift-check");
        request.setUser("DateShiftCheckTaskUser");
        ValueHolder<String> trace = new ValueHolder<String>();
        return SynchronizationHelper.execute(request, Address.getSync(), trace);

    }

    /**
     * Returns the textual host address, or an empty string when getIpAddress found none.
     */
    private String getIpAddressStr() {
        InetAddress ip = getIpAddress();
        return ip != null ? ip.getHostAddress() : "";
    }

    /**
     * A resolution failure is caught and yields null, which getIpAddressStr turns into an empty
     * string.
     */
    private InetAddress getIpAddress() {
        InetAddress ip = null;
        try {
            ip = InetAddress.getLocalHost();
        } catch (final UnknownHostException e) {
        }
        return ip;
    }

    /**
     * Resolves each matching contract index to its container and runs the customer-info and rule
     * checks on its version list. An exception from either check is logged and the loop moves to
     * the next contract; if the customer check throws, the rule check for that contract does not
     * run.
     */
    private void checkContracts(List<String> ignoredUsers, Date startDate, Date stopDate, DateShiftExchangeRequest data) {
        SearchQuery query = new SearchQuery();
        // ge and le on the same modified field make both ends of the window inclusive; the
        // organization and person scans build the same query.
        query.getCriteria().getCriterions().add(SearchCriterion.and(SearchCriterion.ge("modified", startDate), SearchCriterion.le(
                "modified", stopDate)));

        List<ContractIndex> contractIndexes = EntityStorage.get().search(ContractIndex.class, query).getData();
        for (ContractIndex index : contractIndexes) {
            EntityContainer<Contract> contrCtr = EntityStorage.get().resolve(index.getSource());
            // Null means the contract has no prior version or every collected version was made by
            // an ignored user.
            ArrayList<EntityContainer<Contract>> versions = collectVerions(contrCtr);
            if (versions == null)
                continue;

            try {
                log.info((index.getName() != null ? index.getName() : "") + versions.get(0).getUid());
                log.info("Checking customer info");
              
                if (checkContractCustomerInfos(versions))
                    data.increment(ContractCustomerInfo.class.getCanonicalName());

                log.info("checking rules");
                if (checkRules(versions))
                    data.increment(ContractCustomerInfo.class.getCanonicalName());

            } catch (Exception ex) {
                log.error("", ex);
            }
        }
    }

    /**
     * Groups customer infos from all versions by their number, so the same customer entry is
     * compared with itself across versions, then tracks end, start and issue dates separately per
     * number. For example, number N with end date D1 in one version and D2 in the next marks a
     * shift, while a number present in only one version has a single entry and cannot shift.
     */
    private boolean checkContractCustomerInfos(ArrayList<EntityContainer<Contract>> versions) {
        HashMap<String, ArrayList<ContractCustomerInfo>> versionsMap = new HashMap<String, ArrayList<ContractCustomerInfo>>();
        for (EntityContainer<Contract> version : versions) {
            for (ContractCustomerInfo info : version.getEntity().getCustomers()) {
                if (versionsMap.get(info.getNumber()) == null) {
                    ArrayList<ContractCustomerInfo> infos = new ArrayList<ContractCustomerInfo>();
                    versionsMap.put(info.getNumber(), infos);
                }
                versionsMap.get(info.getNumber()).add(info);
            }
        }
        boolean dateShifted = false;
        // A fresh set of checkers per customer number keeps dates of different customers from
        // being compared with each other.
        for (Map.Entry<String, ArrayList<ContractCustomerInfo>> entry : versionsMap.entrySet()) {
            DateChecker expirationDate = new DateChecker(entry.getKey());
            DateChecker startDateChecker = new DateChecker(entry.getKey());
            DateChecker issue = new DateChecker(entry.getKey());
            for (ContractCustomerInfo info : entry.getValue()) {
                expirationDate.check(info.getEndDate());
                startDateChecker.check(info.getStartDate());
                issue.check(info.getIssueDate());
            }
            // Short-circuiting only skips the hasShifted reads; every check call has already run
            // above, so all shifts are still logged.
            dateShifted = dateShifted || expirationDate.hasShifted() || startDateChecker.hasShifted() || issue.hasShifted();
        }
        return dateShifted;
    }
     
    /**
     * Groups rule settings from each version's rule set by rule name, then compares period begin,
     * period end and date-valued restrictions across versions. Declared to throw, so any exception
     * from building rule sets or from the cast below propagates to checkContracts and is logged
     * there.
     */
    private boolean checkRules(ArrayList<EntityContainer<Contract>> versions) throws Exception {
        HashMap<String, ArrayList<RuleSettings>> versionsMap = new HashMap<String, ArrayList<RuleSettings>>();
        for (EntityContainer<Contract> version : versions) {
            for (RuleSettings info : ProfileHelper.getRuleSet(version).getRules()) {
                if (versionsMap.get(info.getName()) == null) {
                    ArrayList<RuleSettings> infos = new ArrayList<RuleSettings>();
                    versionsMap.put(info.getName(), infos);
                }
                versionsMap.get(info.getName()).add(info);
            }
        }
        boolean dateShifted = false;
        for (Map.Entry<String, ArrayList<RuleSettings>> entry : versionsMap.entrySet()) {
            DateChecker expirationDate = new DateChecker(entry.getKey());
            DateChecker startDateChecker = new DateChecker(entry.getKey());
            DateChecker valueDate = new DateChecker(entry.getKey());
            for (RuleSettings info : entry.getValue()) {
                expirationDate.check(info.getPeriodBegin());
                startDateChecker.check(info.getPeriodEnd());
                // Only restrictions whose property is in dateConditions feed the value checker,
                // and all of them for one rule name share that single checker; the value is cast
                // to Date, so a non-Date value throws ClassCastException.
                for(RuleRestriction rr:info.getRestrictions()){
                    if(dateConditions.contains(rr.getProperty())){
                        valueDate.check((Date)rr.getValue());
                    }
                }
            }
            dateShifted = dateShifted || expirationDate.hasShifted() || startDateChecker.hasShifted() || valueDate.hasShifted();
        }
        return dateShifted;
    }

    /**
     * Same window search as the contract scan, over organization indexes; only the card expiration
     * check runs for each organization that has a version list.
     */
    private void checkOrganizations(List<String> ignoredUsers, Date startDate, Date stopDate, DateShiftExchangeRequest data) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.and(SearchCriterion.ge("modified", startDate), SearchCriterion.le(
                "modified", stopDate)));

        List<OrganizationIndex> organizationIndexes = EntityStorage.get().search(OrganizationIndex.class, query).getData();
        for (OrganizationIndex orgIndex : organizationIndexes) {
            EntityContainer<Organization> orgCtr = EntityStorage.get().resolve(orgIndex.getSource());
            ArrayList<EntityContainer<Organization>> versions = collectVerions(orgCtr);
            if (versions == null)
                continue;
            try {

                log.info((orgIndex.getName() == null ? "" : orgIndex.getName()) + " uid:" + versions.get(0).getUid());
                log.info("checking creidt cards");
                if (checkOrganizationCreditCard(versions))
                    data.increment(Card.class.getCanonicalName());
            } catch (Exception e) {
            }
        }
    }

    
    /**
     * Groups organization cards by card number across versions and reports true if any card's
     * expiration date differs between versions.
     */
    private boolean checkOrganizationCreditCard(ArrayList<EntityContainer<Organization>> versions) {
        HashMap<String, ArrayList<Card>> versionsMap = new HashMap<String, ArrayList<Card>>();
        for (EntityContainer<Organization> version : versions) {
            for (Card card : version.getEntity().getCards()) {
                if (versionsMap.get(card.getNumber()) == null) {
                    ArrayList<Card> cards = new ArrayList<Card>();
                    versionsMap.put(card.getNumber(), cards);
                }
                versionsMap.get(card.getNumber()).add(card);
            }
        }
        boolean dateShifted = false;
        for (Map.Entry<String, ArrayList<Card>> entry : versionsMap.entrySet()) {
            DateChecker expirationDate = new DateChecker(entry.getKey());
            for (Card card : entry.getValue()) {
                expirationDate.check(card.getExpiration());
            }
            dateShifted = dateShifted || expirationDate.hasShifted();
        }
        return dateShifted;
    }
    
    /**
     * Builds the list of versions to compare: the resolved container, then stored versions loaded
     * in descending version order. Returns null, so callers skip the entity, when the container is
     * at version number 0 or when every collected version was modified by an ignored user. For
     * example, with a version count of four where versions 3 and 2 were modified after startDate
     * but version 1 was not, the list is the container, 3 and 2. DateChecker logs shifts in this
     * list order.
     */
    private <T extends BaseEntity> ArrayList<EntityContainer<T>> collectVerions(EntityContainer<T> ctr) {
        // first passing -- checking if already changed
        if (ctr.getVersionInfo().getVersionNumber() == 0) {
            if (!ignoredUsers.contains(ctr.getModifiedBy()))
                ;
            return null;
        }
        ArrayList<EntityContainer<T>> versions = new ArrayList<EntityContainer<T>>(ctr.getVersionsCount());
        versions.add(ctr);
        // The loop never loads index 0, and the break stops at the first version modified at or
        // before startDate, so versions older than that are not examined.
        for (int i = ctr.getVersionsCount() - 1; i > 0; i--) {
            EntityContainer<T> olderCtr = EntityStorage.get().load(ctr.getEntityType(), ctr.getUid(), i);
            if (olderCtr.getModified().after(startDate)) {
                versions.add(olderCtr);
            } else {
                break;
            }
        }
        // One version by a user not on the ignored list is enough to keep the whole list,
        // including versions made by ignored users.
        boolean allIgnored = true;
        for (EntityContainer<T> version : versions) {
            if (!ignoredUsers.contains(version.getModifiedBy()))
                allIgnored = false;
        }
        if (allIgnored)
            return null;
        return versions;
    }

    /**
     * Searches person indexes modified within the window and runs six checks on each person's
     * version list, each incrementing its counter key when it reports a shift. An exception in one
     * check is logged and skips the remaining checks for that person only.
     */
    private void checkPersons(List<String> ignoredUsers, Date startDate, Date stopDate, DateShiftExchangeRequest data) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.and(SearchCriterion.ge("modified", startDate), SearchCriterion.le(
                "modified", stopDate)));

        List<PersonIndex> personIndexes = EntityStorage.get().search(PersonIndex.class, query).getData();

        for (PersonIndex personIndex : personIndexes) {
            EntityContainer<Person> personCtr = EntityStorage.get().resolve(personIndex.getSource());
            ArrayList<EntityContainer<Person>> versions = collectVerions(personCtr);
            if (versions == null)
                continue;
            try {

                log.info((personIndex.getName() == null ? "" : personIndex.getName()) + " uid:" + versions.get(0).getUid());
                log.info("checking cards");
                if (checkCards(versions))
                    data.increment(Card.class.getCanonicalName());

                log.info("checking passports");
                if (checkPassport(versions))
                    data.increment(Passport.class.getCanonicalName());
                log.info("checking visas");
                if (checkVisa(versions))
                    data.increment(Passport.class.getCanonicalName());
                log.info("checking employments");
                if (checkEmployments(versions))
                    data.increment(PersonEmployment.class.getCanonicalName());

                log.info("checking sales points");
                if (checkSalesPoints(versions))
                    data.increment(PlaceOfSales.class.getCanonicalName());

                log.info("checking reservation system references");
                if (checkGdsReferences(versions))
                    data.increment(GdsReference.class.getCanonicalName());

            } catch (Exception ex) {
                log.error("", ex);
            }
        }
    }

    /**
     * Groups person cards by number across versions and compares each number's expiration dates; a
     * card whose number changes between versions lands in two groups and is not compared with
     * itself.
     */
    private boolean checkCards(ArrayList<EntityContainer<Person>> versions) {
        HashMap<String, ArrayList<Card>> cardVersionsMap = new HashMap<String, ArrayList<Card>>();
        for (EntityContainer<Person> version : versions) {
            for (Card card : version.getEntity().getCards()) {
                if (cardVersionsMap.get(card.getNumber()) == null) {
                    ArrayList<Card> cards = new ArrayList<Card>();
                    cardVersionsMap.put(card.getNumber(), cards);
                }
                cardVersionsMap.get(card.getNumber()).add(card);
            }
        }
        boolean dateShifted = false;
        for (Map.Entry<String, ArrayList<Card>> entry : cardVersionsMap.entrySet()) {
            DateChecker expirationDate = new DateChecker(entry.getKey() + " expirations");
            for (Card card : entry.getValue()) {
                expirationDate.check(card.getExpiration());
            }
            dateShifted = dateShifted || expirationDate.hasShifted();
        }
        return dateShifted;
    }

    /**
     * Groups passports by number and tracks expiry, issue and birth dates separately, so a change
     * in any one of them for the same passport number counts as a shift.
     */
    private boolean checkPassport(ArrayList<EntityContainer<Person>> versions) {
        HashMap<String, ArrayList<Passport>> versionsMap = new HashMap<String, ArrayList<Passport>>();
        for (EntityContainer<Person> version : versions) {
            for (Passport passport : version.getEntity().getPassports()) {
                if (versionsMap.get(passport.getNumber()) == null) {
                    ArrayList<Passport> passports = new ArrayList<Passport>();
                    versionsMap.put(passport.getNumber(), passports);
                }
                versionsMap.get(passport.getNumber()).add(passport);
            }
        }
        boolean dateShifted = false;
        for (Map.Entry<String, ArrayList<Passport>> entry : versionsMap.entrySet()) {
            DateChecker expirationDate = new DateChecker(entry.getKey() + " expiration");
            DateChecker issueDate = new DateChecker(entry.getKey() + " issue");
            DateChecker birthDate = new DateChecker(entry.getKey() + " birth");
            for (Passport passport : entry.getValue()) {
                expirationDate.check(passport.getExpired());
                issueDate.check(passport.getIssued());
                birthDate.check(passport.getBirthday());
            }
            dateShifted = dateShifted || expirationDate.hasShifted() || issueDate.hasShifted() || birthDate.hasShifted();
        }
        return dateShifted;
    }

    /**
     * Groups visas by number and compares start, end and issue dates across versions.
     */
    private boolean checkVisa(ArrayList<EntityContainer<Person>> versions) {
        HashMap<String, ArrayList<Visa>> versionsMap = new HashMap<String, ArrayList<Visa>>();
        for (EntityContainer<Person> version : versions) {
            for (Visa visa : version.getEntity().getVisas()) {
                if (versionsMap.get(visa.getNumber()) == null) {
                    ArrayList<Visa> visas = new ArrayList<Visa>();
                    versionsMap.put(visa.getNumber(), visas);
                }
                versionsMap.get(visa.getNumber()).add(visa);
            }
        }
        boolean dateShifted = false;
        for (Map.Entry<String, ArrayList<Visa>> entry : versionsMap.entrySet()) {
            DateChecker begin = new DateChecker(entry.getKey() + " begin");
            DateChecker expired = new DateChecker(entry.getKey() + " expired");
            DateChecker issue = new DateChecker(entry.getKey() + " issue");
            for (Visa visa : entry.getValue()) {
                begin.check(visa.getStartDate());
                expired.check(visa.getEndDate());
                issue.check(visa.getIssueDate());
            }
            dateShifted = dateShifted || begin.hasShifted() || expired.hasShifted() || issue.hasShifted();
        }
        return dateShifted;
    }

    /**
     * Groups employments by organization reference, so matching the same organization across
     * versions depends on EntityReference equality; opened and closed dates are compared, and the
     * reference caption names the checkers in the log.
     */
    private boolean checkEmployments(ArrayList<EntityContainer<Person>> versions) {
        HashMap<EntityReference<Organization>, ArrayList<PersonEmployment>> versionsMap = new HashMap<EntityReference<Organization>, ArrayList<PersonEmployment>>();
        for (EntityContainer<Person> version : versions) {
            for (PersonEmployment empl : version.getEntity().getEmployments()) {
                if (versionsMap.get(empl.getOrganization()) == null) {
                    ArrayList<PersonEmployment> empls = new ArrayList<PersonEmployment>();
                    versionsMap.put(empl.getOrganization(), empls);
                }
                versionsMap.get(empl.getOrganization()).add(empl);
            }
        }
        boolean dateShifted = false;
        for (Map.Entry<EntityReference<Organization>, ArrayList<PersonEmployment>> entry : versionsMap.entrySet()) {
            DateChecker begin = new DateChecker(entry.getKey().getCaption() + " begin");
            DateChecker end = new DateChecker(entry.getKey().getCaption() + " end");
            for (PersonEmployment empl : entry.getValue()) {
                begin.check(empl.getOpened());
                end.check(empl.getClosed());
            }
            dateShifted = dateShifted || begin.hasShifted() || end.hasShifted();
        }
        return dateShifted;
    }

    /**
     * Works like checkEmployments, but keyed by the sales point reference of each place of sales.
     */
    private boolean checkSalesPoints(ArrayList<EntityContainer<Person>> versions) {
        HashMap<EntityReference<? extends BaseProfile>, ArrayList<PlaceOfSales>> versionsMap = new HashMap<EntityReference<? extends BaseProfile>, ArrayList<PlaceOfSales>>();
        for (EntityContainer<Person> version : versions) {
            for (PlaceOfSales pos : version.getEntity().getSalesPoints()) {
                if (versionsMap.get(pos.getSalesPoint()) == null) {
                    ArrayList<PlaceOfSales> poss = new ArrayList<PlaceOfSales>();
                    versionsMap.put(pos.getSalesPoint(), poss);
                }
                versionsMap.get(pos.getSalesPoint()).add(pos);
            }
        }
        boolean dateShifted = false;
        for (Map.Entry<EntityReference<? extends BaseProfile>, ArrayList<PlaceOfSales>> entry : versionsMap.entrySet()) {
            DateChecker begin = new DateChecker(entry.getKey().getCaption() + " begin");
            DateChecker end = new DateChecker(entry.getKey().getCaption() + " end");
            for (PlaceOfSales pos : entry.getValue()) {
                begin.check(pos.getOpened());
                end.check(pos.getClosed());
            }
            dateShifted = dateShifted || begin.hasShifted() || end.hasShifted();
        }
        return dateShifted;
    }

    /**
     * Groups reservation system references by their reference string and compares opened and
     * closed dates across versions.
     */
    private boolean checkGdsReferences(ArrayList<EntityContainer<Person>> versions) {
        HashMap<String, ArrayList<GdsReference>> versionsMap = new HashMap<String, ArrayList<GdsReference>>();
        for (EntityContainer<Person> version : versions) {
            for (GdsReference pos : version.getEntity().getGdsReferences()) {
                if (versionsMap.get(pos.getReference()) == null) {
                    ArrayList<GdsReference> poss = new ArrayList<GdsReference>();
                    versionsMap.put(pos.getReference(), poss);
                }
                versionsMap.get(pos.getReference()).add(pos);
            }
        }
        boolean dateShifted = false;
        for (Map.Entry<String, ArrayList<GdsReference>> entry : versionsMap.entrySet()) {
            DateChecker begin = new DateChecker(entry.getKey() + " begin");
            DateChecker end = new DateChecker(entry.getKey() + " end");
            for (GdsReference pos : entry.getValue()) {
                begin.check(pos.getOpened());
                end.check(pos.getClosed());
            }
            dateShifted = dateShifted || begin.hasShifted() || end.hasShifted();
        }
        return dateShifted;
    }

    /**
     * Tracks one date field of one grouped item across versions in the order they are fed;
     * non-static so it can use the task's logger. The first call stores its date even if null, and
     * while the stored date is null the next call replaces it, so leading nulls are skipped.
     * Example: feeding A, A, B, A logs A to B and then B to A, and hasShifted returns true.
     */
    class DateChecker {

        public DateChecker(String newName) {
            this.name = newName;
        }

        private final String name;

        /**
         * Comparison base: the first date fed, then the latest differing non-null date; stays null
         * until a non-null date arrives.
         */
        private Date firstDate;
        private boolean dateShifted = false;

        public void check(Date date) {
            if (firstDate == null) {
                firstDate = date;
            } else {
                // Later null dates are ignored; compareTo works on milliseconds, so a change in
                // time of day alone counts as a shift.
                if (date != null && firstDate.compareTo(date) != 0) {
                    dateShifted = true;
                    log.info(name + ": date shifted from " + firstDate.toString() + " to " + date.toString());
                    // Moving the base to the new date means a later return to the old value is
                    // logged as a second shift.
                    firstDate = date;
                }
            }
        }


        /**
         * Reports whether any shift was seen; once set, the flag stays true.
         */
        public boolean hasShifted() {
            return dateShifted;
        }
    }

}
