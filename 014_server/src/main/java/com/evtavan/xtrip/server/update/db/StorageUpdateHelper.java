package com.evtavan.xtrip.server.update.db;

import com.evtavan.xtrip.common.util.JpfUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.java.plugin.PluginManager;
import org.java.plugin.registry.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper class of Storage DB Structure and data update
 * 
 */
public class StorageUpdateHelper {

    private static final Logger log = LoggerFactory.getLogger(StorageUpdateHelper.class);

    /**
     * Without a plugin manager, no update files are found and an empty list is returned.
     */
    public static List<URL> getUpdateURLs() {
        PluginManager pm = PluginManager.lookup(StorageUpdateHelper.class);
        if (pm == null) {
            return Collections.emptyList();
        }
        List<URL> result = new ArrayList<URL>();
        for (Extension ext : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.server", "DbUpdateFile")) {
            result.add(pm.getPluginClassLoader(ext.getDeclaringPluginDescriptor()).getResource(ext.getParameter("url").valueAsString()));
        }
        return result;
    }

    public static UpdateData getUpdateData(URL url, String prefix, VersionProvider clb) throws Exception {
        DbUpdateFile updateFile = new DbUpdateFile(url);
        List<DbUpdateFile.DbUpdate> sections = updateFile.getUpdates();
        if (sections.isEmpty()) {
            log.debug(String.format("update file %s is empty, skipping update", updateFile));
            return new UpdateData(updateFile.getFileId(), null, Collections.<DbUpdateFile.DbUpdate> emptyList());
        }
        String key = String.format("%s.%s", prefix, updateFile.getFileId());
        String version = clb.getVersion(key);
        // Take sections v1, v2 and v3. A stored v3 returns no sections, and a stored v1 returns v2
        // and v3. A blank stored version returns all three, while an unknown version such as v9
        // logs an error and returns none.
        int maxIndex = sections.size() - 1;
        String lastVersion = sections.get(maxIndex).getVersion();
        if (TextUtil.isSame(version, lastVersion)) {
            return new UpdateData(updateFile.getFileId(), lastVersion, Collections.<DbUpdateFile.DbUpdate> emptyList());
        }
        int index = -1;
        if (!TextUtil.isBlank(version)) {
            // The loop stops before the last index because a match with the last version was
            // already handled above.
            for (int n = 0; n < maxIndex; n++) {
                if (TextUtil.isSame(version, sections.get(n).getVersion())) {
                    index = n + 1;
                    break;
                }
            }
        } else {
            index = 0;
        }
        if (index == -1) {
            log.error(String.format("unable to find appropriate version in update file: update file id = %s, current version = %s.", key, version));
            return new UpdateData(updateFile.getFileId(), lastVersion, Collections.<DbUpdateFile.DbUpdate> emptyList());
        }
        // subList returns a view backed by the file's section list.
        return new UpdateData(updateFile.getFileId(), lastVersion, sections.subList(index, maxIndex + 1));
    }

    /**
     * This is the result of getUpdateData. sections lists only what remains to run, in file order,
     * and is empty when nothing is pending. lastVersion is null for a file with no sections.
     */
    public static final class UpdateData {
        public final String id;

        public final String lastVersion;

        public final List<DbUpdateFile.DbUpdate> sections;

        public UpdateData(String id, String lastVersion, List<DbUpdateFile.DbUpdate> sections) {
            this.id = id;
            this.lastVersion = lastVersion;
            this.sections = sections;
        }
    }

    /**
     * Supplies the stored version for a key, letting callers choose where versions are kept;
     * SetupUpdateHelper reads them from DB properties.
     */
    public interface VersionProvider {
        String getVersion(String key) throws Exception;
    }

    /**
     * Constructor.
     */
    private StorageUpdateHelper() {
    }

}
