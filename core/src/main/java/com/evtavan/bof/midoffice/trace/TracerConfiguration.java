package com.evtavan.bof.midoffice.trace;

import java.io.File;

/**
 * Where a tracer writes its files and which of them it keeps.
 */
public class TracerConfiguration {

    /**
     * Null until set, like the policy.
     */
    private File folder;

    /**
     * Only the keep-everything policy type is accepted here.
     */
    private UnlimitedFilesPolicy policy;

    public File getFolder() {
        return folder;
    }

    public void setFolder(File value) {
        folder = value;
    }

    public UnlimitedFilesPolicy getPolicy() {
        return policy;
    }

    public void setPolicy(UnlimitedFilesPolicy value) {
        policy = value;
    }
}
