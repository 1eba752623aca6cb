package com.app.lszb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/** Robolectric never loads javax.* in its sandbox; this runner also loads the project's javax.microedition bridge there. */
public class BridgeRunner extends RobolectricTestRunner {
	public BridgeRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	private static Object get(InstrumentationConfiguration c, String name) {
		try {
			Field f = InstrumentationConfiguration.class.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(c);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		InstrumentationConfiguration c = super.createClassLoaderConfig(method);
		return new InstrumentationConfiguration((Map<String, String>) get(c, "classNameTranslations"),
				(Collection) get(c, "interceptedMethods"), (Collection<String>) get(c, "instrumentedPackages"),
				(Collection<String>) get(c, "instrumentedClasses"), (Collection<String>) get(c, "classesToNotAcquire"),
				(Collection<String>) get(c, "packagesToNotAcquire"), (Collection<String>) get(c, "classesToNotInstrument"),
				(Collection<String>) get(c, "packagesToNotInstrument"), (String) get(c, "classesToNotInstrumentRegex")) {
			@Override
			public boolean shouldAcquire(String name) {
				return name.startsWith("javax.microedition.") || super.shouldAcquire(name);
			}
		};
	}
}
