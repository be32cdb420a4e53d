package uk.org.synotra.xmpp.muc;

import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.util.Affiliation;
import uk.org.synotra.xmpp.util.Role;

/**
 * A room of a {@link MucService}: its JID (room@service), natural-language name, features and
 * occupants by nickname.
 */
public class MucRoom
{

    private final JID jid;
    private final String naturalName;
    private final Set<MucFeature> features = EnumSet.noneOf(MucFeature.class);
    private final Map<String, MucOccupant> occupants = new LinkedHashMap<>();

    public MucRoom(JID jid, String naturalName)
    {
        this.jid = jid;
        this.naturalName = naturalName;
    }

    public JID getJID()
    {
        return jid;
    }

    /**
     * The occupant's JID in this room: room@service/nickname.
     */
    public JID getJID(MucOccupant occupant)
    {
        return jid.copy().setResource(occupant.getNickname());
    }

    public String getNaturalName()
    {
        return naturalName;
    }

    public Set<MucFeature> getFeatures()
    {
        return features;
    }

    public void setFeature(MucFeature feature)
    {
        features.add(feature);
    }

    public Map<String, MucOccupant> getOccupants()
    {
        return occupants;
    }

    /**
     * Puts a new occupant in the room under its nickname.
     */
    public MucOccupant addOccupant(String nickname, JID realJid, Affiliation affiliation, Role role)
    {
        MucOccupant occupant = new MucOccupant(nickname, realJid, affiliation, role);
        occupants.put(nickname, occupant);
        return occupant;
    }

}
