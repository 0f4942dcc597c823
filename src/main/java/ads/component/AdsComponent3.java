/*
 * Assembles, entirely in its constructor, a graph of providers from two modules and two holders.
 * Each provider is kept in a public final field, and later providers are built from earlier ones.
 * Most single-object factories are wrapped in CachingProvider, while the set-typed fields come
 * from h0_2 builders that mix module-supplied entries with providers made here. Statement order is
 * dependency order: a field is read only after it is assigned, so the chain runs from the clock,
 * settings and network providers up to gatewayProvider at the end. The one method, getSignals,
 * reads the provider that sits over the bid registration set.
 */
package ads.component;

import android.view.View;

import com.google.android.gms.internal.ads.h2_2;

import java.util.Set;

import org.json.JSONObject;

import ads.callback.PingCallback;
import ads.factory.AdLoaderFactory;

/**
 * Overrides only getSignals from ComponentBase; every other member is a final field, assigned once
 * in the constructor.
 */
public final class AdsComponent3 extends ComponentBase {
    /**
     * Holds the coreModule argument; the constructor reads its sources, such as executorSource,
     * clockSource and platformSource, both through this field and through the parameter, which
     * refer to the same object.
     */
    public final CoreModule configuration;
    /**
     * Holds the gassModule argument, which supplies the application context and the module-side
     * entries fed into the set builders.
     */
    public final AppModule modules;
    /**
     * Made in the constructor as ClockProvider(0) and shared by three consumers: the session
     * factory, the primary component listener factory and the primary ping registration.
     */
    public final ClockProvider sessionCache;
    /**
     * The configHolder argument, which is also passed straight to ClockFactory,
     * AdCollectorProvider and AdValidatorProvider.
     */
    public final ConfigHolder contextHolder;
    /**
     * The adsCoreModule argument, which the constructor hands to AdViewFactory, ListenerSetFactory
     * and UrlSetFactory.
     */
    public final ListenerHolder listenerRegistry;
    /**
     * Created here as TaskHelper(0); within the constructor, only AppFactory reads it.
     */
    public final TaskHelper signalHub;
    /**
     * Created here as Scheduler(3); within the constructor, only WebSettingsFactory reads it.
     */
    public final Scheduler eventBus;
    /**
     * Built from configHolder and stored without a CachingProvider wrapper; more factories read it
     * than any other provider field of this class.
     */
    public final Provider<AdClock> clockProvider;
    public final Provider httpProvider;
    public final Provider<Registration<SessionListener>> sessionProvider;
    public final Provider<RequestSignals> requestProvider;
    public final Provider<JSONObject> jsonProvider;
    public final Provider<AdSettings> settingsProvider;
    public final Provider<AdConfig> configProvider;
    public final Provider<AdService> serviceProvider;
    public final Provider<com.google.android.gms.internal.ads.i2_2> networkProvider;
    public final Provider<Set<Registration<SessionListener>>> sessionSetProvider;
    public final Provider<Set<Registration<SessionListener>>> sessionSetCollector;
    public final Provider<SessionEventSource> timeoutProvider;
    public final Provider<com.google.android.gms.internal.ads.o2_2> executorProvider;
    public final Provider<Registration<AdSignalListener>> adSignalProvider;
    public final Provider<AdCollector> viewProvider;
    public final Provider<AdValidator> viewStateProvider;
    public final Provider<AdLayout> layoutProvider;
    /**
     * Comes from AdViewFactory over adsCoreModule, and only the adsCore factory reads it.
     */
    public final Provider<View> rootView;
    public final Provider<h2_2> adsCoreProvider;
    public final Provider<Registration<AdSignalListener>> adSignalTokenProvider;
    public final Provider<Set<Registration<AdSignalListener>>> adSignalSetProvider;
    public final Provider<BannerEvents> bannerProvider;
    public final Provider<WebViewLoader> webViewProvider;
    public final Provider<BrowserLoader> browserProvider;
    public final Provider<Registration<AdTokenListener>> firstAdTokenProvider;
    public final Provider<Registration<AdTokenListener>> secondAdTokenProvider;
    public final Provider<Registration<AdTokenListener>> thirdAdTokenProvider;
    public final Provider<Set<Registration<AdTokenListener>>> adTokenSetProvider;
    public final Provider<TokenHolder> tokenHolderProvider;
    public final Provider<Registration<BidListener>> bidProvider;
    public final Provider<Registration<BidListener>> bidSecondaryProvider;
    public final Provider<Registration<com.google.android.gms.internal.ads.m2_2>> bidTertiaryProvider;
    public final Provider<Set<Registration<com.google.android.gms.internal.ads.m2_2>>> bidSetProvider;
    public final Provider<BidEvents> bidFactoryProvider;
    public final Provider<Registration<BidListener>> bidPrimaryProvider;
    public final Provider<Registration<BidListener>> bidAltProvider;
    public final Provider<Set<Registration<BidListener>>> bidListProvider;
    public final Provider<Set<Registration<BidListener>>> bidSetAltProvider;
    /**
     * Backs getSignals; it is built by SetProvider over bidSetAltProvider, the set produced by the
     * placement builder.
     */
    public final Provider<AdPlacement> signalReaderProvider;
    public final Provider<SignalSource> signalSourceProvider;
    public final Provider<Registration<SignalSource>> signalTokenProvider;
    public final Provider<Set<Registration<SignalSource>>> signalSetProvider;
    public final Provider<SignalBuilder> signalBuilderProvider;
    public final Provider<Registration<SignalListener>> signalSecondaryProvider;
    public final Provider<Set<Registration<SignalListener>>> signalSecondarySetProvider;
    public final Provider<SignalEvents> signalFactoryProvider;
    public final Provider<Registration<LoggerListener>> loggerProvider;
    public final Provider<Registration<LoggerListener>> loggerSecondaryProvider;
    public final Provider<Set<Registration<LoggerListener>>> loggerSetProvider;
    public final Provider<LoggerEvents> loggerFactoryProvider;
    public final Provider<LoggerHolder> loggerHolderProvider;
    public final Provider<Set<Registration<ComponentListener>>> listenerSetHelperProvider;
    public final Provider<Registration<ComponentListener>> listenerPrimaryProvider;
    public final Provider<Registration<ComponentListener>> listenerSecondaryProvider;
    public final Provider<Set<Registration<ComponentListener>>> listenerSetSecondaryProvider;
    public final Provider<ComponentEvents> listenerFactoryProvider;
    public final Provider<PingSource> pingProvider;
    public final Provider<Registration<PingCallback>> pingPrimaryProvider;
    public final Provider<Registration<PingCallback>> pingSecondaryProvider;
    public final Provider<Set<Registration<PingCallback>>> pingSetProvider;
    public final Provider<PingEvents> pingFactoryProvider;
    public final Provider<Set<Registration<com.google.android.gms.ads.c_2.a_2>>> metricsSetProvider;
    public final Provider<com.google.android.gms.internal.ads.r2_2> metricsProvider;
    public final Provider<Registration<MetricsListener>> metricsPrimaryProvider;
    public final Provider<Set<Registration<MetricsListener>>> metricsSetPrimaryProvider;
    public final Provider<MetricsEvents> metricsFactoryProvider;
    public final Provider<Registration<ReportListener>> reportProvider;
    public final Provider<Registration<ReportListener>> reportSecondaryProvider;
    public final Provider<Set<Registration<ReportListener>>> reportSetProvider;
    public final Provider<ReportEvents> reportBuilderProvider;
    public final Provider<Registration<ReportTokenListener>> reportTokenProvider;
    public final Provider<Set<Registration<ReportTokenListener>>> reportTokenSetProvider;
    public final Provider<ReportDispatcher> reportFactoryProvider;
    public final Provider<Set<Registration<UrlListener>>> urlSetProvider;
    public final Provider<Set<Registration<UrlListener>>> urlSetSecondaryProvider;
    public final Provider<Set<Registration<UrlListener>>> urlSetTertiaryProvider;
    public final Provider<com.google.android.gms.internal.ads.q2_2> requestBuilderProvider;
    public final Provider<WebSettingsHolder> webSettingsProvider;
    public final Provider<com.google.android.gms.ads.internal.a_2> appProvider;
    public final Provider<Set<Registration<HookListener>>> hookSetProvider;
    public final Provider<HookEvents> hookProvider;
    /**
     * Assigned last, since its factory reads providers from nearly every chain built before it.
     */
    public final Provider<Gateway> gatewayProvider;

    /**
     * Stores the four inputs and creates sessionCache, signalHub and eventBus before any factory,
     * because several factories below take those objects; the rest of the body must keep each
     * provider after every field it reads.
     */
    public AdsComponent3(final CoreModule coreModule, final AppModule gassModule, final ConfigHolder configHolder, final ListenerHolder adsCoreModule) {
        configuration = coreModule;
        modules = gassModule;
        sessionCache = new ClockProvider(0);
        contextHolder = configHolder;
        listenerRegistry = adsCoreModule;
        signalHub = new TaskHelper(0);
        eventBus = new Scheduler(3);
        // Not wrapped, unlike most providers here; every consumer below receives this ClockFactory
        // directly.
        clockProvider = new ClockFactory(configHolder);
        // Each provider is wrapped in a CachingProvider unless it already is one.
        Provider httpFactory = new AdLoaderFactory(gassModule.applicationContext, clockProvider, coreModule.clientSource, 18);
        Object uninitialized = CachingProvider.EMPTY;
        // The negated test here and the plain test on the next lines choose the same way: a value
        // that is already a CachingProvider is kept, and anything else gets a new wrapper. For
        // AdLoaderFactory, the outcome therefore depends only on whether that class is a
        // CachingProvider subtype.
        httpProvider = !(httpFactory instanceof CachingProvider) ? new CachingProvider<>(httpFactory) : httpFactory;
        Provider sessionFactory = new AdSourceProvider(sessionCache, httpProvider);
        // The factories are held as raw Provider, so assigning them to the generically typed
        // fields is an unchecked conversion. The compiler does not check element types, and a
        // mismatch would surface only as a ClassCastException where a value is used.
        sessionProvider = sessionFactory instanceof CachingProvider ? sessionFactory : new CachingProvider<>(sessionFactory);
        Provider requestFactory = new ListProvider(coreModule.signalsSource, 5);
        requestProvider = requestFactory instanceof CachingProvider ? requestFactory : new CachingProvider<>(requestFactory);
        Provider jsonFactory = new SetProvider(clockProvider, 6);
        jsonProvider = jsonFactory instanceof CachingProvider ? jsonFactory : new CachingProvider<>(jsonFactory);
        // settingsProvider reads jsonProvider, which in turn reads clockProvider, so these three
        // must stay in this order.
        Provider settingsFactory = new SettingsFactory(clockProvider, coreModule.schedulerSource, jsonProvider, Defaults.INSTANCE, 0);
        settingsProvider = settingsFactory instanceof CachingProvider ? settingsFactory : new CachingProvider<>(settingsFactory);
        Provider configFactory = new ContextProvider(gassModule.context, settingsProvider, 1);
        configProvider = !(configFactory instanceof CachingProvider) ? new CachingProvider<>(configFactory) : configFactory;
        Provider serviceFactory = new AdLoaderFactory(settingsProvider, requestProvider, AdWindowDefaults.INSTANCE, 4);
        serviceProvider = !(serviceFactory instanceof CachingProvider) ? new CachingProvider<>(serviceFactory) : serviceFactory;
        // Joins requestProvider, configProvider and serviceProvider with two executor-related
        // sources. Because configProvider and serviceProvider both read settingsProvider, the
        // chain to this point is clock, then json, then settings, then config and service, then
        // network.
        Provider networkFactory = new AdRequestFactory(requestProvider, configProvider, coreModule.executorSource, serviceProvider, coreModule.taskRunnerSource, 1);
        networkProvider = networkFactory instanceof CachingProvider ? networkFactory : new CachingProvider<>(networkFactory);
        // AdLoaderFactory over networkProvider, ExecutorDefaults and jsonProvider recurs for
        // bidListFactory and urlSetFactory, with last ints 5 and 7 instead of 6. Each instance
        // gets its own wrapper, so the three fields are separate providers with identical inputs.
        Provider sessionSetFactory = new AdLoaderFactory(networkProvider, ExecutorDefaults.INSTANCE, jsonProvider, 6);
        sessionSetProvider = !(sessionSetFactory instanceof CachingProvider) ? new CachingProvider<>(sessionSetFactory) : sessionSetFactory;
        int setSize = SetDefaults.SIZE;
        // In every h0_2 builder in this constructor, the first constructor argument equals the
        // number of f calls that follow and the second equals the number of j calls; here that is
        // one f and three j. Of the fields declared in this class, those given to f hold a single
        // Registration and those given to j hold a set.
        com.google.android.gms.internal.ads.h0_2 sessionSetBuilder = new com.google.android.gms.internal.ads.h0_2(1, 3);
        sessionSetBuilder.j(gassModule.sessionSetA);
        sessionSetBuilder.j(gassModule.sessionSetB);
        sessionSetBuilder.f(sessionProvider);
        sessionSetBuilder.j(sessionSetProvider);
        // m is called after all four entries are passed in, and its result feeds timeoutFactory on
        // the next statement.
        sessionSetCollector = sessionSetBuilder.m();
        Provider timeoutFactory = new SetProvider(sessionSetCollector, 9);
        timeoutProvider = !(timeoutFactory instanceof CachingProvider) ? new CachingProvider<>(timeoutFactory) : timeoutFactory;
        // A shared INSTANCE, wrapped only if its class is not a CachingProvider; eight factories
        // below read executorProvider.
        Provider executorFactory = AdStaticDefaults.INSTANCE;
        executorProvider = !(executorFactory instanceof CachingProvider) ? new CachingProvider<>(executorFactory) : executorFactory;
        // Those eight pair executorProvider with coreModule.executorSource and differ by class and
        // last int: ThreadProvider 4 and 5, ContextProvider 4, 5 and 6, BoundProviderFactory 4 and
        // 5, MappedProviderFactory 2.
        Provider adSignalFactory = new ThreadProvider(executorProvider, coreModule.executorSource, 4);
        adSignalProvider = !(adSignalFactory instanceof CachingProvider) ? new CachingProvider<>(adSignalFactory) : adSignalFactory;
        // viewProvider and viewStateProvider are left unwrapped. viewProvider feeds the adsCore,
        // web view and browser factories, while viewStateProvider feeds only layoutFactory.
        viewProvider = new AdCollectorProvider(configHolder);
        viewStateProvider = new AdValidatorProvider(configHolder);
        // SettingsFactory is used here with a different argument list than for settingsProvider
        // and the report dispatcher, each with its own last int (28, 0, 5).
        Provider layoutFactory = new SettingsFactory(coreModule.platformSource, coreModule.clockSource, clockProvider, viewStateProvider, 28);
        layoutProvider = !(layoutFactory instanceof CachingProvider) ? new CachingProvider<>(layoutFactory) : layoutFactory;
        // The cast through raw Provider is unchecked, so nothing verifies that AdViewFactory
        // yields a View until a value is used as one.
        rootView = (Provider<View>) (Provider) new AdViewFactory(adsCoreModule);
        // Reads viewProvider, clockProvider, layoutProvider and rootView, so it must come after
        // all four; five registration providers below then read the resulting adsCoreProvider.
        Provider adsCoreFactory = new AdViewProvider(gassModule.context, ExecutorDefaults.INSTANCE, coreModule.executorSource, coreModule.scheduledExecutorSource, viewProvider, clockProvider, gassModule.networkState, layoutProvider, rootView, coreModule.adSource, gassModule.prefs, coreModule.keyStoreSource, 0);
        adsCoreProvider = !(adsCoreFactory instanceof CachingProvider) ? new CachingProvider<>(adsCoreFactory) : adsCoreFactory;
        // Those five pair adsCoreProvider with ExecutorDefaults in ContextProvider,
        // BoundProviderFactory, MappedProviderFactory or ThreadProvider. Unlike their neighbours,
        // they are assigned without a CachingProvider check.
        adSignalTokenProvider = (Provider<Registration<AdSignalListener>>) (Provider) new ContextProvider(adsCoreProvider, ExecutorDefaults.INSTANCE, 3);
        com.google.android.gms.internal.ads.h0_2 adSignalSetBuilder = new com.google.android.gms.internal.ads.h0_2(3, 2);
        adSignalSetBuilder.f(gassModule.adTokenA);
        adSignalSetBuilder.j(gassModule.adTokenB);
        adSignalSetBuilder.j(gassModule.adTokenC);
        adSignalSetBuilder.f(adSignalProvider);
        adSignalSetBuilder.f(adSignalTokenProvider);
        adSignalSetProvider = adSignalSetBuilder.m();
        // bannerProvider feeds both pingProvider and the gateway factory.
        Provider bannerFactory = new ListProvider(adSignalSetProvider, 10);
        bannerProvider = !(bannerFactory instanceof CachingProvider) ? new CachingProvider<>(bannerFactory) : bannerFactory;
        Provider webViewFactory = new WebViewFactory(gassModule.context, coreModule.contextProviderSource, coreModule.policyProviderSource, viewProvider, clockProvider, coreModule.platformSource, 1);
        webViewProvider = !(webViewFactory instanceof CachingProvider) ? new CachingProvider<>(webViewFactory) : webViewFactory;
        Provider browserFactory = new BrowserFactory(gassModule.context, coreModule.contextProviderSource, viewProvider, clockProvider, coreModule.platformSource, coreModule.sizeSource, gassModule.appLabel, 2);
        browserProvider = !(browserFactory instanceof CachingProvider) ? new CachingProvider<>(browserFactory) : browserFactory;
        // firstAdTokenFactory, bidFactory, metricsPrimaryFactory and reportTokenFactory take
        // identical inputs (webViewProvider, ExecutorDefaults and browserProvider) and differ only
        // in the last int (15, 16, 14, 13). Each one goes into a different set builder.
        Provider firstAdTokenFactory = new AdLoaderFactory(webViewProvider, ExecutorDefaults.INSTANCE, browserProvider, 15);
        firstAdTokenProvider = !(firstAdTokenFactory instanceof CachingProvider) ? new CachingProvider<>(firstAdTokenFactory) : firstAdTokenFactory;
        Provider secondAdTokenFactory = new ContextProvider(executorProvider, coreModule.executorSource, 4);
        secondAdTokenProvider = !(secondAdTokenFactory instanceof CachingProvider) ? new CachingProvider<>(secondAdTokenFactory) : secondAdTokenFactory;
        thirdAdTokenProvider = (Provider<Registration<AdTokenListener>>) (Provider) new BoundProviderFactory(adsCoreProvider, ExecutorDefaults.INSTANCE, 2);
        com.google.android.gms.internal.ads.h0_2 adTokenSetBuilder = new com.google.android.gms.internal.ads.h0_2(5, 2);
        adTokenSetBuilder.f(modules.adTokenD);
        adTokenSetBuilder.f(modules.adTokenE);
        adTokenSetBuilder.j(modules.adTokenF);
        adTokenSetBuilder.j(modules.adTokenG);
        adTokenSetBuilder.f(firstAdTokenProvider);
        adTokenSetBuilder.f(secondAdTokenProvider);
        adTokenSetBuilder.f(thirdAdTokenProvider);
        adTokenSetProvider = adTokenSetBuilder.m();
        // tokenHolderProvider reads the seven-entry adToken set and is the first argument to the
        // gateway factory.
        Provider tokenHolderFactory = new ListProvider(adTokenSetProvider, 9);
        tokenHolderProvider = !(tokenHolderFactory instanceof CachingProvider) ? new CachingProvider<>(tokenHolderFactory) : tokenHolderFactory;
        Provider bidFactory = new AdLoaderFactory(webViewProvider, ExecutorDefaults.INSTANCE, browserProvider, 16);
        bidProvider = !(bidFactory instanceof CachingProvider) ? new CachingProvider<>(bidFactory) : bidFactory;
        // bidSecondaryProvider and bidTertiaryProvider share inputs and class but not the last
        // int. The tertiary one goes into bidSetBuilder, and the secondary one goes into the
        // placement builder.
        Provider bidSecondaryFactory = new BoundProviderFactory(executorProvider, configuration.executorSource, 4);
        bidSecondaryProvider = !(bidSecondaryFactory instanceof CachingProvider) ? new CachingProvider<>(bidSecondaryFactory) : bidSecondaryFactory;
        Provider bidTertiaryFactory = new BoundProviderFactory(executorProvider, configuration.executorSource, 5);
        bidTertiaryProvider = !(bidTertiaryFactory instanceof CachingProvider) ? new CachingProvider<>(bidTertiaryFactory) : bidTertiaryFactory;
        com.google.android.gms.internal.ads.h0_2 bidSetBuilder = new com.google.android.gms.internal.ads.h0_2(1, 1);
        bidSetBuilder.j(modules.bidListeners);
        bidSetBuilder.f(bidTertiaryProvider);
        bidSetProvider = bidSetBuilder.m();
        // bidFactoryProvider, built from bidSetProvider and clockProvider, is read twice more: by
        // bidPrimaryProvider here and later by loggerSecondaryProvider.
        Provider bidEventsFactory = new MappedProviderFactory(bidSetProvider, clockProvider, 3);
        bidFactoryProvider = !(bidEventsFactory instanceof CachingProvider) ? new CachingProvider<>(bidEventsFactory) : bidEventsFactory;
        bidPrimaryProvider = (Provider<Registration<BidListener>>) (Provider) new ContextProvider(bidFactoryProvider, ExecutorDefaults.INSTANCE, 2);
        bidAltProvider = (Provider<Registration<BidListener>>) (Provider) new MappedProviderFactory(adsCoreProvider, ExecutorDefaults.INSTANCE, 1);
        Provider bidListFactory = new AdLoaderFactory(networkProvider, ExecutorDefaults.INSTANCE, jsonProvider, 5);
        bidListProvider = !(bidListFactory instanceof CachingProvider) ? new CachingProvider<>(bidListFactory) : bidListFactory;
        // getSignals traces back through this builder. signalReaderProvider reads
        // bidSetAltProvider, which this builder yields; one of its entries, bidPrimaryProvider,
        // reads bidFactoryProvider. That provider reads bidSetProvider, whose f entry is
        // bidTertiaryProvider over executorProvider, so every provider on that path reaches
        // getSignals.
        com.google.android.gms.internal.ads.h0_2 placementSetBuilder = new com.google.android.gms.internal.ads.h0_2(6, 3);
        placementSetBuilder.f(modules.placementListenerA);
        placementSetBuilder.f(modules.placementListenerB);
        placementSetBuilder.j(modules.placementListenersA);
        placementSetBuilder.j(modules.placementListenersB);
        placementSetBuilder.f(bidProvider);
        placementSetBuilder.f(bidSecondaryProvider);
        placementSetBuilder.f(bidPrimaryProvider);
        placementSetBuilder.f(bidAltProvider);
        placementSetBuilder.j(bidListProvider);
        bidSetAltProvider = placementSetBuilder.m();
        Provider signalReaderFactory = new SetProvider(bidSetAltProvider, 8);
        signalReaderProvider = !(signalReaderFactory instanceof CachingProvider) ? new CachingProvider<>(signalReaderFactory) : signalReaderFactory;
        Provider signalSourceFactory = new ThreadProvider(clockProvider, configuration.clockSource, 6);
        signalSourceProvider = !(signalSourceFactory instanceof CachingProvider) ? new CachingProvider<>(signalSourceFactory) : signalSourceFactory;
        signalTokenProvider = new MappedProviderFactory(signalSourceProvider, ExecutorDefaults.INSTANCE, 0);
        com.google.android.gms.internal.ads.h0_2 signalSetBuilder = new com.google.android.gms.internal.ads.h0_2(1, 1);
        signalSetBuilder.j(modules.signalSourceListeners);
        signalSetBuilder.f(signalTokenProvider);
        signalSetProvider = signalSetBuilder.m();
        Provider signalBuilderFactory = new SetProvider(signalSetProvider, 14);
        signalBuilderProvider = !(signalBuilderFactory instanceof CachingProvider) ? new CachingProvider<>(signalBuilderFactory) : signalBuilderFactory;
        Provider signalSecondaryFactory = new ContextProvider(executorProvider, configuration.executorSource, 6);
        signalSecondaryProvider = !(signalSecondaryFactory instanceof CachingProvider) ? new CachingProvider<>(signalSecondaryFactory) : signalSecondaryFactory;
        com.google.android.gms.internal.ads.h0_2 signalSecondarySetBuilder = new com.google.android.gms.internal.ads.h0_2(1, 1);
        signalSecondarySetBuilder.j(modules.signalListeners);
        signalSecondarySetBuilder.f(signalSecondaryProvider);
        signalSecondarySetProvider = signalSecondarySetBuilder.m();
        // signalFactoryProvider is one of the gateway factory's inputs.
        Provider signalEventsFactory = new ListProvider(signalSecondarySetProvider, 16);
        signalFactoryProvider = !(signalEventsFactory instanceof CachingProvider) ? new CachingProvider<>(signalEventsFactory) : signalEventsFactory;
        Provider loggerFactory = new ContextProvider(executorProvider, configuration.executorSource, 5);
        loggerProvider = !(loggerFactory instanceof CachingProvider) ? new CachingProvider<>(loggerFactory) : loggerFactory;
        loggerSecondaryProvider = (Provider<Registration<LoggerListener>>) (Provider) new ThreadProvider(bidFactoryProvider, ExecutorDefaults.INSTANCE, 1);
        com.google.android.gms.internal.ads.h0_2 loggerSetBuilder = new com.google.android.gms.internal.ads.h0_2(2, 1);
        loggerSetBuilder.j(modules.loggerListeners);
        loggerSetBuilder.f(loggerProvider);
        loggerSetBuilder.f(loggerSecondaryProvider);
        loggerSetProvider = loggerSetBuilder.m();
        Provider loggerEventsFactory = new ListProvider(loggerSetProvider, 11);
        loggerFactoryProvider = !(loggerEventsFactory instanceof CachingProvider) ? new CachingProvider<>(loggerEventsFactory) : loggerEventsFactory;
        // loggerHolderProvider combines clockProvider, signalReaderProvider and
        // loggerFactoryProvider, so the bid placement chain must be built before it.
        // ListenerSetFactory and UrlSetFactory then both take it together with adsCoreModule.
        Provider loggerHolderFactory = new AdLoaderFactory(clockProvider, signalReaderProvider, loggerFactoryProvider, 11);
        loggerHolderProvider = !(loggerHolderFactory instanceof CachingProvider) ? new CachingProvider<>(loggerHolderFactory) : loggerHolderFactory;
        // Not wrapped; it enters listenerSetBuilder as one of that builder's four j entries.
        listenerSetHelperProvider = new ListenerSetFactory(adsCoreModule, loggerHolderProvider);
        Provider listenerPrimaryFactory = new ComponentProviderFactory(sessionCache, httpProvider, 1);
        listenerPrimaryProvider = !(listenerPrimaryFactory instanceof CachingProvider) ? new CachingProvider<>(listenerPrimaryFactory) : listenerPrimaryFactory;
        listenerSecondaryProvider = (Provider<Registration<ComponentListener>>) (Provider) new BoundProviderFactory(adsCoreProvider, ExecutorDefaults.INSTANCE, 3);
        com.google.android.gms.internal.ads.h0_2 listenerSetBuilder = new com.google.android.gms.internal.ads.h0_2(6, 4);
        listenerSetBuilder.f(modules.componentListenerA);
        listenerSetBuilder.f(modules.componentListenerB);
        listenerSetBuilder.f(modules.componentListenerC);
        listenerSetBuilder.j(modules.componentListenersA);
        listenerSetBuilder.j(modules.componentListenersB);
        listenerSetBuilder.j(modules.componentListenersC);
        listenerSetBuilder.f(modules.componentListenerD);
        listenerSetBuilder.j(listenerSetHelperProvider);
        listenerSetBuilder.f(listenerPrimaryProvider);
        listenerSetBuilder.f(listenerSecondaryProvider);
        listenerSetSecondaryProvider = listenerSetBuilder.m();
        Provider listenerEventsFactory = new SetProvider(listenerSetSecondaryProvider, 10);
        listenerFactoryProvider = !(listenerEventsFactory instanceof CachingProvider) ? new CachingProvider<>(listenerEventsFactory) : listenerEventsFactory;
        Provider pingFactory = new ListProvider(bannerProvider, 8);
        pingProvider = !(pingFactory instanceof CachingProvider) ? new CachingProvider<>(pingFactory) : pingFactory;
        // ComponentProviderFactory pairs sessionCache with pingProvider here under last int 0, and
        // with httpProvider for listenerPrimaryFactory under last int 1; this one is not wrapped.
        pingPrimaryProvider = new ComponentProviderFactory(sessionCache, pingProvider, 0);
        Provider pingSecondaryFactory = new ThreadProvider(executorProvider, configuration.executorSource, 5);
        pingSecondaryProvider = !(pingSecondaryFactory instanceof CachingProvider) ? new CachingProvider<>(pingSecondaryFactory) : pingSecondaryFactory;
        com.google.android.gms.internal.ads.h0_2 pingSetBuilder = new com.google.android.gms.internal.ads.h0_2(2, 1);
        pingSetBuilder.j(modules.pingListeners);
        pingSetBuilder.f(pingPrimaryProvider);
        pingSetBuilder.f(pingSecondaryProvider);
        pingSetProvider = pingSetBuilder.m();
        Provider pingEventsFactory = new SetProvider(pingSetProvider, 12);
        pingFactoryProvider = pingEventsFactory instanceof CachingProvider ? pingEventsFactory : new CachingProvider<>(pingEventsFactory);
        // This builder and the hook builder take only a module-side entry, with no provider made
        // here.
        com.google.android.gms.internal.ads.h0_2 metricsSetBuilder = new com.google.android.gms.internal.ads.h0_2(0, 1);
        metricsSetBuilder.j(modules.metricsCallbacks);
        metricsSetProvider = metricsSetBuilder.m();
        Provider metricsFactory = new MetricsFactory(metricsSetProvider);
        metricsProvider = !(metricsFactory instanceof CachingProvider) ? new CachingProvider<>(metricsFactory) : metricsFactory;
        Provider metricsPrimaryFactory = new AdLoaderFactory(webViewProvider, ExecutorDefaults.INSTANCE, browserProvider, 14);
        metricsPrimaryProvider = !(metricsPrimaryFactory instanceof CachingProvider) ? new CachingProvider<>(metricsPrimaryFactory) : metricsPrimaryFactory;
        // Conversely, this builder and the report token builder each take one provider built here
        // and no module entries.
        com.google.android.gms.internal.ads.h0_2 metricsListenerSetBuilder = new com.google.android.gms.internal.ads.h0_2(1, 0);
        metricsListenerSetBuilder.f(metricsPrimaryProvider);
        metricsSetPrimaryProvider = metricsListenerSetBuilder.m();
        Provider metricsEventsFactory = new SetProvider(metricsSetPrimaryProvider, 13);
        metricsFactoryProvider = !(metricsEventsFactory instanceof CachingProvider) ? new CachingProvider<>(metricsEventsFactory) : metricsEventsFactory;
        Provider reportFactory = new MappedProviderFactory(executorProvider, configuration.executorSource, 2);
        reportProvider = !(reportFactory instanceof CachingProvider) ? new CachingProvider<>(reportFactory) : reportFactory;
        reportSecondaryProvider = (Provider<Registration<ReportListener>>) (Provider) new ThreadProvider(adsCoreProvider, ExecutorDefaults.INSTANCE, 3);
        com.google.android.gms.internal.ads.h0_2 reportSetBuilder = new com.google.android.gms.internal.ads.h0_2(2, 1);
        reportSetBuilder.j(modules.reportListeners);
        reportSetBuilder.f(reportProvider);
        reportSetBuilder.f(reportSecondaryProvider);
        reportSetProvider = reportSetBuilder.m();
        // reportBuilderProvider is unwrapped and feeds the report dispatcher's SettingsFactory
        // together with reportTokenSetProvider.
        reportBuilderProvider = new ReportBuilderFactory(reportSetProvider);
        Provider reportTokenFactory = new AdLoaderFactory(webViewProvider, ExecutorDefaults.INSTANCE, browserProvider, 13);
        reportTokenProvider = !(reportTokenFactory instanceof CachingProvider) ? new CachingProvider<>(reportTokenFactory) : reportTokenFactory;
        com.google.android.gms.internal.ads.h0_2 reportTokenSetBuilder = new com.google.android.gms.internal.ads.h0_2(1, 0);
        reportTokenSetBuilder.f(reportTokenProvider);
        reportTokenSetProvider = reportTokenSetBuilder.m();
        Provider reportDispatcherFactory = new SettingsFactory(reportBuilderProvider, reportTokenSetProvider, ExecutorDefaults.INSTANCE, configuration.scheduledExecutorSource, 5);
        reportFactoryProvider = !(reportDispatcherFactory instanceof CachingProvider) ? new CachingProvider<>(reportDispatcherFactory) : reportDispatcherFactory;
        // urlSetProvider is unwrapped; the url builder passes it to j alongside the module's url
        // listeners and urlSetSecondaryProvider.
        urlSetProvider = new UrlSetFactory(adsCoreModule, loggerHolderProvider);
        Provider urlSetFactory = new AdLoaderFactory(networkProvider, ExecutorDefaults.INSTANCE, jsonProvider, 7);
        urlSetSecondaryProvider = !(urlSetFactory instanceof CachingProvider) ? new CachingProvider<>(urlSetFactory) : urlSetFactory;
        com.google.android.gms.internal.ads.h0_2 urlSetBuilder = new com.google.android.gms.internal.ads.h0_2(0, 3);
        urlSetBuilder.j(modules.urlListeners);
        urlSetBuilder.j(urlSetProvider);
        urlSetBuilder.j(urlSetSecondaryProvider);
        urlSetTertiaryProvider = urlSetBuilder.m();
        // requestBuilderProvider reads urlSetTertiaryProvider, so it follows the url builder; the
        // gateway factory then reads it.
        Provider requestBuilderFactory = new AdLoaderFactory(modules.applicationContext, urlSetTertiaryProvider, clockProvider, 19);
        requestBuilderProvider = requestBuilderFactory instanceof CachingProvider ? requestBuilderFactory : new CachingProvider<>(requestBuilderFactory);
        // eventBus enters the graph only here; appProvider and the gateway factory both read
        // webSettingsProvider.
        Provider webSettingsFactory = new WebSettingsFactory(eventBus, modules.applicationContext, configuration.schedulerSource, clockProvider, configuration.webConfigSource);
        webSettingsProvider = webSettingsFactory instanceof CachingProvider ? webSettingsFactory : new CachingProvider<>(webSettingsFactory);
        Provider appFactory = new AppFactory(signalHub, modules.applicationContext, webSettingsProvider);
        appProvider = appFactory instanceof CachingProvider ? appFactory : new CachingProvider<>(appFactory);
        com.google.android.gms.internal.ads.h0_2 hookSetBuilder = new com.google.android.gms.internal.ads.h0_2(0, 1);
        hookSetBuilder.j(modules.hookListeners);
        hookSetProvider = hookSetBuilder.m();
        Provider hookFactory = new ListProvider(hookSetProvider, 12);
        hookProvider = hookFactory instanceof CachingProvider ? hookFactory : new CachingProvider<>(hookFactory);
        // Assigned last because it reads tokenHolderProvider, bannerProvider, pingFactoryProvider,
        // requestBuilderProvider, networkProvider, appProvider, webSettingsProvider, hookProvider
        // and signalFactoryProvider plus module and core sources, seventeen inputs before the last
        // int. The arguments are positional, so their order must match the factory's constructor.
        Provider gatewayFactory = new GatewayFactory(tokenHolderProvider, bannerProvider, modules.hookConfig, pingFactoryProvider, modules.metricsConfig, configuration.executorSource, requestBuilderProvider, networkProvider, appProvider, webSettingsProvider, configuration.adSource, hookProvider, configuration.platformSource, configuration.clockSource, configuration.policyProviderSource, configuration.sizeSource, signalFactoryProvider, 1);
        gatewayProvider = !(gatewayFactory instanceof CachingProvider) ? new CachingProvider<>(gatewayFactory) : gatewayFactory;
    }

    /**
     * Each call asks signalReaderProvider, the SetProvider over bidSetAltProvider (wrapped unless
     * it is already a CachingProvider), for a value, so what it returns depends on that provider's
     * get.
     */
    @Override
    public final AdPlacement getSignals() {
        return signalReaderProvider.get();
    }
}
