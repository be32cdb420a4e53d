package org.jabber.protocol.disco_info;

import uk.org.synotra.util.builder.Builder;

/**
 * Builds an empty disco#info {@link Query}, as a request carries.
 */
public class QueryBuilder
        implements Builder<Query>
{

    @Override
    public Query build()
    {
        return new Query();
    }
}
