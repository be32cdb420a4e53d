package uk.org.synotra.xmpp.muc;

import org.jabber.protocol.disco_info.Feature;
import org.jabber.protocol.disco_info.Identity;
import org.jabber.protocol.disco_info.Query;
import org.junit.Assert;
import org.junit.Test;

import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.message.Iq;

/**
 * Test to query the information of a room. Five rooms are created before querying one of them.
 */
public class QueryRoomInfoTest
    extends BaseMucTest
{
    /**
     * Query the room via disco#info
     */
    @Test
    public void queryRoomInfo_ex7()
            throws Exception
    {
        // The response is matched to this request by this id, so it must be reused on both the
        // send and the receive below.
        String id = "disco3";
        String roomName = "darkcave";
        // The name lookup below must find "darkcave" among these rooms; otherwise there is no room
        // to set features on.
        addRooms(5);
        MucRoom room = roomSet.get("darkcave");
        // Features are set before the query is sent so the disco#info reply is built from them.
        // The loop below only checks that each feature has a var, not which features appear.
        room.setFeature( MucFeature.MUC_PASSWORDPROTECTED );
        room.setFeature( MucFeature.MUC_HIDDEN );
        room.setFeature( MucFeature.MUC_TEMPORARY );
        room.setFeature( MucFeature.MUC_OPEN );
        room.setFeature( MucFeature.MUC_UNMODERATED );
        room.setFeature( MucFeature.MUC_NONANONYMOUS );

        /*
         * The user sends an IQ get to the room, the to attribute being the room's JID (Room@muc.example.com) and
         * the from attribute being the user's JID (e.g., user@example.com/resource).
         */
        JID roomJid = mucJid.copyWithoutNodeOrResource().setNode( "darkcave" );
        sendIq( user1Jid, roomJid, id, new Query() );

        Iq response = getIqResponse( id );
        Assert.assertNotNull( response.getContent() );
        Query items = getContent( response, Query.class );
        Assert.assertFalse( "No Identity's returned", items.getIdentity().isEmpty() );

        // Every identity returned must match all three values; a single identity with another
        // category, type or name fails the test.
        for( Identity ident: items.getIdentity() ) {
            getLog().debug("Identity %s %s %s", ident.getCategory(), ident.getType(), ident.getName());
            Assert.assertEquals( "conference", ident.getCategory() );
            Assert.assertEquals( "text", ident.getType() );
            Assert.assertEquals( "A Dark Cave", ident.getName() );
        }

        Assert.assertFalse( "No Feature's returned", items.getFeature().isEmpty() );
        for( Feature f: items.getFeature()) {
            getLog().debug( "Feature %s %s", f.getValue(), f.getVar() );
            Assert.assertNotNull( f.getVar() );
        }
    }
}
