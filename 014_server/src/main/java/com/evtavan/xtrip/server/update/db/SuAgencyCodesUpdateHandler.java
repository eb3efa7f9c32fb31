/*
 * Rewrites stored agency codes from a mapping file. The file named by the command's fileName
 * attribute is read from the configuration folder's setup/entity/codes directory into an
 * old-to-new code map. Each old code is then updated in organization metadata inside one
 * transaction. A blank name, a missing file or an empty file gives an empty map, so no row changes
 * but the commit still runs.
 */
package com.evtavan.xtrip.server.update.db;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.util.IoUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class SuAgencyCodesUpdateHandler implements DbUpdateHandler {

	@Override
	public void execute(Element elm, Connection conn) throws Exception {
		Logger log = LoggerFactory.getLogger(getClass());
		String fileName = XHelper.readString(elm, "@fileName");		
		Map<String, String> oldNewCodes = getOldNewCodes(fileName, log);
		String sql = "UPDATE organizationmetadataindexdata SET metadatastringvalue = ? WHERE metadatakey = 'KEY_SU_AGENCY_CODE' AND metadatastringvalue = ?";
		PreparedStatement st = conn.prepareStatement(sql);
		log.debug("executing SQL: " + sql);
		try{
			conn.setAutoCommit(false);
			for(Map.Entry<String, String> entry : oldNewCodes.entrySet()){
				String old = entry.getKey();
				String value = entry.getValue();
				st.setString(2, old);
				// The stored value keeps the old code as a prefix: the file line "A1;B2" turns a
				// KEY_SU_AGENCY_CODE value of "A1" into "A1/B2".
				st.setString(1, old + "/" + value);
				st.executeUpdate();
			}
			// Autocommit is off, so nothing is written until this commit; if any update throws,
			// the commit is skipped and only the statement is closed.
			conn.commit();
			log.info("update commited");
		} finally {
			st.close();
		}
	}
	
	private Map<String, String> getOldNewCodes(String fileName, Logger log) throws IOException{
		Map<String, String> oldNewCodes = new HashMap<>();
		BufferedReader reader = null;
		if(TextUtil.isBlank(fileName)){
			log.warn("file name aren't specified.");
			return oldNewCodes;
		}
		URL url = new URL(String.format("file:///%s/setup/entity/codes/%s", Environment.getConfigurationFolder().getCanonicalPath(), fileName));
		if (!IoUtil.isResourceExists(url)) {
			log.debug(String.format("resource with URL \"%s\" does not exist", url));
			return oldNewCodes;
		}
		try{
			reader = new BufferedReader(new InputStreamReader(IoUtil.getResourceInputStream(url)));
			// The first line is a header and is discarded unread.
			if(reader.readLine() == null){//Clearing header of file   				
				log.warn("data file was empty");
				return oldNewCodes;
			}
			String line;
			while((line = reader.readLine()) !=null){
				// Fields past the second are ignored, and "A1;" splits to one field and is
				// skipped. A repeated old code keeps the new value from its last line, and the map
				// gives no fixed update order.
				String[] pair = line.split(";");
				if(pair.length < 2 || pair[0].trim().isEmpty()){
					continue;
				} 
				oldNewCodes.put(pair[0].trim(), pair[1].trim());
			}
		} finally {
			IOUtils.closeQuietly(reader);
		}		
		return oldNewCodes;
	}
	
}
