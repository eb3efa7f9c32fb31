package com.evtavan.xtrip.common.util;

import com.evtavan.xtrip.common.Environment;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Small settings of a component kept as a properties file in the data folder, named after the
 * owner class. Subclasses map their fields to the properties; failures are logged.
 */
public abstract class Settings {

    private static final Logger log = LoggerFactory.getLogger(Settings.class);

    private final File file;

    protected Settings(Class<?> owner) {
        // One file per owner class name in the data folder, e.g. a.b.Foo.properties. Instances
        // made for the same owner share it.
        this.file = new File(Environment.getDataFolder(), owner.getName() + ".properties");
    }

    protected abstract void read(Properties props) throws Exception;

    protected abstract void write(Properties props) throws Exception;

    /**
     * Reads the file; a missing file reads as empty properties.
     */
    public synchronized void load() {
        Properties props = new Properties();
        try {
            // A missing file still calls read with empty properties, so subclasses can apply their
            // defaults.
            if (file.isFile()) {
                try (InputStream in = new FileInputStream(file)) {
                    props.load(in);
                }
            }
            read(props);
        } catch (Exception e) {
            // Errors are logged, not thrown. Fields may be left partly read.
            log.error("failed loading settings from " + file, e);
        }
    }

    /**
     * Synchronized per instance only. Two instances for the same owner are not serialized against
     * each other.
     */
    public synchronized void save() {
        Properties props = new Properties();
        try {
            // The existing file is loaded first so keys this subclass does not write are kept.
            if (file.isFile()) {
                try (InputStream in = new FileInputStream(file)) {
                    props.load(in);
                }
            }
            write(props);
            try (OutputStream out = new FileOutputStream(file)) {
                props.store(out, null);
            }
        } catch (Exception e) {
            log.error("failed saving settings to " + file, e);
        }
    }
}
