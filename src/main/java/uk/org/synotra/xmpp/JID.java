package uk.org.synotra.xmpp;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import uk.org.synotra.util.string.StringUtils;

/**
 * A {@link JID} is of the form &lt;node@domain/resource&gt;.
 * <p>
 */
public class JID
        implements Comparable<JID>, Externalizable
{

    /**
     * Serial UID
     */
    static final long serialVersionUID = 2233984628143280590L;

    /**
     * Regex pattern to break apart a JID into it's components
     */
    private static Pattern JID_PATTERN = Pattern.compile( "^(?:([^@]+)@)?(.+?)(?:/(.+?))?$" );

    /*
     * Regex used to escape the Node. It looks at the following chars: whitespace, '"', '&', '\'', '/', ':', '<', '>',
     * '@', '\\', and 0xe3. Each matched char is then replaced by a \ followed by its hex code.
     */
    private static Pattern NODE_ENCODE_PATTERN = Pattern.compile( "(\\s|\\\"|&|'|/|:|<|>|@|\\\\|\\xE3)" );

    /**
     * Regex to decode the node. Here we look for an escaped code; the backslash is escaped twice as we have to use it in a String. <br>
     * We look for the following codes and replace them with their actual value: 09 to 0d (the other
     * whitespace), 20 ( ' '), 22 ('"'), 26 ('&'), 27 ('\''), 2f ('/'), 3a (':'), 3c ('<'), 3e ('>'),
     * 40 ('@'), 5c ('\\'), e3
     */
    private static Pattern NODE_DECODE_PATTERN = Pattern.compile( "\\\\(09|0a|0b|0c|0d|20|22|26|27|2f|3a|3c|3e|40|5c|e3)" );

    /**
     * The encoded Node part of the JID, must match [@domain]/resource to be a valid jid. This maybe null, but must never
     * be blank
     */
    private String node;

    /**
     * The domain name, must not be null
     */
    private String domain;

    /**
     * The resource name, must never be blank, or contain a / .
     */
    private String resource;

    /**
     * The Node value in its decoded form
     */
    private String decodedNode;

    /**
     * For object streams, which fill it through readExternal.
     */
    public JID()
    {
    }

    public JID( String node,
                String domain )
    {
        this( node, domain, null );
    }

    /**
     * The node is given in decoded form and encoded by setNode. Domain and resource are stored as
     * given.
     */
    public JID( String node,
                String domain,
                String resource )
    {
        setNode( node );
        setDomain( domain );
        setResource( resource );
    }

    /**
     * An empty or null string fails here with IllegalArgumentException. Text the pattern cannot
     * split fails with XMPPException.
     */
    public JID( String jid )
        throws XMPPException
    {
        if( StringUtils.isStringEmpty( jid ) )
        {
            throw new IllegalArgumentException( "JID may not be null/blank" );
        }

        setJID( jid );
    }

    /**
     * Parses node@domain/resource. The node is everything before the first '@', the domain runs up
     * to the first '/', and the resource is the rest. Example: "a@b/c/d" gives node "a", domain
     * "b" and resource "c/d"; "b" alone gives a null node and resource.
     */
    public void setJID( String jid )
        throws XMPPException
    {
        // Try to parse the String and get the components
        Matcher m = JID_PATTERN.matcher( jid );
        if( m.find() )
        {
            // The parsed node is taken as already encoded and is stored without passing through
            // setNode.
            node = m.group( 1 );
            // Cleared so getNode decodes the new node instead of returning the previous one.
            decodedNode = null;
            domain = m.group( 2 );
            resource = m.group( 3 );
        }
        else
        {
            throw new XMPPException( "Invalid JID \"" + jid + "\"" );
        }
    }

    /**
     * Construct a JID from the decoded node, the domain and the resource of another JID
     * <p>
     */
    public JID( JID jid )
    {
        this( jid.getNode(), jid.getDomain(), jid.getResource() );
    }

    public JID( ObjectInput in )
        throws IOException, ClassNotFoundException
    {
        readExternal( in );
    }

    /**
     * Returns the XMPP compliant node component
     * <p>
     */
    public String getXMPPNode()
    {
        return node;
    }

    /**
     * Return the Node, decoded from it's XMPP compliant form if required.
     * <p>
     */
    public String getNode()
    {
        if( node == null )
        {
            return node;
        }
        else
        {
            // The decoded form is computed on first use and cached until the node is replaced.
            if( decodedNode == null )
            {
                decodedNode = decode( node );
            }

            return decodedNode;
        }
    }

    /**
     * Sets the Node to this JID, the provided string is encoded into it's XMPP compliant form
     * <p>
     */
    public JID setNode( String v )
    {
        // Both forms are set together so the cache always matches the stored encoded node.
        decodedNode = v;
        node = encode( v );
        return this;
    }

    public String getDomain()
    {
        return domain;
    }

    public void setDomain( String domain )
    {
        this.domain = domain;
    }

    public String getResource()
    {
        return resource;
    }

    public JID setResource( String resource )
    {
        this.resource = resource;
        return this;
    }

    /**
     * Returns a copy of this JID
     * <p>
     */
    public JID copy()
    {
        return new JID( this );
    }

    /**
     * Clears the resource on a new instance; this JID keeps its resource.
     */
    public JID copyWithoutResource()
    {
        JID jid = copy();
        jid.clearResource();
        return jid;
    }

    /**
     * A new JID with this domain and no node or resource.
     */
    public JID copyWithoutNodeOrResource()
    {
        return new JID( null, domain, null );
    }

    /**
     * A JIDBuilder holding this JID's parts.
     */
    public JIDBuilder cloneBuilder()
    {
        return new JIDBuilder( this );
    }

    /**
     * Changes this instance and returns it, so calls can be chained.
     */
    public JID clearResource()
    {
        setResource( null );
        return this;
    }

    public static JID fromString( String s )
        throws XMPPException
    {
        return new JID( s );
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // Uses the same fields as equals (encoded node, domain, resource). Null fields are
        // skipped, so equal JIDs give equal hashes.
        int h = hashCodeWithoutResource();

        if( resource != null )
        {
            h = 31 * h + ( resource.hashCode() );
        }

        return h;
    }

    public int hashCodeWithoutResource()
    {
        int h = 1;

        if( node != null )
        {
            h = 31 * h + ( node.hashCode() );
        }

        if( domain != null )
        {
            h = 31 * h + ( domain.hashCode() );
        }

        return h;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals( Object obj )
    {
        boolean ret = equalsWithoutResource( obj );
        if( ret )
        {
            JID jid = JID.class.cast( obj );
            ret = resource == null ? jid.getResource() == null : resource.equals( jid.getResource() );
        }
        return ret;
    }

    public boolean equalsWithoutResource( Object obj )
    {
        // instanceof rejects null and non-JIDs, and accepts any subclass of JID.
        if( obj == null || !( obj instanceof JID ) )
        {
            return false;
        }

        JID jid = JID.class.cast( obj );

        // Nodes are compared in encoded form, null-safe.
        boolean ret = getXMPPNode() == null ? jid.getXMPPNode() == null : getXMPPNode().equals( jid.getXMPPNode() );
        if( ret )
        {
            ret = domain == null ? jid.getDomain() == null : domain.equals( jid.getDomain() );
        }

        return ret;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        // Prints the encoded node, so any '@' or '/' in it appears as \40 or \2f. The output then
        // splits at the same places when parsed by setJID. An empty node or resource is left out
        // with its separator.
        if( StringUtils.isStringNotEmpty( node ) )
        {
            sb.append( node ).append( '@' );
        }

        sb.append( domain );

        if( StringUtils.isStringNotEmpty( resource ) )
        {
            sb.append( '/' ).append( resource );
        }

        return sb.toString();
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    @Override
    public int compareTo( JID o )
    {
        // Orders by domain, then decoded node, then resource. The resource is compared only when
        // both JIDs have one.
        int r = getDomain().compareTo( o.getDomain() );
        if( r == 0 )
        {
            // A missing node sorts after a present one
            if( getNode() == null || o.getNode() == null )
            {
                r = getNode() == null ? ( o.getNode() == null ? 0 : 1 ) : -1;
            }
            else
            {
                r = getNode().compareTo( o.getNode() );
            }
        }
        if( r == 0 && getResource() != null && o.getResource() != null )
        {
            r = getResource().compareTo( o.getResource() );
        }
        return r;
    }

    /**
     * Decodes an XMPP Node part of a JID to it's normal form.<br>
     * <b>Example:</b><br>
     * &lt;jdoe@example.com&gt; <---&gt; &lt;jdoe\40example.com@example.com&gt;
     * <p>
     */
    public static String decode( String node )
    {
        if( node == null )
        {
            return null;
        }

        Matcher m = NODE_DECODE_PATTERN.matcher( node );
        StringBuffer sb = new StringBuffer();
        boolean result = m.find();
        while( result )
        {
            // Parses the two hex digits after the backslash. Example: "\40" gives 0x40, '@'.
            char c = ( char ) Integer.parseInt( m.group().substring( 1 ), 16 );

            // appendReplacement treats '\' and '$' specially in the replacement text. None of the
            // decoded chars is '$', so only '\' must be doubled.
            m.appendReplacement( sb, c == '\\' ? "\\\\" : String.valueOf( c ) );

            result = m.find();
        }
        m.appendTail( sb );

        return sb.toString();
    }

    /**
     * Encodes a Node part of a JID to it's XMPP compliant form.<br>
     * <b>Example:</b><br>
     * &lt;jdoe@example.com&gt; <---&gt; &lt;jdoe\40example.com@example.com&gt;
     * <p>
     */
    public static String encode( String node )
    {
        if( node == null )
        {
            return null;
        }

        Matcher m = NODE_ENCODE_PATTERN.matcher( node );
        StringBuffer sb = new StringBuffer();
        boolean result = m.find();
        while( result )
        {
            // The replacement is one literal backslash followed by the two-digit lower-case hex code
            // of the char. Example: '@' becomes "\40" and a tab becomes "\09".
            m.appendReplacement( sb, String.format( "\\\\%02x", ( int ) m.group().charAt( 0 ) ) );

            result = m.find();
        }
        m.appendTail( sb );

        return sb.toString();
    }

    @Override
    public void readExternal( ObjectInput in )
        throws IOException, ClassNotFoundException
    {
        // Must read in the same order writeExternal writes: a flag and the node, then the domain,
        // then a flag and the resource. The node arrives decoded and setNode encodes it again.
        setNode( in.readBoolean() ? in.readUTF() : null );
        setDomain( in.readUTF() );
        setResource( in.readBoolean() ? in.readUTF() : null );
    }

    @Override
    public void writeExternal( ObjectOutput out )
        throws IOException
    {
        // Writes the decoded node. The local variable hides the field of the same name.
        String node = getNode();
        out.writeBoolean( node != null );
        if( node != null )
        {
            out.writeUTF( node );
        }
        out.writeUTF( domain );
        out.writeBoolean( resource != null );
        if( resource != null )
        {
            out.writeUTF( resource );
        }
    }
}
