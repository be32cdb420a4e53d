package uk.org.synotra.xmpp.muc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jabber.client.Error;
import jabber.client.PresenceBuilder;

import org.jabber.protocol.disco_info.Feature;
import org.jabber.protocol.disco_info.Identity;
import org.jabber.protocol.disco_info.Query;
import org.jabber.protocol.disco_items.ItemBuilder;
import org.jabber.protocol.disco_items.QueryBuilder;
import org.jabber.protocol.muc_user.Item;
import org.jabber.protocol.muc_user.Status;
import org.jabber.protocol.muc_user.X;

import uk.org.synotra.util.messaging.Message;
import uk.org.synotra.util.messaging.MessageException;
import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.core.AbstractXMPPComponent;
import uk.org.synotra.xmpp.message.ErrorCondition;
import uk.org.synotra.xmpp.message.Iq;
import uk.org.synotra.xmpp.message.IqBuilder;
import uk.org.synotra.xmpp.message.Presence;
import uk.org.synotra.xmpp.message.Stanza;
import uk.org.synotra.xmpp.util.Affiliation;
import uk.org.synotra.xmpp.util.Role;

/**
 * Serves XEP-0045 for a {@link MucService} at its domain: a presence to room@service/nick joins or
 * leaves the room, and disco#info and disco#items tell about the rooms and their occupants.
 */
public class MucComponent
        extends AbstractXMPPComponent
{

    /**
     * The muc#user status code on the copy of an occupant's presence sent to the occupant itself.
     */
    private static final int SELF_PRESENCE = 110;

    private final MucService service;

    public MucComponent(JID jid, MucService service)
    {
        super(jid);
        this.service = service;
    }

    @Override
    public void consume(Message<JID> message)
            throws MessageException
    {
        logStanza((Stanza) message);
        if( message instanceof Iq ) {
            discover((Iq<?, ?>) message);
        }
        else if( message instanceof Presence ) {
            Presence<?, ?> presence = (Presence<?, ?>) message;
            if( presence.getType() == null ) {
                join(presence);
            }
            else if( "unavailable".equals(presence.getType()) ) {
                leave(presence);
            }
        }
    }

    /**
     * Creates the room if it is new, its creator owner and moderator; else the newcomer joins it
     * with no affiliation as a participant, after getting the presence of each occupant.
     */
    private void join(Presence<?, ?> presence)
            throws MessageException
    {
        String name = presence.getTo().getNode();
        MucRoom room = service.getRooms().get(name);
        boolean created = room == null;
        if( created ) {
            room = service.createRoom(name, name);
        }
        for( MucOccupant occupant : room.getOccupants().values() ) {
            getServer().send(new PresenceBuilder().setFrom(room.getJID(occupant)).setTo(presence.getFrom())
                    .add(userX(occupant, occupant.getRole(), false)));
        }
        MucOccupant newcomer = room.addOccupant(presence.getTo().getResource(), presence.getFrom(),
                created ? Affiliation.OWNER : Affiliation.NONE, created ? Role.MODERATOR : Role.PARTICIPANT);
        broadcast(room, newcomer, newcomer.getRole(), presence, room.getOccupants().values());
    }

    /**
     * Removes the occupant and tells the others and the leaver, whose role is then none.
     */
    private void leave(Presence<?, ?> presence)
            throws MessageException
    {
        MucRoom room = service.getRooms().get(presence.getTo().getNode());
        MucOccupant leaver = room.getOccupants().remove(presence.getTo().getResource());
        List<MucOccupant> recipients = new ArrayList<>(room.getOccupants().values());
        recipients.add(leaver);
        broadcast(room, leaver, Role.NONE, presence, recipients);
    }

    /**
     * Sends each recipient the subject's presence from its room JID, with the content it was sent
     * with but the muc x, and the muc#user x giving the subject's affiliation and the role.
     */
    private void broadcast(MucRoom room, MucOccupant subject, Role role, Presence<?, ?> presence,
                           Collection<MucOccupant> recipients)
            throws MessageException
    {
        for( MucOccupant recipient : recipients ) {
            PresenceBuilder copy = new PresenceBuilder().setFrom(room.getJID(subject)).setTo(recipient.getJid());
            for( Object child : presence.getContent() ) {
                if( !(child instanceof org.jabber.protocol.muc.X) ) {
                    copy.add(child);
                }
            }
            jabber.client.Presence stanza = copy.add(userX(subject, role, recipient == subject)).build();
            stanza.setType(presence.getType());
            getServer().send(stanza);
        }
    }

    /**
     * The muc#user x with the occupant's affiliation and the role, and status 110 when it goes to
     * the occupant itself.
     */
    private static X userX(MucOccupant occupant, Role role, boolean self)
    {
        Item item = new Item();
        item.setAffiliation(occupant.getAffiliation().getAffiliation());
        item.setRole(role.getRole());
        X x = new X();
        x.getItem().add(item);
        if( self ) {
            Status status = new Status();
            status.setCode(SELF_PRESENCE);
            x.getStatus().add(status);
        }
        return x;
    }

    /**
     * Answers a disco#info or disco#items get to a room, and a disco#items get to the service; a
     * room that does not exist is answered with error item-not-found.
     */
    private void discover(Iq<?, ?> iq)
            throws MessageException
    {
        Object query = iq.getContent().isEmpty() ? null : iq.getContent().get(0);
        boolean info = query instanceof Query;
        boolean items = query instanceof org.jabber.protocol.disco_items.Query;
        if( !"get".equals(iq.getType()) || !(info || items) ) {
            return;
        }
        String name = iq.getTo().getNode();
        MucRoom room = service.getRooms().get(name);
        IqBuilder<?, ?> response = iq.respondTo();
        if( items && name == null ) {
            QueryBuilder rooms = new QueryBuilder();
            for( MucRoom r : service.getRooms().values() ) {
                rooms.addItem(new ItemBuilder().setJid(r.getJID().cloneBuilder()).setName(r.getNaturalName()));
            }
            response.setContent(rooms);
        }
        else if( room == null ) {
            response.setType("error").setContent(new Error("cancel", ErrorCondition.ITEM_NOT_FOUND));
        }
        else if( items ) {
            QueryBuilder occupants = new QueryBuilder();
            for( MucOccupant occupant : room.getOccupants().values() ) {
                occupants.addItem(new ItemBuilder().setJid(room.getJID(occupant).cloneBuilder()));
            }
            response.setContent(occupants);
        }
        else {
            response.setContent(roomInfo(room));
        }
        getServer().send(response);
    }

    /**
     * The room's disco#info: identity conference/text named by the room, and its features.
     */
    private static Query roomInfo(MucRoom room)
    {
        Identity identity = new Identity();
        identity.setCategory("conference");
        identity.setType("text");
        identity.setName(room.getNaturalName());
        Query query = new Query();
        query.getIdentity().add(identity);
        for( MucFeature feature : room.getFeatures() ) {
            Feature var = new Feature();
            var.setVar(feature.getVar());
            query.getFeature().add(var);
        }
        return query;
    }

}
