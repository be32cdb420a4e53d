/*
 * Checks the four XMPP component classes through a CoreRouter. For each one, assertAnswers
 * registers a sender component that records every message it consumes together with the component
 * under test at capulet.lit, sends an iq get carrying a ping, and expects exactly one reply: of
 * the same stanza class, type result, with the id echoed, the addresses swapped and a new Ping
 * payload. A separate test checks equality and hash codes across a component, a BasicRouter and a
 * CoreRouter.
 */
package uk.org.synotra.xmpp.server.xmpp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import org.junit.Assert;
import org.junit.Test;

import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.JIDResource;
import uk.org.synotra.xmpp.jaxb.AbstractStanza;
import uk.org.synotra.xmpp.server.BasicComponent;
import uk.org.synotra.xmpp.server.BasicRouter;
import uk.org.synotra.xmpp.server.CoreRouter;
import uk.org.synotra.xmpp.server.RoutableMessage;

import xmpp.ping.Ping;

/**
 * An iq get routed through a CoreRouter to each XMPP*Component comes back as an empty result.
 */
public class XMPPComponentsTest
{

    private static void assertAnswers( Function<JIDResource, BasicComponent> component,
                                       Supplier<AbstractStanza> iq )
            throws Exception
    {
        List<AbstractStanza> received = new ArrayList<>();
        JIDResource senderJid = new JIDResource( "romeo", "montague.lit", "orchard" );
        CoreRouter router = new CoreRouter();
        // Stands in for romeo; every message routed to it is recorded as a reply.
        router.addComponent( new BasicComponent( senderJid )
        {
            @Override
            public <M> void consume( RoutableMessage<M> message )
            {
                received.add( ( AbstractStanza ) message.getMessage() );
            }
        } );
        // The factory gets the domain JID capulet.lit, so the request below is addressed to it.
        router.addComponent( component.apply( new JIDResource( null, "capulet.lit" ) ) );

        AbstractStanza request = iq.get();
        request.setFrom( senderJid );
        request.setTo( new JID( null, "capulet.lit" ) );
        request.setId( "i1" );
        request.setType( "get" );
        request.setAny( new Ping() );
        // Routed by the request's own from and to.
        router.consume( new RoutableMessage<>( request.getFrom(), request.getTo(), request ) );

        Assert.assertEquals( 1, received.size() );
        AbstractStanza response = received.get( 0 );
        Assert.assertSame( request.getClass(), response.getClass() );
        Assert.assertEquals( "result", response.getType() );
        Assert.assertEquals( "i1", response.getId() );
        Assert.assertEquals( request.getTo(), response.getFrom() );
        Assert.assertEquals( senderJid, response.getTo() );
        Assert.assertTrue( response.getAny() instanceof Ping );
        // The reply carries its own Ping instance, not the request's payload.
        Assert.assertNotSame( request.getAny(), response.getAny() );
    }

    @Test
    public void getIsAnsweredWithEmptyResult()
            throws Exception
    {
        // Each component is paired with the Iq class of its own namespace: client, server,
        // component accept and component connect.
        assertAnswers( XMPPClientComponent::new, jabber.client.Iq::new );
        assertAnswers( XMPPServerComponent::new, jabber.server.Iq::new );
        assertAnswers( XMPPComponentAcceptComponent::new, jabber.component.accept.Iq::new );
        assertAnswers( XMPPComponentConnectComponent::new, jabber.component.connect.Iq::new );
    }

    @Test
    public void equalsAndHashCode()
    {
        BasicComponent component = new XMPPClientComponent( new JIDResource( "a", "d.lit", "s" ) );
        BasicRouter router = new BasicRouter( new JIDResource( "a", "d.lit", "r" ) );
        CoreRouter core = new CoreRouter();
        Assert.assertEquals( component, component );
        // A component and a router whose JIDs differ only in resource compare equal and hash alike
        // here.
        Assert.assertEquals( component, router );
        Assert.assertEquals( component.hashCode(), router.hashCode() );
        Assert.assertNotEquals( core, router );
        Assert.assertTrue( new HashSet<>( List.of( component, core ) ).contains( core ) );
    }
}
