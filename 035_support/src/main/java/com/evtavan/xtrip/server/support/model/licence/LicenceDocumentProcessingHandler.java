/*
 * Answers licence requests for the synchronization layer. process returns UNKNOWN for an empty
 * request, records the requesting user on LogicalStorage, and answers VALID at once for an IP
 * matching a prefix from the whitelist file read in the constructor. Otherwise it dispatches on
 * request type: GET_NEW_ID generates an RSA key pair, stores the private key and returns the
 * public key as the licence id; CHECK_ID decrypts the client's hardware data with the stored
 * private key, parses it into a map and asks LicenceProcessingHelper for the status. The whitelist
 * set is filled once at construction and only read afterwards.
 */
package com.evtavan.xtrip.server.support.model.licence;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.StorageException;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.LicenceDocumentStatus;
import com.evtavan.xtrip.common.support.model.licence.LicenceKeyRecord;
import com.evtavan.xtrip.common.util.DesUtil;
import com.evtavan.xtrip.common.util.RsaUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.licence.RequestType;
import com.evtavan.xtrip.server.licence.ResponseType;
import com.evtavan.xtrip.server.model.licence.LicenceDocumentRequest;
import com.evtavan.xtrip.server.model.licence.LicenceDocumentResponse;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHandler;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Processes client requests and returns suitable responses.
 */
public class LicenceDocumentProcessingHandler implements SynchronizationHandler<LicenceDocumentRequest, LicenceDocumentResponse> {

    public static final String OPERATION = "licence-document-processing";

    protected final transient Log log = LogFactory.getLog(getClass());

    private final Set<String> whitelist = new HashSet<>();

    /**
     * Constructs instance.
     */
    public LicenceDocumentProcessingHandler() {
        // Any exception while reading the file is logged and caught, leaving the whitelist empty
        // or partly filled, so construction itself does not fail.
        try {
            File whiteFile = new File(Environment.getConfigurationFolder().getAbsolutePath()
                    + File.separator + "licence-whitelist.txt");
            if (whiteFile.exists()){
                whiteFile.createNewFile();
                try (BufferedReader br = new BufferedReader(new FileReader(whiteFile))) {
                    String line;
                    while ((line = br.readLine()) != null) {
                        // Lines starting with # are skipped; on other lines text from an inline #
                        // on is dropped and the rest trimmed, so "192.168. # office" gives
                        // "192.168.". A # at index 0 is already excluded, so the indexOf > 0 test
                        // handles only the inline case.
                        if(!line.startsWith("#"))
                            whitelist.add(line.indexOf('#') > 0 ? line.substring(0, line.indexOf('#')).trim()
                                    : line.trim());
                    }
                }
            }
        } catch (Exception ex) {
            log.error("exception while initializing licence whitelist", ex);
        }
    }

    /**
     * Gets handler operation id.
     *
     * @return operation id
     */
    @Override
    public String getOperationId() {
        return OPERATION;
    }

    /**
     * Processes request.
     *
     * @param request request
     * @return response
     */
    @Override
    public SynchronizationResponse<LicenceDocumentResponse> process(SynchronizationRequest<LicenceDocumentRequest> request)
            throws Exception {
        SynchronizationResponse<LicenceDocumentResponse> result = new SynchronizationResponse<>();
        LicenceDocumentResponse licenceResponse = null;

        // A missing request, payload or request type yields an UNKNOWN status before the user is
        // set or the whitelist is consulted.
        if (request == null || request.getData() == null || request.getData().getRequestType() == null){
            log.error("process() : request is null or request.getData() is null. UNKNOWN status is set.");
            licenceResponse = new LicenceDocumentResponse();
            licenceResponse.setStatus(LicenceDocumentStatus.UNKNOWN);
            result.setData(licenceResponse);
            return result;
        }

        // The user is set on LogicalStorage before any save done later in processGetLicenceId,
        // with "licence-checker" as the fallback name.
        if (request.getUser() != null) {
            // если некий пользователь
            LogicalStorage.get().setUser(request.getUser());
        } else {
            // если пользователь не указан
            LogicalStorage.get().setUser("licence-checker");
        }

        LicenceDocumentRequest licenceRequest = request.getData();

        String ipAddress = licenceRequest.getIpAddress();
        // Whitelisted addresses get VALID without any key lookup or decryption; this early reply
        // sets neither a response type nor a date.
        if (!TextUtil.isBlank(ipAddress) && inWhiteList(ipAddress)){
            log.debug("process() : received IP is in whitelist - " + ipAddress);
            licenceResponse = new LicenceDocumentResponse();
            licenceResponse.setStatus(LicenceDocumentStatus.VALID);
            result.setData(licenceResponse);
            return result;
        }

        // Request types other than GET_NEW_ID and CHECK_ID leave licenceResponse null, so the
        // result then carries null data but still gets a date.
        if (RequestType.GET_NEW_ID.equals(licenceRequest.getRequestType()))
            licenceResponse = processGetLicenceId(licenceRequest);
        else if (RequestType.CHECK_ID.equals(licenceRequest.getRequestType()))
            licenceResponse = processCheckLicenceStatus(licenceRequest);

        result.setData(licenceResponse);
        result.setDate(new Date());
        return result;
    }

    /**
     * Linear scan over the whitelist prefixes, returning on the first match.
     */
    private boolean inWhiteList(String ipAddress) {
        if (TextUtil.isBlank(ipAddress))
            return false;

        for(String s : whitelist)
            if (ipAddress.startsWith(s))
                return true;

        return false;
    }

    private LicenceDocumentResponse processCheckLicenceStatus(LicenceDocumentRequest licenceRequest) {
        log.debug("processCheckLicenceStatus() : Request with AppId = " + licenceRequest.getAppId()
                + " IP = " + licenceRequest.getIpAddress());

        LicenceDocumentResponse licenceResponse = new LicenceDocumentResponse();
        // VALID is the starting value; only a successful call to checkLicenceStatus replaces it.
        LicenceDocumentStatus status = LicenceDocumentStatus.VALID;

        if (licenceRequest.getLicenceId() != null && licenceRequest.getLicenceId().length > 0) {
            // The private key is looked up by app id together with the licence id;
            // processGetLicenceId hands out the public key of the pair whose private key it stores
            // as the licence id.
            byte[] privateKey =
                    LicenceProcessingHelper.getPrivateKey(licenceRequest.getAppId(), licenceRequest.getLicenceId());

            if (privateKey != null && privateKey.length > 0) {
                try {
                    // извлечь данные
                    String decryptedSpecialData;
                    // Two payload forms: when encrypted special data is present, the RSA-decrypted
                    // specialData is a DES key, read as UTF-8 text and trimmed, used to decrypt
                    // that payload; otherwise specialData itself is the RSA-encrypted payload,
                    // decoded with the platform default charset.
                    if (!TextUtil.isBlank(licenceRequest.getEncryptedSpecialData())){
                        byte[] decryptedDesKey =
                                RsaUtil.decrypt(licenceRequest.getSpecialData(), privateKey, RsaUtil.SIZE_2048);
                        decryptedSpecialData =
                                DesUtil.decrypt(new String(decryptedDesKey,
                                        StandardCharsets.UTF_8).trim().toCharArray(),  licenceRequest.getEncryptedSpecialData());
                    } else {
                        byte[] decrypted =
                                RsaUtil.decrypt(licenceRequest.getSpecialData(), privateKey, RsaUtil.SIZE_2048);
                        decryptedSpecialData = new String(decrypted);
                    }
                    log.debug("processCheckLicenceStatus() : Data decrypted = " + decryptedSpecialData
                            + " for request with AppId = " + licenceRequest.getAppId()
                            + " IP = " + licenceRequest.getIpAddress());

                    // разобрать данные оборудования
                    Map<String, String> hwData = parseHardwareData(decryptedSpecialData, licenceRequest.getIpAddress());

                    // The client's last update date and the parsed hardware map, which includes
                    // the request IP, are handed to the helper to decide the status.
                    status = LicenceProcessingHelper.checkLicenceStatus(licenceRequest.getAppId(),
                            licenceRequest.getLicenceId(), licenceRequest.getLastUpdateDate(), hwData);
                } catch (Exception e) {
                    // Decryption, parsing and lookup errors are logged with app id and IP and not
                    // rethrown.
                    log.error("processCheckLicenceStatus() : Exception while decrypting and parsing hardware data for request"
                            + " with AppId = " + licenceRequest.getAppId() + " IP = " + licenceRequest.getIpAddress(), e);
                }
            } else log.error("processCheckLicenceStatus() : Private key is null for request with AppId = "
                    + licenceRequest.getAppId() + " IP = " + licenceRequest.getIpAddress() );
        }

        log.debug("processCheckLicenceStatus() : Status defined = " + status.name()
                + " for request with AppId = " + licenceRequest.getAppId()
                + " IP = " + licenceRequest.getIpAddress());

        licenceResponse.setStatus(status);
        // Every check reply is marked LICENCE_CHECK_RESULT, whichever path set its status.
        licenceResponse.setResponseType(ResponseType.LICENCE_CHECK_RESULT);

        return licenceResponse;
    }

    /**
     * Parses the decrypted text as key=value pairs separated by ';' after trimming, so
     * "cpu=A1;disk=B2" gives {cpu=A1, disk=B2}; segments without exactly one '=' such as "a=b=c"
     * or "x" are dropped, pairs are not trimmed, and a repeated key keeps its last value.
     */
    private Map<String, String> parseHardwareData(String descrData, String ipAddress) {
        Map<String, String> res = new HashMap<>();

        if (TextUtil.isBlank(descrData))
            return res;

        descrData = descrData.trim();
        String[] lines = descrData.split(";");
        for(String line : lines){
            String[] parts = line.split("=");
            if(parts.length == 2){
                res.put(parts[0], parts[1]);
            }
        }
        // The request IP is put last, so it overwrites any pair parsed under the same key from the
        // decrypted data.
        if (!TextUtil.isBlank(ipAddress))
            res.put(LicenceProcessingHelper.IP, ipAddress);

        return res;
    }

    private LicenceDocumentResponse processGetLicenceId(LicenceDocumentRequest licenceRequest) {
        LicenceDocumentResponse licenceResponse = new LicenceDocumentResponse();
        licenceResponse.setResponseType(ResponseType.NEW_LICENCE_ID);

        log.debug("processGetLicenceId() : Request with AppId = " + licenceRequest.getAppId());

        // An existing record for the app id is reused, so a repeated request replaces its keys in
        // that record; only when none is found is a new container built.
        EntityContainer<LicenceKeyRecord> keyCont = LicenceProcessingHelper.findLicenceKeyRecordContainerByAppId(licenceRequest.getAppId());
        if (keyCont == null) {
            keyCont = LicenceProcessingHelper.createEntityContainer(LicenceKeyRecord.class);
            log.debug("processGetLicenceId() : No LicenceKeyRecord found for AppId = " + licenceRequest.getAppId()
                    + ". Creating new one.");
        }

        LicenceKeyRecord key = keyCont.getEntity();
        try {
            // A fresh 2048-bit pair is made on each call: the public key becomes both the stored
            // licence id and the reply's licence id, and the private key is stored for later
            // CHECK_ID decryption.
            RsaUtil.RsaKeyPair keyPair = new RsaUtil.RsaKeyPair(RsaUtil.SIZE_2048);
            key.setLicenceId(keyPair.getPublicKey());
            key.setAppId(licenceRequest.getAppId());
            key.setKey(keyPair.getPrivateKey());
            key.setLastDateUsed(new Date());
            licenceResponse.setLicenceId(keyPair.getPublicKey());
            log.debug("processGetLicenceId() : New keys generated for AppId = " + licenceRequest.getAppId()
                    + ". ContainerUid = " + keyCont.getUid());
        } catch (Exception e) {
            // The record is still saved below, holding only the fields set before the failure, and
            // the reply then has no licence id.
            log.error("processGetLicenceId() : Error while generating new keys for AppId = " + licenceRequest.getAppId()
                    + ". ContainerUid = " + keyCont.getUid());
        }

        try {
            // A StorageException is logged and not rethrown, so the reply is returned either way;
            // other exceptions propagate to the caller.
            EntityStorage.get().save(keyCont, false);
        } catch (StorageException ex) {
            log.error("processGetLicenceId() : Error while saving LicenceKeyRecord container: ", ex);
        }

        return licenceResponse;
    }
}
