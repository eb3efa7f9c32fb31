package com.evtavan.bof.midoffice.trace;

/**
 * Tracer of the exchanges with a GDS into files, as its configuration sets them.
 */
public class Tracer {

    /**
     * Null until set; nothing here gives a default configuration.
     */
    private TracerConfiguration configuration;

    public TracerConfiguration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(TracerConfiguration value) {
        configuration = value;
    }
}
