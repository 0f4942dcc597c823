/*
 * Wires one ad-loading scope together from a parent component, a context component, a config
 * module and a module bundle. The constructor builds a graph of value providers in which each
 * provider receives the providers it depends on as constructor arguments. Values flow from request
 * and config data, through listener entries and builder-assembled listener sets, into the listener
 * sets, coordinators and loaders that the public methods return. Each accessor pulls its result
 * out of that graph by calling get on one or more providers when it is invoked.
 */
package ads.component;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.h2_2;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

/**
 * Implements the BaseAdComponent accessors by reading from providers assembled once in the
 * constructor. All fields are public and final, so other code can reach any stage of the graph
 * directly.
 */
public final class AdComponent extends BaseAdComponent {
    /**
     * Kept after construction because createAdLoader reads its rendererProvider on every call; the
     * constructor reads many other providers from the same parent.
     */
    public final ParentComponent parentModule;
    /**
     * Kept after construction because the accessors read its lifecycle, signal collector, activity
     * tracker and application context providers, and its request module's targeting and extra
     * listeners.
     */
    public final ContextComponent contextModule;
    /**
     * Created here with argument 0 and shared by three entry factories: sessionProvider,
     * crawlerProvider and encoderProvider each combine it with one other provider.
     */
    public final SessionCacheModule sessionCache;
    /**
     * Three factories receive this module in the constructor. createAdLoader also reads its
     * slotConfig and requestInfo fields directly and null-checks them there.
     */
    public final AdConfigModule configHolder;
    /**
     * createAdLoader casts its r field to ViewBinder and its s field to the callback type, and
     * calls its p method with the current sink; the constructor hands the same object to many
     * factories as moduleBundle.
     */
    public final com.google.android.gms.internal.ads.h0_2 bundleBuilder;
    /**
     * Its only consumer is appProvider's factory.
     */
    public final ClockModule clockProvider;
    /**
     * Its only consumer is eventSourceProvider's factory.
     */
    public final ThreadPoolModule threadPool;
    /**
     * Not wrapped. Request info feeds the signals, json, ad config, context, ad loader, web view,
     * cookie, filter, sink, logger, fetcher, buffer, event bus and event source factories.
     */
    public final ValueProvider<AdRequestInfo> requestFactory;
    /**
     * Declared with a raw type, so the entries built on it by sessionProvider and crawlerProvider
     * are type-checked only at run time.
     */
    public final ValueProvider signalsProvider;
    public final ValueProvider<ListenerEntry<MetadataListener>> sessionProvider;
    public final ValueProvider<HeaderInfo> headerProvider;
    public final ValueProvider<JSONObject> jsonProvider;
    public final ValueProvider<AdConfigInfo> adConfigProvider;
    public final ValueProvider<LoaderState> loaderProvider;
    public final ValueProvider<EventState> eventProvider;
    /**
     * Shared root of four set providers. Policy, notifier set, codec set and job set all call
     * TripleArgFactory with this provider, the secondary executor and json, differing only in the
     * trailing integer (6, 5, 8, 7).
     */
    public final ValueProvider<com.google.android.gms.internal.ads.i2_2> adsProvider;
    public final ValueProvider<Set<ListenerEntry<MetadataListener>>> policyProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.z1_2> callbackProvider;
    public final ValueProvider<UrlState> urlProvider;
    public final ValueProvider<ListenerEntry<MetadataListener>> requestProvider;
    public final ValueProvider<Set<ListenerEntry<MetadataListener>>> interceptorSet;
    public final ValueProvider<MetadataListenerSet> verifierProvider;
    /**
     * Feeds seven entry factories (params, hook, tracker, bridgeAlt, schedule, decoder, exporter),
     * each paired with the parent's executor. createAdLoader also reads it.
     */
    public final ValueProvider<com.google.android.gms.internal.ads.o2_2> timerProvider;
    public final ValueProvider<ListenerEntry<MediatorListener>> paramsProvider;
    public final ValueProvider<AdSlotConfig> viewProvider;
    public final ValueProvider<AdSlotParams> settingsProvider;
    public final ValueProvider<AdContext> contextProvider;
    public final ValueProvider<View> adViewProvider;
    /**
     * Paired with the secondary executor by five entry providers: renderer, notifier, bridgeThird,
     * crawlerAlt and importer. Each of these lands in a different listener set.
     */
    public final ValueProvider<h2_2> adLoaderProvider;
    public final ValueProvider<ListenerEntry<MediatorListener>> rendererProvider;
    /**
     * Combined with cookieProvider and the secondary executor to build the listener, bridge,
     * parser and stage entries.
     */
    public final ValueProvider<WebViewState> webViewProvider;
    public final ValueProvider<CookieStore> cookieProvider;
    public final ValueProvider<ListenerEntry<ConfigListener>> listenerProvider;
    public final ValueProvider<ListenerEntry<ConfigListener>> hookProvider;
    public final ValueProvider<ListenerEntry<com.google.android.gms.internal.ads.m2_2>> trackerProvider;
    public final ValueProvider<Set<ListenerEntry<com.google.android.gms.internal.ads.m2_2>>> trackerSetProvider;
    public final ValueProvider<AdFilter> filterProvider;
    public final ValueProvider<ListenerEntry<ConfigListener>> observerProvider;
    public final ValueProvider<ListenerEntry<ConfigListener>> notifierProvider;
    public final ValueProvider<Set<ListenerEntry<ConfigListener>>> notifierSetProvider;
    public final ValueProvider<Set<ListenerEntry<ConfigListener>>> observerSetProvider;
    public final ValueProvider<ConfigListenerSet> signalsBundleProvider;
    /**
     * Read by three sink-based providers (sinkSet, parserSet, importerSet) and by createAdLoader,
     * so every set that holds one of them depends on the config listener set.
     */
    public final ValueProvider<SignalSink> sinkProvider;
    public final ValueProvider<Set<ListenerEntry<MediatorListener>>> sinkSetProvider;
    public final ValueProvider<AdStorage> storageProvider;
    public final ValueProvider<View> dispatcherProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.t2_2> resolverProvider;
    public final ValueProvider<ListenerEntry<MediatorListener>> handlerProvider;
    public final ValueProvider<Set<ListenerEntry<MediatorListener>>> handlerSetProvider;
    public final ValueProvider<MediatorListenerSet> mediatorProvider;
    public final ValueProvider<ListenerEntry<SettingsListener>> bridgeProvider;
    public final ValueProvider<ListenerEntry<SettingsListener>> bridgeAltProvider;
    public final ValueProvider<ListenerEntry<SettingsListener>> bridgeThirdProvider;
    public final ValueProvider<Set<ListenerEntry<SettingsListener>>> bridgeSetProvider;
    public final ValueProvider<SettingsListenerSet> reporterProvider;
    public final ValueProvider<PolicyListener> loggerProvider;
    public final ValueProvider<ListenerEntry<PolicyListener>> loggerListProvider;
    public final ValueProvider<Set<ListenerEntry<PolicyListener>>> loggerSetProvider;
    public final ValueProvider<PolicyListenerSet> limiterProvider;
    public final ValueProvider<ListenerEntry<ReaderListener>> scheduleProvider;
    public final ValueProvider<Set<ListenerEntry<ReaderListener>>> scheduleSetProvider;
    public final ValueProvider<ReaderListenerSet> readerProvider;
    public final ValueProvider<ListenerEntry<CacheListener>> crawlerProvider;
    public final ValueProvider<ListenerEntry<CacheListener>> crawlerAltProvider;
    public final ValueProvider<AdFetcher> fetcherProvider;
    public final ValueProvider<ListenerEntry<CacheListener>> fetcherAltProvider;
    public final ValueProvider<ListenerEntry<CacheListener>> bufferProvider;
    public final ValueProvider<Set<ListenerEntry<CacheListener>>> bufferSetProvider;
    public final ValueProvider<CacheListenerSet> cacheProvider;
    public final ValueProvider<AdCompressor> compressorProvider;
    public final ValueProvider<ListenerEntry<events.RegistryListener>> encoderProvider;
    public final ValueProvider<ListenerEntry<events.RegistryListener>> decoderProvider;
    public final ValueProvider<Set<ListenerEntry<events.RegistryListener>>> codecSetProvider;
    public final ValueProvider<ListenerEntry<events.RegistryListener>> keyProvider;
    public final ValueProvider<Set<ListenerEntry<events.RegistryListener>>> keySetProvider;
    public final ValueProvider<RegistryListenerSet> rulesProvider;
    public final ValueProvider<Set<ListenerEntry<com.google.android.gms.ads.c_2.a_2>>> rulesSetProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.r2_2> validatorProvider;
    public final ValueProvider<ListenerEntry<FormatterListener>> parserProvider;
    public final ValueProvider<Set<ListenerEntry<FormatterListener>>> parserSetProvider;
    public final ValueProvider<Set<ListenerEntry<FormatterListener>>> parserAltSetProvider;
    public final ValueProvider<FormatterListenerSet> formatterProvider;
    public final ValueProvider<ListenerEntry<PipelineListener>> exporterProvider;
    public final ValueProvider<ListenerEntry<PipelineListener>> importerProvider;
    public final ValueProvider<Set<ListenerEntry<PipelineListener>>> importerSetProvider;
    public final ValueProvider<Set<ListenerEntry<PipelineListener>>> exporterSetProvider;
    public final ValueProvider<PipelineListenerSet> pipelineProvider;
    public final ValueProvider<ListenerEntry<StageListener>> stageProvider;
    public final ValueProvider<Set<ListenerEntry<StageListener>>> stageSetProvider;
    public final ValueProvider<WorkerCoordinator> workerProvider;
    public final ValueProvider<QueueListener> queueProvider;
    public final ValueProvider<Set<ListenerEntry<QueueListener>>> queueSetProvider;
    public final ValueProvider<Set<ListenerEntry<QueueListener>>> taskSetProvider;
    public final ValueProvider<QueueListenerSet> taskProvider;
    public final ValueProvider<TrackerCoordinator> jobProvider;
    public final ValueProvider<Set<ListenerEntry<JobListener>>> jobSetProvider;
    public final ValueProvider<Set<ListenerEntry<JobListener>>> jobAltSetProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.q2_2> eventBusProvider;
    public final ValueProvider<EventSource> eventSourceProvider;
    public final ValueProvider<com.google.android.gms.ads.internal.a_2> appProvider;
    public final ValueProvider<ListenerEntry<StartupListener>> startupProvider;
    public final ValueProvider<Set<ListenerEntry<StartupListener>>> startupSetProvider;
    public final ValueProvider<StartupListenerSet> identityProvider;
    /**
     * Assigned last because its factory takes seventeen providers drawn from across the graph.
     */
    public final ValueProvider<SessionCoordinator> consentProvider;

    /**
     * Builds every provider in dependency order. A field must be assigned before any later line
     * passes it on, because passing a still-unassigned final field would hand the factory null.
     * Each listener set follows one pattern: a builder collects the context component's listener
     * providers plus entries made here, and the value returned by m becomes the set field.
     */
    public AdComponent(ParentComponent parentComponent, ContextComponent contextComponent, AdConfigModule configModule, com.google.android.gms.internal.ads.h0_2 moduleBundle) {
        parentModule = parentComponent;
        contextModule = contextComponent;
        sessionCache = new SessionCacheModule(0);
        // Local only; its single use is requestProvider, which pairs it with urlProvider.
        com.google.android.gms.internal.ads.k1_2 entryModule = new com.google.android.gms.internal.ads.k1_2(3);
        configHolder = configModule;
        bundleBuilder = moduleBundle;
        clockProvider = new ClockModule(0);
        threadPool = new ThreadPoolModule(3);
        // Left unwrapped, unlike the wrapped providers below, so each get on it goes straight to
        // the factory built over configModule.
        requestFactory = new AdRequestInfoFactory(configModule);
        // Providers are wrapped in a CachingProvider unless they already are one.
        ValueProvider signals = new factories.TripleArgFactory(contextComponent.applicationContextProvider, requestFactory, parentComponent.clientInfoProvider, 18);
        signalsProvider = signals instanceof CachingProvider ? signals : new CachingProvider<>(signals);
        ValueProvider sessionEntry = new ListenerEntryFactory(sessionCache, signalsProvider);
        sessionProvider = sessionEntry instanceof CachingProvider ? sessionEntry : new CachingProvider<>(sessionEntry);
        // The parent's header source, consumed by eventProvider and adsProvider.
        ValueProvider headers = new ComposedValueFactory(parentComponent.headerSourceProvider, 5);
        headerProvider = headers instanceof CachingProvider ? headers : new CachingProvider<>(headers);
        // Derived from request info alone. It is consumed by adConfig and by the four ads-based
        // set factories.
        ValueProvider json = new DerivedValueFactory(requestFactory, 6);
        jsonProvider = json instanceof CachingProvider ? json : new CachingProvider<>(json);
        // Besides request info, environment and json, this takes the shared primary executor
        // holder directly rather than through a provider.
        ValueProvider adConfig = new FourArgFactory(requestFactory, parentComponent.environmentProvider, jsonProvider, PrimaryExecutorHolder.INSTANCE, 0);
        adConfigProvider = adConfig instanceof CachingProvider ? adConfig : new CachingProvider<>(adConfig);
        // The chain runs from ad config to loader to ads, so ads sees ad config both through the
        // loader and through events.
        ValueProvider loader = new PairedFactory(contextComponent.localContextProvider, adConfigProvider, 1);
        loaderProvider = loader instanceof CachingProvider ? loader : new CachingProvider<>(loader);
        ValueProvider event = new factories.TripleArgFactory(adConfigProvider, headerProvider, PrimarySharedHolder.INSTANCE, 4);
        eventProvider = event instanceof CachingProvider ? event : new CachingProvider<>(event);
        // Events already depend on headers, so this factory receives headers both directly and
        // through eventProvider.
        ValueProvider ads = new FiveArgFactory(headerProvider, loaderProvider, parentComponent.executorProvider, eventProvider, parentComponent.timeSourceProvider, 1);
        adsProvider = ads instanceof CachingProvider ? ads : new CachingProvider<>(ads);
        // Read once and reused for every entry below that pairs a provider with the secondary
        // executor, so they all share this one instance.
        SharedExecutor secondaryExecutor = SecondaryExecutorHolder.INSTANCE;
        ValueProvider policy = new factories.TripleArgFactory(adsProvider, secondaryExecutor, jsonProvider, 6);
        policyProvider = policy instanceof CachingProvider ? policy : new CachingProvider<>(policy);
        // callbackProvider, urlProvider and requestProvider form an unwrapped chain from the
        // module bundle. fetcherProvider also reads callbackProvider.
        callbackProvider = new CallbackFactory(moduleBundle);
        urlProvider = new UrlStateFactory(callbackProvider);
        requestProvider = (ValueProvider) new ListenerEntryFactory(entryModule, urlProvider);
        // Metadata set: the context component's two listener groups go through j. sessionProvider
        // and requestProvider, which yield single entries, go into r, and policyProvider, which
        // yields a set, goes into s, as their element types show.
        com.google.android.gms.internal.ads.h0_2 metadataBuilder = new com.google.android.gms.internal.ads.h0_2(2, 3);
        metadataBuilder.j(contextComponent.metadataListeners);
        metadataBuilder.j(contextComponent.extraMetadataListeners);
        ((List) metadataBuilder.r).add(sessionProvider);
        ((List) metadataBuilder.s).add(policyProvider);
        ((List) metadataBuilder.r).add(requestProvider);
        // verifierProvider turns this set into the MetadataListenerSet that getAdMetadata returns
        // and that queueProvider and createAdLoader also read.
        interceptorSet = metadataBuilder.m();
        ValueProvider verifier = new DerivedValueFactory(interceptorSet, 9);
        verifierProvider = verifier instanceof CachingProvider ? verifier : new CachingProvider<>(verifier);
        // Starts from a shared singleton holder rather than a new factory. If the holder is
        // already a CachingProvider, the instance is used as it is.
        ValueProvider timer = TimerProviderHolder.INSTANCE;
        timerProvider = timer instanceof CachingProvider ? timer : new CachingProvider<>(timer);
        ValueProvider params = new DualArgFactory(timerProvider, parentComponent.executorProvider, 4);
        paramsProvider = params instanceof CachingProvider ? params : new CachingProvider<>(params);
        // Unwrapped; read by the ad loader, web view and cookie factories.
        viewProvider = new AdSlotConfigFactory(configModule);
        // Unwrapped; its only consumer here is contextProvider.
        settingsProvider = new AdSlotParamsFactory(configModule);
        ValueProvider adContext = new FourArgFactory(parentComponent.requestTrackerProvider, parentComponent.eventLoggerProvider, requestFactory, settingsProvider, 28);
        contextProvider = adContext instanceof CachingProvider ? adContext : new CachingProvider<>(adContext);
        adViewProvider = (ValueProvider) new factories.ViewSourceFactory(moduleBundle);
        // Takes twelve providers plus a trailing 0, mixing local, parent and executor sources. The
        // wrapper is what the five adLoader-based entries below all draw from.
        ValueProvider adLoader = new AdLoaderFactory(contextComponent.localContextProvider, secondaryExecutor, parentComponent.executorProvider, parentComponent.scheduledExecutorProvider, viewProvider, requestFactory, contextComponent.adUnitInfoProvider, contextProvider, adViewProvider, parentComponent.versionInfoProvider, contextComponent.viewConfigProvider, parentComponent.connectivityProvider, 0);
        adLoaderProvider = adLoader instanceof CachingProvider ? adLoader : new CachingProvider<>(adLoader);
        rendererProvider = (ValueProvider) new PairedFactory(adLoaderProvider, secondaryExecutor, 3);
        ValueProvider webView = new WebViewStateFactory(contextComponent.localContextProvider, parentComponent.clientSignalsProvider, parentComponent.metricsReporterProvider, viewProvider, requestFactory, parentComponent.requestTrackerProvider, 1);
        webViewProvider = webView instanceof CachingProvider ? webView : new CachingProvider<>(webView);
        // Uses the same context, client signals, view, request and tracker inputs as webView,
        // without the metrics reporter, and adds the task scheduler and identifier.
        ValueProvider cookies = new CookieStoreFactory(contextComponent.localContextProvider, parentComponent.clientSignalsProvider, viewProvider, requestFactory, parentComponent.requestTrackerProvider, parentComponent.taskSchedulerProvider, contextComponent.identifierProvider, 2);
        cookieProvider = cookies instanceof CachingProvider ? cookies : new CachingProvider<>(cookies);
        // Listener, bridge, parser and stage all use these same three inputs. Only the trailing
        // integer differs (16, 15, 14, 13), and each result lands in a different listener type, so
        // that integer is what separates them.
        ValueProvider listener = new factories.TripleArgFactory(webViewProvider, secondaryExecutor, cookieProvider, 16);
        listenerProvider = listener instanceof CachingProvider ? listener : new CachingProvider<>(listener);
        ValueProvider hook = new BinaryFactory(timerProvider, parentComponent.executorProvider, 4);
        hookProvider = hook instanceof CachingProvider ? hook : new CachingProvider<>(hook);
        ValueProvider tracker = new BinaryFactory(timerProvider, parentComponent.executorProvider, 5);
        trackerProvider = tracker instanceof CachingProvider ? tracker : new CachingProvider<>(tracker);
        // Tracker set: the context's tracker listeners plus trackerProvider. It feeds
        // filterProvider, which observerProvider then pairs with the secondary executor for the
        // config set.
        com.google.android.gms.internal.ads.h0_2 trackerBuilder = new com.google.android.gms.internal.ads.h0_2(1, 1);
        trackerBuilder.j(contextComponent.trackerListeners);
        ((List) trackerBuilder.r).add(trackerProvider);
        trackerSetProvider = trackerBuilder.m();
        ValueProvider filter = new CombinedFactory(trackerSetProvider, requestFactory, 3);
        filterProvider = filter instanceof CachingProvider ? filter : new CachingProvider<>(filter);
        observerProvider = (ValueProvider) new PairedFactory(filterProvider, secondaryExecutor, 2);
        // Unwrapped, so each get on it reaches CombinedFactory directly.
        notifierProvider = (ValueProvider) new CombinedFactory(adLoaderProvider, secondaryExecutor, 1);
        ValueProvider notifiers = new factories.TripleArgFactory(adsProvider, secondaryExecutor, jsonProvider, 5);
        notifierSetProvider = notifiers instanceof CachingProvider ? notifiers : new CachingProvider<>(notifiers);
        // Config set: configListener and extraConfigListener go through f and the two listener
        // groups through j. Four single entries go into r and notifierSetProvider into s.
        com.google.android.gms.internal.ads.h0_2 configBuilder = new com.google.android.gms.internal.ads.h0_2(6, 3);
        configBuilder.f(contextComponent.configListener);
        configBuilder.f(contextComponent.extraConfigListener);
        configBuilder.j(contextComponent.configListeners);
        configBuilder.j(contextComponent.extraConfigListeners);
        ((List) configBuilder.r).add(listenerProvider);
        ((List) configBuilder.r).add(hookProvider);
        ((List) configBuilder.r).add(observerProvider);
        ((List) configBuilder.r).add(notifierProvider);
        ((List) configBuilder.s).add(notifierSetProvider);
        observerSetProvider = configBuilder.m();
        // The resulting ConfigListenerSet is what getAdConfig returns and what sinkProvider
        // consumes.
        ValueProvider signalsBundle = new DerivedValueFactory(observerSetProvider, 8);
        signalsBundleProvider = signalsBundle instanceof CachingProvider ? signalsBundle : new CachingProvider<>(signalsBundle);
        // Because the sink depends on the config listener set, the mediator, formatter and
        // pipeline sets that hold sink-based providers all sit downstream of every config
        // listener.
        ValueProvider sink = new FourArgFactory(signalsBundleProvider, requestFactory, parentComponent.scheduledExecutorProvider, secondaryExecutor, 4);
        sinkProvider = sink instanceof CachingProvider ? sink : new CachingProvider<>(sink);
        sinkSetProvider = (ValueProvider) new SinkSetFactory(moduleBundle, sinkProvider, 1);
        // Unwrapped. Together with dispatcherProvider it feeds resolverProvider, which
        // handlerProvider and createAdLoader both read.
        storageProvider = new StorageFactory(moduleBundle, contextComponent.localContextProvider, contextComponent.sizeInfoProvider);
        dispatcherProvider = new DispatcherViewFactory(moduleBundle);
        ValueProvider resolver = new FiveArgFactory(storageProvider, contextComponent.localContextProvider, parentComponent.engineProvider, dispatcherProvider, SecondarySharedHolder.INSTANCE, 4);
        resolverProvider = resolver instanceof CachingProvider ? resolver : new CachingProvider<>(resolver);
        handlerProvider = (ValueProvider) new ModuleTripleFactory(moduleBundle, resolverProvider, secondaryExecutor);
        // Mediator set: two single context listeners go through f and two groups through j.
        // params, renderer and handler entries go into r, and sinkSetProvider goes into s.
        com.google.android.gms.internal.ads.h0_2 mediatorBuilder = new com.google.android.gms.internal.ads.h0_2(5, 3);
        mediatorBuilder.f(contextComponent.mediatorListener);
        mediatorBuilder.j(contextComponent.mediatorListeners);
        mediatorBuilder.j(contextComponent.extraMediatorListeners);
        mediatorBuilder.f(contextComponent.extraMediatorListener);
        ((List) mediatorBuilder.r).add(paramsProvider);
        ((List) mediatorBuilder.r).add(rendererProvider);
        ((List) mediatorBuilder.s).add(sinkSetProvider);
        ((List) mediatorBuilder.r).add(handlerProvider);
        handlerSetProvider = mediatorBuilder.m();
        // The mediator set is read by both signal bundles, by compressorProvider and by
        // consentProvider.
        ValueProvider mediator = new ComposedValueFactory(handlerSetProvider, 10);
        mediatorProvider = mediator instanceof CachingProvider ? mediator : new CachingProvider<>(mediator);
        ValueProvider bridge = new factories.TripleArgFactory(webViewProvider, secondaryExecutor, cookieProvider, 15);
        bridgeProvider = bridge instanceof CachingProvider ? bridge : new CachingProvider<>(bridge);
        ValueProvider bridgeAlt = new PairedFactory(timerProvider, parentComponent.executorProvider, 4);
        bridgeAltProvider = bridgeAlt instanceof CachingProvider ? bridgeAlt : new CachingProvider<>(bridgeAlt);
        bridgeThirdProvider = (ValueProvider) new BinaryFactory(adLoaderProvider, secondaryExecutor, 2);
        // Settings set: two single context listeners, two groups, and the bridge, bridgeAlt and
        // bridgeThird entries in r.
        com.google.android.gms.internal.ads.h0_2 settingsBuilder = new com.google.android.gms.internal.ads.h0_2(5, 2);
        settingsBuilder.f(contextComponent.settingsListener);
        settingsBuilder.f(contextComponent.extraSettingsListener);
        settingsBuilder.j(contextComponent.settingsListeners);
        settingsBuilder.j(contextComponent.extraSettingsListeners);
        ((List) settingsBuilder.r).add(bridgeProvider);
        ((List) settingsBuilder.r).add(bridgeAltProvider);
        ((List) settingsBuilder.r).add(bridgeThirdProvider);
        bridgeSetProvider = settingsBuilder.m();
        // The resulting SettingsListenerSet is returned by getAdSettings and also passed to both
        // signal bundles and to consentProvider.
        ValueProvider reporter = new ComposedValueFactory(bridgeSetProvider, 9);
        reporterProvider = reporter instanceof CachingProvider ? reporter : new CachingProvider<>(reporter);
        // Combines request info with the parent's event logger. loggerListProvider pairs it,
        // unwrapped, with the secondary executor.
        ValueProvider logger = new DualArgFactory(requestFactory, parentComponent.eventLoggerProvider, 6);
        loggerProvider = logger instanceof CachingProvider ? logger : new CachingProvider<>(logger);
        loggerListProvider = new CombinedFactory(loggerProvider, secondaryExecutor, 0);
        // Policy set: the context's policy listeners plus the logger entry. The derived limiter is
        // read only by getAdPolicy.
        com.google.android.gms.internal.ads.h0_2 policyBuilder = new com.google.android.gms.internal.ads.h0_2(1, 1);
        policyBuilder.j(contextComponent.policyListeners);
        ((List) policyBuilder.r).add(loggerListProvider);
        loggerSetProvider = policyBuilder.m();
        ValueProvider limiter = new DerivedValueFactory(loggerSetProvider, 14);
        limiterProvider = limiter instanceof CachingProvider ? limiter : new CachingProvider<>(limiter);
        // Schedule entry for the reader set. readerProvider then feeds both signal bundles and
        // consentProvider.
        ValueProvider schedule = new PairedFactory(timerProvider, parentComponent.executorProvider, 6);
        scheduleProvider = schedule instanceof CachingProvider ? schedule : new CachingProvider<>(schedule);
        com.google.android.gms.internal.ads.h0_2 readerBuilder = new com.google.android.gms.internal.ads.h0_2(1, 1);
        readerBuilder.j(contextComponent.readerListeners);
        ((List) readerBuilder.r).add(scheduleProvider);
        scheduleSetProvider = readerBuilder.m();
        ValueProvider reader = new ComposedValueFactory(scheduleSetProvider, 16);
        readerProvider = reader instanceof CachingProvider ? reader : new CachingProvider<>(reader);
        // Same inputs as sessionProvider but a different factory class. The result goes into the
        // cache set instead of the metadata set.
        ValueProvider crawler = new SessionEntryFactory(sessionCache, signalsProvider, 1);
        crawlerProvider = crawler instanceof CachingProvider ? crawler : new CachingProvider<>(crawler);
        crawlerAltProvider = (ValueProvider) new BinaryFactory(adLoaderProvider, secondaryExecutor, 3);
        // Takes the shared secondary holder directly. fetcherAltProvider and keyProvider each wrap
        // this fetcher with the module bundle.
        ValueProvider fetcher = new FiveArgFactory(contextComponent.localContextProvider, callbackProvider, requestFactory, parentComponent.environmentProvider, SecondarySharedHolder.INSTANCE, 3);
        fetcherProvider = fetcher instanceof CachingProvider ? fetcher : new CachingProvider<>(fetcher);
        fetcherAltProvider = new ModulePairFactory(moduleBundle, fetcherProvider, 0);
        bufferProvider = new ModuleQuadFactory(moduleBundle, contextComponent.applicationContextProvider, parentComponent.environmentProvider, requestFactory, contextComponent.sizeInfoProvider);
        // Cache set: four single context listeners through f, three groups through j, and crawler,
        // crawlerAlt, fetcherAlt and buffer entries in r.
        com.google.android.gms.internal.ads.h0_2 cacheBuilder = new com.google.android.gms.internal.ads.h0_2(8, 3);
        cacheBuilder.f(contextComponent.cacheListener);
        cacheBuilder.f(contextComponent.secondCacheListener);
        cacheBuilder.f(contextComponent.thirdCacheListener);
        cacheBuilder.j(contextComponent.cacheListeners);
        cacheBuilder.j(contextComponent.secondCacheListeners);
        cacheBuilder.j(contextComponent.thirdCacheListeners);
        cacheBuilder.f(contextComponent.fourthCacheListener);
        ((List) cacheBuilder.r).add(crawlerProvider);
        ((List) cacheBuilder.r).add(crawlerAltProvider);
        ((List) cacheBuilder.r).add(fetcherAltProvider);
        ((List) cacheBuilder.r).add(bufferProvider);
        bufferSetProvider = cacheBuilder.m();
        // The derived CacheListenerSet is read by both signal bundles and by createAdLoader.
        ValueProvider cache = new DerivedValueFactory(bufferSetProvider, 10);
        cacheProvider = cache instanceof CachingProvider ? cache : new CachingProvider<>(cache);
        // Derived from the mediator set. It is read by encoderProvider and by createAdLoader.
        ValueProvider compressor = new ComposedValueFactory(mediatorProvider, 8);
        compressorProvider = compressor instanceof CachingProvider ? compressor : new CachingProvider<>(compressor);
        encoderProvider = new SessionEntryFactory(sessionCache, compressorProvider, 0);
        ValueProvider decoder = new DualArgFactory(timerProvider, parentComponent.executorProvider, 5);
        decoderProvider = decoder instanceof CachingProvider ? decoder : new CachingProvider<>(decoder);
        ValueProvider codecs = new factories.TripleArgFactory(adsProvider, secondaryExecutor, jsonProvider, 8);
        codecSetProvider = codecs instanceof CachingProvider ? codecs : new CachingProvider<>(codecs);
        keyProvider = (ValueProvider) new FetcherEntryFactory(moduleBundle, fetcherProvider);
        // Registry set: the context's registry listeners, then encoder, decoder and key entries in
        // r and the codec set in s.
        com.google.android.gms.internal.ads.h0_2 registryBuilder = new com.google.android.gms.internal.ads.h0_2(3, 2);
        registryBuilder.j(contextComponent.registryListeners);
        ((List) registryBuilder.r).add(encoderProvider);
        ((List) registryBuilder.r).add(decoderProvider);
        ((List) registryBuilder.s).add(codecSetProvider);
        ((List) registryBuilder.r).add(keyProvider);
        keySetProvider = registryBuilder.m();
        // The rules value is returned by getAdRegistry and is also read by both signal bundles,
        // jobProvider and consentProvider.
        ValueProvider rules = new DerivedValueFactory(keySetProvider, 12);
        rulesProvider = rules instanceof CachingProvider ? rules : new CachingProvider<>(rules);
        // Built from the context's validator listeners alone; no entries created here are added.
        com.google.android.gms.internal.ads.h0_2 validatorBuilder = new com.google.android.gms.internal.ads.h0_2(0, 1);
        validatorBuilder.j(contextComponent.validatorListeners);
        rulesSetProvider = validatorBuilder.m();
        ValueProvider validator = new ValidatorFactory(rulesSetProvider);
        validatorProvider = validator instanceof CachingProvider ? validator : new CachingProvider<>(validator);
        ValueProvider parser = new factories.TripleArgFactory(webViewProvider, secondaryExecutor, cookieProvider, 14);
        parserProvider = parser instanceof CachingProvider ? parser : new CachingProvider<>(parser);
        parserSetProvider = new SinkSetFactory(moduleBundle, sinkProvider, 0);
        // Formatter set: no context listeners, only the parser entry in r and the sink-based
        // parser set in s.
        com.google.android.gms.internal.ads.h0_2 formatterBuilder = new com.google.android.gms.internal.ads.h0_2(1, 1);
        ((List) formatterBuilder.r).add(parserProvider);
        ((List) formatterBuilder.s).add(parserSetProvider);
        parserAltSetProvider = formatterBuilder.m();
        ValueProvider formatter = new DerivedValueFactory(parserAltSetProvider, 13);
        formatterProvider = formatter instanceof CachingProvider ? formatter : new CachingProvider<>(formatter);
        ValueProvider exporter = new CombinedFactory(timerProvider, parentComponent.executorProvider, 2);
        exporterProvider = exporter instanceof CachingProvider ? exporter : new CachingProvider<>(exporter);
        importerProvider = (ValueProvider) new DualArgFactory(adLoaderProvider, secondaryExecutor, 3);
        importerSetProvider = new SinkEntryFactory(moduleBundle, sinkProvider, 0);
        // Pipeline set: the context's pipeline listeners, exporter and importer entries in r, and
        // the sink-based importer set in s.
        com.google.android.gms.internal.ads.h0_2 pipelineBuilder = new com.google.android.gms.internal.ads.h0_2(2, 2);
        pipelineBuilder.j(contextComponent.pipelineListeners);
        ((List) pipelineBuilder.r).add(exporterProvider);
        ((List) pipelineBuilder.r).add(importerProvider);
        ((List) pipelineBuilder.s).add(importerSetProvider);
        exporterSetProvider = pipelineBuilder.m();
        // Unwrapped, so each get on it builds from exporterSetProvider through the factory.
        pipelineProvider = new PipelineListenerSetFactory(exporterSetProvider);
        ValueProvider stage = new factories.TripleArgFactory(webViewProvider, secondaryExecutor, cookieProvider, 13);
        stageProvider = stage instanceof CachingProvider ? stage : new CachingProvider<>(stage);
        // Stage set: only the stage entry, with no context listeners.
        com.google.android.gms.internal.ads.h0_2 stageBuilder = new com.google.android.gms.internal.ads.h0_2(1, 0);
        ((List) stageBuilder.r).add(stageProvider);
        stageSetProvider = stageBuilder.m();
        // The worker coordinator is read by both signal bundles and by createAdLoader.
        ValueProvider worker = new FourArgFactory(pipelineProvider, stageSetProvider, secondaryExecutor, parentComponent.scheduledExecutorProvider, 5);
        workerProvider = worker instanceof CachingProvider ? worker : new CachingProvider<>(worker);
        // Start of the chain verifier → queue → queue set → task set → task. jobProvider then
        // combines the task result with rules.
        ValueProvider queue = new DerivedValueFactory(verifierProvider, 16);
        queueProvider = queue instanceof CachingProvider ? queue : new CachingProvider<>(queue);
        queueSetProvider = (ValueProvider) new ComposedValueFactory(queueProvider, 17);
        com.google.android.gms.internal.ads.h0_2 queueBuilder = new com.google.android.gms.internal.ads.h0_2(0, 1);
        ((List) queueBuilder.s).add(queueSetProvider);
        taskSetProvider = queueBuilder.m();
        ValueProvider task = new ComposedValueFactory(taskSetProvider, 15);
        taskProvider = task instanceof CachingProvider ? task : new CachingProvider<>(task);
        ValueProvider job = new BinaryFactory(rulesProvider, taskProvider, 6);
        jobProvider = job instanceof CachingProvider ? job : new CachingProvider<>(job);
        // Job set: this provider goes into s alongside the context's job listeners. The sealed set
        // feeds eventBusProvider together with the application context and request info.
        ValueProvider jobs = new factories.TripleArgFactory(adsProvider, secondaryExecutor, jsonProvider, 7);
        jobSetProvider = jobs instanceof CachingProvider ? jobs : new CachingProvider<>(jobs);
        com.google.android.gms.internal.ads.h0_2 jobBuilder = new com.google.android.gms.internal.ads.h0_2(0, 2);
        jobBuilder.j(contextComponent.jobListeners);
        ((List) jobBuilder.s).add(jobSetProvider);
        jobAltSetProvider = jobBuilder.m();
        ValueProvider eventBus = new factories.TripleArgFactory(contextComponent.applicationContextProvider, jobAltSetProvider, requestFactory, 19);
        eventBusProvider = eventBus instanceof CachingProvider ? eventBus : new CachingProvider<>(eventBus);
        // Uses this component's threadPool module rather than moduleBundle. The wrapped event
        // source is read by appProvider and consentProvider.
        ValueProvider eventSource = new ModuleQuadFactory(threadPool, contextComponent.applicationContextProvider, parentComponent.environmentProvider, requestFactory, parentComponent.eventSourceConfigProvider);
        eventSourceProvider = eventSource instanceof CachingProvider ? eventSource : new CachingProvider<>(eventSource);
        ValueProvider app = new ModuleTripleFactory(clockProvider, contextComponent.applicationContextProvider, eventSourceProvider);
        appProvider = app instanceof CachingProvider ? app : new CachingProvider<>(app);
        // Unwrapped startup entry. It is the only entry added here to the startup set that
        // identityProvider is derived from.
        startupProvider = (ValueProvider) new ModulePairFactory(moduleBundle, parentComponent.executorProvider, 1);
        com.google.android.gms.internal.ads.h0_2 startupBuilder = new com.google.android.gms.internal.ads.h0_2(1, 1);
        startupBuilder.j(contextComponent.startupListeners);
        ((List) startupBuilder.r).add(startupProvider);
        startupSetProvider = startupBuilder.m();
        ValueProvider identity = new ComposedValueFactory(startupSetProvider, 12);
        identityProvider = identity instanceof CachingProvider ? identity : new CachingProvider<>(identity);
        // Pulls together settings, mediator, rules, events, ads, app, identity and reader values
        // from this component with many parent and context providers. The trailing 1 is passed to
        // the factory unchanged.
        ValueProvider consent = new SessionCoordinatorFactory(reporterProvider, mediatorProvider, contextComponent.displayConfigProvider, rulesProvider, contextComponent.lifecycleProvider, parentComponent.executorProvider, eventBusProvider, adsProvider, appProvider, eventSourceProvider, parentComponent.versionInfoProvider, identityProvider, parentComponent.requestTrackerProvider, parentComponent.eventLoggerProvider, parentComponent.metricsReporterProvider, parentComponent.taskSchedulerProvider, readerProvider, 1);
        consentProvider = consent instanceof CachingProvider ? consent : new CachingProvider<>(consent);
    }

    /**
     * Each call reads the ten providers in the order of the SignalBundle constructor's parameters.
     * Lifecycle comes from the context component directly rather than from a field here.
     */
    @Override
    public final SignalBundle createSignalBundle() {
        return new SignalBundle(reporterProvider.get(), readerProvider.get(), signalsBundleProvider.get(), mediatorProvider.get(), cacheProvider.get(), contextModule.lifecycleProvider.get(), rulesProvider.get(), validatorProvider.get(), formatterProvider.get(), workerProvider.get());
    }

    /**
     * Passes the same ten values in the same order as createSignalBundle; only the result type
     * differs. Keeping the two argument lists alike keeps both results built from the same inputs.
     */
    @Override
    public final SignalBundleCopy createSignalBundleCopy() {
        return new SignalBundleCopy(reporterProvider.get(), readerProvider.get(), signalsBundleProvider.get(), mediatorProvider.get(), cacheProvider.get(), contextModule.lifecycleProvider.get(), rulesProvider.get(), validatorProvider.get(), formatterProvider.get(), workerProvider.get());
    }

    /**
     * Assembles its parts on every call. An AdLoadController is built from config, metadata,
     * cache, targeting, a request summary, the timer and activity listeners. It is returned
     * together with the application context, callback, a sink listener set, view binder,
     * compressor, renderer and worker coordinator.
     */
    @Override
    public final com.google.android.gms.internal.ads.s2_2 createAdLoader() {
        AdSlotConfig slotConfig = (AdSlotConfig) configHolder.slotConfig;
        // configHolder fields are read directly rather than through providers. A null slot config
        // therefore fails here with a NullPointerException carrying this message, before any
        // controller is built.
        Objects.requireNonNull(slotConfig, "Cannot return null from a non-@Nullable @Provides method");
        AdRequestInfo requestInfo = (AdRequestInfo) configHolder.requestInfo;
        Objects.requireNonNull(requestInfo, "Cannot return null from a non-@Nullable @Provides method");
        MetadataListenerSet metadataListeners = verifierProvider.get();
        CacheListenerSet cacheListeners = cacheProvider.get();
        TargetingInfo targeting = contextModule.requestModule.targeting;
        // requestInfo is read and null-checked a second time for the summary. Both reads come from
        // the same field, so with an unchanged holder both refer to one object.
        AdRequestInfo summaryRequestInfo = (AdRequestInfo) configHolder.requestInfo;
        Objects.requireNonNull(summaryRequestInfo, "Cannot return null from a non-@Nullable @Provides method");
        String identifier = configHolder.getIdentifier();
        SignalCollector signalCollector = contextModule.signalCollectorProvider.get();
        AdSlotParams slotParams = configHolder.getSlotParams();
        // The summary combines request info with the holder's identifier, the context's signal
        // collector and the slot params.
        RequestSummary summary = new RequestSummary(summaryRequestInfo, identifier, signalCollector, slotParams);
        com.google.android.gms.internal.ads.o2_2 timer = timerProvider.get();
        int setSize = com.google.android.gms.internal.ads.p6_2.s;
        // Activity listeners: the request module's extra listeners first, then the activity
        // tracker paired with the primary executor once that executor has passed its null check.
        com.google.android.gms.internal.ads.o6_2 activityListenerBuilder = new com.google.android.gms.internal.ads.o6_2<>(2);
        activityListenerBuilder.e(contextModule.requestModule.extraListeners);
        ActivityTracker activityTracker = contextModule.activityTrackerProvider.get();
        ListeningExecutor primaryExecutor = ExecutorPool.primary;
        Objects.requireNonNull(primaryExecutor, "Cannot return null from a non-@Nullable @Provides method");
        activityListenerBuilder.d(new ListenerEntry<>(activityTracker, primaryExecutor));
        com.google.android.gms.internal.ads.p6_2 activityListenerEntries = activityListenerBuilder.f();
        ActivityListenerSet activityListeners = new ActivityListenerSet(activityListenerEntries);
        // The controller takes the metadata and cache sets from the same wrapped providers that
        // getAdMetadata and both signal bundles use.
        AdLoadController controller = new AdLoadController(slotConfig, requestInfo, metadataListeners, cacheListeners, targeting, summary, timer, activityListeners);
        Context context = contextModule.applicationContextProvider.get();
        // The callback comes straight from bundleBuilder's s field rather than from
        // callbackProvider.
        com.google.android.gms.internal.ads.z1_2 callback = (com.google.android.gms.internal.ads.z1_2) bundleBuilder.s;
        com.google.android.gms.internal.ads.o6_2 sinkListenerBuilder = new com.google.android.gms.internal.ads.o6_2<>(2);
        // The sink set starts from what bundleBuilder.p returns for the current sink,
        // null-checked, and then gains the resolver paired with the secondary executor.
        Set<ListenerEntry<SinkListener>> sinkListeners = bundleBuilder.p(sinkProvider.get());
        Objects.requireNonNull(sinkListeners, "Cannot return null from a non-@Nullable @Provides method");
        sinkListenerBuilder.e(sinkListeners);
        com.google.android.gms.internal.ads.t2_2 resolver = resolverProvider.get();
        ListeningExecutor secondaryExecutor = ExecutorPool.secondary;
        sinkListenerBuilder.d(new ListenerEntry<>(resolver, secondaryExecutor));
        com.google.android.gms.internal.ads.p6_2 sinkListenerEntries = sinkListenerBuilder.f();
        SinkListenerSet sinkListenerSet = new SinkListenerSet(sinkListenerEntries);
        // bundleBuilder's r field, cast to ViewBinder, must not be null or the call fails here.
        ViewBinder viewBinder = (ViewBinder) bundleBuilder.r;
        Objects.requireNonNull(viewBinder, "Cannot return null from a non-@Nullable @Provides method");
        AdCompressor compressor = compressorProvider.get();
        // The renderer is taken from the parent component at call time, not from a field built in
        // the constructor.
        AdRenderer renderer = this.parentModule.rendererProvider.get();
        WorkerCoordinator workerCoordinator = workerProvider.get();
        return new com.google.android.gms.internal.ads.s2_2(controller, context, callback, sinkListenerSet, viewBinder, compressor, renderer, workerCoordinator);
    }

    /**
     * Returns the same metadata set that createAdLoader and queueProvider read.
     */
    @Override
    public final MetadataListenerSet getAdMetadata() {
        return verifierProvider.get();
    }

    /**
     * Returns the settings set, the same value that both signal bundles and the session
     * coordinator receive.
     */
    @Override
    public final SettingsListenerSet getAdSettings() {
        return reporterProvider.get();
    }

    /**
     * Returns the config set that sinkProvider is built on.
     */
    @Override
    public final ConfigListenerSet getAdConfig() {
        return signalsBundleProvider.get();
    }

    /**
     * limiterProvider has no other reader in this class.
     */
    @Override
    public final PolicyListenerSet getAdPolicy() {
        return limiterProvider.get();
    }

    /**
     * Returns the rules value that jobProvider and consentProvider also depend on.
     */
    @Override
    public final RegistryListenerSet getAdRegistry() {
        return rulesProvider.get();
    }

    /**
     * The tracker coordinator joins rules with the task chain rooted at the metadata set.
     */
    @Override
    public final TrackerCoordinator getAdTracker() {
        return jobProvider.get();
    }

    /**
     * Returns the session coordinator, the last and widest provider built in the constructor.
     */
    @Override
    public final SessionCoordinator getAdSession() {
        return consentProvider.get();
    }
}
