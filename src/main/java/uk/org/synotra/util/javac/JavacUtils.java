package uk.org.synotra.util.javac;

import javax.annotation.processing.Filer;
import javax.annotation.processing.ProcessingEnvironment;
import javax.lang.model.element.Element;
import javax.lang.model.element.PackageElement;

/**
 * Wraps the ProcessingEnvironment an annotation processor runs in.
 */
public class JavacUtils
{

    private final ProcessingEnvironment processingEnv;

    public JavacUtils( ProcessingEnvironment processingEnv )
    {
        this.processingEnv = processingEnv;
    }

    public Filer getFiler()
    {
        return processingEnv.getFiler();
    }

    /**
     * The package the element is in, or the element itself when it is a package.
     */
    public static PackageElement findEnclosingPackageElement( Element e )
    {
        Element element = e;
        while( !( element instanceof PackageElement ) )
        {
            element = element.getEnclosingElement();
        }
        return ( PackageElement ) element;
    }
}
