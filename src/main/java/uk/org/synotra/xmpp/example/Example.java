/*
 * Wires a server whose JID router holds four components: a logic component for disco#info, ping
 * and version at the service domain, a multi-user chat component at the conference domain, and
 * capture components for Romeo and Juliet. Each request goes out as if from Romeo, and the newest
 * stanza his capture component holds is printed as XML. The output therefore depends on each reply
 * arriving before send returns.
 */
package uk.org.synotra.xmpp.example;

import java.util.List;

import jabber.client.PresenceBuilder;

import org.jabber.protocol.muc.X;

import uk.org.synotra.util.builder.Builder;
import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.JIDBuilder;
import uk.org.synotra.xmpp.XMPPServer;
import uk.org.synotra.xmpp.builder.XMPPServerBuilder;
import uk.org.synotra.xmpp.builder.debug.CaptureXMPPComponentBuilder;
import uk.org.synotra.xmpp.builder.logic.XMPPLogicComponentBuilder;
import uk.org.synotra.xmpp.builder.logic.XMPPProtocolLogicSetBuilder;
import uk.org.synotra.xmpp.builder.router.DefaultableXMPPRouterBuilder;
import uk.org.synotra.xmpp.debug.CaptureXMPPComponent;
import uk.org.synotra.xmpp.discovery.DiscoInfoXMPPLogic;
import uk.org.synotra.xmpp.iq.version.VersionXMPPLogicBuilder;
import uk.org.synotra.xmpp.message.Iq;
import uk.org.synotra.xmpp.message.Stanza;
import uk.org.synotra.xmpp.muc.builder.MucComponentBuilder;
import uk.org.synotra.xmpp.muc.builder.MucServiceBuilder;
import uk.org.synotra.xmpp.ping.server.PingXMPPLogic;

import xmpp.ping.PingBuilder;

/**
 * Builds a server with a logic component (disco#info, ping, version), a multi-user chat service and
 * two users, sends requests and prints each reply as XML.
 */
public class Example
{

    /**
     * A domain-only JID with no node, the address of the logic component.
     */
    private static final JID SERVICE = new JID( null, "capulet.lit" );
    private static final JID ROOM = new JID( "balcony", "conference.capulet.lit" );
    private static final JID ROMEO = new JID( "romeo", "montague.lit", "orchard" );
    private static final JID JULIET = new JID( "juliet", "capulet.lit", "chamber" );

    /**
     * Shared by print, ask and join; main builds it before any of them runs.
     */
    private static XMPPServer<Void> server;

    private static void print( String title, Stanza reply )
            throws Exception
    {
        System.out.printf( "%s:%n%s%n%n", title, server.marshallXml( reply ) );
    }

    /**
     * Romeo asks; his capture component holds the reply.
     */
    private static void ask( String title, CaptureXMPPComponent romeo, JID to, Builder<?> query )
            throws Exception
    {
        // The title doubles as the iq id, so the reply carries the same id.
        server.send( server.createIqBuilder().setFrom( ROMEO ).setTo( to ).setId( title ).setType( "get" ).setContent( query ) );
        List<Iq<?, ?>> iqs = romeo.getIqs();
        // Takes the newest captured iq; with none captured, index -1 throws
        // IndexOutOfBoundsException.
        print( title, iqs.get( iqs.size() - 1 ) );
    }

    private static void join( JID user, String nick )
            throws Exception
    {
        server.send( new PresenceBuilder().setFrom( user ).setTo( new JID( ROOM ).setResource( nick ) ).add( new X() ) );
    }

    public static void main( String[] args )
            throws Exception
    {
        // One domain-only JID builder shared by the chat component and its service, so both sit at
        // conference.capulet.lit.
        JIDBuilder mucJid = new JIDBuilder().setDomain( ROOM.getDomain() );
        // The builders are kept so that getLastBuild can return the components after the server is
        // built.
        CaptureXMPPComponentBuilder<?, ?> romeoBuilder = new CaptureXMPPComponentBuilder()
                .setJIDBuilder( ROMEO.cloneBuilder() );
        CaptureXMPPComponentBuilder<?, ?> julietBuilder = new CaptureXMPPComponentBuilder()
                .setJIDBuilder( JULIET.cloneBuilder() );
        server = new XMPPServerBuilder<Void>().setRouterBuilder( new DefaultableXMPPRouterBuilder.JID()
                .add( new XMPPLogicComponentBuilder()
                        .setXMPPLogicBuilder( new XMPPProtocolLogicSetBuilder()
                                .add( DiscoInfoXMPPLogic.getBuilder() )
                                .add( PingXMPPLogic.getBuilder() )
                                .add( new VersionXMPPLogicBuilder().setName( "Example" ).setVersion( "1.0" ) ) )
                        .setJIDBuilder( SERVICE.cloneBuilder() ) )
                .add( new MucComponentBuilder().setJIDBuilder( mucJid ).setMucServiceBuilder( new MucServiceBuilder( mucJid ) ) )
                .add( romeoBuilder )
                .add( julietBuilder ) ).build();
        server.startService();
        CaptureXMPPComponent romeo = romeoBuilder.getLastBuild();
        CaptureXMPPComponent juliet = julietBuilder.getLastBuild();

        ask( "ping", romeo, SERVICE, new PingBuilder() );
        ask( "version", romeo, SERVICE, new jabber.iq.version.QueryBuilder() );
        ask( "disco#info", romeo, SERVICE, new org.jabber.protocol.disco_info.QueryBuilder() );
        // Romeo joins first and creates the room as owner and moderator; Juliet then joins as a
        // participant and gets Romeo's presence before the broadcast of her own.
        join( ROMEO, "Romeo" );
        join( JULIET, "Juliet" );
        print( "join", juliet.getPresences().get( juliet.getPresences().size() - 1 ) );
        // Asks the room, not the service, so MucComponent lists the room JIDs of the occupants.
        ask( "disco#items", romeo, ROOM, new org.jabber.protocol.disco_items.QueryBuilder() );
    }
}
