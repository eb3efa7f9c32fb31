/*
 * Publishes the counter service at startup. If a system property named after the factory
 * interface's class name plus ".className" is set, that class is instantiated and asked for a
 * service. A blank property, or a factory that returns null, falls back to
 * StandardConsecutiveNumberService.
 */
package com.evtavan.xtrip.server.model.cn;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.Publisher;
import com.evtavan.xtrip.common.util.TextUtil;

/**
 * Публикатор сервиса счетчиков
 *
 */
public class ConsecutiveNumberServicePublisher implements Publisher{

    @Override
    public void publish() throws Exception {
        ConsecutiveNumberService service=null;
        String className=System.getProperty(ConsecutiveNumberServiceFactory.class.getName()+".className");
        ConsecutiveNumberServiceFactory factory=!TextUtil.isBlank(className)? (ConsecutiveNumberServiceFactory) Class.forName(className).newInstance():null;
        if(factory!=null)
            service=factory.getService();
        if(service==null)
            service=new StandardConsecutiveNumberService();
        Environment.publish(ConsecutiveNumberService.class, service);
    }

}
