/*
 * Copies name, version and os into a new Query on each build, so the builder can be changed and
 * built again.
 */
package jabber.iq.version;

import uk.org.synotra.util.builder.Builder;

/**
 * Builds a software version {@link Query}; with nothing set it is the empty request.
 */
public class QueryBuilder
        implements Builder<Query>
{

    private String name;
    private String version;
    private String os;

    public QueryBuilder setName( String name )
    {
        this.name = name;
        return this;
    }

    public QueryBuilder setVersion( String version )
    {
        this.version = version;
        return this;
    }

    public QueryBuilder setOs( String os )
    {
        this.os = os;
        return this;
    }

    @Override
    public Query build()
    {
        // Unset values stay null, and JAXB leaves null fields out, which is how the empty request
        // comes about.
        Query query = new Query();
        query.setName( name );
        query.setVersion( version );
        query.setOs( os );
        return query;
    }
}
