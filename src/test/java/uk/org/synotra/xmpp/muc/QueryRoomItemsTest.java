package uk.org.synotra.xmpp.muc;

import java.util.HashSet;
import java.util.Set;

import org.jabber.protocol.disco_items.Item;
import org.jabber.protocol.disco_items.Query;
import org.junit.Assert;
import org.junit.Test;

import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.message.Iq;

/**
 * Test to query the items of a room containing 2 members.
 */
public class QueryRoomItemsTest
    extends BaseMucTest
{
    /**
     * Query the room via disco#items and check every member is returned
     */
    @Test
    public void queryRoomItems()
            throws Exception
    {
        String id = "disco3";

        /*
         * The user sends an IQ get to the room, the to attribute being the room's JID (Room@muc.example.com) and the
         * from attribute being the user's full JID (e.g., user@example.com/resource)
         */
        JID roomJid = mucJid.copyWithoutNodeOrResource().setNode( "darkcave" );
        // all members in this room
        Set<JID> memberJids = new HashSet<>();

        // Each expected entry is the room JID with the member's nickname as resource, which is the
        // form the returned item JIDs are compared against.
        MucRoom room = addRoom( "darkcave", "A Dark Cave" );

        // members expected in the response
        memberJids.add( roomJid.copyWithoutResource().setResource( addMember( room, "firstwitch",
                                                                              firstwitchJid ).getNickname() ) );
        memberJids.add( roomJid.copyWithoutResource().setResource( addMember( room, "secondwitch",
                                                                              secondwitchJid ).getNickname() ) );

        getLog().debug( "Members in room %s", memberJids );

        sendIq( user1Jid, roomJid, "disco3", new Query() );

        Iq response = getIqResponse( id );

        Query result = getContent( response, Query.class );

        Assert.assertFalse( "No Item's returned", result.getItem().isEmpty() );
        // An empty item list already fails above, so this loop always runs at least once.
        for( Item item: result.getItem() ) {
            getLog().debug( "Item %s %s %s %s", item.getJid(), item.getName(), item.getNode(), item.getValue() );
            JID memberJid = item.getJid();
            Assert.assertNotNull( memberJid );
            // Removing doubles as the membership check: an unknown JID fails, and a JID returned
            // twice fails because its first match already removed it.
            Assert.assertTrue( "Unexpected member returned from room - " + memberJid, memberJids.remove( memberJid ) );
        }
        // With the removals above, an empty set means the items equal the member set exactly, with
        // none missing.
        Assert.assertEquals( "Members we were expecting not found in response", 0, memberJids.size() );
    }
}
