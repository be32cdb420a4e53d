/*
 * Room affiliations from none to owner, each holding the lowercase string that getAffiliation
 * returns.
 */
package uk.org.synotra.xmpp.util;

public enum Affiliation
{

    NONE( "none" ),
    OUTCAST( "outcast" ),
    MEMBER( "member" ),
    ADMIN( "admin" ),
    OWNER( "owner" );

    private final String affiliation;

    Affiliation( String affiliation )
    {
        this.affiliation = affiliation;
    }

    public String getAffiliation()
    {
        return affiliation;
    }
}
