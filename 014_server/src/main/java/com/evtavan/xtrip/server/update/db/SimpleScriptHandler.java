/*
 * Runs each script child of the command element as one SQL statement on the given connection, in
 * document order. Each script gets a new Statement, which is closed even on failure. A failing
 * statement throws and leaves the later scripts unexecuted.
 */
package com.evtavan.xtrip.server.update.db;

import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;

import java.sql.Connection;
import java.sql.Statement;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

/**
 * Handler of very simple case of DB setup update.
 */
public class SimpleScriptHandler implements DbUpdateHandler {

    /**
     * Constructor.
     */
    public SimpleScriptHandler() {
        super();
    }

    @Override
    public void execute(Element elm, Connection cnn) throws Exception {
        for (Element scriptElm : XmlUtil.getElements(elm, "script")) {
            String script = XHelper.readString(scriptElm, ".");
            LoggerFactory.getLogger(getClass()).debug("executing SQL script: " + script);
            Statement st = cnn.createStatement();
            try {
                st.execute(script);
            } finally {
                st.close();
            }
        }
    }

}
