/*
 * Serves a signed licence archive for the taxpayer number given in the inn query parameter. doGet
 * finds stored licence index entries whose taxpayer numbers contain that value, prefers one in
 * VALID state and resolves it to its licence entity. When nothing is found, it creates a new
 * licence and stores it through saveLicense. The licence state then decides the valid flag that
 * makeEncryptedLicenceFile writes, together with the inn and an expiry time, into a zip holding
 * the JSON file and its DSA signature, streamed straight into the HTTP response.
 */
package com.evtavan.xtrip.server.support;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.support.model.KKTLicence;
import com.evtavan.xtrip.common.support.model.KKTLicenceIndex;
import com.evtavan.xtrip.common.support.model.KKTLicenceState;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Calendar;
import java.util.Date;
import java.util.Optional;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONObject;

/**
 * Сервлет для получения лицензионных файлов ККТ.
 */
public class KKTLicenceServlet extends HttpServlet {

    /**
     * Logger named after the runtime class, so a subclass logs under its own name; transient keeps
     * it out of servlet serialization.
     */
    protected final transient Log log = LogFactory.getLog(getClass());

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        // inn is required, while name is optional and only used when a new licence has to be
        // created below.
        String inn = req.getParameter("inn");
        String organizationName = TextUtil.nonBlank(req.getParameter("name")) ? URLDecoder.decode(req.getParameter("name"), StandardCharsets.UTF_8.name()) : null;
        if (TextUtil.isBlank(inn)) {
            resp.sendError(HttpServletResponse.SC_BAD_REQUEST, "Invalid inn parameter");
            return;
        }

        SearchQuery query = new SearchQuery();
        // contains matches the inn against the licence's list of taxpayer numbers, so a licence
        // can be found by any one of its numbers.
        query.getCriteria().getCriterions().add(SearchCriterion.contains(KKTLicenceIndex.Property.individualTaxpayerNumbers.name(), inn));
        SearchResult<KKTLicenceIndex> searchResult = EntityStorage.get().search(KKTLicenceIndex.class, query);

        // Among all matches the first VALID one wins; when none is VALID, the first match of any
        // state is taken through CollectionUtil.head.
        KKTLicenceIndex licenceIndex = searchResult.getData().stream().filter(licenceIdx -> licenceIdx.getState() == KKTLicenceState.VALID).findFirst().orElse(CollectionUtil.head(searchResult.getData()));
        // If there is no index entry, or resolving it gives no container or entity, Optional.map
        // turns the null into an empty value and orElseGet builds a fresh licence instead.
        KKTLicence licence = Optional.ofNullable(licenceIndex).map(idx -> EntityStorage.get().resolve(idx.getSource()))
                .map(EntityContainer::getEntity)
                .orElseGet(() -> {
                    KKTLicence lic = new KKTLicence();
                    // A new licence is VALID only for a 10-character inn, so "1234567890" gives
                    // VALID and a 12-character value gives INVALID; it is saved either way, so the
                    // next request finds it.
                    lic.setState(inn.length() == 10 ? KKTLicenceState.VALID : KKTLicenceState.INVALID);
                    lic.getIndividualTaxpayerNumbers().add(inn);
                    lic.setOrganizationName(organizationName);
                    saveLicense(lic);
                    return lic;
                });

        // The content type must be set before the zip stream closes and commits the response
        resp.setContentType("application/zip");
        // Any state other than INVALID, including a null state, yields valid = true in the file.
        makeEncryptedLicenceFile(inn, resp.getOutputStream(), KKTLicenceState.INVALID != licence.getState());
        resp.flushBuffer();
    }

    @Override
    public void init() throws ServletException {
        // Only delegates to HttpServlet.init; no extra setup is done here.
        super.init();
    }

    /**
     * Writes two zip entries, licence.lic with the JSON text and then sign with a SHA1withDSA
     * signature over exactly those bytes, so a verifier must check the entry content byte for
     * byte. Closing the zip also closes the response stream. Any exception is only logged, so the
     * client then gets whatever was written before it.
     */
    private void makeEncryptedLicenceFile(String inn, OutputStream stream, boolean valid) {
        try(ZipOutputStream zipOutputStream = new ZipOutputStream(stream)) {
            JSONObject licenceFile = new JSONObject();
            licenceFile.put("inn", inn);
            licenceFile.put("valid", valid);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // expires is five days after the moment of the request, stored as epoch milliseconds.
            calendar.add(Calendar.DATE, 5);
            licenceFile.put("expires", calendar.getTime().getTime());

            // Pretty-printed with an indent of 4; this one array is both stored in the entry and
            // signed, so the two always match.
            byte[] licenceFileBytes = licenceFile.toString(4).getBytes(StandardCharsets.UTF_8);

            ZipEntry licenceEntry = new ZipEntry("licence.lic");
            zipOutputStream.putNextEntry(licenceEntry);
            zipOutputStream.write(licenceFileBytes);

            Signature dsaSignature = Signature.getInstance("SHA1withDSA", "SUN");
            
            // The private key is a PKCS#8-encoded DSA key read from the classpath; if the resource
            // is absent, the null stream leads to an exception caught below.
            InputStream keyStream = getClass().getClassLoader().getResourceAsStream("server-support-setup/kkt-key");
            
            byte[] privateKeyBytes = new byte[keyStream.available()];
            keyStream.read(privateKeyBytes);

            PKCS8EncodedKeySpec privateKeySpec = new PKCS8EncodedKeySpec(privateKeyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("DSA", "SUN");
            PrivateKey privateKey = keyFactory.generatePrivate(privateKeySpec);
            dsaSignature.initSign(privateKey);

            // The signature is over the same array written to licence.lic, and its entry is added
            // second, so the archive order is always licence then sign.
            dsaSignature.update(licenceFileBytes);
            ZipEntry signEntry = new ZipEntry("sign");
            zipOutputStream.putNextEntry(signEntry);
            zipOutputStream.write(dsaSignature.sign());
        } catch (Exception ex) {
            log.error("Error generating licence file", ex);
        }
    }

    private void saveLicense(KKTLicence licence) {
        // The save is attributed to the user "system", set on the logical storage just before it.
        LogicalStorage.get().setUser("system");
        EntityStorage.get().save(EntityContainer.create(licence), true);
    }

}
