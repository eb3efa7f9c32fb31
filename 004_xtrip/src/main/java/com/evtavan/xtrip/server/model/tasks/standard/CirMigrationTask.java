/*
 * Sends each stored card whose number contains no '*' to the server in the exchange settings. The
 * returned pan and uid replace the card's number and set its cir uid. Organizations are handled
 * first, then persons, and each entity is saved once after all its cards are sent. Progress jumps
 * to 50 between the two passes; there is no stop check, and any send failure ends the run with an
 * exception.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.cir.CirHelper;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PCIDSSServerExchangeSettings;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Element;

public class CirMigrationTask extends BaseLongRunningTask<Serializable> {
    /**
     * Posts one card as JSON to the settings' server address plus /cards, sending a cookie built
     * from the settings token. Only the in-memory card is changed; saving is left to the caller.
     */
    private static void sendCard(Card card, PCIDSSServerExchangeSettings settings) throws Exception {
        URL url = new URL(settings.getServerAddress() + "/cards");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.addRequestProperty("Cookie", CirHelper.appToken2Cookie(settings.getToken()));
        connection.setDoOutput(true);
        connection.setDoInput(true);
        // Expiration is sent as a two-digit month followed by a two-digit year.
        SimpleDateFormat formatter = new SimpleDateFormat("MMyy");
        String date = formatter.format(card.getExpiration());
        JSONObject obj = new JSONObject();
        obj.put("xtripUID", card.getUid());
        obj.put("expirationDate", date);
        obj.put("cardholderName", card.getNameOnCard());
        obj.put("pan", card.getNumber());
        String cardEntity = obj.toString();
        connection.setRequestMethod("POST");
            try (Writer writer = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream(), StandardCharsets.UTF_8))) {
                writer.write(cardEntity);
                writer.flush();
                // Any status other than 200, including other 2xx codes, raises an exception before
                // the card is touched.
                if (connection.getResponseCode() != 200) {
                    throw new Exception("Unable to send card to CIR. Response code: " + connection.getResponseCode());
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buff = new byte[256];
                int bytesRead;
                // Reads the whole response body in 256-byte chunks before parsing it as UTF-8
                // JSON.
                while ((bytesRead = in.read(buff, 0, buff.length)) != -1) {
                    baos.write(buff, 0, bytesRead);
                }
                baos.flush();
                String response = new String(baos.toByteArray(), "UTF-8");
                JSONObject resobj = new JSONObject(response);
                // getString throws when a key is missing. So a response without pan leaves the
                // card as it was, while one with pan but no uid has already replaced the number.
                card.setNumber(resobj.getString("pan"));
                card.setCirUid(resobj.getString("uid"));
            } finally {
            // The connection is released whether the exchange succeeds or throws.
            connection.disconnect();
        }
    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        List<String> organizationUids = LogicalStorage.get().getEntityStorage().getEntityUids(Organization.class, null, null, false, true, SortOrder.ASC, null);
        PCIDSSServerExchangeSettings settings = CirHelper.getSettings();
        for (String organizationUid : organizationUids) {
            boolean entityChanged = false;
            // Uids whose container or entity cannot be loaded are skipped.
            EntityContainer<Organization> organizationContainer = EntityStorage.get().load(Organization.class, organizationUid);
            if (organizationContainer == null) {
                continue;
            }
            Organization organization = organizationContainer.getEntity();
            if (organization == null) {
                continue;
            }
            for (Card card : organization.getCards()) {
                if (!card.getNumber().contains("*")) {
                    sendCard(card, settings);
                    // yes, even if it throws an exception, the changes will be lost
                    entityChanged = true;
                }
            }
            if (entityChanged) {
                EntityStorage.get().save(organizationContainer, true);
            }
        }
        // The only progress update; it marks the end of the organization pass.
        callback.updateProgress((byte) 50);
        List<String> cardholderUids = LogicalStorage.get().getEntityStorage().getEntityUids(Person.class, null, null, false, true, SortOrder.ASC, null);
        for (String personUid : cardholderUids) {
            boolean entityChanged = false;
            EntityContainer<Person> personContainer = EntityStorage.get().load(Person.class, personUid);
            if (personContainer == null) {
                continue;
            }
            Person person = personContainer.getEntity();
            if (person == null) {
                continue;
            }
            for (Card card : person.getCards()) {
                if (!card.getNumber().contains("*")) {
                    sendCard(card, settings);
                    // yes, even if it throws an exception, the changes will be lost
                    entityChanged = true;
                }
            }
            if (entityChanged) {
                // Only person saves are tagged with a data source and version notes; the
                // organization saves above are not.
                personContainer.getVersionInfo().setDataSource("task");
                personContainer.getVersionInfo().setVersionNotes("Cir migration task");
                EntityStorage.get().save(personContainer, true);
            }
        }
        // Reached only if every card was sent, since an exception leaves doJob before this call.
        callback.taskFinished();
    }

    /**
     * Takes no configuration and keeps no state, so the XML methods below write and read nothing.
     */
    @Override
    public void configure(Serializable configuration) throws Exception {

    }

    @Override
    public L10nMessage getDescription() {
        // No description is given, so callers get null.
        return null;
    }

    @Override
    public void toXML(Element elm) throws Exception {

    }

    @Override
    public void fromXML(Element elm) throws Exception {

    }
}
