/*
 * Decides whether a licence key is valid for the calling installation and records each validation
 * attempt. process() finds the licence card by key and calls updateValidationRecords under a lock
 * on that key. It then checks, in this order, that the card is active, that the app id prefix
 * matches, and that the IP and MAC whitelists allow the caller; the first failed check returns
 * with a user message. The response is marked valid only when every check passes, and then carries
 * a copy of the card's configuration. isAllowedIP and matches handle wildcard IP masks, and
 * isAllowedMAC handles MAC comparison.
 */
package com.evtavan.xtrip.server.support.model.licence2;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.licence2.LicenceValidationRequest;
import com.evtavan.xtrip.common.model.system.licence2.LicenceValidationResponse;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.support.model.licence2.MomLicenceCard;
import com.evtavan.xtrip.common.support.model.licence2.MomLicenceCardIndex;
import com.evtavan.xtrip.common.support.model.licence2.MomLicenceValidationRecord;
import com.evtavan.xtrip.common.support.model.licence2.MomLicenceValidationRecordIndex;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHandler;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LicenceValidationProcessingHandler implements SynchronizationHandler<LicenceValidationRequest, LicenceValidationResponse> {

    /**
     * Stamped as the data source on every container this handler saves. A save passes the
     * checkpoint flag as true only when the container was last saved by a different source.
     */
    private static final String DATA_SOURCE = "licence-validator";

    protected final transient Log log = LogFactory.getLog(getClass());

    @Override
    public String getOperationId() {
        return "licence-validation-processing";
    }

    @Override
    public SynchronizationResponse<LicenceValidationResponse> process(SynchronizationRequest<LicenceValidationRequest> request) throws Exception {
        log.debug("LicenceValidationProcessingHandler started.");

        LicenceValidationRequest objRequest = request.getData();
        SynchronizationResponse<LicenceValidationResponse> result = new SynchronizationResponse<>();
        LicenceValidationResponse objResponse = new LicenceValidationResponse();
        result.setData(objResponse);
        // The response starts invalid with a timestamp, so each early return below reports
        // valid=false without further work.
        objResponse.setVaild(false);
        objResponse.setTimestamp(new Date());

        // Only the payload is checked for null; a null request object itself would already have
        // failed at getData().
        if (objRequest == null) {
            log.error("process() : request is null or request.getData() is null.");
            result.getMessages().add(SystemHelper.createMessage(MessageType.ERROR, L10nResourcesManager.getStr(Messages.SynchronizationHelper_requestNotReceived)));
            return result;
        }
        // The acting user is set before any save in updateValidationRecords, with a fixed name
        // when the request carries none.
        if (request.getUser() != null) {
            LogicalStorage.get().setUser(request.getUser());
        } else {
            LogicalStorage.get().setUser("licence-checker");
        }

        EntityContainer<MomLicenceCard> cardContainer = findLicenceCardByKey(objRequest);
        if (cardContainer == null) {
            log.error("Failed to identify the licence card by key.");
            result.getMessages().add(SystemHelper.createMessage(MessageType.FOR_USER, L10nResourcesManager.getStr(Messages.SynchronizationHelper_notDefinedLicenceCard)));
            return result;
        }

        // Recording runs before the active, app id, IP and MAC checks, so rejected attempts are
        // recorded too. Any failure inside is logged and swallowed, and validation continues.
        updateValidationRecords(cardContainer, objRequest, request.getRemoteAddress());

        MomLicenceCard card = cardContainer.getEntity();
        if (card.isActive()) {
            // The check is skipped when the card has no app id. Otherwise the request's app id
            // must start with it: card "ABC" accepts "ABC-123" but rejects "AB" or a missing id.
            if ( !TextUtil.isBlank(card.getAppId()) &&
                   ((objRequest.getAppId() == null) || !objRequest.getAppId().startsWith(card.getAppId())) ) {
                log.error("The appID " + objRequest.getAppId() + " not valid for Licence with key " + objRequest.getLicenceKey() + ".");
                result.getMessages().add(SystemHelper.createMessage(MessageType.FOR_USER, L10nResourcesManager.getStr(Messages.SynchronizationHelper_invalidAppId)));
                return result;
            }

            if (!isAllowedIP(request.getRemoteAddress(), card.getAllowedIpAddresses())) {
                log.error("The IP " + request.getRemoteAddress() + " is not allowed for using Licence with key " + objRequest.getLicenceKey() + ".");
                result.getMessages().add(SystemHelper.createMessage(MessageType.FOR_USER, L10nResourcesManager.getStr(Messages.SynchronizationHelper_ipAddressNotAllowed)));
                return result;
            }

            if (!isAllowedMAC(objRequest.getMacAddress(), card.getAllowedMacAddresses())) {
                log.error("The MAC " + objRequest.getMacAddress() + " is not allowed for using Licence with key " + objRequest.getLicenceKey() + ".");
                result.getMessages().add(SystemHelper.createMessage(MessageType.FOR_USER, L10nResourcesManager.getStr(Messages.SynchronizationHelper_macAddressNotAllowed)));
                return result;
            }

            objResponse.setVaild(true);
            // Only this success path fills the configuration; it is copied from the card entity
            // into the response's own configuration object.
            objResponse.getConfiguration().copyFrom(cardContainer.getEntity().getConfiguration(), false, Collections.emptyMap() );
            objResponse.setTimestamp(new Date());
            return result;
        }

        log.error("The Licence with number " + objRequest.getLicenceKey() + " is not active.");
        result.getMessages().add(SystemHelper.createMessage(MessageType.FOR_USER, L10nResourcesManager.getStr(Messages.SynchronizationHelper_licenceNotActive)));
        return result;
    }

    /**
     * Returns a container only when exactly one index entry has the key. Zero matches or
     * duplicates give null, which process() reports as an undefined licence card.
     */
    private EntityContainer<MomLicenceCard> findLicenceCardByKey(LicenceValidationRequest objRequest){
        EntityContainer<MomLicenceCard> result = null;

        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(MomLicenceCardIndex.Property.licenceKey.name(), objRequest.getLicenceKey()));
        List<MomLicenceCardIndex> list = EntityStorage.get().search(MomLicenceCardIndex.class, query).getData();
        if ((list != null) && (list.size() == 1)) {
            result = EntityStorage.get().resolve(list.get(0).getSource());
        }
        return result;
    }

    private void updateValidationRecords(EntityContainer<MomLicenceCard> cardCtr, LicenceValidationRequest objRequest, String ipAddress) {
        try {
            // Locking on the licence key serialises concurrent validations of one key, so the
            // read-increment-save of the counter and the newest-record lookup cannot interleave.
            LockUtil.lock(objRequest.getLicenceKey(), () -> {
                MomLicenceValidationRecord record;

                // The card is saved only when the reported installation-updated value differs from
                // the stored one, so repeated validations do not rewrite the card.
                if (!MiscUtil.equals(cardCtr.getEntity().getInstallationUpdated(), objRequest.getInstallationUpdated())) {
                    // update card after installation update
                    cardCtr.getEntity().setInstallationUpdated(objRequest.getInstallationUpdated());
                    boolean withCheckPoint = ! (DATA_SOURCE.equalsIgnoreCase(cardCtr.getVersionInfo().getDataSource()));
                    cardCtr.getVersionInfo().setDataSource(DATA_SOURCE);
                    EntityStorage.get().save(cardCtr, withCheckPoint);
                }

                SearchQuery query = new SearchQuery();

                // search last validation record for licenceCard
                query.getCriteria().getCriterions().add(SearchCriterion.eq(MomLicenceValidationRecordIndex.Property.licenceKey.name(), objRequest.getLicenceKey()));
                // Sorting by timestamp descending with limit 1 yields only the newest record for
                // this key.
                query.getCriteria().getOrders().put(MomLicenceValidationRecordIndex.Property.timestamp.name(), SortOrder.DESC);
                query.setLimit(1);

                List<MomLicenceValidationRecordIndex> list = EntityStorage.get().search(MomLicenceValidationRecordIndex.class, query).getData();
                if (!list.isEmpty()) {
                    MomLicenceValidationRecordIndex idx = list.get(0);

                    // compare last validation with current validation
                    if (MiscUtil.equals(idx.getAppId(), objRequest.getAppId()) &&
                            MiscUtil.equals(idx.getMacAddress(), objRequest.getMacAddress()) &&
                            MiscUtil.equals(idx.getIpAddress(), ipAddress)) {

                        // current validation is similar -> update last record
                        EntityContainer<MomLicenceValidationRecord> ctr = EntityStorage.get().resolve(idx.getSource());
                        // If the index points to a source that no longer resolves, control falls
                        // through and a fresh record is created instead.
                        if (ctr != null) {
                            record = ctr.getEntity();
                            record.setCounter(record.getCounter() + 1);
                            record.setTimestamp(new Date());
                            boolean withCheckPoint = ! (DATA_SOURCE.equalsIgnoreCase(ctr.getVersionInfo().getDataSource()));
                            ctr.getVersionInfo().setDataSource(DATA_SOURCE);
                            EntityStorage.get().save(ctr, withCheckPoint);
                            return;
                        }
                    }
                }

                // current validation is not similar or records not found -> create new validation record
                record = new MomLicenceValidationRecord();
                record.setLicence(cardCtr.toReference());
                record.setLicenceKey(objRequest.getLicenceKey());
                record.setAppId(objRequest.getAppId());
                record.setMacAddress(objRequest.getMacAddress());
                record.setIpAddress(ipAddress);
                record.setTimestamp(new Date());
                record.setCounter(1);
                EntityContainer<MomLicenceValidationRecord> ctr = EntityContainer.create(record);
                ctr.getVersionInfo().setDataSource(DATA_SOURCE);
                // A new container has no earlier source to compare, so it is saved without a
                // checkpoint.
                EntityStorage.get().save(ctr,false);
            });

        } catch (Throwable e) {
            log.error("Unable to get or record info about request of licence card", e);
        }
    }

    /**
     * An empty whitelist allows any MAC, including a blank one. A non-empty list rejects a blank
     * MAC and otherwise needs an entry that TextUtil.isSame accepts.
     */
    private static boolean isAllowedMAC(String mac, List<String> whiteList) {
        if (whiteList.isEmpty())
            return true;
        if (TextUtil.isBlank(mac))
            return false;
        for (String allowedMac : whiteList) {
            if (TextUtil.isSame(mac, allowedMac, true))
                return true;
        }
        return false;
    }


    /**
     * Applies the same rules as isAllowedMAC, except that each whitelist entry is a mask tested by
     * matches().
     */
    private static boolean isAllowedIP(String ip, List<String> whiteList) {
        if (whiteList.isEmpty())
            return true;
        if (TextUtil.isBlank(ip))
            return false;
        for (String allowedIp : whiteList) {
            if (matches(ip, allowedIp))
                return true;
        }
        return false;
    }

    private static boolean matches(String ip, String mask){
        String[] ipArr = ip.split("\\.",-1);
        String[] maskArr = mask.split("\\.",-1);

        if (ipArr.length != maskArr.length)
            return false;

        for (int i = 0; i < ipArr.length; i++) {
            String maskSeg = maskArr[i].trim();
            if ("*".equals(maskSeg)){
                continue;
            }
            String ipSeg = ipArr[i].trim();
            if (!ipSeg.equalsIgnoreCase(maskSeg)) {
                return false;
            }
        }
        return true;
    }

}
