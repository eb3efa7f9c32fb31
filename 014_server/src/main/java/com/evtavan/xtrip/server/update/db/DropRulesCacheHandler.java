/*
 * Deletes the rule-execution-sets cache folder under the environment's temp folder as an update
 * step, without using the command element or the connection.
 */
package com.evtavan.xtrip.server.update.db;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.util.IoUtil;

import java.io.File;
import java.sql.Connection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class DropRulesCacheHandler implements DbUpdateHandler {

	public DropRulesCacheHandler() {
		super();
	}

	@Override
	public void execute(Element command, Connection conn) throws Exception {
		final Logger log  = LoggerFactory.getLogger(DropRulesCacheHandler.class);
		log.info("START deleting rules cache");
		File rulesFolder = new File(Environment.getTempFolder(), "rule-execution-sets/");
		log.debug("folder to delete is " + rulesFolder);
		if(rulesFolder.exists()){
			// File.delete removes only an empty directory, so the folder is emptied first, and &&
			// skips the delete if emptying fails. Either failure is only logged and does not
			// throw.
			if(IoUtil.emptyFolder(rulesFolder) && rulesFolder.delete()){
				log.info("folder " + rulesFolder + " was successfully deleted");
			} else{
				log.error("unable to delete folder " + rulesFolder);
			}
		} else{
			// A missing folder is logged as information and is not treated as an error.
			log.info("folder " + rulesFolder + " does not exist");
		}
		log.info("FINISH deleting rules cache");
	}
}
