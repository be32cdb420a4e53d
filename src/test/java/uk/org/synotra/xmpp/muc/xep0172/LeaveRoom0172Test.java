/*
 * Extends the join scenario: after firstwitch joins, it sends an unavailable presence to leave.
 * The presence may carry a custom status. The presences captured after the leave are then checked
 * for both users, and the room must drop back to one occupant.
 */
package uk.org.synotra.xmpp.muc.xep0172;

import javax.xml.bind.JAXBElement;

import org.junit.Assert;
import org.junit.Test;

import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.debug.CaptureXMPPComponent;
import uk.org.synotra.xmpp.message.Presence;
import uk.org.synotra.xmpp.message.Status;

public class LeaveRoom0172Test
    extends JoinRoom0172Test
{
    private static final String STATUS_TEXT = "gone where the goblins go";

    @Test
    public void leaveRoom()
            throws Exception
    {
        // A null status sends the unavailable presence with no status element.
        leaveRoom( null );
    }

    @Test
    public void leaveRoomCustomStatus()
        throws Exception
    {
        Status status = new jabber.client.Status();
        status.setValue( STATUS_TEXT );
        leaveRoom( status );
    }

    protected void leaveRoom( Status status )
            throws Exception
    {
        joinRoom();

        getLog().info( "\n\nGoing to get %s to leave %s .\n", firstwitchJid, roomJID );
        // Clearing both capture buffers drops the join traffic, so only presences caused by the
        // leave are checked below.
        user1Component.clear();
        firstwitchComponent.clear();

        Presence p = new jabber.client.Presence();
        p.setFrom( firstwitchJid );
        p.setTo( firstwitchJidInRoom );
        p.setType( "unavailable" );
        if( status != null )
            p.getContent().add( status );
        server.send( p );
        sleep( 500L );

        // user1 is checked as the remaining occupant and firstwitch as the leaving user, which is
        // why the last flag differs.
        assertPresences( user1Component, firstwitchJidInRoom, status, false );
        assertPresences( firstwitchComponent, firstwitchJidInRoom, status, true );

        assertRoomSize( "testroom", 1 );
    }

    /**
     * This is called for each element within the leaving user's presence message. We claim the element if it is our
     * custom nickname element.
     */
    @Override
    protected boolean claimedPresence( CaptureXMPPComponent component, JID jid, Status status, boolean isLeavingUser,
                                       Presence response, Object object )
    {
        // The nickname arrives as a JAXBElement wrapping a String and is recognised by its nick
        // namespace. Its value must be "tux", and true claims it; any other object returns false.
        if( object instanceof JAXBElement ) {
            JAXBElement<String> elem = (JAXBElement<String>) object;
            if( "http://jabber.org/protocol/nick".equals( elem.getName().getNamespaceURI() ) ) {
                Assert.assertEquals( "Returned nickname incorrect", PERSISTENT_NICKNAME, elem.getValue() );
                return true;
            }
        }
        return false;
    }
}
