/*
 * Orders Components by their JIDs through JIDComparator, so the sorted set in BasicRouter treats
 * Components whose JIDs compare as 0 as duplicates.
 */
package uk.org.synotra.xmpp.server;

import java.util.Comparator;

import uk.org.synotra.xmpp.JIDComparator;

public class ComponentComparator
        implements Comparator<Component>
{

    @Override
    public int compare(Component a, Component b)
    {
        if( a == null && b == null ) {
            return 0;
        }
        // A null Component sorts after every non-null one.
        if( a == null ) {
            return Integer.MAX_VALUE;
        }
        if( b == null ) {
            return Integer.MIN_VALUE;
        }
        return JIDComparator.compareTo(a.getJID(), b.getJID());
    }

}
