/*
 * Collects an iq's addressing, id, type and one payload, and copies them into a new Iq on each
 * build; the setters return the builder for chaining.
 */
package jabber.client;

import uk.org.synotra.util.builder.Builder;
import uk.org.synotra.xmpp.JID;

/**
 * Builds a jabber:client {@link Iq}.
 */
public class IqBuilder
        implements uk.org.synotra.xmpp.message.IqBuilder<Iq, IqBuilder>
{

    private JID from;
    private JID to;
    private String id;
    private String type;
    /**
     * May hold a finished object or a Builder, and which one it is decides how build fills the
     * payload.
     */
    private Object content;

    @Override
    public IqBuilder setFrom( JID from )
    {
        this.from = from;
        return this;
    }

    @Override
    public IqBuilder setTo( JID to )
    {
        this.to = to;
        return this;
    }

    @Override
    public IqBuilder setId( String id )
    {
        this.id = id;
        return this;
    }

    @Override
    public IqBuilder setType( String type )
    {
        this.type = type;
        return this;
    }

    @Override
    public IqBuilder setContent( Object content )
    {
        this.content = content;
        return this;
    }

    @Override
    public Iq build()
    {
        Iq iq = new Iq();
        iq.setFrom( from );
        iq.setTo( to );
        iq.setId( id );
        iq.setType( type );
        // A Builder payload is built anew on each build, so each Iq gets its own object; any other
        // value, null included, is set as is and shared between builds.
        iq.setAny( content instanceof Builder ? ( ( Builder<?> ) content ).build() : content );
        return iq;
    }
}
