/*
 * Adds helpers to the MUC base for tests on the room testroom. A room is joined, or created by its
 * first occupant, by sending presence with a MUC x child to the room JID whose resource is the
 * nickname. The assertions check the service's room map, keyed by room node and then by nickname,
 * together with the presences each capture component received. assertPresences lets a subclass
 * accept extra presence children by overriding claimedPresence.
 */
package uk.org.synotra.xmpp.muc;

import java.util.ArrayList;
import java.util.List;

import jabber.client.PresenceBuilder;

import org.jabber.protocol.muc_user.X;
import org.junit.Assert;

import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.debug.CaptureXMPPComponent;
import uk.org.synotra.xmpp.message.Presence;
import uk.org.synotra.xmpp.message.Status;

/**
 * Base of the tests on the room testroom.
 */
public abstract class BaseCreateRoomTest
        extends BaseMucTest
{

    protected final JID roomJID = new JID("testroom", MUC_DOMAIN);
    protected final JID user1JidInRoom = new JID("testroom", MUC_DOMAIN, "user1");
    protected final JID firstwitchJidInRoom = new JID("testroom", MUC_DOMAIN, "firstwitch");

    protected void createRoom(JID userJid, JID userJidInRoom)
            throws Exception
    {
        // The empty MUC x child marks this presence as a room join, not as ordinary presence.
        server.send(new PresenceBuilder().setFrom(userJid).setTo(userJidInRoom).add(new org.jabber.protocol.muc.X()));
    }

    protected void sleep(long millis)
            throws InterruptedException
    {
        Thread.sleep(millis);
    }

    /**
     * The last presence the user got.
     */
    protected Presence<?, ?> getResponse(CaptureXMPPComponent user)
    {
        // Throws IndexOutOfBoundsException when the user has not received any presence.
        return user.getPresences().get(user.getPresences().size() - 1);
    }

    protected void assertRoomSize(String room, int size)
    {
        // The room must already exist in roomSet; an unknown name gives a NullPointerException
        // here.
        Assert.assertEquals(size, roomSet.get(room).getOccupants().size());
    }

    protected void assertUserInRoom(JID room, CaptureXMPPComponent user, JID occupant)
    {
        Assert.assertTrue(roomSet.get(room.getNode()).getOccupants().containsKey(occupant.getResource()));
        Assert.assertTrue(user.getPresences().stream().anyMatch(p -> occupant.equals(p.getFrom())));
    }

    /**
     * Each presence the user got is unavailable, from the JID, with the status if given and the
     * muc#user x with status 110 for the leaving user only; claimedPresence claims any other child.
     */
    protected void assertPresences(CaptureXMPPComponent user, JID jid, Status status, boolean isLeavingUser)
    {
        Assert.assertFalse(user.getPresences().isEmpty());
        for( Presence<?, ?> response : user.getPresences() ) {
            Assert.assertEquals(jid, response.getFrom());
            Assert.assertEquals("unavailable", response.getType());
            // A copy, so that the removals below leave the received presence unchanged.
            List<Object> content = new ArrayList<>(response.getContent());
            if( status != null ) {
                // removeIf returns true only if something was removed, so this fails when the
                // expected status is missing.
                Assert.assertTrue(content.removeIf(o -> o instanceof Status && status.getValue().equals(((Status) o).getValue())));
            }
            // Needs at least one muc#user x whose code-110 flag matches isLeavingUser: a leaving
            // user must see 110 and everyone else must not.
            Assert.assertTrue(content.removeIf(o -> o instanceof X && isSelf(o) == isLeavingUser));
            for( Object o : content ) {
                Assert.assertTrue("Unclaimed " + o, claimedPresence(user, jid, status, isLeavingUser, response, o));
            }
        }
    }

    protected boolean claimedPresence(CaptureXMPPComponent user, JID jid, Status status, boolean isLeavingUser,
                                      Presence<?, ?> response, Object child)
    {
        // The default claims nothing, so any child not removed above fails assertPresences unless
        // a subclass accepts it.
        return false;
    }

    /**
     * Whether it is a muc#user x with status 110.
     */
    protected static boolean isSelf(Object child)
    {
        return child instanceof X && ((X) child).getStatus().stream().anyMatch(s -> s.getCode() == 110);
    }

}
