package uk.org.synotra.xmpp;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;

/**
 * A JID whose equality treats its own null node, domain or resource as matching any value.
 * <p>
 */
public class JIDResource
        extends JID
        implements Externalizable
{

    static final long serialVersionUID = 2233984628143280590L;

    /**
     * For object streams, which fill it through readExternal.
     */
    public JIDResource()
    {
    }

    public JIDResource( String node,
                        String domain )
    {
        super( node, domain );
    }

    public JIDResource( String node,
                        String domain,
                        String resource )
    {
        super( node, domain, resource );
    }

    public JIDResource( String jid )
        throws XMPPException
    {
        super( jid );
    }

    public JIDResource( JID jid )
    {
        super( jid );
    }

    public JIDResource( ObjectInput in )
        throws IOException,
               ClassNotFoundException
    {
        super( in );
    }

    @Override
    public boolean equals( Object obj )
    {
        boolean ret = equalsWithoutResource( obj );
        if( ret )
        {
            JID jid = JID.class.cast( obj );
            // A null resource on this JID matches any resource on the other, including null.
            ret = getResource() == null ? true : getResource().equals( jid.getResource() );
        }
        return ret;
    }

    @Override
    public int hashCode()
    {
        // Built from the domain only. The node and the resource, whose null matches any value,
        // play no part in the hash.
        int h = 1;

        if( getDomain() != null )
        {
            h = 31 * h + ( getDomain().hashCode() );
        }

        return h;
    }

    @Override
    public boolean equalsWithoutResource( Object obj )
    {
        if( obj == null || !( obj instanceof JID ) )
        {
            return false;
        }

        JID jid = JID.class.cast( obj );

        // A null node or domain on this JID matches any value on the other. Comparison goes one
        // way only, from this JID's fields.
        boolean ret = getXMPPNode() == null ? true : getXMPPNode().equals( jid.getXMPPNode() );
        if( ret )
        {
            ret = getDomain() == null ? true : getDomain().equals( jid.getDomain() );
        }

        return ret;
    }
}
