/*
 * Collects the provider class names registered under a name in META-INF/services resources across
 * a class loader, in the order the loader returns the resources and the lines within each. Each
 * resource is read as UTF-8, line by line, and I/O failures reach the caller unchecked.
 */
package uk.org.synotra.util.services;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;

/**
 * Reads the META-INF/services registrations of a name.
 */
public final class Service
{

    private Service()
    {
    }

    /**
     * Every line of every META-INF/services/name resource the class loader sees, with comments
     * ('#' to the end of the line) and blank lines left out.
     */
    public static Collection<String> providerClassNames( String name,
                                                         ClassLoader classLoader )
    {
        Collection<String> names = new ArrayList<String>();
        try
        {
            // getResources yields every matching resource the loader can see, so registrations
            // spread over several jars are all gathered, and a name listed twice is kept twice.
            Enumeration<URL> urls = classLoader.getResources( "META-INF/services/" + name );
            while( urls.hasMoreElements() )
            {
                try( BufferedReader in = new BufferedReader( new InputStreamReader( urls.nextElement().openStream(), StandardCharsets.UTF_8 ) ) )
                {
                    for( String line = in.readLine(); line != null; line = in.readLine() )
                    {
                        int hash = line.indexOf( '#' );
                        // Text from the first '#' on is dropped and the rest trimmed: "com.x.Impl
                        // # note" gives "com.x.Impl", while "# note" gives "" and is skipped.
                        line = ( hash < 0 ? line : line.substring( 0, hash ) ).trim();
                        if( !line.isEmpty() )
                        {
                            names.add( line );
                        }
                    }
                }
            }
        }
        catch( IOException ex )
        {
            // Wrapped so callers need not declare IOException; names read before the failure are
            // discarded.
            throw new UncheckedIOException( ex );
        }
        return names;
    }
}
