/*
 * A per-message store of named objects kept in one HashMap, with keys given either as strings or
 * as enum constant names. Messages live in that same map under MESSAGES_KEY as a TreeMap keyed by
 * Date, so they are read back in time order and are removed by clear. The optional parent supplies
 * the route's debug dump and the stack trace, and getDataSource builds a label no longer than 255
 * characters from the route id and the top stack frame.
 */
package com.evtavan.xtrip.server.ibus.components;

import com.evtavan.xtrip.common.ibus.LocalMessageContext;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.assets.SysLogItem;
import com.evtavan.xtrip.common.model.standard.helpers.SysLogHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MessageContext implements Serializable, LocalMessageContext.Source{

	public static final String MESSAGES_KEY = "messages";

	private static final String JMS_MESSAGE_KEY = "JMS_MESSAGE_KEY";

	private static final long serialVersionUID = 4533628363581426529L;

	public String getRouteDump(){
		// The parent's trace is rendered without an XML declaration.
		return parent == null ? null : parent.getDebugData().buildDebugInfo(false);
	}

	public StackTraceElement[] getStackTrace(){
		return parent == null ? new StackTraceElement[0] : parent.getStackTrace();
	}

	public <T> T getMandatoryObject(String key){
		T result = getObject(key);
		// A key that is stored with a null value is rejected just like a missing one.
		if(result==null){
			throw new IllegalArgumentException(String.format("missing parameter '%s' in context", key));
		}
		return result;
	}

	public static String enumKeyToString(Enum<?> key){
		// Only name() is used, so same-named constants from different enums share one slot.
		return key.name();
	}

	@Deprecated
	public void clear(){
		data.clear();
	}

	public <T> T getMandatoryObject(Enum<?> key){
		return getMandatoryObject(enumKeyToString(key));
	}

	@SuppressWarnings("unchecked")
	public <T> T getObject(String key){
		return (T)data.get(key);
	}

	@SuppressWarnings("unchecked")
	public <T> T getObject(Enum<?> key){
		return (T)data.get(enumKeyToString(key));
	}

	public boolean hasObject(String key){
		// A key mapped to null counts as absent.
		return data.get(key)!=null;
	}

	public boolean hasObject(Enum<?> key){
		return data.get(enumKeyToString(key))!=null;
	}

	public void putObject(String key, Object value){
		data.put(key, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T removeObject(String key){
		return (T)data.remove(key);
	}

	@SuppressWarnings("unchecked")
	public <T> T removeObject(Enum<?> key){
		return (T)data.remove(enumKeyToString(key));
	}

	public void putObject(Enum<?> key, Object value){
		data.put(enumKeyToString(key), value);
	}


	@SuppressWarnings("unchecked")
	public <T extends Serializable> T getJmsMessage(){
		// The cast is unchecked, so a wrong T fails as a ClassCastException at the caller.
		return (T)data.get(JMS_MESSAGE_KEY);
	}

	public void setJmsMessage(Serializable jmsMessage){
		data.put(JMS_MESSAGE_KEY, jmsMessage);
	}

	@SuppressWarnings("unchecked")
	private Map<Date, Message> getMessagesMap(){
		Map<Date, Message> result = (Map<Date, Message>)data.get(MESSAGES_KEY);
		// Created on first use and stored in data, so it is visible through getRawData.
		if(result==null){
			result = new TreeMap<>();
			data.put(MESSAGES_KEY, result);
		}
		return result;
	}

	public void clearMessages(){
		getMessagesMap().clear();
	}

	public Collection<Message> getMessagesReadOnly(){
		// A copy in timestamp order; changes to it do not reach the context.
		return new ArrayList<>(getMessagesMap().values());
	}

	public Collection<SysLogItem> getMessagesAsSysLogItems(EntityReference<? extends BaseEntity> ref, String tag){
		Map<Date, Message> messagesMap = getMessagesMap();
		List<SysLogItem> result = new ArrayList<>(messagesMap.size());
		for(Map.Entry<Date, Message> entry : messagesMap.entrySet()){
			SysLogItem item = SysLogHelper.newAuditItem(ref, tag, entry.getValue());
			// The item's date comes from the map key.
			item.setDate(entry.getKey());
			result.add(item);
		}
		return result;
	}

	public void mergeMessages(MessageContext otherContext){
		if(otherContext==null){
			return;
		}
		// Entries with equal timestamps are kept, as in addMessage.
		for(Map.Entry<Date, Message> entry : otherContext.getMessagesMap().entrySet()){
			putMessage(entry.getKey().getTime(), entry.getValue());
		}
	}

	public void addMessage(Message message){
		putMessage(MiscUtil.getTimestamp(), message);
	}

	private void putMessage(long timestamp, Message message){
		// Keyed by timestamp: a timestamp already taken is moved forward a millisecond at a time.
		Map<Date, Message> messagesMap = getMessagesMap();
		// For example, if 1000 and 1001 are both taken, a message at 1000 is stored at 1002.
		while(messagesMap.containsKey(new Date(timestamp))){
			timestamp++;
		}
		messagesMap.put(new Date(timestamp), message);
	}

	public void addMessages(Collection<Message> messages){
		for(Message message : messages){
			addMessage(message);
		}
	}

	public MessageContext(){}
	public MessageContext(MessageContextParent parent){
		super();
		this.parent = parent;
	}

	/**
	 * A plain HashMap with no synchronization.
	 */
	private final Map<String, Object>data = new HashMap<>();
	private boolean returnFlag;
	// Код маршрута
	private String routeId;
	// Родитель для эмуляции стэктрейса
	private MessageContextParent parent;

	public boolean isHasReturnFlag() {
		return returnFlag;
	}

	public void setReturn(boolean returnFlag) {
		this.returnFlag = returnFlag;
	}

	/**
	 * Позволяет получить "сырые" данные контекста
	 */
	public Map<String, Object> getRawData() {
		return data;
	}

	public String getRouteId() {
		return routeId;
	}

	public void setRouteId(String routeId) {
		this.routeId = routeId;
	}

	@Override
	public String getDataSource() {
		// Without a parent the trace is empty and the result is just the route id, which may be
		// null.
		StackTraceElement[] stackTrace = getStackTrace();
		StackTraceElement last = stackTrace.length > 0 ? stackTrace[0] : null;
		String result = last != null ? (getRouteId() + ", " + last.getClassName() + "." + last.getMethodName()) : getRouteId();
		// For example, a 300-character label keeps its first 252 characters and adds "...", which
		// makes 255.
		return result == null || result.length() <= 255 ? result : result.substring(0, 252) + "...";
	}
}
