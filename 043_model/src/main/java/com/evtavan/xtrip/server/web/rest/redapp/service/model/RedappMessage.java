/*
 * Message entity with a type, title, text, rule uid and an ordered list of RedappButton values,
 * every member readable by name through getValue.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.ArrayList;
import java.util.List;

public class RedappMessage extends BaseRestEntity {

	private static final long serialVersionUID = -5219161232432978834L;

	private RedappMessageType msgType;
	private String title;
	private String text;
	private String ruleUid;

	public RedappMessageType getMsgType() {
		return msgType;
	}

	public void setMsgType(RedappMessageType value) {
		this.msgType=value;
	}
	public String getTitle() {
		return title;
	}

	public void setTitle(String value) {
		this.title=value;
	}
	public String getText() {
		return text;
	}

	public void setText(String value) {
		this.text=value;
	}
	public String getRuleUid() {
		return ruleUid;
	}

	public void setRuleUid(String value) {
		this.ruleUid=value;
	}

	/**
	 * Final and created empty, so buttons are added to the returned list; ArrayList keeps them in
	 * the order they are added.
	 */
	private final ArrayList<RedappButton> buttons=new ArrayList<RedappButton>();

	public List<RedappButton> getButtons(){
		return buttons;
	}

	public Object getValue(String memberId){
		if ("msgType".equals(memberId))
			return msgType;
		if ("title".equals(memberId))
			return title;
		if ("text".equals(memberId))
			return text;
		if ("ruleUid".equals(memberId))
			return ruleUid;
		if ("buttons".equals(memberId))
			return buttons;
		return super.getValue(memberId);
	}

	/**
	 * buttons has no branch, so a list set by name goes to BaseRestEntity; each cast branch throws
	 * ClassCastException for a value of the wrong type and accepts null.
	 */
	public void setValue(String memberId, Object value){
		if ("msgType".equals(memberId)) {
			msgType=(RedappMessageType)value;
			return;
		}
		if ("title".equals(memberId)) {
			title=(String)value;
			return;
		}
		if ("text".equals(memberId)) {
			text=(String)value;
			return;
		}
		if ("ruleUid".equals(memberId)) {
			ruleUid=(String)value;
			return;
		}
		super.setValue(memberId, value);
	}

}
