/*
 * Gathers an item's name, node, value and a JIDBuilder, and copies them into a new Item on each
 * build.
 */
package org.jabber.protocol.disco_items;

import uk.org.synotra.util.builder.Builder;
import uk.org.synotra.xmpp.JIDBuilder;

/**
 * Builds a disco#items {@link Item}.
 */
public class ItemBuilder
        implements Builder<Item>
{

    private String name;
    private String node;
    /**
     * Kept as a builder rather than a JID, so the JID is made only when build runs.
     */
    private JIDBuilder jid;
    private String value;

    public ItemBuilder setName( String name )
    {
        this.name = name;
        return this;
    }

    public ItemBuilder setNode( String node )
    {
        this.node = node;
        return this;
    }

    public ItemBuilder setJid( JIDBuilder jid )
    {
        this.jid = jid;
        return this;
    }

    public ItemBuilder setValue( String value )
    {
        this.value = value;
        return this;
    }

    /**
     * Each build gives a new item.
     */
    @Override
    public Item build()
    {
        Item result = new Item();
        result.setName( name );
        result.setNode( node );
        result.setValue( value );
        // A null JIDBuilder gives a null jid, which leaves the attribute out; otherwise the
        // JIDBuilder is built again for each item.
        result.setJid( jid == null ? null : jid.build() );
        return result;
    }
}
