package app.graph;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * This little class is responsible for creating, setting and managing the
 * named configurations that can be applied to a
 * {@link GenericNodeRealizer}. A configuration holds one implementation
 * object per supported implementation class.
 */
public final class RealizerConfigRegistry {

	/**
	 * The default configuration is not stored in the configs map, so it is not listed by name and
	 * cannot be looked up or removed.
	 */
	private final RealizerConfiguration defaultConfig = new RealizerConfiguration("DEFAULT");

	Map configs = new HashMap();

	/**
	 * A live read-only view of the map's keys: it reflects later additions and removals, but
	 * callers cannot change the map through it.
	 */
	Set configNames = Collections.unmodifiableSet(configs.keySet());

	private RealizerConfigRegistry() {
	}

	/**
	 * Creates an empty <code>Map</code> that can be filled with values to be
	 * supplied to the
	 * {@link RealizerConfigRegistry#addConfiguration(String, java.util.Map)}
	 * method.
	 * 
	 * @return an empty <code>Map</code> object that can be used to plug into
	 *         the <code>addConfiguration</code> method.
	 */
	public Map newMap() {
		return new HashMap();
	}

	/**
	 * Creates a new configuration and puts it into the internal configuration
	 * Map. This settings can be applied to an arbitrary node realizer object
	 * via
	 * {@link RealizerConfigRegistry#setConfiguration(GenericNodeRealizer, java.lang.String)}.
	 * <p>
	 * If you specify a name that already exists the old configuration settings
	 * will be discarded and replaced with the given one.
	 * 
	 * @param name
	 *            String containing the name of the new configuration
	 * @param classSettings
	 *            the settings for the configuration stored in a Map containing
	 *            mappings from implementation class objects to instances.
	 */
	public void addConfiguration(final String name, final Map classSettings) {
		final RealizerConfiguration newConfig = createConfiguration(name, classSettings);

		// An existing entry with the same name is replaced. Realizers holding the old object keep
		// it, and setConfiguration will apply the new one because it is a different object.
		this.configs.put(name, newConfig);
	}

	/**
	 * Extract the settings for a specific configuration from the configuration
	 * Map. The <code>type</code> parameter must be one of the following values:
	 * <ul>
	 * <li><code>l.l.l3.class</code>
	 * <li><code>l.l.cv.class</code>
	 * <li><code>l.l.kS.class</code>
	 * <li><code>l.l.ab.class</code>
	 * <li><code>l.l.pT.class</code>
	 * <li><code>l.l.ce.class</code>
	 * <li><code>app.graph.Tq.class</code>
	 * <li><code>app.graph.Ns.class</code>
	 * <li><code>app.graph.Ct.class</code>
	 * <li><code>l.l.ai.class</code>
	 * <li><code>l.l.l.i.class</code>
	 * <li><code>l.l.k3.class</code>
	 * <li><code>l.l.pj.class</code>
	 * <li><code>app.graph.Nt.class</code>
	 * <li><code>l.l.ap.class</code>
	 * <li><code>app.graph.P.class</code>
	 * <li><code>app.graph.Vi.class</code>.
	 * </ul>
	 * 
	 * @param questionedConfig
	 *            the name of the configuration you want to use.
	 * @param returnImpl
	 *            the configuration object you want to fetch.
	 * @return either the requested configuration object or a <code>null</code>
	 *         object.
	 */
	public Object getConfigurationOfType(final String questionedConfig,
			final Class returnImpl) {
		// A null result can mean an unknown name, an unlisted class, or a slot that was never
		// filled; callers cannot tell these apart.
		final RealizerConfiguration cc = (RealizerConfiguration) this.configs.get(questionedConfig);
		if (cc == null) {
			return null;
		} else if (returnImpl == Vi.class) {
			return cc.viImpl;
		} else if (returnImpl == l3.class) {
			return cc.l3Impl;
		} else if (returnImpl == cv.class) {
			return cc.cvImpl;
		} else if (returnImpl == kS.class) {
			return cc.kSImpl;
		} else if (returnImpl == ab.class) {
			return cc.abImpl;
		} else if (returnImpl == pT.class) {
			return cc.pTImpl;
		} else if (returnImpl == ce.class) {
			return cc.ceImpl;
		} else if (returnImpl == Tq.class) {
			return cc.tqImpl;
		} else if (returnImpl == Ns.class) {
			return cc.nsImpl;
		} else if (returnImpl == Ct.class) {
			return cc.ctImpl;
		} else if (returnImpl == ai.class) {
			return cc.aiImpl;
		} else if (returnImpl == l.l.l.i.class) {
			return cc.iImpl;
		} else if (returnImpl == k3.class) {
			return cc.k3Impl;
		} else if (returnImpl == pj.class) {
			return cc.pjImpl;
		} else if (returnImpl == Nt.class) {
			return cc.ntImpl;
		} else if (returnImpl == ap.class) {
			return cc.apImpl;
		} else if (returnImpl == P.class) {
			return cc.pImpl;
		}

		return null;
	}

	RealizerConfiguration getDefaultConfiguration() {
		return this.defaultConfig;
	}

	/**
	 * Search the configuration with the given name.
	 * 
	 * @return the internal representation of the configuration.
	 */
	RealizerConfiguration requireConfiguration(final String configName) {
		RealizerConfiguration cc = (RealizerConfiguration) this.configs.get(configName);
		if (cc == null) {
			// if the given name is not known, throw an
			// IllegalArgumentException
			throw new IllegalArgumentException(
					"Given configuration for GenericNodeRealizer does not exist: "
							+ "\"" + configName + "\"");
		}

		return cc;
	}

	/**
	 * Set the specified configuration on the given node realizer
	 * <code>vd</code>.
	 * 
	 * @param configName
	 *            the name of a configuration that was previously registered
	 *            using {@link #addConfiguration(String, java.util.Map)}.
	 * @param vd
	 *            the realizer for which the configuration should be applied
	 * @throws IllegalArgumentException
	 *             if the configuration does not exist.
	 */
	public void setConfiguration(GenericNodeRealizer vd, final String configName) {
		final RealizerConfiguration cc = requireConfiguration(configName);

		// Compared by identity: setting the object the realizer already holds skips styling and
		// repainting.
		if (vd.configuration != cc) {
			vd.configuration = cc;
			applyRealizer(vd);
		}
	}

	/**
	 * Returns a {@link Set} of configuration names (Strings) which describe all
	 * available configurations.
	 */
	public Set getConfigurationNames() {
		return this.configNames;
	}

	/**
	 * Removes the given <code>configurationName</code> from the internal
	 * Configuration map of this {@link RealizerConfigRegistry}. Note that
	 * realizers that use the given configuration will still use it until
	 * they call setConfiguration to change the configuration name.
	 * 
	 * @param configurationName
	 *            the configuration you want to locate in the internal
	 *            configurations map and you want to throw away.
	 */
	public void removeConfiguration(final String configurationName) {
		this.configs.remove(configurationName);
	}

	static void applyRealizer(final GenericNodeRealizer vd) {
		// The pj styler, when present, is applied before invalidating and repainting, so the
		// repaint shows the styled realizer.
		final pj styler = vd.configuration.pjImpl;
		if (styler != null) {
			styler.apply(vd);
		}

		vd.invalidate();
		vd.repaint();

	}

	/**
	 * The configuration built here is never registered, so it is not listed by name and is always
	 * applied to the realizer.
	 */
	static void setConfigurationFromMap(final GenericNodeRealizer vd, final String name,
			final Map classSettings) {
		vd.configuration = createConfiguration(name, classSettings);
		applyRealizer(vd);
	}

	private static RealizerConfiguration createConfiguration(final String name,
			final Map classSettings) {
		// The map is read only once. Missing keys leave their slot null, keys of other classes are
		// ignored, and a value of the wrong type throws ClassCastException.
		final RealizerConfiguration newConfig = new RealizerConfiguration(name);

		newConfig.viImpl = (Vi) classSettings.get(Vi.class);
		newConfig.l3Impl = (l3) classSettings.get(l3.class);
		newConfig.cvImpl = (cv) classSettings.get(cv.class);
		newConfig.kSImpl = (kS) classSettings.get(kS.class);

		newConfig.abImpl = (ab) classSettings.get(ab.class);
		newConfig.pTImpl = (pT) classSettings.get(pT.class);
		newConfig.ceImpl = (ce) classSettings.get(ce.class);
		newConfig.tqImpl = (Tq) classSettings.get(Tq.class);

		newConfig.nsImpl = (Ns) classSettings.get(Ns.class);
		newConfig.ctImpl = (Ct) classSettings.get(Ct.class);
		newConfig.aiImpl = (ai) classSettings.get(ai.class);

		newConfig.iImpl = (l.l.l.i) classSettings
				.get(l.l.l.i.class);
		newConfig.k3Impl = (k3) classSettings.get(k3.class);
		newConfig.pjImpl = (pj) classSettings.get(pj.class);

		newConfig.ntImpl = (Nt) classSettings.get(Nt.class);
		newConfig.apImpl = (ap) classSettings.get(ap.class);

		newConfig.pImpl = (P) classSettings.get(P.class);

		return newConfig;
	}

}
