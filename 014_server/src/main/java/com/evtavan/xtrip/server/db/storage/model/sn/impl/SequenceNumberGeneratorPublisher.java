/*
 * Publishes the single SequenceNumberGenerator used by the server into Environment. It first tries
 * a factory class named by a system property, then a generator class named by another property,
 * and otherwise uses StandardSequenceNumberGenerator. The finally block runs afterwards, even if
 * publishing threw. If the generator then published is a DistributedSequenceNumberGenerator and
 * the migrate property is true, it calls migrate on it.
 */
package com.evtavan.xtrip.server.db.storage.model.sn.impl;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.Publisher;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.sn.SequenceNumberGenerator;
import com.evtavan.xtrip.server.db.storage.model.sn.SequenceNumberGeneratorFactory;
import com.evtavan.xtrip.server.sn.DistributedSequenceNumberGenerator;

public class SequenceNumberGeneratorPublisher implements Publisher{

    @Override
    public void publish() throws Exception {
        try{
            // Returns null when the factory class property is unset or blank, which skips straight
            // to the generator lookup below.
            SequenceNumberGeneratorFactory factory = SequenceNumberGeneratorFactory();
            if (factory != null){
                // Returns early only when the factory produced a non-null generator; a null result
                // falls through to the class-name property or the default.
                if (publish(factory)){
                    return;
                }
            }
            String className = System.getProperty(SequenceNumberGenerator.class.getName()+".className");
            // The named class needs an accessible no-argument constructor and must implement
            // SequenceNumberGenerator, or the cast throws ClassCastException.
            SequenceNumberGenerator object = TextUtil.isBlank(className)?getDefault():(SequenceNumberGenerator) Class.forName(className).newInstance();
            publish(object);
        }finally{
            // Reads whatever is published at this point, which may be a generator published
            // earlier if the steps above threw.
            SequenceNumberGenerator generator = Environment.getPublished(SequenceNumberGenerator.class);
            if (generator instanceof DistributedSequenceNumberGenerator &&
                    MiscUtil.isTrue(System.getProperty(DistributedSequenceNumberGenerator.class.getName().concat(".migrate")))){
                ((DistributedSequenceNumberGenerator)generator).migrate();
            }
        }
    }

    private void publish(SequenceNumberGenerator object) throws Exception{
        Environment.publish(SequenceNumberGenerator.class, object);
    }

    /**
     * A false result tells the caller to fall back, because nothing was published.
     */
    public boolean publish(SequenceNumberGeneratorFactory factory) throws Exception{
        SequenceNumberGenerator object = factory.getSequenceNumberGenerator();
        if (null == object){
            return false;
        }
        publish(object);
        return true;
    }

    private SequenceNumberGeneratorFactory SequenceNumberGeneratorFactory() throws Exception{
        String className = System.getProperty(SequenceNumberGeneratorFactory.class.getName()+".className");
        return !TextUtil.isBlank(className)?(SequenceNumberGeneratorFactory) Class.forName(className).newInstance():
                null;
    }

    private SequenceNumberGenerator getDefault() throws Exception{
        return new StandardSequenceNumberGenerator();
    }
}
