package org.jabber.protocol.nick;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registers the nick classes with JAXB.
 */
@XmlRegistry
public class ObjectFactory
{

    public Nick createNick()
    {
        return new Nick();
    }

}
