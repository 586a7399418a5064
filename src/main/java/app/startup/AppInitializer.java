/*
 * Runs androidx.startup Initializer classes once each, in dependency order, and keeps their
 * results. discoverAndInitialize reads the InitializationProvider's manifest metadata,
 * discoverComponents collects every class whose entry value matches the startup string resource
 * and initializes each, and getComponent initializes one class on demand. initializeComponent
 * walks dependencies depth first, using a set of classes in progress to detect cycles and the
 * initializedComponents map so each class's create runs once.
 */
package app.startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import androidx.startup.InitializationProvider;
import androidx.startup.Initializer;
import androidx.startup.StartupException;
import androidx.tracing.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Finds the components registered in the InitializationProvider metadata and initializes them
 * in dependency order.
 */
public final class AppInitializer {
    /**
     * Guards creation of the singleton and every getComponent call.
     */
    public static final Object LOCK = new Object();
    public static volatile AppInitializer instance;
    
    public final Context appContext;
    // Component classes found in the metadata
    public final Set discoveredComponents;
    // Initialized component classes and their results
    public final Map initializedComponents;
    
    
    public AppInitializer(Context context) {
        // Only the application context is stored, not the Context passed in.
        appContext = context.getApplicationContext();
        discoveredComponents = new HashSet<>();
        initializedComponents = new HashMap<>();
    }
    
    // Returns the single instance (double-checked locking)
    public static AppInitializer getInstance(Context context) {
        // volatile plus the second check under LOCK means at most one instance is created; the
        // Context from the first call is the one kept and later ones are ignored.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }
    
    // Reads the InitializationProvider metadata, then finds and initializes the components
    // Throws StartupException when the provider is not found
    public void discoverAndInitialize() {
        try {
            Trace.beginSection("Startup");
            ComponentName provider = new ComponentName(
                appContext.getPackageName(),
                InitializationProvider.class.getName()
            );
            ProviderInfo providerInfo = appContext.getPackageManager().getProviderInfo(
                provider,
                PackageManager.GET_META_DATA
            );
            // metaData is null when the provider declares no meta-data entries, and
            // discoverComponents then does nothing.
            discoverComponents(providerInfo.metaData);
        } catch (PackageManager.NameNotFoundException exception) {
            throw new StartupException(exception);
        } finally {
            Trace.endSection();
        }
    }
    
    public void discoverComponents(Bundle metadata) {
        // The metadata value that marks an entry as a component
        String startupMetadataKey = appContext.getString(StartupConfig.startupMetaKey);
        if (metadata != null) {
            try {
                // One in-progress set shared by all top-level initializations in the loop below;
                // each class is removed from it once its create returns.
                Set components = new HashSet<>();
                // Only classes with that value that implement Initializer are collected
                for (String key : metadata.keySet()) {
                    String value = metadata.getString(key, null);
                    if (startupMetadataKey.equals(value)) {
                        // Class.forName loads the key as a class name; a key naming no loadable
                        // class raises ClassNotFoundException, which ends discovery with a
                        // StartupException.
                        @SuppressWarnings("unchecked")
                        Class componentClass = (Class) Class.forName(key);
                        // Classes that do not implement Initializer are skipped without error.
                        if (Initializer.class.isAssignableFrom(componentClass)) {
                            discoveredComponents.add(componentClass);
                        }
                    }
                }
                // Initializes every component found
                for (Class component : (Set<Class>) discoveredComponents) {
                    // Classes already initialized, including those pulled in as another's
                    // dependency, return their stored result instead of being created again.
                    initializeComponent(component, components);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }
    
    // Returns the initialized component, initializing it first if needed
    public Object getComponent(Class component) {
        synchronized (LOCK) {
            Object instance = initializedComponents.get(component);
            // Reuse is decided by containsKey in initializeComponent, not by this null test, so a
            // component whose create returned null is stored once and then returned as null
            // without being created again.
            if (instance == null) {
                instance = initializeComponent(component, new HashSet());
            }
            return instance;
        }
    }
    
    public Object resolveComponent(Class component) {
        return getComponent(component);
    }
    
    public boolean isDiscovered(Class component) {
        // True only for classes found through metadata; classes initialized solely via
        // getComponent are not added.
        return discoveredComponents.contains(component);
    }
    
    public final Object initializeComponent(
            Class component,
            Set initializing
) {
        try {
            if (Trace.isEnabled()) {
                Trace.beginSection(component.getSimpleName());
            }
            // Example: A depends on B and B on A. Initializing A adds A, then B adds B and asks
            // for A, which is already in the set, so this throws; B's catch wraps it in a
            // StartupException, which A's catch wraps again.
            if (initializing.contains(component)) {
                String message = String.format(
                        "Cannot initialize %s. Cycle detected.", component.getName()
                );
                throw new IllegalStateException(message);
            }
            Object result;
            if (!initializedComponents.containsKey(component)) {
                initializing.add(component);
                try {
                    // Needs a no-argument constructor; any failure here, in a dependency or in
                    // create becomes a StartupException with the cause attached.
                    Initializer instance = (Initializer) component.getDeclaredConstructor().newInstance();
                    List dependencies = instance.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class clazz : (List<Class>) dependencies) {
                            if (!initializedComponents.containsKey(clazz)) {
                                initializeComponent(clazz, initializing);
                            }
                        }
                    }
                    // create runs only after every dependency has been initialized, so their
                    // results are already in initializedComponents.
                    result = instance.create(appContext);
                    // Removed before storing the result so the class no longer counts as in
                    // progress for later calls sharing this set.
                    initializing.remove(component);
                    initializedComponents.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                // Return the initialized component.
                result = initializedComponents.get(component);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }
}
