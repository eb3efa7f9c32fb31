package com.evtavan.xtrip.server.update.db;

import com.evtavan.xtrip.common.util.IoUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

/**
 * Setup update helper class.
 * 
 */
public class SetupUpdateHelper {

    private static final String SETUP_VERSION_PREFFIX = "setup_version";
    
    private static final Logger log = LoggerFactory.getLogger(SetupUpdateHelper.class);

    
    public static void cleanupDbStructure(URL url) throws Exception {
        StorageUpdateHelper.UpdateData updateData = StorageUpdateHelper.getUpdateData(url, SETUP_VERSION_PREFFIX, createVersionProvider());
        // For a file id of core, the property key is setup_version.core.
        String key = String.format("%s.%s", SETUP_VERSION_PREFFIX, updateData.id);
        log.debug("updating setup structure from " + url);
        if (updateData.id == null) {
            throw new IllegalStateException(String.format("update file %s has no id", url));
        }
        if (updateData.lastVersion == null && !updateData.sections.isEmpty()) {
            throw new IllegalStateException(String.format("update file %s has no last version", url));
        }        
        // A file without sections has no version to store.
        if (updateData.lastVersion == null) {
            return;
        }
        // This value is written even when the stored version already equalled the last one or
        // could not be matched, because getUpdateData still returns lastVersion in those cases.
        LogicalStorage.get().getDbPropertiesStorage().putValue(key, updateData.lastVersion);
        log.info(String.format("setup version of %s was set to %s", updateData.id, updateData.lastVersion));
    }    
    
    private static StorageUpdateHelper.VersionProvider createVersionProvider() {
        return new StorageUpdateHelper.VersionProvider() {
            @Override
            public String getVersion(String key) throws Exception {
                // Reads the stored version from DB properties. A blank value makes getUpdateData
                // run every section.
                return LogicalStorage.get().getDbPropertiesStorage().getValue(key);
            }
        };
    }
    /**
     * Executes pending setup update commands of the given file.
     * 
     * @throws Exception
     */
    public static void updateDbStructure(URL url, boolean pluginSetupFile) throws Exception {
        StorageUpdateHelper.UpdateData updateData = StorageUpdateHelper.getUpdateData(url, SETUP_VERSION_PREFFIX, createVersionProvider());
        log.debug("updating setup structure from " + url);
        if (updateData.id == null) {
            throw new IllegalStateException(String.format("update file %s has no id", url));
        }
        if (updateData.lastVersion == null && !updateData.sections.isEmpty()) {
            throw new IllegalStateException(String.format("update file %s has no last version", url));
        }        
        // Nothing is pending when the stored version already equals the last one or could not be
        // matched, so the method returns without output.
        if (updateData.sections.isEmpty()) {
            return;
        }
        String key = String.format("%s.%s", SETUP_VERSION_PREFFIX, updateData.id);
        // Handlers are cached per handlerClass for this call only, so one instance serves all of
        // the file's commands, and the base URL set below applies only to this file's handlers.
        Map<String, SetupUpdateHandler> setupHandlers = new HashMap<String, SetupUpdateHandler>();
        for (DbUpdateFile.DbUpdate section : updateData.sections) {
            for (Element command : section.getCommands()) {
                String handlerId = command.getAttribute("handlerClass");
                SetupUpdateHandler handler = setupHandlers.get(handlerId);
                if (handler == null) {
                    // Handlers are created by reflection and need an accessible no-argument
                    // constructor.
                    handler = (SetupUpdateHandler) Class.forName(handlerId).newInstance();
                    // For plugin setup files, resource handlers resolve their fileName against the
                    // folder holding the update file.
                    if (pluginSetupFile && handler instanceof BaseResourceSetupUpdateHandler) {
                        ((BaseResourceSetupUpdateHandler) handler).setBaseResourceUrl(IoUtil.file2url(IoUtil.url2file(url).getParentFile()));
                    }
                    setupHandlers.put(handlerId, handler);
                }
                // A throwing command stops the run. Versions stored for earlier sections remain,
                // so the next run resumes at the section that failed.
                handler.execute(command);
            }
            // The version is stored after each section rather than once at the end.
            LogicalStorage.get().getDbPropertiesStorage().putValue(key, section.getVersion());
        }
        System.out.println(String.format("%s setup data was updated to version \"%s\"", updateData.id, updateData.lastVersion));
    }
    
    
    private SetupUpdateHelper() {
    }

}
