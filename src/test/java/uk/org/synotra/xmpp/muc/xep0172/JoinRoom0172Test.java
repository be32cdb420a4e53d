/*
 * Builds on the creation test: user1 first creates the room, then firstwitch enters through the
 * same nickname-bearing presence. The test checks that the join succeeds and that the nickname
 * comes back. The room must then hold two occupants, and firstwitch's component must see both its
 * own presence and user1's.
 */
package uk.org.synotra.xmpp.muc.xep0172;

import org.junit.Assert;
import org.junit.Test;

import uk.org.synotra.xmpp.message.ErrorCondition;
import uk.org.synotra.xmpp.message.Presence;

public class JoinRoom0172Test
    extends CreateRoom0172Test
{
    /**
     * Test that a user can join an existing room
     */
    @Test
    public void joinRoom()
            throws Exception
    {
        getLog().info( "Going to get %s to join %s once %s has created it.\n", firstwitchJid, roomJID, user1Jid );
        // Runs the whole creation test first, so the room already exists with user1 as its only
        // occupant.
        createRoom();

        getLog().info( "Joining room with %s\n", firstwitchJid );
        createRoom( firstwitchJid, firstwitchJidInRoom );
        sleep( 500L );

        Presence response = getResponse( firstwitchComponent );

        Assert.assertSame( "Cannot join testroom, error response", ErrorCondition.OK, ErrorCondition.valueOf( response ) );
        assertNickname( response );

        assertRoomSize( "testroom", 2 );

        // Two presences are expected, one for firstwitch itself and one for user1, who was already
        // in the room.
        Assert.assertEquals( "Incorrect number of members in room", 2, firstwitchComponent.getPresences().size() );

        assertUserInRoom( roomJID, firstwitchComponent, firstwitchJidInRoom );
        assertUserInRoom( roomJID, firstwitchComponent, user1JidInRoom );

        getLog().info( "%s is now a member of %s\n", firstwitchJid, roomJID );
    }
}
