/*
 * Orders JIDs by domain, then decoded node, then resource, using String.compareTo at each step,
 * and the first step that differs decides. A missing node or resource sorts after a present one,
 * and two missing ones count as equal.
 */
package uk.org.synotra.xmpp;

import java.util.Comparator;

/**
 * Comparator for {@link JID}
 * <p>
 */
public class JIDComparator
        implements Comparator<JID>
{

    @Override
    public int compare( JID a,
                        JID b )
    {
        return compareTo( a, b );
    }

    /**
     * Both JIDs and their domains must be non-null, or the first compareTo call throws.
     */
    public static int compareTo( JID a,
                                 JID b )
    {
        int r = a.getDomain().compareTo( b.getDomain() );
        if( r != 0 )
        {
            return r;
        }

        if( a.getNode() == null && b.getNode() == null )
        {
            return 0;
        }
        else if( a.getNode() == null && b.getNode() != null )
        {
            // Example: a with no node against b with node "x" gives a positive value, so a sorts
            // after b.
            return Integer.MAX_VALUE;
        }
        else if( a.getNode() != null && b.getNode() == null )
        {
            return Integer.MIN_VALUE;
        }

        r = a.getNode().compareTo( b.getNode() );
        if( r != 0 )
        {
            return r;
        }

        if( a.getResource() == null && b.getResource() == null )
        {
            return 0;
        }
        else if( a.getResource() == null && b.getResource() != null )
        {
            return Integer.MAX_VALUE;
        }
        else if( a.getResource() != null && b.getResource() == null )
        {
            return Integer.MIN_VALUE;
        }

        return a.getResource().compareTo( b.getResource() );
    }
}
