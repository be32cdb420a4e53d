package uk.org.synotra.xmpp.muc;

import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.util.Affiliation;
import uk.org.synotra.xmpp.util.Role;

/**
 * An occupant of a {@link MucRoom}: its nickname, real JID, affiliation and role.
 */
public class MucOccupant
{

    private final String nickname;
    private final JID jid;
    private final Affiliation affiliation;
    private final Role role;

    public MucOccupant(String nickname, JID jid, Affiliation affiliation, Role role)
    {
        this.nickname = nickname;
        this.jid = jid;
        this.affiliation = affiliation;
        this.role = role;
    }

    public String getNickname()
    {
        return nickname;
    }

    /**
     * The occupant's real JID.
     */
    public JID getJid()
    {
        return jid;
    }

    public Affiliation getAffiliation()
    {
        return affiliation;
    }

    public Role getRole()
    {
        return role;
    }

}
