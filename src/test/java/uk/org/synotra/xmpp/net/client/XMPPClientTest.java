/*
 * Tests the XMPP client against a live server reached through the connection constants of the base
 * test. Each client is built with an unknown-JID logic that records every iq it is given and, once
 * forwardTo is set, passes the iq on to that local server. The tests ping the user's own JID and
 * the domain, relay a ping through a client connection registered on a local router, and check
 * that a wrong password fails login. Replies arrive on another thread, so the await helper polls
 * the shared lists.
 */
package uk.org.synotra.xmpp.net.client;

import java.io.UncheckedIOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Assert;
import org.junit.Test;

import uk.org.synotra.util.messaging.MessageException;
import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.XMPPServer;
import uk.org.synotra.xmpp.builder.XMPPServerBuilder;
import uk.org.synotra.xmpp.builder.debug.CaptureXMPPComponentBuilder;
import uk.org.synotra.xmpp.builder.router.DefaultableXMPPRouterBuilder;
import uk.org.synotra.xmpp.discovery.DiscoverableXMPPProtocolLogic;
import uk.org.synotra.xmpp.logic.XMPPLogic;
import uk.org.synotra.xmpp.message.Iq;
import uk.org.synotra.xmpp.net.client.builder.XMPPClientBuilder;
import uk.org.synotra.xmpp.net.client.builder.XMPPClientConnectionBuilder;
import uk.org.synotra.xmpp.socket.AbstractConnectTest;

import xmpp.ping.PingBuilder;

/**
 * The client against the Prosody that stubs/prosody/start runs on this machine.
 */
public class XMPPClientTest
        extends AbstractConnectTest
{

    /**
     * Copy-on-write, so the client's thread can add iqs while await iterates without a
     * ConcurrentModificationException.
     */
    private final List<Iq<?, ?>> unknownJid = new CopyOnWriteArrayList<>();

    /**
     * Read at the moment each iq is processed, so it may be set after the client is built.
     */
    private XMPPServer<?> forwardTo;

    private XMPPClientBuilder clientBuilder( String password )
    {
        return new XMPPClientBuilder().setJid( USER_JID ).setPassword( password ).setUnknownJidLogicBuilder( () -> new DiscoverableXMPPProtocolLogic()
        {
            @Override
            public Class<?> getProtocol()
            {
                // Object.class as the protocol, so this logic is not tied to any one payload type.
                return Object.class;
            }

            @Override
            public <T> XMPPLogic process( XMPPServer<T> server, Void component, Void userData, Iq<?, ?> iq )
                    throws MessageException
            {
                unknownJid.add( iq );
                if( forwardTo != null ) {
                    forwardTo.send( iq );
                }
                // Returns null after recording and forwarding the iq.
                return null;
            }
        } );
    }

    private static Iq<?, ?> ping( String id, JID to )
    {
        return new jabber.client.IqBuilder().setFrom( USER_JID ).setTo( to ).setId( id ).setType( "get" ).setContent( new PingBuilder() ).build();
    }

    private static Iq<?, ?> await( List<Iq<?, ?>> iqs, String id )
            throws InterruptedException
    {
        // Polls up to 100 times, 100 ms apart, so about 10 seconds before it fails.
        for( int i = 0; i < 100; i++ ) {
            for( Iq<?, ?> iq : iqs ) {
                if( id.equals( iq.getId() ) ) {
                    return iq;
                }
            }
            Thread.sleep( 100 );
        }
        throw new AssertionError( "No iq " + id );
    }

    @Test
    public void pingsServer()
            throws Exception
    {
        XMPPClient client = clientBuilder( USER_PASSWORD ).build();
        // A ping to the user's own JID goes straight to the unknown-JID logic, so it is recorded
        // before send returns.
        client.send( ping( "own", USER_JID ) );
        Assert.assertEquals( 1, unknownJid.size() );

        client.send( ping( "p1", new JID( null, USER_DOMAIN ) ) );
        // The domain's reply comes back through the unknown-JID logic, addressed to the user.
        Iq<?, ?> reply = await( unknownJid, "p1" );
        Assert.assertEquals( "result", reply.getType() );
        Assert.assertEquals( USER_JID, reply.getTo() );
    }

    @Test
    public void connectionComponentRelays()
            throws Exception
    {
        CaptureXMPPComponentBuilder<?, ?> user = new CaptureXMPPComponentBuilder().setJIDBuilder( USER_JID.cloneBuilder() );
        // The connection sits at the domain JID, and its client's unknown-JID logic forwards
        // replies into this same server, which routes them to the capture at USER_JID.
        forwardTo = new XMPPServerBuilder().setRouterBuilder( new DefaultableXMPPRouterBuilder.JID()
                .add( new XMPPClientConnectionBuilder().setClientBuilder( clientBuilder( USER_PASSWORD ) ).setJid( new JID( null, USER_DOMAIN ) ) )
                .add( user ) ).build();
        // Routed to the connection and sent over the network; the reply reaches the capture only
        // through the forwarding above.
        forwardTo.send( ping( "p2", new JID( null, USER_DOMAIN ) ) );
        Assert.assertEquals( "result", await( user.getLastBuild().getIqs(), "p2" ).getType() );
    }

    @Test
    public void wrongPasswordFails()
    {
        try {
            // build() connects and logs in, so a rejected password surfaces here as an exception.
            clientBuilder( "wrong" ).build();
            Assert.fail( "logged in with a wrong password" );
        }
        catch( UncheckedIOException ex ) {
            Assert.assertEquals( "SASL failure: not-authorized", ex.getMessage() );
        }
    }
}
