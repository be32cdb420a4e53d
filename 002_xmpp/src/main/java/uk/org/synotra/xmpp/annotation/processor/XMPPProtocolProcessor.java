package uk.org.synotra.xmpp.annotation.processor;

import java.lang.annotation.Annotation;

import javax.annotation.processing.SupportedAnnotationTypes;
import javax.annotation.processing.SupportedSourceVersion;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.PackageElement;

import uk.org.synotra.util.annotation.AbstractServiceProcessor;
import uk.org.synotra.util.javac.JavacUtils;
import uk.org.synotra.util.string.StringUtils;
import uk.org.synotra.xmpp.annotation.XMPPProtocol;

@SupportedAnnotationTypes( "uk.org.synotra.annotations.Service" )
@SupportedSourceVersion( SourceVersion.RELEASE_6 )
public class XMPPProtocolProcessor
                extends AbstractServiceProcessor
{

    /**
     * The annotation whose class name is the service entry each annotated package is listed under.
     */
    private static final Class<? extends Annotation> ANNOTATION_CLASS = XMPPProtocol.class;
    private static final String ANNOTATION_CLASSNAME = ANNOTATION_CLASS.getName();

    @Override
    protected Class<? extends Annotation> getAnnotationClass()
    {
        return ANNOTATION_CLASS;
    }

    @Override
    protected void processAnnotation( JavacUtils utils, Element e )
    {
        // The annotation targets packages, so the element's enclosing package is what gets
        // registered.
        PackageElement pe = JavacUtils.findEnclosingPackageElement( e );

        // Registers the package name under the annotation's class name; XMPPUnmarshaller reads
        // this list back.
        registerService( utils, ANNOTATION_CLASSNAME, pe.getQualifiedName().toString() );
    }

    @Override
    protected String getServiceName( String fileName )
    {
        // Service label is "@XMPPProtocol " followed by the file's base name.
        return "@XMPPProtocol " + StringUtils.baseName( fileName );
    }

}
