/*
 * Reply to a synchronization request, holding a date, typed data and a list of messages. toXML
 * writes each message as a separate "messages/item" element. fromXML reads them back into the same
 * list object. SynchronizationHelper fills the message list with an error entry when an exchange
 * fails.
 */
package com.evtavan.xtrip.server.model.synchronization;

import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Ответ на запрос синхронизации.
 * <p>
 * 
 * 
 * @param <I>
 *            тип данных ответа на запрос синхронизации
 * 
 */
public class SynchronizationResponse<I extends XSerializable> implements XSerializable{
	private Date date;
	private I data;
	/**
	 * Final and returned directly by getMessages, so callers add messages to this live list, as
	 * SynchronizationHelper does.
	 */
	private final List<Message> messages = new ArrayList<Message>();

	/**
	 * Возвращает список сообщений.
	 * <p>
	 * 
	 * @return список сообщений
	 */
	public List<Message> getMessages() {
		return messages;
	}

	@Override
	public void toXML(Element elm) throws Exception {
		XHelper.writeDate(elm, "date", date);
		XHelper.writeObject(elm, "data", data);
		for (Message item : messages) {
			XHelper.writeObject(elm, "messages/item", item);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void fromXML(Element elm) throws Exception {
		date = XHelper.readDate(elm, "date");
		data = (I) XHelper.readObject(elm, "data");
		// messages
		messages.clear();
		for (Element itemElm : XmlUtil.getElements(elm, "messages/item")) {
			Message item = (Message) XHelper.readObject(itemElm, ".");
			// Items that read back as null are skipped, so the list holds only actual messages.
			if (item != null) {
				messages.add(item);
			}
		}
	}
	
	public void setData(I value){
		data = value;
	}
	
	public void setDate(Date value){
		date = value;
	}

	public I getData(){
		return data;
	}
	
	public Date getDate(){
		return date;
	}
	

}
