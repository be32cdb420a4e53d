/*
 * Marshals objects to XML text or into DOM nodes and unmarshals them back, through one JAXBContext
 * built lazily from the registered package names and class loader. Adding a new package or
 * changing the class loader drops the cached context, so the next call rebuilds it. The methods
 * that touch the context are synchronized on the instance. Each marshal gets a fresh Marshaller,
 * which is handed first to an optional callback that sets its properties.
 */
package uk.org.synotra.util.xml;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.JAXBIntrospector;
import javax.xml.bind.Marshaller;
import javax.xml.bind.PropertyException;

import org.w3c.dom.Node;

/**
 * Marshals and unmarshals through one JAXBContext over a set of packages, made on first use.
 */
public class JAXBUtil
{

    /**
     * Called on every new Marshaller so a user can set its properties.
     */
    public interface MarshallerCallback
    {

        void initialiseMarshaller( Marshaller marshaller,
                                   JAXBUtil jaxbUtil )
                throws PropertyException;
    }

    /**
     * A LinkedHashSet keeps the packages unique and in insertion order, and that order fixes the
     * order of the context path.
     */
    private final Set<String> packages = new LinkedHashSet<String>();

    private ClassLoader classLoader = JAXBUtil.class.getClassLoader();

    private MarshallerCallback marshallerCallback;

    private JAXBContext context;

    public JAXBUtil()
    {
    }

    public JAXBUtil( String[] packages )
    {
        Collections.addAll( this.packages, packages );
    }

    /**
     * Adding a package drops a context already made, so the next use includes it.
     */
    public synchronized void addPackage( String pkg )
    {
        // add returns false for a package already present, so repeating a package keeps the cached
        // context.
        if( packages.add( pkg ) )
        {
            context = null;
        }
    }

    public void addPackage( Class<?> cls )
    {
        addPackage( cls.getPackage().getName() );
    }

    public synchronized void setClassLoader( ClassLoader classLoader )
    {
        this.classLoader = classLoader;
        context = null;
    }

    public void setMarshallerCallback( MarshallerCallback marshallerCallback )
    {
        this.marshallerCallback = marshallerCallback;
    }

    private synchronized JAXBContext getContext()
            throws JAXBException
    {
        if( context == null )
        {
            // The context path is the package names joined by ':', so {"a.b", "c.d"} gives
            // "a.b:c.d".
            context = JAXBContext.newInstance( String.join( ":", packages ), classLoader );
        }
        return context;
    }

    private Marshaller createMarshaller()
            throws JAXBException
    {
        // A new Marshaller is made on each call, so concurrent calls never share one.
        Marshaller marshaller = getContext().createMarshaller();
        if( marshallerCallback != null )
        {
            marshallerCallback.initialiseMarshaller( marshaller, this );
        }
        return marshaller;
    }

    public String marshall( Object value )
            throws JAXBException
    {
        StringWriter writer = new StringWriter();
        createMarshaller().marshal( value, writer );
        return writer.toString();
    }

    /**
     * Marshals the value into the given DOM node, a Document or an Element.
     */
    public void marshall( Object value,
                          Node node )
            throws JAXBException
    {
        createMarshaller().marshal( value, node );
    }

    @SuppressWarnings( "unchecked" )
    public <T> T unmarshall( String xml )
            throws JAXBException
    {
        // JAXBIntrospector.getValue unwraps a JAXBElement to its value and returns any other
        // object as it is. The cast to T is unchecked, so a wrong type fails only where the caller
        // assigns the result.
        return ( T ) JAXBIntrospector.getValue( getContext().createUnmarshaller().unmarshal( new StringReader( xml ) ) );
    }

    @SuppressWarnings( "unchecked" )
    public <T> T unmarshall( Node node )
            throws JAXBException
    {
        return ( T ) JAXBIntrospector.getValue( getContext().createUnmarshaller().unmarshal( node ) );
    }
}
