package com.evtavan.xtrip.server.jms;

/**
 * Пользователь внутреннего блока: имя и закодированный пароль.
 */
public class JMSUserConfiguration extends JMSLoginPasswordConfiguration {

}
