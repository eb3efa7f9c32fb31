package com.evtavan.xtrip.common.update;

import com.evtavan.xtrip.common.util.IoUtil;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Compares the files of a local update repository with an update index.
 */
public final class RemoteUpdateHelper {

    private RemoteUpdateHelper() {
    }

    /**
     * Returns the local file with the name, size and checksum of the indexed one, or null.
     */
    public static File findFile(List<File> files, UpdateFile updateFile) throws Exception {
        for (File file : files) {
            // The checks are short-circuited, so the checksum, which reads the whole file, is
            // computed only after the name and size already match.
            if (file.isFile() && file.getName().equals(updateFile.getName()) && file.length() == updateFile.getSize()
                    && MiscUtil.equals(MiscUtil.getCheckSum(IoUtil.file2url(file), true), updateFile.getCheckSum()))
                return file;
        }
        // Null is also returned for an empty list or when no file matches.
        return null;
    }

    /**
     * Sets the size of every indexed file to the size of its copy in the repository folder.
     */
    public static void updateFileSizes(UpdateIndexFile indexFile, File repository) {
        List<UpdateFile> files = new ArrayList<>();
        // The setup file is optional. The four groups are lists and are always added.
        if (indexFile.getSetupFile() != null)
            files.add(indexFile.getSetupFile());
        files.addAll(indexFile.getCommonPlugins());
        files.addAll(indexFile.getServerPlugins());
        files.addAll(indexFile.getClientPlugins());
        files.addAll(indexFile.getClientJRE());
        for (UpdateFile updateFile : files) {
            File file = new File(repository, updateFile.getName());
            // A file missing from the repository keeps the size from the index.
            if (file.isFile())
                updateFile.setSize(file.length());
        }
    }
}
