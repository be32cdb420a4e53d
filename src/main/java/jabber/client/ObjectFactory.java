/*
 * Gives JAXB, through its XmlRegistry, one factory method for each of the five jabber:client
 * classes it may create; each returns a new empty object.
 */
package jabber.client;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registers the jabber:client classes with JAXB.
 */
@XmlRegistry
public class ObjectFactory
{

    public Iq createIq()
    {
        return new Iq();
    }

    public Presence createPresence()
    {
        return new Presence();
    }

    public Message createMessage()
    {
        return new Message();
    }

    public Status createStatus()
    {
        return new Status();
    }

    public Error createError()
    {
        return new Error();
    }
}
