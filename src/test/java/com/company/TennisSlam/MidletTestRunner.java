package com.company.TennisSlam;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric leaves every javax class to the JVM, outside its Android sandbox; the game's
 * javax.microedition layer is Android code, so this runner loads it inside the sandbox too.
 */
public class MidletTestRunner extends RobolectricTestRunner
{
	public MidletTestRunner(Class<?> testClass) throws InitializationError
	{
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method)
	{
		// Starts from the default configuration, so only shouldAcquire differs.
		InstrumentationConfiguration.Builder base = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
		return new InstrumentationConfiguration(base.classNameTranslations, base.interceptedMethods, base.instrumentedPackages,
				base.instrumentedClasses, base.classesToNotAcquire, base.packagesToNotAcquire, base.classesToNotInstrument,
				base.packagesToNotInstrument, base.classesToNotInstrumentRegex)
		{
			@Override
			public boolean shouldAcquire(String name)
			{
				// Acquired classes load inside the sandbox, where they see the same Android
				// classes as the game.
				return name.startsWith("javax.microedition.") || super.shouldAcquire(name);
			}
		};
	}
}
