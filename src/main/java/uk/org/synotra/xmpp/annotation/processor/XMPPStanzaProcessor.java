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
import uk.org.synotra.xmpp.annotation.XMPPStanza;

/**
 * Annotation processor that will process any @XMPPStanza annotation found in any package-info.
 * <p>
 * @see XMPPStanza
 */
@SupportedAnnotationTypes( {"uk.org.synotra.xmpp.annotation.XMPPStanza"})
@SupportedSourceVersion(SourceVersion.RELEASE_6)
public class XMPPStanzaProcessor
        extends AbstractServiceProcessor
{

    private static final Class<? extends Annotation> ANNOTATION_CLASS = XMPPStanza.class;

    // Evaluates to "uk.org.synotra.xmpp.annotation.XMPPStanza", the registration key. Keep it equal
    // to the @SupportedAnnotationTypes literal, which cannot reference this field.
    private static final String ANNOTATION_CLASSNAME = ANNOTATION_CLASS.getName();

    @Override
    protected Class<? extends Annotation> getAnnotationClass()
    {
        return ANNOTATION_CLASS;
    }

    @Override
    protected void processAnnotation(final JavacUtils utils,
            final Element e)
    {
        // @XMPPStanza may only annotate packages, so this yields the annotated package itself.
        PackageElement pe = JavacUtils.findEnclosingPackageElement( e );
        registerService( utils, ANNOTATION_CLASSNAME, pe.getQualifiedName().toString() );
    }

    @Override
    protected String getServiceName(final String fileName)
    {
        // The prefix keeps these names apart from XMPPProtocolProcessor's.
        return "@XMPPStanza " + StringUtils.baseName( fileName );
    }

}
