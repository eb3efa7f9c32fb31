/*
 * Runs one pass of Sabre Profiles and passive-segments synchronization requests over HTTP against
 * the running server, on a background thread, and logs each answer so a log-reading test can check
 * it. The thread waits for a file that holds the target URL, then stores two access-settings
 * entities through save. Next it sends two profile updates, one with the stored caller's password
 * and one with another, and then a passive-segments request from a PCC outside the allowed list.
 * Every request goes through send, and message lists are flattened by messages into the log line.
 */
package com.evtavan.xtrip.server.gds.sabre;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.w3c.dom.Element;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gds.sabre.SabrePassiveSegmentsAccessSettings;
import com.evtavan.xtrip.common.gds.sabre.SabreProfilesAccessAccounts;
import com.evtavan.xtrip.common.gds.sabre.SabreProfilesAccessSettings;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHelper;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;
import com.evtavan.xtrip.server.model.synchronization.sabrepassive.SabrePassiveSegmentsRequest;
import com.evtavan.xtrip.server.model.synchronization.sabrepassive.SabrePassiveSegmentsRequestType;
import com.evtavan.xtrip.server.model.synchronization.sabrepassive.SabrePassiveSegmentsResponse;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequestType;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationResponse;

/**
 * The Sabre part's synchronization handlers check of {@link SabreMiscTestService}: the started
 * server is the installation that the client installations' Sabre Profiles synchronization and
 * passive segments ask. Once the test gives its address (config/test/sabre-sync-url, the web
 * container's sync/), the access settings are stored (the PCC and password that may call, the
 * account of the Sabre stand-in) and the requests that SabreProfilesSynchronizationHelper and
 * SabrePassiveSegmentsHelper send go over HTTP. Logs what the handlers answered.
 */
final class SabreSynchronizationCheck {

    /**
     * Returns as soon as the thread is started, so the answers only appear in the log later; pcc
     * is both the PCC of the stored caller entry and the only PCC in the passive-segments allowed
     * list.
     */
    static void start(Logger log, EntityContainer<SabreGdsAccount> account, String pcc) {
        Thread thread = new Thread(() -> {
            try {
                File file = new File(Environment.getRootFolder(), "config/test/sabre-sync-url");
                // Checks up to 600 times, 500 ms apart, so it waits about 300 seconds; if the file
                // never appears, the read below throws and the failure is logged by the catch.
                for (int i = 0; i < 600 && !file.exists(); i++)
                    Thread.sleep(500);
                // Trimming drops any trailing newline or spaces written with the URL.
                String url = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
                // Switches storage to system authorization before the settings entities below are
                // saved.
                LogicalStorage.get().authorizeAsSystem();
                SabreProfilesAccessAccounts caller = new SabreProfilesAccessAccounts();
                caller.setPcc(pcc);
                caller.setPassword("PROFILES-SECRET");
                // Only the profiles settings get a caller entry; for passive segments null is
                // passed, so save writes no userAccounts collection.
                save(new SabreProfilesAccessSettings(), "sabre-profiles-access-settings-uid", account, caller);
                save(new SabrePassiveSegmentsAccessSettings(), "sabre-passive-segments-access-settings-uid", account, null);

                Organization organization = new Organization();
                organization.setCode("CLIENT1");
                SabreProfilesSynchronizationRequest profile = SabreMiscTestService.request(SabreProfilesSynchronizationRequestType.UPDATE_PERSON, organization,
                        SabreMiscTestService.person("Kuznetsov", "Kirill"));
                // Same password as the caller entry stored above, so this first request matches
                // the stored settings.
                profile.setPassword("PROFILES-SECRET");
                SynchronizationResponse<SabreProfilesSynchronizationResponse> response = send(url, "sabre-profiles-synch", profile);
                log.info("profile synchronized over http: " + response.getData().getResponseType() + " " + response.getData().getUniqueID() + " "
                        + response.getData().getProfileName() + messages(response.getMessages()));
                // Reuses the same request object with only the password changed, so the two
                // answers differ by that field alone.
                profile.setPassword("WRONG");
                response = send(url, "sabre-profiles-synch", profile);
                log.info("profile synchronization with a wrong password refused: " + response.getData().getResponseType() + messages(response.getMessages()));

                SabrePassiveSegmentsRequest passive = new SabrePassiveSegmentsRequest();
                passive.setRequestType(SabrePassiveSegmentsRequestType.CREATE_PASSIVE_SEGMENTS_NEW_RESERVATION);
                // ZZ99 is not in the allowed list, which holds only pcc.
                passive.setPcc("ZZ99");
                passive.getAllowedPCCs().add(pcc);
                SynchronizationResponse<SabrePassiveSegmentsResponse> segments = send(url, "sabre-passive-segments", passive);
                // Passive-segments messages are read from the response data, while profile
                // messages above come from the response envelope.
                log.info("passive segments in a PCC not allowed refused: " + segments.getData().getResponseType() + messages(segments.getData().getMessages()));
            } catch (Throwable e) {
                // Catches everything, including a missing URL file or a failed HTTP call, so the
                // thread ends by logging instead of dying silently.
                log.error("sabre synchronization try failed", e);
            }
            // Sits outside the try, so it is logged after success and failure alike and marks the
            // end of the pass.
            log.info("sabre synchronization try done");
        }, "sabre-sync-test");
        // A daemon thread does not keep the JVM alive if the server stops before the pass ends.
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * The access settings under their uid, active, with the account its routes run through, as
     * the desktop client stores them.
     */
    private static void save(BaseSystemSettings settings, String uid, EntityContainer<SabreGdsAccount> account, SabreProfilesAccessAccounts caller) throws Exception {
        // Builds the settings as an XML element and loads them through fromXML, so they go through
        // the same parsing as stored settings.
        Element elm = DocumentBuilderHelper.newDocument().createElement("settings");
        XHelper.writeString(elm, "name", uid);
        XHelper.writeBoolean(elm, "active", true);
        XHelper.writeObject(elm, "gdsAccount", account.toReference());
        if (caller != null)
            XHelper.writeCollection(elm, "userAccounts", Collections.singletonList(caller));
        settings.fromXML(elm);
        EntityContainer<BaseSystemSettings> ctr = EntityContainer.create(settings);
        // The container uid is the same string that was written as the settings name.
        ctr.setUid(uid);
        ctr.getVersionInfo().setDataSource("sabre-test");
        EntityStorage.get().save(ctr, true);
    }

    /**
     * The request as the client code sends it.
     */
    private static <I extends XSerializable, O extends XSerializable> SynchronizationResponse<O> send(String url, String operationId, I data) {
        SynchronizationRequest<I> request = new SynchronizationRequest<>();
        // The client id comes from the running environment, so the request is identified as coming
        // from this installation.
        request.setClientId(Environment.getApplicationId());
        request.setData(data);
        request.setOperationId(operationId);
        request.setUser("syncrobot");
        return SynchronizationHelper.execute(request, url, new ValueHolder<>());
    }

    /**
     * Each message is prefixed with ", " so the result can be appended directly to a log line; an
     * empty collection gives an empty string.
     */
    private static String messages(java.util.Collection<Message> messages) {
        return messages.stream().map(item -> ", " + item.getType() + " " + item.getMessage()).collect(Collectors.joining());
    }
}
