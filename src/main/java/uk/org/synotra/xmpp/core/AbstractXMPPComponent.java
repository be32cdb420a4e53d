package uk.org.synotra.xmpp.core;

import javax.xml.bind.JAXBException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import uk.org.synotra.util.messaging.Message;
import uk.org.synotra.util.messaging.MessageException;
import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.JIDResource;
import uk.org.synotra.xmpp.XMPPComponent;
import uk.org.synotra.xmpp.XMPPException;
import uk.org.synotra.xmpp.XMPPServer;
import uk.org.synotra.xmpp.message.Stanza;
import uk.org.synotra.xmpp.server.BasicComponent;
import uk.org.synotra.xmpp.server.RoutableMessage;

/**
 * Base of the components of an {@link XMPPServer}: each routed stanza reaches
 * {@link #consume(Message)}.
 */
public abstract class AbstractXMPPComponent
        extends BasicComponent
        implements XMPPComponent
{

    private XMPPServer<?> server;

    public AbstractXMPPComponent()
    {
        this(null);
    }

    public AbstractXMPPComponent(JID key)
    {
        super(key == null ? null : new JIDResource(key));
    }

    /**
     * Handles one stanza routed to this component.
     *
     * @param message the stanza
     * @throws MessageException if it cannot be handled
     */
    public abstract void consume(Message<JID> message)
            throws MessageException;

    @Override
    @SuppressWarnings("unchecked")
    public <M> void consume(RoutableMessage<M> message)
            throws XMPPException
    {
        try {
            consume((Message<JID>) message.getMessage());
        }
        catch( MessageException ex ) {
            throw new XMPPException(ex.getMessage(), ex);
        }
    }

    /**
     * The server this component was built into.
     */
    public XMPPServer getServer()
    {
        return server;
    }

    public void setServer(XMPPServer<?> server)
    {
        this.server = server;
    }

    public Logger getLog()
    {
        return LogManager.getFormatterLogger(getClass());
    }

    /**
     * Logs the stanza as XML at debug level; it is marshalled only when debug is enabled.
     */
    protected void logStanza(Stanza stanza)
    {
        if( !getLog().isDebugEnabled() ) {
            return;
        }
        try {
            getLog().debug("%s got %s", getJID(), server.marshallXml(stanza));
        }
        catch( JAXBException ex ) {
            getLog().debug("%s got %s, not marshalled: %s", getJID(), stanza, ex);
        }
    }

}
