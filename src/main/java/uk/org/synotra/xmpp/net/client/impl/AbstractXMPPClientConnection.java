/*
 * Turns stanzas into XML text using the owning server's marshaller, then hands that text to the
 * subclass's send(String) to be written out. Any JAXB failure during marshalling is wrapped in a
 * MessageException, so callers only see the messaging exception.
 */
package uk.org.synotra.xmpp.net.client.impl;

import jabber.client.ObjectFactory;

import javax.annotation.concurrent.ThreadSafe;
import javax.xml.bind.JAXBException;

import uk.org.synotra.util.messaging.MessageException;
import uk.org.synotra.xmpp.core.AbstractXMPPComponent;
import uk.org.synotra.xmpp.message.Stanza;
import uk.org.synotra.xmpp.net.client.XMPPClientConnection;

/**
 * Base {@link XMPPClientConnection} implementation
 */
@ThreadSafe
public abstract class AbstractXMPPClientConnection
        extends AbstractXMPPComponent
        implements XMPPClientConnection
{

    protected final ObjectFactory factory;

    public AbstractXMPPClientConnection()
    {
        this.factory = new ObjectFactory();
    }

    /**
     * Sends a message to the destination
     * <p>
     * @param message The message to send
     *
     * @throws MessageException if there was a marshalling error.
     */
    @Override
    public final <M extends Stanza> void send( M message )
            throws MessageException
    {
        try
        {
            // marshall returns a String, so this call resolves to the abstract send(String) and
            // does not recurse into this method.
            send( marshall( message ) );
        }
        catch( JAXBException ex )
        {
            throw new MessageException( ex );
        }
    }

    protected <M extends Stanza> String marshall( M message )
            throws MessageException,
                   JAXBException
    {
        // Marshalling is delegated to the server this component belongs to; subclasses may
        // override marshall to produce the XML differently.
        return getServer().marshallXml( message );
    }

    protected abstract void send( String xml );

}
