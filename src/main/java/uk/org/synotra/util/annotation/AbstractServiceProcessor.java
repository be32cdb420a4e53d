/*
 * Gathers service registrations over all compilation rounds and writes them once, in the final
 * round. Subclasses name the annotation, decide for each element what to register, and supply the
 * heading text. The registry map carries the state from the rounds to the final write.
 */
package uk.org.synotra.util.annotation;

import java.io.IOException;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;
import javax.tools.Diagnostic;
import javax.tools.FileObject;
import javax.tools.StandardLocation;

import uk.org.synotra.util.javac.JavacUtils;

/**
 * An annotation processor that turns annotated elements into META-INF/services registrations.
 * <p>
 * Each element carrying {@link #getAnnotationClass()} is handed to {@link #processAnnotation}, which
 * registers values with {@link #registerService}. When processing is over every service is written
 * to META-INF/services/&lt;serviceName&gt;, headed by a '#' line naming it.
 */
public abstract class AbstractServiceProcessor
        extends AbstractProcessor
{

    /**
     * Maps each service name to its values. TreeMap and TreeSet sort both and drop duplicates, so
     * each file lists each value once, in a stable order whatever order the elements arrive in.
     */
    private final Map<String, Set<String>> services = new TreeMap<String, Set<String>>();

    protected abstract Class<? extends Annotation> getAnnotationClass();

    protected abstract void processAnnotation( JavacUtils utils,
                                               Element e );

    /**
     * The text of the heading comment of the written service file.
     */
    protected abstract String getServiceName( String fileName );

    protected final void registerService( JavacUtils utils,
                                          String serviceName,
                                          String value )
    {
        // Creates a service's set on its first registration.
        services.computeIfAbsent( serviceName, k -> new TreeSet<String>() ).add( value );
    }

    @Override
    public boolean process( Set<? extends TypeElement> annotations,
                            RoundEnvironment roundEnv )
    {
        JavacUtils utils = new JavacUtils( processingEnv );
        // Files are written only in the final round because the Filer refuses to create the same
        // resource twice, which writing in each round would attempt.
        if( roundEnv.processingOver() )
        {
            writeServices( utils );
        }
        else
        {
            for( Element e: roundEnv.getElementsAnnotatedWith( getAnnotationClass() ) )
            {
                processAnnotation( utils, e );
            }
        }
        // Returning false leaves the annotations unclaimed, so other processors still see them.
        return false;
    }

    private void writeServices( JavacUtils utils )
    {
        for( Map.Entry<String, Set<String>> service: services.entrySet() )
        {
            try
            {
                // An empty package with this relative name puts the file under META-INF/services
                // in the class output.
                FileObject file = utils.getFiler().createResource( StandardLocation.CLASS_OUTPUT, "", "META-INF/services/" + service.getKey() );
                // Try-with-resources closes the writer even if a write fails.
                try( Writer out = file.openWriter() )
                {
                    out.write( "# " + getServiceName( file.getName() ) + "\n" );
                    for( String value: service.getValue() )
                    {
                        out.write( value + "\n" );
                    }
                }
            }
            catch( IOException ex )
            {
                // A failed service is reported as a compile error, and the loop goes on to the
                // rest.
                processingEnv.getMessager().printMessage( Diagnostic.Kind.ERROR, "Cannot write service " + service.getKey() + ": " + ex );
            }
        }
    }
}
