/*
 * Builds, in one constructor, a graph of Provider objects from two modules and three inputs, then
 * hands selected results out through four ComponentBase overrides. Each provider is created from
 * providers assigned earlier, so data flows top to bottom: leaf factories over dataSource, clock
 * and app feed intermediate providers, groups of providers are gathered into sets, and each set is
 * passed to exactly one consuming provider. Shared nodes such as threadPool, settingsProvider,
 * adLoader, dataStore, cacheSource and viewFactory are passed into many consumers. One cycle,
 * through resultQueue, is closed only by the final setDelegate call, which getStateHolder's result
 * depends on.
 */
package ads.component;

import android.view.View;

import com.google.android.gms.ads.c_2.a_2;
import com.google.android.gms.internal.ads.h0_2;
import com.google.android.gms.internal.ads.h2_2;
import com.google.android.gms.internal.ads.m2_2;
import com.google.android.gms.internal.ads.o2_2;
import com.google.android.gms.internal.ads.r2_2;
import com.google.android.gms.internal.ads.v3_2;
import com.google.android.gms.internal.ads.y2_2;

import ads.component.factory.AdBudgetFactory;
import ads.component.factory.AdLoaderFactory;
import ads.component.factory.PlaybackFactory;
import signal.AdSignal;

import java.util.List;
import java.util.Set;

/**
 * Every field is final, so the four overrides at the bottom read a graph that is fixed once the
 * constructor returns.
 */
public final class AppComponent extends ComponentBase {
    public final CoreModule coreModule;
    public final AppModule appModule;
    /**
     * Built with the constant 0 and shared by sessionProvider, lifecycleSource and signalSource.
     */
    public final ClockProvider scope;
    /**
     * Created from the constructor's dataSource and the most widely shared input, read by storage,
     * mediaController, adLoader, dataStore, cacheSource, rewardedRequest, imageCache,
     * hostResolver, engine, playbackSource and pageLoader.
     */
    public final Provider<AdRequestConfig> settingsProvider;
    /**
     * Raw-typed, so get() returns Object; it is shared by sessionProvider and lifecycleSource.
     */
    public final Provider storage;
    public final Provider<Binding<AdRenderer>> sessionProvider;
    public final Provider<Set<Binding<AdRenderer>>> interceptors;
    public final Provider<AdResult> manager;
    public final Provider<o2_2> threadPool;
    public final Provider<Binding<AdFetcher>> loader;
    public final Provider<AdCollector> timeSource;
    public final Provider<AdValidator> workSource;
    public final Provider<AdUrlBuilder> mediaController;
    public final Provider<View> viewSupplier;
    public final Provider<h2_2> adLoader;
    public final Provider<Binding<AdFetcher>> adRequest;
    public final Provider<Set<Binding<AdFetcher>>> adRequests;
    public final Provider<AdParser> requestProcessor;
    public final Provider<AdPublisher> dataStore;
    public final Provider<AdTracker> cacheSource;
    public final Provider<Binding<AdListener>> eventEmitter;
    public final Provider<Binding<AdListener>> analyzer;
    public final Provider<Binding<AdListener>> tracker;
    public final Provider<Set<Binding<AdListener>>> trackers;
    public final Provider<AdDispatcher> reporter;
    public final Provider<Binding<AdEventSink>> bannerRequest;
    public final Provider<Binding<AdEventSink>> interstitialRequest;
    public final Provider<Binding<m2_2>> nativeRequest;
    public final Provider<v3_2> adPayload;
    public final Provider<Binding<m2_2>> appOpenRequest;
    public final Provider<Set<Binding<m2_2>>> rewardedAdSources;
    public final Provider<RewardedAdHandler> rewardedRequest;
    public final Provider<Binding<AdEventSink>> rewardedEventBinding;
    public final Provider<Binding<AdEventSink>> adViewEventBinding;
    public final Provider<Set<Binding<AdEventSink>>> bannerRequests;
    public final Provider<AdPlacement> bannerCache;
    public final Provider<AdViewport> imageCache;
    public final Provider<Binding<AdViewport>> imageSource;
    public final Provider<Set<Binding<AdViewport>>> imageSources;
    public final Provider<AdMetrics> videoCache;
    public final Provider<Binding<AdReporter>> videoSource;
    public final Provider<Set<Binding<AdReporter>>> videoSources;
    public final Provider<AdCounter> videoLoader;
    public final Provider<Binding<AdLifecycle>> lifecycleSource;
    public final Provider<Binding<AdLifecycle>> overlayProvider;
    public final Provider<Set<Binding<AdLifecycle>>> overlaySources;
    public final Provider<AdRegistry> overlayManager;
    public final Provider<AdLogger> signalProvider;
    public final Provider<Binding<AdSignal>> signalSource;
    public final Provider<Binding<AdSignal>> signalFallback;
    public final Provider<Set<Binding<AdSignal>>> signalSources;
    public final Provider<AdSlot> sizeProvider;
    public final Provider<AdBidder> viewFactory;
    public final Provider<ViewCache> viewCache;
    public final Provider<Binding<a_2>> clickListener;
    public final Provider<Set<Binding<a_2>>> clickListeners;
    public final Provider<r2_2> analytics;
    public final Provider<Binding<AdFormat>> sessionCallback;
    public final Provider<Set<Binding<AdFormat>>> sessionCallbacks;
    public final Provider<AdSizing> sessionHandler;
    public final Provider<Binding<AdCallback>> backgroundSource;
    public final Provider<Binding<AdCallback>> foregroundSource;
    public final Provider<Set<Binding<AdCallback>>> backgroundSources;
    public final Provider<AdSource> eventLog;
    public final Provider<Binding<AdBroker>> errorSource;
    public final Provider<Set<Binding<AdBroker>>> errorSources;
    public final Provider<AdErrorReporter> errorReporter;
    public final Provider<String> appId;
    public final Provider<AdIdentity> hostResolver;
    public final Provider<Set<Binding<AdVerifier>>> hostSources;
    public final Provider<AdGate> hostRegistry;
    public final Provider<AdEngine> engine;
    public final Provider<UpdateChannel> updateChannel;
    public final Provider<NotificationChannel> notificationChannel;
    public final Provider<DataChannel> dataChannel;
    public final Provider<y2_2> playbackSource;
    public final Provider<AdConsent> webViewBridge;
    public final Provider<PageLoader> pageLoader;
    public final Provider<AdScheduler> pageSaver;
    public final Provider<AdTargeting> loadingHandler;
    public final Provider<AdBudget> uiBinder;
    public final Provider<AdBindingSource> bindingSource;
    public final Provider<AdNavigator> navigator;
    /**
     * Declared as an AdInventory provider but holds a DelegateProvider whose target is set by the
     * last constructor statement; getStateHolder reads it.
     */
    public final Provider<AdInventory> resultQueue;
    public final Provider<AdCookieStore> cookieStore;
    public final Provider<AdBundleStore> bundleStore;
    public final Provider<AdPrefsStore> prefsStore;
    public final Provider<AdShareHandler> shareHandler;
    public final Provider<AdSettingsManager> settingsManager;
    public final Provider<AdHttpSettings> settingsManagerHttp;

    // Scoped bindings are wrapped in a SingleCheck unless they already are one.
    public AppComponent(CoreModule coreModule, AppModule appModule, DataSource dataSource, ConfigHolder clock, SettingsSource app) {
        this.coreModule = coreModule;
        this.appModule = appModule;
        this.scope = new ClockProvider(0);
        this.settingsProvider = new ClockFactory(dataSource);
        // Takes appContext and sdkConfig from the modules; the trailing 18 is passed through
        // unchanged, and the same AdLoaderFactory class is reused below with other argument lists
        // and integers.
        Provider storageFactory = new AdLoaderFactory(this.appModule.appContext, this.settingsProvider, this.coreModule.sdkConfig, 18);
        Object uninitialized = SingleCheck.UNINITIALIZED;
        this.storage = !(storageFactory instanceof SingleCheck) ? new SingleCheck<>(storageFactory) : storageFactory;
        // Receives the wrapped storage field, not the raw factory, so sessionProvider and
        // lifecycleSource share one storage provider.
        Provider sessionFactory = new ScopedProvider(this.scope, this.storage);
        this.sessionProvider = !(sessionFactory instanceof SingleCheck) ? new SingleCheck<>(sessionFactory) : sessionFactory;

        // In every builder here the first constructor argument equals the number of single
        // providers added, by f or straight into r, and the second equals the number of j calls;
        // one direct add and two j calls give (1, 2). A new entry therefore shifts the matching
        // count.
        int emptySize = SetFactory.emptySize;
        h0_2 setBuilder = new h0_2(1, 2);
        setBuilder.j(this.appModule.rendererBindings);
        setBuilder.j(this.appModule.moduleRendererBindings);
        ((List) setBuilder.r).add(this.sessionProvider);
        // m() turns the collected entries into the set provider that manager consumes.
        this.interceptors = setBuilder.m();

        // manager is what getController returns and is also an input of engine.
        Provider managerFactory = new SetProvider(this.interceptors, 9);
        this.manager = !(managerFactory instanceof SingleCheck) ? new SingleCheck<>(managerFactory) : managerFactory;
        // One shared instance, used by loader, analyzer, interstitialRequest, nativeRequest,
        // videoSource, signalFallback, backgroundSource and engine.
        Provider threadPoolFactory = AdStaticDefaults.INSTANCE;
        this.threadPool = !(threadPoolFactory instanceof SingleCheck) ? new SingleCheck<>(threadPoolFactory) : threadPoolFactory;
        Provider loaderFactory = new ThreadProvider(this.threadPool, this.coreModule.backgroundExecutor, 4);
        // The test is written the other way round from the surrounding lines but gives the same
        // result: wrap unless it already is a SingleCheck.
        this.loader = loaderFactory instanceof SingleCheck ? loaderFactory : new SingleCheck<>(loaderFactory);
        // timeSource and workSource are unwrapped factories over dataSource; workSource feeds
        // mediaController and hostResolver.
        this.timeSource = new CollectorFactory(dataSource);
        this.workSource = new ValidatorFactory(dataSource);
        Provider mediaControllerFactory = new SettingsFactory(this.coreModule.requestMonitor, this.coreModule.taskScheduler, this.settingsProvider, this.workSource, 28);
        this.mediaController = !(mediaControllerFactory instanceof SingleCheck) ? new SingleCheck<>(mediaControllerFactory) : mediaControllerFactory;

        // The double cast through raw Provider compiles without a type check; generics are erased,
        // so a wrong element type would only fail where a get() result is used as a View.
        this.viewSupplier = (Provider<View>) (Provider) new AdViewFactory(clock);
        // Gathers twelve inputs from both modules and this component plus a trailing 0; once
        // wrapped, adLoader is shared by five bindings of different kinds: adRequest, tracker,
        // adViewEventBinding, overlayProvider and foregroundSource.
        Provider adLoaderFactory = new AdViewProvider(this.appModule.context, ExecutorDefaults.INSTANCE, this.coreModule.backgroundExecutor, this.coreModule.scheduledExecutor, this.timeSource, this.settingsProvider, this.appModule.taskQueue, this.mediaController, this.viewSupplier, this.coreModule.adStore, this.appModule.connectivityInfo, this.coreModule.adClient, 0);
        this.adLoader = !(adLoaderFactory instanceof SingleCheck) ? new SingleCheck<>(adLoaderFactory) : adLoaderFactory;
        this.adRequest = (Provider<Binding<AdFetcher>>) (Provider) new ContextProvider(this.adLoader, ExecutorDefaults.INSTANCE, 3);

        // The variable is reused because the earlier builder's set was already produced by m();
        // one f, two j and two direct adds give (3, 2).
        setBuilder = new h0_2(3, 2);
        setBuilder.f(this.appModule.fetcherBinding);
        setBuilder.j(this.appModule.fetcherBindings);
        setBuilder.j(this.appModule.moduleFetcherBindings);
        ((List) setBuilder.r).add(this.loader);
        ((List) setBuilder.r).add(this.adRequest);
        this.adRequests = setBuilder.m();
        // requestProcessor is read by both getters and is also the input of signalProvider.
        Provider requestProcessorFactory = new ListProvider(this.adRequests, 10);
        this.requestProcessor = !(requestProcessorFactory instanceof SingleCheck) ? new SingleCheck<>(requestProcessorFactory) : requestProcessorFactory;
        Provider dataStoreFactory = new AdPublisherFactory(this.appModule.context, this.coreModule.pingSender, this.coreModule.cacheManager, this.timeSource, this.settingsProvider, this.coreModule.requestMonitor, 1);
        this.dataStore = !(dataStoreFactory instanceof SingleCheck) ? new SingleCheck<>(dataStoreFactory) : dataStoreFactory;
        Provider cacheSourceFactory = new AdSlotFactory(this.appModule.context, this.coreModule.pingSender, this.timeSource, this.settingsProvider, this.coreModule.requestMonitor, this.coreModule.taskRunner, this.appModule.adUnitId, 2);
        this.cacheSource = cacheSourceFactory instanceof SingleCheck ? cacheSourceFactory : new SingleCheck<>(cacheSourceFactory);
        // eventEmitter, bannerRequest, sessionCallback and errorSource all pair dataStore with
        // cacheSource and differ only in the trailing integer (15, 16, 14, 13).
        Provider eventEmitterFactory = new AdLoaderFactory(this.dataStore, ExecutorDefaults.INSTANCE, this.cacheSource, 15);
        this.eventEmitter = !(eventEmitterFactory instanceof SingleCheck) ? new SingleCheck<>(eventEmitterFactory) : eventEmitterFactory;

        Provider analyzerFactory = new ContextProvider(this.threadPool, this.coreModule.backgroundExecutor, 4);
        this.analyzer = !(analyzerFactory instanceof SingleCheck) ? new SingleCheck<>(analyzerFactory) : analyzerFactory;
        // Unlike analyzer just above, tracker is stored without a SingleCheck wrapper, as are
        // adRequest, appOpenRequest, rewardedEventBinding, adViewEventBinding, imageSource,
        // overlayProvider, signalSource, clickListener and foregroundSource.
        this.tracker = (Provider<Binding<AdListener>>) (Provider) new ZipProvider(this.adLoader, ExecutorDefaults.INSTANCE, 2);

        // Two f, two j and three direct adds give (5, 2).
        setBuilder = new h0_2(5, 2);
        setBuilder.f(this.appModule.listenerBinding);
        setBuilder.f(this.appModule.secondaryListenerBinding);
        setBuilder.j(this.appModule.listenerBindings);
        setBuilder.j(this.appModule.moduleListenerBindings);
        ((List) setBuilder.r).add(this.eventEmitter);
        ((List) setBuilder.r).add(this.analyzer);
        ((List) setBuilder.r).add(this.tracker);
        this.trackers = setBuilder.m();

        // reporter folds trackers into one provider read by both getters and by playbackSource.
        Provider reporterFactory = new ListProvider(this.trackers, 9);
        this.reporter = !(reporterFactory instanceof SingleCheck) ? new SingleCheck<>(reporterFactory) : reporterFactory;
        Provider bannerRequestFactory = new AdLoaderFactory(this.dataStore, ExecutorDefaults.INSTANCE, this.cacheSource, 16);
        this.bannerRequest = !(bannerRequestFactory instanceof SingleCheck) ? new SingleCheck<>(bannerRequestFactory) : bannerRequestFactory;
        Provider interstitialRequestFactory = new ZipProvider(this.threadPool, this.coreModule.backgroundExecutor, 4);
        this.interstitialRequest = !(interstitialRequestFactory instanceof SingleCheck) ? new SingleCheck<>(interstitialRequestFactory) : interstitialRequestFactory;
        Provider nativeRequestFactory = new ZipProvider(this.threadPool, this.coreModule.backgroundExecutor, 5);
        this.nativeRequest = !(nativeRequestFactory instanceof SingleCheck) ? new SingleCheck<>(nativeRequestFactory) : nativeRequestFactory;
        // This shared instance is also handed to inventoryFactory at the end.
        Provider adPayloadFactory = AdPayloadDefaults.INSTANCE;
        this.adPayload = !(adPayloadFactory instanceof SingleCheck) ? new SingleCheck<>(adPayloadFactory) : adPayloadFactory;
        this.appOpenRequest = (Provider<Binding<m2_2>>) (Provider) new ThreadProvider(this.adPayload, ExecutorDefaults.INSTANCE, 8);

        // One j and two direct adds give (2, 1).
        setBuilder = new h0_2(2, 1);
        setBuilder.j(this.appModule.payloadBindings);
        ((List) setBuilder.r).add(this.nativeRequest);
        ((List) setBuilder.r).add(this.appOpenRequest);
        this.rewardedAdSources = setBuilder.m();

        // rewardedRequest combines the rewardedAdSources set with settingsProvider; only
        // rewardedEventBinding consumes it.
        Provider rewardedRequestFactory = new ScopeProvider(this.rewardedAdSources, this.settingsProvider, 3);
        this.rewardedRequest = !(rewardedRequestFactory instanceof SingleCheck) ? new SingleCheck<>(rewardedRequestFactory) : rewardedRequestFactory;
        this.rewardedEventBinding = (Provider<Binding<AdEventSink>>) (Provider) new ContextProvider(this.rewardedRequest, ExecutorDefaults.INSTANCE, 2);
        this.adViewEventBinding = (Provider<Binding<AdEventSink>>) (Provider) new ScopeProvider(this.adLoader, ExecutorDefaults.INSTANCE, 1);

        // Two f, two j and four direct adds give (6, 2).
        setBuilder = new h0_2(6, 2);
        setBuilder.f(this.appModule.eventSinkBinding);
        setBuilder.f(this.appModule.secondaryEventSinkBinding);
        setBuilder.j(this.appModule.eventSinkBindings);
        setBuilder.j(this.appModule.moduleEventSinkBindings);
        ((List) setBuilder.r).add(this.bannerRequest);
        ((List) setBuilder.r).add(this.interstitialRequest);
        ((List) setBuilder.r).add(this.rewardedEventBinding);
        ((List) setBuilder.r).add(this.adViewEventBinding);
        this.bannerRequests = setBuilder.m();

        // bannerCache is read by both getters and by playbackSource.
        Provider bannerCacheFactory = new SetProvider(this.bannerRequests, 8);
        this.bannerCache = !(bannerCacheFactory instanceof SingleCheck) ? new SingleCheck<>(bannerCacheFactory) : bannerCacheFactory;
        // imageCache takes settingsProvider and taskScheduler, and imageSource wraps it as the
        // only direct entry of imageSources.
        Provider imageCacheFactory = new ThreadProvider(this.settingsProvider, this.coreModule.taskScheduler, 6);
        this.imageCache = !(imageCacheFactory instanceof SingleCheck) ? new SingleCheck<>(imageCacheFactory) : imageCacheFactory;
        this.imageSource = new ScopeProvider(this.imageCache, ExecutorDefaults.INSTANCE, 0);

        setBuilder = new h0_2(1, 1);
        setBuilder.j(this.appModule.viewportBindings);
        ((List) setBuilder.r).add(this.imageSource);
        this.imageSources = setBuilder.m();

        Provider videoCacheFactory = new SetProvider(this.imageSources, 14);
        this.videoCache = !(videoCacheFactory instanceof SingleCheck) ? new SingleCheck<>(videoCacheFactory) : videoCacheFactory;
        Provider videoSourceFactory = new ContextProvider(this.threadPool, this.coreModule.backgroundExecutor, 6);
        this.videoSource = !(videoSourceFactory instanceof SingleCheck) ? new SingleCheck<>(videoSourceFactory) : videoSourceFactory;

        setBuilder = new h0_2(1, 1);
        setBuilder.j(this.appModule.reporterBindings);
        ((List) setBuilder.r).add(this.videoSource);
        this.videoSources = setBuilder.m();

        // videoLoader is read by both getters and by playbackSource.
        Provider videoLoaderFactory = new ListProvider(this.videoSources, 16);
        this.videoLoader = !(videoLoaderFactory instanceof SingleCheck) ? new SingleCheck<>(videoLoaderFactory) : videoLoaderFactory;
        // lifecycleSource uses scope and storage, the same pair that sessionProvider uses.
        Provider lifecycleSourceFactory = new AdRouter(this.scope, this.storage, 1);
        this.lifecycleSource = !(lifecycleSourceFactory instanceof SingleCheck) ? new SingleCheck<>(lifecycleSourceFactory) : lifecycleSourceFactory;
        this.overlayProvider = (Provider<Binding<AdLifecycle>>) (Provider) new ZipProvider(this.adLoader, ExecutorDefaults.INSTANCE, 3);

        // f is called four times, three before the j calls and one after, plus two direct adds, so
        // the first count is 6; the three j calls give 3.
        setBuilder = new h0_2(6, 3);
        setBuilder.f(this.appModule.lifecycleBinding);
        setBuilder.f(this.appModule.secondaryLifecycleBinding);
        setBuilder.f(this.appModule.tertiaryLifecycleBinding);
        setBuilder.j(this.appModule.lifecycleBindings);
        setBuilder.j(this.appModule.moduleLifecycleBindings);
        setBuilder.j(this.appModule.extraLifecycleBindings);
        setBuilder.f(this.appModule.lateLifecycleBinding);
        ((List) setBuilder.r).add(this.lifecycleSource);
        ((List) setBuilder.r).add(this.overlayProvider);
        this.overlaySources = setBuilder.m();
        // overlayManager is read by both getters and by engine.
        Provider overlayManagerFactory = new SetProvider(this.overlaySources, 10);
        this.overlayManager = overlayManagerFactory instanceof SingleCheck ? overlayManagerFactory : new SingleCheck<>(overlayManagerFactory);
        // signalProvider is built over the already wrapped requestProcessor, not over the
        // adRequests set.
        Provider signalProviderFactory = new ListProvider(this.requestProcessor, 8);
        this.signalProvider = !(signalProviderFactory instanceof SingleCheck) ? new SingleCheck<>(signalProviderFactory) : signalProviderFactory;
        // Same AdRouter class as lifecycleSource, pairing scope with signalProvider and passing 0
        // where lifecycleSource passes 1.
        this.signalSource = new AdRouter(this.scope, this.signalProvider, 0);
        Provider signalFallbackFactory = new ThreadProvider(this.threadPool, this.coreModule.backgroundExecutor, 5);
        this.signalFallback = !(signalFallbackFactory instanceof SingleCheck) ? new SingleCheck<>(signalFallbackFactory) : signalFallbackFactory;

        setBuilder = new h0_2(2, 1);
        setBuilder.j(this.appModule.signalBindings);
        ((List) setBuilder.r).add(this.signalSource);
        ((List) setBuilder.r).add(this.signalFallback);

        this.signalSources = setBuilder.m();
        // sizeProvider is the seventh argument of both getters.
        Provider sizeProviderFactory = new SetProvider(this.signalSources, 12);
        this.sizeProvider = !(sizeProviderFactory instanceof SingleCheck) ? new SingleCheck<>(sizeProviderFactory) : sizeProviderFactory;
        // Built from clock; an input of viewCache, uiBinder, navigator, cookieStore, bundleStore,
        // prefsStore, shareHandler, settingsManager and inventoryFactory.
        this.viewFactory = new AdSignalFactory(clock);
        this.viewCache = new ViewCacheFactory(this.viewFactory);

        // Takes app, viewCache and backgroundExecutor; its set is folded into analytics.
        this.clickListener = new ClickListenerFactory(app, this.viewCache, this.coreModule.backgroundExecutor);
        setBuilder = new h0_2(1, 1);
        setBuilder.j(this.appModule.clickListenerBindings);
        ((List) setBuilder.r).add(this.clickListener);
        this.clickListeners = setBuilder.m();

        Provider analyticsFactory = new AdEventProvider(this.clickListeners);
        this.analytics = !(analyticsFactory instanceof SingleCheck) ? new SingleCheck<>(analyticsFactory) : analyticsFactory;

        Provider sessionCallbackFactory = new AdLoaderFactory(this.dataStore, ExecutorDefaults.INSTANCE, this.cacheSource, 14);
        this.sessionCallback = !(sessionCallbackFactory instanceof SingleCheck) ? new SingleCheck<>(sessionCallbackFactory) : sessionCallbackFactory;
        // A single direct add and no j call give (1, 0), so sessionCallbacks holds only
        // sessionCallback.
        setBuilder = new h0_2(1, 0);
        ((List) setBuilder.r).add(this.sessionCallback);
        this.sessionCallbacks = setBuilder.m();

        Provider sessionHandlerFactory = new SetProvider(this.sessionCallbacks, 13);
        this.sessionHandler = !(sessionHandlerFactory instanceof SingleCheck) ? new SingleCheck<>(sessionHandlerFactory) : sessionHandlerFactory;
        Provider backgroundSourceFactory = new ScopeProvider(this.threadPool, this.coreModule.backgroundExecutor, 2);
        this.backgroundSource = !(backgroundSourceFactory instanceof SingleCheck) ? new SingleCheck<>(backgroundSourceFactory) : backgroundSourceFactory;
        this.foregroundSource = (Provider<Binding<AdCallback>>) (Provider) new ThreadProvider(this.adLoader, ExecutorDefaults.INSTANCE, 3);

        setBuilder = new h0_2(2, 1);
        setBuilder.j(this.appModule.callbackBindings);
        ((List) setBuilder.r).add(this.backgroundSource);
        ((List) setBuilder.r).add(this.foregroundSource);
        this.backgroundSources = setBuilder.m();

        // eventLog is stored unwrapped and used only by errorReporter.
        this.eventLog = new AdSourceFactory(this.backgroundSources);
        Provider errorSourceFactory = new AdLoaderFactory(this.dataStore, ExecutorDefaults.INSTANCE, this.cacheSource, 13);
        this.errorSource = !(errorSourceFactory instanceof SingleCheck) ? new SingleCheck<>(errorSourceFactory) : errorSourceFactory;

        // Same (1, 0) shape: errorSources holds errorSource alone.
        setBuilder = new h0_2(1, 0);
        ((List) setBuilder.r).add(this.errorSource);
        this.errorSources = setBuilder.m();

        // errorReporter is the tenth argument of both getters.
        Provider errorReporterFactory = new SettingsFactory(this.eventLog, this.errorSources, ExecutorDefaults.INSTANCE, this.coreModule.scheduledExecutor, 5);
        this.errorReporter = !(errorReporterFactory instanceof SingleCheck) ? new SingleCheck<>(errorReporterFactory) : errorReporterFactory;

        this.appId = new AdIdProvider(dataSource);
        // hostResolver joins settingsProvider, appId, the module's adIdentifier and workSource,
        // and is used only by engine.
        this.hostResolver = new AdIdentityFactory(this.settingsProvider, this.appId, this.appModule.adIdentifier, this.workSource);

        // j comes before f here, still one of each, so (1, 1); no direct add is made.
        setBuilder = new h0_2(1, 1);
        setBuilder.j(this.appModule.verifierBindings);
        setBuilder.f(this.appModule.verifierBinding);
        this.hostSources = setBuilder.m();

        this.hostRegistry = new AdGateFactory(this.hostSources);
        // engine collects eight inputs and is consumed only by inventoryFactory, so it is reached
        // only through getStateHolder.
        this.engine = new AdRequestFactory(this.timeSource, this.settingsProvider, this.manager, this.overlayManager, this.appModule.verificationRecorder, this.hostResolver, this.threadPool, this.hostRegistry);

        // The three channels all take app and are used only by playbackSource.
        this.updateChannel = new ChannelBuilderImpl(app);
        this.notificationChannel = new ChannelFactoryImpl(app);
        this.dataChannel = new ChannelProviderImpl(app);
        // playbackSource joins the channels with bannerCache, reporter and videoLoader, so these
        // three aggregates feed both the getters and this provider.
        Provider playbackSourceFactory = new PlaybackFactory(this.updateChannel, this.notificationChannel, this.dataChannel, this.bannerCache, this.reporter, this.videoLoader, this.appModule.appContext, this.settingsProvider, this.coreModule.deviceInfo, this.appModule.screenInfo, 1);
        this.playbackSource = !(playbackSourceFactory instanceof SingleCheck) ? new SingleCheck<>(playbackSourceFactory) : playbackSourceFactory;
        // webViewBridge is built over the wrapped playbackSource and passed to inventoryFactory.
        this.webViewBridge = (Provider<AdConsent>) (Provider) new ConsentFactory(app, this.playbackSource);
        // pageLoader is read by navigator and by inventoryFactory.
        Provider pageLoaderFactory = new ListProvider(this.settingsProvider, 20);
        this.pageLoader = pageLoaderFactory instanceof SingleCheck ? pageLoaderFactory : new SingleCheck<>(pageLoaderFactory);
        // AdViewFactory was also used for viewSupplier, there over clock; here it takes app and is
        // cast to AdScheduler, so the two fields get different inputs from one class.
        this.pageSaver = (Provider<AdScheduler>) (Provider) new AdViewFactory(app);
        this.loadingHandler = (Provider<AdTargeting>) (Provider) new AdBudgetFactory(app);
        // uiBinder is unwrapped, but bindingSource, built over it, is wrapped and shared by
        // navigator and inventoryFactory.
        this.uiBinder = new PacingFactory(this.viewFactory);
        Provider bindingSourceFactory = new SetProvider(this.uiBinder, 17);
        this.bindingSource = !(bindingSourceFactory instanceof SingleCheck) ? new SingleCheck<>(bindingSourceFactory) : bindingSourceFactory;
        // navigator is stored unwrapped; it reads pageLoader, pageSaver, loadingHandler and
        // bindingSource, so all four must be assigned above it, and settingsManager and
        // inventoryFactory consume it.
        this.navigator = new NavigatorFactory(this.appModule.notifier, this.appModule.screenInfo, this.pageLoader, this.viewFactory, this.pageSaver, this.loadingHandler, this.coreModule.backgroundExecutor, (Provider) ExecutorDefaults.INSTANCE, this.bindingSource);

        // Filled in below, once the providers that depend on it exist.
        this.resultQueue = new DelegateProvider<>();

        // cookieStore, bundleStore and prefsStore take the same three inputs and differ only in
        // 23, 22 and 24; each receives resultQueue while it still has no delegate.
        Provider cookieStoreFactory = new AdLoaderFactory(this.appId, this.resultQueue, this.viewFactory, 23);
        this.cookieStore = cookieStoreFactory instanceof SingleCheck ? cookieStoreFactory : new SingleCheck<>(cookieStoreFactory);
        Provider bundleStoreFactory = new AdLoaderFactory(this.appId, this.resultQueue, this.viewFactory, 22);
        this.bundleStore = bundleStoreFactory instanceof SingleCheck ? bundleStoreFactory : new SingleCheck<>(bundleStoreFactory);
        Provider prefsStoreFactory = new AdLoaderFactory(this.appId, this.resultQueue, this.viewFactory, 24);
        this.prefsStore = !(prefsStoreFactory instanceof SingleCheck) ? new SingleCheck<>(prefsStoreFactory) : prefsStoreFactory;
        // shareHandler and settingsManager also receive the not yet filled resultQueue; all five
        // feed inventoryFactory.
        Provider shareHandlerFactory = new ScopeProvider(this.resultQueue, this.viewFactory, 6);
        this.shareHandler = shareHandlerFactory instanceof SingleCheck ? shareHandlerFactory : new SingleCheck<>(shareHandlerFactory);
        Provider settingsManagerFactory = new SettingsFactory(this.appModule.context, this.viewFactory, this.navigator, this.resultQueue, 9);
        this.settingsManager = !(settingsManagerFactory instanceof SingleCheck) ? new SingleCheck<>(settingsManagerFactory) : settingsManagerFactory;
        this.settingsManagerHttp = new AdLoggerFactory(clock, this.appModule.context, this.appModule.screenInfo);

        // inventoryFactory depends, through the five store providers, on resultQueue itself; the
        // delegate lets that cycle be built, since those providers need resultQueue before the
        // inventory provider exists.
        Provider inventoryFactory = new AdInventoryFactory(this.engine, this.coreModule.backgroundExecutor, this.viewFactory, this.webViewBridge, this.navigator, this.pageLoader, this.appModule.webView, this.cookieStore, this.bundleStore, this.prefsStore, this.shareHandler, this.settingsManager, this.settingsManagerHttp, this.coreModule.adStore, this.coreModule.deviceInfo, this.appModule.context, this.bindingSource, this.adPayload, this.coreModule.appState);
        // Must stay the last step: inventoryFactory needs every store field assigned, and until
        // this runs resultQueue has no target to forward to.
        DelegateProvider.setDelegate(this.resultQueue, !(inventoryFactory instanceof SingleCheck) ? new SingleCheck<>(inventoryFactory) : inventoryFactory);
    }

    @Override
    public final SnapshotData getSnapshot() {
        // Calls get() on ten providers in a fixed order and passes the results by position; only
        // stateProvider comes straight from appModule.
        return new SnapshotData(this.reporter.get(), this.videoLoader.get(), this.bannerCache.get(), this.requestProcessor.get(), this.overlayManager.get(), this.appModule.stateProvider.get(), this.sizeProvider.get(), this.analytics.get(), this.sessionHandler.get(), this.errorReporter.get());
    }

    @Override
    public final DetailsData getDetails() {
        // Same ten values in the same order as getSnapshot, wrapped in DetailsData instead; each
        // call to either getter makes its own ten get() calls.
        return new DetailsData(this.reporter.get(), this.videoLoader.get(), this.bannerCache.get(), this.requestProcessor.get(), this.overlayManager.get(), this.appModule.stateProvider.get(), this.sizeProvider.get(), this.analytics.get(), this.sessionHandler.get(), this.errorReporter.get());
    }

    @Override
    public final AdResult getController() {
        // Returns the aggregate of interceptors, which holds the module renderer bindings plus
        // sessionProvider.
        return this.manager.get();
    }

    @Override
    public final AdInventory getStateHolder() {
        // Goes through the delegate set at the end of the constructor to the wrapped inventory
        // provider.
        return this.resultQueue.get();
    }
}
