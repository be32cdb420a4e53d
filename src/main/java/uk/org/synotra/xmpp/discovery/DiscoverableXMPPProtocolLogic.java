package uk.org.synotra.xmpp.discovery;

import jabber.client.Error;

import uk.org.synotra.util.messaging.MessageException;
import uk.org.synotra.xmpp.XMPPServer;
import uk.org.synotra.xmpp.logic.XMPPLogic;
import uk.org.synotra.xmpp.message.ErrorCondition;
import uk.org.synotra.xmpp.message.Iq;
import uk.org.synotra.xmpp.message.Message;
import uk.org.synotra.xmpp.message.Presence;
import uk.org.synotra.xmpp.message.Stanza;

/**
 * The logic of one protocol, named by the class of its payload, which service discovery lists as a
 * feature. By default an iq get or set is answered with error feature-not-implemented; results,
 * errors and other stanzas are ignored.
 */
public abstract class DiscoverableXMPPProtocolLogic
        implements XMPPLogic<Void, Void>
{

    /**
     * The class of the payload this logic handles.
     */
    public abstract Class<?> getProtocol();

    @Override
    public <T> XMPPLogic process(XMPPServer<T> server, Void component, Void userData, Iq<?, ?> iq)
            throws MessageException
    {
        if( "get".equals(iq.getType()) || "set".equals(iq.getType()) ) {
            server.send(iq.respondTo().setType("error").setContent(new Error("cancel", ErrorCondition.FEATURE_NOT_IMPLEMENTED)));
        }
        return null;
    }

    @Override
    public <T> XMPPLogic process(XMPPServer<T> server, Void component, Void userData, Message message)
    {
        return null;
    }

    @Override
    public <T> XMPPLogic process(XMPPServer<T> server, Void component, Void userData, Presence<?, ?> presence)
    {
        return null;
    }

    @Override
    public <T> XMPPLogic process(XMPPServer<T> server, Void component, Void userData, Stanza stanza)
    {
        return null;
    }

}
