/*
 * Settings for an embedded broker: the inherited id, login and users, plus persistent and useJMX
 * flags.
 */
package com.evtavan.xtrip.server.jms;

import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

public class JMSEmbeddedBrokerConfiguration extends BaseJMSInternalBrokerConfiguration<JMSEmbeddedBrokerConfiguration> {

	private boolean persistent;
	private boolean useJMX;
	
		public boolean isPersistent(){
			return this.persistent;
		}
		@Override
		public void fromXML(Element elm) throws Exception {
			super.fromXML(elm);
			// Both flags are read with false as the default when their attributes are absent.
			persistent=XHelper.readBoolean(elm,"@persistent",false);
			useJMX=XHelper.readBoolean(elm,"@useJMX",false);
		}
		public boolean isUseJMX() {
			return useJMX;
		}
		
		
}
