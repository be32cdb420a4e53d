/*
 * Tests the MUC service through user1's capture: disco#items on the service lists the rooms, disco
 * queries to a room that was never created fail, and code 110 marks only a user's own join
 * presence. Rooms are made directly on the service or by joining testroom, and each reply iq is
 * matched by its id.
 */
package uk.org.synotra.xmpp.muc;

import org.jabber.protocol.disco_items.Item;
import org.jabber.protocol.disco_items.Query;
import org.junit.Assert;
import org.junit.Test;

import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.debug.CaptureXMPPComponent;
import uk.org.synotra.xmpp.message.ErrorCondition;
import uk.org.synotra.xmpp.message.Presence;

/**
 * The service's disco#items, an unknown room, and status 110.
 */
public class MucServiceTest
        extends BaseCreateRoomTest
{

    @Test
    public void serviceItems()
            throws Exception
    {
        // darkcave, room1 and room2.
        addRooms(3);
        sendIq(user1Jid, mucJid, "items", new Query());
        Query result = getContent(getIqResponse("items"), Query.class);
        Assert.assertEquals(3, result.getItem().size());
        for( Item item : result.getItem() ) {
            // Each item's node names a room in the map, which ties the listed JID and name back to
            // that room.
            MucRoom room = roomSet.get(item.getJid().getNode());
            Assert.assertEquals(room.getJID(), item.getJid());
            Assert.assertEquals(room.getNaturalName(), item.getName());
        }
    }

    @Test
    public void unknownRoom()
            throws Exception
    {
        // testroom has not been created in this test, so both disco queries go to a missing room.
        sendIq(user1Jid, roomJID, "info", new org.jabber.protocol.disco_info.Query());
        sendIq(user1Jid, roomJID, "items", new Query());
        for( String id : new String[] {"info", "items"} ) {
            Assert.assertSame(ErrorCondition.ITEM_NOT_FOUND, ErrorCondition.valueOf(getIqResponse(id)));
        }
    }

    @Test
    public void status110OnOwnPresenceOnly()
            throws Exception
    {
        // user1's join creates testroom and firstwitch's join enters it, so each sees both
        // occupants' presences.
        createRoom(user1Jid, user1JidInRoom);
        createRoom(firstwitchJid, firstwitchJidInRoom);
        assertStatus110(user1Component, user1JidInRoom);
        assertStatus110(firstwitchComponent, firstwitchJidInRoom);
    }

    private void assertStatus110(CaptureXMPPComponent user, JID self)
    {
        // Two presences each: one for its own join and one for the other occupant.
        Assert.assertEquals(2, user.getPresences().size());
        for( Presence<?, ?> p : user.getPresences() ) {
            // Code 110 must appear exactly when the presence comes from the user's own in-room
            // JID.
            Assert.assertEquals(self.equals(p.getFrom()), p.getContent().stream().anyMatch(BaseCreateRoomTest::isSelf));
        }
    }

}
