package uk.org.synotra.xmpp;

import uk.org.synotra.util.builder.impl.AbstractLastBuilder;

/**
 * Builds a {@link JID} from its node, domain and resource. The node is given in decoded form.
 */
public class JIDBuilder
        extends AbstractLastBuilder<JIDBuilder, JID>
{

    private String node;
    private String domain;
    private String resource;

    public JIDBuilder()
    {
    }

    /**
     * Starts from the parts of a JID string such as node@domain/resource.
     */
    public JIDBuilder( String jid )
            throws XMPPException
    {
        this( new JID( jid ) );
    }

    public JIDBuilder( JID jid )
    {
        this.node = jid.getNode();
        this.domain = jid.getDomain();
        this.resource = jid.getResource();
    }

    public JIDBuilder setNode( String node )
    {
        this.node = node;
        return this;
    }

    public JIDBuilder setDomain( String domain )
    {
        this.domain = domain;
        return this;
    }

    public JIDBuilder setResource( String resource )
    {
        this.resource = resource;
        return this;
    }

    @Override
    public JID build()
    {
        return setLastBuild( new JID( node, domain, resource ) );
    }
}
