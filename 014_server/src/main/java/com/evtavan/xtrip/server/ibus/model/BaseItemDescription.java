package com.evtavan.xtrip.server.ibus.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Common base for every registry item: its id, the file and line it was declared at, and the
 * named parameters handed to the component configuring it.
 */
public abstract class BaseItemDescription {

    /**
     * getParameters() hands out this map itself; insertion order is kept.
     */
    private final Map<String, String> parameters = new LinkedHashMap<>();
    private String id;
    private String file;
    /**
     * -1 until setLineNumber is called, meaning the line is unknown.
     */
    private int lineNumber = -1;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String value) {
        this.file = value;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(int value) {
        this.lineNumber = value;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

}
