/*
 * Clears personal data from persons, booking files and archived bookings in storage. Each public
 * operation locks the referenced entity through LockUtil and clears fields on the current entity.
 * It then does the same for its stored older versions, or for every version kept inside an
 * archived booking, and saves each container through saveWithoutNewVersion. Traveller
 * anonymization clears one traveller in a chosen version after cloning it, then uses the clone as
 * a pattern to find that traveller in other versions via isSame. The protected anonymize overloads
 * do the clearing and nest: a booking file goes to its travellers and customer, and a traveller or
 * customer goes to its passport.
 */
package com.evtavan.xtrip.server.model.helpers;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.VersionInfo;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Customer;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.archive.ArchivedBooking;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.ArchivedEntity;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Anonymizer {

    /**
     * Looks up the published instance on every call, with no caching.
     */
    public static Anonymizer getInstance(){
        return Environment.getPublished(Anonymizer.class);
    }

    public void anonymizePerson(EntityReference<Person> ref) throws Exception {
        LockUtil.lock(
            ref,
            container ->{
                EntityContainer<Person> ctr = container;
                // The locked current entity is cleared and saved before any older version is
                // touched.
                anonymize(ctr.getEntity());
                saveWithoutNewVersion(ctr);
                // oldVersionInfos drops the first entry of the version list; each remaining
                // version is loaded by uid and number, cleared and saved in place.
                List<VersionInfo> oldVersionInfos = oldVersionInfos(ref);
                EntityStorage storage = EntityStorage.get();
                String uid = ctr.getUid();
                for(VersionInfo versionInfo : oldVersionInfos){
                    Integer versionNumber = versionInfo.getVersionNumber();
                    EntityContainer<Person> version = storage.load(Person.class, uid, versionNumber);
                    anonymize(version.getEntity());
                    saveWithoutNewVersion(version);
                }
            }
        );
    }

    /**
     * Name fields are cleared through setValue by property name and the rest through setters.
     * Collections are emptied with clear rather than replaced, so each getter must return a
     * non-null, mutable collection.
     */
    protected void anonymize(Person person){
        person.setValue("lastName", null);
        person.setValue("firstName", null);
        person.setValue("middleName", null);
        person.setValue("secondName", null);
        person.setOldLastName(null);
        person.setOldFirstName(null);
        person.setGender(null);
        person.setBirthday(null);
        person.setTitle(null);
        person.setSignatureImage(null);
        person.getCommunications().clear();
        person.getSabrePhoneContacts().clear();
        person.getSabreEmailContacts().clear();
        person.getPassports().clear();
        person.getEmployments().clear();
        person.getAddresses().clear();
        person.setCwtProfileData(null);
        person.getVisas().clear();
        person.getBankAccounts().clear();
        person.getAirlineBonusCards().clear();
        person.getHotelBonusCards().clear();
        person.getCarBonusCards().clear();
        person.getRailwayBonusCards().clear();
        person.getCostCodes().clear();
        person.getMetadata().clear();
        person.getSabreAdditionalProfileLines().clear();
        person.getSabreProfilesUniqueIDs().clear();
        person.getSabreProfilesPccSettings().clear();
        person.getSabreProfilesMessages().clear();
        person.getSabreProfilesLoadMessages().clear();

    }

    /**
     * An archived booking holds all booking file versions inside one entity, so they are all
     * cleared in memory and a single save of the archive container stores them.
     */
    public void anonymizeOrderInArchive(EntityReference<ArchivedBooking> ref) throws Exception {
        LockUtil.lock(
                ref,
                container ->{
                    EntityContainer<ArchivedBooking> ctr = container;
                    ArchivedBooking archivedBooking = ctr.getEntity();
                    ArchivedEntity archivedEntity = archivedBooking.getBooking();
                    for(EntityContainer<BookingFile> v : archivedEntity.getVersions()){
                        anonymize(v.getEntity());
                    }
                    saveWithoutNewVersion(ctr);
                }
        );
    }

    /**
     * Same flow as anonymizePerson, applied to booking files: each version has its travellers and
     * customer cleared.
     */
    public void anonymizeOrder(EntityReference<BookingFile> ref) throws Exception {
        LockUtil.lock(
                ref,
                container ->{
                    EntityContainer<BookingFile> ctr = container;
                    anonymize(ctr.getEntity());
                    saveWithoutNewVersion(ctr);
                    List<VersionInfo> oldVersionInfos = oldVersionInfos(ref);
                    EntityStorage storage = EntityStorage.get();
                    String uid = ctr.getUid();
                    for(VersionInfo versionInfo : oldVersionInfos){
                        Integer versionNumber = versionInfo.getVersionNumber();
                        EntityContainer<BookingFile> version = storage.load(BookingFile.class, uid, versionNumber);
                        anonymize(version.getEntity());
                        saveWithoutNewVersion(version);
                    }
                }
        );
    }

    /**
     * Throws NullPointerException if the booking has no customer, because anonymize(Customer)
     * calls setters on it directly.
     */
    protected void anonymize(BookingFile bookingFile){
        for(Traveller traveller : bookingFile.getTravellers()){
            anonymize(traveller);
        }
        anonymize(bookingFile.getCustomer());
    }

    /**
     * Only the customer is cleared here; travellers stay intact in every version.
     */
    public void anonymizeCustomer(EntityReference<BookingFile> ref) throws Exception {
        LockUtil.lock(
                ref,
                container ->{
                    EntityContainer<BookingFile> ctr = container;
                    anonymize(ctr.getEntity().getCustomer());
                    saveWithoutNewVersion(ctr);
                    List<VersionInfo> oldVersionInfos = oldVersionInfos(ref);
                    EntityStorage storage = EntityStorage.get();
                    String uid = ctr.getUid();
                    for(VersionInfo versionInfo : oldVersionInfos){
                        Integer versionNumber = versionInfo.getVersionNumber();
                        EntityContainer<BookingFile> version = storage.load(BookingFile.class, uid, versionNumber);
                        anonymize(version.getEntity().getCustomer());
                        saveWithoutNewVersion(version);
                    }

                }
        );
    }

    /**
     * Clears the customer in each archived version, then saves the archive container once.
     */
    public void anonymizeCustomerInArchive(EntityReference<ArchivedBooking> ref) throws Exception {
        LockUtil.lock(
                ref,
                container ->{
                    EntityContainer<ArchivedBooking> ctr = container;
                    ArchivedBooking archivedBooking = ctr.getEntity();
                    ArchivedEntity archivedEntity = archivedBooking.getBooking();
                    for(EntityContainer<BookingFile> v : archivedEntity.getVersions()){
                        anonymize(v.getEntity().getCustomer());
                    }
                    saveWithoutNewVersion(ctr);
                }
        );
    }

    protected void anonymize(Customer customer){
        customer.setName(null);
        customer.setCompanyName(null);
        // The passport is cleared in place, so a customer without a passport throws
        // NullPointerException here.
        anonymize(customer.getPassport());
        customer.getAddresses().clear();
        customer.getCommunications().clear();
        customer.getAirlineBonusCards().clear();
    }


    /**
     * The locked container supplies only the uid; the requested version is loaded fresh from
     * storage and cleared there.
     */
    public void anonymizeTraveller(EntityReference<BookingFile> ref, int versionNumber, String travellerUid) throws Exception {
        LockUtil.lock(
                ref,
                container -> {
                    EntityContainer<BookingFile> ctr = container;
                    EntityStorage storage = EntityStorage.get();
                    EntityContainer<BookingFile> version = storage.load(BookingFile.class, ctr.getUid(), versionNumber);
                    Traveller pattern = anonymizeTraveller(version, travellerUid);
                    saveWithoutNewVersion(version);
                    // Other versions are processed only when the traveller was found and cloned.
                    // This pass walks every version info from storage, not just the older ones.
                    if(pattern != null) {
                        List<VersionInfo> allVersionInfos = LogicalStorage.get().getEntityStorage().getVersionInfos(ref);
                        for(VersionInfo versionInfo : allVersionInfos){
                            // Skips the version already cleared above.
                            if(versionNumber == versionInfo.getVersionNumber()){
                                continue;
                            }
                            Integer vn = versionInfo.getVersionNumber();
                            EntityContainer<BookingFile> version1 = storage.load(BookingFile.class, ctr.getUid(), vn);
                            anonymizeTraveller(version1, pattern);
                            saveWithoutNewVersion(version1);
                        }
                    }
                }
        );
    }

    /**
     * If no archived version has the requested number, pattern stays null and nothing is cleared,
     * but the archive container is still saved.
     */
    public void anonymizeTravellerInArchive(EntityReference<ArchivedBooking> ref, int versionNumber, String travellerUid) throws Exception {
        LockUtil.lock(
                ref,
                container ->{
                    EntityContainer<ArchivedBooking> ctr = container;
                    ArchivedBooking archivedBooking = ctr.getEntity();
                    ArchivedEntity archivedEntity = archivedBooking.getBooking();
                    Traveller pattern = null;
                    for(EntityContainer<BookingFile> v : archivedEntity.getVersions()){
                        if(versionNumber == v.getVersionInfo().getVersionNumber()) {
                            pattern = anonymizeTraveller(v, travellerUid);
                            break;
                        }
                    }
                    if(pattern != null) {
                        for(EntityContainer<BookingFile> v : archivedEntity.getVersions()) {
                            if(versionNumber == v.getVersionInfo().getVersionNumber()){
                                continue;
                            }
                            anonymizeTraveller(v, pattern);
                        }
                    }
                    saveWithoutNewVersion(ctr);
                }
        );
    }

    /**
     * Returns a clone taken before clearing, so other versions can be matched against the original
     * data. If cloning fails, the failure goes to IncidentsLog, the traveller is still cleared,
     * and null is returned, which stops the other versions from being processed. Null is also
     * returned when no traveller has the uid, and only the first match is cleared. A null
     * travellerUid throws NullPointerException.
     */
    protected Traveller anonymizeTraveller(EntityContainer<BookingFile> ctr, String travellerUid){
        Traveller result = null;
        for(Traveller traveller : ctr.getEntity().getTravellers()){
            if(!travellerUid.equals(traveller.getUid())){
                continue;
            }
            try {
                result = XCloneHelper.clone(traveller);
            } catch (Exception e) {
                IncidentsLog.reportException("failed to clone Traveller object", e);
            }
            anonymize(traveller);
            break;
        }
        return result;
    }

    /**
     * Clears only the first traveller that isSame matches to the pattern; if none matches, the
     * version is left unchanged.
     */
    protected void anonymizeTraveller(EntityContainer<BookingFile> ctr, Traveller pattern){
        Traveller result = null;
        for(Traveller traveller : ctr.getEntity().getTravellers()){
            if(isSame(pattern, traveller)){
                anonymize(traveller);
                break;
            }
        }
    }

    protected boolean isSame(Traveller t1, Traveller t2){
        return false;
    }

    /**
     * Drops the passenger and prototype links as well as the direct personal fields. The passport
     * is cleared in place, so a traveller without a passport throws NullPointerException.
     */
    protected void anonymize(Traveller traveller){
        traveller.setBirthday(null);
        traveller.setGender(null);
        traveller.setTitle(null);
        traveller.setName(null);
        traveller.setCyrillicName(null);
        traveller.setNameInGds(null);
        anonymize(traveller.getPassport());
        traveller.setPassenger(null);
        traveller.setPrototype(null);
        traveller.getCommunications().clear();
        traveller.setCode(null);
        traveller.setRailwayBonusCard(null);
        traveller.setCard(null);
        traveller.getAirlineBonusCards().clear();
    }

    /**
     * Clears fields on the existing object instead of replacing it, so every holder of this same
     * Passport instance sees the change.
     */
    protected void anonymize(Passport passport){
        passport.setExpired(null);
        passport.setFirstName(null);
        passport.setLastName(null);
        passport.setMiddleName(null);
        passport.setSecondName(null);
        passport.setIssueCity(null);
        passport.setIssued(null);
        passport.setIssueOrganization(null);
        passport.setNumber(null);
        passport.setOriginCountry(null);
        passport.setBirthPlace(null);
        passport.setType(null);
        passport.setRemarks(null);
        passport.setBirthday(null);
        passport.setGender(null);
    }

    /**
     * Returns every version info except the first in the storage list. For example, a list of
     * three gives entries one and two, while a list of one or zero gives an immutable empty list.
     * Callers treat the skipped first entry as the current version they have already cleared.
     */
    @SuppressWarnings("unchecked")
    protected <T extends BaseEntity> List<VersionInfo> oldVersionInfos(EntityReference<T> ref){
        List<VersionInfo> versionInfos = LogicalStorage.get().getEntityStorage().getVersionInfos(ref);
        int numOfVersions = versionInfos.size();
        List<VersionInfo> result;
        if(numOfVersions > 1){
            result = new ArrayList<>(numOfVersions - 1);
            for(int i = 1; i < numOfVersions; i++){
                result.add(versionInfos.get(i));
            }
        }else{
            result = Collections.emptyList();
        }
        return result;
    }

    /**
     * Single save point for this class: current, older and archived containers are all saved
     * through EntityStorage.save with false as the flag.
     */
    protected void saveWithoutNewVersion(EntityContainer<? extends BaseEntity> ctr){
        EntityStorage.get().save(ctr, false);
    }
}
