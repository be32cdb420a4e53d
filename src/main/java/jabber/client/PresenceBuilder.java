/*
 * Gathers a presence's from, to and children, then makes a new Presence on each build and copies
 * them in; the setters and add return the builder for chaining.
 */
package jabber.client;

import java.util.ArrayList;
import java.util.List;

import uk.org.synotra.util.builder.Builder;
import uk.org.synotra.xmpp.JID;

/**
 * Builds a jabber:client {@link Presence}.
 */
public class PresenceBuilder
        implements Builder<Presence>
{

    private JID from;
    private JID to;
    /**
     * Holds the children in add order. The list is never cleared, so each build copies everything
     * added so far.
     */
    private final List<Object> content = new ArrayList<Object>();

    public PresenceBuilder setFrom( JID from )
    {
        this.from = from;
        return this;
    }

    public PresenceBuilder setTo( JID to )
    {
        this.to = to;
        return this;
    }

    /**
     * Appends a child; a {@link Builder} is built when the presence is.
     */
    public PresenceBuilder add( Object child )
    {
        content.add( child );
        return this;
    }

    @Override
    public Presence build()
    {
        Presence presence = new Presence();
        presence.setFrom( from );
        presence.setTo( to );
        for( Object child: content )
        {
            // Builder children are built on each build, giving separate objects per Presence;
            // other children are added as is and shared.
            presence.getContent().add( child instanceof Builder ? ( ( Builder<?> ) child ).build() : child );
        }
        return presence;
    }
}
