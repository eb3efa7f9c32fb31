/*
 * Immutable pair of a login and its password, set once by the constructor and afterwards only
 * read.
 */
package com.evtavan.xtrip.server.rpc.service;

/**
 * Credentials decrypted from an authorization token.
 */
public class UserInfo {

	private final String login;
	private final String password;

	public UserInfo(String login, String password) {
		this.login = login;
		this.password = password;
	}

	public String getLogin() {
		return login;
	}

	public String getPassword() {
		return password;
	}
}
