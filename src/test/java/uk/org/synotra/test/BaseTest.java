package uk.org.synotra.test;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Base of the tests: a printf-style logger.
 */
public abstract class BaseTest
{

    protected Logger getLog()
    {
        return LogManager.getFormatterLogger( getClass() );
    }
}
