/*
 * Builds a fixed graph of object providers from four supplied modules and serves objects from that
 * graph through the overridden accessors. The constructor chains factories in dependency order.
 * Request, content and assembly providers come first. Then it builds one listener set per event
 * kind (click, load, impression, app event, overlay, video, show, event, metadata, reward, close,
 * viewability, dispose, app open, resume), and each set feeds its own dispatcher-style provider.
 * Most accessors call get() on one of these final provider fields. adTrackerHolder and
 * adSignalBundle instead gather many providers and module values into a single result object.
 */
package ads.component;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.h2_2;

import listeners.AdEventListener;
import providers.AdLoaderFactory;
import providers.ViewFactory;
import tasks.AdTaskRunner;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/**
 * Each public method below overrides ComponentBase2. All of them except adTrackerHolder and
 * adSignalBundle simply return get() from one provider field built in the constructor.
 */
public final class AdsComponent2 extends ComponentBase2 {
    /**
     * Supplies the shared executors, settings, version info, spam signals, event log, consent
     * state, task queue, time source and media cache providers that many factories below take as
     * inputs.
     */
    public final CoreModule coreModule;
    /**
     * Supplies the context providers and the caller-registered listeners that are merged into each
     * listener set. adTrackerHolder also reaches parentModule through it.
     */
    public final ConfigModule configModule;
    /**
     * Created inside the constructor rather than passed in. It pairs with requestConfigProvider
     * for clickListenerEntry and moduleShowEntry, and with adLoggerProvider for loggerEventEntry.
     */
    public final ListenerModule listenerModule;
    /**
     * Source of requestInfoProvider, collectorProvider and validatorProvider. adTrackerHolder also
     * reads its fields directly, casting them to AdCollector and AdRequestInfo.
     */
    public final DataSource dataSource;
    public final ContextHolder contextHolder;
    /**
     * Created in the constructor and used only to build internalAdProvider.
     */
    public final InternalModule internalModule;
    /**
     * Created in the constructor and used only as the first input of the media loader factory.
     */
    public final ViewModule viewModule;
    /**
     * Stored as built, without the LazyProvider wrapper used for most fields. Almost every later
     * factory takes it as an input, so it is assigned before any of them.
     */
    public final Provider<AdRequestInfo> requestInfoProvider;
    /**
     * Raw Provider type. It is the input to both clickListenerEntry and moduleShowEntry.
     */
    public final Provider requestConfigProvider;
    public final Provider<AdFactory<ClickListener>> clickListenerEntry;
    public final Provider<AdVideoConfig> videoConfigProvider;
    public final Provider<JSONObject> responseJsonProvider;
    public final Provider<AdContent> adContentProvider;
    public final Provider<AdContentParser> contentParserProvider;
    public final Provider<AdContentSource> contentSourceProvider;
    public final Provider<com.google.android.gms.internal.ads.i2_2> adAssemblyProvider;
    /**
     * A set-valued contribution: it is added to the click set as a whole group, not as a single
     * entry.
     */
    public final Provider<Set<AdFactory<ClickListener>>> assemblyClickListeners;
    public final Provider<com.google.android.gms.internal.ads.z1_2> rewardProvider;
    public final Provider<RewardInfo> rewardInfoProvider;
    public final Provider<AdFactory<ClickListener>> rewardClickListenerEntry;
    /**
     * The merged click listener set. It is the only input to adResultProvider, which in turn
     * starts the dispose chain.
     */
    public final Provider<Set<AdFactory<ClickListener>>> clickListenerSet;
    public final Provider<AdResult> adResultProvider;
    /**
     * One handler that is paired with coreModule's executor to make entries for the impression,
     * load, load event, app event, video, event and close sets.
     */
    public final Provider<com.google.android.gms.internal.ads.o2_2> clickHandlerProvider;
    public final Provider<AdFactory<ImpressionListener>> handlerImpressionEntry;
    public final Provider<AdCollector> collectorProvider;
    public final Provider<AdValidator> validatorProvider;
    public final Provider<ResponseValidator> responseValidatorProvider;
    public final Provider<View> containerViewProvider;
    /**
     * Pairs with the UI executor, not the core executor, to make the web view entries for the
     * impression, load, app event, show and close sets.
     */
    public final Provider<h2_2> webViewHandlerProvider;
    public final Provider<AdFactory<ImpressionListener>> webViewImpressionEntry;
    public final Provider<ImpressionTracker> impressionTrackerProvider;
    public final Provider<ClickTracker> clickTrackerProvider;
    public final Provider<AdFactory<LoadListener>> trackerLoadEntry;
    public final Provider<AdFactory<LoadListener>> handlerLoadEntry;
    public final Provider<AdFactory<com.google.android.gms.internal.ads.m2_2>> handlerLoadEventEntry;
    /**
     * Merged into the load set only indirectly: it feeds loadEventAggregatorProvider, which
     * becomes aggregatorLoadEntry.
     */
    public final Provider<Set<AdFactory<com.google.android.gms.internal.ads.m2_2>>> loadEventListenerSet;
    public final Provider<LoadEventAggregator> loadEventAggregatorProvider;
    public final Provider<AdFactory<LoadListener>> aggregatorLoadEntry;
    public final Provider<AdFactory<LoadListener>> webViewLoadEntry;
    public final Provider<Set<AdFactory<LoadListener>>> assemblyLoadListeners;
    /**
     * The merged load listener set. It is the only input to adPlacementProvider.
     */
    public final Provider<Set<AdFactory<LoadListener>>> loadListenerSet;
    public final Provider<AdPlacement> adPlacementProvider;
    /**
     * Shared by the impression, reward and close sets and by adTrackerHolder, so all four observe
     * the same provider.
     */
    public final Provider<AdBuilder> adBuilderProvider;
    public final Provider<Set<AdFactory<ImpressionListener>>> builderImpressionListeners;
    public final Provider<WebViewHolder> webViewHolderProvider;
    public final Provider<View> adViewProvider;
    public final Provider<com.google.android.gms.internal.ads.t2_2> webViewAssemblyProvider;
    public final Provider<AdFactory<ImpressionListener>> assemblyImpressionEntry;
    /**
     * The merged impression set. It is the sole input to adSignalsResultProvider, which the
     * logger, signals metadata, prefetcher and signal hub all depend on.
     */
    public final Provider<Set<AdFactory<ImpressionListener>>> impressionListenerSet;
    public final Provider<AdSignalsResult> adSignalsResultProvider;
    public final Provider<AdFactory<AppEventListener>> trackerAppEventEntry;
    public final Provider<AdFactory<AppEventListener>> handlerAppEventEntry;
    public final Provider<AdFactory<AppEventListener>> webViewAppEventEntry;
    public final Provider<Set<AdFactory<AppEventListener>>> appEventListenerSet;
    public final Provider<AdDispatcher> adDispatcherProvider;
    public final Provider<OverlayListener> overlayListenerProvider;
    public final Provider<AdFactory<OverlayListener>> overlayListenerEntry;
    public final Provider<Set<AdFactory<OverlayListener>>> overlayListenerSet;
    public final Provider<OverlayEventDispatcher> overlayDispatcherProvider;
    public final Provider<AdFactory<VideoListener>> handlerVideoEntry;
    public final Provider<Set<AdFactory<VideoListener>>> videoListenerSet;
    public final Provider<VideoEventDispatcher> videoDispatcherProvider;
    public final Provider<AdFactory<ShowListener>> moduleShowEntry;
    public final Provider<AdFactory<ShowListener>> webViewShowEntry;
    public final Provider<ShowEventSource> showEventSourceProvider;
    public final Provider<AdFactory<ShowListener>> sourceShowEntry;
    public final Provider<AdFactory<ShowListener>> mediaShowEntry;
    /**
     * The merged show listener set. It is the only input to adRegistryProvider.
     */
    public final Provider<Set<AdFactory<ShowListener>>> showListenerSet;
    public final Provider<AdRegistry> adRegistryProvider;
    public final Provider<AdLogger> adLoggerProvider;
    public final Provider<AdFactory<AdEventListener>> loggerEventEntry;
    public final Provider<AdFactory<AdEventListener>> handlerEventEntry;
    public final Provider<Set<AdFactory<AdEventListener>>> assemblyEventListeners;
    public final Provider<AdFactory<AdEventListener>> sourceEventEntry;
    /**
     * The merged event set. It is the only input to adSlotProvider.
     */
    public final Provider<Set<AdFactory<AdEventListener>>> eventListenerSet;
    public final Provider<AdSlot> adSlotProvider;
    public final Provider<Set<AdFactory<com.google.android.gms.ads.c_2.a_2>>> adMetadataListenerSet;
    public final Provider<com.google.android.gms.internal.ads.r2_2> adMetadataProvider;
    public final Provider<AdFactory<RewardListener>> trackerRewardEntry;
    public final Provider<Set<AdFactory<RewardListener>>> builderRewardListeners;
    public final Provider<Set<AdFactory<RewardListener>>> rewardListenerSet;
    public final Provider<RewardEventDispatcher> rewardDispatcherProvider;
    public final Provider<AdFactory<CloseListener>> handlerCloseEntry;
    public final Provider<AdFactory<CloseListener>> webViewCloseEntry;
    public final Provider<Set<AdFactory<CloseListener>>> builderCloseListeners;
    public final Provider<Set<AdFactory<CloseListener>>> closeListenerSet;
    /**
     * Stored without a LazyProvider wrapper. It is consumed by adSchedulerHubProvider.
     */
    public final Provider<CloseEventDispatcher> closeDispatcherProvider;
    public final Provider<AdFactory<ViewabilityListener>> trackerViewabilityEntry;
    public final Provider<Set<AdFactory<ViewabilityListener>>> viewabilityListenerSet;
    public final Provider<AdSchedulerHub> adSchedulerHubProvider;
    public final Provider<DisposeListener> disposeListenerProvider;
    public final Provider<Set<AdFactory<DisposeListener>>> disposeListeners;
    public final Provider<Set<AdFactory<DisposeListener>>> disposeListenerSet;
    /**
     * The last link of the dispose chain: adResultProvider, then disposeListenerProvider, then its
     * set, then this dispatcher. It is used together with adSlotProvider to build
     * adTimingProvider.
     */
    public final Provider<DisposeEventDispatcher> disposeDispatcherProvider;
    public final Provider<AdTiming> adTimingProvider;
    public final Provider<com.google.android.gms.internal.ads.z2_2> signalsMetadataProvider;
    public final Provider<AdFactory<MetadataListener>> metadataListenerEntry;
    public final Provider<Set<AdFactory<MetadataListener>>> metadataListenerSet;
    public final Provider<AdSessionState> adSessionStateProvider;
    public final Provider<Set<AdFactory<AppOpenListener>>> assemblyAppOpenListeners;
    public final Provider<Set<AdFactory<AppOpenListener>>> appOpenListenerSet;
    public final Provider<com.google.android.gms.internal.ads.q2_2> appOpenHandlerProvider;
    public final Provider<AdMediaLoader> mediaLoaderProvider;
    public final Provider<com.google.android.gms.ads.internal.a_2> internalAdProvider;
    public final Provider<AdFactory<ResumeListener>> resumeListenerEntry;
    public final Provider<Set<AdFactory<ResumeListener>>> resumeListenerSet;
    public final Provider<ResumeEventDispatcher> resumeDispatcherProvider;
    /**
     * Built from seventeen providers, more than any other field. Every input must already be
     * assigned when it is constructed.
     */
    public final Provider<AdPrefetcher> adPrefetcherProvider;
    /**
     * Receives the same eleven providers, in the same order, that adSignalBundle reads directly.
     */
    public final Provider<AdSignalHub> adSignalHubProvider;

    /**
     * Only four collaborators come from the caller. listenerModule, internalModule, viewModule and
     * a local reward listener module are created here. All fields are then assigned in dependency
     * order, because each factory receives providers already built above it.
     */
    public AdsComponent2(CoreModule coreModule, ConfigModule configModule, DataSource dataSource, ContextHolder contextHolder) {
        this.coreModule = coreModule;
        this.configModule = configModule;
        this.listenerModule = new ListenerModule(0);
        // Kept in a local, not a field. It is used only to build rewardClickListenerEntry.
        com.google.android.gms.internal.ads.k1_2 rewardListenerModule = new com.google.android.gms.internal.ads.k1_2(3);
        this.dataSource = dataSource;
        this.contextHolder = contextHolder;
        this.internalModule = new InternalModule(0);
        this.viewModule = new ViewModule(3);
        // Assigned first because almost every factory below takes it as an input.
        this.requestInfoProvider = new ClockFactory(dataSource);
        Provider<Context> applicationContext = configModule.applicationContextProvider;
        Provider<com.google.android.gms.internal.ads.l1_2> sdkSettings = coreModule.sdkSettingsProvider;
        // AdLoaderFactory is reused throughout this constructor with different inputs and
        // different trailing integers. Each call yields an unrelated provider, so the type of the
        // result depends on the call, not on the class.
        Provider requestConfig = new AdLoaderFactory(applicationContext, requestInfoProvider, sdkSettings, 18);
        Object lazyMarker = LazyProvider.EMPTY;
        // The same pattern recurs for most fields: wrap the factory in LazyProvider unless it
        // already is one. This way no provider is wrapped twice.
        this.requestConfigProvider = !(requestConfig instanceof LazyProvider) ? new LazyProvider<>(requestConfig) : requestConfig;
        // The same listenerModule and requestConfigProvider pair also builds moduleShowEntry
        // through ModuleProviderFactory, so one request config reaches both the click set and the
        // show set.
        Provider clickEntry = new ListenerFactory(this.listenerModule, requestConfigProvider);
        this.clickListenerEntry = !(clickEntry instanceof LazyProvider) ? new LazyProvider<>(clickEntry) : clickEntry;
        Provider videoConfig = new AggregatorFactory(coreModule.sdkStateProvider, 5);
        this.videoConfigProvider = !(videoConfig instanceof LazyProvider) ? new LazyProvider<>(videoConfig) : videoConfig;
        Provider responseJson = new DispatcherFactory(requestInfoProvider, 6);
        this.responseJsonProvider = !(responseJson instanceof LazyProvider) ? new LazyProvider<>(responseJson) : responseJson;
        // Needs responseJsonProvider, so that field must be assigned before this line.
        // configModule.slotNameProvider is the only config input here.
        Provider adContent = new CompositeFactory(requestInfoProvider, coreModule.versionInfoProvider, this.responseJsonProvider, configModule.slotNameProvider, 0);
        this.adContentProvider = !(adContent instanceof LazyProvider) ? new LazyProvider<>(adContent) : adContent;
        // Combines configModule's context with the wrapped adContentProvider, not the raw factory.
        Provider contentParser = new PairFactory(configModule.contextProvider, adContentProvider, 1);
        this.contentParserProvider = !(contentParser instanceof LazyProvider) ? new LazyProvider<>(contentParser) : contentParser;
        ContentTransformer contentTransformer = ContentTransformers.DEFAULT;
        // videoConfigProvider is an input here and to adAssembly, so it is built before both.
        Provider contentSource = new AdLoaderFactory(adContentProvider, videoConfigProvider, contentTransformer, 4);
        this.contentSourceProvider = !(contentSource instanceof LazyProvider) ? new LazyProvider<>(contentSource) : contentSource;
        Provider<Executor> executor = coreModule.executorProvider;
        Provider<AdTaskRunner> taskRunner = coreModule.taskRunnerProvider;
        // The assembly combines video config, parser, content source, the core executor and the
        // task runner. It is reused by four AdLoaderFactory calls, all taking the UI executor and
        // response JSON, whose trailing values 6, 5, 8 and 7 produce the click, load, event and
        // app open group providers.
        Provider adAssembly = new AssemblyFactory(videoConfigProvider, contentParserProvider, executor, this.contentSourceProvider, taskRunner, 1);
        this.adAssemblyProvider = !(adAssembly instanceof LazyProvider) ? new LazyProvider<>(adAssembly) : adAssembly;
        UiExecutor uiExecutor = UiExecutors.DEFAULT;
        // Produces a set-valued provider, so it is added to the click set as a group rather than
        // as a single entry.
        Provider assemblyClicks = new AdLoaderFactory(this.adAssemblyProvider, uiExecutor, this.responseJsonProvider, 6);
        this.assemblyClickListeners = !(assemblyClicks instanceof LazyProvider) ? new LazyProvider<>(assemblyClicks) : assemblyClicks;
        // Left unwrapped. It feeds rewardInfoProvider here and showEventSourceProvider later, so
        // both see the same provider object.
        rewardProvider = new RewardProviderFactory(contextHolder);
        this.rewardInfoProvider = new RewardInfoFactory(rewardProvider);
        // The double cast through raw Provider only changes the static type. The factory itself is
        // ListenerFactory, the same class used for clickListenerEntry.
        rewardClickListenerEntry = (Provider<AdFactory<ClickListener>>) (Provider) new ListenerFactory(rewardListenerModule, this.rewardInfoProvider);
        int setFactoryMarker = SetFactory.EMPTY_SIZE;
        // The constructor arguments match the counts in this block: entries passed to f or added
        // to r (here 0 + 2 = 2), and entries passed to j or added to s (here 2 + 1 = 3). Every
        // builder in this constructor follows the same rule.
        com.google.android.gms.internal.ads.h0_2 clickSetBuilder = new com.google.android.gms.internal.ads.h0_2(2, 3);
        clickSetBuilder.j(configModule.clickListeners);
        clickSetBuilder.j(configModule.adapterClickListeners);
        ((List) clickSetBuilder.r).add(this.clickListenerEntry);
        ((List) clickSetBuilder.s).add(this.assemblyClickListeners);
        ((List) clickSetBuilder.r).add(rewardClickListenerEntry);
        // The result is kept as clickListenerSet and then wrapped as the input of
        // adResultProvider.
        clickListenerSet = clickSetBuilder.m();
        // DispatcherFactory, like the other factories, is reused with different trailing integers.
        // This call, with value 9, gives the AdResult provider from the click set alone.
        Provider adResult = new DispatcherFactory(clickListenerSet, 9);
        adResultProvider = !(adResult instanceof LazyProvider) ? new LazyProvider<>(adResult) : adResult;
        // A shared static provider, wrapped locally. Seven entries below pair it with
        // coreModule.executorProvider, so its listeners run on that executor rather than on the UI
        // executor.
        Provider clickHandlers = ClickHandlers.PROVIDER;
        this.clickHandlerProvider = !(clickHandlers instanceof LazyProvider) ? new LazyProvider<>(clickHandlers) : clickHandlers;
        Provider handlerImpression = new BoundListenerFactory(this.clickHandlerProvider, coreModule.executorProvider, 4);
        this.handlerImpressionEntry = !(handlerImpression instanceof LazyProvider) ? new LazyProvider<>(handlerImpression) : handlerImpression;
        // Both collector and validator come straight from dataSource and are stored unwrapped.
        this.collectorProvider = new CollectorFactory(dataSource);
        validatorProvider = new ValidatorFactory(dataSource);
        // Combines spam signals, the event log, request info and validatorProvider. It is wrapped
        // before being passed to the web view handler.
        Provider responseValidator = new CompositeFactory(coreModule.spamSignalsProvider, coreModule.eventLogProvider, requestInfoProvider, validatorProvider, 28);
        responseValidatorProvider = !(responseValidator instanceof LazyProvider) ? new LazyProvider<>(responseValidator) : responseValidator;
        // containerViewProvider (from ViewFactory) and adViewProvider (from ContainerViewFactory)
        // are distinct providers. Only this one feeds the web view handler.
        containerViewProvider = (Provider<View>) (Provider) new ViewFactory(contextHolder);
        Provider<ScheduledExecutorService> scheduledExecutor = coreModule.scheduledExecutorProvider;
        // The widest early factory. It needs the UI and core executors, the scheduled executor,
        // the collector, the response validator, the container view and configModule's web view
        // factory, so all of these must be assigned above it.
        Provider webViewHandler = new WebViewHandlerFactory(configModule.contextProvider, uiExecutor, coreModule.executorProvider, scheduledExecutor,
                collectorProvider, requestInfoProvider, configModule.eventLoggerProvider, responseValidatorProvider, containerViewProvider,
                coreModule.timeSourceProvider, configModule.webViewFactoryProvider, coreModule.deviceInfoProvider, 0);
        webViewHandlerProvider = !(webViewHandler instanceof LazyProvider) ? new LazyProvider<>(webViewHandler) : webViewHandler;
        // Left unwrapped, like the other web view entries built from webViewHandlerProvider with
        // the UI executor.
        webViewImpressionEntry = (Provider<AdFactory<ImpressionListener>>) (Provider) new PairFactory(webViewHandlerProvider, uiExecutor, 3);
        // Uses consent state, and clickTracker uses the task queue and ad unit id. Both share
        // context, request context, collector, request info and spam signals.
        Provider impressionTracker = new ImpressionTrackerFactory(configModule.contextProvider, this.coreModule.requestContextProvider,
                this.coreModule.consentStateProvider, collectorProvider, requestInfoProvider, this.coreModule.spamSignalsProvider, 1);
        impressionTrackerProvider = !(impressionTracker instanceof LazyProvider) ? new LazyProvider<>(impressionTracker) : impressionTracker;
        ClickTrackerFactory clickTracker = new ClickTrackerFactory(configModule.contextProvider, this.coreModule.requestContextProvider,
                collectorProvider, requestInfoProvider, this.coreModule.spamSignalsProvider, this.coreModule.taskQueueProvider,
                this.configModule.adUnitIdProvider, 2);
        // The condition is written the other way round from the rest of the file but has the same
        // effect: wrap only when the factory is not already a LazyProvider.
        clickTrackerProvider = (Object) clickTracker instanceof LazyProvider ? (Provider<ClickTracker>) (Provider) clickTracker : new LazyProvider<>(clickTracker);
        // The tracker pair (impressionTrackerProvider with clickTrackerProvider on the UI
        // executor) is reused with trailing values 16, 15, 14 and 13 to make the load, app event,
        // reward and viewability entries.
        Provider trackerLoad = new AdLoaderFactory(impressionTrackerProvider, uiExecutor, clickTrackerProvider, 16);
        trackerLoadEntry = !(trackerLoad instanceof LazyProvider) ? new LazyProvider<>(trackerLoad) : trackerLoad;
        // Same class and inputs as the load event entry below. Only the trailing integer (4 versus
        // 5) distinguishes the load entry from the load event entry.
        Provider handlerLoad = new ExecutorListenerFactory(this.clickHandlerProvider, this.coreModule.executorProvider, 4);
        handlerLoadEntry = !(handlerLoad instanceof LazyProvider) ? new LazyProvider<>(handlerLoad) : handlerLoad;
        Provider handlerLoadEvent = new ExecutorListenerFactory(this.clickHandlerProvider, this.coreModule.executorProvider, 5);
        handlerLoadEventEntry = !(handlerLoadEvent instanceof LazyProvider) ? new LazyProvider<>(handlerLoadEvent) : handlerLoadEvent;
        // Counts 1 and 1: one r entry and one j call. The resulting set is not read by a
        // dispatcher directly; it reaches the load set through the aggregator below.
        com.google.android.gms.internal.ads.h0_2 loadEventSetBuilder = new com.google.android.gms.internal.ads.h0_2(1, 1);
        loadEventSetBuilder.j(this.configModule.loadEventListeners);
        ((List) loadEventSetBuilder.r).add(handlerLoadEventEntry);
        loadEventListenerSet = loadEventSetBuilder.m();
        // Turns the load event set plus request info into one aggregator. Via aggregatorLoadEntry
        // it becomes a single member of the main load set.
        Provider loadEventAggregator = new LinkedFactory(loadEventListenerSet, requestInfoProvider, 3);
        loadEventAggregatorProvider = !(loadEventAggregator instanceof LazyProvider) ? new LazyProvider<>(loadEventAggregator) : loadEventAggregator;
        aggregatorLoadEntry = (Provider<AdFactory<LoadListener>>) (Provider) new PairFactory(loadEventAggregatorProvider, uiExecutor, 2);
        webViewLoadEntry = (Provider<AdFactory<LoadListener>>) (Provider) new LinkedFactory(webViewHandlerProvider, uiExecutor, 1);
        // Trailing value 5 on the assembly inputs yields the set-valued load contribution, added
        // to s below.
        Provider assemblyLoads = new AdLoaderFactory(this.adAssemblyProvider, uiExecutor, this.responseJsonProvider, 5);
        assemblyLoadListeners = !(assemblyLoads instanceof LazyProvider) ? new LazyProvider<>(assemblyLoads) : assemblyLoads;
        // Counts for this builder: 6 = 2 f calls + 4 r entries, and 3 = 2 j calls + 1 s entry.
        // Adding a contributor here changes one of these sums.
        com.google.android.gms.internal.ads.h0_2 loadSetBuilder = new com.google.android.gms.internal.ads.h0_2(6, 3);
        loadSetBuilder.f(this.configModule.loadListener);
        loadSetBuilder.f(this.configModule.adapterLoadListener);
        loadSetBuilder.j(this.configModule.loadListeners);
        loadSetBuilder.j(this.configModule.adapterLoadListeners);
        ((List) loadSetBuilder.r).add(trackerLoadEntry);
        ((List) loadSetBuilder.r).add(handlerLoadEntry);
        ((List) loadSetBuilder.r).add(aggregatorLoadEntry);
        ((List) loadSetBuilder.r).add(webViewLoadEntry);
        ((List) loadSetBuilder.s).add(assemblyLoadListeners);
        loadListenerSet = loadSetBuilder.m();
        // Trailing value 8 gives the AdPlacement provider from the merged load set.
        Provider adPlacement = new DispatcherFactory(loadListenerSet, 8);
        adPlacementProvider = !(adPlacement instanceof LazyProvider) ? new LazyProvider<>(adPlacement) : adPlacement;
        // Combines placement, request info, the scheduled executor and the UI executor. The
        // resulting builder provider fans out into the impression, reward and close sets.
        Provider adBuilder = new CompositeFactory(adPlacementProvider, requestInfoProvider, this.coreModule.scheduledExecutorProvider, uiExecutor, 4);
        adBuilderProvider = !(adBuilder instanceof LazyProvider) ? new LazyProvider<>(adBuilder) : adBuilder;
        // BuilderListenerFactory is used with trailing 1 here and 0 for builderRewardListeners.
        // Both produce set-valued contributions on top of adBuilderProvider.
        builderImpressionListeners = (Provider<Set<AdFactory<ImpressionListener>>>) (Provider) new BuilderListenerFactory(contextHolder, adBuilderProvider, 1);
        // Uses configModule.adSizeSpecProvider, which is also an input to mediaShowEntry. The
        // holder feeds webViewAssemblyProvider.
        webViewHolderProvider = new WebViewHolderFactory(contextHolder, this.configModule.contextProvider, this.configModule.adSizeSpecProvider);
        adViewProvider = new ContainerViewFactory(contextHolder);
        // The same AssemblyFactory class as adAssembly, but with web view inputs and trailing 4.
        // adTrackerHolder also reads this provider directly.
        Provider webViewAssembly = new AssemblyFactory(webViewHolderProvider, this.configModule.contextProvider, this.coreModule.sdkFlagsProvider,
                adViewProvider, this.configModule.adOptionsProvider, 4);
        webViewAssemblyProvider = !(webViewAssembly instanceof LazyProvider) ? new LazyProvider<>(webViewAssembly) : webViewAssembly;
        assemblyImpressionEntry = (Provider<AdFactory<ImpressionListener>>) (Provider) new ModuleBoundFactory(contextHolder, webViewAssemblyProvider, uiExecutor);
        // Counts 5 = 2 f + 3 r and 3 = 2 j + 1 s. The f calls take configModule's single
        // impression listeners, and the j calls take its impression listener groups.
        com.google.android.gms.internal.ads.h0_2 impressionSetBuilder = new com.google.android.gms.internal.ads.h0_2(5, 3);
        impressionSetBuilder.f(this.configModule.impressionListener);
        impressionSetBuilder.j(this.configModule.impressionListeners);
        impressionSetBuilder.j(this.configModule.adapterImpressionListeners);
        impressionSetBuilder.f(this.configModule.adapterImpressionListener);
        ((List) impressionSetBuilder.r).add(handlerImpressionEntry);
        ((List) impressionSetBuilder.r).add(webViewImpressionEntry);
        ((List) impressionSetBuilder.s).add(builderImpressionListeners);
        ((List) impressionSetBuilder.r).add(assemblyImpressionEntry);
        impressionListenerSet = impressionSetBuilder.m();
        // Trailing 10 on AggregatorFactory yields the signals result from the impression set. It
        // is the first of several AggregatorFactory uses distinguished only by that value.
        Provider adSignalsResult = new AggregatorFactory(impressionListenerSet, 10);
        adSignalsResultProvider = !(adSignalsResult instanceof LazyProvider) ? new LazyProvider<>(adSignalsResult) : adSignalsResult;
        Provider trackerAppEvent = new AdLoaderFactory(impressionTrackerProvider, uiExecutor, clickTrackerProvider, 15);
        trackerAppEventEntry = !(trackerAppEvent instanceof LazyProvider) ? new LazyProvider<>(trackerAppEvent) : trackerAppEvent;
        // Uses PairFactory with trailing 4 on the click handler. The video entry uses the same
        // inputs with trailing 6.
        Provider handlerAppEvent = new PairFactory(this.clickHandlerProvider, this.coreModule.executorProvider, 4);
        handlerAppEventEntry = !(handlerAppEvent instanceof LazyProvider) ? new LazyProvider<>(handlerAppEvent) : handlerAppEvent;
        webViewAppEventEntry = (Provider<AdFactory<AppEventListener>>) (Provider) new ExecutorListenerFactory(webViewHandlerProvider, uiExecutor, 2);
        // Counts 5 = 2 f + 3 r and 2 = 2 j + 0 s. This set has no group contribution from the
        // assembly.
        com.google.android.gms.internal.ads.h0_2 appEventSetBuilder = new com.google.android.gms.internal.ads.h0_2(5, 2);
        appEventSetBuilder.f(this.configModule.appEventListener);
        appEventSetBuilder.f(this.configModule.adapterAppEventListener);
        appEventSetBuilder.j(this.configModule.appEventListeners);
        appEventSetBuilder.j(this.configModule.adapterAppEventListeners);
        ((List) appEventSetBuilder.r).add(trackerAppEventEntry);
        ((List) appEventSetBuilder.r).add(handlerAppEventEntry);
        ((List) appEventSetBuilder.r).add(webViewAppEventEntry);
        appEventListenerSet = appEventSetBuilder.m();
        // Built from the app event set only. It is read by adSignalBundle, the prefetcher and the
        // signal hub.
        Provider adDispatcher = new AggregatorFactory(appEventListenerSet, 9);
        this.adDispatcherProvider = !(adDispatcher instanceof LazyProvider) ? new LazyProvider<>(adDispatcher) : adDispatcher;
        // Built from request info and the event log, not from a handler. It is wrapped, then
        // paired with the UI executor as overlayListenerEntry.
        Provider overlayListener = new BoundListenerFactory(requestInfoProvider, this.coreModule.eventLogProvider, 6);
        overlayListenerProvider = !(overlayListener instanceof LazyProvider) ? new LazyProvider<>(overlayListener) : overlayListener;
        overlayListenerEntry = new LinkedFactory(overlayListenerProvider, uiExecutor, 0);
        // Counts 1 and 1: one config group plus overlayListenerEntry.
        com.google.android.gms.internal.ads.h0_2 overlaySetBuilder = new com.google.android.gms.internal.ads.h0_2(1, 1);
        overlaySetBuilder.j(this.configModule.overlayListeners);
        ((List) overlaySetBuilder.r).add(overlayListenerEntry);
        overlayListenerSet = overlaySetBuilder.m();
        // Trailing 14 gives the overlay dispatcher from the overlay set.
        Provider overlayDispatcher = new DispatcherFactory(overlayListenerSet, 14);
        overlayDispatcherProvider = !(overlayDispatcher instanceof LazyProvider) ? new LazyProvider<>(overlayDispatcher) : overlayDispatcher;
        Provider handlerVideo = new PairFactory(this.clickHandlerProvider, this.coreModule.executorProvider, 6);
        handlerVideoEntry = !(handlerVideo instanceof LazyProvider) ? new LazyProvider<>(handlerVideo) : handlerVideo;
        // Counts 1 and 1: the config video group plus the click handler entry.
        com.google.android.gms.internal.ads.h0_2 videoSetBuilder = new com.google.android.gms.internal.ads.h0_2(1, 1);
        videoSetBuilder.j(this.configModule.videoListeners);
        ((List) videoSetBuilder.r).add(handlerVideoEntry);
        videoListenerSet = videoSetBuilder.m();
        // Trailing 16 gives the video dispatcher. It feeds adSignalBundle, the prefetcher and the
        // signal hub.
        Provider videoDispatcher = new AggregatorFactory(videoListenerSet, 16);
        this.videoDispatcherProvider = !(videoDispatcher instanceof LazyProvider) ? new LazyProvider<>(videoDispatcher) : videoDispatcher;
        Provider moduleShow = new ModuleProviderFactory(this.listenerModule, requestConfigProvider, 1);
        this.moduleShowEntry = !(moduleShow instanceof LazyProvider) ? new LazyProvider<>(moduleShow) : moduleShow;
        webViewShowEntry = (Provider<AdFactory<ShowListener>>) (Provider) new ExecutorListenerFactory(webViewHandlerProvider, uiExecutor, 3);
        // Shares rewardProvider with rewardInfoProvider. The wrapped result feeds both
        // sourceShowEntry and sourceEventEntry, so the show and event sets share one source.
        Provider showEventSource = new AssemblyFactory(this.configModule.contextProvider, rewardProvider, requestInfoProvider,
                this.coreModule.versionInfoProvider, this.configModule.adOptionsProvider, 3);
        showEventSourceProvider = !(showEventSource instanceof LazyProvider) ? new LazyProvider<>(showEventSource) : showEventSource;
        sourceShowEntry = new ContextListenerFactory(contextHolder, showEventSourceProvider, 0);
        // The same MediaFactory class later builds mediaLoader from viewModule and the media
        // cache. Here it takes contextHolder and the ad size spec instead.
        mediaShowEntry = new MediaFactory(contextHolder, this.configModule.applicationContextProvider, this.coreModule.versionInfoProvider,
                requestInfoProvider, this.configModule.adSizeSpecProvider);
        // Counts 8 = 4 f + 4 r and 3 = 3 j. The f calls take configModule's show, adapter,
        // mediation and web view show listeners.
        com.google.android.gms.internal.ads.h0_2 showSetBuilder = new com.google.android.gms.internal.ads.h0_2(8, 3);
        showSetBuilder.f(this.configModule.showListener);
        showSetBuilder.f(this.configModule.adapterShowListener);
        showSetBuilder.f(this.configModule.mediationShowListener);
        showSetBuilder.j(this.configModule.showListeners);
        showSetBuilder.j(this.configModule.adapterShowListeners);
        showSetBuilder.j(this.configModule.mediationShowListeners);
        showSetBuilder.f(this.configModule.webViewShowListener);
        ((List) showSetBuilder.r).add(this.moduleShowEntry);
        ((List) showSetBuilder.r).add(webViewShowEntry);
        ((List) showSetBuilder.r).add(sourceShowEntry);
        ((List) showSetBuilder.r).add(mediaShowEntry);
        this.showListenerSet = showSetBuilder.m();
        // Trailing 10 gives the registry from the show set. adTrackerHolder and the signal bundle
        // read it.
        Provider adRegistry = new DispatcherFactory(this.showListenerSet, 10);
        this.adRegistryProvider = !(adRegistry instanceof LazyProvider) ? new LazyProvider<>(adRegistry) : adRegistry;
        // This chains the impression side into the event side: impression set, then signals
        // result, then logger, then loggerEventEntry, then event set.
        Provider adLogger = new AggregatorFactory(adSignalsResultProvider, 8);
        this.adLoggerProvider = !(adLogger instanceof LazyProvider) ? new LazyProvider<>(adLogger) : adLogger;
        loggerEventEntry = new ModuleProviderFactory(this.listenerModule, this.adLoggerProvider, 0);
        Provider handlerEvent = new BoundListenerFactory(this.clickHandlerProvider, this.coreModule.executorProvider, 5);
        handlerEventEntry = !(handlerEvent instanceof LazyProvider) ? new LazyProvider<>(handlerEvent) : handlerEvent;
        Provider assemblyEvents = new AdLoaderFactory(this.adAssemblyProvider, uiExecutor, this.responseJsonProvider, 8);
        assemblyEventListeners = !(assemblyEvents instanceof LazyProvider) ? new LazyProvider<>(assemblyEvents) : assemblyEvents;
        sourceEventEntry = (Provider<AdFactory<AdEventListener>>) (Provider) new EventSourceListenerFactory(contextHolder, showEventSourceProvider);
        // Counts 3 = 3 r and 2 = 1 j + 1 s. The j call takes configModule.metadataListeners, the
        // only config group in this set.
        com.google.android.gms.internal.ads.h0_2 eventSetBuilder = new com.google.android.gms.internal.ads.h0_2(3, 2);
        eventSetBuilder.j(this.configModule.metadataListeners);
        ((List) eventSetBuilder.r).add(loggerEventEntry);
        ((List) eventSetBuilder.r).add(handlerEventEntry);
        ((List) eventSetBuilder.s).add(assemblyEventListeners);
        ((List) eventSetBuilder.r).add(sourceEventEntry);
        eventListenerSet = eventSetBuilder.m();
        // Trailing 12 gives the slot from the event set. It feeds adTiming, the prefetcher, the
        // signal hub and adSignalBundle.
        Provider adSlot = new DispatcherFactory(eventListenerSet, 12);
        adSlotProvider = !(adSlot instanceof LazyProvider) ? new LazyProvider<>(adSlot) : adSlot;
        // Counts 0 and 1: this set holds only configModule.adMetadataListeners, with no entries
        // built in this component.
        com.google.android.gms.internal.ads.h0_2 metadataSetBuilder = new com.google.android.gms.internal.ads.h0_2(0, 1);
        metadataSetBuilder.j(this.configModule.adMetadataListeners);
        adMetadataListenerSet = metadataSetBuilder.m();
        Provider adMetadata = new AdMetadataFactory(adMetadataListenerSet);
        adMetadataProvider = !(adMetadata instanceof LazyProvider) ? new LazyProvider<>(adMetadata) : adMetadata;
        Provider trackerReward = new AdLoaderFactory(impressionTrackerProvider, uiExecutor, clickTrackerProvider, 14);
        trackerRewardEntry = !(trackerReward instanceof LazyProvider) ? new LazyProvider<>(trackerReward) : trackerReward;
        builderRewardListeners = new BuilderListenerFactory(contextHolder, adBuilderProvider, 0);
        // Counts 1 and 1: the tracker reward entry plus the builder's reward group.
        com.google.android.gms.internal.ads.h0_2 rewardSetBuilder = new com.google.android.gms.internal.ads.h0_2(1, 1);
        ((List) rewardSetBuilder.r).add(trackerRewardEntry);
        ((List) rewardSetBuilder.s).add(builderRewardListeners);
        rewardListenerSet = rewardSetBuilder.m();
        Provider rewardDispatcher = new DispatcherFactory(rewardListenerSet, 13);
        rewardDispatcherProvider = !(rewardDispatcher instanceof LazyProvider) ? new LazyProvider<>(rewardDispatcher) : rewardDispatcher;
        // LinkedFactory with the core executor and trailing 2. The same class pairs other
        // providers with the UI executor elsewhere.
        Provider handlerClose = new LinkedFactory(this.clickHandlerProvider, this.coreModule.executorProvider, 2);
        handlerCloseEntry = !(handlerClose instanceof LazyProvider) ? new LazyProvider<>(handlerClose) : handlerClose;
        webViewCloseEntry = (Provider<AdFactory<CloseListener>>) (Provider) new BoundListenerFactory(webViewHandlerProvider, uiExecutor, 3);
        builderCloseListeners = new ModuleListenerFactory(contextHolder, adBuilderProvider, 0);
        // Counts 2 = 2 r and 2 = 1 j + 1 s. ModuleListenerFactory supplies the builder's close
        // group.
        com.google.android.gms.internal.ads.h0_2 closeSetBuilder = new com.google.android.gms.internal.ads.h0_2(2, 2);
        closeSetBuilder.j(this.configModule.closeListeners);
        ((List) closeSetBuilder.r).add(handlerCloseEntry);
        ((List) closeSetBuilder.r).add(webViewCloseEntry);
        ((List) closeSetBuilder.s).add(builderCloseListeners);
        closeListenerSet = closeSetBuilder.m();
        // Left unwrapped. Its only consumer is adSchedulerHub.
        closeDispatcherProvider = new CloseDispatcherFactory(closeListenerSet);
        Provider trackerViewability = new AdLoaderFactory(impressionTrackerProvider, uiExecutor, clickTrackerProvider, 13);
        trackerViewabilityEntry = !(trackerViewability instanceof LazyProvider) ? new LazyProvider<>(trackerViewability) : trackerViewability;
        // Counts 1 and 0: the viewability set holds just the tracker entry, with no config
        // listeners.
        com.google.android.gms.internal.ads.h0_2 viewabilitySetBuilder = new com.google.android.gms.internal.ads.h0_2(1, 0);
        ((List) viewabilitySetBuilder.r).add(trackerViewabilityEntry);
        viewabilityListenerSet = viewabilitySetBuilder.m();
        // Combines the close dispatcher and the viewability set with both the UI and scheduled
        // executors.
        Provider adSchedulerHub = new CompositeFactory(closeDispatcherProvider, viewabilityListenerSet, uiExecutor, this.coreModule.scheduledExecutorProvider, 5);
        adSchedulerHubProvider = !(adSchedulerHub instanceof LazyProvider) ? new LazyProvider<>(adSchedulerHub) : adSchedulerHub;
        // Starts the dispose chain from adResultProvider, so dispose handling depends on the click
        // listener set.
        Provider disposeListener = new DispatcherFactory(adResultProvider, 16);
        disposeListenerProvider = !(disposeListener instanceof LazyProvider) ? new LazyProvider<>(disposeListener) : disposeListener;
        // Cast to a set provider although built by AggregatorFactory. It is added as a group, and
        // it is the only member of the dispose set.
        disposeListeners = (Provider<Set<AdFactory<DisposeListener>>>) (Provider) new AggregatorFactory(disposeListenerProvider, 17);
        com.google.android.gms.internal.ads.h0_2 disposeSetBuilder = new com.google.android.gms.internal.ads.h0_2(0, 1);
        ((List) disposeSetBuilder.s).add(disposeListeners);
        disposeListenerSet = disposeSetBuilder.m();
        Provider disposeDispatcher = new AggregatorFactory(disposeListenerSet, 15);
        disposeDispatcherProvider = !(disposeDispatcher instanceof LazyProvider) ? new LazyProvider<>(disposeDispatcher) : disposeDispatcher;
        // Pairs the slot with the dispose dispatcher, where the second ExecutorListenerFactory
        // input elsewhere is an executor.
        Provider adTiming = new ExecutorListenerFactory(adSlotProvider, disposeDispatcherProvider, 6);
        adTimingProvider = !(adTiming instanceof LazyProvider) ? new LazyProvider<>(adTiming) : adTiming;
        // Combines the signals result with request info. The result becomes the only entry of the
        // metadata listener set.
        Provider signalsMetadata = new ExecutorListenerFactory(adSignalsResultProvider, requestInfoProvider, 9);
        signalsMetadataProvider = !(signalsMetadata instanceof LazyProvider) ? new LazyProvider<>(signalsMetadata) : signalsMetadata;
        metadataListenerEntry = (Provider<AdFactory<MetadataListener>>) (Provider) new ModuleListenerFactory(contextHolder, signalsMetadataProvider, 1);
        com.google.android.gms.internal.ads.h0_2 metadataListenerSetBuilder = new com.google.android.gms.internal.ads.h0_2(1, 0);
        ((List) metadataListenerSetBuilder.r).add(metadataListenerEntry);
        metadataListenerSet = metadataListenerSetBuilder.m();
        // Trailing 15 gives the session state from that one-entry set.
        Provider adSessionState = new DispatcherFactory(metadataListenerSet, 15);
        adSessionStateProvider = !(adSessionState instanceof LazyProvider) ? new LazyProvider<>(adSessionState) : adSessionState;
        Provider assemblyAppOpens = new AdLoaderFactory(this.adAssemblyProvider, uiExecutor, this.responseJsonProvider, 7);
        assemblyAppOpenListeners = !(assemblyAppOpens instanceof LazyProvider) ? new LazyProvider<>(assemblyAppOpens) : assemblyAppOpens;
        // Counts 0 and 2: one config group plus the assembly's app open group.
        com.google.android.gms.internal.ads.h0_2 appOpenSetBuilder = new com.google.android.gms.internal.ads.h0_2(0, 2);
        appOpenSetBuilder.j(this.configModule.appOpenListeners);
        ((List) appOpenSetBuilder.s).add(assemblyAppOpenListeners);
        appOpenListenerSet = appOpenSetBuilder.m();
        // Takes the finished app open set directly, not a dispatcher wrapping it. It is used by
        // the prefetcher.
        Provider appOpenHandler = new AdLoaderFactory(this.configModule.applicationContextProvider, appOpenListenerSet, requestInfoProvider, 19);
        appOpenHandlerProvider = !(appOpenHandler instanceof LazyProvider) ? new LazyProvider<>(appOpenHandler) : appOpenHandler;
        Provider<MediaCache> mediaCache = this.coreModule.mediaCacheProvider;
        // Uses viewModule and coreModule's media cache. The wrapped loader feeds internalAd and
        // the prefetcher.
        Provider mediaLoader = new MediaFactory(this.viewModule, this.configModule.applicationContextProvider, this.coreModule.versionInfoProvider,
                requestInfoProvider, mediaCache);
        mediaLoaderProvider = !(mediaLoader instanceof LazyProvider) ? new LazyProvider<>(mediaLoader) : mediaLoader;
        // The only use of internalModule. It combines the application context with the media
        // loader.
        Provider internalAd = new ModuleBoundFactory(internalModule, this.configModule.applicationContextProvider, mediaLoaderProvider);
        internalAdProvider = !(internalAd instanceof LazyProvider) ? new LazyProvider<>(internalAd) : internalAd;
        // Pairs contextHolder with the core executor as a single entry of the resume set.
        this.resumeListenerEntry = (Provider<AdFactory<ResumeListener>>) (Provider) new ContextListenerFactory(contextHolder, this.coreModule.executorProvider, 1);
        com.google.android.gms.internal.ads.h0_2 resumeSetBuilder = new com.google.android.gms.internal.ads.h0_2(1, 1);
        resumeSetBuilder.j(this.configModule.resumeListeners);
        ((List) resumeSetBuilder.r).add(this.resumeListenerEntry);
        resumeListenerSet = resumeSetBuilder.m();
        // Trailing 12 gives the resume dispatcher from the resume set. Its only consumer is the
        // prefetcher.
        Provider resumeDispatcher = new AggregatorFactory(resumeListenerSet, 12);
        this.resumeDispatcherProvider = !(resumeDispatcher instanceof LazyProvider) ? new LazyProvider<>(resumeDispatcher) : resumeDispatcher;
        // Assigned near the end because it reads many earlier fields: the dispatchers, the slot,
        // the app open handler, both assemblies, the internal ad, the media loader and resume.
        // Moving it above any of them would break the dependency order.
        Provider adPrefetcher = new PrefetcherFactory(this.adDispatcherProvider, adSignalsResultProvider, this.configModule.adAppInfoProvider,
                adSlotProvider, this.configModule.rewardPolicyProvider, this.coreModule.executorProvider, appOpenHandlerProvider,
                this.adAssemblyProvider, internalAdProvider, mediaLoaderProvider, this.coreModule.timeSourceProvider,
                this.resumeDispatcherProvider, this.coreModule.spamSignalsProvider, this.coreModule.eventLogProvider,
                this.coreModule.consentStateProvider, this.coreModule.taskQueueProvider, this.videoDispatcherProvider, 1);
        adPrefetcherProvider = !(adPrefetcher instanceof LazyProvider) ? new LazyProvider<>(adPrefetcher) : adPrefetcher;
        // Takes the same eleven providers, in the same order, that adSignalBundle reads. The two
        // stay equivalent only while both lists match.
        Provider adSignalHub = new SignalHubFactory(this.adDispatcherProvider, this.videoDispatcherProvider, adPlacementProvider,
                adSignalsResultProvider, this.adRegistryProvider, adSchedulerHubProvider, this.configModule.rewardPolicyProvider,
                adMetadataProvider, adSlotProvider, adSessionStateProvider, rewardDispatcherProvider);
        this.adSignalHubProvider = !(adSignalHub instanceof LazyProvider) ? new LazyProvider<>(adSignalHub) : adSignalHub;
    }

    /**
     * Builds a tracker holder on each call from a tracking context, app state, an AdHolder of
     * builder and web view listeners, and several shared providers. Each required value is
     * null-checked with Objects.requireNonNull, which throws NullPointerException with the quoted
     * message when it fails.
     */
    @Override
    public final AdTrackerHolder adTrackerHolder() {
        // dataSource fields are read directly here rather than through requestInfoProvider or
        // collectorProvider.
        AdCollector adCollector = (AdCollector) dataSource.r;
        Objects.requireNonNull(adCollector, "Cannot return null from a non-@Nullable @Provides method");
        AdRequestInfo requestInfo = (AdRequestInfo) dataSource.s;
        Objects.requireNonNull(requestInfo, "Cannot return null from a non-@Nullable @Provides method");
        AdResult adResult = adResultProvider.get();
        AdRegistry adRegistry = adRegistryProvider.get();
        AdTagProvider tagProvider = configModule.parentModule.adTagProvider;
        // The same dataSource field is read and checked three times in this method: for the
        // tracking context, the network adapter and the final holder.
        AdRequestInfo adapterRequestInfo = (AdRequestInfo) dataSource.s;
        Objects.requireNonNull(adapterRequestInfo, "Cannot return null from a non-@Nullable @Provides method");
        String requestKey = dataSource.requestKey();
        AdSignals adSignals = configModule.adSignalsProvider.get();
        AdValidator validator = dataSource.validator();
        // Built fresh on each call from request info, the data source's request key and validator,
        // and configModule's signals.
        AdNetworkAdapter networkAdapter = new AdNetworkAdapter(adapterRequestInfo, requestKey, adSignals, validator);
        com.google.android.gms.internal.ads.o2_2 clickHandler = clickHandlerProvider.get();
        int setSize = com.google.android.gms.internal.ads.p6_2.s;
        // Two additions follow, the parent module's base listeners and one presenter factory on
        // the default executor, which matches the constructor argument of 2.
        com.google.android.gms.internal.ads.o6_2 showListenersBuilder = new com.google.android.gms.internal.ads.o6_2<>(2);
        showListenersBuilder.e(configModule.parentModule.baseListeners);
        AdShowPresenter showPresenter = configModule.adShowPresenterProvider.get();
        AdExecutor defaultExecutor = AdExecutors.DEFAULT;
        Objects.requireNonNull(defaultExecutor, "Cannot return null from a non-@Nullable @Provides method");
        // Pairs the show presenter with AdExecutors.DEFAULT, which is checked for null just above.
        showListenersBuilder.d(new AdFactory<>(showPresenter, defaultExecutor));
        com.google.android.gms.internal.ads.p6_2 showListeners = showListenersBuilder.f();
        AdEventRegistry eventRegistry = new AdEventRegistry(showListeners);
        // Groups the collector, request info, result, registry, tag provider, network adapter,
        // click handler and event registry into one object for the holder.
        TrackingContext trackingContext = new TrackingContext(adCollector, requestInfo, adResult, adRegistry, tagProvider, networkAdapter, clickHandler, eventRegistry);
        Context context = configModule.applicationContextProvider.get();
        com.google.android.gms.internal.ads.h0_2 holder = this.contextHolder;
        // Only appState is null-checked. reward is passed to the holder exactly as read.
        com.google.android.gms.internal.ads.z1_2 reward = (com.google.android.gms.internal.ads.z1_2) holder.s;
        AdAppState appState = (AdAppState) holder.r;
        Objects.requireNonNull(appState, "Cannot return null from a non-@Nullable @Provides method");
        // As above, two additions follow: the singleton builder listener group and the web view
        // assembly factory.
        com.google.android.gms.internal.ads.o6_2 builderListenersBuilder = new com.google.android.gms.internal.ads.o6_2<>(2);
        ContextHolder moduleHolder = this.contextHolder;
        AdBuilder adBuilder = adBuilderProvider.get();
        // Checks that the holder is present, with no custom message, before the builder listener
        // group is built.
        Objects.requireNonNull(moduleHolder);
        AdExecutor callbackExecutor = AdExecutors.CALLBACK;
        // Collections.singleton yields an immutable one-element set. The null check that follows
        // cannot fail for it.
        Set builderListeners = Collections.singleton(new AdFactory<>(adBuilder, callbackExecutor));
        Objects.requireNonNull(builderListeners, "Cannot return null from a non-@Nullable @Provides method");
        builderListenersBuilder.e(builderListeners);
        com.google.android.gms.internal.ads.t2_2 webViewAssembly = webViewAssemblyProvider.get();
        // Uses the same callback executor as the builder entry, so both listeners in this AdHolder
        // share it.
        builderListenersBuilder.d(new AdFactory<>(webViewAssembly, callbackExecutor));
        com.google.android.gms.internal.ads.p6_2 listeners = builderListenersBuilder.f();
        AdHolder adHolder = new AdHolder(listeners);
        // The remaining inputs come from shared providers, configModule and coreModule. Request
        // info is read from dataSource a third time.
        AdSchedulerHub adScheduler = adSchedulerHubProvider.get();
        AdAppInfo adAppInfo = configModule.adAppInfoProvider.get();
        AdLogger adLogger = adLoggerProvider.get();
        AdRequestInfo holderRequestInfo = (AdRequestInfo) dataSource.s;
        Objects.requireNonNull(holderRequestInfo, "Cannot return null from a non-@Nullable @Provides method");
        AdNavigatorProvider adNavigator = this.coreModule.adNavigatorProvider.get();
        return new AdTrackerHolder(trackingContext, context, reward, appState, adHolder, adScheduler, adAppInfo, adLogger, holderRequestInfo, adNavigator);
    }

    /**
     * Builds a new bundle on each call. It does not go through adSignalHubProvider, but it reads
     * the same eleven providers in the same order.
     */
    @Override
    public final AdSignalBundle adSignalBundle() {
        return new AdSignalBundle(adDispatcherProvider.get(), videoDispatcherProvider.get(), adPlacementProvider.get(), adSignalsResultProvider.get(),
                adRegistryProvider.get(), adSchedulerHubProvider.get(), configModule.rewardPolicyProvider.get(), adMetadataProvider.get(),
                adSlotProvider.get(), adSessionStateProvider.get(), rewardDispatcherProvider.get());
    }

    /**
     * The result derived from the click listener set alone.
     */
    @Override
    public final AdResult adResult() {
        return adResultProvider.get();
    }

    /**
     * The result derived from the impression listener set.
     */
    @Override
    public final AdSignalsResult adSignalsResult() {
        return adSignalsResultProvider.get();
    }

    /**
     * The dispatcher built from the app event listener set.
     */
    @Override
    public final AdDispatcher adDispatcher() {
        return adDispatcherProvider.get();
    }

    /**
     * The placement derived from the merged load listener set.
     */
    @Override
    public final AdPlacement adPlacement() {
        return adPlacementProvider.get();
    }

    /**
     * The slot derived from the event listener set, which includes the logger and show source
     * entries.
     */
    @Override
    public final AdSlot adSlot() {
        return adSlotProvider.get();
    }

    /**
     * The timing object built from the slot and the dispose dispatcher.
     */
    @Override
    public final AdTiming adTiming() {
        return adTimingProvider.get();
    }

    /**
     * The session state built from the one-entry metadata listener set.
     */
    @Override
    public final AdSessionState adSessionState() {
        return adSessionStateProvider.get();
    }

    /**
     * The prefetcher built from seventeen providers at the end of the constructor.
     */
    @Override
    public final AdPrefetcher adPrefetcher() {
        return adPrefetcherProvider.get();
    }

    /**
     * The hub whose inputs match those of adSignalBundle.
     */
    @Override
    public final AdSignalHub adSignalHub() {
        return adSignalHubProvider.get();
    }
}
