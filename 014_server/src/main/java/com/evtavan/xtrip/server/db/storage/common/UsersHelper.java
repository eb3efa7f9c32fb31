/*
 * Holds the current user name and session token per thread in static ThreadLocal holders, so all
 * UsersHelper instances on one thread see the same values and each thread gets its own empty
 * holder on first access.
 */
package com.evtavan.xtrip.server.db.storage.common;

import com.evtavan.xtrip.common.util.ValueHolder;

public class UsersHelper {

	public UsersHelper() {
		super();
	}

    private static final ThreadLocal<ValueHolder<String>> users = new ThreadLocal<ValueHolder<String>>(){
        @Override
        protected ValueHolder<String> initialValue() {
            return new ValueHolder<String>();
        }
    };
    
    private static final ThreadLocal<ValueHolder<String>> sessionTokens = new ThreadLocal<ValueHolder<String>>(){
        @Override
        protected ValueHolder<String> initialValue() {
            return new ValueHolder<String>();
        }
    };
    
    
    

    public String getUser(){
		return users.get().getValue();
    }
    
    public void setUser(String value){
        users.get().setValue(value);
    }
    
    public String getSessionToken(){
        return sessionTokens.get().getValue();
    }
    
    public void setSessionToken(String value){
        sessionTokens.get().setValue(value);
    }
    
    
    
    /**
     * Does nothing, so the per-thread values are not cleared here.
     */
    public void dispose(){}
}
