/*
 * Wires one logic component at capulet.lit, carrying disco#info, ping and version logic, into a
 * JID router beside a capture component for juliet, then drives it with iqs sent from the capture.
 * The ask helper clears the capture, sends one iq and returns the first iq the capture holds, or
 * null when nothing came back. The tests check which features disco#info lists, and which requests
 * get an error reply or no reply at all.
 */
package uk.org.synotra.xmpp.logic;

import java.util.ArrayList;
import java.util.List;

import jabber.client.Error;

import org.jabber.protocol.disco_info.Feature;
import org.jabber.protocol.disco_info.Query;
import org.jabber.protocol.disco_info.QueryBuilder;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.XMPPServer;
import uk.org.synotra.xmpp.builder.XMPPServerBuilder;
import uk.org.synotra.xmpp.builder.debug.CaptureXMPPComponentBuilder;
import uk.org.synotra.xmpp.builder.logic.XMPPLogicComponentBuilder;
import uk.org.synotra.xmpp.builder.logic.XMPPProtocolLogicSetBuilder;
import uk.org.synotra.xmpp.builder.router.DefaultableXMPPRouterBuilder;
import uk.org.synotra.xmpp.debug.CaptureXMPPComponent;
import uk.org.synotra.xmpp.discovery.DiscoInfoXMPPLogic;
import uk.org.synotra.xmpp.iq.version.VersionXMPPLogicBuilder;
import uk.org.synotra.xmpp.message.ErrorCondition;
import uk.org.synotra.xmpp.message.Iq;
import uk.org.synotra.xmpp.ping.server.PingXMPPLogic;

import xmpp.ping.PingBuilder;

/**
 * A logic component with disco#info, ping and version, asked by a capture component.
 */
public class ProtocolLogicSetTest
{

    private final JID serviceJid = new JID( null, "capulet.lit" );
    private final JID userJid = new JID( "juliet", "capulet.lit", "balcony" );
    private XMPPServer<?> server;
    private CaptureXMPPComponent user;

    @Before
    public void setUp()
    {
        // The builder is kept so that the component it built can be fetched once the server is
        // built.
        CaptureXMPPComponentBuilder<?, ?> userBuilder = new CaptureXMPPComponentBuilder().setJIDBuilder( userJid.cloneBuilder() );
        server = new XMPPServerBuilder().setRouterBuilder( new DefaultableXMPPRouterBuilder.JID()
                .add( new XMPPLogicComponentBuilder()
                        .setXMPPLogicBuilder( new XMPPProtocolLogicSetBuilder()
                                .add( DiscoInfoXMPPLogic.getBuilder() )
                                .add( PingXMPPLogic.getBuilder() )
                                .add( new VersionXMPPLogicBuilder().setName( "n" ).setVersion( "1" ) ) )
                        .setJid( serviceJid ) )
                .add( userBuilder ) ).build();
        // Read after build() has run, since the capture component exists only once the server
        // builder has built it.
        user = userBuilder.getLastBuild();
    }

    /**
     * Every call uses the same id, q1, so the reply can only be matched by clearing the capture
     * first.
     */
    private Iq<?, ?> ask( String type, Object content )
            throws Exception
    {
        // Without this, get(0) would return the reply to an earlier ask in the same test.
        user.clear();
        server.send( server.createIqBuilder().setFrom( userJid ).setTo( serviceJid ).setId( "q1" ).setType( type ).setContent( content ) );
        // Reads the capture straight after send, so a reply counts only if it has arrived by the
        // time send returns.
        return user.getIqs().isEmpty() ? null : user.getIqs().get( 0 );
    }

    @Test
    public void discoInfoListsEveryProtocol()
            throws Exception
    {
        // An empty disco#info query; the reply's first content child is the Query that lists the
        // features.
        Iq<?, ?> reply = ask( "get", new QueryBuilder() );
        Assert.assertEquals( "result", reply.getType() );
        Assert.assertEquals( serviceJid, reply.getFrom() );
        List<String> vars = new ArrayList<>();
        for( Feature feature: ( ( Query ) reply.getContent().get( 0 ) ).getFeature() ) {
            vars.add( feature.getVar() );
        }
        // A List comparison, so the order must match too: the features come in the order the three
        // logics were added to the set builder.
        Assert.assertEquals( List.of( "http://jabber.org/protocol/disco#info", "urn:xmpp:ping", "jabber:iq:version" ), vars );
    }

    @Test
    public void errorPaths()
            throws Exception
    {
        // Ping logic exists but handles only get, so a set is refused with feature-not-implemented
        // and the request id is echoed.
        Iq<?, ?> reply = ask( "set", new PingBuilder() );
        Assert.assertEquals( "error", reply.getType() );
        Assert.assertEquals( "q1", reply.getId() );
        Assert.assertSame( ErrorCondition.FEATURE_NOT_IMPLEMENTED, ErrorCondition.valueOf( reply ) );

        // Content that no logic claims, and no content at all, both get service-unavailable.
        Assert.assertSame( ErrorCondition.SERVICE_UNAVAILABLE, ErrorCondition.valueOf( ask( "get", new Error() ) ) );
        Assert.assertSame( ErrorCondition.SERVICE_UNAVAILABLE, ErrorCondition.valueOf( ask( "get", null ) ) );

        // A result or error iq is never answered, whatever its payload, so ask returns null for
        // each of these.
        Assert.assertNull( ask( "result", new PingBuilder() ) );
        Assert.assertNull( ask( "error", new PingBuilder() ) );
        Assert.assertNull( ask( "result", new Error() ) );
        Assert.assertNull( ask( "result", new QueryBuilder() ) );
    }
}
