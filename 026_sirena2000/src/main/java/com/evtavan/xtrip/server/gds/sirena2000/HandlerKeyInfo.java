/*
 * Copies the client key state from a Sirena key-info answer into `KeyInfo`, then may email a
 * reminder about key registration. `processResponse` must run first, because `doNotification`
 * reads the fields it sets. Emails are throttled by a last-report time that `Configuration` keeps
 * in persisted settings. The time is loaded lazily once and shared by all callers.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import com.evtavan.bof.midoffice.helper.MidofficeHelper;
import com.evtavan.xtrip.common.gds.sirena2000.KeyInfo;
import com.evtavan.xtrip.common.util.DateInterval;
import com.evtavan.xtrip.common.util.Settings;
import com.evtavan.xtrip.server.SecurityHelper;
import com.evtavan.xtrip.server.gds.sirena2000.model.KeyInfoAnswer;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class HandlerKeyInfo {
	private static final Logger log=LoggerFactory.getLogger(HandlerKeyInfo.class);
	/**
	 * Created and loaded on the first notification; access is guarded by the synchronized
	 * `doNotification`.
	 */
	private static Configuration config;
	public static void processResponse(KeyInfoAnswer answer, KeyInfo keyInfo, String clientId)throws IOException {
		// Keys in the state `current` or `future` (in any letter case) fill the matching digest.
		// Any other state is only logged, and a later key with the same state overwrites an
		// earlier one.
		if(answer.getKeyManager().getKeys()!=null){
			for(KeyInfoAnswer.KeyManager.Key key:answer.getKeyManager().getKeys()){
				String state=key.getState();
					if("current".equalsIgnoreCase(state)){
						keyInfo.setCurrentClientKeyDigest(key.getValue());
					}else if("future".equalsIgnoreCase(state)){
						keyInfo.setFutureClientKeyDigest(key.getValue());
						}else{
							log.warn("unknown key state "+ state);
						}
			}
		}
		keyInfo.setUnconfirmedClientKeyDigest(answer.getKeyManager().getUnconfirmed());
		String expireStr=answer.getKeyManager().getExpiration();
		if(expireStr!=null){
			try {
				// The expiry text must match `HH:mm dd.MM.yyyy`. If parsing fails, the error is
				// logged and the previous expiry in `keyInfo` stays as it was.
				keyInfo.setCurrentClientKeyExpired(new SimpleDateFormat("HH:mm dd.MM.yyyy").parse(expireStr));
			} catch (ParseException e) {
				log.error("failed parsing key expire date", e);
					}
		}
		keyInfo.setServerPublicKey(answer.getKeyManager().getServerPublicKey());
		doNotification(keyInfo,clientId);
	}
	/**
	 * Synchronized because it lazily creates and mutates the shared static configuration.
	 */
	private synchronized static void doNotification(KeyInfo keyInfo, String clientID) {
		if(config==null){
			config=new Configuration();
			config.load();
		}
		if(config.getLastPublicKeyReport()!=null){
			DateInterval di=new DateInterval(config.getLastPublicKeyReport(),new Date());
			// If the last report was less than 24 hours ago by `DateInterval`, nothing is built or
			// sent and the timestamp is not updated.
			if(di.getDuration(Calendar.HOUR_OF_DAY) < 24){
				log.debug("client key notification skipped, last notification was done " + config.getLastPublicKeyReport());
				return;
			}
		}
		StringBuilder report=new StringBuilder();
		String nl="\r\n";
		if(keyInfo.getCurrentClientKeyDigest()==null){
			report.append("No client public key registered on the server, secure communications will fail.")
			.append(nl)
			.append(nl);
		}else{ 
				// The expiry warning applies only when a current key exists, no future key is
				// registered, and the expiry falls within ten days.
				if(keyInfo.getFutureClientKeyDigest()==null&&keyInfo.getCurrentClientKeyExpired()!=null){
					DateInterval di = new DateInterval(new Date(), keyInfo.getCurrentClientKeyExpired());
					if(di.getDuration(Calendar.DAY_OF_MONTH)<=10){
						report.append("Client public key will expire ")
						.append(new SimpleDateFormat("dd.MM.yyyy HH:mm").format(di.getEndDate()))
						.append(" No future client public keys registered yet.")
						.append(nl);
					}
				}
			}
		if(keyInfo.getUnconfirmedClientKeyDigest()!=null){
			report.append("There is unconfirmed client public key uploaded to server. SHA-1 digest is:")
			.append(nl)
			.append(SecurityHelper.buildMessage("DIGEST", keyInfo.getUnconfirmedClientKeyDigest()))
			.append(nl);
		}
		// An empty report sends no email. The header is prepended only after all the sections are
		// known.
		if(report.length()!=0){
			String header=String.format("This is automatically generated message to remind you about client public key registrations on Sirena GRS to make secure communications work properly. Your client ID is %s",clientID);
			report.insert(0,header+nl+nl);
			log.warn("client key check report:"+report);
			report.append(MidofficeHelper.getStandardPlainTextFooter(nl));
			MidofficeHelper.sendSystemEmail("Sirena-2000 Public Key Notification", report.toString());
		}
		// The check time is recorded even when no email went out, so the next check waits a full
		// day either way.
		config.setLastPublicKeyReport(new Date());
		config.save();
	}
	private HandlerKeyInfo(){
	}
	/**
	 * Stores the time of the last key report as a `Settings` property named `lastPublicKeyReport`,
	 * in the format `yyyy-MM-dd HH:mm:ss`.
	 */
	private static class Configuration extends Settings {
		private Date lastPublicKeyReport;
		Configuration() {
			super(Configuration.class);
		}
		Date getLastPublicKeyReport() {
			return lastPublicKeyReport;
		}
		void setLastPublicKeyReport(Date value) {
			this.lastPublicKeyReport = value;
		}
		@Override
		protected void read(Properties props) throws Exception {
			String value=props.getProperty("lastPublicKeyReport",null);
			if(value!=null){
				lastPublicKeyReport = getDateFormat().parse(value);
			}else{
				lastPublicKeyReport = null;
			}
		}
		@Override
		protected void write(Properties props) throws Exception {
			if(lastPublicKeyReport != null){
				props.setProperty("lastPublicKeyReport", getDateFormat().format(lastPublicKeyReport));
			}else{
				// A null time removes the property, so a later read gives null again.
				props.remove("lastPublicKeyReport");
			}
		}
		private DateFormat getDateFormat() {
			// A new formatter is built on each call, since `SimpleDateFormat` is not thread-safe.
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		}
	}
}
