package com.evtavan.xtrip.server.jms;

import java.net.PasswordAuthentication;

/** Базовая конфигурация очереди/топика. */
public abstract class BaseJMSItemConfiguration<T extends BaseJMSItemConfiguration<T>> {

	/**
	 * Идентификатор очереди.
	 */
	private String id;
	
	/**
	 * Идентификатор сервера, к которому относится очередь.
	 */
	private String brokerId;
	
	/**
	 * Пользователь-владелец очереди на сервере сообщений.
	 */
	private PasswordAuthentication login;

	/**
	 * Флаг режима публикации сообщений (гарантированно/не гарантированно).
	 */
	private boolean persistent;

	/**
	 * Время жизни сообщения в очереди.
	 */
	private int timeToLive;

	
	public String getId() {
		return id;
	}	

	/**
	 * Casting to T assumes the subclass passes itself as T.
	 */
	public T setId(String value) {
		this.id = value;
		return (T)this;
	}	
	
	public boolean isPersistent() {
		return persistent;
	}

	public T setPersistent(boolean value) {
		this.persistent = value;
		return (T)this;
	}

	public int getTimeToLive(){
		return timeToLive;
	}
	
	public T setTimeToLive(int value){
		this.timeToLive = value;
		return (T)this;
	}
	
	public String getBrokerId(){
		return brokerId;
	}

	public T setBrokerId(String value) {
		this.brokerId = value;
		return (T)this;
	}
	
	public PasswordAuthentication getLogin() {
		return login;
	}

	/**
	 * Despite its name, this sets the whole login, holding both user name and password.
	 */
	public T setUserName(PasswordAuthentication login) {
		this.login = login;
		return (T)this;
	}
}
