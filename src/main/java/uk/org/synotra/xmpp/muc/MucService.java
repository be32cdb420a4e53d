package uk.org.synotra.xmpp.muc;

import java.util.LinkedHashMap;
import java.util.Map;

import uk.org.synotra.xmpp.JID;

/**
 * A XEP-0045 service: its rooms by name, each at name@ the service's domain.
 */
public class MucService
{

    private final JID jid;
    private final Map<String, MucRoom> rooms = new LinkedHashMap<>();

    public MucService(JID jid)
    {
        this.jid = jid;
    }

    public Map<String, MucRoom> getRooms()
    {
        return rooms;
    }

    /**
     * Adds a room without occupants.
     */
    public MucRoom createRoom(String name, String naturalName)
    {
        MucRoom room = new MucRoom(new JID(name, jid.getDomain()), naturalName);
        rooms.put(name, room);
        return room;
    }

}
