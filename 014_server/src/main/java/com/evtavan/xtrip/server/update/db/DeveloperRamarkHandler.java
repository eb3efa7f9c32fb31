/*
 * Prints a developer's reminders from an update command to standard output and runs no SQL. The
 * text of each remark element is collected first. A header naming the author attribute, then each
 * remark on its own line, is printed only when there is at least one remark.
 */
package com.evtavan.xtrip.server.update.db;

import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class DeveloperRamarkHandler implements DbUpdateHandler {

	@Override
	public void execute(Element elm, Connection cnn) throws Exception {
		String author = XHelper.readString(elm, "@author");
		List<String> remarks = new ArrayList<String>();
		for(Element scriptElm:XmlUtil.getElements(elm, "remark")){
			String text = XHelper.readString(scriptElm, ".");
			remarks.add(text);
		}
		if(!remarks.isEmpty()){
			System.out.println(String.format("%s reminds that the following actions must be taken", author));
			for(String remark:remarks){
				System.out.println(remark);
			}
		}
	}
}
