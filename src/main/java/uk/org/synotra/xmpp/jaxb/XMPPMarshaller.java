/*
 * Turns XMPP message objects into XML, either as a string or into a DOM node, through one shared
 * instance that is created on first use. Each message gets an int key from its own class and the
 * classes of its content. That key selects a cached JAXBUtil covering those classes, which is
 * built once under a lock and then reused by all threads.
 */
package uk.org.synotra.xmpp.jaxb;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.PropertyException;

import org.w3c.dom.Node;

import uk.org.synotra.util.xml.JAXBUtil;
import uk.org.synotra.xmpp.message.BaseXMPPMessage;

public class XMPPMarshaller
{

    private ConcurrentMap<Integer, JAXBUtil> packages = new ConcurrentHashMap<Integer, JAXBUtil>();

    private static class Holder
    {

        private static final XMPPMarshaller instance = new XMPPMarshaller();

        static XMPPMarshaller getInstance()
        {
            return instance;
        }

    }

    public static XMPPMarshaller getInstance()
    {
        return Holder.getInstance();
    }

    // Cache key built from the message class and the classes of its content
    private int hashCode( BaseXMPPMessage msg )
    {
        // Example: with no content the key is 79*7 plus the message class hash, that is 553 plus
        // that hash; each child multiplies by 79 and adds, so content order changes the key and
        // int overflow just wraps.
        int h = 7;
        h = 79 * h + msg.getClass().hashCode();
        for( Object child: msg.getContent() ) {
            h = 79 * h + child.getClass().hashCode();
        }
        return h;
    }

    /**
     * Checks the map again under the lock, so two threads that both missed in getJaxbUtil still
     * build only one JAXBUtil for a key.
     */
    private synchronized JAXBUtil createJaxb( int key, BaseXMPPMessage msg )
    {
        JAXBUtil jaxbUtil = packages.get( key );

        if( jaxbUtil == null ) {
            jaxbUtil = new JAXBUtil();
            jaxbUtil.setClassLoader( msg.getClass().getClassLoader() );
            jaxbUtil.addPackage( msg.getClass() );

            for( Object child: msg.getContent() ) {
                // JAXBElement children are not added as packages, but their class still went into
                // the key.
                if( !( child instanceof JAXBElement ) ) {
                    jaxbUtil.addPackage( child.getClass() );
                }
            }

            jaxbUtil.setMarshallerCallback( new JAXBUtil.MarshallerCallback()
            {

                @Override
                public void initialiseMarshaller( Marshaller marshaller, JAXBUtil jaxbUtil )
                        throws PropertyException
                {
                    // A property of the JAXB reference implementation. Fragment mode leaves out
                    // document start and end, so the output can be placed inside a stream.
                    marshaller.setProperty( "com.sun.xml.bind.namespacePrefixMapper", new XMPPNamespacePrefixMapper() );
                    marshaller.setProperty( Marshaller.JAXB_FRAGMENT, Boolean.TRUE );
                    marshaller.setProperty( Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE );
                }

            } );

            packages.put( key, jaxbUtil );
        }

        return jaxbUtil;
    }

    public JAXBUtil getJaxbUtil( BaseXMPPMessage msg )
    {
        int key = hashCode( msg );
        JAXBUtil jaxbUtil = packages.get( key );
        if( jaxbUtil == null ) {
            jaxbUtil = createJaxb( key, msg );
        }
        return jaxbUtil;
    }

    public String marshall( BaseXMPPMessage msg )
            throws JAXBException
    {
        return getJaxbUtil( msg ).marshall( msg );
    }

    public void marshall( BaseXMPPMessage msg, Node node )
            throws JAXBException
    {
        getJaxbUtil( msg ).marshall( msg, node );
    }
}
