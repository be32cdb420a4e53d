/*
 * Routes presences through a server built with each DefaultableXMPPRouterBuilder variant and
 * counts what each capturing component received. The server builder builds the router and its
 * components, and their last builds are read back afterwards, so the counts are only meaningful
 * once server() has run.
 */
package uk.org.synotra.xmpp.builder.router;

import jabber.client.Presence;

import org.junit.Assert;
import org.junit.Test;

import uk.org.synotra.util.messaging.MessageException;
import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.XMPPServer;
import uk.org.synotra.xmpp.builder.XMPPServerBuilder;
import uk.org.synotra.xmpp.builder.debug.CaptureXMPPComponentBuilder;

public class RouterTest
{

    private final CaptureXMPPComponentBuilder<?, ?> domain = new CaptureXMPPComponentBuilder().setJIDBuilder( new JID( null, "a.lit" ).cloneBuilder() );
    private final CaptureXMPPComponentBuilder<?, ?> node = new CaptureXMPPComponentBuilder().setJIDBuilder( new JID( "n", "a.lit" ).cloneBuilder() );
    private final CaptureXMPPComponentBuilder<?, ?> fallback = new CaptureXMPPComponentBuilder().setJIDBuilder( new JID( null, "default.lit" ).cloneBuilder() );

    private static XMPPServer<?> server( DefaultableXMPPRouterBuilder router )
    {
        return new XMPPServerBuilder().setRouterBuilder( router ).build();
    }

    private static void send( XMPPServer<?> server, JID to )
            throws MessageException
    {
        Presence presence = new Presence();
        presence.setTo( to );
        server.send( presence );
    }

    private static int received( CaptureXMPPComponentBuilder<?, ?> builder )
    {
        // This is the component the server built last from this builder; the size of its presence
        // list is the number of deliveries.
        return builder.getLastBuild().getPresences().size();
    }

    @Test
    public void jidRouterPicksMostSpecific()
            throws Exception
    {
        XMPPServer<?> server = server( new DefaultableXMPPRouterBuilder.JID().add( domain ).add( node ).setDefaultBuilder( fallback ) );
        send( server, new JID( "n", "a.lit", "r" ) );
        // A.LIT matches a.lit, so the domain comparison ignores case, and node m has no component
        // of its own.
        send( server, new JID( "m", "A.LIT" ) );
        // b.lit matches nothing, so this presence goes to the default component.
        send( server, new JID( "n", "b.lit" ) );
        Assert.assertEquals( 1, received( node ) );
        Assert.assertEquals( 1, received( domain ) );
        Assert.assertEquals( 1, received( fallback ) );
    }

    @Test
    public void domainRouterIgnoresNode()
            throws Exception
    {
        XMPPServer<?> server = server( new DefaultableXMPPRouterBuilder.Domain().add( node ).setDefaultBuilder( fallback ) );
        send( server, new JID( "other", "a.lit" ) );
        send( server, new JID( "n", "b.lit" ) );
        Assert.assertEquals( 1, received( node ) );
        Assert.assertEquals( 1, received( fallback ) );
    }

    @Test
    public void noRoute()
    {
        // With no default builder, a JID that matches nothing makes send fail with the router's
        // 'No route to' message, which prints the address as node@domain.
        XMPPServer<?> server = server( new DefaultableXMPPRouterBuilder.JID().add( node ) );
        try {
            send( server, new JID( "m", "a.lit" ) );
            Assert.fail( "routed without a route" );
        }
        catch( MessageException ex ) {
            Assert.assertEquals( "No route to m@a.lit", ex.getMessage() );
        }
    }
}
