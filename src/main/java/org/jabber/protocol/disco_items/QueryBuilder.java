/*
 * Keeps ItemBuilders in add order and builds each one into the new Query on every build.
 */
package org.jabber.protocol.disco_items;

import java.util.ArrayList;
import java.util.List;

import uk.org.synotra.util.builder.Builder;

/**
 * Builds a disco#items {@link Query} holding the items the added builders build.
 */
public class QueryBuilder
        implements Builder<Query>
{

    private final List<ItemBuilder> items = new ArrayList<ItemBuilder>();

    public QueryBuilder addItem( ItemBuilder item )
    {
        items.add( item );
        return this;
    }

    @Override
    public Query build()
    {
        Query query = new Query();
        for( ItemBuilder item: items )
        {
            // Adding the same ItemBuilder twice gives two separate items, and later changes to an
            // added builder show up in later builds.
            query.getItem().add( item.build() );
        }
        return query;
    }
}
