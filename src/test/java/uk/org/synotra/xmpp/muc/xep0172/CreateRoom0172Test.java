/*
 * Checks that a user creating a multi-user chat room with a persistent nickname gets that nickname
 * echoed back in the room's presence reply. The setup hook builds one nickname element holding
 * "tux". The overridden createRoom(JID, JID) attaches it to every room-entry presence this class
 * sends. The createRoom test sends that presence for user1 and waits before reading the reply. It
 * then checks for success, a one-occupant room and exactly one matching nickname element.
 */
package uk.org.synotra.xmpp.muc.xep0172;

import jabber.client.PresenceBuilder;

import org.jabber.protocol.muc.X;
import org.jabber.protocol.nick.Nick;
import org.jabber.protocol.nick.NickBuilder;
import org.junit.Assert;
import org.junit.Test;

import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.message.ErrorCondition;
import uk.org.synotra.xmpp.message.Presence;
import uk.org.synotra.xmpp.muc.BaseCreateRoomTest;

/**
 * Test XEP-0172 - User Nickname
 */
public class CreateRoom0172Test
    extends BaseCreateRoomTest
{
    static final String PERSISTENT_NICKNAME = "tux";

    NickBuilder persistentNickname;

    @Override
    protected void setUpPostMuc()
        throws Exception
    {
        // Base setup runs first, so the server and captured components exist before the nickname
        // builder is made.
        super.setUpPostMuc();

        persistentNickname = new NickBuilder().setValue( PERSISTENT_NICKNAME );
    }

    /**
     * Every entry presence sent through this override carries both the MUC X element and the
     * nickname element, so subclasses that join through it also send the nickname.
     */
    @Override
    protected void createRoom( JID userJid, JID userJidInRoom )
        throws Exception
    {
        server.send(
                new PresenceBuilder().setFrom( userJid ).setTo( userJidInRoom ).add( new X() ).
                add( persistentNickname )
        );
    }

    /**
     * Test that a room can be created
     */
    @Test
    public void createRoom()
            throws Exception
    {
        getLog().info( "Testing %s can create a room\n", user1Jid );
        createRoom( user1Jid, user1JidInRoom );
        // Gives the server half a second to deliver its reply before the captured presence is
        // read.
        sleep( 500L );

        Presence response = getResponse( user1Component );
        Assert.assertSame( "testroom is not accessible, error response", ErrorCondition.OK, ErrorCondition.valueOf( response ) );
        assertRoomSize( "testroom", 1 );
        assertUserInRoom( roomJID, user1Component, user1JidInRoom );

        Assert.assertEquals( "Incorrect number of members in room", 1, user1Component.getPresences().size() );
        assertNickname( response );
        getLog().info( "%s is now a member of %s\n", user1Jid, roomJID );
    }

    /**
     * Passes only if the reply holds exactly one Nick element whose value is "tux". A second match
     * fails on the duplicate check, and none fails after the loop.
     */
    protected void assertNickname( final Presence response )
    {
        boolean foundNick = false;
        for( Object o : response.getContent() ) {
            if( o instanceof Nick ) {
                Nick nick = (Nick) o;
                Assert.assertFalse( "Already found a nickname", foundNick );

                Assert.assertEquals( "Returned nickname incorrect", PERSISTENT_NICKNAME, nick.getValue() );
                foundNick = true;
            }
        }
        Assert.assertTrue( "No nickname returned", foundNick );
    }

}
