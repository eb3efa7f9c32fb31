/*
 * Adds one folder item, described in an XML asset file, to stored workspaces. execute reads the
 * itemId, fileName and workspaceUid attributes of the setup command and loads the file from
 * setup/assets under the configuration folder. In that file it finds the folder item with the
 * given id inside a repository of the Workspace object with the given uid. It then builds a
 * SmartFolder from that item and adds it to every stored repository whose id matches, saving the
 * workspace. A blank attribute, a missing file or an unmatched item logs a warning and returns
 * with nothing saved.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.Repository;
import com.evtavan.xtrip.common.model.assets.SmartFolder;
import com.evtavan.xtrip.common.model.assets.Workspace;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.IoUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class AddWorkspaceFolderItemHandler implements SetupUpdateHandler {
    private transient final Logger log = LoggerFactory.getLogger(getClass());

    @Override
    public void execute(Element elm) throws Exception {
        String id = XHelper.readString(elm,"@itemId");
        String fileName = XHelper.readString(elm,"@fileName");
        String workspaceUid = XHelper.readString(elm,"@workspaceUid");
        // Checks run in this order and the first blank value ends the update, so a command with
        // both itemId and fileName blank logs only the itemId warning.
        if(TextUtil.isBlank(id)){
            log.warn("item id is null, workspace update will be skipped");
            return;
        }
        if(TextUtil.isBlank(fileName)){
            log.warn("fileName is null, workspace update will be skipped");
            return;
        }
        if(TextUtil.isBlank(workspaceUid)){
            log.warn("workspaceUid is null, workspace update will be skipped");
            return;
        }
        URL url = new URL(String.format("file:///%s/setup/assets/%s", Environment.getConfigurationFolder().getCanonicalPath(), fileName));
        if(!IoUtil.isResourceExists(url)){
            log.warn(String.format("resource with URL \"%s\" does not exist", url));
            return;
        }
        Element root;
        // The stream is closed in the finally block, so it is released even when parsing throws.
        InputStream strm = IoUtil.getResourceInputStream(url);
        try{
             root = DocumentBuilderHelper.parse(XUtil.createSource(strm)).getDocumentElement();
        }
        finally {
            strm.close();
        }
        // Records the file URL as the parsed document's URI, so the tree carries the location it
        // was read from.
        root.getOwnerDocument().setDocumentURI(url.toExternalForm());
        Element folderElement = null;
        String repositoryId = null;
        // The labelled break leaves all three loops at the first matching folder item, so later
        // items with the same id are ignored.
        outer: for(Element objElm: XmlUtil.getElements(root,"object")){
            // An object matches only when its class attribute equals the Workspace class name and
            // its uid child equals workspaceUid.
            if(Workspace.class.getName().equals(XmlUtil.getValue(objElm,"@class"))
                    && workspaceUid.equals(XmlUtil.getValue(objElm,"uid"))){
                for(Element repElm: XmlUtil.getElements(objElm,"repositories/item")){
                    for(Element folderElm: XmlUtil.getElements(repElm,"folders/item")){
                        if(id.equals(XHelper.readString(folderElm,"id"))){
                            folderElement = folderElm;
                            // The id of the enclosing repository item, not of the workspace, is
                            // what selects the repositories to change below.
                            repositoryId = XHelper.readString(repElm,"id");
                            break outer;
                        }
                    }
                }
            }
        }
        if(folderElement == null) {
            log.warn("unable to find element with id " + id);
            return;
        }
        // Matching is by repository id alone, so every returned workspace that has a repository
        // with that id gets the folder, whatever its uid.
        for(Workspace ws: (List<Workspace>)(List)AssetsStorage.get().search(Workspace.class,new SearchQuery()).getData()){
            for(Repository rep: ws.getRepositories()){
                if(!rep.getId().equals(repositoryId))
                    continue;
                // A fresh SmartFolder is built for each matching repository, and nothing checks
                // for an existing folder with the same id, so running the step again adds it
                // again.
                SmartFolder sf = new SmartFolder();
                sf.fromXML(folderElement);
                rep.getFolders().add(sf);
                // The workspace is saved once per matching repository, so a workspace holding two
                // repositories with that id is saved twice.
                AssetsStorage.get().save(ws);
                log.info(String.format("folder %s was added to repository %s of workspace %s",sf.getId(),rep.getId(),ws.getUid()));
            }
        }
    }
}
