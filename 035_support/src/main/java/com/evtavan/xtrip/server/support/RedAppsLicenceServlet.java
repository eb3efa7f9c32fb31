/*
 * Answers a licence-key check with a JSON object. doGet looks up card index entries whose
 * licenceKey equals the key parameter and resolves the single match to its card. For an active
 * card it reports valid true with the allowed application names and the PCC list for automatic
 * user creation. Every rejection returns early with valid false, and the finally block closes the
 * object and flushes the writer, so each path yields a complete object such as {"valid":false}.
 */
package com.evtavan.xtrip.server.support;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.support.model.licence2.RedApp;
import com.evtavan.xtrip.common.support.model.licence2.RedAppsLicenceCard;
import com.evtavan.xtrip.common.support.model.licence2.RedAppsLicenceCardIndex;
import com.evtavan.xtrip.common.util.TextUtil;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONWriter;

/**
 * Service servlet returning license applicable to application.
 */
public class RedAppsLicenceServlet extends HttpServlet {

    private static final long serialVersionUID = -2527002510647894803L;

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
        res.setContentType("application/json");
        // The writer is flushed in the finally block rather than closed.
        OutputStreamWriter writer = new OutputStreamWriter(res.getOutputStream(), StandardCharsets.UTF_8);
        JSONWriter jsonWriter = new JSONWriter(writer);
        jsonWriter.object();
        try {
            String key = req.getParameter("key");
            if (TextUtil.isBlank(key)) {
                jsonWriter.key("valid").value(false);
                return;
            }
            SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions().add(SearchCriterion.eq(RedAppsLicenceCardIndex.Property.licenceKey.name(), key));
            List<RedAppsLicenceCardIndex> list = EntityStorage.get().search(RedAppsLicenceCardIndex.class, query).getData();
            // Exactly one match is required, so a key shared by two cards is rejected, as is a
            // single match whose index entry is inactive.
            if (list.size() != 1 || !list.get(0).isActive()) {
                jsonWriter.key("valid").value(false);
                return;
            }
            EntityContainer<RedAppsLicenceCard> ctr = EntityStorage.get().resolve(list.get(0).getSource());
            if (ctr == null) {
                jsonWriter.key("valid").value(false);
                return;
            }
            RedAppsLicenceCard card = ctr.getEntity();
            // The resolved card's own active flag is checked as well as the index flag, and either
            // being false rejects the key.
            if (!card.isActive()) {
                jsonWriter.key("valid").value(false);
                return;
            }
            jsonWriter.key("valid").value(true);
            jsonWriter.key("apps").array();
            // Apps are written by enum constant name, so renaming a RedApp constant changes the
            // response.
            for (RedApp app : card.getAllowedApps()) {
                jsonWriter.value(app.name());
            }
            jsonWriter.endArray();
            jsonWriter.key("autoCreateUsersAllowedPccs").array();
            for (String pcc : card.getAutoCreateUsersAllowedPccs()) {
                jsonWriter.value(pcc);
            }
            jsonWriter.endArray();
        } finally {
            jsonWriter.endObject();
            writer.flush();
        }
    }
}
