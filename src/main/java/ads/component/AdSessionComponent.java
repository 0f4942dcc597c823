/*
 * Builds the object graph for one ad session by creating provider objects and passing them into
 * one another in a fixed order, so each provider is built after the providers it takes as input,
 * with the native ad controller as the one exception. Inputs come from the shared CoreModule and
 * AppModule providers, from the per-session dataSource and configHolder, and from appScope. Most
 * factories are wrapped in LazyProvider unless they already are one. For each event kind, listener
 * providers are gathered through an h0_2 builder into a set that feeds that kind's emitter. The
 * emitters then feed an event hub, the native-ad loader and controller, and two event dispatchers;
 * the controller is reached through a DelegateProvider bound at the end of the constructor, and
 * nativeAdController reads it back.
 */
package ads.component;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.h2_2;

import events.FailureListener;
import factory.TripleFactory;
import settings.AppSettings;
import util.Clock;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/**
 * Every field is assigned once in the constructor and never changed afterward. Providers that
 * several others read, such as adResponseProvider, listenerSourceProvider, adRendererProvider and
 * the ping/reporting tracker pair, are stored as single instances, so every consumer is handed the
 * same provider object.
 */
public final class AdSessionComponent extends AdComponentBase {
    public final CoreModule coreModule;
    public final AppModule appModule;
    /**
     * Created here rather than taken from a module, and handed to both ModuleListenerFactory and
     * ModuleBoundFactory. The load, lifecycle and click-handler failure listeners therefore all
     * receive this same ClockProvider instance.
     */
    public final ClockProvider defaultAdClock;
    public final ConfigHolder configHolder;
    /**
     * Kept as received and passed directly to the response-JSON, asset-loader, asset-JSON,
     * binder-listener, asset and native-request providers. It is never wrapped.
     */
    public final com.google.android.gms.internal.ads.h0_2 appScope;
    public final Provider<WebViewHolder> webViewHolderProvider;
    public final Provider<AdResponse> adResponseProvider;
    public final Provider<JSONObject> responseJsonProvider;
    public final Provider<AdAssetSpec> assetSpecProvider;
    public final Provider<AdAssetLoader> assetLoaderProvider;
    public final Provider<JSONObject> assetJsonProvider;
    public final Provider<AdSignalSource> signalSourceProvider;
    public final Provider<ContextSignals> contextSignalsProvider;
    public final Provider<WebViewSignals> webViewSignalsProvider;
    /**
     * The session provider combines the web view holder, context signals, web view signals,
     * executor and clock. It is read by the web view load, ad-event and report listener sets and
     * by the native ad loader.
     */
    public final Provider<com.google.android.gms.internal.ads.i2_2> adsSession;
    public final Provider<Set<AdFactory<LoadListener>>> webViewLoadListenersProvider;
    public final Provider adSettingsProvider;
    public final Provider<AdFactory<LoadListener>> loadListenerProvider;
    public final Provider<Set<AdFactory<LoadListener>>> loadListenersProvider;
    public final Provider<LoadEventEmitter> loadEventEmitterProvider;
    public final Provider<com.google.android.gms.internal.ads.o2_2> listenerSourceProvider;
    public final Provider<AdFactory<ClickListener>> clickListenerProvider;
    public final Provider<RequestParameters> requestParametersProvider;
    public final Provider<AdUnitConfig> adUnitConfigProvider;
    public final Provider<RequestTracker> requestTrackerProvider;
    /**
     * Built from configHolder alone and not wrapped in LazyProvider. Its only consumer here is the
     * renderer factory.
     */
    public final Provider<View> adPlacementCallback;
    public final Provider<h2_2> adRendererProvider;
    public final Provider<AdFactory<ClickListener>> rendererClickListenerProvider;
    public final Provider<Set<AdFactory<ClickListener>>> clickListenersProvider;
    public final Provider<ClickEventEmitter> clickEventEmitterProvider;
    public final Provider<PingTracker> pingTrackerProvider;
    public final Provider<ReportingTracker> reportingTrackerProvider;
    public final Provider<AdFactory<ImpressionListener>> trackerImpressionListenerProvider;
    public final Provider<AdFactory<ImpressionListener>> sharedImpressionListenerProvider;
    public final Provider<AdFactory<ImpressionListener>> rendererImpressionListenerProvider;
    public final Provider<Set<AdFactory<ImpressionListener>>> impressionListenersProvider;
    public final Provider<ImpressionEventEmitter> impressionEventEmitterProvider;
    public final Provider<Set<AdFactory<AdEventListener>>> webViewAdEventListenersProvider;
    public final Provider<AdFactory<AdEventListener>> trackerAdEventListenerProvider;
    public final Provider<AdFactory<AdEventListener>> sharedAdEventListenerProvider;
    public final Provider<AdFactory<com.google.android.gms.internal.ads.m2_2>> sharedInternalListenerProvider;
    public final Provider<com.google.android.gms.internal.ads.v3_2> adPersistence;
    public final Provider<AdFactory<com.google.android.gms.internal.ads.m2_2>> persistenceInternalListenerProvider;
    /**
     * Holds the internal-listener set: the app module's internal set plus the shared and
     * persistence internal listeners. The internal event emitter is built from it together with
     * the ad response.
     */
    public final Provider<Set<AdFactory<com.google.android.gms.internal.ads.m2_2>>> adRegistry;
    public final Provider<InternalEventEmitter> internalEventEmitterProvider;
    public final Provider<AdFactory<AdEventListener>> internalAdEventListenerProvider;
    public final Provider<AdFactory<AdEventListener>> rendererAdEventListenerProvider;
    public final Provider<NativeAdHolder> nativeAdHolderProvider;
    public final Provider<NativeAssetBinder> nativeAssetBinderProvider;
    public final Provider<AdFactory<AdEventListener>> nativeAdEventListenerProvider;
    public final Provider<Set<AdFactory<AdEventListener>>> adEventListenersProvider;
    public final Provider<AdEventEmitter> adEventEmitterProvider;
    public final Provider<ResponseListener> responseListenerProvider;
    public final Provider<AdFactory<ResponseListener>> responseListenerBindingProvider;
    public final Provider<Set<AdFactory<ResponseListener>>> responseListenersProvider;
    public final Provider<ResponseEventEmitter> responseEventEmitterProvider;
    public final Provider<AdFactory<AppEventListener>> appEventListenerProvider;
    public final Provider<Set<AdFactory<AppEventListener>>> appEventListenersProvider;
    public final Provider<AppEventEmitter> appEventEmitterProvider;
    public final Provider<AdFactory<LifecycleListener>> moduleLifecycleListenerProvider;
    public final Provider<AdFactory<LifecycleListener>> rendererLifecycleListenerProvider;
    public final Provider<Set<AdFactory<LifecycleListener>>> lifecycleListenersProvider;
    public final Provider<LifecycleEventEmitter> lifecycleEventEmitterProvider;
    public final Provider<ClickHandler> clickHandlerProvider;
    public final Provider<AdFactory<FailureListener>> clickHandlerFailureListenerProvider;
    public final Provider<AdFactory<FailureListener>> sharedFailureListenerProvider;
    public final Provider<Set<AdFactory<FailureListener>>> failureListenersProvider;
    public final Provider<FailureEventEmitter> failureEventEmitterProvider;
    /**
     * Built only from the app module's adListenerSet, with no listener contributed by this
     * component. Its sole consumer is the AdListenerSetProvider behind adsHookManager.
     */
    public final Provider<Set<AdFactory<com.google.android.gms.ads.c_2.a_2>>> priorityCreator;
    public final Provider<com.google.android.gms.internal.ads.r2_2> adsHookManager;
    public final Provider<AdFactory<UnloadListener>> unloadListenerProvider;
    public final Provider<Set<AdFactory<UnloadListener>>> unloadListenersProvider;
    public final Provider<UnloadEventEmitter> unloadEventEmitterProvider;
    public final Provider<AdFactory<OpenListener>> sharedOpenListenerProvider;
    public final Provider<AdFactory<OpenListener>> rendererOpenListenerProvider;
    public final Provider<Set<AdFactory<OpenListener>>> openListenersProvider;
    public final Provider<OpenEventEmitter> openEventEmitterProvider;
    public final Provider<AdFactory<CloseListener>> closeListenerProvider;
    public final Provider<Set<AdFactory<CloseListener>>> closeListenersProvider;
    public final Provider<CloseEventEmitter> closeEventEmitterProvider;
    /**
     * Despite its name, this is an AdUnitIdProvider over dataSource. It feeds the ad descriptor
     * and the native click, impression and video handler factories.
     */
    public final Provider<String> adClickFormat;
    public final Provider<AdDescriptor> adDescriptorProvider;
    public final Provider<Set<AdFactory<MetadataListener>>> metadataListenersProvider;
    public final Provider<MetadataEventEmitter> metadataEventEmitterProvider;
    public final Provider<AdEventHub> adEventHubProvider;
    public final Provider<AdAssets> adAssetsProvider;
    public final Provider<AssetTimingTracker> assetTimingProvider;
    public final Provider<Set<AdFactory<ReportListener>>> webViewReportListenersProvider;
    public final Provider<Set<AdFactory<ReportListener>>> reportListenersProvider;
    public final Provider<com.google.android.gms.internal.ads.q2_2> reportHandlerProvider;
    public final Provider<com.google.android.gms.internal.ads.u2_2> nativeAdLoaderProvider;
    public final Provider<NativeAdRequest> nativeAdRequestProvider;
    public final Provider<AdSignalSource> nativeSignalSourceProvider;
    public final Provider<SignalAggregator> signalAggregatorProvider;
    public final Provider<AssetFetcher> assetFetcherProvider;
    public final Provider<AssetResolver> assetResolverProvider;
    public final Provider<NativeAdState> nativeAdStateProvider;
    public final Provider<NativeAdStateHolder> nativeAdStateHolderProvider;
    public final Provider<NativeAssetPipeline> assetPipelineProvider;
    /**
     * Assigned as an empty DelegateProvider in the constructor. The real controller provider is
     * set into it only at the end, after the handlers that depend on the controller have been
     * built.
     */
    public final Provider<NativeAdController> nativeAdControllerProvider;
    public final Provider<NativeClickHandler> nativeClickHandlerProvider;
    public final Provider<NativeImpressionHandler> nativeImpressionHandlerProvider;
    public final Provider<NativeVideoHandler> nativeVideoHandlerProvider;
    public final Provider<NativeViewHandler> nativeViewHandlerProvider;
    public final Provider<NativeMediaHandler> nativeMediaHandlerProvider;
    public final Provider<DisplayMetricsSource> displayMetricsProvider;
    public final Provider<AdEventDispatcher> eventDispatcherProvider;
    public final Provider<com.google.android.gms.internal.ads.q2_2> contextReportHandlerProvider;
    public final Provider<SignalReporter> signalReporterProvider;
    public final Provider<AppEventDispatcher> appEventDispatcherProvider;

    /**
     * The constructor only creates providers and links them; it never calls get on any of them
     * itself. Because each new statement consumes providers assigned above it, moving a statement
     * earlier than one of its inputs would pass a null provider. The delegate handling of the
     * native controller is the only place where a provider is used before it has its target.
     */
    public AdSessionComponent(CoreModule coreModule, AppModule appModule, DataSource dataSource, ConfigHolder configHolder, com.google.android.gms.internal.ads.h0_2 appScope) {
        this.coreModule = coreModule;
        this.appModule = appModule;
        // The ClockProvider is built with a fixed constant rather than drawn from coreModule. The
        // shared clock provider coreModule.clock is still used separately, by the session, asset
        // timing and signal aggregator.
        this.defaultAdClock = new ClockProvider(0);
        this.configHolder = configHolder;
        this.appScope = appScope;
        Provider<com.google.android.gms.internal.ads.t0_2> sdkState = coreModule.sdkState;
        // The web view holder depends only on the SDK state from the core module. Several later
        // consumers read it: the ads session, the web view signals and, through the session, the
        // web view listener sets.
        SingleDependencyFactory webViewHolderFactory = new SingleDependencyFactory(sdkState, 5);
        Object uninitialized = LazyProvider.UNINITIALIZED;
        // This shows the wrapping rule used throughout: a factory that is already a LazyProvider
        // is stored as is, and any other factory is wrapped once. As a result, no stored provider
        // ends up wrapped twice.
        webViewHolderProvider = (Object) webViewHolderFactory instanceof LazyProvider ? (Provider<WebViewHolder>) (Provider) webViewHolderFactory : new LazyProvider<>(webViewHolderFactory);
        // The ad response is stored unwrapped. It is the most widely shared input, read by the
        // asset spec, the signal source, ad settings, the trackers, the renderer, the internal
        // emitter, the response listener, the descriptor, the event hub, the report handlers and
        // the native loader.
        adResponseProvider = new AdResponseProvider(dataSource);
        responseJsonProvider = new ResponseJsonProvider(appScope);
        // The asset spec combines the ad response with the response JSON taken from appScope. The
        // asset loader is built from it, and the asset JSON is built from the loader in turn, so
        // these three steps must keep this order.
        Provider assetSpecFactory = new PairFactory(adResponseProvider, responseJsonProvider, 7);
        assetSpecProvider = !(assetSpecFactory instanceof LazyProvider) ? new LazyProvider<>(assetSpecFactory) : assetSpecFactory;
        this.assetLoaderProvider = new AssetLoaderProvider(appScope, assetSpecProvider);
        AssetJsonProvider assetJsonFactory = new AssetJsonProvider(appScope, this.assetLoaderProvider);
        this.assetJsonProvider = (Object) assetJsonFactory instanceof LazyProvider ? (Provider<JSONObject>) (Provider) assetJsonFactory : new LazyProvider<>(assetJsonFactory);
        Provider<SdkEnvironment> sdkEnvironment = coreModule.sdkEnvironment;
        SignalSettings defaultSignalSettings = SignalSettingsDefaults.DEFAULT;
        SignalSettings signalSettings;
        // The default signal settings are captured in signalSettings, and that same object is
        // later reused for the native signal source. Both signal sources therefore start from the
        // same settings instance.
        QuadFactory signalSourceFactory = new QuadFactory(adResponseProvider, sdkEnvironment, this.assetJsonProvider, signalSettings = defaultSignalSettings, 0);
        signalSourceProvider = (Object) signalSourceFactory instanceof LazyProvider ? signalSourceFactory : new LazyProvider<>(signalSourceFactory);
        Provider<Context> context = appModule.context;
        // Context signals and web view signals both read the same wrapped signal source. The web
        // view signals also read the web view holder and a background executor.
        Provider contextSignalsFactory = new DualFactory(context, signalSourceProvider, 1);
        contextSignalsProvider = !(contextSignalsFactory instanceof LazyProvider) ? new LazyProvider<>(contextSignalsFactory) : contextSignalsFactory;
        BackgroundExecutorProvider backgroundExecutor = BackgroundExecutors.PROVIDER;
        Provider webViewSignalsFactory = new TripleFactory(signalSourceProvider, webViewHolderProvider, backgroundExecutor, 4);
        webViewSignalsProvider = !(webViewSignalsFactory instanceof LazyProvider) ? new LazyProvider<>(webViewSignalsFactory) : webViewSignalsFactory;
        Provider<Executor> executor = coreModule.executor;
        Provider<Clock> clock = coreModule.clock;
        // The session factory takes five inputs: the web view holder, context signals, the shared
        // executor, web view signals and the core clock. Each of these must already be assigned at
        // this point.
        Provider sessionFactory = new QuintFactory(webViewHolderProvider, contextSignalsProvider, executor, webViewSignalsProvider, clock, 1);
        this.adsSession = !(sessionFactory instanceof LazyProvider) ? new LazyProvider<>(sessionFactory) : sessionFactory;
        UiExecutorProvider uiExecutor = UiExecutors.PROVIDER;
        // The session, the UI executor and the asset JSON together yield a set of load listeners.
        // The same three inputs are reused later for the ad-event and report listener sets; only
        // the trailing number differs (6, 5 and 7).
        Provider webViewLoadListenersFactory = new TripleFactory(this.adsSession, uiExecutor, this.assetJsonProvider, 6);
        this.webViewLoadListenersProvider = !(webViewLoadListenersFactory instanceof LazyProvider) ? new LazyProvider<>(webViewLoadListenersFactory) : webViewLoadListenersFactory;
        Provider<Context> appContext = appModule.appContext;
        Provider<com.google.android.gms.internal.ads.l1_2> internalSettings = coreModule.internalSettings;
        // Ad settings come from the app context, the ad response and the core internal settings.
        // The field has a raw Provider type and is read by both the load listener and the module
        // lifecycle listener.
        Provider adSettingsFactory = new TripleFactory(appContext, adResponseProvider, internalSettings, 18);
        this.adSettingsProvider = !(adSettingsFactory instanceof LazyProvider) ? new LazyProvider<>(adSettingsFactory) : adSettingsFactory;
        // The load listener receives the component's own ClockProvider along with the ad settings.
        // The module lifecycle listener is built from the same pair, using a different factory
        // class.
        Provider loadListenerFactory = new ModuleListenerFactory(this.defaultAdClock, this.adSettingsProvider);
        loadListenerProvider = !(loadListenerFactory instanceof LazyProvider) ? new LazyProvider<>(loadListenerFactory) : loadListenerFactory;
        int setSizeHint = SetProvider.SIZE_HINT;
        // Every builder in this constructor follows the same rule: app-module providers are passed
        // to f or j, set-valued providers created here are added to list s, and single-listener
        // providers are added to list r. The result of m becomes the set provider. Here the two
        // app-module load sets go to j, the web view load set goes to s, and the load listener
        // goes to r.
        com.google.android.gms.internal.ads.h0_2 loadListenersBuilder = new com.google.android.gms.internal.ads.h0_2(1, 3);
        loadListenersBuilder.j(appModule.loadListenerSet);
        loadListenersBuilder.j(appModule.adapterLoadListenerSet);
        ((List) loadListenersBuilder.s).add(this.webViewLoadListenersProvider);
        ((List) loadListenersBuilder.r).add(loadListenerProvider);
        this.loadListenersProvider = loadListenersBuilder.m();
        // The load emitter depends only on the assembled load set, so the set must be built before
        // the emitter. The event hub later reads this emitter.
        Provider loadEmitterFactory = new SingleInputFactory(this.loadListenersProvider, 9);
        loadEventEmitterProvider = !(loadEmitterFactory instanceof LazyProvider) ? new LazyProvider<>(loadEmitterFactory) : loadEmitterFactory;
        // The listener source is shared by the click, impression, ad-event, internal, app-event,
        // failure and open listeners, and also by the event hub. Wrapping it once here means they
        // all read one provider.
        Provider listenerSource = ListenerSourceModule.PROVIDER;
        listenerSourceProvider = !(listenerSource instanceof LazyProvider) ? new LazyProvider<>(listenerSource) : listenerSource;
        Provider<Executor> clickExecutor = coreModule.executor;
        // The shared click listener pairs the listener source with the core executor. Most of the
        // other shared listeners below follow this same shape, with different factory classes and
        // trailing numbers.
        TwoProviderFactory clickListenerFactory = new TwoProviderFactory(listenerSourceProvider, clickExecutor, 4);
        clickListenerProvider = (Object) clickListenerFactory instanceof LazyProvider ? (Provider<AdFactory<ClickListener>>) (Provider) clickListenerFactory : new LazyProvider<>(clickListenerFactory);
        // Request parameters and ad unit config both read from dataSource and are stored
        // unwrapped. The local alias requestParameters points to the same provider and is used by
        // the renderer and by both trackers.
        this.requestParametersProvider = new RequestParametersProvider(dataSource);
        this.adUnitConfigProvider = new AdUnitConfigProvider(dataSource);
        Provider<PingSender> pingSender = coreModule.pingSender;
        Provider<RuntimeFlags> runtimeFlags = coreModule.runtimeFlags;
        Provider<RequestParameters> requestParameters = this.requestParametersProvider;
        // The request tracker combines the ping sender, the runtime flags, the ad response and the
        // ad unit config. It is passed to the renderer factory below.
        QuadFactory requestTrackerFactory = new QuadFactory(pingSender, runtimeFlags, adResponseProvider, this.adUnitConfigProvider, 28);
        requestTrackerProvider = (Object) requestTrackerFactory instanceof LazyProvider ? (Provider<RequestTracker>) (Provider) requestTrackerFactory : new LazyProvider<>(requestTrackerFactory);
        adPlacementCallback = (Provider<View>) (Provider) new ViewProvider(configHolder);
        Provider<Context> rendererContext = appModule.context;
        Provider<Executor> rendererExecutor = coreModule.executor;
        Provider<ScheduledExecutorService> scheduledExecutor = coreModule.scheduledExecutor;
        Provider<ViewSizeSpec> viewSizeSpec = appModule.viewSizeSpec;
        Provider<SdkInfo> sdkInfo = coreModule.sdkInfo;
        Provider<JSONObject> assetJson = this.assetJsonProvider;
        Provider<MediaOptions> mediaOptions = appModule.mediaOptions;
        Provider<MeasurementBridge> measurementBridge = coreModule.measurementBridge;
        Provider<com.google.android.gms.internal.ads.i2_2> session = this.adsSession;
        // The renderer draws on context, both executors, the scheduler, request parameters, the
        // response, the view size, the request tracker, the placement view, SDK info, media
        // options and the measurement bridge. It is wrapped once here, and the click, impression,
        // ad-event, lifecycle and open listeners all derive from this one wrapped renderer.
        Provider rendererFactory = new RendererFactory(rendererContext, uiExecutor, rendererExecutor, scheduledExecutor, requestParameters, adResponseProvider, viewSizeSpec, requestTrackerProvider, adPlacementCallback, sdkInfo, mediaOptions, measurementBridge, 0);
        adRendererProvider = !(rendererFactory instanceof LazyProvider) ? new LazyProvider<>(rendererFactory) : rendererFactory;
        // Renderer-derived listeners are cast and stored without a LazyProvider of their own. Each
        // one combines the shared renderer provider with the UI executor.
        rendererClickListenerProvider = (Provider<AdFactory<ClickListener>>) (Provider) new DualFactory(adRendererProvider, uiExecutor, 3);
        // The click set gathers the app module's single click listener (passed to f), its two
        // click sets (passed to j), the shared click listener and the renderer click listener. The
        // resulting set is the only input to the click emitter.
        com.google.android.gms.internal.ads.h0_2 clickListenersBuilder = new com.google.android.gms.internal.ads.h0_2(3, 2);
        clickListenersBuilder.f(appModule.clickListener);
        clickListenersBuilder.j(this.appModule.clickListenerSet);
        clickListenersBuilder.j(this.appModule.adapterClickListenerSet);
        ((List) clickListenersBuilder.r).add(clickListenerProvider);
        ((List) clickListenersBuilder.r).add(rendererClickListenerProvider);
        clickListenersProvider = clickListenersBuilder.m();
        Provider clickEmitterFactory = new SingleDependencyFactory(clickListenersProvider, 10);
        // Besides being stored here, the click emitter is read by the click handler and by both
        // event dispatchers.
        clickEventEmitterProvider = !(clickEmitterFactory instanceof LazyProvider) ? new LazyProvider<>(clickEmitterFactory) : clickEmitterFactory;
        Provider<Context> trackerContext = this.appModule.context;
        Provider<UrlFormatter> urlFormatter = this.coreModule.urlFormatter;
        Provider<PingQueue> pingQueue = this.coreModule.pingQueue;
        Provider<PingSender> trackerPingSender = this.coreModule.pingSender;
        // The ping tracker takes six inputs: context, the URL formatter, the ping queue, request
        // parameters, the ad response and the ping sender.
        Provider pingTrackerFactory = new SextFactory(trackerContext, urlFormatter, pingQueue, requestParameters, adResponseProvider, trackerPingSender, 1);
        pingTrackerProvider = !(pingTrackerFactory instanceof LazyProvider) ? new LazyProvider<>(pingTrackerFactory) : pingTrackerFactory;
        Provider<Context> reportingContext = this.appModule.context;
        Provider<UrlFormatter> reportingUrlFormatter = this.coreModule.urlFormatter;
        Provider<PingSender> reportingPingSender = this.coreModule.pingSender;
        Provider<UserAgentSource> userAgentSource = this.coreModule.userAgentSource;
        Provider<String> adString = this.appModule.adString;
        // The reporting tracker uses mostly the same inputs as the ping tracker, but it replaces
        // the ping queue with a user agent source and also takes the app module's adString.
        Provider reportingTrackerFactory = new SeptFactory(reportingContext, reportingUrlFormatter, requestParameters, adResponseProvider, reportingPingSender, userAgentSource, adString, 2);
        reportingTrackerProvider = !(reportingTrackerFactory instanceof LazyProvider) ? new LazyProvider<>(reportingTrackerFactory) : reportingTrackerFactory;
        // The ping and reporting trackers are paired with the UI executor in four places: the
        // impression, ad-event, unload and close listeners. Those four calls differ only in their
        // trailing numbers (15, 16, 14 and 13).
        Provider trackerImpressionFactory = new TripleFactory(pingTrackerProvider, uiExecutor, reportingTrackerProvider, 15);
        trackerImpressionListenerProvider = !(trackerImpressionFactory instanceof LazyProvider) ? new LazyProvider<>(trackerImpressionFactory) : trackerImpressionFactory;
        Provider<Executor> impressionExecutor = this.coreModule.executor;
        Provider sharedImpressionFactory = new DualFactory(listenerSourceProvider, impressionExecutor, 4);
        sharedImpressionListenerProvider = !(sharedImpressionFactory instanceof LazyProvider) ? new LazyProvider<>(sharedImpressionFactory) : sharedImpressionFactory;
        rendererImpressionListenerProvider = (Provider<AdFactory<ImpressionListener>>) (Provider) new PairFactory(adRendererProvider, uiExecutor, 2);
        // The impression set draws on two app-module single listeners, two app-module sets, and
        // the tracker, shared and renderer impression listeners. The impression emitter built from
        // it is then read by the native loader and by both dispatchers.
        com.google.android.gms.internal.ads.h0_2 impressionListenersBuilder = new com.google.android.gms.internal.ads.h0_2(5, 2);
        impressionListenersBuilder.f(this.appModule.impressionListener);
        impressionListenersBuilder.f(this.appModule.adapterImpressionListener);
        impressionListenersBuilder.j(this.appModule.impressionListenerSet);
        impressionListenersBuilder.j(this.appModule.adapterImpressionListenerSet);
        ((List) impressionListenersBuilder.r).add(trackerImpressionListenerProvider);
        ((List) impressionListenersBuilder.r).add(sharedImpressionListenerProvider);
        ((List) impressionListenersBuilder.r).add(rendererImpressionListenerProvider);
        impressionListenersProvider = impressionListenersBuilder.m();
        Provider impressionEmitterFactory = new SingleDependencyFactory(impressionListenersProvider, 9);
        impressionEventEmitterProvider = !(impressionEmitterFactory instanceof LazyProvider) ? new LazyProvider<>(impressionEmitterFactory) : impressionEmitterFactory;
        // The session-based ad-event listener set is added to list s of the ad-event builder,
        // because it is a set rather than a single listener.
        Provider webViewAdEventFactory = new TripleFactory(session, uiExecutor, assetJson, 5);
        webViewAdEventListenersProvider = !(webViewAdEventFactory instanceof LazyProvider) ? new LazyProvider<>(webViewAdEventFactory) : webViewAdEventFactory;
        Provider trackerAdEventFactory = new TripleFactory(pingTrackerProvider, uiExecutor, reportingTrackerProvider, 16);
        trackerAdEventListenerProvider = !(trackerAdEventFactory instanceof LazyProvider) ? new LazyProvider<>(trackerAdEventFactory) : trackerAdEventFactory;
        Provider<Executor> adEventExecutor = this.coreModule.executor;
        Provider sharedAdEventFactory = new PairFactory(listenerSourceProvider, adEventExecutor, 4);
        sharedAdEventListenerProvider = !(sharedAdEventFactory instanceof LazyProvider) ? new LazyProvider<>(sharedAdEventFactory) : sharedAdEventFactory;
        Provider<Executor> internalExecutor = this.coreModule.executor;
        Provider sharedInternalFactory = new PairFactory(listenerSourceProvider, internalExecutor, 5);
        sharedInternalListenerProvider = !(sharedInternalFactory instanceof LazyProvider) ? new LazyProvider<>(sharedInternalFactory) : sharedInternalFactory;
        // Persistence is wrapped once here and then read by two consumers: the persistence
        // internal listener and the native ad controller.
        Provider persistence = PersistenceModule.PROVIDER;
        adPersistence = !(persistence instanceof LazyProvider) ? new LazyProvider<>(persistence) : persistence;
        persistenceInternalListenerProvider = (Provider<AdFactory<com.google.android.gms.internal.ads.m2_2>>) (Provider) new TwoProviderFactory(adPersistence, uiExecutor, 8);
        com.google.android.gms.internal.ads.h0_2 internalListenersBuilder = new com.google.android.gms.internal.ads.h0_2(2, 1);
        internalListenersBuilder.j(this.appModule.internalListenerSet);
        ((List) internalListenersBuilder.r).add(sharedInternalListenerProvider);
        ((List) internalListenersBuilder.r).add(persistenceInternalListenerProvider);
        adRegistry = internalListenersBuilder.m();
        // The internal emitter reads the internal-listener set held in adRegistry together with
        // the ad response. The following line turns that emitter into an ad-event listener, so ad
        // events also reach the internal listeners.
        Provider internalEmitterFactory = new BinaryFactory(adRegistry, adResponseProvider, 3);
        internalEventEmitterProvider = !(internalEmitterFactory instanceof LazyProvider) ? new LazyProvider<>(internalEmitterFactory) : internalEmitterFactory;
        internalAdEventListenerProvider = (Provider<AdFactory<AdEventListener>>) (Provider) new DualFactory(internalEventEmitterProvider, uiExecutor, 2);
        rendererAdEventListenerProvider = (Provider<AdFactory<AdEventListener>>) (Provider) new BinaryFactory(adRendererProvider, uiExecutor, 1);
        // Built from configHolder and stored unwrapped, the native ad holder is shared by the
        // asset binder, the native loader, the state provider, the pipeline, all native handlers
        // and the controller.
        nativeAdHolderProvider = new NativeAdHolderProvider(configHolder);
        Provider assetBinderFactory = new PairFactory(nativeAdHolderProvider, this.assetLoaderProvider, 8);
        nativeAssetBinderProvider = !(assetBinderFactory instanceof LazyProvider) ? new LazyProvider<>(assetBinderFactory) : assetBinderFactory;
        // The binder listener receives appScope, the asset binder and an explicit null third
        // argument, and it joins the ad-event set.
        nativeAdEventListenerProvider = (Provider<AdFactory<AdEventListener>>) (Provider) new BinderListenerFactory(appScope, nativeAssetBinderProvider, null);
        // The ad-event set is the largest one built here. It combines two app-module single
        // listeners, two app-module sets, the session set (added to s), and five single listeners:
        // tracker, shared, internal, renderer and native.
        com.google.android.gms.internal.ads.h0_2 adEventListenersBuilder = new com.google.android.gms.internal.ads.h0_2(7, 3);
        adEventListenersBuilder.f(this.appModule.adEventListener);
        adEventListenersBuilder.f(this.appModule.adapterAdEventListener);
        adEventListenersBuilder.j(this.appModule.adEventListenerSet);
        adEventListenersBuilder.j(this.appModule.adapterAdEventListenerSet);
        ((List) adEventListenersBuilder.s).add(webViewAdEventListenersProvider);
        ((List) adEventListenersBuilder.r).add(trackerAdEventListenerProvider);
        ((List) adEventListenersBuilder.r).add(sharedAdEventListenerProvider);
        ((List) adEventListenersBuilder.r).add(internalAdEventListenerProvider);
        ((List) adEventListenersBuilder.r).add(rendererAdEventListenerProvider);
        ((List) adEventListenersBuilder.r).add(nativeAdEventListenerProvider);
        adEventListenersProvider = adEventListenersBuilder.m();
        Provider adEventEmitterFactory = new SingleInputFactory(adEventListenersProvider, 8);
        adEventEmitterProvider = !(adEventEmitterFactory instanceof LazyProvider) ? new LazyProvider<>(adEventEmitterFactory) : adEventEmitterFactory;
        Provider<RuntimeFlags> responseFlags = this.coreModule.runtimeFlags;
        // The response listener reads the ad response and the runtime flags. Its binding with the
        // UI executor is the only listener this component adds to the response set.
        Provider responseListenerFactory = new TwoProviderFactory(adResponseProvider, responseFlags, 6);
        responseListenerProvider = !(responseListenerFactory instanceof LazyProvider) ? new LazyProvider<>(responseListenerFactory) : responseListenerFactory;
        responseListenerBindingProvider = new BinaryFactory(responseListenerProvider, uiExecutor, 0);
        com.google.android.gms.internal.ads.h0_2 responseListenersBuilder = new com.google.android.gms.internal.ads.h0_2(1, 1);
        responseListenersBuilder.j(this.appModule.responseListenerSet);
        ((List) responseListenersBuilder.r).add(responseListenerBindingProvider);
        responseListenersProvider = responseListenersBuilder.m();
        Provider responseEmitterFactory = new SingleInputFactory(responseListenersProvider, 14);
        this.responseEventEmitterProvider = !(responseEmitterFactory instanceof LazyProvider) ? new LazyProvider<>(responseEmitterFactory) : responseEmitterFactory;
        Provider<Executor> appEventExecutor = this.coreModule.executor;
        // The app-event listener is built from the listener source and the executor. The resulting
        // app-event emitter is read by the native loader and by the app event dispatcher.
        Provider appEventListenerFactory = new DualFactory(listenerSourceProvider, appEventExecutor, 6);
        appEventListenerProvider = !(appEventListenerFactory instanceof LazyProvider) ? new LazyProvider<>(appEventListenerFactory) : appEventListenerFactory;
        com.google.android.gms.internal.ads.h0_2 appEventListenersBuilder = new com.google.android.gms.internal.ads.h0_2(1, 1);
        appEventListenersBuilder.j(this.appModule.appEventListenerSet);
        ((List) appEventListenersBuilder.r).add(appEventListenerProvider);
        appEventListenersProvider = appEventListenersBuilder.m();
        Provider appEventEmitterFactory = new SingleDependencyFactory(appEventListenersProvider, 16);
        appEventEmitterProvider = !(appEventEmitterFactory instanceof LazyProvider) ? new LazyProvider<>(appEventEmitterFactory) : appEventEmitterFactory;
        // This is the same ModuleBoundFactory class later used for the click-handler failure
        // listener, but with ad settings as its second input and a different trailing number.
        Provider moduleLifecycleFactory = new ModuleBoundFactory(this.defaultAdClock, this.adSettingsProvider, 1);
        moduleLifecycleListenerProvider = !(moduleLifecycleFactory instanceof LazyProvider) ? new LazyProvider<>(moduleLifecycleFactory) : moduleLifecycleFactory;
        rendererLifecycleListenerProvider = (Provider<AdFactory<LifecycleListener>>) (Provider) new PairFactory(adRendererProvider, uiExecutor, 3);
        // The lifecycle set takes four app-module single listeners and three app-module sets. Note
        // that customLifecycleListener is passed to f after the sets. It also adds the module and
        // renderer lifecycle listeners.
        com.google.android.gms.internal.ads.h0_2 lifecycleListenersBuilder = new com.google.android.gms.internal.ads.h0_2(6, 3);
        lifecycleListenersBuilder.f(this.appModule.lifecycleListener);
        lifecycleListenersBuilder.f(this.appModule.adapterLifecycleListener);
        lifecycleListenersBuilder.f(this.appModule.mediationLifecycleListener);
        lifecycleListenersBuilder.j(this.appModule.lifecycleListenerSet);
        lifecycleListenersBuilder.j(this.appModule.adapterLifecycleListenerSet);
        lifecycleListenersBuilder.j(this.appModule.mediationLifecycleListenerSet);
        lifecycleListenersBuilder.f(this.appModule.customLifecycleListener);
        ((List) lifecycleListenersBuilder.r).add(moduleLifecycleListenerProvider);
        ((List) lifecycleListenersBuilder.r).add(rendererLifecycleListenerProvider);
        this.lifecycleListenersProvider = lifecycleListenersBuilder.m();
        SingleInputFactory lifecycleEmitterFactory = new SingleInputFactory(this.lifecycleListenersProvider, 10);
        this.lifecycleEventEmitterProvider = (Object) lifecycleEmitterFactory instanceof LazyProvider ? (Provider<LifecycleEventEmitter>) (Provider) lifecycleEmitterFactory : new LazyProvider<>(lifecycleEmitterFactory);
        // The click handler wraps the click emitter and is then turned into a failure listener.
        // This means failures are delivered to a listener built from the click path.
        Provider clickHandlerFactory = new SingleDependencyFactory(clickEventEmitterProvider, 8);
        clickHandlerProvider = !(clickHandlerFactory instanceof LazyProvider) ? new LazyProvider<>(clickHandlerFactory) : clickHandlerFactory;
        clickHandlerFailureListenerProvider = new ModuleBoundFactory(this.defaultAdClock, clickHandlerProvider, 0);
        Provider<Executor> failureExecutor = this.coreModule.executor;
        Provider sharedFailureFactory = new TwoProviderFactory(listenerSourceProvider, failureExecutor, 5);
        sharedFailureListenerProvider = !(sharedFailureFactory instanceof LazyProvider) ? new LazyProvider<>(sharedFailureFactory) : sharedFailureFactory;
        // The failure set combines the app-module failure set with the click-handler and shared
        // failure listeners. The failure emitter is read by both event dispatchers.
        com.google.android.gms.internal.ads.h0_2 failureListenersBuilder = new com.google.android.gms.internal.ads.h0_2(2, 1);
        failureListenersBuilder.j(this.appModule.failureListenerSet);
        ((List) failureListenersBuilder.r).add(clickHandlerFailureListenerProvider);
        ((List) failureListenersBuilder.r).add(sharedFailureListenerProvider);
        failureListenersProvider = failureListenersBuilder.m();
        Provider failureEmitterFactory = new SingleInputFactory(failureListenersProvider, 12);
        this.failureEventEmitterProvider = !(failureEmitterFactory instanceof LazyProvider) ? new LazyProvider<>(failureEmitterFactory) : failureEmitterFactory;
        // This builder receives only the app module's adListenerSet; no component-built provider
        // is added to it.
        com.google.android.gms.internal.ads.h0_2 adListenersBuilder = new com.google.android.gms.internal.ads.h0_2(0, 1);
        adListenersBuilder.j(this.appModule.adListenerSet);
        this.priorityCreator = adListenersBuilder.m();
        Provider adListenerSetFactory = new AdListenerSetProvider(this.priorityCreator);
        adsHookManager = !(adListenerSetFactory instanceof LazyProvider) ? new LazyProvider<>(adListenerSetFactory) : adListenerSetFactory;
        // The unload and close sets each hold exactly one listener built from the tracker pair,
        // and neither receives anything from the app module.
        Provider unloadListenerFactory = new TripleFactory(pingTrackerProvider, uiExecutor, reportingTrackerProvider, 14);
        unloadListenerProvider = !(unloadListenerFactory instanceof LazyProvider) ? new LazyProvider<>(unloadListenerFactory) : unloadListenerFactory;
        com.google.android.gms.internal.ads.h0_2 unloadListenersBuilder = new com.google.android.gms.internal.ads.h0_2(1, 0);
        ((List) unloadListenersBuilder.r).add(unloadListenerProvider);
        unloadListenersProvider = unloadListenersBuilder.m();
        Provider unloadEmitterFactory = new SingleInputFactory(unloadListenersProvider, 13);
        unloadEventEmitterProvider = !(unloadEmitterFactory instanceof LazyProvider) ? new LazyProvider<>(unloadEmitterFactory) : unloadEmitterFactory;
        Provider<Executor> openExecutor = this.coreModule.executor;
        Provider sharedOpenFactory = new BinaryFactory(listenerSourceProvider, openExecutor, 2);
        sharedOpenListenerProvider = !(sharedOpenFactory instanceof LazyProvider) ? new LazyProvider<>(sharedOpenFactory) : sharedOpenFactory;
        this.rendererOpenListenerProvider = (Provider<AdFactory<OpenListener>>) (Provider) new TwoProviderFactory(adRendererProvider, uiExecutor, 3);
        com.google.android.gms.internal.ads.h0_2 openListenersBuilder = new com.google.android.gms.internal.ads.h0_2(2, 1);
        openListenersBuilder.j(this.appModule.openListenerSet);
        ((List) openListenersBuilder.r).add(sharedOpenListenerProvider);
        ((List) openListenersBuilder.r).add(this.rendererOpenListenerProvider);
        openListenersProvider = openListenersBuilder.m();
        // The open emitter is created unwrapped, straight from the open set. The close emitter
        // built below takes it as an input, so the open path must be assembled first.
        openEventEmitterProvider = new OpenEventEmitterProvider(openListenersProvider);
        Provider closeListenerFactory = new TripleFactory(pingTrackerProvider, uiExecutor, reportingTrackerProvider, 13);
        closeListenerProvider = !(closeListenerFactory instanceof LazyProvider) ? new LazyProvider<>(closeListenerFactory) : closeListenerFactory;
        com.google.android.gms.internal.ads.h0_2 closeListenersBuilder = new com.google.android.gms.internal.ads.h0_2(1, 0);
        ((List) closeListenersBuilder.r).add(closeListenerProvider);
        closeListenersProvider = closeListenersBuilder.m();
        Provider<ScheduledExecutorService> closeScheduler = this.coreModule.scheduledExecutor;
        UiExecutorProvider closeUiExecutor;
        // The close emitter combines the open emitter, the close set, the UI executor and the core
        // scheduled executor. closeUiExecutor is the same object as uiExecutor and is later reused
        // for the report listeners and the asset pipeline.
        Provider closeEmitterFactory = new QuadFactory(openEventEmitterProvider, closeListenersProvider, closeUiExecutor = uiExecutor, closeScheduler, 5);
        closeEventEmitterProvider = !(closeEmitterFactory instanceof LazyProvider) ? new LazyProvider<>(closeEmitterFactory) : closeEmitterFactory;
        adClickFormat = new AdUnitIdProvider(dataSource);
        Provider<RequestIdSource> requestIdSource = this.appModule.requestIdSource;
        // The descriptor combines the ad response, the AdUnitIdProvider, the app module's request
        // id source and the ad unit config.
        adDescriptorProvider = new AdDescriptorProvider(adResponseProvider, adClickFormat, requestIdSource, this.adUnitConfigProvider);
        com.google.android.gms.internal.ads.h0_2 metadataListenersBuilder = new com.google.android.gms.internal.ads.h0_2(1, 1);
        metadataListenersBuilder.j(this.appModule.metadataListenerSet);
        // In this builder, f is called after j, and neither list r nor list s receives anything.
        metadataListenersBuilder.f(this.appModule.metadataListener);
        metadataListenersProvider = metadataListenersBuilder.m();
        metadataEventEmitterProvider = new MetadataEventEmitterProvider(metadataListenersProvider);
        Provider<ReportingConfig> reportingConfig = this.appModule.reportingConfig;
        // The event hub is assembled from request parameters, the response, the load and lifecycle
        // emitters, the reporting config, the descriptor, the listener source and the metadata
        // emitter. The controller factory receives it later through the alias adEventHub.
        adEventHubProvider = new AdEventHubProvider(this.requestParametersProvider, adResponseProvider, loadEventEmitterProvider, this.lifecycleEventEmitterProvider, reportingConfig, adDescriptorProvider, listenerSourceProvider, metadataEventEmitterProvider);
        adAssetsProvider = new AdAssetsProvider(appScope);
        Provider<Clock> assetClock = this.coreModule.clock;
        // Asset timing pairs the appScope-based assets with the core clock and is passed on to the
        // native loader.
        BinaryFactory assetTimingFactory = new BinaryFactory(adAssetsProvider, assetClock, 4);
        assetTimingProvider = (Object) assetTimingFactory instanceof LazyProvider ? (Provider<AssetTimingTracker>) (Provider) assetTimingFactory : new LazyProvider<>(assetTimingFactory);
        Provider webViewReportFactory = new TripleFactory(this.adsSession, closeUiExecutor, this.assetJsonProvider, 7);
        webViewReportListenersProvider = !(webViewReportFactory instanceof LazyProvider) ? new LazyProvider<>(webViewReportFactory) : webViewReportFactory;
        com.google.android.gms.internal.ads.h0_2 reportListenersBuilder = new com.google.android.gms.internal.ads.h0_2(0, 2);
        reportListenersBuilder.j(this.appModule.reportListenerSet);
        ((List) reportListenersBuilder.s).add(webViewReportListenersProvider);
        reportListenersProvider = reportListenersBuilder.m();
        Provider<Context> reportContext = this.appModule.appContext;
        // This report handler reads the report set. A second handler of the same type, built
        // further down, takes only the app context and the ad response.
        Provider reportHandlerFactory = new TripleFactory(reportContext, reportListenersProvider, adResponseProvider, 19);
        reportHandlerProvider = !(reportHandlerFactory instanceof LazyProvider) ? new LazyProvider<>(reportHandlerFactory) : reportHandlerFactory;
        Provider<Context> nativeContext = this.appModule.appContext;
        Provider<NativeAdOptions> nativeAdOptions = this.appModule.nativeAdOptions;
        Provider<SdkInfo> nativeSdkInfo = this.coreModule.sdkInfo;
        Provider<SdkEnvironment> nativeEnvironment = this.coreModule.sdkEnvironment;
        Provider<RequestConfiguration> requestConfiguration = this.appModule.requestConfiguration;
        Provider<Clock> nativeClock = this.coreModule.clock;
        Provider<RuntimeFlags> nativeFlags = this.coreModule.runtimeFlags;
        // The native loader takes seventeen providers, spanning emitters, the session, asset
        // timing, the report handler and flags. Every one of them must already be assigned above
        // this point.
        Provider nativeLoaderFactory = new NativeAdLoaderFactory(nativeContext, nativeAdOptions, responseJsonProvider, adAssetsProvider, nativeAdHolderProvider, nativeSdkInfo, adEventEmitterProvider, impressionEventEmitterProvider, appEventEmitterProvider, adResponseProvider, nativeEnvironment, requestConfiguration, this.adsSession, assetTimingProvider, nativeClock, reportHandlerProvider, nativeFlags, 0);
        nativeAdLoaderProvider = !(nativeLoaderFactory instanceof LazyProvider) ? new LazyProvider<>(nativeLoaderFactory) : nativeLoaderFactory;
        nativeAdRequestProvider = new NativeAdRequestProvider(appScope, nativeAdLoaderProvider);
        Provider<SdkEnvironment> signalEnvironment = this.coreModule.sdkEnvironment;
        // The native signal source reuses the signalSettings object captured earlier, combined
        // with the SDK environment. Its trailing number differs from the first signal source's
        // factory.
        TwoProviderFactory nativeSignalFactory = new TwoProviderFactory(signalEnvironment, signalSettings, 7);
        nativeSignalSourceProvider = (Object) nativeSignalFactory instanceof LazyProvider ? (Provider<AdSignalSource>) (Provider) nativeSignalFactory : new LazyProvider<>(nativeSignalFactory);
        Provider<Executor> signalExecutor = this.coreModule.executor;
        Provider<Context> signalContext = this.appModule.appContext;
        Provider<Clock> signalClock = this.coreModule.clock;
        QuadFactory signalAggregatorFactory = new QuadFactory(nativeSignalSourceProvider, signalExecutor, signalContext, signalClock, 7);
        signalAggregatorProvider = (Object) signalAggregatorFactory instanceof LazyProvider ? (Provider<SignalAggregator>) (Provider) signalAggregatorFactory : new LazyProvider<>(signalAggregatorFactory);
        Provider<ImageDecoder> imageDecoder = this.appModule.imageDecoder;
        // The fetcher and the resolver are stored without a LazyProvider. The fetcher reads the
        // image decoder, the assets, the signal aggregator and the native request, while the
        // resolver reads only the decoder and the assets.
        assetFetcherProvider = (Provider<AssetFetcher>) (Provider) new QuadFactory(imageDecoder, adAssetsProvider, signalAggregatorProvider, nativeAdRequestProvider, 8);
        Provider<ImageDecoder> resolverDecoder = this.appModule.imageDecoder;
        assetResolverProvider = (Provider<AssetResolver>) (Provider) new BinaryFactory(resolverDecoder, adAssetsProvider, 5);
        nativeAdStateProvider = new NativeAdStateProvider(nativeAdHolderProvider);
        // The state holder wraps the state provider, which is itself built from the native ad
        // holder. The holder is then read by both the pipeline and the controller.
        Provider stateHolderFactory = new SingleInputFactory(nativeAdStateProvider, 17);
        nativeAdStateHolderProvider = !(stateHolderFactory instanceof LazyProvider) ? new LazyProvider<>(stateHolderFactory) : stateHolderFactory;
        Provider<AppSettings> appSettings = this.appModule.appSettings;
        Provider<RequestConfiguration> pipelineConfiguration = this.appModule.requestConfiguration;
        Provider<Executor> pipelineExecutor = this.coreModule.executor;
        Provider<AdEventHub> adEventHub = adEventHubProvider;
        // closeUiExecutor is passed as a raw Provider, which reuses the UI executor for the
        // pipeline.
        assetPipelineProvider = new AssetPipelineProvider(appSettings, pipelineConfiguration, this.assetLoaderProvider, nativeAdHolderProvider, assetFetcherProvider, assetResolverProvider, pipelineExecutor, (Provider) closeUiExecutor, nativeAdStateHolderProvider);
        // The controller and its handlers depend on each other, so the controller is bound through a delegate.
        nativeAdControllerProvider = new DelegateProvider<>();
        // The click, impression and video handlers all receive the same three inputs, differing
        // only in trailing number (23, 22, 24). Like the view and media handlers, they receive the
        // still-empty delegate instead of a controller.
        TripleFactory nativeClickFactory = new TripleFactory(adClickFormat, nativeAdControllerProvider, nativeAdHolderProvider, 23);
        nativeClickHandlerProvider = (Object) nativeClickFactory instanceof LazyProvider ? (Provider<NativeClickHandler>) (Provider) nativeClickFactory : new LazyProvider<>(nativeClickFactory);
        TripleFactory nativeImpressionFactory = new TripleFactory(adClickFormat, nativeAdControllerProvider, nativeAdHolderProvider, 22);
        nativeImpressionHandlerProvider = (Object) nativeImpressionFactory instanceof LazyProvider ? (Provider<NativeImpressionHandler>) (Provider) nativeImpressionFactory : new LazyProvider<>(nativeImpressionFactory);
        Provider nativeVideoFactory = new TripleFactory(adClickFormat, nativeAdControllerProvider, nativeAdHolderProvider, 24);
        nativeVideoHandlerProvider = !(nativeVideoFactory instanceof LazyProvider) ? new LazyProvider<>(nativeVideoFactory) : nativeVideoFactory;
        BinaryFactory nativeViewFactory = new BinaryFactory(nativeAdControllerProvider, nativeAdHolderProvider, 6);
        nativeViewHandlerProvider = (Object) nativeViewFactory instanceof LazyProvider ? (Provider<NativeViewHandler>) (Provider) nativeViewFactory : new LazyProvider<>(nativeViewFactory);
        Provider<Context> mediaContext = this.appModule.context;
        Provider nativeMediaFactory = new QuadFactory(mediaContext, nativeAdHolderProvider, assetPipelineProvider, nativeAdControllerProvider, 9);
        this.nativeMediaHandlerProvider = !(nativeMediaFactory instanceof LazyProvider) ? new LazyProvider<>(nativeMediaFactory) : nativeMediaFactory;
        Provider<Context> metricsContext = this.appModule.context;
        Provider<RequestConfiguration> metricsConfiguration = this.appModule.requestConfiguration;
        DisplayMetricsFactory displayMetricsFactory;
        // The display metrics factory is kept in both the field and a local variable, and the
        // local is what the controller factory receives.
        displayMetricsProvider = displayMetricsFactory = new DisplayMetricsFactory(configHolder, metricsContext, metricsConfiguration);
        Provider<Executor> controllerExecutor = this.coreModule.executor;
        Provider<NativeAdOptions> controllerOptions = this.appModule.nativeAdOptions;
        Provider<SdkInfo> controllerSdkInfo = this.coreModule.sdkInfo;
        Provider<SdkEnvironment> controllerEnvironment = this.coreModule.sdkEnvironment;
        Provider<Context> controllerContext = this.appModule.context;
        Provider<ViewabilityTracker> viewabilityTracker = this.coreModule.viewabilityTracker;
        // The controller factory receives all five native handlers, each of which already holds
        // the delegate. This is what closes the dependency cycle.
        Provider controllerFactory = new NativeAdControllerFactory(adEventHub, controllerExecutor, nativeAdHolderProvider, nativeAdRequestProvider, assetPipelineProvider, this.assetLoaderProvider, controllerOptions, nativeClickHandlerProvider, nativeImpressionHandlerProvider, nativeVideoHandlerProvider, nativeViewHandlerProvider, this.nativeMediaHandlerProvider, displayMetricsFactory, controllerSdkInfo, controllerEnvironment, controllerContext, nativeAdStateHolderProvider, adPersistence, viewabilityTracker);
        // The delegate is bound before the constructor returns. By the time nativeAdController can
        // be called on the finished component, the delegate therefore already points at the
        // wrapped controller factory.
        DelegateProvider.setDelegate(nativeAdControllerProvider, !(controllerFactory instanceof LazyProvider) ? new LazyProvider<>(controllerFactory) : controllerFactory);
        Provider<EventRecorder> eventRecorder = this.appModule.eventRecorder;
        Provider<EventFilter> eventFilter = this.appModule.eventFilter;
        // This dispatcher and the app event dispatcher share their first five kinds of input: the
        // impression and click emitters, an event recorder, the failure emitter and an event
        // filter. This one then adds the ad response and the ad unit config.
        Provider eventDispatcherFactory = new SeptFactory(impressionEventEmitterProvider, clickEventEmitterProvider, eventRecorder, this.failureEventEmitterProvider, eventFilter, adResponseProvider, this.adUnitConfigProvider, 0);
        this.eventDispatcherProvider = !(eventDispatcherFactory instanceof LazyProvider) ? new LazyProvider<>(eventDispatcherFactory) : eventDispatcherFactory;
        Provider<Context> reportHandlerContext = this.appModule.appContext;
        // This second report handler reads only the app context and the ad response, with no
        // report listener set. It feeds the signal reporter together with the executor and the
        // signal aggregator.
        Provider contextReportFactory = new DualFactory(reportHandlerContext, adResponseProvider, 7);
        this.contextReportHandlerProvider = !(contextReportFactory instanceof LazyProvider) ? new LazyProvider<>(contextReportFactory) : contextReportFactory;
        Provider<Executor> reporterExecutor = this.coreModule.executor;
        Provider signalReporterFactory = new TripleFactory(reporterExecutor, signalAggregatorProvider, this.contextReportHandlerProvider, 21);
        this.signalReporterProvider = !(signalReporterFactory instanceof LazyProvider) ? new LazyProvider<>(signalReporterFactory) : signalReporterFactory;
        Provider<EventRecorder> appEventRecorder = this.appModule.eventRecorder;
        Provider<EventFilter> appEventFilter = this.appModule.eventFilter;
        // The app event dispatcher replaces the response and ad unit config inputs with the
        // app-event emitter.
        Provider appEventDispatcherFactory = new SextFactory(impressionEventEmitterProvider, clickEventEmitterProvider, appEventRecorder, this.failureEventEmitterProvider, appEventFilter, appEventEmitterProvider, 0);
        appEventDispatcherProvider = !(appEventDispatcherFactory instanceof LazyProvider) ? new LazyProvider<>(appEventDispatcherFactory) : appEventDispatcherFactory;
    }

    @Override
    public final LoadEventEmitter loadEventEmitter() {
        throw null;
    }

    @Override
    public final RendererHost rendererHost() {
        throw null;
    }

    @Override
    public final RendererBridge rendererBridge() {
        throw null;
    }

    @Override
    public final NativeAdController nativeAdController() {
        return nativeAdControllerProvider.get();
    }
}
