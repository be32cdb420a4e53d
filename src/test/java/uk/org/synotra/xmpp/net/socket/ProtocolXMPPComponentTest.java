/*
 * Builds a protocol stack whose upper layer is JAXB and whose lower layer is a local entry that
 * records the nodes passed down to it and can inject a fixed presence on demand. The stack gets
 * the server builder, is registered through a protocol component at gateway.lit, and a capture for
 * romeo sits on the same router. The test sends a presence to gateway.lit and checks that it
 * reaches the bottom as a DOM element in jabber:client, then injects a presence from below and
 * checks that the server delivers it to romeo.
 */
package uk.org.synotra.xmpp.net.socket;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import jabber.client.Presence;

import org.junit.Assert;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.XMPPServer;
import uk.org.synotra.xmpp.builder.XMPPServerBuilder;
import uk.org.synotra.xmpp.builder.debug.CaptureXMPPComponentBuilder;
import uk.org.synotra.xmpp.builder.router.DefaultableXMPPRouterBuilder;
import uk.org.synotra.xmpp.net.socket.builder.JaxbProtocolBuilder;
import uk.org.synotra.xmpp.net.socket.builder.ProtocolXMPPComponentBuilder;
import uk.org.synotra.xmpp.net.socket.builder.XMPPProtocolStackBuilder;
import uk.org.synotra.xmpp.net.socket.builder.impl.AbstractProtocolBuilder;
import uk.org.synotra.xmpp.net.socket.builder.impl.AbstractProtocolEntry;

/**
 * A stanza routed to a ProtocolXMPPComponent goes down its stack as a DOM node; a node coming up
 * is routed by the server.
 */
public class ProtocolXMPPComponentTest
{

    /**
     * Every node that reaches the bottom of the stack, in order.
     */
    private final List<Node> sent = new ArrayList<>();

    private final AbstractProtocolEntry<Void, Node> bottom = new AbstractProtocolEntry<Void, Node>()
    {
        @Override
        public void receiveFromUpstream( Node data )
        {
            sent.add( data );
        }

        @Override
        public void receiveFromDownstream( Void data )
                throws Exception
        {
            // Ignores its argument and parses a fixed presence; the parser is namespace-aware, so
            // the root element carries jabber:client as its namespace when it is sent up.
            sendUpstream( DocumentBuilderFactory.newDefaultNSInstance().newDocumentBuilder().parse( new InputSource( new StringReader(
                    "<presence xmlns='jabber:client' from='a@gateway.lit' to='romeo@montague.lit/orchard'/>" ) ) ).getDocumentElement() );
        }
    };

    @Test
    public void stanzasCrossTheStack()
            throws Exception
    {
        XMPPServerBuilder<Void> serverBuilder = new XMPPServerBuilder<>();
        XMPPProtocolStackBuilder<Void> stack = new XMPPProtocolStackBuilder<Void>()
                .setJidBuilder( new JID( null, "gateway.lit" ).cloneBuilder() )
                .setServerBuilder( serverBuilder );
        // JAXB on top, the recording entry below it; the builder always returns the same bottom
        // instance, so the test can drive it directly.
        stack.add( new JaxbProtocolBuilder() ).add( ( AbstractProtocolBuilder ) new AbstractProtocolBuilder()
        {
            @Override
            protected AbstractProtocolEntry createInstance()
            {
                return bottom;
            }
        } );
        CaptureXMPPComponentBuilder<?, ?> romeo = new CaptureXMPPComponentBuilder()
                .setJIDBuilder( new JID( "romeo", "montague.lit", "orchard" ).cloneBuilder() );
        // The server is built from the same builder the stack holds, so nodes coming up the stack
        // are routed by this server.
        XMPPServer<Void> server = serverBuilder.setRouterBuilder( new DefaultableXMPPRouterBuilder.JID()
                .add( new ProtocolXMPPComponentBuilder<Void>().setProtocolStackBuilder( stack ) )
                .add( romeo ) ).build();

        Presence out = new Presence();
        out.setFrom( new JID( "romeo", "montague.lit", "orchard" ) );
        out.setTo( new JID( "a", "gateway.lit" ) );
        server.send( out );
        // Exactly one node, the marshalled presence, reached the bottom.
        Assert.assertEquals( 1, sent.size() );
        Element element = ( Element ) sent.get( 0 );
        Assert.assertEquals( "jabber:client", element.getNamespaceURI() );
        Assert.assertEquals( "a@gateway.lit", element.getAttribute( "to" ) );

        bottom.receiveFromDownstream( null );
        Assert.assertEquals( new JID( "a", "gateway.lit" ), romeo.getLastBuild().getPresences().get( 0 ).getFrom() );
    }
}
