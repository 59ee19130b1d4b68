package fr.talsano.vasco.b4msecure.transformation.functional;

import fr.talsano.vasco.b4msecure.compatibility.Compatibility;
import fr.talsano.vasco.ctm.engine.TransformationEngine;
import fr.talsano.vasco.models.bmethod.BMethodFactory;
import fr.talsano.vasco.models.bmethod.BMethodPackage;
import fr.talsano.vasco.models.bmethod.BSpec;
import fr.talsano.vasco.models.bmethod.util.BMethodResourceFactoryImpl;
import fr.talsano.vasco.models.ctm.configuration.Config;
import fr.talsano.vasco.models.ctm.configuration.ConfigurationPackage;
import fr.talsano.vasco.models.ctm.configuration.Options;
import fr.talsano.vasco.models.ctm.configuration.util.ConfigurationResourceFactoryImpl;
import fr.talsano.vasco.models.ctm.trace.TraceFactory;
import fr.talsano.vasco.models.ctm.trace.TracePackage;
import fr.talsano.vasco.models.ctm.trace.TransformationTrace;
import fr.talsano.vasco.models.ctm.trace.util.TraceResourceFactoryImpl;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.BasicMonitor;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticException;
import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.resources.util.UMLResourcesUtil;
import org.eclipse.uml2.uml.util.UMLUtil;

/**
 * Transformation of UML packages into B specifications, annotated with the configuration,
 * options and trace used to produce them.
 */
public class Transformation {


    public static final String B4MSECURE_URI = "http://fr.talsano.vasco/b4msecure/2.0/";
    public static final String B4MSECURE__TRANSFORMATIONS_ROOT = B4MSECURE_URI + "transformation/";
    public static final String B4MSECURE__TRANSFORMATIONS_METADATA = B4MSECURE__TRANSFORMATIONS_ROOT + "metadata";
    public static final String FUNCTIONAL_TRANSFORMATION_URI = "http://fr.talsano.vasco/b4msecure/2.0/transformation/functional/B4MSecure.transformationconfig";


    /**
     * The transformation engine running the transformation configuration
     */
    private final TransformationEngine transformation;


    /**
     * Console Logging facility
     */
    @FunctionalInterface
    public static interface Logger extends Consumer<Diagnostic> {

        public abstract void log(Diagnostic event);

        @Override
        public default void accept(Diagnostic event) {
            // Delegates to log, so any Logger can be passed wherever a Consumer of Diagnostic is
            // expected.
            this.log(event);
        }

        public static String message(Diagnostic event) {
            StringBuilder result = new StringBuilder();

            result.append("[").append(event.getSource()).append("]");

            // OK and CANCEL severities add no label. A warning renders as "[source]WARNING message
            // data", with no space after the bracket.
            switch (event.getSeverity()) {
            case Diagnostic.INFO:
                result.append("INFO");
                break;
            case Diagnostic.WARNING:
                result.append("WARNING");
                break;
            case Diagnostic.ERROR:
                result.append("ERROR");
                break;
            }

            result.append(" ").append(event.getMessage());
            result.append(" ").append(event.getData());

            return result.toString();
        }

    }

    /**
     * Instantiates a new transformation.
     */
    public Transformation() {
        // The default configuration is loaded eagerly from FUNCTIONAL_TRANSFORMATION_URI each time
        // a Transformation is constructed.
        this(defaultConfiguration(), null);
    }

    /**
     * Instantiates a new transformation.
     *
     * @param excluded
     *            the predicate to test which element is ignored by the
     *            transformation
     */
    public Transformation(Predicate<? super Element> excluded) {
        this(defaultConfiguration(), excluded);
    }

    /**
     * Instantiates a new transformation.
     *
     * @param configuration
     *            the configuration URI
     */
    public Transformation(URI configuration) {
        this(configuration(configuration), null);
    }

    /**
     * Instantiates a new transformation.
     *
     * @param configuration
     *            the configuration URI
     * @param excluded
     *            the predicate to test which element is ignored by the
     *            transformation
     */
    public Transformation(URI configuration, Predicate<? super Element> excluded) {
        this(configuration(configuration), excluded);
    }

    /**
     * Instantiates a new transformation.
     *
     * @param configuration
     *            the configuration
     * @param excluded
     *            the predicate to test which element is ignored by the
     *            transformation
     */
    protected Transformation(Config configuration, Predicate<? super Element> excluded) {
        // Uses the class loader of the runtime class, so a subclass loaded elsewhere supplies its
        // own loader to the engine.
        this.transformation= new TransformationEngine(configuration, new InstanceProvider(excluded), getClass().getClassLoader());
    }

    /**
     * Gets the configuration.
     *
     * @return the configuration
     */
    public Config getConfiguration() {
        return this.transformation.getConfiguration();
    }

    /**
     * Transform the given UML source model
     * The built B specification does not contain any error preventing the transformation to happen
     *
     *
     * @param options
     *            the transformation options
     * @param umlPackage
     *            the uml package to transform
     * @param monitor
     *            the monitor to restrain execution
     * @param logger
     *            the logger to emit messages
     * @return the bmethod spec
     * @throws DiagnosticException
     *             the diagnostic exception
     * @throws Exception
     *             the exception
     */
    public BSpec transform(Options options, org.eclipse.uml2.uml.Package umlPackage, Monitor monitor, Logger logger)
            throws DiagnosticException, Exception {
        return transform(options, umlPackage, false, monitor, logger);
    }

    /**
     * Transform the given UML source model
     *
     * @param options
     *            the transformation options
     * @param umlPackage
     *            the uml package to transform
     * @param fastFail
     *            determines if the transformation is interrupted on error or not
     * @param monitor
     *            the monitor to restrain execution
     * @param logger
     *            the logger to emit messages
     * @return the bmethod spec
     * @throws DiagnosticException
     *             the diagnostic exception
     * @throws Exception
     *             the exception
     */
    public BSpec transform(Options options, org.eclipse.uml2.uml.Package umlPackage, boolean fastFail, Monitor monitor, Logger logger)
            throws DiagnosticException, Exception {
        BSpec specification= BMethodFactory.eINSTANCE.createBSpec();
        TransformationTrace trace= TraceFactory.eINSTANCE.createTransformationTrace();

        Diagnostic diagnostic= transformation.execute(options, umlPackage, specification, trace, fastFail, monitor, event -> logger.log(event));

        // Only ERROR and CANCEL count as failure. OK, INFO and WARNING results are annotated and
        // returned.
        if ((diagnostic.getSeverity() != Diagnostic.ERROR) && (diagnostic.getSeverity() != Diagnostic.CANCEL)) {
            return annotate(specification, transformation, options, trace);
        }
        // Also thrown when the monitor cancelled the run, not only on errors.
        throw new DiagnosticException(diagnostic);
    }

    /**
     * Checks a specification is generated using the transformation.
     *
     * @param specification
     *            the specification
     * @return true, if is generated
     */
    public static boolean isGenerated(BSpec specification) {
        // The presence of the top-level metadata annotation alone marks a specification as
        // generated. Its details are not checked.
        if (specification.getEAnnotation(B4MSECURE__TRANSFORMATIONS_METADATA) != null) {
            return true;
        }
        return false;
    }

    /**
     * Gets the date of generation of the specification.
     *
     * @param specification
     *            the specification
     * @return the generation date
     */
    public static Date getGenerationDate(BSpec specification) {
        return getAnnotation(specification, "date", Transformation::parse);
    }

    /**
     * Gets the transformation options used to produce the specification.
     *
     * @param specification
     *            the specification
     * @return the generation options
     */
    public static Options getGenerationOptions(BSpec specification) {
        return getAnnotation(specification, "options", Options::deserialize);
    }

    /**
     * Gets the transformation trace that produced the specification.
     *
     * @param specification
     *            the specification
     * @return the generation trace or null if the execution was not traced
     */
    public static TransformationTrace getGenerationTrace(BSpec specification) {
        return getAnnotationContent(specification, "transformation/trace");
    }

    /**
     * Gets the transformation configuration used to produce the specification.
     *
     * @param specification
     *            the specification
     * @return the generation configuration or null if the specification was not annotated
     */
    public static Config getGnererationConfiguration(BSpec specification) {
        return getAnnotationContent(specification, "transformation/configuration");
    }

    /**
     * Annotate a specification with configuration and traceability informations.
     *
     * @param <M>
     *            the generic type
     * @param output
     *            the specification
     * @param transformation
     *            the transformation engine whose configuration is referenced
     * @param options
     *            the execution options
     * @param trace
     *            the execution trace
     * @return the annotated specification
     */
    private static <M extends EModelElement> M annotate(final M output, final TransformationEngine transformation, Options options,
            TransformationTrace trace) {
        EAnnotation metadata= EcoreFactory.eINSTANCE.createEAnnotation();

        metadata.setSource(B4MSECURE__TRANSFORMATIONS_METADATA);
        output.getEAnnotations().add(metadata);
        // Stored with the same FULL date / SHORT time English pattern that parse reads, so
        // getGenerationDate can read it back. The time is kept only to the minute.
        metadata.getDetails().put("date", format(new Date()));
        // Read back by getGenerationOptions through Options.deserialize, so the toString form and
        // the deserialized form must agree.
        metadata.getDetails().put("options", options.toString());

        EAnnotation transformationMetadata= EcoreFactory.eINSTANCE.createEAnnotation();
        transformationMetadata.setSource("transformation/configuration");
        // The configuration is only referenced, not contained, so it stays owned by its own
        // resource. Reading it back needs that resource to be resolvable from the specification's
        // location.
        transformationMetadata.getReferences().add(transformation.getConfiguration());
        metadata.getContents().add(transformationMetadata);

        EAnnotation traceMetadata= EcoreFactory.eINSTANCE.createEAnnotation();
        traceMetadata.setSource("transformation/trace");
        // The trace is also only referenced. It has no resource of its own until a caller attaches
        // one, as Launcher.execute does.
        traceMetadata.getReferences().add(trace);
        metadata.getContents().add(traceMetadata);

        return output;
    }

    /**
     * Parses the given date.
     *
     * @param date
     *            the date
     * @return the date
     */
    private static Date parse(String date) {
        try {
            // Must use the same pattern and locale as format. A value that does not match yields
            // null instead of an exception.
            return DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.SHORT, Locale.ENGLISH).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Format the date for annotation in ENGLISH.
     *
     * @param date
     *            the date
     * @return the string
     */
    private static String format(Date date) {
        return DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.SHORT, Locale.ENGLISH).format(date);
    }

    /**
     * Gets a String annotation base on the given key.
     *
     * @param <M>
     *            the generic type
     * @param output
     *            the annotated element
     * @param key
     *            the annotation key
     * @return the annotation
     */
    private static <M extends EModelElement> String getAnnotation(M output, String key) {
        return EcoreUtil.getAnnotation(output, B4MSECURE__TRANSFORMATIONS_METADATA, key);
    }

    /**
     * Transform a String annotation in another value.
     *
     * @param <M>
     *            the generic type
     * @param <T>
     *            the transformed type
     * @param output
     *            the annotated element
     * @param key
     *            the annotation key
     * @param mapper
     *            the optional String mapping functions
     * @return the annotation
     */
    private static <M extends EModelElement, T> T getAnnotation(M output, String key, Function<String, T> mapper) {
        // When the key is absent the mapper is never called and the result is null.
        return Optional.ofNullable(getAnnotation(output, key)).map(mapper).orElse(null);
    }

    /**
     * Gets an annotation content based on its kind.
     *
     * @param <M>
     *            the generic type
     * @param <E>
     *            the element type
     * @param output
     *            the annotated element
     * @param kind
     *            the kind of inner containment, here source of the inner annotation
     * @return the annotation content
     */
    @SuppressWarnings({ "unchecked" })
    private static <M extends EModelElement, E extends EObject> E getAnnotationContent(M output, String kind) {
        EAnnotation metadata= output.getEAnnotation(B4MSECURE__TRANSFORMATIONS_METADATA);

        if (metadata == null) {
            return null;
        }

        for (EObject content : metadata.getContents()) {
            if (content instanceof EAnnotation) {
                EAnnotation candidate= (EAnnotation) content;
                if (candidate.getSource().equals(kind)) {
                    // Only the first reference is returned. annotate always adds exactly one
                    // reference to each inner annotation.
                    return (E) candidate.getReferences().get(0);
                }
            }
        }
        return null;
    }

    public static Logger DEFAULT_LOGGER= (d) -> {
        // Only ERROR goes to standard error. Warnings and information go to standard output.
        PrintStream output= (d.getSeverity() == Diagnostic.ERROR) ? System.err : System.out;
        output.println(Logger.message(d));
    };

    /*
     * Resources loading
     */

    private static URI baseLocation;

    /**
     * Gets the default configuration.
     *
     * @return the default configuration
     */
    private static Config defaultConfiguration() {
        return configuration(URI.createURI(FUNCTIONAL_TRANSFORMATION_URI));
    }

    /**
     * Load the configuration from the given location.
     *
     * @param uri
     *            the configuration URI
     * @return the configuration
     */
    private static Config configuration(URI uri) {
        ResourceSet configurationSet= new ResourceSetImpl();

        // Outside a running Eclipse platform, no plugin registers the URI map, the configuration
        // package or the "transformationconfig" extension, so this resource set has to be set up
        // by hand before loading.
        if (!EMFPlugin.IS_ECLIPSE_RUNNING) {
            init(configurationSet);
        }

        // The resource is loaded on demand, and the first root object of type Config is returned.
        return content(configurationSet.getResource(uri, true), ConfigurationPackage.Literals.CONFIG);
    }

    /**
     * Initialize the mapping between b4msecure namespace URI and EMF models.
     *
     * @param resourceSet
     *            the resource set
     */
    private static void init(ResourceSet resourceSet) {
        /* map transformation */
        URI transformationRoot= URI.createURI(B4MSECURE__TRANSFORMATIONS_ROOT);
        // Resolved against the classpath root, so with the jar example in getClassLocation this gives
        // jar:file:/x.jar!/model/transformation/, and FUNCTIONAL_TRANSFORMATION_URI then loads
        // model/transformation/functional/B4MSecure.transformationconfig from there.
        URI transformationLocation= URI.createURI("model/transformation/").resolve(getBaseLocation());

        // This is a prefix mapping: every URI starting with B4MSECURE__TRANSFORMATIONS_ROOT is
        // redirected to the bundled folder. Both sides end with "/", so the remainder of the URI
        // is appended unchanged.
        resourceSet.getURIConverter().getURIMap().put(transformationRoot, transformationLocation);

        resourceSet.getPackageRegistry().put(ConfigurationPackage.eINSTANCE.getNsURI(), ConfigurationPackage.eINSTANCE);
        resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("transformationconfig",
                new ConfigurationResourceFactoryImpl());
    }

    /**
     * Gets the base location.
     *
     * @return the base location
     */
    public static URI getBaseLocation() {
        // Computed on first use from the class location and then reused for every later
        // configuration load.
        if (baseLocation == null) {
            baseLocation= getClassLocation(Transformation.class);
        }
        return baseLocation;
    }

    /**
     * Gets the absolute location of a class.
     *
     * @param clazz
     *            the class
     * @return the class location
     */
    private static URI getClassLocation(Class<?> clazz) {
        URI classFileURI= URI.createURI(clazz.getName().replace(".", "/") + ".class");
        // The leading '/' makes getResource look the name up from the classpath root instead of
        // relative to the class's own package.
        URL classFileLocation= clazz.getResource('/' + classFileURI.toString());
        // Strips the class file's path segments to leave the classpath root, with a trailing empty
        // segment so that relative URIs resolve inside it. For this class,
        // "fr/talsano/vasco/b4msecure/transformation/functional/Transformation.class" has 7
        // segments; trimming 7 from a location such as
        // jar:file:/x.jar!/fr/.../Transformation.class leaves jar:file:/x.jar!/.
        return URI.createURI(classFileLocation.toString()).trimSegments(classFileURI.segmentCount()).appendSegment("");
    }

    /**
     * Gets an EObject content based on its type.
     *
     * @param <T>
     *            the content type
     * @param resource
     *            the resource containing content
     * @param kind
     *            the kind of content
     * @return the content
     */
    @SuppressWarnings({ "unchecked" })
    private static <T> T content(Resource resource, EClassifier kind) {
        return (T) EcoreUtil.getObjectByType(resource.getContents(), kind);
    }

    /*
     * Launcher
     */

    /**
     * Launch an execution with a minimal file based interface.
     * <p>
     * This assumes more or less some kind of Convention over Configuration for input and output locations and
     * therefore is not to be confused with a real customizable command line interface for installable applications.
     * <p>
     * Here is how to use CLI arguments :-)
     * <ul>
     * <li><b>UML file</b> : mandatory first argument, path to the UML file containing the package to transform</li>
     * <li><b>target folder</b> : optional path to the folder in which the specification should be
     * saved (defaulted to the folder of the containing model)</li>
     * <li><b>options transformation-options</b> : optional execution parameters, see
     * {@link Options#deserialize(String)} for a format description</li>
     * <li><b>package package-name</b> : optional name of the package to transform (can be anywhere in the model), the
     * first package found will be selected</li>
     * </ul>
     */
    public static class Launcher {

        /** The transformation. */
        protected final Transformation transformation;

        /** The resources. */
        protected final ResourceSet resources= createResourceSet();

        /** The model. */
        protected final org.eclipse.uml2.uml.Package model;

        /** The options. */
        protected final Options options;

        /** The folder. */
        protected final File folder;

        /** The save trace. */
        protected final boolean saveTrace;

        /**
         * Instantiates a new launcher.
         *
         * @param args
         *            the launcher arguments
         */
        public Launcher(String... args) {
            // Must run before loadModel, because the UML, B method and trace factories and
            // packages have to be registered before any resource is loaded or created.
            init(this.resources);
            this.transformation= createTransformation();
            // Without an "options" argument the transformation uses Options.USE_DEFAULTS.
            this.options= argument("options", args).map(Options::deserialize).orElse(Options.USE_DEFAULTS);
            this.model= loadModel(args);
            // Computed after the model is loaded, because the default target is the folder of the
            // model file. loadModel always loads from a file URI, so toFileString has a path to
            // return.
            this.folder= argument("target", args).map(File::new).orElse(new File(model.eResource().getURI().toFileString()).getAbsoluteFile().getParentFile());
            // The trace is saved unless a "notrace" flag appears anywhere in the arguments.
            this.saveTrace= !option("notrace", args);
        }

        /**
         * Creates the execution.
         *
         * @return the execution
         */
        protected Transformation createTransformation() {
            return new Transformation();
        }

        /**
         * Creates the resource set.
         *
         * @return the resource set
         */
        protected ResourceSet createResourceSet() {
            return new ResourceSetImpl();
        }

        /**
         * Inits the resource set.
         *
         * @param resources
         *            the resources
         */
        protected void init(ResourceSet resources) {
            UMLResourcesUtil.init(resources);
            Compatibility.UML.init(resources);
            resources.getResourceFactoryRegistry().getExtensionToFactoryMap().put("bmethod", new BMethodResourceFactoryImpl());
            resources.getPackageRegistry().put(BMethodPackage.eINSTANCE.getNsURI(), BMethodPackage.eINSTANCE);
            Compatibility.BMethod.init(resources);
            resources.getResourceFactoryRegistry().getExtensionToFactoryMap().put("trace", new TraceResourceFactoryImpl());
            resources.getPackageRegistry().put(TracePackage.eINSTANCE.getNsURI(), TracePackage.eINSTANCE);
        }

        /**
         * Load model.
         *
         * @param args
         *            the execution arguments containing the location and extra parameters
         * @return the model
         */
        protected org.eclipse.uml2.uml.Package loadModel(String... args) {
            // The first argument is always taken as the model path, whatever the other arguments
            // are.
            File modelFile= new File(args[0]);
            String packageName= argument("package", args).orElse(null);

            // Takes the first Package found among the resource's root contents.
            org.eclipse.uml2.uml.Package umlPackage= content(resources.getResource(URI.createFileURI(modelFile.getAbsolutePath()), true), UMLPackage.Literals.PACKAGE);

            if ((packageName == null) || packageName.isEmpty()) {
                return umlPackage;
            }

            // The name is searched for across the whole model resource, not only directly under
            // the root package.
            Collection<NamedElement> namedElements= UMLUtil.findNamedElements(umlPackage.eResource(), packageName);
            Collection<org.eclipse.uml2.uml.Package> namedPackages= EcoreUtil.getObjectsByType(namedElements, UMLPackage.Literals.PACKAGE);
            // findNamedElements reads the name as qualified from the resource's roots, so packages at
            // any depth are also matched by their simple name.
            umlPackage.allOwnedElements().stream().filter(e -> e instanceof org.eclipse.uml2.uml.Package && packageName.equals(((NamedElement) e).getName()))
                    .forEach(e -> namedPackages.add((org.eclipse.uml2.uml.Package) e));

            // Any matching package may be returned. When none matches, the root package is
            // transformed instead.
            return namedPackages.stream().findAny().orElse(umlPackage);
        }

        /**
         * Save.
         *
         * @param specification
         *            the specification
         * @throws IOException
         *             Signals that an I/O exception has occurred.
         */
        protected void save(BSpec specification) throws IOException {
            // Written as UTF-8 regardless of the platform's default encoding.
            specification.eResource().save(Collections.singletonMap(XMLResource.OPTION_ENCODING, "UTF-8"));
        }

        /**
         * Save.
         *
         * @param trace
         *            the trace
         * @throws IOException
         *             Signals that an I/O exception has occurred.
         */
        protected void save(TransformationTrace trace) throws IOException {
            trace.eResource().save(Collections.singletonMap(XMLResource.OPTION_ENCODING, "UTF-8"));
        }

        /**
         * Resolve an URI against the target folder.
         *
         * @param relative
         *            the relative URI
         * @return the absolute URI
         */
        protected URI resolve(URI relative) {
            // The empty segment gives the folder URI a trailing slash. Without it, "m.bmethod"
            // resolved against file:/out would become file:/m.bmethod instead of
            // file:/out/m.bmethod.
            return relative.resolve(URI.createFileURI(folder.getAbsolutePath()).appendSegment(""));
        }

        /**
         * Attach an object as model root content in a specific resource.
         *
         * @param content
         *            the model content
         * @param uri
         *            the resource URI
         */
        protected void attach(EObject content, URI uri) {
            // An already loaded resource for the URI is reused, and clearing it leaves the new
            // content as its only root. Repeated runs therefore replace earlier output instead of
            // adding to it.
            Resource resource= resources.getResource(uri, false);

            if (resource == null) {
                resource= resources.createResource(uri);
            }

            resource.getContents().clear();
            resource.getContents().add(content);
        }

        /**
         * Run the execution using a monitor to stop and a logger to emit log messages.
         *
         * @param monitor
         *            the monitor to stop execution
         * @param logger
         *            the logger to emit log messages
         * @throws Exception
         *             the exception
         */
        public final void execute(Monitor monitor, Logger logger) throws Exception {
            try {
                BSpec specification= this.transformation.transform(this.options, this.model, monitor, logger);
                TransformationTrace trace= getGenerationTrace(specification);

                attach(specification, resolve(URI.createURI(model.getName()).appendFileExtension("bmethod")));
                // The trace is attached even when it will not be saved, so the specification's
                // reference to it points into a named resource.
                attach(trace, resolve(URI.createURI(model.getName()).appendFileExtension("trace")));

                // Saved only after both objects have resources, because the specification's
                // annotation refers to the trace across resources.
                save(specification);

                if (this.saveTrace) {
                    save(trace);
                }

            } catch (DiagnosticException e) {
                System.err.println("Errors generating specification ");
                // Only the child diagnostics are printed. Transformation errors are reported on
                // System.err and the method then returns normally.
                for (Diagnostic error : e.getDiagnostic().getChildren()) {
                    System.err.println(error);
                }
            } catch (Exception e) {
                throw e;
            }
        }

        /**
         * Run the execution.
         *
         * @throws Exception
         *             the exception
         */
        public final void execute() throws Exception {
            // Runs with a fresh BasicMonitor that nothing here cancels.
            execute(new BasicMonitor(), DEFAULT_LOGGER);
        }

        /**
         * Launch an execution with a minimal file based interface.
         *
         * @param args
         *            the execution parameter
         * @throws Exception
         *             the exception
         */
        public static void main(String... args) throws Exception {
            new Launcher(args).execute();
        }

        /**
         * Gets an argument value.
         *
         * @param name
         *            the argument name
         * @param args
         *            the arguments
         * @return the optional argument value
         */
        protected static Optional<String> argument(String name, String... args) {
            for (int i= 0; i < args.length; i++) {
                // All dashes are removed before comparing, case-insensitively, so "-target",
                // "--TARGET" and "tar-get" all match "target". Value arguments are scanned the
                // same way as names.
                String argument= args[i].replace("-", "");
                if (name.equalsIgnoreCase(argument)) {
                    // The value is the argument that immediately follows the matched name.
                    if (i + 1 == args.length) {
                        throw new IllegalArgumentException("Missing value for argument " + name);
                    }
                    return Optional.of(args[i + 1]);
                }
            }
            return Optional.empty();
        }

        /**
         * Checks if an option is enabled.
         *
         * @param name
         *            the option name
         * @param args
         *            the arguments
         * @return true, if successful
         */
        protected static boolean option(String name, String... args) {
            for (int i= 0; i < args.length; i++) {
                String argument= args[i].replace("-", "");
                if (name.equalsIgnoreCase(argument)) {
                    return true;
                }
            }
            return false;
        }

    }

}
