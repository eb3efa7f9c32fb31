package com.evtavan.xtrip.server.update.db;

import org.w3c.dom.Element;

/**
 * Interface of DB setup update handler
 */
public interface SetupUpdateHandler {
    /**
     * Executes update script
     * 
     * @param elm
     *            script element
     * @throws Exception
     */
    void execute(Element elm) throws Exception;
}
