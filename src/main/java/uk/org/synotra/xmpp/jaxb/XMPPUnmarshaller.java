/*
 * Provides one shared JAXBUtil for reading XMPP XML, built the first time getInstance is called.
 * Its constructor passes every provider class name registered under the XMPPProtocol annotation's
 * name to addPackage.
 */
package uk.org.synotra.xmpp.jaxb;

import java.util.Collection;

import net.jcip.annotations.ThreadSafe;

import uk.org.synotra.util.services.Service;
import uk.org.synotra.util.xml.JAXBUtil;
import uk.org.synotra.xmpp.annotation.XMPPProtocol;

@ThreadSafe
public class XMPPUnmarshaller
        extends JAXBUtil
{

    private static class Holder
    {

        private static final XMPPUnmarshaller instance = new XMPPUnmarshaller();

        static XMPPUnmarshaller getInstance()
        {
            return instance;
        }

    }

    public static XMPPUnmarshaller getInstance()
    {
        return Holder.getInstance();
    }

    private XMPPUnmarshaller()
    {
        // The context class loader of the thread that first calls getInstance decides which
        // providers are found, because the instance is built only once.
        Collection<String> packages = Service.
                providerClassNames( XMPPProtocol.class.getName(),
                                    Thread.currentThread().getContextClassLoader() );
        for( String pkg: packages ) {
            addPackage( pkg );
        }
    }

}
