/*
 * Imports workspace definitions from an XML asset file into the asset storage. The command element
 * names the file in its fileName attribute and may limit the import with a comma-separated uids
 * attribute. Each object element whose class attribute is the Workspace class name is matched to a
 * stored workspace by uid, or becomes a new workspace. It is then overlaid from the XML and saved.
 * A blank fileName or a missing file ends the run with a warning and changes nothing.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.Workspace;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.IoUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.UUIDGenerator;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class UpdateWorkspaceHandler implements SetupUpdateHandler {

    private final transient Logger log = LoggerFactory.getLogger(getClass());

    @Override
    public void execute(Element elm) throws Exception {
        String fileName = XHelper.readString(elm, "@fileName");
        if (TextUtil.isBlank(fileName)) {
            log.warn("fileName is null, workspace update will be skipped");
            return;
        }

        // Splitting and trimming: uids=" a, ,b" yields [a, b], and blank pieces are dropped. An
        // empty list later means every Workspace object in the file is imported.
        String uids = XHelper.readString(elm, "@uids");
        List<String> workspaceUids = new ArrayList<>();
        if (!TextUtil.isBlank(uids)) {
            for (String uid : uids.split(",")) {
                if (!TextUtil.isBlank(uid)) {
                    workspaceUids.add(uid.trim());
                    log.debug(String.format("adding uid \"%s\" to uids list", uid.trim()));
                }
            }
        } else {
            log.debug("attribute \"uids\" is undefined");
        }


        // The file is looked up as setup/assets/fileName below the canonical path of the
        // configuration folder.
        URL url = new URL(String.format("file:///%s/setup/assets/%s", Environment.getConfigurationFolder().getCanonicalPath(), fileName));
        if (!IoUtil.isResourceExists(url)) {
            log.warn(String.format("resource with URL \"%s\" does not exist", url));
            return;
        }
        InputStream strm = IoUtil.getResourceInputStream(url);
        Element root;
        // The whole document is parsed before the finally block closes the stream, so the DOM
        // stays usable after the close. The stream is closed even when parsing throws.
        try {
            root = DocumentBuilderHelper.parse(XUtil.createSource(strm)).getDocumentElement();
        } finally {
            strm.close();
        }
        // Records the file URL as the document URI, so the parsed tree carries its source
        // location.
        root.getOwnerDocument().setDocumentURI(url.toExternalForm());

        log.debug("start listing all Workspace elements from file " + url.getFile());
        for (Element objElm :  XmlUtil.getElements(root,"object")) {
            String uid = XmlUtil.getValue(objElm, "uid");

            log.debug("analizing object with uid " + uid);
            if (!Workspace.class.getName().equals(XmlUtil.getValue(objElm, "@class"))) {
                log.debug(String.format("object with uid \"%s\"is not a Workspace, skipping", uid));
                continue;
            }

            // When a uid filter is given, objects without a uid are skipped as well. The XML uid
            // is compared untrimmed against the trimmed list entries.
            if (!workspaceUids.isEmpty() && (uid == null || !workspaceUids.contains(uid))) {
                log.debug(String.format("uid \"%s\" is not present in uids list, skipping", uid));
                continue;
            }

            Workspace workspace = null;
            if (!TextUtil.isBlank(uid)) {
                log.debug(String.format("searching existing workspace with uid %s", uid));
                SearchQuery query = new SearchQuery();
                query.getCriteria().getCriterions().add(SearchCriterion.eq("uid", uid));
                List<Workspace> data = AssetsStorage.get().search(Workspace.class, query).getData();
                if (!data.isEmpty()) {
                    log.debug(String.format("workspace with uid \"%s\" found in DB", uid));
                    workspace = data.get(0);
                }
            }

            if (workspace == null) {
                log.debug(String.format("workspace with uid \"%s\" was not found in DB, creating new workspace", uid));
                workspace = new Workspace();
            }
            // fromXML runs on found and new workspaces alike, so values already stored are
            // overwritten by those in the file.
            workspace.fromXML(objElm);

            // A workspace still without a uid after the overlay gets a freshly generated one
            // before it is saved.
            if (TextUtil.isBlank(workspace.getUid())) {
                workspace.setUid(UUIDGenerator.generate(false).toString());
                log.debug(String.format("generating new uid workspace: \"%s\"", workspace.getUid()));
            }

            AssetsStorage.get().save(workspace);
            log.debug(String.format("workspace with uid \"%s\" was updated", workspace.getUid()));
        }
    }
}
