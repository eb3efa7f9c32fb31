/*
 * Loads an XML update file from a URL into a file id and an ordered list of updates. Each update
 * holds its version, date, description and its raw command elements. The constructor checks that
 * the resource exists, parses it, and closes the stream even if parsing fails. fromXML then reads
 * the root's fileId attribute and builds one DbUpdate for each update element, in document order.
 * Commands stay as DOM elements, so a DbUpdateHandler can interpret them later along with a
 * connection.
 */
package com.evtavan.xtrip.server.update.db;

import com.evtavan.xtrip.common.util.IoUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Element;

public final class DbUpdateFile {

    private String fileId;

    private final List<DbUpdate> updates = new ArrayList<DbUpdate>();

    public DbUpdateFile(URL url) throws Exception {
        super();
        // A missing resource fails early with a plain Exception that names the URL, instead of
        // failing later in the parser.
        if (!IoUtil.isResourceExists(url)) {
            throw new Exception(String.format(
                    "update file %s does not exist", url));
        }
        InputStream strm = IoUtil.getResourceInputStream(url);
        try {
            fromXML(DocumentBuilderHelper
                    .parse(XUtil.createSource(strm)).getDocumentElement());
        } finally {
            strm.close();
        }
    }

    public String getFileId() {
        return fileId;
    }

    public List<DbUpdate> getUpdates() {
        // Returns the live list, so callers see the parsed updates in file order and any change
        // they make to it.
        return updates;
    }

    private void fromXML(Element elm) {
        fileId = XHelper.readString(elm, "@fileId");
        for (Element item : XmlUtil.getElements(elm, "update")) {
            DbUpdate update = new DbUpdate();
            update.fromXML(item);
            updates.add(update);
        }
    }

    public static final class DbUpdate {

        private String version;

        private Date date;

        private String description;

        private final List<Element> commands = new ArrayList<Element>();

		public String getVersion() {
			return version;
		}

		public void setVersion(String value) {
			this.version = value;
		}

		public Date getDate() {
			return date;
		}

		public void setDate(Date value) {
			this.date = value;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String value) {
			this.description = value;
		}

		public List<Element> getCommands() {
			return commands;
		}
		
		void fromXML(Element elm) {
			this.version = XHelper.readString(elm, "@version");
			this.description = XHelper.readString(elm, "description");
			this.date = XHelper.readDate(elm, "@date");
			// Clearing first means that calling fromXML again replaces the commands instead of
			// appending to them.
			commands.clear();
			for(Element item:XmlUtil.getElements(elm, "command")){
				commands.add(item);
			}
		}

    }

}
