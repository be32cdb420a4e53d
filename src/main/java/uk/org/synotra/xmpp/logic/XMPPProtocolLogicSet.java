/*
 * Dispatches iqs by payload class across its members, trying them in the order given, and answers
 * unclaimed requests with service-unavailable. The constructor also hands the set to any
 * DiscoInfoXMPPLogic member, which calls getProtocols to list the features. Messages, presences
 * and other stanzas are dropped.
 */
package uk.org.synotra.xmpp.logic;

import java.util.ArrayList;
import java.util.List;

import jabber.client.Error;

import uk.org.synotra.util.messaging.MessageException;
import uk.org.synotra.xmpp.XMPPServer;
import uk.org.synotra.xmpp.discovery.DiscoInfoXMPPLogic;
import uk.org.synotra.xmpp.discovery.DiscoverableXMPPProtocolLogic;
import uk.org.synotra.xmpp.message.ErrorCondition;
import uk.org.synotra.xmpp.message.Iq;
import uk.org.synotra.xmpp.message.Message;
import uk.org.synotra.xmpp.message.Presence;
import uk.org.synotra.xmpp.message.Stanza;

/**
 * A set of protocol logics: an iq goes to the member whose protocol class its payload is. An iq get
 * or set that no member takes is answered with error service-unavailable; other stanzas are
 * ignored.
 */
public class XMPPProtocolLogicSet
        implements XMPPLogic<Void, Void>
{

    /**
     * Kept in insertion order; when two members claim the same payload class, the first one wins.
     */
    private final List<DiscoverableXMPPProtocolLogic> logics = new ArrayList<>();

    public XMPPProtocolLogicSet(List<XMPPLogic<Void, Void>> members)
    {
        for( XMPPLogic<Void, Void> member : members ) {
            // Each member must be a DiscoverableXMPPProtocolLogic; any other type throws
            // ClassCastException here.
            logics.add((DiscoverableXMPPProtocolLogic) member);
            if( member instanceof DiscoInfoXMPPLogic ) {
                ((DiscoInfoXMPPLogic) member).setLogicSet(this);
            }
        }
    }

    /**
     * The protocol class of each member, in the order they were added.
     */
    public List<Class<?>> getProtocols()
    {
        // A new list on each call, so callers cannot change the members through it.
        List<Class<?>> protocols = new ArrayList<>();
        for( DiscoverableXMPPProtocolLogic logic : logics ) {
            protocols.add(logic.getProtocol());
        }
        return protocols;
    }

    @Override
    public <T> XMPPLogic process(XMPPServer<T> server, Void component, Void userData, Iq<?, ?> iq)
            throws MessageException
    {
        // Only the first child counts. With no child the payload is null, isInstance is false for
        // every class, and the iq falls through to the error branch.
        Object payload = iq.getContent().isEmpty() ? null : iq.getContent().get(0);
        for( DiscoverableXMPPProtocolLogic logic : logics ) {
            // Example: a get whose child is a disco#info Query matches DiscoInfoXMPPLogic, whose
            // getProtocol returns that Query class.
            if( logic.getProtocol().isInstance(payload) ) {
                return logic.process(server, component, userData, iq);
            }
        }
        // Only requests are answered, so an unclaimed result or error gets no reply.
        if( "get".equals(iq.getType()) || "set".equals(iq.getType()) ) {
            server.send(iq.respondTo().setType("error").setContent(new Error("cancel", ErrorCondition.SERVICE_UNAVAILABLE)));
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
