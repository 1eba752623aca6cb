package javax.microedition;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric never loads "javax." classes inside its sandbox, so the bridge would link against the
 * plain android-all jar, apart from the Android classes the app sees. This runner has the sandbox
 * load javax.microedition.* as well. Use it for every Robolectric test that reaches the bridge.
 */
public class MidpTestRunner extends RobolectricTestRunner {
	public MidpTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		InstrumentationConfiguration c = super.createClassLoaderConfig(method);
		try {
			// InstrumentationConfiguration offers no copy, so every private field is read by name.
			// The arguments must follow the superclass constructor's order. A renamed field in
			// Robolectric ends in IllegalStateException.
			return new Config(get(c, "classNameTranslations"), get(c, "interceptedMethods"),
					get(c, "instrumentedPackages"), get(c, "instrumentedClasses"), get(c, "classesToNotAcquire"),
					get(c, "packagesToNotAcquire"), get(c, "classesToNotInstrument"),
					get(c, "packagesToNotInstrument"), get(c, "classesToNotInstrumentRegex"));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T> T get(InstrumentationConfiguration c, String name) throws ReflectiveOperationException {
		// getDeclaredField sees only fields declared on InstrumentationConfiguration itself, not
		// on subclasses.
		Field f = InstrumentationConfiguration.class.getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(c);
	}

	private static class Config extends InstrumentationConfiguration {
		@SuppressWarnings({ "rawtypes", "unchecked" })
		Config(Map<String, String> a, Collection b, Collection<String> c, Collection<String> d, Collection<String> e,
				Collection<String> f, Collection<String> g, Collection<String> h, String i) {
			super(a, b, c, d, e, f, g, h, i);
		}

		@Override
		public boolean shouldAcquire(String name) {
			// && binds before ||. Khronos classes ship in Android's own jar, so they are left to
			// the default rule.
			return name.startsWith("javax.microedition.") && !name.startsWith("javax.microedition.khronos.")
					|| super.shouldAcquire(name);
		}
	}
}
